/*
 * Gives typed access to the views of the search_new_v2 layout, whose root is a RelativeLayout. The
 * inflate overloads inflate that layout and pass its root to bind, which resolves each required
 * child id in a fixed sequence and then calls the constructor once with all of them. If any id is
 * not found, bind stops at that point and throws a NullPointerException carrying the missing id's
 * resource name, so a binding returned by bind never holds a null view.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that only knows the interface can still obtain the root through
 * getRoot; all references are final and set once.
 */
public final class SearchNewV2Binding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts its argument to RelativeLayout only after every child was
   * found, so a root of another type fails with a ClassCastException at that point.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flKeyboardWrapper;

  /**
   * Holds a nested binding for the included loading layout, built by PlayerBufProBinding.bind from
   * the include's root, instead of a plain view.
   */
  @NonNull
  public final PlayerBufProBinding layoutLoadingIndicator;

  @NonNull
  public final ListView lvHotWordLayoutSearchNew;

  @NonNull
  public final RelativeLayout rlHotWordWrapperLayoutSearchNew;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView searchAll;

  @NonNull
  public final TextView searchArt;

  @NonNull
  public final TextView searchCartoon;

  @NonNull
  public final TextView searchDoc;

  @NonNull
  public final TextView searchEmptyText;

  @NonNull
  public final TextView searchFilm;

  @NonNull
  public final ImageView searchHengXian;

  @NonNull
  public final TextView searchHot;

  @NonNull
  public final TextView searchKeybordHint;

  @NonNull
  public final EditText searchKeybordInput;

  @NonNull
  public final GridView searchResult;

  @NonNull
  public final LinearLayout searchRightLayout;

  @NonNull
  public final LinearLayout searchTopTables;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView tvNoHotWordLayoutSearchNew;

  @NonNull
  public final ImageView txtSearchShuXian;

  public SearchNewV2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flKeyboardWrapper, @NonNull PlayerBufProBinding layoutLoadingIndicator,
      @NonNull ListView lvHotWordLayoutSearchNew,
      @NonNull RelativeLayout rlHotWordWrapperLayoutSearchNew, @NonNull RelativeLayout rlLeft,
      @NonNull TextView searchAll, @NonNull TextView searchArt, @NonNull TextView searchCartoon,
      @NonNull TextView searchDoc, @NonNull TextView searchEmptyText, @NonNull TextView searchFilm,
      @NonNull ImageView searchHengXian, @NonNull TextView searchHot,
      @NonNull TextView searchKeybordHint, @NonNull EditText searchKeybordInput,
      @NonNull GridView searchResult, @NonNull LinearLayout searchRightLayout,
      @NonNull LinearLayout searchTopTables, @NonNull TextView searchTv,
      @NonNull TextView tvNoHotWordLayoutSearchNew, @NonNull ImageView txtSearchShuXian) {
    this.rootView = rootView;
    this.flKeyboardWrapper = flKeyboardWrapper;
    this.layoutLoadingIndicator = layoutLoadingIndicator;
    this.lvHotWordLayoutSearchNew = lvHotWordLayoutSearchNew;
    this.rlHotWordWrapperLayoutSearchNew = rlHotWordWrapperLayoutSearchNew;
    this.rlLeft = rlLeft;
    this.searchAll = searchAll;
    this.searchArt = searchArt;
    this.searchCartoon = searchCartoon;
    this.searchDoc = searchDoc;
    this.searchEmptyText = searchEmptyText;
    this.searchFilm = searchFilm;
    this.searchHengXian = searchHengXian;
    this.searchHot = searchHot;
    this.searchKeybordHint = searchKeybordHint;
    this.searchKeybordInput = searchKeybordInput;
    this.searchResult = searchResult;
    this.searchRightLayout = searchRightLayout;
    this.searchTopTables = searchTopTables;
    this.searchTv = searchTv;
    this.tvNoHotWordLayoutSearchNew = tvNoHotWordLayoutSearchNew;
    this.txtSearchShuXian = txtSearchShuXian;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params by delegating with null and false.
   */
  @NonNull
  public static SearchNewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the returned root is the layout's
    // own view; a given parent only shapes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.search_new_v2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view that must be the root of an inflated search_new_v2 tree; each
   * child is looked up below that root by id.
   */
  @NonNull
  public static SearchNewV2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the exception can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, where id still
    // names the lookup that failed. Example: with fl_keyboard_wrapper through
    // rl_hot_word_wrapper_layout_search_new present but rl_left absent, id is R.id.rl_left at the
    // break, and the exception text ends with a name of the form package:id/rl_left.
    missingId: {
      id = R.id.fl_keyboard_wrapper;
      FrameLayout flKeyboardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboardWrapper == null) {
        break missingId;
      }

      // The include's root is found and null-checked first, so its absence is reported with its
      // own id before any nested binding is attempted.
      id = R.id.layout_loading_indicator;
      View layoutLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingIndicator == null) {
        break missingId;
      }
      // Nested views of the include are resolved inside PlayerBufProBinding.bind, not by this
      // method's checks.
      PlayerBufProBinding binding_layoutLoadingIndicator = PlayerBufProBinding.bind(layoutLoadingIndicator);

      id = R.id.lv_hot_word_layout_search_new;
      ListView lvHotWordLayoutSearchNew = ViewBindings.findChildViewById(rootView, id);
      if (lvHotWordLayoutSearchNew == null) {
        break missingId;
      }

      id = R.id.rl_hot_word_wrapper_layout_search_new;
      RelativeLayout rlHotWordWrapperLayoutSearchNew = ViewBindings.findChildViewById(rootView, id);
      if (rlHotWordWrapperLayoutSearchNew == null) {
        break missingId;
      }

      // When several views are missing, the sequence of lookups decides which one is reported:
      // only the first absent id reaches the message.
      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.search_all;
      TextView searchAll = ViewBindings.findChildViewById(rootView, id);
      if (searchAll == null) {
        break missingId;
      }

      id = R.id.search_art;
      TextView searchArt = ViewBindings.findChildViewById(rootView, id);
      if (searchArt == null) {
        break missingId;
      }

      id = R.id.search_cartoon;
      TextView searchCartoon = ViewBindings.findChildViewById(rootView, id);
      if (searchCartoon == null) {
        break missingId;
      }

      id = R.id.search_doc;
      TextView searchDoc = ViewBindings.findChildViewById(rootView, id);
      if (searchDoc == null) {
        break missingId;
      }

      id = R.id.search_empty_text;
      TextView searchEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyText == null) {
        break missingId;
      }

      id = R.id.search_film;
      TextView searchFilm = ViewBindings.findChildViewById(rootView, id);
      if (searchFilm == null) {
        break missingId;
      }

      id = R.id.searchHengXian;
      ImageView searchHengXian = ViewBindings.findChildViewById(rootView, id);
      if (searchHengXian == null) {
        break missingId;
      }

      id = R.id.search_hot;
      TextView searchHot = ViewBindings.findChildViewById(rootView, id);
      if (searchHot == null) {
        break missingId;
      }

      id = R.id.search_keybord_hint;
      TextView searchKeybordHint = ViewBindings.findChildViewById(rootView, id);
      if (searchKeybordHint == null) {
        break missingId;
      }

      id = R.id.search_keybord_input;
      EditText searchKeybordInput = ViewBindings.findChildViewById(rootView, id);
      if (searchKeybordInput == null) {
        break missingId;
      }

      id = R.id.search_result;
      GridView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.searchRightLayout;
      LinearLayout searchRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRightLayout == null) {
        break missingId;
      }

      id = R.id.search_top_tables;
      LinearLayout searchTopTables = ViewBindings.findChildViewById(rootView, id);
      if (searchTopTables == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.tv_no_hot_word_layout_search_new;
      TextView tvNoHotWordLayoutSearchNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHotWordLayoutSearchNew == null) {
        break missingId;
      }

      id = R.id.txtSearchShuXian;
      ImageView txtSearchShuXian = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchShuXian == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; arguments follow the constructor's
      // parameter order exactly, and since many are TextViews, a misordering would compile yet
      // wire the wrong views.
      return new SearchNewV2Binding((RelativeLayout) rootView, flKeyboardWrapper,
          binding_layoutLoadingIndicator, lvHotWordLayoutSearchNew, rlHotWordWrapperLayoutSearchNew,
          rlLeft, searchAll, searchArt, searchCartoon, searchDoc, searchEmptyText, searchFilm,
          searchHengXian, searchHot, searchKeybordHint, searchKeybordInput, searchResult,
          searchRightLayout, searchTopTables, searchTv, tvNoHotWordLayoutSearchNew,
          txtSearchShuXian);
    }
    // Converts the failing numeric id into its resource name for a readable message; the thrown
    // type is NullPointerException although nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
