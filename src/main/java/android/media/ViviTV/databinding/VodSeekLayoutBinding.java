/*
 * Binds the vod_seek_layout tree: a RelativeLayout root with three TextViews and a SeekBar.
 * inflate creates the views and passes the root to bind, which checks the four children in order
 * and constructs the instance only when all exist. A missing child raises an exception naming its
 * id. getRoot and getRootLayout return the same root object.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VodSeekLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView bottomTipTimeText; // play_bottom_tip_time

    @NonNull
    public final TextView currentTimeText; // vod_seek_new_curr

    @NonNull
    public final TextView durationText; // vod_seek_new_dura

    @NonNull
    public final SeekBar seekBar; // vod_seek_new_seekbar

    public VodSeekLayoutBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView bottomTipTimeText,
            @NonNull TextView currentTimeText,
            @NonNull TextView durationText,
            @NonNull SeekBar seekBar) {
        this.rootLayout = rootLayout;
        this.bottomTipTimeText = bottomTipTimeText;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.seekBar = seekBar;
    }

    @NonNull
    public static VodSeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent with no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodSeekLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The call returns the inflated root because attachToRoot is false; any attaching is done
        // below, so bind still gets that root.
        View root = inflater.inflate(R.layout.vod_seek_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodSeekLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id that was not found.
        int id;

        // Each failed check breaks out of this block. For example, with vod_seek_new_dura absent,
        // id is R.id.vod_seek_new_dura at the break and the throw names it.
        missingId:
        {
            id = R.id.play_bottom_tip_time;
            TextView bottomTipTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomTipTime == null) {
                break missingId;
            }

            id = R.id.vod_seek_new_curr;
            TextView currTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currTime == null) {
                break missingId;
            }

            id = R.id.vod_seek_new_dura;
            TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.vod_seek_new_seekbar;
            // A widget that is not a SeekBar under this id fails the cast with ClassCastException
            // instead of the missing-view message.
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The root cast comes after all four lookups, so a wrong root type is caught last.
            return new VodSeekLayoutBinding(((RelativeLayout) rootView), bottomTipTime, currTime, duration, seekBar);
        }

        // Reached only through a break; the message carries the full resource name of the id left
        // in id.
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
