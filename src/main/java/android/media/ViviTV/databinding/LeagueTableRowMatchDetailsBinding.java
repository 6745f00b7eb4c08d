/*
 * Binds the views of a league table row used for match details, inflated from
 * R.layout.league_table_row_match_details. It looks up the same thirteen child ids in the same
 * order as LeagueTableRowBinding, so both layouts must define every one of those ids. inflate
 * creates the tree and forwards its root to bind, or bind can be called directly on an existing
 * tree. bind stops at the first id it cannot find and throws an exception naming it; otherwise it
 * returns a holder whose final fields stay tied to that tree.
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

public final class LeagueTableRowMatchDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. The root field below holds the very same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView differenceText;

  @NonNull
  public final TextView equalCountText;

  @NonNull
  public final TextView failCountText;

  @NonNull
  public final TextView goalGainCountText;

  @NonNull
  public final TextView goalLoseCountText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView playedCountText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView positionText;

  /**
   * Filled from the same cast as rootView, so both names refer to one view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView victoryCountText;

  /**
   * Parameter order mirrors the lookup order in bind rather than the field order. It assigns
   * without checks, so a direct caller is responsible for passing real views.
   */
  public LeagueTableRowMatchDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView logoImage, @NonNull LinearLayout leftLayout,
      @NonNull RelativeLayout root, @NonNull TextView differenceText,
      @NonNull TextView equalCountText, @NonNull TextView failCountText,
      @NonNull TextView goalGainCountText, @NonNull TextView headerText,
      @NonNull TextView goalLoseCountText, @NonNull TextView nameText,
      @NonNull TextView playedCountText, @NonNull TextView pointsText,
      @NonNull TextView positionText, @NonNull TextView victoryCountText) {
    this.rootView = rootView;
    this.differenceText = differenceText;
    this.equalCountText = equalCountText;
    this.failCountText = failCountText;
    this.goalGainCountText = goalGainCountText;
    this.goalLoseCountText = goalLoseCountText;
    this.headerText = headerText;
    this.logoImage = logoImage;
    this.leftLayout = leftLayout;
    this.nameText = nameText;
    this.playedCountText = playedCountText;
    this.pointsText = pointsText;
    this.positionText = positionText;
    this.root = root;
    this.victoryCountText = victoryCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueTableRowMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not turned into LayoutParams, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueTableRowMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the LayoutParams type. Keeping attachToRoot false makes the
    // inflater return this layout's root instead of the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.league_table_row_match_details, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueTableRowMatchDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each step writes id before searching, so after a break id still identifies the view that was
    // missing, and later ids are never checked.
    missingId: {
      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // Cast before the remaining lookups: a non-RelativeLayout root fails here with
      // ClassCastException, before any missing text view can be reported.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_difference;
      TextView differenceText = ViewBindings.findChildViewById(rootView, id);
      if (differenceText == null) {
        break missingId;
      }

      id = R.id.tv_equal_count;
      TextView equalCountText = ViewBindings.findChildViewById(rootView, id);
      if (equalCountText == null) {
        break missingId;
      }

      id = R.id.tv_fail_count;
      TextView failCountText = ViewBindings.findChildViewById(rootView, id);
      if (failCountText == null) {
        break missingId;
      }

      id = R.id.tv_gain_goal_count;
      TextView goalGainCountText = ViewBindings.findChildViewById(rootView, id);
      if (goalGainCountText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_lose_goal_count;
      TextView goalLoseCountText = ViewBindings.findChildViewById(rootView, id);
      if (goalLoseCountText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_played_count;
      TextView playedCountText = ViewBindings.findChildViewById(rootView, id);
      if (playedCountText == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.tv_victory_count;
      TextView victoryCountText = ViewBindings.findChildViewById(rootView, id);
      if (victoryCountText == null) {
        break missingId;
      }

      // Only reached once every lookup succeeded. The root cast is repeated here on the same
      // object stored in root.
      return new LeagueTableRowMatchDetailsBinding((RelativeLayout) rootView, logoImage,
          leftLayout, root, differenceText, equalCountText, failCountText, goalGainCountText,
          headerText, goalLoseCountText, nameText, playedCountText, pointsText, positionText,
          victoryCountText);
    }
    // The missing id becomes its package:type/entry resource name in the message; for example, a
    // missing position cell shows its tv_position entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
