/*
 * Turns the video-file-list layout into one object that holds its root RelativeLayout, a nested
 * binding for an included loading layout, a RecyclerView and a TextView. Both inflate overloads
 * end in bind, which looks up the three ids in order. bind either builds the holder or throws,
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideoFileListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PlayerBufProBinding playerBufPro;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvEmpty;

  public FragmentVideoFileListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull PlayerBufProBinding playerBufPro, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvEmpty) {
    this.rootLayout = rootLayout;
    this.playerBufPro = playerBufPro;
    this.rvSearchResult = rvSearchResult;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentVideoFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_video_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFileListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The view under layout_loading_indicator is not stored directly. It is handed to
      // PlayerBufProBinding.bind, and that nested binding is kept in the playerBufPro field.
      id = R.id.layout_loading_indicator;
      View layoutLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingIndicator == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so it is given the included view even if a
      // later id turns out to be missing.
      PlayerBufProBinding playerBufPro = PlayerBufProBinding.bind(layoutLoadingIndicator);

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Another root type throws ClassCastException here rather
      // than the missing-view exception.
      return new FragmentVideoFileListBinding((RelativeLayout) rootView, playerBufPro,
          rvSearchResult, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
