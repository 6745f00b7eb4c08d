/*
 * Binds the views of the goal card first item layout to typed final fields, using the same seven
 * child IDs as the two goal card bindings above. Construction goes from inflate to inflateAttach
 * to bind, or straight to bind for an existing view. bind looks up each ID in order, stops at the
 * first absent one and throws with its name, so a binding returned by bind has every field set.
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
 * A generated binding class for layout file {@link android.media.ViviTV.R.layout#layout_goal_card_item_first}
 */
public final class LayoutGoalCardItemFirstBinding implements ViewBinding {
    /**
     * Cast from bind's rootView; getRoot overrides ViewBinding.getRoot with this narrower
     * RelativeLayout type.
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

    public LayoutGoalCardItemFirstBinding(@NonNull RelativeLayout root, @NonNull View lineView,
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
    public static LayoutGoalCardItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout detached; without a parent, the root view gets no layout params from
        // the inflater until a container adds it.
        return LayoutGoalCardItemFirstBinding.inflateAttach(inflater, null, false);
    }

    /**
     * Inflate the view binding and return its root layout element.
     *
     * @param attachToParent True to append it to the end of the view group; if false then you
     * should attach the root view manually ({@link #inflate(LayoutInflater)} passes false)
     */
    @NonNull
    public static LayoutGoalCardItemFirstBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only informs the layout params here; attaching happens
        // separately below, so inflate returns the layout root.
        View root = inflater.inflate(R.layout.layout_goal_card_item_first, parent, false /* do not attach to parent yet */);
        // Calling addView here rather than letting inflate attach keeps root pointing at the
        // inflated view that is passed to bind.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    /**
     * Bind the child view to its associated view binding class.
     */
    @NonNull
    public static LayoutGoalCardItemFirstBinding bind(@NonNull View rootView) {
        // Records the ID of the current lookup so the exception can name whichever view was
        // missing.
        int id;
        missing: {
            // The order matters only for reporting: if both line and tv_time are absent, the
            // search stops at line and that is the name reported.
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
            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missing;
            }

            // Reached only when no lookup failed; it casts rootView to RelativeLayout and throws
            // ClassCastException for any other root type.
            return new LayoutGoalCardItemFirstBinding((RelativeLayout) rootView, lineView,
                    bottomEventList, topEventList, bottomWrapper, timeWrapper, topWrapper, timeText);
        }
        // getResourceName turns the numeric ID into a package:type/name string, which is appended
        // to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
