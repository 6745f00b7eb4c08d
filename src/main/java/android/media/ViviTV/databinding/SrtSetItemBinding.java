/*
 * Gives typed access to the srt_set_item layout: bind finds an ImageView and a TextView under a
 * LinearLayout root and passes them to the constructor, and the inflate methods build that tree
 * first.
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

public final class SrtSetItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView gouImage;

  @NonNull
  public final TextView nameText;

  public SrtSetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView gouImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.gouImage = gouImage;
    this.nameText = nameText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SrtSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrtSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled after inflation, so true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.srt_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrtSetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If srt_set_item_gou is found but srt_set_item_name is not, id holds R.id.srt_set_item_name
      // at the break and its resource name ends the exception message.
      id = R.id.srt_set_item_gou;
      ImageView gouImage = ViewBindings.findChildViewById(rootView, id);
      if (gouImage == null) {
        break missingId;
      }

      id = R.id.srt_set_item_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SrtSetItemBinding((LinearLayout) rootView, gouImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
