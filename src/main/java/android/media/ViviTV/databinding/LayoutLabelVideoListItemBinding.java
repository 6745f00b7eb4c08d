/*
 * Binds a label video card: a RelativeLayout root with a grade TextView, a FixedWHRatioImageView
 * poster, a source ImageView, a title TextView and a vip-mark ImageView. Inflation inflates
 * layout_label_video_list_item and calls bind, which looks up the five children in a fixed order
 * and stops at the first one missing. Only when all five are found does it construct the binding,
 * so every public field of a returned instance is non-null.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.FixedWHRatioImageView;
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

public final class LayoutLabelVideoListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView grade;

  @NonNull
  public final FixedWHRatioImageView poster;

  /**
   * Holds the view with ID source; the field name is the ID in camel case.
   */
  @NonNull
  public final ImageView source;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipMark;

  public LayoutLabelVideoListItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView grade, @NonNull FixedWHRatioImageView poster, @NonNull ImageView source,
      @NonNull TextView title, @NonNull ImageView vipMark) {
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
  public static LayoutLabelVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_label_video_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is grade, poster, source, title, vip_mark. For example, with poster and
      // vip_mark both missing, grade is found, the block is left at poster, and the exception
      // names poster only.
      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.poster;
      // The poster is typed as FixedWHRatioImageView, so a plain ImageView with this ID would
      // throw ClassCastException at this assignment.
      FixedWHRatioImageView poster = ViewBindings.findChildViewById(rootView, id);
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
      ImageView vipMark = ViewBindings.findChildViewById(rootView, id);
      if (vipMark == null) {
        break missingId;
      }

      return new LayoutLabelVideoListItemBinding((RelativeLayout) rootView, grade, poster, source,
          title, vipMark);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
