/*
 * Binds the setting_play layout: a RelativeLayout root holding rows named auto boot, auto live,
 * auto srt, decode type, define, jump, lr, renew, scalor, sharp and ud. Nine of those rows have a
 * left and a right ImageView; auto boot and renew have only their LinearLayout and TextView. Both
 * inflate overloads end in bind, so every path to a binding goes through the same checks. bind
 * resolves all forty-one children in one pass and builds the binding only if every lookup
 * succeeds, otherwise it throws naming the first missing id, so fields are never null.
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

/**
 * Binding for the setting_play layout: the playback settings page, one row per option with its value between a left and a right arrow.
 */
public final class SettingPlayBinding implements ViewBinding {
  /**
   * The view this binding was built from; the cast in bind fixes its type as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Image pairs are declared first, one pair per row that has them, named iv...Left and
   * iv...Right; the row's text is the tv field with the same row name.
   */
  @NonNull
  public final ImageView ivAutoSrtLeft;

  @NonNull
  public final ImageView ivAutoSrtRight;

  @NonNull
  public final ImageView ivAutoliveLeft;

  @NonNull
  public final ImageView ivAutoliveRight;

  @NonNull
  public final ImageView ivDecodeTypeLeft;

  @NonNull
  public final ImageView ivDecodeTypeRight;

  @NonNull
  public final ImageView ivDefineLeft;

  @NonNull
  public final ImageView ivDefineRight;

  @NonNull
  public final ImageView ivJumpLeft;

  @NonNull
  public final ImageView ivJumpRight;

  @NonNull
  public final ImageView ivLrLeft;

  @NonNull
  public final ImageView ivLrRight;

  @NonNull
  public final ImageView ivScalorLeft;

  @NonNull
  public final ImageView ivScalorRight;

  @NonNull
  public final ImageView ivSharpLeft;

  @NonNull
  public final ImageView ivSharpRight;

  @NonNull
  public final ImageView ivUdLeft;

  @NonNull
  public final ImageView ivUdRight;

  /**
   * Row containers, one per option, including the two rows without images, auto boot and renew.
   */
  @NonNull
  public final LinearLayout llAutoBoot;

  @NonNull
  public final LinearLayout llAutoLive;

  @NonNull
  public final LinearLayout llAutoSrt;

  @NonNull
  public final LinearLayout llDecodeType;

  @NonNull
  public final LinearLayout llDefine;

  @NonNull
  public final LinearLayout llJump;

  @NonNull
  public final LinearLayout llLr;

  @NonNull
  public final LinearLayout llRenew;

  @NonNull
  public final LinearLayout llScalor;

  @NonNull
  public final LinearLayout llSharp;

  @NonNull
  public final LinearLayout llUd;

  /**
   * Parent of the rows, found by id like the others; the lookup searches beneath the root, so this
   * is a different view from rootView.
   */
  @NonNull
  public final LinearLayout settingsContainer;

  /**
   * Text of each row, one per row container, declared in the same order as the containers.
   */
  @NonNull
  public final TextView tvAutoBoot;

  @NonNull
  public final TextView tvAutoLive;

  @NonNull
  public final TextView tvAutoSrt;

  @NonNull
  public final TextView tvDecodeType;

  @NonNull
  public final TextView tvDefine;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvLr;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvScalor;

  @NonNull
  public final TextView tvSharp;

  @NonNull
  public final TextView tvUd;

  /**
   * Forty-two parameters, many of one type, are matched purely by position; the call in bind must
   * list them in exactly this order, because swapping two ImageView or two TextView arguments
   * compiles without error.
   */
  public SettingPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAutoSrtLeft,
      @NonNull ImageView ivAutoSrtRight,
      @NonNull ImageView ivAutoliveLeft,
      @NonNull ImageView ivAutoliveRight,
      @NonNull ImageView ivDecodeTypeLeft,
      @NonNull ImageView ivDecodeTypeRight,
      @NonNull ImageView ivDefineLeft,
      @NonNull ImageView ivDefineRight,
      @NonNull ImageView ivJumpLeft,
      @NonNull ImageView ivJumpRight,
      @NonNull ImageView ivLrLeft,
      @NonNull ImageView ivLrRight,
      @NonNull ImageView ivScalorLeft,
      @NonNull ImageView ivScalorRight,
      @NonNull ImageView ivSharpLeft,
      @NonNull ImageView ivSharpRight,
      @NonNull ImageView ivUdLeft,
      @NonNull ImageView ivUdRight,
      @NonNull LinearLayout llAutoBoot,
      @NonNull LinearLayout llAutoLive,
      @NonNull LinearLayout llAutoSrt,
      @NonNull LinearLayout llDecodeType,
      @NonNull LinearLayout llDefine,
      @NonNull LinearLayout llJump,
      @NonNull LinearLayout llLr,
      @NonNull LinearLayout llRenew,
      @NonNull LinearLayout llScalor,
      @NonNull LinearLayout llSharp,
      @NonNull LinearLayout llUd,
      @NonNull LinearLayout settingsContainer,
      @NonNull TextView tvAutoBoot,
      @NonNull TextView tvAutoLive,
      @NonNull TextView tvAutoSrt,
      @NonNull TextView tvDecodeType,
      @NonNull TextView tvDefine,
      @NonNull TextView tvJump,
      @NonNull TextView tvLr,
      @NonNull TextView tvRenew,
      @NonNull TextView tvScalor,
      @NonNull TextView tvSharp,
      @NonNull TextView tvUd) {
    // Plain assignments; nothing here checks for null, so the NonNull guarantee holds only for
    // instances built by bind.
    this.rootView = rootView;
    this.ivAutoSrtLeft = ivAutoSrtLeft;
    this.ivAutoSrtRight = ivAutoSrtRight;
    this.ivAutoliveLeft = ivAutoliveLeft;
    this.ivAutoliveRight = ivAutoliveRight;
    this.ivDecodeTypeLeft = ivDecodeTypeLeft;
    this.ivDecodeTypeRight = ivDecodeTypeRight;
    this.ivDefineLeft = ivDefineLeft;
    this.ivDefineRight = ivDefineRight;
    this.ivJumpLeft = ivJumpLeft;
    this.ivJumpRight = ivJumpRight;
    this.ivLrLeft = ivLrLeft;
    this.ivLrRight = ivLrRight;
    this.ivScalorLeft = ivScalorLeft;
    this.ivScalorRight = ivScalorRight;
    this.ivSharpLeft = ivSharpLeft;
    this.ivSharpRight = ivSharpRight;
    this.ivUdLeft = ivUdLeft;
    this.ivUdRight = ivUdRight;
    this.llAutoBoot = llAutoBoot;
    this.llAutoLive = llAutoLive;
    this.llAutoSrt = llAutoSrt;
    this.llDecodeType = llDecodeType;
    this.llDefine = llDefine;
    this.llJump = llJump;
    this.llLr = llLr;
    this.llRenew = llRenew;
    this.llScalor = llScalor;
    this.llSharp = llSharp;
    this.llUd = llUd;
    this.settingsContainer = settingsContainer;
    this.tvAutoBoot = tvAutoBoot;
    this.tvAutoLive = tvAutoLive;
    this.tvAutoSrt = tvAutoSrt;
    this.tvDecodeType = tvDecodeType;
    this.tvDefine = tvDefine;
    this.tvJump = tvJump;
    this.tvLr = tvLr;
    this.tvRenew = tvRenew;
    this.tvScalor = tvScalor;
    this.tvSharp = tvSharp;
    this.tvUd = tvUd;
  }

  /**
   * Returns rootView, the view passed to bind, not settingsContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no layout params; add the view with
    // explicit params if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout itself, which bind needs for its
    // cast; the manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that rootView lacks.
   */
  @NonNull
  public static SettingPlayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; on a break it still names the failed view, which the
    // code after the block reports.
    int id;
    missingId: {
      // Image pairs are checked first, in field order, then the row layouts, the container and the
      // texts. If a layout lacks both iv_jump_left and tv_ud, the exception names iv_jump_left.
      id = R.id.iv_auto_srt_left;
      ImageView ivAutoSrtLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoSrtLeft == null) {
        break missingId;
      }

      id = R.id.iv_auto_srt_right;
      ImageView ivAutoSrtRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoSrtRight == null) {
        break missingId;
      }

      // These image ids spell autolive without an inner underscore, unlike ll_auto_live and
      // tv_auto_live, so a lookup keyed by the row name must use both spellings.
      id = R.id.iv_autolive_left;
      ImageView ivAutoliveLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoliveLeft == null) {
        break missingId;
      }

      id = R.id.iv_autolive_right;
      ImageView ivAutoliveRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoliveRight == null) {
        break missingId;
      }

      id = R.id.iv_decode_type_left;
      ImageView ivDecodeTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDecodeTypeLeft == null) {
        break missingId;
      }

      id = R.id.iv_decode_type_right;
      ImageView ivDecodeTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDecodeTypeRight == null) {
        break missingId;
      }

      id = R.id.iv_define_left;
      ImageView ivDefineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDefineLeft == null) {
        break missingId;
      }

      id = R.id.iv_define_right;
      ImageView ivDefineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDefineRight == null) {
        break missingId;
      }

      id = R.id.iv_jump_left;
      ImageView ivJumpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpLeft == null) {
        break missingId;
      }

      id = R.id.iv_jump_right;
      ImageView ivJumpRight = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpRight == null) {
        break missingId;
      }

      id = R.id.iv_lr_left;
      ImageView ivLrLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLrLeft == null) {
        break missingId;
      }

      id = R.id.iv_lr_right;
      ImageView ivLrRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLrRight == null) {
        break missingId;
      }

      // The ids keep the spellings scalor, lr and ud that the fields use; renaming one means
      // changing the layout and this lookup together.
      id = R.id.iv_scalor_left;
      ImageView ivScalorLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivScalorLeft == null) {
        break missingId;
      }

      id = R.id.iv_scalor_right;
      ImageView ivScalorRight = ViewBindings.findChildViewById(rootView, id);
      if (ivScalorRight == null) {
        break missingId;
      }

      id = R.id.iv_sharp_left;
      ImageView ivSharpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSharpLeft == null) {
        break missingId;
      }

      id = R.id.iv_sharp_right;
      ImageView ivSharpRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSharpRight == null) {
        break missingId;
      }

      id = R.id.iv_ud_left;
      ImageView ivUdLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivUdLeft == null) {
        break missingId;
      }

      id = R.id.iv_ud_right;
      ImageView ivUdRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUdRight == null) {
        break missingId;
      }

      // Row layouts follow the images; auto boot and renew appear only here and among the texts.
      id = R.id.ll_auto_boot;
      LinearLayout llAutoBoot = ViewBindings.findChildViewById(rootView, id);
      if (llAutoBoot == null) {
        break missingId;
      }

      id = R.id.ll_auto_live;
      LinearLayout llAutoLive = ViewBindings.findChildViewById(rootView, id);
      if (llAutoLive == null) {
        break missingId;
      }

      id = R.id.ll_auto_srt;
      LinearLayout llAutoSrt = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSrt == null) {
        break missingId;
      }

      // Each step stands alone; removing a view from the layout means removing its step, field and
      // constructor parameter together, or bind fails at that step.
      id = R.id.ll_decode_type;
      LinearLayout llDecodeType = ViewBindings.findChildViewById(rootView, id);
      if (llDecodeType == null) {
        break missingId;
      }

      id = R.id.ll_define;
      LinearLayout llDefine = ViewBindings.findChildViewById(rootView, id);
      if (llDefine == null) {
        break missingId;
      }

      id = R.id.ll_jump;
      LinearLayout llJump = ViewBindings.findChildViewById(rootView, id);
      if (llJump == null) {
        break missingId;
      }

      id = R.id.ll_lr;
      LinearLayout llLr = ViewBindings.findChildViewById(rootView, id);
      if (llLr == null) {
        break missingId;
      }

      id = R.id.ll_renew;
      LinearLayout llRenew = ViewBindings.findChildViewById(rootView, id);
      if (llRenew == null) {
        break missingId;
      }

      id = R.id.ll_scalor;
      LinearLayout llScalor = ViewBindings.findChildViewById(rootView, id);
      if (llScalor == null) {
        break missingId;
      }

      id = R.id.ll_sharp;
      LinearLayout llSharp = ViewBindings.findChildViewById(rootView, id);
      if (llSharp == null) {
        break missingId;
      }

      id = R.id.ll_ud;
      LinearLayout llUd = ViewBindings.findChildViewById(rootView, id);
      if (llUd == null) {
        break missingId;
      }

      // The container is checked between the row layouts and the texts, matching its place in the
      // constructor.
      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      // Texts are resolved last, so a layout missing only its texts still runs every image and row
      // lookup before failing.
      id = R.id.tv_auto_boot;
      TextView tvAutoBoot = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoBoot == null) {
        break missingId;
      }

      id = R.id.tv_auto_live;
      TextView tvAutoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLive == null) {
        break missingId;
      }

      id = R.id.tv_auto_srt;
      TextView tvAutoSrt = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSrt == null) {
        break missingId;
      }

      id = R.id.tv_decode_type;
      TextView tvDecodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvDecodeType == null) {
        break missingId;
      }

      id = R.id.tv_define;
      TextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_lr;
      TextView tvLr = ViewBindings.findChildViewById(rootView, id);
      if (tvLr == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_scalor;
      TextView tvScalor = ViewBindings.findChildViewById(rootView, id);
      if (tvScalor == null) {
        break missingId;
      }

      id = R.id.tv_sharp;
      TextView tvSharp = ViewBindings.findChildViewById(rootView, id);
      if (tvSharp == null) {
        break missingId;
      }

      // Last lookup; if tv_ud is the only missing view, every earlier step has run and the message
      // names tv_ud.
      id = R.id.tv_ud;
      TextView tvUd = ViewBindings.findChildViewById(rootView, id);
      if (tvUd == null) {
        break missingId;
      }

      // Reached only after all forty-one lookups succeed; the cast to RelativeLayout throws
      // ClassCastException if the layout's root is another type.
      return new SettingPlayBinding((RelativeLayout) rootView, ivAutoSrtLeft, ivAutoSrtRight, ivAutoliveLeft, ivAutoliveRight, ivDecodeTypeLeft, ivDecodeTypeRight, ivDefineLeft, ivDefineRight, ivJumpLeft, ivJumpRight, ivLrLeft, ivLrRight, ivScalorLeft, ivScalorRight, ivSharpLeft, ivSharpRight, ivUdLeft, ivUdRight, llAutoBoot, llAutoLive, llAutoSrt, llDecodeType, llDefine, llJump, llLr, llRenew, llScalor, llSharp, llUd, settingsContainer, tvAutoBoot, tvAutoLive, tvAutoSrt, tvDecodeType, tvDefine, tvJump, tvLr, tvRenew, tvScalor, tvSharp, tvUd);
    }
    // The break skips the return above, so these lines run only when a view is missing;
    // getResourceName yields the full package:type/name entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
