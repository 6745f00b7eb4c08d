/*
 * Gives typed access to the views of the set_about layout: each required child is found once and
 * kept in a public final field, so screen code reads the views directly instead of searching by
 * id. The two inflate methods create the view tree and hand its root to bind, and bind can also be
 * called on a tree inflated elsewhere, so every instance is built through bind. bind looks up each
 * required id under the root and throws before constructing anything if one is absent, so every
 * view field of a binding returned from bind refers to a view that was found.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

public final class SetAboutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given root to LinearLayout, so a set_about layout whose top
   * element is another class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCheckUpdate;

  @NonNull
  public final RoundedImageViewFixWHR ivDownloadQrCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llDownloadQrWrapper;

  @NonNull
  public final RelativeLayout rlRightWrapper;

  @NonNull
  public final LinearLayout setAboutLayout2;

  @NonNull
  public final LinearLayout setAboutLayout3;

  @NonNull
  public final LinearLayout setAboutLayout5;

  @NonNull
  public final LinearLayout setAboutLayout6;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvTechSupport;

  @NonNull
  public final TextView tvTipsQrCode;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ImageView userSetMainBack;

  @NonNull
  public final TextView userSetMainBackTv;

  /**
   * Only stores what it is given and checks nothing, so the found-view guarantee holds only for
   * objects made by bind.
   */
  public SetAboutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckUpdate,
      @NonNull RoundedImageViewFixWHR ivDownloadQrCode, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llDownloadQrWrapper, @NonNull RelativeLayout rlRightWrapper,
      @NonNull LinearLayout setAboutLayout2, @NonNull LinearLayout setAboutLayout3,
      @NonNull LinearLayout setAboutLayout5, @NonNull LinearLayout setAboutLayout6,
      @NonNull TextView tvAboutUs, @NonNull TextView tvAppName, @NonNull TextView tvTechSupport,
      @NonNull TextView tvTipsQrCode, @NonNull TextView tvVersion, @NonNull ImageView userSetMainBack,
      @NonNull TextView userSetMainBackTv) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.ivDownloadQrCode = ivDownloadQrCode;
    this.ivLogo = ivLogo;
    this.llDownloadQrWrapper = llDownloadQrWrapper;
    this.rlRightWrapper = rlRightWrapper;
    this.setAboutLayout2 = setAboutLayout2;
    this.setAboutLayout3 = setAboutLayout3;
    this.setAboutLayout5 = setAboutLayout5;
    this.setAboutLayout6 = setAboutLayout6;
    this.tvAboutUs = tvAboutUs;
    this.tvAppName = tvAppName;
    this.tvTechSupport = tvTechSupport;
    this.tvTipsQrCode = tvTipsQrCode;
    this.tvVersion = tvVersion;
    this.userSetMainBack = userSetMainBack;
    this.userSetMainBackTv = userSetMainBackTv;
  }

  /**
   * Same object as getRoot, but typed as LinearLayout so callers can use its layout methods
   * without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached
   * for the caller to place.
   */
  @NonNull
  public static SetAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted: with false, LayoutInflater returns
    // the layout's own root rather than the parent, which is what bind must receive, while a
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.set_about, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, since parent is
    // used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetAboutBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in the listed order and stop at the first null, so if btn_check_update and
    // iv_logo were both absent the error would name only btn_check_update.
    missingId: {
      id = R.id.btn_check_update;
      Button btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.iv_download_qr_code;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than reaching the null check.
      RoundedImageViewFixWHR ivDownloadQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadQrCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_download_qr_wrapper;
      LinearLayout llDownloadQrWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadQrWrapper == null) {
        break missingId;
      }

      id = R.id.rl_right_wrapper;
      RelativeLayout rlRightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlRightWrapper == null) {
        break missingId;
      }

      id = R.id.set_about_layout2;
      LinearLayout setAboutLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (setAboutLayout2 == null) {
        break missingId;
      }

      id = R.id.set_about_layout3;
      LinearLayout setAboutLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (setAboutLayout3 == null) {
        break missingId;
      }

      id = R.id.set_about_layout5;
      LinearLayout setAboutLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (setAboutLayout5 == null) {
        break missingId;
      }

      id = R.id.set_about_layout6;
      LinearLayout setAboutLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (setAboutLayout6 == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_tech_support;
      TextView tvTechSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvTechSupport == null) {
        break missingId;
      }

      id = R.id.tv_tips_qr_code;
      TextView tvTipsQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsQrCode == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.user_set_main_back;
      ImageView userSetMainBack = ViewBindings.findChildViewById(rootView, id);
      if (userSetMainBack == null) {
        break missingId;
      }

      id = R.id.user_set_main_back_tv;
      TextView userSetMainBackTv = ViewBindings.findChildViewById(rootView, id);
      if (userSetMainBackTv == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views; the root itself is not looked up,
      // only cast.
      return new SetAboutBinding((LinearLayout) rootView, btnCheckUpdate, ivDownloadQrCode, ivLogo,
          llDownloadQrWrapper, rlRightWrapper, setAboutLayout2, setAboutLayout3, setAboutLayout5,
          setAboutLayout6, tvAboutUs, tvAppName, tvTechSupport, tvTipsQrCode, tvVersion,
          userSetMainBack, userSetMainBackTv);
    }
    // id still holds the value from the lookup that failed; getResourceName turns it into the
    // package:id/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never get a partly bound object that they would have to check
    // field by field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
