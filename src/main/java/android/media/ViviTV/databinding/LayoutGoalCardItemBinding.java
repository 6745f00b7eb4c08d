/*
 * Gives typed access to the views of the goal card item layout, so callers need no ID lookups of
 * their own. inflate and inflateAttach both end in bind, and bind can also take a view inflated
 * elsewhere. bind finds seven child views by ID in a fixed order and builds the binding only when
 * all of them are present; otherwise it throws. Each instance holds only the final view references
 * that its constructor sets once.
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
 * A generated binding class for layout file {@link android.media.ViviTV.R.layout#layout_goal_card_item}
 */
public final class LayoutGoalCardItemBinding implements ViewBinding {
    /**
     * This is the same object bind received as rootView, cast to RelativeLayout, and getRoot
     * returns it.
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
     * Stores the references without checking them; bind is the path that ensures each one was
     * found.
     */
    public LayoutGoalCardItemBinding(@NonNull RelativeLayout root, @NonNull View lineView,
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
    public static LayoutGoalCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so the container
        // it is later added to supplies them.
        return LayoutGoalCardItemBinding.inflateAttach(inflater, null, false);
    }

    /**
     * Inflate the view binding and return its root layout element.
     *
     * @param attachToParent True to append it to the end of the view group; if false then you
     * should attach the root view manually ({@link #inflate(LayoutInflater)} passes false)
     */
    @NonNull
    public static LayoutGoalCardItemBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.layout_goal_card_item, parent, false /* do not attach to parent yet */);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    /**
     * Bind the child view to its associated view binding class.
     */
    @NonNull
    public static LayoutGoalCardItemBinding bind(@NonNull View rootView) {
        // Updated just before each lookup, so after a break it still holds the ID of the view that
        // was not found.
        int id;
        missing: {
            id = R.id.line;
            // findChildViewById gives null when no child has the ID, and the first null ends the
            // search. For example, with line present but lv_event_item_bottom absent, the block
            // exits with id set to lv_event_item_bottom.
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
            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missing;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new LayoutGoalCardItemBinding((RelativeLayout) rootView, lineView, bottomEventList,
                    topEventList, bottomWrapper, timeWrapper, topWrapper, timeText);
        }
        // Resolves the numeric ID to its resource name, such as one ending in id/tv_time, so the
        // message names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
