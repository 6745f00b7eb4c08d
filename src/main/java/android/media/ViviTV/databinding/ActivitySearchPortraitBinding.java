/*
 * Gives typed access to the portrait search screen's eleven required child views. These are an
 * input row, a search-history area built on a custom flow layout, and a result grid with its
 * surrounding wrappers and labels. Inflation always goes through bind, which resolves every child
 * by id in declaration order and calls the constructor only after all of them are found, so a
 * returned binding has no null field. If any id is absent, the search stops there and a
 * NullPointerException names that resource.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.FlowLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchPortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText keywordEdit;

  /**
   * Custom layout class from the app's view package. Its lookup is typed by inference like the
   * others, so a view with this id of another class fails with ClassCastException at the
   * assignment.
   */
  @NonNull
  public final FlowLayout searchHistoryLayout;

  @NonNull
  public final GridView searchResultGrid;

  @NonNull
  public final ImageButton clearHistoryButton;

  @NonNull
  public final RelativeLayout searchEditWrapper;

  @NonNull
  public final RelativeLayout searchHistoryWrapper;

  @NonNull
  public final RelativeLayout wordsTipWrapper;

  @NonNull
  public final TextView noHistoryText;

  @NonNull
  public final TextView historyLabelText;

  /**
   * Declared as plain View, so whatever class the layout uses for the divider is accepted without
   * a narrower cast.
   */
  @NonNull
  public final View dividerView;

  public ActivitySearchPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button searchButton, @NonNull EditText keywordEdit,
      @NonNull FlowLayout searchHistoryLayout, @NonNull GridView searchResultGrid,
      @NonNull ImageButton clearHistoryButton, @NonNull RelativeLayout searchEditWrapper,
      @NonNull RelativeLayout searchHistoryWrapper, @NonNull RelativeLayout wordsTipWrapper,
      @NonNull TextView noHistoryText, @NonNull TextView historyLabelText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.keywordEdit = keywordEdit;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchResultGrid = searchResultGrid;
    this.clearHistoryButton = clearHistoryButton;
    this.searchEditWrapper = searchEditWrapper;
    this.searchHistoryWrapper = searchHistoryWrapper;
    this.wordsTipWrapper = wordsTipWrapper;
    this.noHistoryText = noHistoryText;
    this.historyLabelText = historyLabelText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that attach the root themselves, such as an activity
    // passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always runs on the same
    // detached-then-attached root. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_search_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPortraitBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id naming the
    // view that was missing. The later lookups are skipped, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.btn_search;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.edt_keyword;
      EditText keywordEdit = ViewBindings.findChildViewById(rootView, id);
      if (keywordEdit == null) {
        break missingId;
      }

      id = R.id.flow_layout_search_history;
      FlowLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.gv_search_result;
      GridView searchResultGrid = ViewBindings.findChildViewById(rootView, id);
      if (searchResultGrid == null) {
        break missingId;
      }

      id = R.id.ib_clear_search_history;
      ImageButton clearHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.rl_search_edt_wrapper;
      RelativeLayout searchEditWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchEditWrapper == null) {
        break missingId;
      }

      id = R.id.rl_search_history_wrapper;
      RelativeLayout searchHistoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryWrapper == null) {
        break missingId;
      }

      id = R.id.rl_words_tip_wrapper;
      RelativeLayout wordsTipWrapper = ViewBindings.findChildViewById(rootView, id);
      if (wordsTipWrapper == null) {
        break missingId;
      }

      id = R.id.tv_has_no_search_history;
      TextView noHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryText == null) {
        break missingId;
      }

      id = R.id.tv_lbl_search_history;
      TextView historyLabelText = ViewBindings.findChildViewById(rootView, id);
      if (historyLabelText == null) {
        break missingId;
      }

      // Last lookup. A layout missing only the divider still fails, even though every other view
      // was found.
      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The cast happens only after
      // all eleven lookups pass.
      return new ActivitySearchPortraitBinding((RelativeLayout) rootView, searchButton, keywordEdit,
          searchHistoryLayout, searchResultGrid, clearHistoryButton, searchEditWrapper,
          searchHistoryWrapper, wordsTipWrapper, noHistoryText, historyLabelText, dividerView);
    }
    // Example: if tv_has_no_search_history is missing, the eight lookups before it succeed and id
    // is left at that resource. The exception then carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
