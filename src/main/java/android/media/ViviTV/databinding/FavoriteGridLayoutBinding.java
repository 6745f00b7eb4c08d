/*
 * Binds favorite_grid_layout: a grid of favorites, an empty-state image and text, a type label,
 * and a selection bar with select-all, delete, exit and multi-select controls. bind requires nine
 * views, checks them in the order the fields are declared, and throws on the first missing one.
 * The two count texts are looked up without a check and may be null. The root is kept as a plain
 * View, so no cast limits the root's type.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavoriteGridLayoutBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind accepts any root without casting it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final Button chooseAllButton;

  /**
   * The delete, exit and multi-select controls are held as plain View, so this binding does not
   * fix their concrete widget type.
   */
  @NonNull
  public final View chooseDeleteView;

  @NonNull
  public final View chooseExitView;

  @NonNull
  public final View chooseMultView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Null when the inflated layout has no tv_count view; callers must check before use.
   */
  @Nullable
  public final TextView countText;

  /**
   * Null when the inflated layout has no tv_count_number_prifix view.
   */
  @Nullable
  public final TextView countNumberPrefixText;

  public FavoriteGridLayoutBinding(@NonNull View rootView, @NonNull LinearLayout chooseLayout,
      @NonNull Button chooseAllButton, @NonNull View chooseDeleteView,
      @NonNull View chooseExitView, @NonNull View chooseMultView, @NonNull TextView emptyText,
      @NonNull GridView gridView, @NonNull TextView typeText, @NonNull ImageView emptyImage,
      @Nullable TextView countText, @Nullable TextView countNumberPrefixText) {
    this.rootView = rootView;
    this.chooseLayout = chooseLayout;
    this.chooseAllButton = chooseAllButton;
    this.chooseDeleteView = chooseDeleteView;
    this.chooseExitView = chooseExitView;
    this.chooseMultView = chooseMultView;
    this.emptyText = emptyText;
    this.gridView = gridView;
    this.typeText = typeText;
    this.emptyImage = emptyImage;
    this.countText = countText;
    this.countNumberPrefixText = countNumberPrefixText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the inflated root is returned. The parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteGridLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if fav_choose is present but fav_choose_all is absent, the block breaks with id
    // still set to fav_choose_all, and the error names that resource.
    missingId: {
      id = R.id.fav_choose;
      LinearLayout chooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.fav_choose_all;
      Button chooseAllButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseAllButton == null) {
        break missingId;
      }

      id = R.id.fav_choose_del;
      View chooseDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeleteView == null) {
        break missingId;
      }

      id = R.id.fav_choose_exit;
      View chooseExitView = ViewBindings.findChildViewById(rootView, id);
      if (chooseExitView == null) {
        break missingId;
      }

      id = R.id.fav_choose_mult;
      View chooseMultView = ViewBindings.findChildViewById(rootView, id);
      if (chooseMultView == null) {
        break missingId;
      }

      id = R.id.fav_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.favorite_grid;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.favorite_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.iv_video_list_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // Optional views: present only in some layout variants
      id = R.id.tv_count;
      // There is no null check here: a missing view leaves the field null instead of taking the
      // error path.
      TextView countText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_count_number_prifix;
      TextView countNumberPrefixText = ViewBindings.findChildViewById(rootView, id);

      // After the optional lookups id holds tv_count_number_prifix, but that value is unused
      // because this return skips the error path.
      return new FavoriteGridLayoutBinding(rootView, chooseLayout, chooseAllButton, chooseDeleteView,
          chooseExitView, chooseMultView, emptyText, gridView, typeText, emptyImage, countText,
          countNumberPrefixText);
    }
    // Reached only through a break, so id is the required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
