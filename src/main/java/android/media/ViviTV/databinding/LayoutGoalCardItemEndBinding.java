/*
 * Wraps the views of the goal card end item layout in typed final fields. inflate delegates to
 * inflateAttach, which inflates the layout and hands its root to bind; bind can also be called
 * directly on a view that is already inflated. bind requires seven children, looks them up in a
 * fixed order, and throws on the first one it cannot find rather than returning a partial binding.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A generated binding class for layout file {@link android.media.ViviTV.R.layout#layout_goal_card_item_end}
 */
public final class LayoutGoalCardItemEndBinding implements ViewBinding {
    /**
     * Set from the view passed to bind and returned by getRoot; the layout's root must be a
     * RelativeLayout for that cast to work.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final View lineView;

    @NonNull
    public final ListView bottomEventList;

    @NonNull
    public final ListView topEventList;

    @NonNull
    public final RelativeLayout bottomWrapper;

    @NonNull
    public final RelativeLayout timeWrapper;

    @NonNull
    public final RelativeLayout topWrapper;

    @NonNull
    public final TextView timeText;

    /**
     * Assigns each argument to its field unchanged; nothing here checks for null.
     */
    public LayoutGoalCardItemEndBinding(@NonNull RelativeLayout root, @NonNull View lineView,
            @NonNull ListView bottomEventList, @NonNull ListView topEventList,
            @NonNull RelativeLayout bottomWrapper, @NonNull RelativeLayout timeWrapper,
            @NonNull RelativeLayout topWrapper, @NonNull TextView timeText) {
        this.root = root;
        this.lineView = lineView;
        this.bottomEventList = bottomEventList;
        this.topEventList = topEventList;
        this.bottomWrapper = bottomWrapper;
        this.timeWrapper = timeWrapper;
        this.topWrapper = topWrapper;
        this.timeText = timeText;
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
    public static LayoutGoalCardItemEndBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflateAttach with no parent and no attaching, so the caller must add
        // getRoot to a container itself.
        return LayoutGoalCardItemEndBinding.inflateAttach(inflater, null, false);
    }

    /**
     * Inflate the view binding and return its root layout element.
     *
     * @param attachToParent True to append it to the end of the view group; if false then you
     * should attach the root view manually ({@link #inflate(LayoutInflater)} passes false)
     */
    @NonNull
    public static LayoutGoalCardItemEndBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself, not parent, and
        // leaves the choice of attaching to the next line.
        View root = inflater.inflate(R.layout.layout_goal_card_item_end, parent, false /* do not attach to parent yet */);
        // A null parent combined with attachToParent true fails here with a NullPointerException.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    /**
     * Bind the child view to its associated view binding class.
     */
    @NonNull
    public static LayoutGoalCardItemEndBinding bind(@NonNull View rootView) {
        // Holds the ID most recently looked up; the throw below reads it to report which view was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the return and falls
        // through to the throw.
        missing: {
            id = R.id.line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missing;
            }
            id = R.id.lv_event_item_bottom;
            ListView bottomEventList = ViewBindings.findChildViewById(rootView, id);
            if (bottomEventList == null) {
                break missing;
            }
            id = R.id.lv_event_item_top;
            ListView topEventList = ViewBindings.findChildViewById(rootView, id);
            if (topEventList == null) {
                break missing;
            }
            id = R.id.rl_bottom_wrapper;
            RelativeLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
            if (bottomWrapper == null) {
                break missing;
            }
            id = R.id.rl_time_wrapper;
            RelativeLayout timeWrapper = ViewBindings.findChildViewById(rootView, id);
            if (timeWrapper == null) {
                break missing;
            }
            id = R.id.rl_top_wrapper;
            RelativeLayout topWrapper = ViewBindings.findChildViewById(rootView, id);
            if (topWrapper == null) {
                break missing;
            }
            // This is the last of the seven lookups; when tv_time is the only absent view, id
            // keeps R.id.tv_time and the exception names it.
            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missing;
            }

            // All seven lookups succeeded, so every constructor argument is non-null at this
            // point.
            return new LayoutGoalCardItemEndBinding((RelativeLayout) rootView, lineView, bottomEventList,
                    topEventList, bottomWrapper, timeWrapper, topWrapper, timeText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended, for example ending in
        // id/rl_time_wrapper when that wrapper is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
