/*
 * Binds the search_srt_pop layout: a LinearLayout root holding one Button and one ListView, both
 * required. inflate inflates the layout detached and hands the root to bind. bind resolves the two
 * ids in order and builds the binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchSrtPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button searchSrtSearchContent;

  @NonNull
  public final ListView searchSrtSearchLiseview;

  /**
   * Keeps the references as passed; no nullness check happens here, so only bind guarantees that
   * both views are present.
   */
  public SearchSrtPopBinding(@NonNull LinearLayout rootView,
      @NonNull Button searchSrtSearchContent, @NonNull ListView searchSrtSearchLiseview) {
    this.rootView = rootView;
    this.searchSrtSearchContent = searchSrtSearchContent;
    this.searchSrtSearchLiseview = searchSrtSearchLiseview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSrtPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSrtPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attachToRoot gives the root the parent's layout params
    // while leaving it detached until the explicit addView; a true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.search_srt_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSrtPopBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the exception can name the missing view.
    int id;
    missingId: {
      // The Button is looked up first, so if both views are missing, the message names
      // search_srt_search_content.
      id = R.id.search_srt_search_content;
      Button searchSrtSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchSrtSearchContent == null) {
        break missingId;
      }

      id = R.id.search_srt_search_liseview;
      ListView searchSrtSearchLiseview = ViewBindings.findChildViewById(rootView, id);
      if (searchSrtSearchLiseview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast needs the root to be a LinearLayout.
      return new SearchSrtPopBinding((LinearLayout) rootView, searchSrtSearchContent,
          searchSrtSearchLiseview);
    }
    // id still holds the failed lookup, so getResourceName yields the missing view's name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
