/*
 * Binds the seat-reservation layout: a custom number-lock panel, a background image and two
 * relative containers, one of which holds a countdown text. Each inflate overload produces the
 * root and hands it to bind. bind finds all five required children by id before constructing the
 * binding. The first child not found ends the lookup with a NullPointerException naming its
 * resource.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.view.NumLockPanel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySeatReservationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Custom panel class from the app's view package, bound by type like the platform widgets.
   */
  @NonNull
  public final NumLockPanel numLockPanel;

  @NonNull
  public final ImageView reservationBackground;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final TextView countTimerText;

  @NonNull
  public final RelativeLayout numLayout;

  public ActivitySeatReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull NumLockPanel numLockPanel, @NonNull ImageView reservationBackground,
      @NonNull RelativeLayout countLayout, @NonNull TextView countTimerText,
      @NonNull RelativeLayout numLayout) {
    this.rootView = rootView;
    this.numLockPanel = numLockPanel;
    this.reservationBackground = reservationBackground;
    this.countLayout = countLayout;
    this.countTimerText = countTimerText;
    this.numLayout = numLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeatReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeatReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when requested, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_seat_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeatReservationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still naming the view that was
    // being sought.
    missingId: {
      id = R.id.num_lock;
      // The generic lookup is cast by inference, so a view with this id that is not a NumLockPanel
      // fails with ClassCastException here.
      NumLockPanel numLockPanel = ViewBindings.findChildViewById(rootView, id);
      if (numLockPanel == null) {
        break missingId;
      }

      id = R.id.reser_bg;
      ImageView reservationBackground = ViewBindings.findChildViewById(rootView, id);
      if (reservationBackground == null) {
        break missingId;
      }

      id = R.id.reser_count_rl;
      RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.reser_count_timer_tv;
      TextView countTimerText = ViewBindings.findChildViewById(rootView, id);
      if (countTimerText == null) {
        break missingId;
      }

      id = R.id.reser_num_rl;
      RelativeLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout after all five lookups succeed; any other root type
      // throws ClassCastException.
      return new ActivitySeatReservationBinding((RelativeLayout) rootView, numLockPanel,
          reservationBackground, countLayout, countTimerText, numLayout);
    }
    // Example: if reser_count_timer_tv is missing, the first three lookups pass and id stays at
    // that resource. Its name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
