package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

/**
 * A generated binding class for layout file {@link android.media.ViviTV.R.layout#layout_home_item_banner}
 */
public final class LayoutHomeItemBannerBinding implements ViewBinding {
    @NonNull
    public final ExtendedRelativeLayout root;

    @NonNull
    public final Banner banner;

    /**
     * The same object as root; bind passes the root view for both fields.
     */
    @NonNull
    public final ExtendedRelativeLayout containerLayout;

    public LayoutHomeItemBannerBinding(@NonNull ExtendedRelativeLayout root,
            @NonNull Banner banner, @NonNull ExtendedRelativeLayout containerLayout) {
        this.root = root;
        this.banner = banner;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ExtendedRelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflate the view binding and return its root layout element.
     */
    @NonNull
    public static LayoutHomeItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return LayoutHomeItemBannerBinding.inflateAttach(inflater, null, false);
    }

    /**
     * Inflate the view binding and return its root layout element.
     *
     * @param attachToParent True to append it to the end of the view group; if false then you
     * should attach the root view manually ({@link #inflate(LayoutInflater)} passes false)
     */
    @NonNull
    public static LayoutHomeItemBannerBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the root gets matching layout params; attaching is done on the
        // next line.
        View root = inflater.inflate(R.layout.layout_home_item_banner, parent, false /* do not attach to parent yet */);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    /**
     * Bind the child view to its associated view binding class.
     */
    @NonNull
    public static LayoutHomeItemBannerBinding bind(@NonNull View rootView) {
        // Only the banner is looked up, so it is the only view the error below can name.
        int id;
        missing: {
            id = R.id.banner_home_item;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missing;
            }
            // The container is the root itself, so it needs no lookup and can never be missing;
            // the cast throws ClassCastException if the root is not an ExtendedRelativeLayout.
            ExtendedRelativeLayout root = (ExtendedRelativeLayout) rootView;

            return new LayoutHomeItemBannerBinding(root, banner, root);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
