/*
 * Shows the user's profile screen and routes its rows to favourites, play history, password
 * change, about, purchase list, update check and account switching. Changing the avatar runs in
 * steps. A tap asks AvatarPicker for gallery or camera, and onActivityResult receives the image
 * under request code 1 or 2. cropAvatar then sends it to a 256x256 crop, and the crop result,
 * returned under REQUEST_CROP, is uploaded off the main thread. One BroadcastReceiver is
 * registered twice in inflateView, once globally for the update-dialog action and once locally for
 * the message-count action; onDestroy and onDestroyView each unregister one of these.
 */
package android.media.ViviTV.fragmens;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.AboutUsActivity;
import android.media.ViviTV.activity.FavVideoActivity;
import android.media.ViviTV.activity.ForgetPwdActivity;
import android.media.ViviTV.activity.LoginActivity;
import android.media.ViviTV.activity.PurchaseListActivityPortrait;
import android.media.ViviTV.databinding.FragmentUserInfoBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActiveInfo;
import unnamed.AdImageLoader;
import unnamed.ApiConfig;
import unnamed.AvatarPicker;
import unnamed.CustomToast;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.PermissionHelper;
import unnamed.PrefsStore;
import unnamed.RecordManager;
import unnamed.ReceiverRegistrar;
import unnamed.ResourceTextHelper;
import unnamed.ToastUtil;
import unnamed.UpdateChecker;

/**
 * 个人中心的 Fragment
 */
public class UserInfoFragment extends BaseHomeItemFragment implements View.OnClickListener, AvatarPicker.AvatarPickListener {
  /**
   * View binding created in inflateView; every view access in this class goes through it, so
   * nothing may touch it before inflateView has run.
   */
  public FragmentUserInfoBinding binding;
  public View mRootView;
  
	/**
	 * User copied from MainApp.activeInfo in initViews; null is treated as "not logged in", which
	 * changes the name label and what an avatar tap does.
	 */
	public ActiveInfo activeInfo;
  
  public RecordManager recordManager;

  
	public AvatarPicker avatarPicker;// 修改头像
  
  /**
   * Target file of the last crop request, read back by onActivityResult when the crop returns; it
   * holds the same fixed name each time, so every crop overwrites the previous one.
   */
  public String cropResultPath;
  
  /**
   * One receiver serves both registrations made in inflateView and tells the two broadcasts apart
   * only by their action string.
   */
  public BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if ("cn.tordarel.ott.ACTION_UPDATE_DIALOG_BTN_CLICKED".equals(intent.getAction())) {
        handleUpdateResult(intent);
      } else if ("cn.tordarel.ottclient.action.ACTION_MSG_COUNT_REFRESHED".equals(intent.getAction())) {
        onMsgCountRefreshed(intent);
      }
    }
  };

  @Override
  public void onDestroy() {
    // Undoes the global registration made through ReceiverRegistrar; the local one is undone
    // earlier, in onDestroyView.
    getActivity().unregisterReceiver(this.receiver);
    super.onDestroy();
  }
  
	private void initViews() {
		// The record manager kept here is the one cleared by the clear-history row and by account
		// switching.
		this.recordManager = RecordManager.getInstance(getActivity());    //用户播放记录
    
		this.binding.rlPlayHistory.setOnClickListener(this);
		this.binding.rlCollection.setOnClickListener(this);
    
		this.binding.rlUpdatePwd.setOnClickListener(this);
		this.avatarPicker = new AvatarPicker(getActivity(), this.binding.ivUserImg);    //用户头像
		this.avatarPicker.setListener(this);
		this.binding.rlSwitchAccount.setOnClickListener(this);
		this.binding.rlRecordClear.setOnClickListener(this);
    
		this.binding.rlAboutUs.setOnClickListener(this);
		this.binding.rlUpdateVersion.setOnClickListener(this);
    
		this.binding.ivUserImg.setOnClickListener(this);    //头像
    
		// The unread mark starts hidden and is only shown once a message-count broadcast reports a
		// non-zero count.
		this.binding.tvNoticeMark.setVisibility(View.INVISIBLE);
    
		this.binding.rlRecharge.setOnClickListener(this);
		this.binding.rlOpenVip.setOnClickListener(this);
    
		this.activeInfo = MainApp.activeInfo;
    
		// No user: the label invites login, and the avatar keeps whatever the layout gives it.
		if (this.activeInfo == null) {
			this.binding.tvUserPhone.setText(R.string.login_register_now);
		} else {
      
			// The nickname is preferred, and the user name is the fallback when the nickname is
			// null or empty.
			this.binding.tvUserPhone.setText(TextUtils.isEmpty(this.activeInfo.getNickName()) ? this.activeInfo
          .getUserName() : this.activeInfo.getNickName());
      
			( 
          TextUtils.isEmpty(this.activeInfo.getAvatarUrl()) ?
              Picasso.with(getActivity()).load(
                  R.drawable.bg_user_head) :
              Picasso.with(getActivity()).load(
                  this.activeInfo.getAvatarUrl()))
          .into(this.binding.ivUserImg);
		}
	}

	@Override
	public boolean onCameraRequest(Intent arg0) {
		// Request code 2 marks the camera result in onActivityResult, which then reads the photo
		// from avatarPicker's photo file rather than from the returned intent.
		startActivityForResult(arg0, 2);
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onGalleryRequest(Intent intent) {
		// Request code 1 marks the gallery result in onActivityResult, which resolves the returned
		// content Uri to a file path.
		startActivityForResult(intent, 1);
		return true;
	}

	/**
	 * Reacts to a button click in the update dialog: only a button named "update" finishes the
	 * host activity, using the exit animation; any other button, or an intent without extras, is
	 * ignored.
	 */
	public final void handleUpdateResult(Intent data) {
		if (data == null || data.getExtras() == null)
			return;
		Bundle b = data.getExtras();

		if (b == null) {
			return;
		}
		String btnName = b.getString("btnName");

		if (!"update".equals(btnName)) {
			return;
		}

		getActivity().finish();
		getActivity().overridePendingTransition(0, R.anim.activity_exit);
	}

  @Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the LocalBroadcastManager registration from inflateView, so message-count
		// broadcasts stop once the view is gone.
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(
        getActivity());
		lbm.unregisterReceiver(receiver);
	}

	/**
	 * A logged-out user is sent to login instead of being offered an avatar change.
	 */
	public final void onAvatarClicked() {
		if (this.activeInfo == null) {
			Intent i = new Intent();
			i.setClass(getActivity(), LoginActivity.class);
			startActivity(i);
		} else {
			avatarPicker.show();
		}
	}

	public final void cropAvatar(String path) {
		if (path == null) {
			return;
		}
		// Crops go to the app's own external pictures directory, e.g.
		// "<dir>/edit_data_head_icon_crop_result.jpg".
		File photoDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		String photoDirStr = photoDir.getAbsolutePath();
		this.cropResultPath = String.format(Locale.CHINA,
        "%s%sedit_data_head_icon_crop_result.jpg", photoDirStr, File.separator);

		// Asks for a 256x256 crop; if no crop intent can be built, the flow stops silently and
		// nothing is uploaded.
		Intent intent = AdImageLoader.buildCropIntent(getActivity(), path, this.cropResultPath, 256, 256);
		if (intent == null)
			return;

		startActivityForResult(intent, AdImageLoader.REQUEST_CROP);
	}

	public final void openLogin() {
		Intent i = new Intent();
		i.setClass(getActivity(), LoginActivity.class);
		startActivity(i);
	}

	public final void openPurchaseList() {
		Intent i = new Intent();
    i.setClass(getActivity(), PurchaseListActivityPortrait.class);
    
		startActivity(i);
	}

	/**
	 * Clears the stored play records and confirms with a toast.
	 */
	public final void clearRecords() {
		this.recordManager.clear();
		ToastUtil.show(getActivity(), R.string.tip_cleared);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		String fp;

		// A cancelled pick, photo or crop leaves nothing to crop or upload.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// The crop result carries no useful data intent, so the file is read back from
		// cropResultPath, which cropAvatar set.
		if (requestCode == AdImageLoader.REQUEST_CROP) {
			uploadAvatar(cropResultPath);

		} else if (requestCode == 1) {

			// Gallery result: the picked Uri is converted to a path and then cropped before
			// upload.
			if (data == null || data.getData() == null) {
				return;
			}
			if (getActivity() == null) {
				return;
			}
			fp = AdImageLoader.getPathFromUri(getActivity(), data.getData());
			cropAvatar(fp);

		} else if (requestCode == 2) {// camera result
			// Camera result: the photo was written to avatarPicker's file, whose path is cropped
			// next.
			fp = this.avatarPicker.getPhotoFile().getAbsolutePath();

			if (fp == null) {
				return;
			}

			cropAvatar(fp);
		}
	}

	/**
	 * Uploads the file at fp together with the user's name and password as form fields. A null
	 * response means the request threw, and it is dropped without a message. On success the
	 * response data is the new avatar URL.
	 */
	public final void uploadAvatar(final String fp) {

		AsyncTask<Void, Integer, HttpResponse> t = new AsyncTask<Void, Integer, HttpResponse>() {
			String avatarUrl;

			@Override
			protected void onPostExecute(HttpResponse result) {
				if (result == null) {
					return;
				}

				this.avatarUrl = result.getData();

				if (result.isSuccess() && !TextUtils.isEmpty(this.avatarUrl)) {
					// Updating the shared user lets other screens see the new avatar URL, also when
					// this one was left meanwhile and shows nothing more.
					MainApp.activeInfo.setAvatarUrl(this.avatarUrl);
					// The fragment may have been detached while the upload ran; UI calls after
					// that point would have no activity, so they are skipped.
					if (!isAdded()) {
						return;
					}
					CustomToast.makeText(getActivity(),
							ResourceTextHelper.getString(UserInfoFragment.this,
									R.string.tip_upload_head_success),
							Toast.LENGTH_SHORT).show();
					// NO_CACHE skips Picasso's memory cache, so an image already cached for the
					// same URL is not shown in place of the new one.
					Picasso.with(getActivity()).load(this.avatarUrl)
              .memoryPolicy(MemoryPolicy.NO_CACHE)
              .placeholder(R.drawable.bg_user_head).into(binding.ivUserImg);

				} else if (isAdded()) {
					// The server's message is shown when present; otherwise a generic failure text
					// is used.
					String errStr = result.getMessage();

					if (TextUtils.isEmpty(errStr))
						errStr = getString(R.string.tip_upload_head_failed);
					CustomToast.makeText(getActivity(), errStr,
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			protected HttpResponse doInBackground(Void... params) {
				try {
          //用户名和密码
					List<Pair<String, String>> args = new ArrayList<>();
					args.add(new Pair<>("username", UserInfoFragment.getUser(UserInfoFragment.this).getUserName()));
					args.add(new Pair<>("userpwd", activeInfo.getPassword()));
					return HttpClient.uploadFile(ApiConfig.getUploadHeadUrl(),
							args,
							new File(fp));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		};
		// Runs on the app's shared executor instead of the default serial AsyncTask executor.
		t.executeOnExecutor(MainApp.executor);
	}

	public final void showSwitchAccountDialog() {

		MaterialDialog.Builder builder = new MaterialDialog.Builder(
				getActivity());
      
		builder.title(ResourceTextHelper.getString(UserInfoFragment.this,
				R.string.switch_account));
    
		builder.titleColor(getResources().getColor(R.color.gray));

		// Auto-dismiss plus an explicit cancel on confirm closes the dialog; only the positive
		// button changes any state.
		MaterialDialog dialog = builder
				.content(
						ResourceTextHelper.getString(UserInfoFragment.this,
								R.string.switch_account_tip))
				.contentColor(getResources().getColor(R.color.gray))
				.positiveText(R.string.ok)
				.positiveColor(getResources().getColor(R.color.dark_green))
				.autoDismiss(true)
				.negativeText(R.string.details_cancle)
				.negativeColor(getResources().getColor(R.color.gray))
				.backgroundColor(getResources().getColor(R.color.white))
   
				.onPositive(
						(final MaterialDialog dialog1, DialogAction which) -> onSwitchConfirmed(dialog1, which))
        
				.cancelListener(
						dialog2 -> dialog2.cancel() )
        
				.cancelable(true).build();

		dialog.show();
	}

	/**
	 * Logs the user out locally by blanking the stored userId, wipes watch history so the next
	 * account does not inherit it, then opens login.
	 */
	public final void onSwitchConfirmed(final MaterialDialog dialog, DialogAction which) {
		dialog.cancel();
		PrefsStore.putString(getActivity(), "userId", ""); //用户重置
		recordManager.clear();//重置观看历史
		openLogin();
	}

	public final void onMsgCountRefreshed(Intent intent) {
		// A missing "count" extra reads as 0 and hides the mark.
		int cnt = intent.getIntExtra("count", 0);
		if (cnt == 0) {
			binding.tvNoticeMark.setVisibility(View.INVISIBLE);
		} else {
			binding.tvNoticeMark.setVisibility(View.VISIBLE);
		}
	}

	@Override//其他点击事件
	public void onClick(View v) {
		Intent intent = null;
		int id = v.getId();

		// The collection and play-history rows open the same activity, which is told apart only by
		// favType 1 or 3.
		if (id == R.id.rl_collection) {
			intent = new Intent(getActivity(), FavVideoActivity.class);
			intent.putExtra("favType", 1);
      getActivity().startActivity(intent);

		} else if (id == R.id.rl_update_version) {
			UpdateChecker.check(getActivity(), true);

		} else if (id == R.id.rl_switch_account) {// 切换账号
			this.showSwitchAccountDialog();

		} else if (id == R.id.iv_user_img) {// 用户头像
			onAvatarClicked();
		} else if (id == R.id.rl_play_history) {//观看历史
			intent = new Intent(getActivity(), FavVideoActivity.class);
			intent.putExtra("favType", 3);
			startActivity(intent);

		} else if (id == R.id.rl_recordClear) {
			clearRecords();

		} else if (id == R.id.rl_update_pwd) {//修改密码
			intent = new Intent(getContext(), ForgetPwdActivity.class);
			intent.putExtra("isLogin", true);
			startActivity(intent);

		} else if (id == R.id.rl_aboutUs) {
			intent = new Intent(getActivity(), AboutUsActivity.class);
			intent.putExtra("webType", "AboutUs");
			startActivity(intent);
		} else if (id == R.id.rl_open_vip) {
			// 开通vip：无操作
		} else if (id == R.id.rl_recharge) {
			openPurchaseList();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {

		// Codes 101 and 102 hand the outcome to the pending PermissionHelper callback; a denial
		// shows a toast and returns before the superclass is called.
		if (requestCode == 101) {// 读相册权限
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				PermissionHelper.callback.onResult(true);
			} else {
				CustomToast.makeText(getActivity(),
						getString(R.string.photo_failure_permission),
						Toast.LENGTH_SHORT).show();
				PermissionHelper.callback.onResult(false);
				return;
			}

		} else if (requestCode == 102) {// 存储权限
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				PermissionHelper.callback.onResult(true);
			} else {
				CustomToast.makeText(getActivity(),
						getString(R.string.storage_failure_permissions),
						Toast.LENGTH_SHORT).show();
				PermissionHelper.callback.onResult(false);
				return;
			}

		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		initViews();
	}

	@Override
	public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent; mRootView is the binding's root layout, which is what the
		// base class receives.
		binding = FragmentUserInfoBinding.inflate(inflater, null, false);
		mRootView = binding.rootLayout;
    
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.tordarel.ott.ACTION_UPDATE_DIALOG_BTN_CLICKED");
		// The update-dialog action is registered globally, and the message-count action below is
		// registered through LocalBroadcastManager, so each is unregistered in a different
		// callback.
		ReceiverRegistrar.register(getActivity(), receiver, filter);
    
		filter = new IntentFilter();
		filter.addAction("cn.tordarel.ottclient.action.ACTION_MSG_COUNT_REFRESHED");
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(
				getActivity());
		lbm.registerReceiver(receiver, filter);
    
		return mRootView;
	}

	@Override
	public void onAdapterAttached(BaseSpannableRecyclerViewAdapter arg0) {

	}

	/**
	 * Static accessor used by the upload task to reach this fragment's activeInfo.
	 */
	public static ActiveInfo getUser(UserInfoFragment userInfoFragment) {
		return userInfoFragment.activeInfo;
	}
}
