/*
 * A playback control popup for a video view: it inflates a bound layout of play, step, volume and
 * option buttons around a seek bar, and shows it at the bottom of an anchor view that a
 * PlaybackCallback supplies. While it is shown, a main-thread handler refreshes the time labels
 * each second and counts down an auto-hide delay that each interaction restarts. Seeking comes
 * from three sources that share the seeking, seekPending and seekTarget state: dragging the seek
 * bar, holding a step button, and seek keys. Most other button actions are forwarded to the
 * callback, which also supplies the button texts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutVodOperationWindowBinding;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

import com.squareup.picasso.Picasso;

import java.util.Timer;
import java.util.TimerTask;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

/**
 * One instance serves as the listener for seek bar changes, clicks, keys, focus changes and the
 * first global layout of its own child views, so each handler tells views apart by comparing them
 * with the binding's fields.
 */
public class VodOperationWindow extends SafePopupWindow implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnKeyListener, ViewTreeObserver.OnGlobalLayoutListener, View.OnFocusChangeListener {
    public static final boolean DEBUG = false;
    /**
     * Static, so the 8000 that initViews sets when the volume bar is enabled also applies to every
     * other instance created afterwards.
     */
    public static int autoHideDelay = 5000;
    /**
     * Gates initRecycler; while false the bottom list gets no divider, no key dispatcher and no
     * adapter.
     */
    public static boolean showDividers = false;
    /**
     * Size of one forward step in milliseconds; backward steps pass the literal -3000, which is
     * the same size.
     */
    public static final int SEEK_STEP_MS = 3000;
    public static final int DELAY_LONG = 6000;
    /**
     * Length of volumeBars; getVolumeLevel scales the stream volume onto 0 to 10 to match it.
     */
    public static final int VOLUME_LEVELS = 10;
    /**
     * True while a step button is held, a seek key is down or the seek bar is dragged; it blocks
     * syncProgress and progressUpdater so the bar shows the target instead of the playback
     * position.
     */
    public boolean seeking = false;
    /**
     * Cached in milliseconds by updateProgress; zero or less makes the seek handlers return
     * without seeking.
     */
    public int duration;
    public TordarelVideoView player;
    public PlaybackCallback callback;
    public Handler handler;
    public String coverUrl;
    public Context context;
    /**
     * True from a user move of the seek bar until seekRunnable runs.
     */
    public boolean seekPending = false;
    /**
     * Target in milliseconds derived from the seek bar progress in onProgressChanged and applied
     * by seekRunnable or onStopTrackingTouch.
     */
    public long seekPosition;
    public View.OnKeyListener externalKeyListener;
    public RecyclerView.Adapter adapter;
    public LayoutVodOperationWindowBinding binding;
    public View rootView;
    public AudioManager audioManager;
    public boolean controlsEnabled = true;
    public ImageView[] volumeBars;
    public Animation enlargeAnimation, shrinkAnimation;
    public AdPlaylist coverInfo;
    /**
     * Position in milliseconds built up by step buttons and seek keys, clamped to 0..duration by
     * adjustSeekTarget and applied on release.
     */
    public int seekTarget;
    /**
     * While false, resetHideTimer does nothing; togglePlayback sets it back to true when playback
     * resumes.
     */
    public boolean autoHideEnabled = true;
    /**
     * The value -1 means getShrinkIcon and getEnlargeIcon return their default drawables.
     */
    public int shrinkIcon = -1;
    public int enlargeIcon = -1;
    public boolean alternateLayout = false;
    /**
     * One-shot request read and cleared by showAtLocation.
     */
    public FocusTarget focusTarget = null;
    /**
     * Posted on the handler with autoHideDelay; each interaction removes and reposts it so the
     * delay starts over.
     */
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            PopupHelper.hide(VodOperationWindow.this);
        }
    };
    // Refreshes the time labels once a second while the window is shown and no seek is in progress
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Returning here skips the repost below, so the once-a-second chain ends; it starts
            // again only when showAtLocation posts it.
            if (seekPending || seeking) {
                return;
            }
            // The position is read only while the window is visible and the player is playing;
            // otherwise the runnable just reschedules itself.
            if (isShowing() && player.isPlaying()) {
                int pos = (int) player.getCurrentPosition();
                if (!seeking) {
                    syncProgress();
                } else {
                    binding.tvCurrentTime.setText(DurationFormatter.formatDuration(pos));
                    binding.tvCurrentTimeYtb.setText(DurationFormatter.formatDuration(pos));
                }
            }
            // dismiss removes this pending repost, which ends the chain.
            handler.postDelayed(progressUpdater, 1000);
        }
    };

    /**
     * The handler uses the main looper, so every runnable posted on it runs on the UI thread.
     * initViews must come last because it reads player (through updatePlayIcons) and may read
     * callback.
     */
    public VodOperationWindow(Context context, TordarelVideoView player, PlaybackCallback callback) {
        super(context);
        this.context = context;
        MainApp.attach(context);
        this.player = player;
        handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        initViews();
    }

    public final boolean hasAlternateLayout() {
        return false;
    }

    /**
     * Set through setFocusTarget before showing to move key focus to the seek bar once.
     */
    public enum FocusTarget {
        SEEK_BAR
    }

    /**
     * The host's side of the window: it gives the anchor view, button texts and the list adapter,
     * and receives the actions that onClick maps from the buttons.
     */
    public interface PlaybackCallback {
        View getAnchorView();

        void onToggleFullscreen();

        void onSettings();

        void onNext();

        void onPrevious();

        void showCover();

        void onLock();

        String getTitle();

        String getSubtitle();

        String getSpeedText();

        String getSeriesName();

        RecyclerView.Adapter getAdapter();

        void onSeekForward();

        void onSeekBack();
    }

    // Calls onRepeat periodically while the view is held down
    public abstract static class TouchRepeatListener implements View.OnTouchListener {
        /**
         * Used both as the first delay and as the period, so 50 ms calls onRepeat about 20 times
         * per second while the view is held.
         */
        public int repeatDelay = 50;
        /**
         * A java.util.Timer runs onRepeat on its own background thread.
         */
        public Timer repeatTimer;

        public void onPress(View v) {
        }

        public abstract void onRelease(View v);

        public abstract void onRepeat(View v);

        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            // 0, 1 and 3 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Returning false
            // leaves the event unconsumed, so the view's click listener still sees a short tap.
            switch (event.getAction()) {
                case 0:
                    // Cancels a leftover timer so a new press never leaves two timers repeating.
                    if (repeatTimer != null) {
                        repeatTimer.cancel();
                        repeatTimer = null;
                    }
                    onPress(v);
                    repeatTimer = new Timer("report_event");
                    repeatTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            TouchRepeatListener.this.onRepeat(v);
                        }
                    }, this.repeatDelay, (long) this.repeatDelay);
                    break;
                // Up and cancel both stop the timer before onRelease, so no further repeats are
                // scheduled after the finger leaves.
                case 1:
                case 3:
                    if (repeatTimer != null) {
                        repeatTimer.cancel();
                        repeatTimer = null;
                    }
                    onRelease(v);
                    break;
            }
            return false;
        }
    }

    /**
     * Attached to both pairs of step buttons. With a 50 ms period and 3000 ms per tick, holding a
     * button for one second moves seekTarget by about 60 seconds; the actual seek happens once, on
     * release.
     */
    public TouchRepeatListener touchListener = new TouchRepeatListener() {
        @Override
        public void onRepeat(View v) {
            // Next buttons step forward and previous buttons step back; any other view leaves the
            // target alone.
            if (v == binding.ibNextEpisode || v == binding.ibNextEpisodeYtb) {
                adjustSeekTarget(SEEK_STEP_MS);
            } else if (v == binding.ibPrevEpisode || v == binding.ibPrevEpisodeYtb) {
                adjustSeekTarget(-3000);
            }
        }

        @Override
        public void onPress(View v) {
            // Stops the countdown while the button is held so the popup stays open during a long
            // hold.
            handler.removeCallbacks(hideControlsRunnable);
        }

        @Override
        public void onRelease(View v) {
            // The seek runs only if the hold produced a target and the player is playing; when
            // paused, the target is dropped.
            if (seeking && player.isPlaying()) {
                player.seekTo(seekTarget);
            }
            seeking = false;
            // Posts directly rather than through resetHideTimer, so the countdown restarts even
            // when autoHideEnabled is false.
            handler.postDelayed(hideControlsRunnable, (long) autoHideDelay);
        }
    };

    // Applies the seek-bar position once the user has stopped moving it for a second
    public Runnable seekRunnable = new Runnable() {
        public void run() {
            seekPending = false;
            // With no known duration there is nothing to seek to.
            if (duration <= 0) {
                return;
            }
            player.seekTo((int) seekPosition);
            syncProgress();
        }
    };

    public void setFocusTarget(FocusTarget target) {
        focusTarget = target;
    }

    public FocusTarget getFocusTarget() {
        return focusTarget;
    }

    public ImageView getFullscreenButton() {
        return binding.ibFullScreen;
    }

    public RatioImageView getCoverView() {
        return binding.ivAd;
    }

    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
    }

    public void setShrinkIcon(int resId) {
        shrinkIcon = resId;
    }

    public void setEnlargeIcon(int resId) {
        enlargeIcon = resId;
    }

    public void setKeyListener(View.OnKeyListener listener) {
        externalKeyListener = listener;
    }

    public void hideCover() {
        if (binding.ivAd == null) {
            return;
        }
        binding.ivAd.setVisibility(View.INVISIBLE);
    }

    /**
     * The values are stored only when the info is internal or has a non-empty URL and the cover
     * view exists; otherwise the earlier URL and info stay. loadCover later uses the URL passed
     * here, not info.getUrl().
     */
    public void setCover(String coverUrl, AdPlaylist coverInfo) {
        if ((coverInfo.isInternal() || !TextUtils.isEmpty(coverInfo.getUrl())) && binding.ivAd != null) {
            this.coverInfo = coverInfo;
            this.coverUrl = coverUrl;
        }
    }

    public void hideExtraView() {
        if (binding != null && binding.tvSpeedUpPlayFlag != null) {
            binding.tvSpeedUpPlayFlag.setVisibility(View.GONE);
        }
    }

    public void showExtraView() {
        if (binding != null && binding.tvSpeedUpPlayFlag != null) {
            binding.tvSpeedUpPlayFlag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters: listeners and visibility are set on the bound views first, then the volume
     * bar array, list, icons, content view and animations. The static autoHideDelay is raised here
     * when the volume bar is enabled.
     */
    public void initViews() {
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = LayoutVodOperationWindowBinding.inflate(inflater, null, false);
        rootView = binding.rootLayout;

        // updateProgress writes progress in thousandths of the duration, so each key step moves 10
        // of those units.
        binding.seekBar.setKeyProgressIncrement(10);
        binding.seekBar.setEnabled(true);
        binding.seekBar.setClickable(true);
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.seekBar.setOnKeyListener(this);
        binding.seekBar.setOnFocusChangeListener(this);
        binding.hrvBottom.addOnScrollListener(scrollListener);

        binding.ibPrevEpisode.setOnTouchListener(touchListener);
        binding.ibPrevEpisodeYtb.setOnTouchListener(touchListener);
        binding.ibNextEpisode.setOnTouchListener(touchListener);
        binding.ibNextEpisodeYtb.setOnTouchListener(touchListener);

        // Layout sizing of the bottom list has to wait until the root has been measured, which
        // onGlobalLayout handles.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        binding.ivAd.setVisibility(View.INVISIBLE);

        // Compact mode hides the scale, quality and subtitle buttons and shows the full-screen
        // button; the speed button needs both non-compact mode and speedControlEnabled.
        binding.btnScaleMode.setVisibility(MainApp.isCompactMode() ? View.GONE : View.VISIBLE);
        binding.btnQuality.setVisibility(MainApp.isCompactMode() ? View.GONE : View.VISIBLE);
        binding.btnSubtitle.setVisibility(MainApp.isCompactMode() ? View.GONE : View.VISIBLE);
        binding.ibFullScreen.setVisibility(MainApp.isCompactMode() ? View.VISIBLE : View.INVISIBLE);
        binding.btnSpeed.setVisibility((!MainApp.isCompactMode() && MainApp.speedControlEnabled) ? View.VISIBLE : View.GONE);
        ViewListeners.bindOptionButtons(this,
                binding.btnQuality,
                binding.btnSubtitle,
                binding.btnSpeed,
                binding.ibVoiceLeft,
                binding.ibVoiceRight);
        ViewListeners.bindToggleViews(this, binding.btnScaleMode, binding.ibFullScreen, rootView);
        ViewListeners.bindPlaybackButtons(this,
                binding.ibPlay,
                binding.ibPlayYtb,
                binding.ibPrevEpisode, binding.ibPrevEpisodeYtb,
                binding.ibNextEpisode, binding.ibNextEpisodeYtb,
                binding.tvBack);
        // alternateLayout is still false at this point, so the alternate row starts hidden until
        // setAlternateLayout changes it.
        binding.rlButtonWrapperYoutube.setVisibility(alternateLayout ? View.VISIBLE : View.GONE);
        // The array order decides which image lights for each level in setVolumeBars: index 0 is
        // voice1, indexes 1 to 8 are voice3 to voice10, and index 9 is voice2.
        volumeBars = new ImageView[VOLUME_LEVELS];
        volumeBars[0] = binding.voice1;
        volumeBars[1] = binding.voice3;
        volumeBars[2] = binding.voice4;
        volumeBars[3] = binding.voice5;
        volumeBars[4] = binding.voice6;
        volumeBars[5] = binding.voice7;
        volumeBars[6] = binding.voice8;
        volumeBars[7] = binding.voice9;
        volumeBars[8] = binding.voice10;
        volumeBars[9] = binding.voice2;
        binding.llVoice.setVisibility(View.GONE);
        // The volume bar also lengthens the static delay to 8 seconds.
        if (MainApp.volumeBarEnabled) {
            binding.llVoice.setVisibility(View.VISIBLE);
            autoHideDelay = 8000;
        }

        initRecycler();
        initSeekIcons();
        setContentView(rootView);
        initAnimations();
    }

    public final void initAnimations() {
        // Enlarge scales to 110 percent over 250 ms; shrink's factor 0.90909 is 1/1.1, so shrink
        // applied after enlarge brings the view back to its original size.
        enlargeAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, 0.5f, 0.5f);
        enlargeAnimation.setDuration(250);
        enlargeAnimation.setInterpolator(new AccelerateInterpolator());
        enlargeAnimation.setFillAfter(true);

        shrinkAnimation = new ScaleAnimation(1f, 0.90909f, 1f, 0.90909f, 0.5f, 0.5f);
        shrinkAnimation.setDuration(250);
        shrinkAnimation.setInterpolator(new AccelerateInterpolator());
        enlargeAnimation.setFillAfter(true);
    }

    /**
     * The play button icon follows the current player state; both step button pairs get 44dp
     * icons.
     */
    public final void initSeekIcons() {
        updatePlayIcons();
        binding.ibNextEpisode.setImageDrawable(DrawableSizer.loadSquare(context, R.drawable.ic_seek_forward, R.dimen.dimen_44dp_sw_320_dp));
        binding.ibNextEpisodeYtb.setImageDrawable(DrawableSizer.loadSized(context, R.drawable.ic_seek_forward, R.dimen.dimen_44dp_sw_320_dp, R.dimen.dimen_44dp_sw_320_dp));
        binding.ibPrevEpisode.setImageDrawable(DrawableSizer.loadSized(context, R.drawable.ic_seek_back, R.dimen.dimen_44dp_sw_320_dp, R.dimen.dimen_44dp_sw_320_dp));
        binding.ibPrevEpisodeYtb.setImageDrawable(DrawableSizer.loadSized(context, R.drawable.ic_seek_back, R.dimen.dimen_44dp_sw_320_dp, R.dimen.dimen_44dp_sw_320_dp));
    }

    public final void initRecycler() {
        // Returning here leaves the bottom list with no adapter from the callback.
        if (!showDividers) {
            return;
        }
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        // The divider bitmap is 6dp wide and 2 pixels tall; alpha 0 makes it add spacing between
        // items without drawing anything visible.
        Bitmap bitmap = Bitmap.createBitmap(context.getResources().getDimensionPixelOffset(R.dimen.dimen_6dp_sw_320_dp), 2, Bitmap.Config.ARGB_4444);
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setAlpha(0);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

        decoration.setDrawable(drawable);
        binding.hrvBottom.addItemDecoration(decoration);
        // The dispatcher restarts the auto-hide countdown for each key event the list receives.
        binding.hrvBottom.setKeyEventDispatcher(keyListener);
        adapter = callback.getAdapter();
        if (adapter != null) {
            binding.hrvBottom.setAdapter(adapter);
        }
    }

    /**
     * It needs a non-empty coverUrl, which setCover only stores together with coverInfo. An
     * internal cover is shown by the callback and the image view stays as it is; otherwise the
     * view is made visible and Picasso loads the URL into it. An internal cover with no callback
     * falls through to the Picasso path.
     */
    public final void loadCover() {
        if (TextUtils.isEmpty(coverUrl) || binding.ivAd == null) {
            return;
        }
        if (coverInfo.isInternal()) {
            if (callback != null) {
                callback.showCover();
                return;
            }
        }
        if (binding.ivAd.getVisibility() != View.VISIBLE) {
            binding.ivAd.setVisibility(View.VISIBLE);
        }
        Picasso.with(context).load(coverUrl).into(binding.ivAd);
    }

    /**
     * Both layouts show the pause icon while playing and the play icon otherwise.
     */
    public final void updatePlayIcons() {
        if (player.isPlaying()) {
            binding.ibPlay.setImageDrawable(DrawableSizer.loadSquare(context, R.drawable.ic_pause_v2, R.dimen.dimen_44dp_sw_320_dp));
            binding.ibPlayYtb.setImageDrawable(DrawableSizer.loadSized(context, R.drawable.ic_pause_v2, R.dimen.dimen_44dp_sw_320_dp, R.dimen.dimen_44dp_sw_320_dp));
        } else {
            binding.ibPlay.setImageDrawable(DrawableSizer.loadSquare(context, R.drawable.ic_play_v2, R.dimen.dimen_44dp_sw_320_dp));
            binding.ibPlayYtb.setImageDrawable(DrawableSizer.loadSized(context, R.drawable.ic_play_v2, R.dimen.dimen_44dp_sw_320_dp, R.dimen.dimen_44dp_sw_320_dp));

        }
    }

    public void clearBackground() {
        binding.rootView.setBackground(null);
    }

    /**
     * Swaps the normal button row and time labels for the alternate row and its label; the label
     * background's alpha is 60 out of 255.
     */
    public void setAlternateLayout(boolean isAlternate) {

        alternateLayout = isAlternate;
        binding.rlButtonWrapper.setVisibility(isAlternate ? View.INVISIBLE : View.VISIBLE);
        binding.tvCurrentTime.setVisibility(alternateLayout ? View.GONE : View.VISIBLE);
        binding.tvDuration.setVisibility(alternateLayout ? View.GONE : View.VISIBLE);
        binding.rlButtonWrapperYoutube.setVisibility(alternateLayout ? View.VISIBLE : View.GONE);
        binding.ivYoutubeLabel.setVisibility(!alternateLayout ? View.GONE : View.VISIBLE);
        binding.ivYoutubeLabel.getBackground().setAlpha(60);
    }

    public final void onSettingsClicked() {
        if (callback == null) {
            return;
        }
        callback.onSettings();
    }

    public final void onNextClicked() {
        if (callback == null) return;
        callback.onNext();
    }

    public final void onPreviousClicked() {
        if (callback == null) return;
        callback.onPrevious();
    }

    /**
     * A null title leaves the scale mode button's text unchanged.
     */
    public final void updateTitle() {
        if (callback == null) {
            return;
        }
        String title = callback.getTitle();
        if (title != null) {
            binding.btnScaleMode.setText(title);
        }
    }

    /**
     * Ignored while controls are disabled. Pausing cancels the countdown so the controls stay up,
     * then shows the cover. Resuming re-enables auto-hide, restarts the countdown and hides the
     * cover.
     */
    public final void togglePlayback() {
        if (!controlsEnabled) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(hideControlsRunnable);
            binding.ibPlay.setImageDrawable(DrawableSizer.loadSquare(context, R.drawable.ic_play_v2, R.dimen.dimen_44dp_sw_320_dp));
            binding.ibPlayYtb.setImageDrawable(DrawableSizer.loadSized(context, R.drawable.ic_play_v2, R.dimen.dimen_44dp_sw_320_dp, R.dimen.dimen_44dp_sw_320_dp));

            loadCover();
        } else {
            autoHideEnabled = true;
            player.start();
            resetHideTimer();
            binding.ibPlay.setImageDrawable(DrawableSizer.loadSquare(context, R.drawable.ic_pause_v2, R.dimen.dimen_44dp_sw_320_dp));
            binding.ibPlayYtb.setImageDrawable(DrawableSizer.loadSized(context, R.drawable.ic_pause_v2, R.dimen.dimen_44dp_sw_320_dp, R.dimen.dimen_44dp_sw_320_dp));
            hideCover();
        }
    }

    /**
     * Converts the position to thousandths of the duration and the buffer percentage to the same
     * scale. Example: 90,000 ms of 3,600,000 gives progress 25, and 40 percent buffered gives 400.
     * It returns the position, or 0 without touching any view while the duration is unknown.
     */
    public final int updateProgress() {
        int pos = (int) player.getCurrentPosition();
        duration = (int) player.getDuration();
        if (duration <= 0) {
            return 0;
        }
        // 1000L makes the product a long; as an int, pos * 1000 would overflow once pos passes
        // about 2,147,483 ms, roughly 35.8 minutes.
        long seekPos = pos * 1000L / duration;
        binding.seekBar.setProgress((int) seekPos);
        int percent = player.getBufferPercentage();
        binding.seekBar.setSecondaryProgress(percent * 10);
        binding.tvDuration.setText(DurationFormatter.formatDuration(duration));
        binding.tvCurrentTime.setText(DurationFormatter.formatDuration(pos));
        binding.tvDurationYtb.setText(DurationFormatter.formatDuration(duration));
        binding.tvCurrentTimeYtb.setText(DurationFormatter.formatDuration(pos));
        return pos;
    }

    /**
     * Skipped while seeking. When paused and alwaysSyncProgress is off, it refreshes only if both
     * labels still read 00:00:00, so labels that were never filled get filled once while existing
     * values stay; it returns 0 otherwise.
     */
    public int syncProgress() {
        if (player == null || seeking) {
            return 0;
        }
        if (!MainApp.alwaysSyncProgress && !player.isPlaying()) {
            String  position = binding.tvCurrentTime.getText().toString();
            String duration = binding.tvDuration.getText().toString();
            boolean timeZero = ("00:00:00".equals(position)) &&
                    ("00:00:00".equals(duration));
            return timeZero ? updateProgress() : 0;
        }
        return updateProgress();
    }

    /**
     * Adds delta to the current position and seeks, only while playing and only in a direction the
     * player allows; a zero delta does nothing.
     */
    public final void seekRelative(int delta) {
        if (delta == 0 || !player.isPlaying()) {
            return;
        }
        int newPosition = player.getCurrentPosition() + delta;
        if (delta < 0 && !player.canSeekBackward()) {
            return;
        }
        if (delta > 0 && !player.canSeekForward()) {
            return;
        }
        player.seekTo(newPosition);
    }

    /**
     * Only single steps of -1 or +1 change the music stream; the bars are then redrawn from the
     * new level.
     */
    private void adjustVolume(int delta) {
        if (delta == -1 || delta == 1) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, delta,
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            int percent = getVolumeLevel();
            setVolumeBars(percent);
        }
    }

    /**
     * Truncates the stream volume onto 0..10. Example: volume 7 of maximum 15 gives 7 / 15 * 10 =
     * 4.67, shown as 4 bars; volume 15 gives 10.
     */
    public int getVolumeLevel() {
        return (int) ((float) audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC)
                / (float) audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC) * (float) 10);
    }

    /**
     * Level 4 lights indexes 0 to 3 and leaves the rest dim; zero or less dims every bar and
     * anything over 10 lights every bar.
     */
    public void setVolumeBars(int vol) {
        if (vol <= 0) {
            for (int i = 0, len = volumeBars.length; i < len; i++) {
                volumeBars[i].setImageResource(R.drawable.menu_voice_outuse);
            }
        } else if (vol > 0 && vol <= 10) {
            for (int i = 0; i < 10; i++) {
                volumeBars[i].setImageResource(i < vol ? R.drawable.menu_voice_inuse_blue : R.drawable.menu_voice_outuse);
            }
        } else {
            for (int i = 0, len = volumeBars.length; i < len; i++) {
                volumeBars[i].setImageResource(R.drawable.menu_voice_inuse_blue);
            }
        }
    }

    /**
     * Keys that are not seek keys return false without touching the countdown. Each key-down,
     * including repeats, steps the target by 3 seconds in the sign of direction; key-up applies
     * the seek if playing and ends the gesture.
     */
    public final boolean handleKeyEvent(int keyCode, KeyEvent event, int direction) {
        if (!KeyEvents.isSeekKey(keyCode)) {
            return false;
        }
        resetHideTimer();
        if (event.getAction() == KeyEvent.ACTION_DOWN && direction < 0) {
            adjustSeekTarget(-3000);
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && direction > 0) {
            adjustSeekTarget(SEEK_STEP_MS);
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (seeking && player.isPlaying()) {
                player.seekTo(seekTarget);
            }
            seeking = false;
            return true;
        }
        return false;
    }

    /**
     * The first step of a gesture starts from the current position while playing; later steps
     * build on the earlier ones. Example: at 10,000 ms of 600,000, three forward steps give 19,000
     * and a bar progress of 31; stepping back from 2,000 clamps to 0. When paused, the start is
     * whatever seekTarget last held.
     */
    public void adjustSeekTarget(int delta) {
        if (!seeking && player.isPlaying()) {
            seekTarget = (int) player.getCurrentPosition();
        }
        // seeking becomes true even when the duration is unknown, which freezes syncProgress until
        // the gesture ends.
        seeking = true;
        if (duration <= 0) {
            return;
        }
        seekTarget += delta;
        if (seekTarget < 0) {
            seekTarget = 0;
        } else if (seekTarget > duration) {
            seekTarget = duration;
        }
        long percent = (long) ((seekTarget * 1000L * 1.0f) / duration);
        binding.seekBar.setProgress((int) percent);
    }

    /**
     * Scrolling the bottom list or changing its scroll state restarts the auto-hide countdown.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            resetHideTimer();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            resetHideTimer();
        }
    };

    /**
     * Returns false so the list still handles each key itself after the countdown restarts.
     */
    public HorizontalRecyclerView.KeyEventDispatcher keyListener = new HorizontalRecyclerView.KeyEventDispatcher() {
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            resetHideTimer();
            return false;
        }
    };

    /**
     * Views are matched by identity. The step buttons' clicks go to onSeekBack and onSeekForward
     * in addition to the hold handling in touchListener. Quality, subtitle and speed go to
     * onSettings, onNext and onPrevious; the scale mode button refreshes its title; a click on the
     * content view itself dismisses the window.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.ibPlay || v == binding.ibPlayYtb) {
            togglePlayback();
        } else if (v == binding.ibPrevEpisode || v == binding.ibPrevEpisodeYtb) {
            resetHideTimer();
            if (callback != null) {
                callback.onSeekBack();
            }
        } else if (v == binding.ibNextEpisode || v == binding.ibNextEpisodeYtb) {
            resetHideTimer();
            if (callback != null) {
                callback.onSeekForward();
            }
        } else if (v == this.getContentView()) {
            this.dismiss();
        } else if (v == binding.btnQuality) {
            onSettingsClicked();
        } else if (v == binding.btnSubtitle) {
            onNextClicked();
        } else if (v == binding.btnScaleMode) {
            resetHideTimer();
            updateTitle();
        } else if (v == binding.ibFullScreen) {
            callback.onToggleFullscreen();
        } else if (v == binding.tvBack) {
            callback.onLock();
        } else if (v == binding.btnSpeed) {
            onPreviousClicked();
        } else if (v == binding.ibVoiceLeft) {
            adjustVolume(-1);
        } else if (v == binding.ibVoiceRight) {
            adjustVolume(1);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE  ||	keyCode == KeyEvent.KEYCODE_MEDIA_PLAY  ||	keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {

            if (externalKeyListener != null && externalKeyListener.onKey(v, keyCode, event)) {
                return true;
            }
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (v == binding.seekBar || v == binding.ibPlay || v == binding.ibPlayYtb) {
            resetHideTimer();
            return false;
        }
        if (v.isClickable() && KeyEvents.isConfirmKey(event)) {
            v.performClick();
            return true;
        }
        return false;
    }

    /**
     * Progress set from code, as by updateProgress or adjustSeekTarget, is ignored so it never
     * turns into a seek. Example: progress 250 with a duration of 600,000 ms gives seekPosition
     * 150,000. The labels update at once, and the seek is posted one second later.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (!fromUser) {
            return;
        }
        seekPosition = (int) (progress * 1.0f / 1000.0f * duration);
        if (binding.tvCurrentTime != null) {
            binding.tvCurrentTime.setText(DurationFormatter.formatDuration(seekPosition));
        }
        if (binding.tvCurrentTimeYtb != null) {
            binding.tvCurrentTimeYtb.setText(DurationFormatter.formatDuration(seekPosition));
        }
        seekPending = true;
        resetHideTimer();
        handler.removeCallbacks(seekRunnable);
        handler.postDelayed(seekRunnable, 1000);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
        if (duration <= 0) {
            return;
        }
        player.seekTo((int) seekPosition);
        syncProgress();
    }

    public void setPlayer(TordarelVideoView player) {
        this.player = player;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    public void setSubtitle(String subtitle) {
        if (subtitle == null) {
            return;
        }
        binding.tvTitle.setText(subtitle);
    }

    /**
     * Setting false does not cancel a hide that is already posted; showAtLocation removes it when
     * showing with auto-hide off.
     */
    @Override
    public void setAutoHideEnabled(boolean enable) {
        autoHideEnabled = enable;
    }

    @Override
    public void resetHideTimer() {
        if (!autoHideEnabled) {
            return;
        }
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, (long) autoHideDelay);
    }

    /**
     * Removes itself on the first call so it runs once; the bottom list's height becomes 30
     * percent of the root's measured height, e.g. 720 px gives 216.
     */
    @Override
    public void onGlobalLayout() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TelephonyManager manager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        ViewGroup.LayoutParams params = binding.hrvBottom.getLayoutParams();
        manager.getPhoneType();
        params.height = (int) (rootView.getMeasuredHeight() * 0.3 );
        binding.hrvBottom.setLayoutParams(params);
    }

    /**
     * Without a callback or an anchor view nothing is shown; otherwise the window sits at the
     * bottom of the anchor with no offset.
     */
    public void showPopup() {
        if (callback == null) return;
        View view = callback.getAnchorView();
        if (view == null) {
            return;
        }

        showAtLocation(callback.getAnchorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (binding.hrvBottom.getVisibility() == View.VISIBLE) {
            binding.hrvBottom.setVisibility(View.GONE);
        }
        if (callback != null && callback.getSeriesName() != null) {
            binding.btnQuality.setText(callback.getSeriesName());
        }
        if (callback != null && callback.getSubtitle() != null) {
            binding.btnScaleMode.setText(callback.getSubtitle());
        }
        if (callback != null && callback.getSpeedText() != null) {
            String speedText = String.format(context.getString(R.string.speed_splicing), callback.getSpeedText());
            binding.btnSpeed.setText(speedText);
        }
        syncProgress();
        handler.post(progressUpdater);
        if (autoHideEnabled) {
            resetHideTimer();
        } else {
            handler.removeCallbacks(hideControlsRunnable);
        }
        // The focus request is used once and cleared; without one, focus goes to the play button
        // of the layout in use.
        if (focusTarget != null) {
            if (focusTarget == FocusTarget.SEEK_BAR) {
                binding.seekBar.requestFocus();
            }
            focusTarget = null;
        } else {
            (alternateLayout ? binding.ibPlayYtb : binding.ibPlay).requestFocus();
        }
        updatePlayIcons();
    }

    /**
     * Stopping the updater first ends the once-a-second refresh for this showing.
     */
    @Override
    public void dismiss() {
        handler.removeCallbacks(progressUpdater);
        super.dismiss();
    }

    public void setToolbarVisible(boolean visible) {
        // INVISIBLE keeps the buttons' space in the layout.
        binding.btnQuality.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.btnSubtitle.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.btnScaleMode.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The value -1 means no icon was set, so the default drawable is returned.
     */
    public int getEnlargeIcon() {
        if (enlargeIcon == -1) {
            return R.drawable.video_enlarge;
        } else {
            return enlargeIcon;
        }
    }

    public int getShrinkIcon() {
        if (shrinkIcon == -1) {
            return R.drawable.video_shrink;
        } else {
            return shrinkIcon;
        }
    }

    public void setExtraVisible(boolean visible) {
        if (visible) {
            showExtraView();
        } else {
            hideExtraView();
        }
    }

    /** 0 hidden, 1 shown, 2 shown while the user seeks. */
    public int getState() {
        // The seeking states report 2 only while the window is showing.
        if (!isShowing()) {
            return 0;
        }
        return seeking || seekPending ? 2 : 1;
    }

    /** 1 with the alternate (YouTube) layout, 0 with the normal one. */
    public int getOperationMode() {
        return alternateLayout ? 1 : 0;
    }

    /** Opened by a touch the bar needs no key focus; opened by a key it takes it. */
    public void setTouchMode(boolean touched) {
        setFocusable(!touched);
    }

    /** A web page plays without the seek bar. */
    public void setWebMode(boolean webMode) {
        binding.rlSeekBarWrapper.setVisibility(webMode ? View.INVISIBLE : View.VISIBLE);
    }

    /** Shows the play check's text ad in the bar and keeps its cover for the pause. */
    public void showAd(String text, AdPlaylist info) {
        // The info's own URL is passed as the cover URL, so the cover is stored only when the info
        // is internal or that URL is non-empty.
        binding.tvOccupy.setText(text);
        setCover(info.getUrl(), info);
    }
}
