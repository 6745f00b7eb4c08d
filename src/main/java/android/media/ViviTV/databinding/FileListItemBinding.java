/*
 * Binds one file_list_item row, a RelativeLayout with a type icon, a name and a modification time,
 * to typed fields. bind checks the icon, then the time, then the name, and throws naming the first
 * view that is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FileListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView modifyTimeText;

  @NonNull
  public final TextView nameText;

  public FileListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView modifyTimeText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.icon = icon;
    this.modifyTimeText = modifyTimeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the row itself. With attachToParent true
    // the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon field is filled from the iv_type id; a missing view here makes the error name
      // iv_type.
      id = R.id.iv_type;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_modify_time;
      TextView modifyTimeText = ViewBindings.findChildViewById(rootView, id);
      if (modifyTimeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FileListItemBinding((RelativeLayout) rootView, icon, modifyTimeText, nameText);
    }
    // Resolves the failing id to its resource name; for example, a row without a name text reports
    // tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
