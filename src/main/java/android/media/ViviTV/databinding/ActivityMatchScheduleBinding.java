/*
 * Binds the activity_match_schedule layout, giving typed access to a close button, a progress bar,
 * and the two RecyclerViews of its left menu and right content. inflate builds the tree from the
 * layout and hands it to bind. bind walks the four required ids in order. It returns a binding
 * only when all are present, and otherwise throws a NullPointerException naming the first missing
 * one.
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

/**
 * Instances hold only final references, so one binding stays tied to the view tree it was built
 * from.
 */
public final class ActivityMatchScheduleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnMatchScheduleClose;

  @NonNull
  public final ProgressBar progressBarMatchScheduleRightMenu;

  @NonNull
  public final RecyclerView rvMatchScheduleLeftMenu;

  @NonNull
  public final RecyclerView rvMatchScheduleRightContent;

  public ActivityMatchScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMatchScheduleClose,
      @NonNull ProgressBar progressBarMatchScheduleRightMenu,
      @NonNull RecyclerView rvMatchScheduleLeftMenu,
      @NonNull RecyclerView rvMatchScheduleRightContent) {
    this.rootView = rootView;
    this.btnMatchScheduleClose = btnMatchScheduleClose;
    this.progressBarMatchScheduleRightMenu = progressBarMatchScheduleRightMenu;
    this.rvMatchScheduleLeftMenu = rvMatchScheduleLeftMenu;
    this.rvMatchScheduleRightContent = rvMatchScheduleRightContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while parent still supplies layout params.
    // The manual addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_match_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so these ids must belong
      // to descendants.
      id = R.id.btn_match_schedule_close;
      Button btnMatchScheduleClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchScheduleClose == null) {
        break missingId;
      }

      id = R.id.progress_bar_match_schedule_right_menu;
      ProgressBar progressBarMatchScheduleRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMatchScheduleRightMenu == null) {
        break missingId;
      }

      id = R.id.rv_match_schedule_left_menu;
      RecyclerView rvMatchScheduleLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchScheduleLeftMenu == null) {
        break missingId;
      }

      // This is the last required view. If it is missing, the three views already found are
      // discarded and nothing is returned.
      id = R.id.rv_match_schedule_right_content;
      RecyclerView rvMatchScheduleRightContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchScheduleRightContent == null) {
        break missingId;
      }

      return new ActivityMatchScheduleBinding((RelativeLayout) rootView, btnMatchScheduleClose,
          progressBarMatchScheduleRightMenu, rvMatchScheduleLeftMenu, rvMatchScheduleRightContent);
    }
    // The resource name gives a readable id, such as package:id/btn_match_schedule_close when the
    // close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
