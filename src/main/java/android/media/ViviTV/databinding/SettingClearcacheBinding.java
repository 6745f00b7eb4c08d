/*
 * Gives typed access to the views of the setting_clearcache layout: seven Buttons, six TextViews
 * and one RelativeLayout under a LinearLayout root. inflate builds the tree and passes its root to
 * bind, which looks up the fourteen children by id in a fixed order, throws on the first one
 * missing, and otherwise hands all of them to the constructor. The binding then holds only final
 * references and does no further lookups.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingClearcacheBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appHint;

  @NonNull
  public final Button clearDownloadCacheButton;

  @NonNull
  public final TextView channelHint;

  @NonNull
  public final Button clearAllButton;

  @NonNull
  public final Button clearChannelButton;

  @NonNull
  public final Button clearCollectionButton;

  @NonNull
  public final Button clearPicButton;

  @NonNull
  public final Button clearPlayRecordButton;

  @NonNull
  public final Button clearTopAppButton;

  @NonNull
  public final TextView collectionHint;

  /**
   * Bound to image_cache_bg, the only RelativeLayout among this binding's children.
   */
  @NonNull
  public final RelativeLayout imageCacheLayout;

  @NonNull
  public final TextView picHint;

  @NonNull
  public final TextView playRecordHint;

  @NonNull
  public final TextView settingClearDownloadCacheText;

  /**
   * Parameters are positional and several share a type, so the order here must match the argument
   * list in bind; swapping two Buttons would still compile.
   */
  public SettingClearcacheBinding(@NonNull LinearLayout rootView, @NonNull TextView appHint,
      @NonNull Button clearDownloadCacheButton, @NonNull TextView channelHint,
      @NonNull Button clearAllButton, @NonNull Button clearChannelButton,
      @NonNull Button clearCollectionButton, @NonNull Button clearPicButton,
      @NonNull Button clearPlayRecordButton, @NonNull Button clearTopAppButton,
      @NonNull TextView collectionHint, @NonNull RelativeLayout imageCacheLayout,
      @NonNull TextView picHint, @NonNull TextView playRecordHint,
      @NonNull TextView settingClearDownloadCacheText) {
    this.rootView = rootView;
    this.appHint = appHint;
    this.clearDownloadCacheButton = clearDownloadCacheButton;
    this.channelHint = channelHint;
    this.clearAllButton = clearAllButton;
    this.clearChannelButton = clearChannelButton;
    this.clearCollectionButton = clearCollectionButton;
    this.clearPicButton = clearPicButton;
    this.clearPlayRecordButton = clearPlayRecordButton;
    this.clearTopAppButton = clearTopAppButton;
    this.collectionHint = collectionHint;
    this.imageCacheLayout = imageCacheLayout;
    this.picHint = picHint;
    this.playRecordHint = playRecordHint;
    this.settingClearDownloadCacheText = settingClearDownloadCacheText;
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
  public static SettingClearcacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingClearcacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: parent here only shapes layout params, and
    // the add below needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.setting_clearcache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingClearcacheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id first so a break leaves it pointing at the missing view; the
      // fourteen checks run in this order and the first miss ends the search.
      id = R.id.app_hint;
      TextView appHint = ViewBindings.findChildViewById(rootView, id);
      if (appHint == null) {
        break missingId;
      }

      id = R.id.btn_clear_download_cache;
      Button clearDownloadCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDownloadCacheButton == null) {
        break missingId;
      }

      id = R.id.channel_hint;
      TextView channelHint = ViewBindings.findChildViewById(rootView, id);
      if (channelHint == null) {
        break missingId;
      }

      id = R.id.clear_all;
      Button clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.clear_channel;
      Button clearChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (clearChannelButton == null) {
        break missingId;
      }

      id = R.id.clear_collection;
      Button clearCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (clearCollectionButton == null) {
        break missingId;
      }

      id = R.id.clear_pic;
      Button clearPicButton = ViewBindings.findChildViewById(rootView, id);
      if (clearPicButton == null) {
        break missingId;
      }

      id = R.id.clear_play_record;
      Button clearPlayRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayRecordButton == null) {
        break missingId;
      }

      id = R.id.clear_topapp;
      Button clearTopAppButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTopAppButton == null) {
        break missingId;
      }

      id = R.id.collection_hint;
      TextView collectionHint = ViewBindings.findChildViewById(rootView, id);
      if (collectionHint == null) {
        break missingId;
      }

      id = R.id.image_cache_bg;
      // findChildViewById is generic, so a view of another class under this id gives
      // ClassCastException at this assignment rather than a null.
      RelativeLayout imageCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCacheLayout == null) {
        break missingId;
      }

      id = R.id.pic_hint;
      TextView picHint = ViewBindings.findChildViewById(rootView, id);
      if (picHint == null) {
        break missingId;
      }

      id = R.id.play_record_hint;
      TextView playRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (playRecordHint == null) {
        break missingId;
      }

      id = R.id.setting_clear_download_cache;
      TextView settingClearDownloadCacheText = ViewBindings.findChildViewById(rootView, id);
      if (settingClearDownloadCacheText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException even
      // after all lookups succeed.
      return new SettingClearcacheBinding((LinearLayout) rootView, appHint, clearDownloadCacheButton,
          channelHint, clearAllButton, clearChannelButton, clearCollectionButton, clearPicButton,
          clearPlayRecordButton, clearTopAppButton, collectionHint, imageCacheLayout, picHint,
          playRecordHint, settingClearDownloadCacheText);
    }
    // Only reached through a break. If clear_pic were missing, id would hold R.id.clear_pic and
    // getResourceName would supply that name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
