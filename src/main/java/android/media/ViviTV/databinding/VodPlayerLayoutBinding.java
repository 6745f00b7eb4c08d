/*
 * Binds the vod_player_layout tree: a RelativeLayout root containing the video view, an ad view, a
 * player container frame, ad images, speed and subtitle texts, a top bar and an included buffering
 * layout. bind looks up each child in a fixed order and breaks out to a single throw at the first
 * one that is absent; only when all are found does it build the instance. The included
 * loading_view is wrapped in its own ItvBufferingDialogBinding rather than stored as a bare view.
 * The root is stored twice, as rootLayout and rootContainer, so both fields and both getters refer
 * to one object.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public final class VodPlayerLayoutBinding implements ViewBinding {

    /**
     * Same object as rootContainer; both getRoot and getRootLayout return it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final PictureVideoAdView adView; // ad_view_layout_vod_player

    @NonNull
    public final FrameLayout youtubeContainer; // fl_youtube_player_container

    @NonNull
    public final ImageView leftTopAdImage; // iv_left_top_ad_layout_vod_player

    @NonNull
    public final RatioImageView pauseAdImage; // iv_pause_ad_layout_vod_player

    /**
     * Not a view but the binding of the included layout, so that layout's children are reached
     * through this object.
     */
    @NonNull
    public final ItvBufferingDialogBinding bufferingBinding; // loading_view

    @NonNull
    public final TextView overlayInfoText; // player_overlay_info

    /**
     * bind fills this with the root itself, not with a separate child view.
     */
    @NonNull
    public final RelativeLayout rootContainer; // root container

    @NonNull
    public final ImageView maskImage; // vod_player_maskView

    @NonNull
    public final TextView realSpeedText; // vod_player_real_speed

    @NonNull
    public final TextView speedUnitText; // vod_player_speed_danwei

    @NonNull
    public final TextView speedLabelText; // vod_player_speed_wenzi

    @NonNull
    public final TextView srtText; // vod_player_srt_tv

    @NonNull
    public final LinearLayout topView; // vod_player_top_view

    @NonNull
    public final TordarelVideoView videoView; // vod_player_videoView

    public VodPlayerLayoutBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull PictureVideoAdView adView,
            @NonNull FrameLayout youtubeContainer,
            @NonNull ImageView leftTopAdImage,
            @NonNull RatioImageView pauseAdImage,
            @NonNull ItvBufferingDialogBinding bufferingBinding,
            @NonNull TextView overlayInfoText,
            @NonNull RelativeLayout rootContainer,
            @NonNull ImageView maskImage,
            @NonNull TextView realSpeedText,
            @NonNull TextView speedUnitText,
            @NonNull TextView speedLabelText,
            @NonNull TextView srtText,
            @NonNull LinearLayout topView,
            @NonNull TordarelVideoView videoView) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.youtubeContainer = youtubeContainer;
        this.leftTopAdImage = leftTopAdImage;
        this.pauseAdImage = pauseAdImage;
        this.bufferingBinding = bufferingBinding;
        this.overlayInfoText = overlayInfoText;
        this.rootContainer = rootContainer;
        this.maskImage = maskImage;
        this.realSpeedText = realSpeedText;
        this.speedUnitText = speedUnitText;
        this.speedLabelText = speedLabelText;
        this.srtText = srtText;
        this.topView = topView;
        this.videoView = videoView;
    }

    @NonNull
    public static VodPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the root is returned without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodPlayerLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the returned view, which bind requires; the
        // parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.vod_player_layout, parent, false);
        // A true attachToParent with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodPlayerLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the throw names the view that broke out of the
        // block.
        int id;

        // Thirteen child ids are checked in this order, and the first absent one ends the block.
        // For example, if only vod_player_srt_tv is missing, ten lookups pass, id holds
        // R.id.vod_player_srt_tv at the break, and the exception reports that name.
        missingId:
        {
            id = R.id.ad_view_layout_vod_player;
            PictureVideoAdView adView = (PictureVideoAdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.fl_youtube_player_container;
            FrameLayout ytContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ytContainer == null) {
                break missingId;
            }

            id = R.id.iv_left_top_ad_layout_vod_player;
            ImageView leftTopAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftTopAd == null) {
                break missingId;
            }

            id = R.id.iv_pause_ad_layout_vod_player;
            RatioImageView pauseAd = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
            if (pauseAd == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // Looked up as a plain View because it is the root of an included layout; its presence
            // is checked here before the nested binding is made.
            View bufferingView = ViewBindings.findChildViewById(rootView, id);
            if (bufferingView == null) {
                break missingId;
            }
            // The included layout's own children are resolved by ItvBufferingDialogBinding.bind,
            // not by this block's checks.
            ItvBufferingDialogBinding bufferingBinding = ItvBufferingDialogBinding.bind(bufferingView);

            id = R.id.player_overlay_info;
            TextView overlayInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (overlayInfo == null) {
                break missingId;
            }

            // The root is cast midway, after six lookups, so a root that is not a RelativeLayout
            // throws ClassCastException here before the remaining ids are checked.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.vod_player_maskView;
            ImageView mask = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.vod_player_real_speed;
            TextView realSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (realSpeed == null) {
                break missingId;
            }

            id = R.id.vod_player_speed_danwei;
            TextView speedUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (speedUnit == null) {
                break missingId;
            }

            id = R.id.vod_player_speed_wenzi;
            TextView speedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (speedLabel == null) {
                break missingId;
            }

            id = R.id.vod_player_srt_tv;
            TextView srt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (srt == null) {
                break missingId;
            }

            id = R.id.vod_player_top_view;
            LinearLayout topView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.vod_player_videoView;
            // The video view must be a TordarelVideoView. A plain view under this id fails the cast
            // rather than being reported as missing.
            TordarelVideoView videoView = (TordarelVideoView) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // root appears twice in the argument list, filling both the rootLayout and
            // rootContainer parameters.
            return new VodPlayerLayoutBinding(
                    root,
                    adView,
                    ytContainer,
                    leftTopAd,
                    pauseAd,
                    bufferingBinding,
                    overlayInfo,
                    root,
                    mask,
                    realSpeed,
                    speedUnit,
                    speedLabel,
                    srt,
                    topView,
                    videoView);
        }

        // Reached only by a break. getResourceName yields the package:type/entry name of the id
        // that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        // Returns the same view as getRoot, but typed as RelativeLayout.
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
