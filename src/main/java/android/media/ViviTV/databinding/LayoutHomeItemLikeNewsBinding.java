/*
 * Binds the news home-item layout: a RelativeLayout root holding a RoundedImageView background, a
 * brief TextView and a title TextView. The inflate methods build the view tree and delegate to
 * bind, which can also be used on an existing root. bind checks the children in order (background,
 * brief, title) and throws a NullPointerException naming the first absent one. Only when all three
 * are found does it construct the binding, so its fields are never null.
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

public final class LayoutHomeItemLikeNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivBackgroundLayoutHomeItemLikeNews;

  @NonNull
  public final TextView tvBriefLayoutHomeItemLikeNews;

  @NonNull
  public final TextView tvTitleLayoutHomeItemLikeNews;

  public LayoutHomeItemLikeNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivBackgroundLayoutHomeItemLikeNews,
      @NonNull TextView tvBriefLayoutHomeItemLikeNews,
      @NonNull TextView tvTitleLayoutHomeItemLikeNews) {
    this.rootView = rootView;
    this.ivBackgroundLayoutHomeItemLikeNews = ivBackgroundLayoutHomeItemLikeNews;
    this.tvBriefLayoutHomeItemLikeNews = tvBriefLayoutHomeItemLikeNews;
    this.tvTitleLayoutHomeItemLikeNews = tvTitleLayoutHomeItemLikeNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemLikeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemLikeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root. When attachToParent is true
    // the root is added by hand afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_item_like_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemLikeNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_background_layout_home_item_like_news;
      RoundedImageView ivBackgroundLayoutHomeItemLikeNews = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundLayoutHomeItemLikeNews == null) {
        break missingId;
      }

      // If the background was found but the brief is not, id now holds the brief id, and that is
      // the name placed in the exception.
      id = R.id.tv_brief_layout_home_item_like_news;
      TextView tvBriefLayoutHomeItemLikeNews = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefLayoutHomeItemLikeNews == null) {
        break missingId;
      }

      // The title is checked last, so it is reported only when the background and brief both
      // exist.
      id = R.id.tv_title_layout_home_item_like_news;
      TextView tvTitleLayoutHomeItemLikeNews = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLayoutHomeItemLikeNews == null) {
        break missingId;
      }

      // Casting the root requires the layout's root element to be a RelativeLayout.
      return new LayoutHomeItemLikeNewsBinding((RelativeLayout) rootView,
          ivBackgroundLayoutHomeItemLikeNews, tvBriefLayoutHomeItemLikeNews,
          tvTitleLayoutHomeItemLikeNews);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
