/*
 * Binds the activity_match_all_event layout, exposing its close button, a progress bar, and two
 * RecyclerViews for a left menu and right content. Both inflate overloads create the view tree and
 * pass it to bind. bind resolves the four children in declaration order and throws a
 * NullPointerException for the first one that is absent. Once built, the fields are final and
 * point into the same tree as getRoot.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMatchAllEventBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnMatchAllClose;

  @NonNull
  public final ProgressBar progressBarMatchAllEventRightMenu;

  @NonNull
  public final RecyclerView rvMatchAllEventLeftMenu;

  @NonNull
  public final RecyclerView rvMatchAllEventRightContent;

  public ActivityMatchAllEventBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMatchAllClose, @NonNull ProgressBar progressBarMatchAllEventRightMenu,
      @NonNull RecyclerView rvMatchAllEventLeftMenu,
      @NonNull RecyclerView rvMatchAllEventRightContent) {
    this.rootView = rootView;
    this.btnMatchAllClose = btnMatchAllClose;
    this.progressBarMatchAllEventRightMenu = progressBarMatchAllEventRightMenu;
    this.rvMatchAllEventLeftMenu = rvMatchAllEventLeftMenu;
    this.rvMatchAllEventRightContent = rvMatchAllEventRightContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchAllEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchAllEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater receives parent only to build layout params. Attaching is a separate addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_all_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchAllEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup, so a break leaves the missing view's id for the error
      // at the end.
      id = R.id.btn_match_all_close;
      Button btnMatchAllClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchAllClose == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ProgressBar happens at this assignment: a
      // view of another class under this id throws ClassCastException.
      id = R.id.progress_bar_match_all_event_right_menu;
      ProgressBar progressBarMatchAllEventRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMatchAllEventRightMenu == null) {
        break missingId;
      }

      id = R.id.rv_match_all_event_left_menu;
      RecyclerView rvMatchAllEventLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchAllEventLeftMenu == null) {
        break missingId;
      }

      id = R.id.rv_match_all_event_right_content;
      RecyclerView rvMatchAllEventRightContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchAllEventRightContent == null) {
        break missingId;
      }

      // All four children were found to get here. The root is cast to RelativeLayout, which throws
      // if the layout root has another type.
      return new ActivityMatchAllEventBinding((RelativeLayout) rootView, btnMatchAllClose,
          progressBarMatchAllEventRightMenu, rvMatchAllEventLeftMenu, rvMatchAllEventRightContent);
    }
    // For example, if only rv_match_all_event_right_content is missing, the first three lookups
    // pass and the message names package:id/rv_match_all_event_right_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
