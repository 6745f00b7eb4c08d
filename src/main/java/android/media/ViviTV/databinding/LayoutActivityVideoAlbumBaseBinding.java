/*
 * Binds the base video album layout: the root RelativeLayout, two buttons, a frame for the player,
 * a VIP image, two list views, wrapper layouts, a fixed-ratio container, the album name text and a
 * plain view. bind looks up each child by id in a fixed order and stops at the first missing one.
 * The root is stored twice, as rootView and rootAlias. Both inflate overloads end in bind, so
 * every path checks the same eleven child ids.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.FixWHRatioRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActivityVideoAlbumBaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddFav;

  @NonNull
  public final Button btnFullScreen;

  @NonNull
  public final FrameLayout flVodPlayerContainer;

  @NonNull
  public final ImageView ivVipMark;

  @NonNull
  public final ListView lvAlbum;

  @NonNull
  public final ListView lvQuarterly;

  @NonNull
  public final RelativeLayout rlAlbumWrapper;

  @NonNull
  public final RelativeLayout rlLeftBottomContainer;

  /**
   * Not a child view: bind sets it to the root itself, so rootAlias and rootView are the same
   * instance.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  /**
   * Holds the view found under rl_vod_container_refer_layout_activity_video_album, which must be a
   * FixWHRatioRelativeLayout.
   */
  @NonNull
  public final FixWHRatioRelativeLayout rootRefer;

  @NonNull
  public final TextView tvAlbumName;

  /**
   * Kept as a plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewAppline;

  public LayoutActivityVideoAlbumBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddFav, @NonNull Button btnFullScreen,
      @NonNull FrameLayout flVodPlayerContainer, @NonNull ImageView ivVipMark,
      @NonNull ListView lvAlbum, @NonNull ListView lvQuarterly, @NonNull RelativeLayout rlAlbumWrapper,
      @NonNull RelativeLayout rlLeftBottomContainer, @NonNull RelativeLayout rootAlias,
      @NonNull FixWHRatioRelativeLayout rootRefer, @NonNull TextView tvAlbumName,
      @NonNull View viewAppline) {
    this.rootView = rootView;
    this.btnAddFav = btnAddFav;
    this.btnFullScreen = btnFullScreen;
    this.flVodPlayerContainer = flVodPlayerContainer;
    this.ivVipMark = ivVipMark;
    this.lvAlbum = lvAlbum;
    this.lvQuarterly = lvQuarterly;
    this.rlAlbumWrapper = rlAlbumWrapper;
    this.rlLeftBottomContainer = rlLeftBottomContainer;
    this.rootAlias = rootAlias;
    this.rootRefer = rootRefer;
    this.tvAlbumName = tvAlbumName;
    this.viewAppline = viewAppline;
  }

  /**
   * Returns rootView, which is also the object held in rootAlias.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityVideoAlbumBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityVideoAlbumBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root to the parent if asked; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_activity_video_album_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityVideoAlbumBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup first stores its id in id, so a break lets the code below name the view that was
    // not found.
    missingId: {
      id = R.id.btn_add_fav_layout_activity_video_album;
      Button btnAddFav = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFav == null) {
        break missingId;
      }

      id = R.id.btn_full_screen_layout_activity_video_album;
      Button btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.fl_vod_player_fragment_container_layout_activity_video_album;
      FrameLayout flVodPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVodPlayerContainer == null) {
        break missingId;
      }

      id = R.id.iv_vip_mark_layout_video_album;
      ImageView ivVipMark = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMark == null) {
        break missingId;
      }

      id = R.id.lv_album_layout_activity_video_album;
      ListView lvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lvAlbum == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If the album list is found but lv_quarterly is not, id is
      // R.id.lv_quarterly and the remaining five lookups and the root cast are skipped.
      id = R.id.lv_quarterly;
      ListView lvQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (lvQuarterly == null) {
        break missingId;
      }

      id = R.id.rl_album_wrapper_layout_video_album;
      RelativeLayout rlAlbumWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbumWrapper == null) {
        break missingId;
      }

      id = R.id.rl_left_bottom_container;
      RelativeLayout rlLeftBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftBottomContainer == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. So a root that is not a RelativeLayout
      // throws ClassCastException only after the first eight children are found. A missing child
      // earlier in the order is reported first as a NullPointerException.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      // The later lookups still search from the uncast rootView parameter; rootAlias is used only
      // when building the holder.
      id = R.id.rl_vod_container_refer_layout_activity_video_album;
      FixWHRatioRelativeLayout rootRefer = ViewBindings.findChildViewById(rootView, id);
      if (rootRefer == null) {
        break missingId;
      }

      id = R.id.tv_album_name_layout_activity_video_album;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.view_appline;
      // The last check; once it passes, every field of the holder has a non-null value.
      View viewAppline = ViewBindings.findChildViewById(rootView, id);
      if (viewAppline == null) {
        break missingId;
      }

      // rootAlias is passed as both the first and the rootAlias arguments, which is why the two
      // fields share one instance.
      return new LayoutActivityVideoAlbumBaseBinding(rootAlias, btnAddFav,
          btnFullScreen, flVodPlayerContainer, ivVipMark, lvAlbum, lvQuarterly, rlAlbumWrapper,
          rlLeftBottomContainer, rootAlias, rootRefer, tvAlbumName, viewAppline);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
