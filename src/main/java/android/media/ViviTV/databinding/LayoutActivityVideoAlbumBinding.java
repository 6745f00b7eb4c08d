/*
 * Wraps the video album layout's recommendation and tags section: bind finds a LinearLayout for
 * recommendations, a tags container, a no-recommendation text and the tags text, and stores them
 * with the RelativeLayout root. Both inflate overloads pass the new root to bind, which checks the
 * four ids in order and throws a NullPointerException naming the first one that is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActivityVideoAlbumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RelativeLayout rlTagsContainer;

  @NonNull
  public final TextView tvNoRecommendAlbum;

  @NonNull
  public final TextView tvTags;

  public LayoutActivityVideoAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRecommend, @NonNull RelativeLayout rlTagsContainer,
      @NonNull TextView tvNoRecommendAlbum, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.llRecommend = llRecommend;
    this.rlTagsContainer = rlTagsContainer;
    this.tvNoRecommendAlbum = tvNoRecommendAlbum;
    this.tvTags = tvTags;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Gives the root as a RelativeLayout; it is the same object as getRoot.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attachToParent true adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_video_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityVideoAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The id is stored before each search, so a break keeps the first id that was not found. For
    // example, with llRecommend present and rlTagsContainer absent, id is
    // R.id.rl_tags_container_layout_activity_video_album.
    missingId: {
      id = R.id.ll_recommend_layout_activity_video_album;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.rl_tags_container_layout_activity_video_album;
      RelativeLayout rlTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTagsContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_recommend_album_layout_activity_video_album;
      TextView tvNoRecommendAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecommendAlbum == null) {
        break missingId;
      }

      id = R.id.tv_tags_layout_activity_video_album;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a non-RelativeLayout root throws
      // ClassCastException here.
      return new LayoutActivityVideoAlbumBinding((RelativeLayout) rootView, llRecommend,
          rlTagsContainer, tvNoRecommendAlbum, tvTags);
    }
    // Reads the resource name from the root's Resources, giving the package:type/entry form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
