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

import com.leochuan.AutoPlayRecyclerView;
import com.rd.PageIndicatorView;

/**
 * A generated binding class for layout file {@link android.media.ViviTV.R.layout#layout_home_item_banner_pager}
 */
public final class LayoutHomeItemBannerPagerBinding implements ViewBinding {
    @NonNull
    public final ExtendedRelativeLayout root;

    @NonNull
    public final PageIndicatorView pageIndicator;

    /**
     * The same object as root, because bind passes the root view for both.
     */
    @NonNull
    public final ExtendedRelativeLayout containerLayout;

    @NonNull
    public final AutoPlayRecyclerView bannerPagerList;

    public LayoutHomeItemBannerPagerBinding(@NonNull ExtendedRelativeLayout root,
            @NonNull PageIndicatorView pageIndicator, @NonNull ExtendedRelativeLayout containerLayout,
            @NonNull AutoPlayRecyclerView bannerPagerList) {
        this.root = root;
        this.pageIndicator = pageIndicator;
        this.containerLayout = containerLayout;
        this.bannerPagerList = bannerPagerList;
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
    public static LayoutHomeItemBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return LayoutHomeItemBannerPagerBinding.inflateAttach(inflater, null, false);
    }

    /**
     * Inflate the view binding and return its root layout element.
     *
     * @param attachToParent True to append it to the end of the view group; if false then you
     * should attach the root view manually ({@link #inflate(LayoutInflater)} passes false)
     */
    @NonNull
    public static LayoutHomeItemBannerPagerBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater create the root's layout params without attaching; addView
        // below attaches when asked.
        View root = inflater.inflate(R.layout.layout_home_item_banner_pager, parent, false /* do not attach to parent yet */);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    /**
     * Bind the child view to its associated view binding class.
     */
    @NonNull
    public static LayoutHomeItemBannerPagerBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so the error names the first missing view: page
        // indicator, then rv_banner_pager.
        int id;
        missing: {
            id = R.id.page_indicator;
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missing;
            }
            // The cast runs before the rv_banner_pager lookup, so a wrong root type throws
            // ClassCastException even when the list view is present.
            ExtendedRelativeLayout root = (ExtendedRelativeLayout) rootView;

            id = R.id.rv_banner_pager;
            AutoPlayRecyclerView bannerPagerList = ViewBindings.findChildViewById(rootView, id);
            if (bannerPagerList == null) {
                break missing;
            }

            // rootView is cast again for root; root and containerLayout end up as the same object.
            return new LayoutHomeItemBannerPagerBinding((ExtendedRelativeLayout) rootView, pageIndicator,
                    root, bannerPagerList);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
