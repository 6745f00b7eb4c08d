/*
 * Binds the live_control_top layout: after inflation, bind fetches five text views beneath the
 * root by id and wraps them, together with the root, in a holder. The lookups run in a fixed
 * order: channel index, channel name, current programme, speed, system time. The first lookup that
 * returns null aborts the whole bind with a NullPointerException naming that id. All fields are
 * final and set once, so one binding stays tied to one inflated tree.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Top strip of the live control overlay: channel number and name, the current programme, the
 * download speed and the clock. LiveContrlNewBinding builds it as a nested binding from an
 * included view.
 */
public final class LiveControlTopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView channelIndexText;

  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final TextView currentEpgText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView systemTimeText;

  /**
   * Takes the views without checks; every argument after the root is a TextView, so passing them
   * in the wrong order compiles but attaches each view to the wrong field.
   */
  public LiveControlTopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView channelIndexText, @NonNull TextView channelNameText,
      @NonNull TextView currentEpgText, @NonNull TextView speedText,
      @NonNull TextView systemTimeText) {
    this.rootView = rootView;
    this.channelIndexText = channelIndexText;
    this.channelNameText = channelNameText;
    this.currentEpgText = currentEpgText;
    this.speedText = speedText;
    this.systemTimeText = systemTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveControlTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveControlTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps both inflate overloads
    // on the same bind path; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.live_control_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveControlTopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, so
    // control reaches the throw only with id set to the missing view.
    missingId: {
      id = R.id.live_control_new_channle_index;
      TextView channelIndexText = ViewBindings.findChildViewById(rootView, id);
      if (channelIndexText == null) {
        break missingId;
      }

      id = R.id.live_control_new_channle_name;
      TextView channelNameText = ViewBindings.findChildViewById(rootView, id);
      if (channelNameText == null) {
        break missingId;
      }

      id = R.id.live_control_new_epg_current;
      TextView currentEpgText = ViewBindings.findChildViewById(rootView, id);
      if (currentEpgText == null) {
        break missingId;
      }

      id = R.id.live_control_new_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.live_control_new_systime;
      TextView systemTimeText = ViewBindings.findChildViewById(rootView, id);
      if (systemTimeText == null) {
        break missingId;
      }

      return new LiveControlTopBinding((RelativeLayout) rootView, channelIndexText,
          channelNameText, currentEpgText, speedText, systemTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
