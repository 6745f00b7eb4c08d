/*
 * Gives the recommend layout a typed object that holds its RelativeLayout root and the single
 * GridView it requires. inflate builds the tree from the layout resource, adds it to parent only
 * on request, and passes the root to bind. bind looks up the grid by id and either returns a
 * binding with the root and grid or throws an exception naming the missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentVideoRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView gvMainLayoutFragmentVideoRecommend;

  public LayoutFragmentVideoRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvMainLayoutFragmentVideoRecommend) {
    this.rootView = rootView;
    this.gvMainLayoutFragmentVideoRecommend = gvMainLayoutFragmentVideoRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_video_recommend, parent, false);
    // With attachToParent true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_main_layout_fragment_video_recommend;
      GridView gvMainLayoutFragmentVideoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (gvMainLayoutFragmentVideoRecommend == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other class throws
      // a ClassCastException here instead of the missing-view message.
      return new LayoutFragmentVideoRecommendBinding((RelativeLayout) rootView,
          gvMainLayoutFragmentVideoRecommend);
    }
    // With one lookup, id can only be the grid's id here, so the message always names
    // gv_main_layout_fragment_video_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
