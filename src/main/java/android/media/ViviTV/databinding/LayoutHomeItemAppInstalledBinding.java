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

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

/**
 * A generated binding class for layout file {@link android.media.ViviTV.R.layout#layout_home_item_app_installed}
 */
public final class LayoutHomeItemAppInstalledBinding implements ViewBinding {
    /**
     * Both child fields are required by bind, so neither is null on a binding it returns.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RoundedImageViewFixWHR logoImage;

    @NonNull
    public final TextView titleText;

    public LayoutHomeItemAppInstalledBinding(@NonNull RelativeLayout root,
            @NonNull RoundedImageViewFixWHR logoImage, @NonNull TextView titleText) {
        this.root = root;
        this.logoImage = logoImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflate the view binding and return its root layout element.
     */
    @NonNull
    public static LayoutHomeItemAppInstalledBinding inflate(@NonNull LayoutInflater inflater) {
        return LayoutHomeItemAppInstalledBinding.inflateAttach(inflater, null, false);
    }

    /**
     * Inflate the view binding and return its root layout element.
     *
     * @param attachToParent True to append it to the end of the view group; if false then you
     * should attach the root view manually ({@link #inflate(LayoutInflater)} passes false)
     */
    @NonNull
    public static LayoutHomeItemAppInstalledBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater give the root layout params from
        // parent; attaching is done below.
        View root = inflater.inflate(R.layout.layout_home_item_app_installed, parent, false /* do not attach to parent yet */);
        // parent must not be null when attachToParent is true, or addView throws; the root goes
        // after existing children.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    /**
     * Bind the child view to its associated view binding class.
     */
    @NonNull
    public static LayoutHomeItemAppInstalledBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the error names the first missing view: the logo
        // image, then the title.
        int id;
        missing: {
            id = R.id.iv_logo_layout_home_item_like_app;
            RoundedImageViewFixWHR logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missing;
            }
            id = R.id.tv_title_layout_home_item_like_app;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new LayoutHomeItemAppInstalledBinding((RelativeLayout) rootView, logoImage,
                    titleText);
        }
        // getResourceName resolves the id kept from the failed lookup.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
