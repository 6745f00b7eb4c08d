package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

/**
 * A generated binding class for layout file {@link android.media.ViviTV.R.layout#layout_home_item_banner_with_right_title}
 */
public final class LayoutHomeItemBannerWithRightTitleBinding implements ViewBinding {
    @NonNull
    public final ExtendedRelativeLayout root;

    @NonNull
    public final Banner banner;

    @NonNull
    public final RadioGroup titleRadioGroup;

    /**
     * The same object as root; bind passes the root view for both.
     */
    @NonNull
    public final ExtendedRelativeLayout containerLayout;

    public LayoutHomeItemBannerWithRightTitleBinding(@NonNull ExtendedRelativeLayout root,
            @NonNull Banner banner, @NonNull RadioGroup titleRadioGroup,
            @NonNull ExtendedRelativeLayout containerLayout) {
        this.root = root;
        this.banner = banner;
        this.titleRadioGroup = titleRadioGroup;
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
    public static LayoutHomeItemBannerWithRightTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return LayoutHomeItemBannerWithRightTitleBinding.inflateAttach(inflater, null, false);
    }

    /**
     * Inflate the view binding and return its root layout element.
     *
     * @param attachToParent True to append it to the end of the view group; if false then you
     * should attach the root view manually ({@link #inflate(LayoutInflater)} passes false)
     */
    @NonNull
    public static LayoutHomeItemBannerWithRightTitleBinding inflateAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root get layout params from parent; attaching
        // is handled on the next line.
        View root = inflater.inflate(R.layout.layout_home_item_banner_with_right_title, parent, false /* do not attach to parent yet */);
        // With attachToParent true, a null parent makes addView throw; the root is appended after
        // existing children.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    /**
     * Bind the child view to its associated view binding class.
     */
    @NonNull
    public static LayoutHomeItemBannerWithRightTitleBinding bind(@NonNull View rootView) {
        // Holds the id under search, so the error names the first missing view: the banner, then
        // the title radio group.
        int id;
        missing: {
            id = R.id.banner_home_item;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missing;
            }
            id = R.id.rg_banner_title_list;
            RadioGroup titleRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (titleRadioGroup == null) {
                break missing;
            }
            // The cast comes after both lookups, so a missing view is reported before a wrong root
            // type, which throws ClassCastException.
            ExtendedRelativeLayout root = (ExtendedRelativeLayout) rootView;

            // root fills both the root and container slots, so the two fields refer to one view.
            return new LayoutHomeItemBannerWithRightTitleBinding(root, banner, titleRadioGroup, root);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
