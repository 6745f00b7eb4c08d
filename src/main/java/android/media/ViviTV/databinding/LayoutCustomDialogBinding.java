/*
 * Holds typed references to the views of the custom dialog layout: a RelativeLayout root, a title
 * area with an image and a text, a content area with a text and an input field, and a row of three
 * buttons. Callers get an instance from inflate, which builds the view tree and hands it to bind,
 * or call bind directly on a tree already built from the same layout. bind looks up each child by
 * id under the root and either returns a binding with every field set or throws an exception
 * naming the first id it could not find. Every field is final and is set once, in the constructor.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCustomDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout rlButtons;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given. Only bind checks that each view was found, so code that
   * calls this constructor directly must do that check itself.
   */
  public LayoutCustomDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMore,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull EditText edtInput,
      @NonNull ImageView ivTitle, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout llContent, @NonNull LinearLayout rlButtons,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.edtInput = edtInput;
    this.ivTitle = ivTitle;
    this.rootLayout = rootLayout;
    this.llContent = llContent;
    this.rlButtons = rlButtons;
    this.rlTitle = rlTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout parameters from,
    // and the new tree is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it. attachToRoot is false
    // so that inflate returns the layout root rather than the parent, which is the view bind
    // needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order. If both btn_no and tv_title are absent, the block is left at
    // btn_no, so id still holds that value and btn_no is the name reported.
    missingId: {
      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_buttons;
      LinearLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCustomDialogBinding((RelativeLayout) rootView, btnMore, btnNo, btnYes,
          edtInput, ivTitle, rootLayout, llContent, rlButtons, rlTitle, tvContent, tvTitle);
    }
    // Reached only through a break. id then holds the resource id of the lookup that failed, and
    // it is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
