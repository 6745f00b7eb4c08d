/*
 * Binds the vod_play_top layout: a RelativeLayout root holding a LinearLayout wrapper, four
 * TextViews and an ImageView. inflate builds the tree and passes its root to bind, which checks
 * the six children one by one in a fixed order and stops at the first that is missing. An instance
 * is created only once all six are found, so no field is ever null. Both root getters return the
 * one root view.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VodPlayTopBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout rightWrapper; // ll_right_wrapper_layout_vod_play_top

    @NonNull
    public final TextView scaleText; // vod_play_scale

    @NonNull
    public final TextView sharpText; // vod_play_sharp

    @NonNull
    public final ImageView sourceImage; // vod_play_source

    @NonNull
    public final TextView speedText; // vod_play_speed

    @NonNull
    public final TextView videoNameText; // vod_play_video_name

    public VodPlayTopBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout rightWrapper,
            @NonNull TextView scaleText,
            @NonNull TextView sharpText,
            @NonNull ImageView sourceImage,
            @NonNull TextView speedText,
            @NonNull TextView videoNameText) {
        this.rootLayout = rootLayout;
        this.rightWrapper = rightWrapper;
        this.scaleText = scaleText;
        this.sharpText = sharpText;
        this.sourceImage = sourceImage;
        this.speedText = speedText;
        this.videoNameText = videoNameText;
    }

    @NonNull
    public static VodPlayTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment; the root is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodPlayTopBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root, which bind needs; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.vod_play_top, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodPlayTopBinding bind(@NonNull View rootView) {
        // Tracks the id being searched for; only the throw after the labeled block reads it.
        int id;

        // A break from any check jumps past the return straight to the throw. For example, with
        // every view but vod_play_speed present, the first four lookups pass, id is then
        // R.id.vod_play_speed, and the message names that entry.
        missingId:
        {
            id = R.id.ll_right_wrapper_layout_vod_play_top;
            LinearLayout wrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (wrapper == null) {
                break missingId;
            }

            id = R.id.vod_play_scale;
            TextView scale = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scale == null) {
                break missingId;
            }

            id = R.id.vod_play_sharp;
            TextView sharp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sharp == null) {
                break missingId;
            }

            id = R.id.vod_play_source;
            // sourceImage is an ImageView while its neighbours are TextViews. A different widget
            // type under this id ends in ClassCastException, not the missing-view message.
            ImageView source = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            id = R.id.vod_play_speed;
            TextView speed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            id = R.id.vod_play_video_name;
            TextView videoName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoName == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a RelativeLayout is detected only
            // after all children were found.
            return new VodPlayTopBinding(((RelativeLayout) rootView), wrapper, scale, sharp, source, speed, videoName);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
