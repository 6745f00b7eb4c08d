/*
 * Binds the horizontal-scroll home-item layout, whose root is an ExtendedRelativeLayout holding a
 * RecyclerView. bind looks up only the RecyclerView by id. The container field is never looked up;
 * it is set to the root itself, so rootView and rlContainerLayoutHomeItemHorizonScroll always
 * refer to the same object. As in the other bindings, inflate produces the root and delegates to
 * bind, and a missing RecyclerView ends in a NullPointerException naming its id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeItemHorizonScrollBinding implements ViewBinding {
  @NonNull
  public final ExtendedRelativeLayout rootView;

  @NonNull
  public final RecyclerView hScrollHomeItem;

  @NonNull
  public final ExtendedRelativeLayout rlContainerLayoutHomeItemHorizonScroll;

  public LayoutHomeItemHorizonScrollBinding(@NonNull ExtendedRelativeLayout rootView,
      @NonNull RecyclerView hScrollHomeItem,
      @NonNull ExtendedRelativeLayout rlContainerLayoutHomeItemHorizonScroll) {
    this.rootView = rootView;
    this.hScrollHomeItem = hScrollHomeItem;
    this.rlContainerLayoutHomeItemHorizonScroll = rlContainerLayoutHomeItemHorizonScroll;
  }

  @Override
  @NonNull
  public ExtendedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemHorizonScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemHorizonScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which
    // bind then casts to ExtendedRelativeLayout.
    View root = inflater.inflate(R.layout.layout_home_item_horizon_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemHorizonScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.h_scroll_home_item;
      RecyclerView hScrollHomeItem = ViewBindings.findChildViewById(rootView, id);
      if (hScrollHomeItem == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      ExtendedRelativeLayout rlContainerLayoutHomeItemHorizonScroll = (ExtendedRelativeLayout) rootView;
      // Both root-typed arguments come from the same cast of rootView. A root that is not an
      // ExtendedRelativeLayout therefore fails with ClassCastException before the binding is
      // constructed.
      return new LayoutHomeItemHorizonScrollBinding((ExtendedRelativeLayout) rootView, hScrollHomeItem,
          rlContainerLayoutHomeItemHorizonScroll);
    }
    // Reached only when the RecyclerView lookup fails, so id here is always
    // R.id.h_scroll_home_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
