/*
 * Binds the wide-poster label video card: a RelativeLayout root with grade, title and vip-mark
 * TextViews and poster and source ImageViews. It uses the same child IDs as the regular label
 * video card, but here the poster is a plain ImageView and the vip mark is a TextView, so each
 * binding expects its own layout. Inflation inflates layout_label_video_list_item_wide_poster and
 * passes the root to bind, which checks the five children in order.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLabelVideoListItemWidePosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView grade;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView source;

  @NonNull
  public final TextView title;

  /**
   * Here the vip mark is a TextView, unlike the ImageView field of the same name in the regular
   * card binding.
   */
  @NonNull
  public final TextView vipMark;

  public LayoutLabelVideoListItemWidePosterBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView grade, @NonNull ImageView poster, @NonNull ImageView source,
      @NonNull TextView title, @NonNull TextView vipMark) {
    this.rootLayout = rootLayout;
    this.grade = grade;
    this.poster = poster;
    this.source = source;
    this.title = title;
    this.vipMark = vipMark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LayoutLabelVideoListItemWidePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelVideoListItemWidePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the card root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_label_video_list_item_wide_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelVideoListItemWidePosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run grade, poster, source, title, vip_mark. If only title is missing, the first
      // three succeed, the block is left at title, and the message names title.
      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.source;
      ImageView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      // Passing this binding a root from the regular card layout, where vip_mark is an ImageView,
      // would throw ClassCastException at this assignment.
      TextView vipMark = ViewBindings.findChildViewById(rootView, id);
      if (vipMark == null) {
        break missingId;
      }

      return new LayoutLabelVideoListItemWidePosterBinding((RelativeLayout) rootView, grade, poster,
          source, title, vipMark);
    }
    // Reached only by a break, so id always holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
