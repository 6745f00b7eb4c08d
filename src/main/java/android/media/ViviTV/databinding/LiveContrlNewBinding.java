/*
 * Binds the live_contrl_new layout, which nests two other bindings. The children with ids
 * live_contrl_new_layout1 and live_contrl_new_layout2 are bound by LiveControlTopBinding and
 * LiveControlBottomBinding, and this class keeps those binding objects instead of the raw views.
 * bind walks eleven lookups in order and binds each nested child as soon as it is found, so that
 * child's own required views are checked partway through the walk. The remaining fields hold
 * source, station and load-time images, a buffering GIF, image and progress bar, a time text and a
 * sequence wrapper layout.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveContrlNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView sourceImage;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final ImageView loadTimeIcon;

  @NonNull
  public final ImageView sourceIcon;

  /**
   * Binding for the child with R.id.live_contrl_new_layout1; its views are reached through this
   * object, and its root through the getRoot that ViewBinding provides.
   */
  @NonNull
  public final LiveControlTopBinding topControls;

  /**
   * Binding for the child with R.id.live_contrl_new_layout2; LiveControlBottomBinding.bind
   * requires that child to be a RelativeLayout holding the nine views it looks up.
   */
  @NonNull
  public final LiveControlBottomBinding bottomControls;

  @NonNull
  public final ImageView bufferingGif;

  @NonNull
  public final ImageView bufferingImage;

  /**
   * Found by R.id.live_control_new_bufimg_old and typed as a ProgressBar, unlike the ImageView
   * under R.id.live_control_new_bufimg.
   */
  @NonNull
  public final ProgressBar bufferingProgress;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout sequenceLayout;

  public LiveContrlNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sourceImage,
      @NonNull ImageView stationIcon, @NonNull ImageView loadTimeIcon,
      @NonNull ImageView sourceIcon, @NonNull LiveControlTopBinding topControls,
      @NonNull LiveControlBottomBinding bottomControls, @NonNull ImageView bufferingGif,
      @NonNull ImageView bufferingImage, @NonNull ProgressBar bufferingProgress,
      @NonNull TextView timeText, @NonNull RelativeLayout sequenceLayout) {
    this.rootView = rootView;
    this.sourceImage = sourceImage;
    this.stationIcon = stationIcon;
    this.loadTimeIcon = loadTimeIcon;
    this.sourceIcon = sourceIcon;
    this.topControls = topControls;
    this.bottomControls = bottomControls;
    this.bufferingGif = bufferingGif;
    this.bufferingImage = bufferingImage;
    this.bufferingProgress = bufferingProgress;
    this.timeText = timeText;
    this.sequenceLayout = sequenceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveContrlNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveContrlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root, which bind needs;
    // parent must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.live_contrl_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveContrlNewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imgSource;
      ImageView sourceImage = ViewBindings.findChildViewById(rootView, id);
      if (sourceImage == null) {
        break missingId;
      }

      id = R.id.iv_live_control_station;
      ImageView stationIcon = ViewBindings.findChildViewById(rootView, id);
      if (stationIcon == null) {
        break missingId;
      }

      id = R.id.iv_load_time;
      ImageView loadTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_source_icon;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.live_contrl_new_layout1;
      // Looked up as a plain View because it is handed to the nested binding rather than stored.
      View topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }
      // Called right after the lookup, so any exception from the nested bind leaves this method at
      // once, before the later lookups run.
      LiveControlTopBinding bindingTopControls = LiveControlTopBinding.bind(topControls);

      id = R.id.live_contrl_new_layout2;
      View bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }
      // If one of its nine views is missing, LiveControlBottomBinding.bind throws its own
      // NullPointerException naming the nested id, e.g. one ending in id/tv_switch_source, rather
      // than an id from this layout.
      LiveControlBottomBinding bindingBottomControls = LiveControlBottomBinding.bind(bottomControls);

      id = R.id.live_control_new_bufgif;
      ImageView bufferingGif = ViewBindings.findChildViewById(rootView, id);
      if (bufferingGif == null) {
        break missingId;
      }

      id = R.id.live_control_new_bufimg;
      ImageView bufferingImage = ViewBindings.findChildViewById(rootView, id);
      if (bufferingImage == null) {
        break missingId;
      }

      id = R.id.live_control_new_bufimg_old;
      ProgressBar bufferingProgress = ViewBindings.findChildViewById(rootView, id);
      if (bufferingProgress == null) {
        break missingId;
      }

      id = R.id.live_control_new_cwtime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.rl_wrapper_seq_num_source_layout_live_contrl_new;
      RelativeLayout sequenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sequenceLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups and both nested binds succeed.
      return new LiveContrlNewBinding((RelativeLayout) rootView, sourceImage, stationIcon,
          loadTimeIcon, sourceIcon, bindingTopControls, bindingBottomControls, bufferingGif,
          bufferingImage, bufferingProgress, timeText, sequenceLayout);
    }
    // id holds the last id assigned, which is the one that failed; e.g. without the time text the
    // message ends in id/live_control_new_cwtime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
