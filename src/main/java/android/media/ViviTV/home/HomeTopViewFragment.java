/*
 * Drives the home screen's top bar: clock, network icon, logo, navigation buttons, a USB shortcut
 * and, in one home mode, a notice line. initViews wires the buttons and registers for USB events,
 * and onDestroy undoes that and stops both timers. In notice mode, scheduleMessageTicker polls the
 * message list once a minute on a Timer thread. When the set of active messages changes, it posts
 * startScroll to the UI thread. startScroll runs a second Timer that shows one message per tick;
 * the two timers share items and scrollIndex with isListChanged.
 */
package android.media.ViviTV.home;

import android.content.Intent;
import android.graphics.Color;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.SearchActivityV3;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.TypeDetailsActivity;
import android.media.ViviTV.activity.UsbDeviceListActivity;
import android.media.ViviTV.activity.VideoFavFragmentActivity;
import android.media.ViviTV.broadcast.UsbReceiver;
import android.media.ViviTV.databinding.FragmentHomeTopViewBinding;
import android.media.ViviTV.home.HomeContract.HomeViewPresenter;
import android.media.ViviTV.home.HomeContract.TopViewContract;
import android.media.ViviTV.model.VideoTypeInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ConfirmDialog;
import unnamed.NetworkMode;
import unnamed.NoticeConfig;
import unnamed.NoticeMessage;

public class HomeTopViewFragment extends BaseHomeTopViewFragment implements View.OnClickListener, TopViewContract, UsbReceiver.UsbStateListener {

    /**
     * Created in onCreateView. Methods the presenter may call early return while it is still null.
     */
    public FragmentHomeTopViewBinding binding;
    /**
     * timer polls the notice messages and scrollTimer rotates the displayed one. Each is replaced
     * with a new Timer rather than reused after cancel.
     */
    public Timer timer, scrollTimer;
    /**
     * Built on the first USB mount and reused for later mounts.
     */
    public ConfirmDialog dialog;
    public HomeViewPresenter presenter;
    /**
     * The list currently rotating in the notice line; isListChanged compares each new poll against
     * it.
     */
    public List<NoticeMessage> items;
    /**
     * Position of the next message to show. It survives a restart of the rotation and is reset to
     * 0 only when out of range.
     */
    public int scrollIndex = 0;

    @Override
    public void requestDefaultFocus() {

        // Has no null check, so it must only be called after onCreateView.
        binding.searchButton.requestFocus();
    }

    @Override
    public void setPresenter(HomeViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateTime() {
        if (binding == null) {
            return;
        }
        // Shows hours and minutes in 24-hour form, for example 14:05.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        binding.timeText.setText(sdf.format(new Date()));
    }

    @Override
    public void setLogo(String logoUrl) {

    }

    @Override
    public void updateWifiStatus(NetworkMode netWorkMode) {
        if (binding == null) {
            return;
        }
        // Any other mode leaves the current icon unchanged.
        switch (netWorkMode) {
            case ET_NORMAL:
                binding.networkIcon.setImageResource(R.drawable.et_connect_normal);
                break;
            case WIFI:
                binding.networkIcon.setImageResource(R.drawable.wifi0401);
                break;
            case DISCONNECT:
                binding.networkIcon.setImageResource(R.drawable.et_disconnected);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.searchButton) {
            startActivity(new Intent(getActivity(), SearchActivityV3.class));
        } else if (view == binding.settingButton) {
            Intent intent = new Intent();
            intent.setClass(getContext(), SettingFragmentActivity.class);

            startActivity(intent);
        } else if (view == binding.usbButton) {//USB设备点击
            UsbDeviceListActivity.launch(getActivity());
        } else if (view == binding.favButton) {//收藏视频列表
            Intent intent = new Intent(getContext(), VideoFavFragmentActivity.class);
            startActivity(intent);
        } else if (view == binding.categoryButton) {
            // The category screen is opened with empty type and theme ids.
            VideoTypeInfo categorie = new VideoTypeInfo();
            categorie.tid = "";
            categorie.name = "";
            categorie.setThemeTypeId("");
            TypeDetailsActivity.start(getContext(), categorie, false);
        }
        // This is a separate check, but the views differ, so one click starts at most one
        // activity.
        if (view == binding.systemSettingButton) {
            SettingFragmentActivity.launch(getActivity());
        }
    }

    @Override
    public void setStatusVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        if (visible) {
            binding.statusLayout.setVisibility(View.VISIBLE);
        } else {
            binding.statusLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setContentAlpha(float alpha) {

        if (binding != null) {
            binding.topBarLayout.setAlpha(alpha);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeTopViewBinding.inflate(inflater, container, false);
        initViews();
        return binding.rootLayout;
    }

    private void initViews() {
        //设置当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        binding.timeText.setText(sdf.format(new Date()));
        binding.actionButton.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);
        binding.settingButton.setOnClickListener(this);
        binding.categoryButton.setOnClickListener(this);
        binding.favButton.setOnClickListener(this);

        binding.usbButton.setOnClickListener(this);
        // Hidden until a USB callback reports a device.
        binding.usbButton.setVisibility(View.GONE);

        binding.systemSettingButton.setVisibility(MainApp.showSystemSetting ? View.VISIBLE : View.GONE);
        binding.systemSettingButton.setOnClickListener(this);


        // Only these four buttons get the key listener. Each gets an Integer tag for its position
        // from left (0) to right (3), and the listener casts and reads that tag.
        binding.searchButton.setOnKeyListener(keyListener);
        binding.favButton.setOnKeyListener(keyListener);
        binding.categoryButton.setOnKeyListener(keyListener);
        binding.settingButton.setOnKeyListener(keyListener);

        binding.searchButton.setTag(0);
        binding.favButton.setTag(1);
        binding.categoryButton.setTag(2);
        binding.settingButton.setTag(3);

        UsbReceiver.addListener(this);

        // Needs the binding just inflated and an attached activity, because it reads resources
        // through getActivity.
        updateTopBar();
    }

    // 向下键，或在最左项按左键、最右项按右键时，焦点离开顶栏
    public final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is acted on; the matching key-up falls through to false. For
            // example, right on settingButton (tag 3) or left on searchButton (tag 0) goes to
            // goBack. Right on favButton (tag 1) returns false, so normal focus search moves on.
            if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return goBack();
                }
            } else if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (((Integer) v.getTag()) == 3) {
                        return goBack();
                    }
                }
            } else if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (((Integer) v.getTag()) == 0) {
                        return goBack();
                    }
                }
            }
            return false;
        }
    };

    public final void cancelTimer() {
        if (timer != null) {
            // A cancelled Timer accepts no new tasks, which is why each schedule call creates a
            // fresh one.
            timer.cancel();
        }
    }

    public final void cancelScrollTimer() {
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with addListener in initViews; the notice timers stop with the bar.
        super.onDestroy();
        UsbReceiver.removeListener(this);
        cancelTimer();
        cancelScrollTimer();
    }

    public final void updateTopBar() {

        binding.logoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_home_logo));

        // A custom logo and the default logo are mutually exclusive here.
        binding.logoImage.setVisibility(MainApp.useCustomLogo ? View.GONE : View.VISIBLE);
        binding.customLogo.setVisibility(MainApp.useCustomLogo ? View.VISIBLE : View.GONE);

        // hideLogo overrides that choice and hides both logos.
        if (MainApp.hideLogo) {

            binding.customLogo.setVisibility(View.GONE);
            binding.logoImage.setVisibility(View.GONE);
        }

        // When homeMode equals 3, search and settings are hidden and the notice line takes their
        // place.
        if (MainApp.homeMode == 3) {
            binding.searchButton.setVisibility(View.GONE);
            binding.settingButton.setVisibility(View.GONE);
            binding.noticeText.setVisibility(View.VISIBLE);

            NoticeConfig board = MainApp.instance.getNoticeConfig();

            // A message list starts the ticker. Otherwise the board's plain text is shown without
            // rolling, or an empty string when there is no board or no text, and the bar gets
            // equal side padding.
            if (board != null && board.hasMessageList()) {
                showMessages(board.getMessages());
            } else {
                String message = "";
                if (board != null && !board.getText().isEmpty()) {
                    message = board.getText();
                }
                binding.noticeText.setText(message);
                binding.noticeText.setNotLineRoll(true);
                int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_32dp_sw_320_dp);
                binding.topBarLayout.setPadding(padding, 0, padding, 0);
            }
        } else {
            binding.noticeText.setVisibility(View.GONE);
        }
    }

    public final void showMessages(List<NoticeMessage> messages) {
        // A null or empty list starts nothing and leaves any running ticker alone.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        scheduleMessageTicker(messages);
    }

    public final void scheduleMessageTicker(List<NoticeMessage> messages) {
        // Cancels an earlier poll first, so only one ticker runs at a time.
        cancelTimer();
        if (messages == null) {
            return;
        }
        timer = new Timer();
        // Runs first after 1.5 seconds and then every 60 seconds, on the Timer's background
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ArrayList<NoticeMessage> pendingItems = new ArrayList<>();
                NoticeMessage message = null;
                // Keeps only non-null messages whose isActive is true. This is re-checked on every
                // run, so messages can expire or become active between polls.
                for (int i = 0; i < messages.size(); i++) {
                    message = messages.get(i);
                    if (message != null && message.isActive()) {
                        pendingItems.add(message);
                    }
                }
                // An unchanged set leaves the current rotation running. A changed set is posted to
                // the view, because views must be updated on the main thread.
                if (!isListChanged(pendingItems)) {
                    return;
                }
                binding.noticeText.post(() -> startScroll(pendingItems));
            }
        }, 1500, 1000 * 60);
    }

    public final boolean isListChanged(List<NoticeMessage> messages) {
        if (messages == null) {
            return false;
        }
        // Nothing recorded yet counts as a change.
        if (items == null) {
            return true;
        }
        if (messages.size() != items.size()) {
            return true;
        }
        // Compares ids as a set and ignores order. If a,b is shown, polling b,a counts as
        // unchanged, while polling a,c counts as a change because c is not in the map.
        HashMap<String, String> map = new HashMap();
        for (int i = 0; i < items.size(); i++) {
            map.put(items.get(i).getId(), "");
        }

        for (int i = 0; i < messages.size(); i++) {
            if (!map.containsKey(messages.get(i).getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Shows the USB button only while UsbReceiver reports an attached device.
     */
    @Override
    public void onUsbAttached(String s) {
        //显示USB设备图标
        binding.usbButton.setVisibility(UsbReceiver.hasUsbDevice() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUsbMounted(String s) {
        // A mount always reveals the USB button and shows the confirm dialog.
        binding.usbButton.setVisibility(View.VISIBLE);
        if (dialog == null) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity())
                    .setTitle(R.string.title_dialog_default)
                    .setContent(R.string.tips_usb_mounted)
                    .setPositiveText(R.string.ok)
                    .setNegativeText(R.string.cancel);
            builder.onPositive(this::onUsbDialogConfirm);
            dialog = builder.build();
        }
        // A failure to show is printed and swallowed, so the USB callback does not throw.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onUsbDialogConfirm(ConfirmDialog dialog, View view) {
        this.dialog.cancel();
        // Confirming closes the stored dialog and opens the USB device list.
        UsbDeviceListActivity.launch(getActivity());
    }

    public final boolean goBack() {
        // Returns true only when a presenter took the focus back, so the key event is consumed
        // only in that case.
        if (presenter != null) {
            presenter.leaveTopView();
            return true;
        }
        return false;
    }

    public final void startScroll(List<NoticeMessage> info) {
        if (info == null) {
            return;
        }

        cancelScrollTimer();
        // An empty list clears the notice and resets its color to white; items keeps its previous
        // value here.
        if (info.isEmpty()) {
            binding.noticeText.setText("");
            binding.noticeText.setTextColor(Color.WHITE);
            return;
        }
        NoticeConfig board = MainApp.getInstance().getNoticeConfig();

        // Seconds between messages: 40 by default, or the board's interval when positive. An
        // interval of 10, for example, gives a 10000 ms period.
        int timerDelay = 40;

        if (board != null) {
            if (board.getInterval() > 0) {
                timerDelay = board.getInterval();
            }
        }

        scrollTimer = new Timer();
        // The first message is shown immediately, then one per period.
        scrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {


                // Wraps to 0 past the end, or when the list is shorter than the saved index. With
                // 3 messages the order is 0, 1, 2, 0 and so on.
                if (scrollIndex >= info.size() || scrollIndex < 0) {
                    scrollIndex = 0;

                }

                // Captured in a local so the posted update uses this tick's message even after
                // scrollIndex moves on.
                NoticeMessage message = info.get(scrollIndex);


                binding.noticeText.post(() -> {

                    // Each message's color string must be in a form Color.parseColor accepts, such
                    // as #RRGGBB.
                    binding.noticeText.setTextColor(Color.parseColor(message.getTextColor()));
                    binding.noticeText.setText(message.getText());
                    binding.noticeText.setSpeed(message.getSpeed());
                    binding.noticeText.setTextSize(message.getTextSize());
                    binding.noticeText.setNotLineRoll(true);
                });

                scrollIndex++;
            }
        }, 0, 1000 * timerDelay);
        // Recorded after scheduling, so the next poll compares against the list that is rotating.
        items = info;
    }
}
