/*
 * Builds a typed holder for the setting_other layout from an inflated view tree. Both inflate
 * overloads inflate with attachToRoot false, add the result to the parent if asked, and pass it to
 * bind. bind resolves eleven children beneath the LinearLayout root and either returns a binding
 * with all twelve fields set or throws. The root field is named rootLayout and is what getRoot
 * returns; no field changes after construction.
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

/**
 * Binding for the setting_other layout: the other settings page (operation sound, language, server address, password reset).
 */
public final class SettingOtherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView languageLeft;

  @NonNull
  public final ImageView languageRight;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final LinearLayout playSoundLayout;

  @NonNull
  public final LinearLayout resetPasswordLayout;

  @NonNull
  public final LinearLayout serverAddressLayout;

  @NonNull
  public final ImageView playSoundLeft;

  @NonNull
  public final ImageView playSoundRight;

  @NonNull
  public final TextView playSoundText;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final TextView languageText;

  /**
   * Performs no checks; several parameters share a type (four ImageView, five LinearLayout, two
   * TextView), so a transposed argument compiles and silently swaps fields. Callers other than
   * bind must supply non-null views themselves.
   */
  public SettingOtherBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView languageLeft,
      @NonNull ImageView languageRight,
      @NonNull LinearLayout languageLayout,
      @NonNull LinearLayout playSoundLayout,
      @NonNull LinearLayout resetPasswordLayout,
      @NonNull LinearLayout serverAddressLayout,
      @NonNull ImageView playSoundLeft,
      @NonNull ImageView playSoundRight,
      @NonNull TextView playSoundText,
      @NonNull LinearLayout settingsContainer,
      @NonNull TextView languageText) {
    this.rootLayout = rootLayout;
    this.languageLeft = languageLeft;
    this.languageRight = languageRight;
    this.languageLayout = languageLayout;
    this.playSoundLayout = playSoundLayout;
    this.resetPasswordLayout = resetPasswordLayout;
    this.serverAddressLayout = serverAddressLayout;
    this.playSoundLeft = playSoundLeft;
    this.playSoundRight = playSoundRight;
    this.playSoundText = playSoundText;
    this.settingsContainer = settingsContainer;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent the inflater has nothing to generate layout params from, so the layout
   * attributes on the XML root do not produce layout params.
   */
  @NonNull
  public static SettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens on the next lines and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.setting_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that rootView lacks.
   */
  @NonNull
  public static SettingOtherBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so when a break fires it identifies exactly the view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in field order: the language images, then the four row layouts, the play sound
      // images and text, the container, and finally the language text. That order decides which id
      // is reported when several are missing.
      id = R.id.language_left;
      ImageView languageLeft = ViewBindings.findChildViewById(rootView, id);
      if (languageLeft == null) {
        break missingId;
      }

      id = R.id.language_right;
      ImageView languageRight = ViewBindings.findChildViewById(rootView, id);
      if (languageRight == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.ll_play_sound;
      LinearLayout playSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (playSoundLayout == null) {
        break missingId;
      }

      id = R.id.ll_reset_password;
      LinearLayout resetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordLayout == null) {
        break missingId;
      }

      id = R.id.ll_srv_addr_set;
      LinearLayout serverAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverAddressLayout == null) {
        break missingId;
      }

      id = R.id.play_sound_left;
      ImageView playSoundLeft = ViewBindings.findChildViewById(rootView, id);
      if (playSoundLeft == null) {
        break missingId;
      }

      id = R.id.play_sound_right;
      ImageView playSoundRight = ViewBindings.findChildViewById(rootView, id);
      if (playSoundRight == null) {
        break missingId;
      }

      id = R.id.play_sound_tv;
      TextView playSoundText = ViewBindings.findChildViewById(rootView, id);
      if (playSoundText == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a root of another type
      // throws ClassCastException even after every child was found.
      return new SettingOtherBinding((LinearLayout) rootView, languageLeft, languageRight, languageLayout, playSoundLayout, resetPasswordLayout, serverAddressLayout, playSoundLeft, playSoundRight, playSoundText, settingsContainer, languageText);
    }
    // getResourceName turns the numeric id into its package:type/name entry for the message, so a
    // missing ll_srv_addr_set row yields an error naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
