package android.media.ViviTV.fragmens;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlaybackListener;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.tordarel.DLBT.DLBT_DOWNLOAD_STATE;
import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.p2ptrans.PPTransUtils;

import com.alibaba.fastjson.JSON;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import unnamed.PlayerConfig;
import unnamed.ActiveBiz;
import unnamed.StreamQuality;
import unnamed.ErrorDialogHelper;
import unnamed.StatsReporter;
import unnamed.ItemSelectListener;
import unnamed.Episode;
import unnamed.AdSessionHandle;
import unnamed.QualityPopup;
import unnamed.SrtEntry;
import unnamed.PlayerSurface;
import unnamed.PlayerController;
import unnamed.PlaySettings;
import unnamed.AdCountdown;
import unnamed.MenuBinder;
import unnamed.RecordManager;
import unnamed.VodOperationWindow;
import unnamed.EpisodeSource;
import unnamed.PlaybackTracker;
import unnamed.Logger;
import unnamed.PlaybackSpeed;
import unnamed.ScaleListener;
import unnamed.TimeFormatter;
import unnamed.VodDetailLoader;
import unnamed.OperationWindowHelper;

/**
 * 点播播放页面
 */
public class VodPlayFragment extends Fragment implements
		VideoViewCallbacks.OnPlayListener, VideoViewCallbacks.OnSeekListener,
		VideoViewCallbacks.CompletionListener, VideoViewCallbacks.ErrorListener,
		VideoViewCallbacks.BufferingListener, AdSessionHandle.OnAdStateListener,
		PlaybackListener.OnPlayerStateListener, PlaybackListener.OnPlayerEventListener,
		QualityPopup.QualityListener, ItemSelectListener.OnItemClickListener,
		ScaleListener.OnScaleChangeListener, VideoViewCallbacks.InfoListener {

	public static final int DPAD_UP = 19;
	public static final int BUFFER_SIZE = 256;
	/**
	 * Not final, so the six-minute limit used by saveRecord can be changed at runtime.
	 */
	public static long PLAY_TIMEOUT_MILLIS = 360000L;
	public static final int STATE_LOADING = 1;
	public static final int STATE_ERROR = 3;

	public Episode currentEpisode;
	public ImageView playStateIcon;
	public String currentUrl;
	public AudioManager audioManager;
	public Map<Integer, SrtEntry> subtitleMap;
	public String playState;
	public int gestureType;
	public AsyncTask asyncTask;
	public int gestureRange;
	public VodOperationWindow controlPopup2;
	public boolean brightnessGestureEnabled;
	public float startY;
	public float startX;
	public TordarelVideoView videoView;
	public float startVolume;
	public FrameLayout rootLayout;
	public FragmentManager fragmentManager;
	public PlayerController player;
	public AdCountdown adCountdown;
	public ImageView coverImage;
	public MenuBinder menuBinder;
	public CountDownTimer countDownTimer;
	public EpisodeSource dataSource;
	public ItemSelectListener itemSelectPopup;
	public VodRecode vodRecord;
	public StreamQuality sharpness;
	public Animation loadingAnimation;
	public AnimationDrawable bufferingAnimation;
	public RecordManager episodeAdapter;
	public long lastRxBytes;
	public TextView nameText;
	public long lastRxTime;
	public SubtitleTimerTask subtitleTask;
	public ArrayList<Episode> sourceList;
	public View loadingView;
	public int resumePosition;
	public ImageView loadingImage;
	public TextView bufferingTitle;
	public AnimationDrawable loadingAnimation2;
	public View controlView;
	public PlaybackSpeed playSpeed = PlaybackSpeed.SPEED_ONE;
	public int defaultDisplayMode = 2;
	public int displayMode = 2;
	public boolean errorHandled = false;
	public PlaySettings gestureState = new PlaySettings();
	public String currentUrl2 = "";
	public Dialog dialog = null;
	public boolean pendingReload = false;
	@Deprecated
	public int legacyCounter = 0;
	public int prepareState = 0;
	public long duration = 0L;
	public String detailKey = "";
	public Runnable loadingHideRunnable;

	public enum PlayStage {
		LOAD_VOD_DETAIL(101),
		VIDEO_PLAYER(102),
		RETRIEVE_URL(103),
		LOCAL_PARSE(104),
		NO_URL(105),
		VIDEO_PLAYER_TIMEOUT_ERROR(106);

		int val;

		PlayStage(int val) {
			this.val = val;
		}
	}

	public final void refreshPauseState() {
		controlPopup2.dismissOverlay();
		showPauseState(false);
	}

	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		// back, volume and call keys are not handled here
		if (keyCode != 4 && keyCode != 24 && keyCode != 25 && keyCode != 164 && keyCode != 5 && keyCode != 6) {
			// Headset hook, DPAD center and Enter either pause or toggle the controls, depending
			// on MainApp.pauseOnConfirmKey.
			if (keyCode != 79 && keyCode != 23 && keyCode != 66) {
				if (keyCode == 126) {
					if (!player.isPlaying()) {
						player.start();
						OperationWindowHelper.showPlaying(controlPopup2);
					}
					return true;
				}
				// Media stop and media pause only pause; both are consumed even when already
				// paused.
				if (keyCode != 86 && keyCode != 127) {
					// DPAD up is consumed with no action.
					if (keyCode == 19) {
						return true;
					}
					if (keyCode == 20) {
						// Any exception from the episode lookup is swallowed, and DPAD down is
						// never consumed.
						try {
							if (!errorHandled && dataSource.sourceGroups.get(vodRecord.getEpisodeIndex()).episodes.size()
									> vodRecord.getEpisodeIndex() + 1) {
								playNextEpisode();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (keyCode == 21) {
							// In episode-key mode left and right open the episode panel instead of
							// seeking; seeking happens only while no panel is showing.
							if (MainApp.episodeKeyMode) {
								showEpisodePanel();
							} else if (!isPanelShowing()) {
								seekStep(2);
							}
							return true;
						}
						if (keyCode == 22) {
							if (MainApp.episodeKeyMode) {
								showEpisodePanel();
							} else if (!isPanelShowing()) {
								seekStep(1);
							}
							return true;
						}
						// 185 is the yellow programme key.
						if (keyCode == 185) {
							switchTrack(1);
							return true;
						}
						if (keyCode == 82) {
							showMenu();
							return true;
						}
						if (keyCode == 85) {
							if (player.isPlaying()) {
								player.pause();
								showPauseState(false);
							} else {
								player.start();
								OperationWindowHelper.showPlaying(controlPopup2);
							}
							return true;
						}
					}
					return false;
				}
				if (player.isPlaying()) {
					player.pause();
					showPauseState(false);
				}
				return true;
			}
			if (MainApp.pauseOnConfirmKey) {
				PlayerSurface surface = player;
				if (surface != null) {
					surface.pause();
				}
				showPauseState(false);
			} else {
				toggleControls();
			}
			return true;
		}
		return false;
	}

	public final void showBufferingHint(String hint) {
		View v = loadingView;
		if (v == null)
			return;
		v.setVisibility(View.VISIBLE);
		bufferingTitle.setText(hint);

		// The hide deadline of 20000 ms is set only when the animation starts, so repeated hints
		// do not extend it.
		if (loadingAnimation2 != null && !loadingAnimation2.isRunning()) {
			loadingAnimation2.start();
			v.removeCallbacks(loadingHideRunnable);
			v.postDelayed(loadingHideRunnable, 1000 * 20);
		}
	}

	public final void startCountDown(int sec) {
		// Cancelling first keeps a single timer alive; a non-positive value just stops the current
		// one.
		cancelCountDown();

		if (sec <= 0)
			return;

		countDownTimer = new CountDownTimer(sec * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Remaining time is shown in whole seconds, truncated, so 1500 ms shows as 1.
				VodPlayFragment.getCountDownDisplay(VodPlayFragment.this).setCountDownText(
						TimeFormatter.formatSeconds((int) (millisUntilFinished / 1000)));
			}

			@Override
			public void onFinish() {
				VodPlayFragment.onCountDownFinished(VodPlayFragment.this);
			}
		};
		countDownTimer.start();
	}

	// returns the index of the interval that a random number below max falls into
	public int pickWeightedIndex(List<Integer> intervals, int max) {
		ArrayList<String[]> lists = new ArrayList<String[]>();
		String temp = "";
		for (int i = 0; i < intervals.size(); i++) {
			if (i == 0) {
				for (int j = 0; j < intervals.get(i); j++) {
					temp = temp + j + ",";
				}
				temp = temp.substring(0, temp.length() - 1);
				lists.add(i, Pattern.compile(",").split(temp));
			} else {

				String[] before = lists.get(lists.size() - 1);
				// The next run starts one above the last number of the previous run.
				int offset = Integer.parseInt(before[before.length - 1]);

				String item = "";
				for (int j = offset + 1; j <= intervals.get(i) + offset; j++) {
					item = item + j + ",";
				}
				item = item.substring(0, item.length() - 1);
				lists.add(i, Pattern.compile(",").split(item));
			}
		}

		Random r = new Random();
		// max must be positive; Random.nextInt throws otherwise.
		int number = r.nextInt(max);
		for (int i = 0; i < lists.size(); i++) {
			if (JSON.toJSONString(lists.get(i)).contains(String.valueOf(number))) {
				return i;
			}
		}
		return 0;
	}

	public void saveRecord(Boolean resetCurrentPosition) {
		if (errorHandled) {
			return;
		}
		if (vodRecord != null) {
			if (player.isPlaying()) {
				vodRecord.setPositon(player.getCurrentPosition());
				// 360000 ms is six minutes; past that a non-VIP source is paused and the episode
				// list refreshed with 1.
				if(player.getCurrentPosition()> PLAY_TIMEOUT_MILLIS){
					if(!dataSource.isVip()){
						player.pause();
						refreshEpisodeList(1);
					}
				}
			}
			// A crash time of 0 marks the record as reset; otherwise the current wall-clock time
			// is kept.
			vodRecord.setCrashTime(resetCurrentPosition ? 0 : System.currentTimeMillis());
			vodRecord.setSource(dataSource.getSourceName() == null ? "" : dataSource.getSourceName());
			try {
				episodeAdapter.save(vodRecord, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The broadcast goes out even when vodRecord is null, but not once an error has been
		// handled.
		Intent intent = new Intent();
		intent.setAction(getActivity().getPackageName() + ".PLAY_RECODE_CHANGED");
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	public final void hideLoadingWhenPlaying() {
		AnimationSet animationSetB = new AnimationSet(true);
		Animation rotateAnimationB = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimationB.setDuration(800);
		DecelerateInterpolator dcLin = new DecelerateInterpolator();
		rotateAnimationB.setInterpolator(dcLin);
		rotateAnimationB.setRepeatCount(-1);
		animationSetB.addAnimation(rotateAnimationB);
		MainApp.threadPool.execute(new Runnable() {
			@Override
			public void run() {
				// Polls every 500 ms on a pool thread, which stays busy until the source player
				// exists, then posts message 305 once.
				while (true) {
					try {
						Thread.sleep(500);
						if (VodPlayFragment.getSourcePlayer(VodPlayFragment.this) != null) {
							Log.d("VodPlayFragment", "start playing, so hide loading.");
							Message msg = VodPlayFragment.getHandler(VodPlayFragment.this).obtainMessage(305);
							VodPlayFragment.getHandler(VodPlayFragment.this).sendMessage(msg);
							break;
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		});
	}

	@Override
	public void onSeekComplete(Object player) {
		Logger.log(VodPlayFragment.class, "onSeekComplete");
	}

	public final void saveAndReport(PlayStage stage) {
		if (vodRecord != null) {
			// The record is not saved after an error, but the stage is still reported.
			if (!errorHandled)
				episodeAdapter.save(vodRecord, false);
			reportLoadStage(stage);
		}
	}

	public final void reloadDetail(Context context) {
		// No reload without a detail key; an open selection popup is dismissed before loading.
		if (TextUtils.isEmpty(detailKey)) {
			return;
		}
		ItemSelectListener popup = itemSelectPopup;
		if (popup != null) {
			popup.onDismiss();
			itemSelectPopup = null;
		}
		VodDetailLoader.load(context, vodRecord.getVodId(), null, new VodDetailLoader.Callback() {
			@Override
			public void onSuccess(EpisodeSource source) {
				VodPlayFragment.setDataSource(VodPlayFragment.this, source);
				VodPlayFragment.this.refreshDetailViews();
				VodPlayFragment.updateSourceInfo(VodPlayFragment.this);
				VodPlayFragment.this.loadPlayInfo();
			}

			@Override
			public void onFailure(int code) {
				// Account errors show a dialog unless silent mode is on; every other failure is
				// reported as LOAD_VOD_DETAIL.
				if (ActiveBiz.isAccountError(code) && !MainApp.silentErrorMode) {
					new ErrorDialogHelper(VodPlayFragment.this.getActivity()).show(code, true);
					return;
				}
				VodPlayFragment.reportStage(VodPlayFragment.this, PlayStage.LOAD_VOD_DETAIL);
			}
		});
	}

	public final void startTorrentStream(String torrentURI, final boolean usePlay) {
		AsyncTask task = this.asyncTask;
		if(task!=null){
			task.cancel(true);
			this.asyncTask = null;
		}
		// Any earlier torrent task is cancelled before this check, so a non-torrent episode still
		// stops it.
		if (currentEpisode.getType() != 7)
			return;

		final int fileIndex = PlayerConfig.getInstance().getInt(2);
		final String seasonNumber = encodeVideoList(sourceList);
		this.asyncTask = new AsyncTask<Void, Integer, Boolean>(){
			public int rt = 0;
			@Override
			public Boolean doInBackground(Void... params) {
				try {
					PPTransUtils.StartStreamResult result = PPTransUtils.startStreamFromTorrentUrl(
							torrentURI, seasonNumber, fileIndex, usePlay, MainApp.p2pOptions);
					// A null result gives an empty message, which then fails the stream check and
					// ends as -100.
					String streamURI = (result != null) ? result.getMessage() : "";
					if (streamURI == null) {
						SystemClock.sleep(2000);
						rt = -100;
						return false;
					} else if (streamURI.startsWith("unknown error")) {
						rt = -500;
						return false;
					} else if (result == null || result.getStream() == null
							|| TextUtils.isEmpty(result.getStream().getId())) {
						SystemClock.sleep(2000);
						rt = -100;
						return false;
					}

					String btID = result.getStream().getId();
					int tryTime = 6;
					// Polls the stream state up to 6 times, one second apart; the finally keeps
					// the pause even when a poll throws, and such a throw ends the loop with -300.
					while (tryTime-- > 0 && !isCancelled()) {
						try {
							PPTransUtils.StreamsResult streams = PPTransUtils.getStreams();
							if (streams != null && streams.getStreamsMap() != null && !streams.getStreamsMap().isEmpty()) {
								PPTransUtils.StreamInfo streamInfo = (PPTransUtils.StreamInfo) streams.getStreamsMap().get(btID);
								if (streamInfo != null) {
									int status = streamInfo.getBtStatus();     //判断torrent状态，是否下载中或者下载失败
									long fileSize = streamInfo.getSelectedFileSize();  //下载的视频文件大小

									if(status == DLBT_DOWNLOAD_STATE.BTDS_ERROR.intValue() || fileSize > P2PTrans.getSDCardAvailableSize()){
										VodPlayFragment.setPlayingAdjusted(VodPlayFragment.this, true);
										//手机剩余空间不足
										if (fileSize > P2PTrans.getSDCardAvailableSize()) {
											PPTransUtils.stopAll();
											rt = -400;
										} else {
											rt = -200;
										}
										break;
									}
								}
							}
						} finally {
							SystemClock.sleep(1000);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					rt = -300;
				}

				return true;
			}

			@Override
			public void onPostExecute(Boolean result) {
				// Only a negative rt matters; the Boolean returned by doInBackground is ignored.
				// -400 and -500 re-apply the resolution list, every other failure resends message
				// 12 for the current episode.
				if (rt < 0) {
					if (VodPlayFragment.getSourceList(VodPlayFragment.this) != null) {
						// Skips the player release when the activity is going away.
						if(getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed())){
							return;
						}
						videoView.release();
						if (rt == -400 || rt == -500) {
							clearSelectedEpisodeFlags();
							applyResolutions(sourceList);
						} else {
							uiHandler.sendMessage(uiHandler.obtainMessage(12,
									currentEpisode));
						}
					}
				}
			}
		}.executeOnExecutor(MainApp.threadPool, new Void[0]);
	}

	@Override
	public void onPrepared(Object mediaPlayer, int what, int extra) {
		PlaybackTracker.getInstance().onPrepared(mediaPlayer);
		controlPopup2.setPrepared(true);
		duration = videoView.getDuration();
		if (mediaPlayer != null && vodRecord != null) {
			Log.i("VodPlayFragment",
					"onPrepared>>> sourceindex   =  " + vodRecord.getSourceIndex() + " ,   setEpisodeIndex = "
					+ vodRecord.getEpisodeIndex() + ", position=" + vodRecord.getPositon());
			try {
				videoView.setDecoder(MainApp.decoderMode);
				videoView.setSpeed(playSpeed.getFloatValue());
			} catch (Exception e) {
				e.printStackTrace();
			}
			MenuBinder binder = menuBinder;
			if (binder != null) {
				binder.setQuality(sharpness);
			}
			boolean isTordarelView = player instanceof TordarelVideoView;
			// A resume position later than the saved one wins; seeking is done only on a
			// TordarelVideoView and not after an error.
			if (MainApp.isResumeLatest() && resumePosition > vodRecord.getPositon()) {
				if (!errorHandled && isTordarelView) {
					int position = resumePosition;
					if (position > 0) {
						player.seekTo(position);
					}
				}
			} else if (!errorHandled && isTordarelView && vodRecord.getPositon() > 0) {
				player.seekTo(vodRecord.getPositon());
			}
			adCountdown.attach(player);
			adCountdown.start();
			onPlaybackStarted();
		}
		// prepareState moves from 0 to 1 only on the first prepare.
		if (prepareState == 0) {
			prepareState = 1;
		}
		if (mediaPlayer != null) {
			hideLoading();
		}
		if (playStateIcon.getVisibility() != View.VISIBLE) {
			playStateIcon.setVisibility(View.VISIBLE);
		}
		playState = "s";
		StatsReporter.getInstance().report(dataSource.getVodId(), "start");
	}

	// left half of the screen changes brightness, right half changes volume
	public final boolean handleTouchEvent(MotionEvent event) {
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		if (gestureRange == 0) {
			gestureRange = Math.min(metrics.widthPixels, metrics.heightPixels);
		}
		float deltaY = event.getRawY() - startY;
		float deltaX = event.getRawX() - startX;
		// A zero horizontal delta gives an infinite float slope, which counts as vertical; slope
		// above 2 means at least twice as vertical as horizontal, e.g. dy 100 and dx 40 give 2.5.
		float slope = Math.abs(deltaY / deltaX);
		// Pixels over dpi gives inches, times 2.54 gives centimetres; 320 px at 320 dpi is 2.54
		// cm.
		float deltaCm = deltaX / metrics.xdpi * 2.54F;
		int action = event.getAction();
		if (action != MotionEvent.ACTION_DOWN) {
			if (action != MotionEvent.ACTION_UP) {
				if (action == MotionEvent.ACTION_MOVE) {
					if (slope > 2.0F) {
						// With brightness enabled, a start exactly on the midline changes neither
						// volume nor brightness.
						if (!brightnessGestureEnabled || startX > metrics.widthPixels / 2) {
							adjustVolume(deltaY);
						}
						if (brightnessGestureEnabled && startX < metrics.widthPixels / 2) {
							adjustBrightness(deltaY);
						}
					}
					handleSeekGesture(slope, deltaCm, false);
				}
			} else {
				// The deltas above were taken before the start point is moved to the release
				// point.
				startX = event.getRawX();
				float upY = startY = event.getRawY();
				if (gestureType == 0) {
					// Only a tap with no gesture type, in the upper three quarters and not on the
					// right half, opens the menu.
					if (upY < metrics.heightPixels * 3 / 4 && !(startX > metrics.widthPixels / 2)) {
						showMenu();
					}
					toggleControls();
				}
				handleSeekGesture(slope, deltaCm, true);
			}
		} else {
			gestureType = 0;
			// Stream 3 is AudioManager.STREAM_MUSIC.
			startVolume = audioManager.getStreamVolume(3);
			startX = event.getRawX();
			startY = event.getRawY();
		}
		return true;
	}

	public final void resetVideoView() {
		TordarelVideoView view = videoView;
		if (view == null) {
			return;
		}
		view.reopen();
	}

	// reads up to 2 MB from the url and logs the measured download speed
	public final void testDownloadSpeed(String url) {
		if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
			new AsyncTask<Void, Integer, Boolean>() {
				@Override
				public Boolean doInBackground(Void... params) {
					try {
						byte[] buffer = new byte[8192];
						long openStart = System.currentTimeMillis();
						URLConnection connection = new URL(url).openConnection();
						long opened = System.currentTimeMillis();
						Log.e("speed_debug", "Opened: " + (opened - openStart));
						connection.addRequestProperty("connection", "close");
						connection.setDoOutput(false);
						InputStream inputStream = connection.getInputStream();
						long streamStart = System.currentTimeMillis();
						Log.e("speed_debug", "Got Stream: " + (streamStart - opened));
						long lastLogTime = System.currentTimeMillis();
						// 2097152 bytes is 2 MB; reading stops at that amount or when the stream
						// ends.
						int remaining = 2097152;
						while (true) {
							int read = inputStream.read(buffer);
							if (read <= 0 || remaining <= 0) {
								break;
							}
							remaining -= read;
							if (System.currentTimeMillis() - lastLogTime > 2000) {
								lastLogTime = System.currentTimeMillis();
								Log.e("speed_debug", "Readed: " + (2097152 - remaining));
							}
						}
						long elapsed = System.currentTimeMillis() - streamStart;
						Log.e("speed_debug",
								String.format(Locale.CHINA, "Fully Readed: %dms, Speed: %.02fkb/s", Long.valueOf(elapsed),
								Float.valueOf(2097152 * 1.0F / 1000.0F / (elapsed * 1.0F / 1000.0F))));
						return null;
					} catch (Exception e) {
						e.printStackTrace();
						Log.e("speed_debug", "exception " + String.valueOf(e.getClass()) + ", " + e.getMessage());
					}
					return null;
				}
			}.execute(new Void[0]);
		}
	}

	public final void switchEpisode(final int episodeIndex) {
		confirmEpisodeSwitch(episodeIndex, new Runnable() {
			@Override
			public void run() {
				VodPlayFragment.setEpisodeLocked(VodPlayFragment.this, false);
				vodRecord.setEpisodeIndex(episodeIndex);
				Handler handler = uiHandler;
				handler.sendMessage(handler.obtainMessage(7, vodRecord.getSourceIndex(),
						vodRecord.getEpisodeIndex()));
				vodRecord.setPositon(0);
				// A new episode starts from the start and in the default display mode.
				displayMode = defaultDisplayMode;
			}
		});
	}

	public void clearPlaybackState() {
		// clear pending playback messages and callbacks
		uiHandler.removeMessages(787878);
		uiHandler.removeMessages(14);
		uiHandler.removeMessages(13);
		uiHandler.removeMessages(12);
		uiHandler.removeMessages(255);
		uiHandler.removeMessages(7);
		uiHandler.removeMessages(17);
		uiHandler.removeCallbacks(loadingRunnable);
		uiHandler.removeCallbacks(locationRunnable);
		uiHandler.removeCallbacks(loadVodRunnable);

		// drop references held by the fragment
		gestureState = null;
		subtitleTask = null;
		currentUrl2 = null;
		currentUrl = null;
		subtitleMap = null;
	}

	public final void startSpeedMonitor() {
		if (MainApp.netSpeedEnabled && MainApp.netSpeedVisible) {
			// Removing first keeps a single pending sample; the byte count and time set here are
			// the baseline for the first one-second sample.
			uiHandler.removeCallbacks(loadVodRunnable);
			lastRxBytes = TrafficStats.getTotalRxBytes();
			lastRxTime = System.currentTimeMillis();
			uiHandler.postDelayed(loadVodRunnable, 1000L);
		}
	}
}
