/*
 * Binds the item_relevant_star layout, a LinearLayout root with one required child, ivStarPic, of
 * type RoundedImageViewFixWHR; both inflate methods end in bind, which throws a
 * NullPointerException naming iv_star_pic if that view is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

public final class ItemRelevantStarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageViewFixWHR ivStarPic;

  public ItemRelevantStarBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageViewFixWHR ivStarPic) {
    this.rootView = rootView;
    this.ivStarPic = ivStarPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelevantStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelevantStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching on request needs a non-null parent.
    View root = inflater.inflate(R.layout.item_relevant_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelevantStarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      // Even with a single lookup, id is set first so the error after the block can name it.
      id = R.id.iv_star_pic;
      RoundedImageViewFixWHR ivStarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivStarPic == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after ivStarPic was found; a root of another type throws
      // ClassCastException.
      return new ItemRelevantStarBinding((LinearLayout) rootView, ivStarPic);
    }
    // Turns R.id.iv_star_pic into package:type/entry text, so the message ends in :id/iv_star_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
