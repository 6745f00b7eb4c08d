/*
 * Binds the live section's layout: a RelativeLayout root holding the type and channel lists, the
 * player frame, the loading view and the program texts. inflate creates the layout, and bind
 * collects all twelve child views by id, in a fixed order, into one binding whose fields are
 * final. A missing view stops bind with a NullPointerException that names it. Once bind returns,
 * every field is non-null, so callers can use the views without null checks.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Holds the views of R.layout.fragment_home_live_item, the live section of the home. */
public final class FragmentHomeLiveItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /** The row over the channel list that goes back to the types; it holds tvTypeName. */
  @NonNull
  public final LinearLayout backToTypes;

  /** Holds the small player. */
  @NonNull
  public final FrameLayout flVideoWrapper;

  @NonNull
  public final ImageView ivFullScreen;

  /**
   * Typed as a plain View, so the layout can use any widget with this id without breaking the
   * lookup.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final ListView lvChannels;

  @NonNull
  public final ListView lvTypes;

  /** The type list and the channel list side by side; it slides left to show the channels. */
  @NonNull
  public final LinearLayout slidePanel;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvCurrentProgram;

  @NonNull
  public final TextView tvLaterProgram;

  @NonNull
  public final TextView tvNextProgram;

  @NonNull
  public final TextView tvTypeName;

  /**
   * The constructor is private, unlike those of the other bindings. Instances therefore come only
   * from bind or inflate, which have already checked every view.
   */
  private FragmentHomeLiveItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backToTypes,
      @NonNull FrameLayout flVideoWrapper, @NonNull ImageView ivFullScreen, @NonNull View loadingView,
      @NonNull ListView lvChannels, @NonNull ListView lvTypes, @NonNull LinearLayout slidePanel,
      @NonNull TextView tvChannelName, @NonNull TextView tvCurrentProgram, @NonNull TextView tvLaterProgram,
      @NonNull TextView tvNextProgram, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.backToTypes = backToTypes;
    this.flVideoWrapper = flVideoWrapper;
    this.ivFullScreen = ivFullScreen;
    this.loadingView = loadingView;
    this.lvChannels = lvChannels;
    this.lvTypes = lvTypes;
    this.slidePanel = slidePanel;
    this.tvChannelName = tvChannelName;
    this.tvCurrentProgram = tvCurrentProgram;
    this.tvLaterProgram = tvLaterProgram;
    this.tvNextProgram = tvNextProgram;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent must stay false. The root then gets no layout params
    // from its layout_ attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps root pointing at the layout's own
    // top view, which bind searches and the cast below needs. Attaching requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_home_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLiveItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from top to bottom. A break skips the return and falls through to the error,
    // with id still holding the view that was not found; with both lv_types and tv_type_name
    // absent, lv_types is reported.
    missingId: {
      id = R.id.back_to_types;
      LinearLayout backToTypes = ViewBindings.findChildViewById(rootView, id);
      if (backToTypes == null) {
        break missingId;
      }
      id = R.id.fl_video_wrapper;
      FrameLayout flVideoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flVideoWrapper == null) {
        break missingId;
      }
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.lv_channels;
      // The generic lookup returns the declared type. A view with this id that is not a ListView
      // fails here with ClassCastException, not with the missing-view error.
      ListView lvChannels = ViewBindings.findChildViewById(rootView, id);
      if (lvChannels == null) {
        break missingId;
      }
      id = R.id.lv_types;
      ListView lvTypes = ViewBindings.findChildViewById(rootView, id);
      if (lvTypes == null) {
        break missingId;
      }
      id = R.id.slide_panel;
      LinearLayout slidePanel = ViewBindings.findChildViewById(rootView, id);
      if (slidePanel == null) {
        break missingId;
      }
      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }
      id = R.id.tv_current_program;
      TextView tvCurrentProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgram == null) {
        break missingId;
      }
      id = R.id.tv_later_program;
      TextView tvLaterProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterProgram == null) {
        break missingId;
      }
      id = R.id.tv_next_program;
      TextView tvNextProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvNextProgram == null) {
        break missingId;
      }
      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new FragmentHomeLiveItemBinding((RelativeLayout) rootView, backToTypes, flVideoWrapper,
          ivFullScreen, loadingView, lvChannels, lvTypes, slidePanel, tvChannelName, tvCurrentProgram,
          tvLaterProgram, tvNextProgram, tvTypeName);
    }
    // getResourceName turns the numeric id left by the failed lookup into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
