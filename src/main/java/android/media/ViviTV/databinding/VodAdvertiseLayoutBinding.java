/*
 * Wraps the views of the vod_advertise_layout resource in one object. inflate builds the view tree
 * and passes its root to bind, which looks up the four child views by id. The constructor stores
 * them together with the RelativeLayout root. Every lookup must succeed before an instance exists,
 * so no field is null once constructed, and getRoot and getRootLayout return the same root view.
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

public final class VodAdvertiseLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView unitText; // vod_advertise_danwei

    @NonNull
    public final ImageView advertiseImage; // vod_advertise_img

    @NonNull
    public final TextView remainingTimesText; // vod_advertise_remainingTimes

    @NonNull
    public final TextView timeTipText; // vod_advertise_timeTip

    public VodAdvertiseLayoutBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView unitText,
            @NonNull ImageView advertiseImage,
            @NonNull TextView remainingTimesText,
            @NonNull TextView timeTipText) {
        this.rootLayout = rootLayout;
        this.unitText = unitText;
        this.advertiseImage = advertiseImage;
        this.remainingTimesText = remainingTimesText;
        this.timeTipText = timeTipText;
    }

    @NonNull
    public static VodAdvertiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodAdvertiseLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params can be applied. Attachment is false here
        // and is done by hand below, so the call returns the inflated layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.vod_advertise_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodAdvertiseLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the view that was not
        // found.
        int id;

        // Lookups run in a fixed order, and the first missing view ends the block. For example, if
        // vod_advertise_img is absent, id still holds R.id.vod_advertise_img and the exception
        // below names it.
        missingId:
        {
            id = R.id.vod_advertise_danwei;
            TextView unit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            id = R.id.vod_advertise_img;
            ImageView adImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.vod_advertise_remainingTimes;
            TextView remainingTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remainingTimes == null) {
                break missingId;
            }

            id = R.id.vod_advertise_timeTip;
            TextView timeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeTip == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root that is not a
            // RelativeLayout fails here with a ClassCastException.
            return new VodAdvertiseLayoutBinding(((RelativeLayout) rootView), unit, adImage, remainingTimes, timeTip);
        }

        // Reached only through a break. getResourceName gives the full package:type/entry name of
        // the missing id.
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
