/*
 * Maps the views of the home application list layout without margins onto typed final fields: a
 * check box, a grid, a background image, a no-data layout and its text. inflate and inflateAttach
 * inflate the layout and pass its root to bind, which can also wrap a view inflated elsewhere.
 * bind finds five children by ID in order and throws, naming the first one that is absent, so it
 * never returns a partly filled binding.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A generated binding class for layout file {@link android.media.ViviTV.R.layout#layout_home_application_list_no_margin}
 */
public final class LayoutHomeApplicationListNoMarginBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; this is the value getRoot returns.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final GridView appGrid;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final RelativeLayout noDataLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * Only assigns fields; the checks that each view exists live in bind.
     */
    public LayoutHomeApplicationListNoMarginBinding(@NonNull RelativeLayout root,
            @NonNull CheckBox checkBox, @NonNull GridView appGrid,
            @NonNull ImageView backgroundImage, @NonNull RelativeLayout noDataLayout,
            @NonNull TextView emptyText) {
        this.root = root;
        this.checkBox = checkBox;
        this.appGrid = appGrid;
        this.backgroundImage = backgroundImage;
        this.noDataLayout = noDataLayout;
        this.emptyText = emptyText;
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
    public static LayoutHomeApplicationListNoMarginBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Delegates with a null parent and no attaching, so the caller must place getRoot into a
        // container.
        return LayoutHomeApplicationListNoMarginBinding.inflateAttach(inflater, null, false);
    }

    /**
     * Inflate the view binding and return its root layout element.
     *
     * @param attachToParent True to append it to the end of the view group; if false then you
     * should attach the root view manually ({@link #inflate(LayoutInflater)} passes false)
     */
    @NonNull
    public static LayoutHomeApplicationListNoMarginBinding inflateAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root; the parent only guides
        // its layout params.
        View root = inflater.inflate(R.layout.layout_home_application_list_no_margin, parent, false /* do not attach to parent yet */);
        // A non-null parent is required whenever attachToParent is true.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    /**
     * Bind the child view to its associated view binding class.
     */
    @NonNull
    public static LayoutHomeApplicationListNoMarginBinding bind(@NonNull View rootView) {
        // Reassigned before each of the five lookups, so the failure path knows which ID was tried
        // last.
        int id;
        missing: {
            // This ID is looked up first, so if it is absent the exception names it even when
            // later views are missing too.
            id = R.id.cb_uninstall_app_mode_layout_home_application_layout;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missing;
            }
            id = R.id.gv_main_layout_home_application_layout;
            GridView appGrid = ViewBindings.findChildViewById(rootView, id);
            if (appGrid == null) {
                break missing;
            }
            id = R.id.iv_bg;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missing;
            }
            id = R.id.rl_no_data;
            RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missing;
            }
            id = R.id.tv_empty_txt;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missing;
            }

            // Every lookup has returned non-null by this point; the cast fails with
            // ClassCastException if the root is not a RelativeLayout.
            return new LayoutHomeApplicationListNoMarginBinding((RelativeLayout) rootView, checkBox,
                    appGrid, backgroundImage, noDataLayout, emptyText);
        }
        // For example, a layout that lacks tv_empty_txt breaks out with id set to
        // R.id.tv_empty_txt, and the message ends with that resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
