/*
 * Binds the activity_language_select layout, whose root is a RelativeLayout holding a language
 * list and a text view. The inflate overloads create the view tree and pass it to bind. bind
 * resolves lv_language, then tv_language, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView lvLanguage;

  @NonNull
  public final TextView tvLanguage;

  public ActivityLanguageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvLanguage, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.lvLanguage = lvLanguage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the inflated root's layout params. It must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the shared id variable names whichever view
      // broke out of the block.
      id = R.id.lv_language;
      ListView lvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root cast happens only here, after both children were found. A root that is not a
      // RelativeLayout throws ClassCastException.
      return new ActivityLanguageSelectBinding((RelativeLayout) rootView, lvLanguage, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
