/*
 * Binds the subject-album layout: a content frame, a scrollable topic list with a linear layout
 * inside it, an all-category radio button, a left-side wrapper and the shared title bar. Inflation
 * always ends in bind. bind resolves the required children by id in fixed order and wraps the
 * included title bar in its own nested binding before constructing this one. A missing child ends
 * the lookup with a NullPointerException naming its resource.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubjectAlbumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout topicListLayout;

  @NonNull
  public final RadioButton allCategoryButton;

  @NonNull
  public final RelativeLayout leftWrapperLayout;

  /**
   * Nested binding for the included title bar, giving access to its own child views.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding titleBarCommon;

  @NonNull
  public final ScrollView topicListScroll;

  public ActivitySubjectAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull LinearLayout topicListLayout,
      @NonNull RadioButton allCategoryButton, @NonNull RelativeLayout leftWrapperLayout,
      @NonNull LayoutTitleBarCommonBinding titleBarCommon, @NonNull ScrollView topicListScroll) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.topicListLayout = topicListLayout;
    this.allCategoryButton = allCategoryButton;
    this.leftWrapperLayout = leftWrapperLayout;
    this.titleBarCommon = titleBarCommon;
    this.topicListScroll = topicListScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only on request, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_subject_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectAlbumBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the view it was
    // seeking. A successful run returns from inside the block.
    missingId: {
      id = R.id.fl_container_layout_subject_album;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_topic_list_layout_subject_album;
      LinearLayout topicListLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicListLayout == null) {
        break missingId;
      }

      id = R.id.rb_category_all_layout_type_details;
      RadioButton allCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (allCategoryButton == null) {
        break missingId;
      }

      id = R.id.rl_left_wrapper_layout_subject_album;
      RelativeLayout leftWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftWrapperLayout == null) {
        break missingId;
      }

      id = R.id.rl_main_title_bar_common;
      View titleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommon == null) {
        break missingId;
      }
      // Runs only after the include view passes its null check. Any exception the nested bind
      // throws propagates out of this method unchanged.
      LayoutTitleBarCommonBinding binding_titleBarCommon = LayoutTitleBarCommonBinding.bind(titleBarCommon);

      id = R.id.sv_topic_list_category_subject_album;
      ScrollView topicListScroll = ViewBindings.findChildViewById(rootView, id);
      if (topicListScroll == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; the cast runs only after all six lookups
      // succeed.
      return new ActivitySubjectAlbumBinding((RelativeLayout) rootView, containerLayout,
          topicListLayout, allCategoryButton, leftWrapperLayout, binding_titleBarCommon,
          topicListScroll);
    }
    // Example: if sv_topic_list_category_subject_album is the only missing view, the five earlier
    // lookups and the nested title-bar bind all complete first. id is then left at that resource,
    // and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
