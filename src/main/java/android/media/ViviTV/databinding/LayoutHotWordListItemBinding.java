/*
 * Wraps a hot-word list item whose root is a RelativeLayout holding one TextView, and gives typed
 * access to both. Both inflate methods end in bind, and bind can also be called on a root that
 * already exists; it looks up the text view and either builds the binding or throws.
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

public final class LayoutHotWordListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvWord;

  public LayoutHotWordListItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView tvWord) {
    this.rootLayout = rootLayout;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LayoutHotWordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotWordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply that container's layout parameters, while attaching
    // is left to the next step so the view handed to bind is always the item root, not the parent.
    View root = inflater.inflate(R.layout.layout_hot_word_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotWordListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path,
    // with id still holding the view ID that was not found.
    missingId: {
      id = R.id.tv_word_layout_hot_word_list_item;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new LayoutHotWordListItemBinding((RelativeLayout) rootView, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
