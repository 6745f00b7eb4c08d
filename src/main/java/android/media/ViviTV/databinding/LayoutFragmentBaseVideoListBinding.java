/*
 * Binds the base video list layout under a RelativeLayout root: a GridView of videos, a
 * RelativeLayout that wraps the resource count, and six TextViews for the empty-list message, the
 * count and current numbers, the total label, a reload tip and the resource count. inflate builds
 * the tree from the layout and passes it to bind, or callers call bind on a tree they already
 * have. bind checks eight child ids in a fixed order and either returns a binding with every field
 * set or throws a NullPointerException naming the first id not found. Every field is final and is
 * set once, in the constructor.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentBaseVideoListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView mainGridView;

  @NonNull
  public final RelativeLayout rlResourceCountWrapper;

  @NonNull
  public final TextView tvBaseNoVideoListEmpty;

  @NonNull
  public final TextView tvCountNumber;

  @NonNull
  public final TextView tvCurrentNumber;

  @NonNull
  public final TextView tvLblTotalResourceCount;

  @NonNull
  public final TextView tvReloadTip;

  @NonNull
  public final TextView tvResourceCount;

  /**
   * Assigns the views as given without checking them; only the bind path ensures that each one was
   * actually found.
   */
  public LayoutFragmentBaseVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView mainGridView, @NonNull RelativeLayout rlResourceCountWrapper,
      @NonNull TextView tvBaseNoVideoListEmpty, @NonNull TextView tvCountNumber,
      @NonNull TextView tvCurrentNumber, @NonNull TextView tvLblTotalResourceCount,
      @NonNull TextView tvReloadTip, @NonNull TextView tvResourceCount) {
    this.rootView = rootView;
    this.mainGridView = mainGridView;
    this.rlResourceCountWrapper = rlResourceCountWrapper;
    this.tvBaseNoVideoListEmpty = tvBaseNoVideoListEmpty;
    this.tvCountNumber = tvCountNumber;
    this.tvCurrentNumber = tvCurrentNumber;
    this.tvLblTotalResourceCount = tvLblTotalResourceCount;
    this.tvReloadTip = tvReloadTip;
    this.tvResourceCount = tvResourceCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentBaseVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters come from one and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBaseVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters, but attachToRoot is false so that inflate returns the
    // layout root that bind requires. Attaching then follows by hand.
    View root = inflater.inflate(R.layout.layout_fragment_base_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentBaseVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Eight lookups run in order: grid, wrapper, empty text, count number, current number, total
    // label, reload tip, resource count. If tv_count_number (fourth) and the reload tip (seventh)
    // are both absent, the block is left at the fourth, and that id is the one named.
    missingId: {
      id = R.id.main_grid_view_fragment_video_list;
      GridView mainGridView = ViewBindings.findChildViewById(rootView, id);
      if (mainGridView == null) {
        break missingId;
      }

      id = R.id.rl_resource_count_wrapper_layout_fragment_base_video_list;
      RelativeLayout rlResourceCountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlResourceCountWrapper == null) {
        break missingId;
      }

      id = R.id.tv_base_no_video_list_empty;
      TextView tvBaseNoVideoListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseNoVideoListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_count_number;
      TextView tvCountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCountNumber == null) {
        break missingId;
      }

      id = R.id.tv_current_number;
      TextView tvCurrentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_total_resource_count;
      TextView tvLblTotalResourceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTotalResourceCount == null) {
        break missingId;
      }

      id = R.id.tv_reload_tip_layout_activity_fragment_base_video_list;
      TextView tvReloadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadTip == null) {
        break missingId;
      }

      id = R.id.tv_resource_count_fragment_video_list;
      TextView tvResourceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new LayoutFragmentBaseVideoListBinding((RelativeLayout) rootView, mainGridView,
          rlResourceCountWrapper, tvBaseNoVideoListEmpty, tvCountNumber, tvCurrentNumber,
          tvLblTotalResourceCount, tvReloadTip, tvResourceCount);
    }
    // id still holds the resource id of the lookup that failed, and it is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
