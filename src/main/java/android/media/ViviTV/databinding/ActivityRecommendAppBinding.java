/*
 * Binds the app recommendation screen's layout to typed view references. inflate builds the tree
 * from R.layout.activity_recommend_app and passes its root to bind, which looks up eight required
 * children by id, stops at the first one missing, and otherwise builds the binding through the
 * constructor. The fields are final and are set once, so a binding keeps pointing at the views of
 * the tree it was created from.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

/**
 * Holds final references to the poster, the two RecyclerViews, the wrappers, the button and the
 * two text views.
 */
public final class ActivityRecommendAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAllInstalled;

  /**
   * RatioImageView comes from the imported ratiolayout library, so its field, constructor
   * parameter and lookup all use that type.
   */
  @NonNull
  public final RatioImageView ivPoster;

  @NonNull
  public final RelativeLayout rlBottomWrapper;

  @NonNull
  public final RelativeLayout rlTopWrapper;

  /**
   * Both lists are exposed only as RecyclerView; adapters and layout managers are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvInstalledApp;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Assigns the references without checks; bind is the path that first confirms each view exists.
   */
  public ActivityRecommendAppBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAllInstalled, @NonNull RatioImageView ivPoster,
      @NonNull RelativeLayout rlBottomWrapper, @NonNull RelativeLayout rlTopWrapper,
      @NonNull RecyclerView rvInstalledApp, @NonNull RecyclerView rvRecommendList,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.btnAllInstalled = btnAllInstalled;
    this.ivPoster = ivPoster;
    this.rlBottomWrapper = rlBottomWrapper;
    this.rlTopWrapper = rlTopWrapper;
    this.rvInstalledApp = rvInstalledApp;
    this.rvRecommendList = rvRecommendList;
    this.tvTitle = tvTitle;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only affects layout params; whether the view is attached is decided by
    // attachToParent below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_recommend_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree; a root that is not a RelativeLayout fails at the cast on
   * return.
   */
  @NonNull
  public static ActivityRecommendAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_all_installed;
      Button btnAllInstalled = ViewBindings.findChildViewById(rootView, id);
      if (btnAllInstalled == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      // findChildViewById casts to the declared type, so if iv_poster were a plain ImageView in
      // the layout, this assignment would throw ClassCastException.
      RatioImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.rl_bottom_wrapper;
      RelativeLayout rlBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomWrapper == null) {
        break missingId;
      }

      id = R.id.rl_top_wrapper;
      RelativeLayout rlTopWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlTopWrapper == null) {
        break missingId;
      }

      id = R.id.rv_installed_app;
      RecyclerView rvInstalledApp = ViewBindings.findChildViewById(rootView, id);
      if (rvInstalledApp == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      // Reached only after all eight lookups return a view.
      return new ActivityRecommendAppBinding((RelativeLayout) rootView, btnAllInstalled, ivPoster,
          rlBottomWrapper, rlTopWrapper, rvInstalledApp, rvRecommendList, tvTitle,
          tvUpdateContent);
    }
    // Turns the numeric id of the first missing view into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
