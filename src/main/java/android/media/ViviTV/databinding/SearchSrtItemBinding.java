/*
 * Binds the search_srt_item layout, a LinearLayout root holding one required TextView, srtName.
 * inflate inflates the layout and passes the root to bind, which looks up srtName and throws a
 * NullPointerException naming the id if it is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchSrtItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView srtName;

  /**
   * Stores both references unchecked; bind calls it only after srtName was found.
   */
  public SearchSrtItemBinding(@NonNull LinearLayout rootView, @NonNull TextView srtName) {
    this.rootView = rootView;
    this.srtName = srtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSrtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSrtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the item's own root; when attachToParent is
    // true, the parent must be non-null because the root is added to it below.
    View root = inflater.inflate(R.layout.search_srt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSrtItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.srtName;
      TextView srtName = ViewBindings.findChildViewById(rootView, id);
      if (srtName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type fails with a
      // ClassCastException even though srtName was found.
      return new SearchSrtItemBinding((LinearLayout) rootView, srtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
