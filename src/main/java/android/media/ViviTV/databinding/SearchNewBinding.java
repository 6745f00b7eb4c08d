/*
 * Gives typed access to the views of the search_new layout so callers need no per-view lookups.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up every
 * required id in a fixed order and builds the instance in one constructor call; callers that
 * already hold an inflated tree can call bind directly. The first required id that cannot be found
 * stops the lookups and raises a NullPointerException naming that id, so an instance returned by
 * bind has every field non-null.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and assigned once in the constructor.
 */
public final class SearchNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it receives to LinearLayout
   * after all lookups succeed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flKeyboardWrapper;

  /**
   * Binding for an included layout rather than a single view: bind finds the include's root by id
   * and wraps it with PlayerBufProBinding.bind, so the views inside it are reached through this
   * object.
   */
  @NonNull
  public final PlayerBufProBinding layoutLoadingIndicator;

  @NonNull
  public final ListView lvHotWordLayoutSearchNew;

  @NonNull
  public final RelativeLayout rlHotWordWrapperLayoutSearchNew;

  @NonNull
  public final TextView searchAll;

  @NonNull
  public final TextView searchArt;

  @NonNull
  public final Button searchBtnReport;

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

  public SearchNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flKeyboardWrapper, @NonNull PlayerBufProBinding layoutLoadingIndicator,
      @NonNull ListView lvHotWordLayoutSearchNew,
      @NonNull RelativeLayout rlHotWordWrapperLayoutSearchNew, @NonNull TextView searchAll,
      @NonNull TextView searchArt, @NonNull Button searchBtnReport, @NonNull TextView searchCartoon,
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
    this.searchAll = searchAll;
    this.searchArt = searchArt;
    this.searchBtnReport = searchBtnReport;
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
   * The narrowed return type lets callers use the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static SearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given: the parent only supplies
    // layout params, and attaching is done by hand below so that bind receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.search_new, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already inflated search_new tree into a binding; rootView must be that layout's
   * LinearLayout root, and each required child is searched for below it.
   */
  @NonNull
  public static SearchNewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the exception can name the missing view.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and falls through
    // to the throw, with id still holding the lookup that failed. Example: if fl_keyboard_wrapper
    // through search_all are found but search_art is absent, id equals R.id.search_art at the
    // break, and the message ends with a name of the form package:id/search_art.
    missingId: {
      id = R.id.fl_keyboard_wrapper;
      FrameLayout flKeyboardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboardWrapper == null) {
        break missingId;
      }

      // The include is checked for presence before it is bound, so a missing include is reported
      // under its own id here.
      id = R.id.layout_loading_indicator;
      View layoutLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingIndicator == null) {
        break missingId;
      }
      // Views nested inside the include are resolved by PlayerBufProBinding.bind, not by the
      // checks in this method.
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

      // The order of lookups decides which id is reported when several are missing; only the first
      // absent one in this sequence appears in the message.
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

      id = R.id.search_btn_report;
      Button searchBtnReport = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnReport == null) {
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

      // Reached only when all twenty-one lookups succeeded. The arguments must follow the
      // constructor's parameter order; many share the type TextView, so swapping two would still
      // compile and bind the wrong views.
      return new SearchNewBinding((LinearLayout) rootView, flKeyboardWrapper,
          binding_layoutLoadingIndicator, lvHotWordLayoutSearchNew, rlHotWordWrapperLayoutSearchNew,
          searchAll, searchArt, searchBtnReport, searchCartoon, searchDoc, searchEmptyText,
          searchFilm, searchHengXian, searchHot, searchKeybordHint, searchKeybordInput,
          searchResult, searchRightLayout, searchTopTables, searchTv, tvNoHotWordLayoutSearchNew,
          txtSearchShuXian);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; the
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
