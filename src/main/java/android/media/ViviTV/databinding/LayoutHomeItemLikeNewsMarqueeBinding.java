/*
 * Binds the marquee variant of the news home item: a RelativeLayout root holding a
 * RoundedImageView background, a MarqueeView in the tvBrief field and a TextView title. The
 * inflate methods inflate the layout and pass its root to bind. bind resolves the three ids in
 * order and, if any is absent, throws a NullPointerException naming the first missing id rather
 * than return a partial binding.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sunfusheng.marqueeview.MarqueeView;

public final class LayoutHomeItemLikeNewsMarqueeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivBackground;

  @NonNull
  public final MarqueeView tvBrief;

  @NonNull
  public final TextView tvTitle;

  public LayoutHomeItemLikeNewsMarqueeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivBackground, @NonNull MarqueeView tvBrief,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvBrief = tvBrief;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemLikeNewsMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemLikeNewsMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, the root is added
    // afterwards, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_home_item_like_news_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemLikeNewsMarqueeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_background;
      RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      // tvBrief is typed as MarqueeView, so the view carrying this id must be a MarqueeView; a
      // TextView there would throw ClassCastException at this assignment instead of taking the
      // missing-view path.
      MarqueeView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; reached only when all three
      // children were found.
      return new LayoutHomeItemLikeNewsMarqueeBinding((RelativeLayout) rootView, ivBackground,
          tvBrief, tvTitle);
    }
    // id holds the first of the three lookups that returned null, in the order background, brief,
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
