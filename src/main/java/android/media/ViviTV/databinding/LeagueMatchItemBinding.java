/*
 * Holds typed references to the views of one match row, so callers read fields instead of
 * repeating id lookups. inflate builds the tree from R.layout.league_match_item and passes its
 * root to bind; an existing tree can also go straight to bind. bind looks up eleven child views in
 * a fixed order and builds the holder only when every one is found. The first absent view stops
 * the lookups and raises an exception naming its id. Every field is final and set once, so a
 * binding stays tied to the tree it was built from.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeagueMatchItemBinding implements ViewBinding {
  /**
   * Top view of the row; bind casts whatever view it receives to RelativeLayout, so the layout
   * must have a RelativeLayout at its top.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView menuSubIcon;

  @NonNull
  public final LinearLayout matchInfoLayout;

  @NonNull
  public final TextView matchCompleteText;

  @NonNull
  public final TextView resultPointText;

  @NonNull
  public final ImageView teamAIcon;

  @NonNull
  public final RelativeLayout teamALayout;

  @NonNull
  public final TextView teamANameText;

  @NonNull
  public final ImageView teamBIcon;

  @NonNull
  public final RelativeLayout teamBLayout;

  @NonNull
  public final TextView teamBNameText;

  /**
   * Parameters follow the order in which bind finds the views, not the field order. The
   * constructor only stores them and checks nothing, so any other caller must supply real views
   * itself.
   */
  public LeagueMatchItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuSubIcon,
      @NonNull ImageView teamAIcon, @NonNull ImageView teamBIcon,
      @NonNull LinearLayout matchInfoLayout, @NonNull RelativeLayout teamALayout,
      @NonNull RelativeLayout teamBLayout, @NonNull TextView dateTime,
      @NonNull TextView matchCompleteText, @NonNull TextView teamANameText,
      @NonNull TextView teamBNameText, @NonNull TextView resultPointText) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.menuSubIcon = menuSubIcon;
    this.matchInfoLayout = matchInfoLayout;
    this.matchCompleteText = matchCompleteText;
    this.resultPointText = resultPointText;
    this.teamAIcon = teamAIcon;
    this.teamALayout = teamALayout;
    this.teamANameText = teamANameText;
    this.teamBIcon = teamBIcon;
    this.teamBLayout = teamBLayout;
    this.teamBNameText = teamBNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no LayoutParams type to build from the root's layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams matching the
    // parent without adding the view. With true it would return the parent, not the row root that
    // bind needs.
    View root = inflater.inflate(R.layout.league_match_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueMatchItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each search, so when a break leaves the block, id still holds the view that
    // was not found. Views after that one are never searched.
    missingId: {
      id = R.id.iv_match_main_menu_sub;
      ImageView menuSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuSubIcon == null) {
        break missingId;
      }

      id = R.id.iv_match_main_menu_team_a;
      ImageView teamAIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamAIcon == null) {
        break missingId;
      }

      id = R.id.iv_match_main_menu_team_b;
      ImageView teamBIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamBIcon == null) {
        break missingId;
      }

      id = R.id.ll_match_menu_item_match_info;
      LinearLayout matchInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_match_menu_item_team_a;
      RelativeLayout teamALayout = ViewBindings.findChildViewById(rootView, id);
      if (teamALayout == null) {
        break missingId;
      }

      id = R.id.ll_match_menu_item_team_b;
      RelativeLayout teamBLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamBLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.tv_match_main_menu_complete;
      TextView matchCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (matchCompleteText == null) {
        break missingId;
      }

      id = R.id.tv_match_main_menu_team_a;
      TextView teamANameText = ViewBindings.findChildViewById(rootView, id);
      if (teamANameText == null) {
        break missingId;
      }

      id = R.id.tv_match_main_menu_team_b;
      TextView teamBNameText = ViewBindings.findChildViewById(rootView, id);
      if (teamBNameText == null) {
        break missingId;
      }

      id = R.id.tv_match_result_point;
      TextView resultPointText = ViewBindings.findChildViewById(rootView, id);
      if (resultPointText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, but only after all
      // eleven lookups have passed.
      return new LeagueMatchItemBinding((RelativeLayout) rootView, menuSubIcon, teamAIcon,
          teamBIcon, matchInfoLayout, teamALayout, teamBLayout, dateTime, matchCompleteText,
          teamANameText, teamBNameText, resultPointText);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing date view is reported by its tv_date_time entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
