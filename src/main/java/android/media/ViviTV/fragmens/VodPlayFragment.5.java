package android.media.ViviTV.fragmens;
import android.app.Dialog;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.model.SubtitleAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlaybackListener;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import cn.tordarel.p2ptrans.PPTransUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimerTask;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import unnamed.TimeFormatter;
import unnamed.TypefaceUtils;
import unnamed.TextJoiner;
import unnamed.OsdPopup;
import unnamed.HttpClient;
import unnamed.AdPlayState;
import unnamed.ItemSelectListener;
import unnamed.Episode;
import unnamed.ConfirmDialog;
import unnamed.ControlsHelper;
import unnamed.AdSessionHandle;
import unnamed.QualityPopup;
import unnamed.PlayerController;
import unnamed.AdStateListener;
import unnamed.AdItem;
import unnamed.PlaySettings;
import unnamed.AdPlaylist;
import unnamed.DetailPanel;
import unnamed.IoUtils;
import unnamed.AdCountdown;
import unnamed.MenuBinder;
import unnamed.EpisodeSource;
import unnamed.PlaybackSpeed;
import unnamed.AdItemBase;
import unnamed.AdBreakPlayer;
import unnamed.ScaleListener;

public class VodPlayFragment extends Fragment implements VideoViewCallbacks.OnPlayListener, VideoViewCallbacks.CompletionListener, VideoViewCallbacks.InfoListener, VideoViewCallbacks.ErrorListener, VideoViewCallbacks.OnSeekListener, AdSessionHandle.OnAdStateListener, PlaybackListener.OnPlayerStateListener, PlaybackListener.OnPlayerEventListener, QualityPopup.QualityListener, ItemSelectListener.OnItemClickListener, ScaleListener.ScaleCallback, VideoViewCallbacks.OnInfoListener {

    public static boolean playerActive;
    public static final int BUFFER_SIZE = 256;
    public static final int STATE_IDLE = 0;
    public TextView titleView;
    public TextView subtitleView;
    public RelativeLayout rootLayout;
    public EnhancedMarqueeTextView subtitleMarqueeView;
    public AdBreakPlayer adLoader;
    public PictureVideoAdView adView;
    public AdPlayState adTracker;
    public Episode currentEpisode;
    public Episode lastEpisode;
    public AdPlaylist adPlaylist;
    public RatioImageView adImage;
    public PlaySettings pendingSeekRequest;
    public AudioManager audioManager;
    public DetailPanel.Item episodeInfo;
    public int maxVolume;
    public ConfirmDialog forbiddenDialog;
    public String lastActionTag;
    public TextView hintView;
    public int gestureMode;
    public TextView frontInfoView;
    public int gestureRange;
    public View rootView;
    public float gestureStartValue;
    public OsdPopup osdPopup;
    public TordarelVideoView videoView;
    public float brightness;
    public FrameLayout videoContainer;
    public ScaleListener playlistDialog;
    public FragmentManager fragmentManager;
    public View overlayPanel;
    public PlayerController player;
    public AdCountdown adCountdown;
    public ImageView stateImage;
    public MenuBinder menuBinder;
    public EpisodeSource dataSource;
    public ItemSelectListener dismissListener;
    public VodRecode vodRecord;
    public Animation fadeAnimation;
    public int stateCode;
    public long lastEventTime;
    public TextView tipView;
    public long lastUpdateTime;
    public int currentIndex;
    public ArrayList<Episode> sourceList;
    public WindowManager windowManager;
    public ControlsHelper controlsHelper;
    public View loadingView;
    public PlaybackListener playbackListener;
    public PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED_ONE;
    public ConfirmDialog alertDialog = null;
    public int defaultSourceIndex = 2;
    public int currentSourceIndex = 2;
    public boolean prepared = false;
    public int scaleMode = 2;
    public boolean gestureArmed = true;
    public Dialog dialog = null;
    public boolean playbackStarted = false;
    public boolean gestureEnabled = true;
    public int adCount = 0;
    public boolean isDismissing = false;
    public long bufferStart = 0L;
    public boolean interactive = false;
    public boolean controlsVisible2 = true;
    public HashMap<String, String> cacheMap = new HashMap<>();

    public final void clearDownloadCache(boolean wait) {
        Collection<File> filelist = null;
        // With no download directory set, a null list is passed. The task then deletes nothing and
        // still returns TRUE.
        if (!TextUtils.isEmpty(PPTransUtils.getDownloadDir())) {
            IOFileFilter fileFilter = FileFilterUtils.P();
            File rootFile = new File(PPTransUtils.getDownloadDir());
            Collection<File> filelist2 = FileUtils.g0(rootFile, fileFilter, fileFilter);
            // The root is removed from the list so that only its contents are deleted, not the
            // download directory itself.
            filelist2.remove(rootFile);
            filelist = filelist2;
        }
        AsyncTask<Collection<File>, Integer, Boolean> asyncTask = new AsyncTask<Collection<File>, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Collection<File>... params) {
                if (params != null && params.length != 0) {
                    for (Collection<File> list : params) {
                        if (list != null && !list.isEmpty()) {
                            for (File f : list) {
                                if (f != null && f.exists()) {
                                    // A failure on one directory is printed and the loop goes on
                                    // with the rest.
                                    if (f.isDirectory()) {
                                        try {
                                            FileUtils.A(f);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        FileUtils.C(f);
                                    }
                                }
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor, filelist);
        if (wait) {
            try {
                // Blocks the caller until deletion finishes. Interruption or a task failure is
                // only printed, so the caller carries on either way.
                asyncTask.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void installBackKeyListener() {
        ConfirmDialog confirmDialog = this.alertDialog;
        // Nothing to attach until the dialog has been built.
        if (confirmDialog == null || confirmDialog.getDialog() == null) {
            return;
        }
        this.alertDialog.getDialog().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keycode, KeyEvent event) {
                // Keycode 4 is KEYCODE_BACK and action 0 is ACTION_DOWN, so a single press acts
                // once. Back ends playback and finishes the activity, and the event is consumed.
                if (keycode == 4 && event.getAction() == 0) {
                    VodPlayFragment.this.onExit(Boolean.TRUE);
                    VodPlayFragment.this.getActivity().finish();
                    return true;
                }
                return false;
            }
        });
    }

    public void setMessageBottomMargin(int margin) {
        if (this.subtitleView != null) {
            // -2 is WRAP_CONTENT. Rules 12 and 14 are ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL,
            // and -1 means TRUE.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-2, -2);
            param.addRule(12, -1);
            param.addRule(14, -1);
            // Pixels. Example: margin 2 gives a bottom margin of 2 * 20 + 40 = 80.
            param.setMargins(0, 0, 0, (margin * 20) + 40);
            this.subtitleView.setLayoutParams(param);
        }
    }

    @Override
    public void onSpeedSelected(PlaybackSpeed speed) {
        this.playbackSpeed = speed;
        // An empty value records the speed but neither applies it nor closes the popup.
        if (speed.getValue().length() == 0) {
            return;
        }
        try {
            this.videoView.setSpeed(speed.getFloatValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The popup closes even if setSpeed threw, since that exception is caught above.
        PopupWindow popupWindow = this.playlistDialog;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.playlistDialog.dismiss();
        }
    }

    public final void clearDownloadDirs() {
        try {
            File dlDir = new File(PPTransUtils.getDownloadDir());
            FileUtils.g(dlDir);
            File dlDir2 = new File(PPTransUtils.getTorrentDir());
            FileUtils.g(dlDir2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void restartSubtitleAds() {
        // The old loader is released first so two loaders never run at once. With no ads it stays
        // released and none replaces it.
        if (this.adLoader != null) {
            this.adLoader.release();
        }
        if (this.adPlaylist == null || !this.adPlaylist.hasAds()) {
            return;
        }
        ArrayList<AdItemBase> adList = new ArrayList<>();
        // AdBreakPlayer gets its own list, not the playlist's collection.
        adList.addAll(this.adPlaylist.getAds());
        this.adLoader = new AdBreakPlayer(adList, new AdStateListener() {
            @Override
            public void onAdItemUpdated(AdItem item) {
                if (!VodPlayFragment.isAdEnabled(VodPlayFragment.this)) {
                    return;
                }
                if (!(item instanceof SubtitleAdInfo)) {
                    return;
                }
                if (VodPlayFragment.this.subtitleMarqueeView.getVisibility() != View.VISIBLE) {
                    VodPlayFragment.this.subtitleMarqueeView.setVisibility(View.VISIBLE);
                }
                VodPlayFragment.this.subtitleMarqueeView.setSelected(true);
                SubtitleAdInfo adInfo = (SubtitleAdInfo) item;
                String origin = VodPlayFragment.this.subtitleMarqueeView.getText().toString();
                // Skip ads whose text is already scrolling
                if (origin.contains(adInfo.getContent())) {
                    return;
                }
                VodPlayFragment.this.subtitleMarqueeView.setTypeface(TypefaceUtils.getTypeface(VodPlayFragment.this.getActivity(), adInfo.getTypeface()));
                VodPlayFragment.this.subtitleMarqueeView.setTextColor(adInfo.getTextColor());
                // Appended after the text already scrolling, two spaces apart. The latest ad's
                // typeface, colour and speed then apply to the whole line.
                VodPlayFragment.this.subtitleMarqueeView.setText(TextJoiner.join(origin, "  ").append(adInfo.getContent()).toString());
                VodPlayFragment.this.subtitleMarqueeView.setSpeed(adInfo.getTextSpeed());
            }

            @Override
            public void onAdEnded() {
            }

            @Override
            public void onAdItemRemoved(AdItem item) {
                if (!(item instanceof SubtitleAdInfo)) {
                    return;
                }
                BaseAdInfo adInfo = (SubtitleAdInfo) item;
                String origin = VodPlayFragment.getSubtitleMarqueeView(VodPlayFragment.this).getText().toString();
                // Removes every occurrence of this ad's text. Whitespace-only leftovers are
                // cleared so the separators don't stay on screen.
                String origin2 = origin.replace(adInfo.getContent(), "");
                if (origin2.trim().length() == 0) {
                    VodPlayFragment.this.subtitleMarqueeView.setText("");
                } else {
                    VodPlayFragment.this.subtitleMarqueeView.setText(origin2);
                }
            }
        });
        this.adLoader.attachTo(this);
        this.adLoader.start();
    }

    public void setSubtitleTextSize(int textSize) {
        TextView textView = this.subtitleView;
        if (textView != null) {
            textView.setTextSize(0, textSize);
        }
    }

    public final void clearSelectedEpisodeFlags() {
        // Only type-7 episodes. Every entry sharing the current URL is unselected, not just the
        // first.
        if (this.sourceList != null && !this.sourceList.isEmpty() && this.currentEpisode != null && this.currentEpisode.getType() == 7) {
            for (Episode bean : this.sourceList) {
                if (bean != null && bean.getType() == 7 && bean.getUrl() != null && bean.getUrl().equals(this.currentEpisode.getUrl())) {
                    bean.setSelected(false);
                }
            }
        }
    }

    public final void prepareThenRun(Runnable myRunnable) {
        // Order: subtitle ads, then the ad break, then pre-roll, which receives myRunnable.
        restartSubtitleAds();
        playAdBreak();
        playPreRollAds(myRunnable);
    }

    public void setQuarterlyName(String name) {
        this.vodRecord.setQuarterlyName(name);
    }

    public final void adjustBrightness(float deltaY) {
        if (isGestureOverlayVisible()) {
            return;
        }
        // gestureMode is 1 for volume, 2 for brightness and 3 for seek. Once a gesture claims a
        // mode, the others are ignored until it returns to 0.
        if (this.gestureMode == 0 || this.gestureMode == 2) {
            if (this.gestureArmed) {
                restoreScreenBrightness();
            }
            this.gestureMode = 2;
            // Example: gestureRange 1000 and deltaY -500 add 0.5 * 0.07 = 0.035. The floor is 0.01
            // rather than 0.
            float delta = (-deltaY) / this.gestureRange;
            float delta2 = delta * 0.07f;
            WindowManager.LayoutParams wp = getActivity().getWindow().getAttributes();
            float f2 = wp.screenBrightness;
            wp.screenBrightness = Math.min(Math.max(f2 + delta2, 0.01f), 1.0f);
            getActivity().getWindow().setAttributes(wp);
            // Shown on a 0..15 scale; brightness 0.5 displays round(7.5) = 8.
            showInfoOverlay(getString(R.string.brightness) + "\u00a0" + Math.round(wp.screenBrightness * 15.0f), 1000);
        }
    }

    public final void startPlaybackTimers() {
        if (!MainApp.reportEnabled) {
            return;
        }
        // Only when reporting is enabled. Playlist refresh first runs after 10 minutes (600000 ms)
        // and then every 10 minutes. The report runs at once and then every 10 minutes.
        this.pendingSeekRequest = new PlaySettings();
        this.pendingSeekRequest.schedule(new TimerTask() {
            @Override
            public void run() {
                VodPlayFragment.restartPlaylistRequest(VodPlayFragment.this);
            }
        }, 600000L, 600000L);
        this.pendingSeekRequest.schedule(new TimerTask() {
            @Override
            public void run() {
                AdSessionHandle.report(null, VodPlayFragment.this.buildPlayerInfo((AdSessionHandle) null));
            }
        }, 0L, 600000L);
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public boolean onGestureTouch(MotionEvent evt) {
        return true;
    }

    public void setGestureEnabled(boolean flag) {
        this.gestureEnabled = flag;
    }

    public final void seekBySwipe(float startX, float deltaX, boolean seeking) {
        // Only starts when startX is at most 0.5, the swipe moved at least 1, seeking is possible
        // and no other gesture owns gestureMode.
        if (this.player != null && !isOverlayShown() && !(startX > 0.5d) && !(Math.abs(deltaX) < 1.0f) && canSeek() && (this.gestureMode == 0 || this.gestureMode == 3)) {
            this.gestureMode = 3;
            long currentDuration = this.player.getDuration();
            long current = this.player.getCurrentPosition();
            double tmp = Math.signum(deltaX);
            // Seek step grows with the fourth power of the swipe distance, at least 3 s
            double delta = (Math.pow(deltaX / 8.0f, 4.0D) * 600000.0d) + 3000.0d;
            Double.isNaN(tmp);
            // A very large step saturates at Integer.MAX_VALUE when cast; the clamps below then
            // pull it back inside the clip.
            int offset = (int) (delta * tmp);
            // Clamp the target into [0, duration] so a long swipe lands on the end or the start
            // rather than past it.
            if (offset > 0 && offset + current > currentDuration) {
                offset = (int) (currentDuration - current);
            }
            if (offset < 0 && offset + current < 0) {
                offset = (int) (-current);
            }
            // With seeking false only the OSD preview is shown. With an unknown duration (0 or
            // less) nothing is seeked or shown, but the gesture still claims mode 3.
            if (seeking && currentDuration > 0) {
                this.player.seekTo((int) (offset + current));
            }
            if (currentDuration > 0) {
                int icon = offset < 0 ? 2 : 1;
                showOsd(icon, String.format(Locale.CHINA, "%s/%s", TimeFormatter.format(offset + current, false), TimeFormatter.format(this.player.getDuration(), false)));
            }
        }
    }

    public void refreshEpisodeList(int orientation) {
        // Ignored while the data source is busy. Any pending dismiss listener is notified once and
        // then dropped.
        if (this.dataSource.isBusy()) {
            return;
        }
        boolean isMenuEmpty = this.episodeInfo.getMenuList().size() < 0;
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
            this.dismissListener = null;
        }
        // Type 3 shows no quarterly label and index 0. Type 2 shows the quarterly and episode
        // index. Other types only dismiss.
        if (this.dataSource.getSourceType() == 3) {
            showLoading("", 0, isMenuEmpty, orientation);
        } else if (this.dataSource.getSourceType() == 2) {
            showLoading(String.valueOf(this.dataSource.getQuarterly()), this.dataSource.getEpisodeIndex(), isMenuEmpty, orientation);
        }
    }

    public void setControlsVisible2(boolean visible) {
        this.controlsVisible2 = visible;
    }

    public final void adjustVolume(float deltaY) {
        if (isGestureOverlayVisible()) {
            return;
        }
        if (this.gestureMode == 0 || this.gestureMode == 1) {
            // Whole volume steps. Example: gestureRange 1000, maxVolume 15 and deltaY -200 give 3
            // steps. Small moves truncate to 0 and return before claiming the mode.
            int delta = -((int) ((deltaY / this.gestureRange) * this.maxVolume));
            int newVolume = (int) Math.min(Math.max(this.brightness + delta, 0.0f), this.maxVolume);
            if (delta == 0) {
                return;
            }
            // Stream 3 is STREAM_MUSIC. Flags 0 show no system volume UI.
            this.audioManager.setStreamVolume(3, newVolume, 0);
            this.gestureMode = 1;
            showInfoOverlay(getString(R.string.volume) + "\u00a0" + Integer.toString(newVolume), 1000);
        }
    }

    /**
     * Brightness and volume gestures are ignored while adImage is visible.
     */
    public final boolean isGestureOverlayVisible() {
        return this.adImage.getVisibility() == View.VISIBLE;
    }

    public void setDefaultQuality(int quality) {
        // A negative quality is ignored. Otherwise default and current are set together.
        if (quality < 0) {
            return;
        }
        this.defaultSourceIndex = quality;
        this.currentSourceIndex = quality;
    }

    public final void cacheTorrentFile(final Episode bean) {
        AsyncTask<Void, Integer, Boolean> asyncTask = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                if (VodPlayFragment.getCurrentItem(VodPlayFragment.this) == null) {
                    SystemClock.sleep(1000L);
                    return Boolean.FALSE;
                }
                byte[] buffer = new byte[4096];
                String torrent_path = bean.getPath();
                File file = null;
                try {
                    try {
                        inputStream = HttpClient.open(bean.getUrl());
                        file = new File(torrent_path);
                        outputStream = new FileOutputStream(file);
                        int count = 0;
                        while (true) {
                            int readLen = inputStream.read(buffer);
                            // read returns -1 at end of stream, so the loop stops there.
                            if (readLen <= 0) {
                                break;
                            }
                            outputStream.write(buffer, 0, readLen);
                            count += readLen;
                            // A download of 1048576 bytes (1 MiB) or more is rejected. The partial
                            // file is deleted in the catch below.
                            if (count < 1048576) {
                            } else {
                                throw new Exception("Illegal Torrent");
                            }
                        }
                        outputStream.flush();
                        // Streams are closed on success, on failure and on any other throwable.
                        Boolean bool = Boolean.TRUE;
                        IoUtils.close(outputStream);
                        IoUtils.close(inputStream);
                        return bool;
                    } catch (Exception e) {
                        FileUtils.C(file);
                        Boolean bool2 = Boolean.FALSE;
                        IoUtils.close(outputStream);
                        IoUtils.close(inputStream);
                        return bool2;
                    }
                } catch (Throwable th) {
                    IoUtils.close(outputStream);
                    IoUtils.close(inputStream);
                    throw th;
                }
            }

            @Override
            public void onPostExecute(Boolean result) {
                // UI work runs only if the activity is alive and the fragment is still attached.
                if (VodPlayFragment.this.getActivity() != null && !VodPlayFragment.this.getActivity().isFinishing() && !VodPlayFragment.this.getActivity().isDestroyed()) {
                    if (!VodPlayFragment.this.isDetached()) {
                        // Success marks the episode downloaded and posts message 12. Failure
                        // unselects the matching type-7 entries and reapplies the list.
                        if (result.booleanValue()) {
                            bean.setDownloaded(true);
                            VodPlayFragment.this.uiHandler.sendMessage(VodPlayFragment.this.uiHandler.obtainMessage(12, VodPlayFragment.this.currentEpisode));
                            return;
                        } else {
                            VodPlayFragment.this.clearSelectedEpisodeFlags();
                            VodPlayFragment.this.applyResolutions(VodPlayFragment.this.sourceList);
                            return;
                        }
                    }
                }
            }
        };
        asyncTask.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    public final boolean isPlayAllowed() {
        // Playback is allowed when ads are off, when there is no playlist, or when the playlist
        // permits it.
        return MainApp.adFree || this.adPlaylist == null || this.adPlaylist.allowsPlayback();
    }

    public final void setAdVisible(boolean visible) {
        // Hiding also cancels the countdown. Showing does not restart it.
        if (visible) {
            this.adView.setVisibility(View.VISIBLE);
            return;
        }
        this.adView.setVisibility(View.GONE);
        cancelCountDown();
    }

    public final void removeOverlayView() {
        // Removes the view only while it is attached. removeView throws for a view the window
        // manager does not hold.
        if (this.windowManager != null && this.frontInfoView != null && this.frontInfoView.getParent() != null) {
            try {
                this.windowManager.removeView(this.frontInfoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean isOverlayShown() {
        return this.adView.getVisibility() == View.VISIBLE || this.adImage.getVisibility() == View.VISIBLE;
    }

    public final void onPlayerReady() {
    }

    public final View findViewOf(int id) {
        return this.rootView.findViewById(id);
    }

    public boolean isPaused() {
        return this.interactive;
    }

    public void showMenuDialog(boolean bringFront) {
        if (getActivity().isFinishing()) {
            return;
        }
        // false always rebuilds the dialog without showing it. true reuses any existing dialog,
        // shows it and posts message 16 after 10 s.
        if (!bringFront) {
            // The record's source index must be valid for sources. The flag is true when the
            // category names arts or film.
            this.dialog = new EpisodeChooseDialog(getActivity(), this.dataSource.sources.get(this.vodRecord.getSourceIndex()).episodes, this.dataSource.category.contains(getString(R.string.menu_alltype_arts)) || this.dataSource.category.contains(getString(R.string.menu_alltype_film)), this.vodRecord.getEpisodeIndex());
        } else {
            if (this.dialog == null) {
                this.dialog = new EpisodeChooseDialog(getActivity(), this.dataSource.sources.get(this.vodRecord.getSourceIndex()).episodes, this.dataSource.category.contains(getString(R.string.menu_alltype_arts)) || this.dataSource.category.contains(getString(R.string.menu_alltype_film)), this.vodRecord.getEpisodeIndex());
            }
            this.dialog.show();
            this.uiHandler.sendEmptyMessageDelayed(16, 10000L);
        }
    }

    public boolean hasActiveAd() {
        // True only while a playlist exists and its tracker has not finished.
        return (this.adPlaylist == null || this.adTracker == null || this.adTracker.isFinished()) ? false : true;
    }

    public boolean isFragmentAlive() {
        return this.playbackStarted;
    }

    public void onPlayerReset() {
    }

    public int getBufferPercent() {
        // 0 when there is no player.
        if (this.player != null) {
            return this.player.getBufferPercentage();
        }
        return 0;
    }

    public boolean isGestureEnabled() {
        return this.gestureEnabled;
    }

    public void onBufferUpdate(int percent) {
    }

    public ConfirmDialog getForbiddenDialog() {
        // Built once on first use and then reused.
        if (forbiddenDialog != null) {
            return forbiddenDialog;
        }
        forbiddenDialog = new ConfirmDialog.Builder(getActivity())
                .setMessage(R.string.content_area_forbidden)
                .setPositiveText(R.string.jump_dialog_ok)
                .create();
        return forbiddenDialog;
    }

    public final void hideOverlayIfVisible() {
        // A null loadingView also reaches hideLoadingOverlay.
        if (this.loadingView != null && this.loadingView.getVisibility() != View.VISIBLE) {
            return;
        }
        hideLoadingOverlay();
    }

    public void showOsd(int icon, String content) {
        if (this.osdPopup == null) {
            return;
        }
        // Icon 2 is backward and 1 is forward. Other values keep the current icon, and null
        // content keeps the current text.
        if (icon == 2) {
            this.osdPopup.setIcon(R.drawable.osd_backward);
        } else if (icon == 1) {
            this.osdPopup.setIcon(R.drawable.osd_forward);
        }
        if (content != null) {
            this.osdPopup.setText(content);
        }
        this.osdPopup.showAtLocation(this.rootLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public AdSessionHandle.SessionInfo buildPlayerInfo(AdSessionHandle handle) {
        try {
            AdSessionHandle.SessionInfo info = new AdSessionHandle.SessionInfo();

            if (this.episodeInfo == null || TextUtils.isEmpty(this.episodeInfo.getTitle())) {
                info.title = "";
            } else {
                info.title = this.episodeInfo.getTitle();
            }

            // State "o" means playing. Otherwise the last action tag is used if set, else "b". "e"
            // means playback has not started.
            if (isFragmentAlive()) {
                if (this.player.isPlaying()) {
                    info.state = "o";
                } else if (!TextUtils.isEmpty(this.lastActionTag)) {
                    info.state = this.lastActionTag;
                } else {
                    info.state = "b";
                }
            } else {
                info.state = "e";
            }

            info.count = String.valueOf(this.adCount);
            // In whole seconds. player is used unguarded here, so a null player makes the whole
            // result null through the catch.
            info.position = String.valueOf(this.player.getCurrentPosition() / 1000);
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public final int indexOfCurrentSource() {
        // Matched by URL. Returns -1 with no current episode, an empty list or no match. Entries
        // with an empty URL never match.
        if (this.currentEpisode == null || this.sourceList == null || this.sourceList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < this.sourceList.size(); i++) {
            Episode ep = this.sourceList.get(i);
            if (ep != null && !TextUtils.isEmpty(ep.getUrl()) && ep.getUrl().equals(this.currentEpisode.getUrl())) {
                return i;
            }
        }
        return -1;
    }
}
