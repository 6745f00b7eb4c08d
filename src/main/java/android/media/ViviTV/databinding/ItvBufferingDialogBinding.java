/*
 * Binds the buffering box layout. inflate creates itv_buffering_dialog, and bind finds the image
 * and the title under its LinearLayout root and returns them as final fields, or throws a
 * NullPointerException naming whichever view is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The player's buffering box (itv_buffering_dialog): the animated buffering image and its title,
 * the two views the VOD player looks up. VodPlayerLayoutBinding builds it from the included view.
 */
public final class ItvBufferingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bufferingImg;

  @NonNull
  public final TextView bufferingTitle;

  /**
   * The constructor checks nothing, so all three views must come from one inflated buffering box.
   */
  public ItvBufferingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView bufferingImg,
      @NonNull TextView bufferingTitle) {
    this.rootView = rootView;
    this.bufferingImg = bufferingImg;
    this.bufferingTitle = bufferingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItvBufferingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent must stay false. The root then has no layout params
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItvBufferingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps root as the layout's top view, which
    // bind casts; addView needs a non-null parent.
    View root = inflater.inflate(R.layout.itv_buffering_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItvBufferingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so when both views are absent the message names
      // buffering_img.
      id = R.id.buffering_img;
      ImageView bufferingImg = ViewBindings.findChildViewById(rootView, id);
      if (bufferingImg == null) {
        break missingId;
      }

      id = R.id.buffering_title;
      TextView bufferingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bufferingTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException for any other root type.
      return new ItvBufferingDialogBinding((LinearLayout) rootView, bufferingImg, bufferingTitle);
    }
    // Reached only through a break. getResourceName turns the id of the failed lookup into a name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
