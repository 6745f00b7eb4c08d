/*
 * Portrait live-player screen that shows the video above a channel list fragment and can switch to
 * a landscape fullscreen mode. Events from the channel list go through channelListListener into
 * the inherited LivePlayer state, and a selected channel is posted to the main handler. The
 * fullscreen button runs toggleFullscreen, which changes orientation, resizes the ratio wrapper,
 * hides or shows the channel panel and animates the video container to a new size. isFullscreen is
 * shared by back handling, touch handling and the tap gestures, which only open menus while it is
 * set.
 */
package android.media.ViviTV.player;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.media.ViviTV.R;
import android.media.ViviTV.fragmens.ChannelListFragment;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import unnamed.ScreenUtil;

public class LivePlayerVertical extends LivePlayer implements View.OnClickListener {
    public ImageView fullscreenButton;
    public FrameLayout videoContainer;
    public FrameLayout channelPanel;
    public FrameLayout ratioWrapper;
    public ChannelListFragment channelListFragment;
    public boolean isFullscreen = false;
    /**
     * Bridges channel-list events to LivePlayer: a type counts as passed once it has been exited,
     * and a type with a null or missing id is never treated as passed.
     */
    public ChannelListFragment.ChannelListListener channelListListener = new ChannelListFragment.ChannelListListener() {
        @Override
        public boolean hasPassedType(LiveTypeInfo liveTypeInfo) {
            if (liveTypeInfo==null || liveTypeInfo.gettId()==null)return false;
            return isTypePassed(liveTypeInfo.gettId());
        }

        @Override
        public void onChannelSelected(LiveChannelInfo liveChannelInfo) {
            // The channel goes out as a message with what 0, arg1 3456 and the channel as obj, so
            // the switch is made by the main handler and not inside the fragment callback.
            Message msg = getMainHandler().obtainMessage(0, 3456, 0, liveChannelInfo);
            getMainHandler().sendMessage(msg);
        }

        @Override
        public void onTypeExited(LiveTypeInfo lastPlayingType) {
            if (lastPlayingType!=null && lastPlayingType.gettId()!=null){
                addPassedType(lastPlayingType.gettId());
            }
        }

        @Override
        public void onTypeSelected(LiveTypeInfo liveTypeInfo) {
            // Choosing a type also sets the shift flag, on top of recording the type as current.
            setCurrentTypeInfo(liveTypeInfo);
            setShiftFlag(true);
        }


    };

    /**
     * Static accessor that the anonymous animation listeners below use to reach the container.
     */
    public static FrameLayout getVideoContainer(LivePlayerVertical vertical) {
        return vertical.videoContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState);

        fullscreenButton = findViewById(R.id.iv_fullscreen);
        fullscreenButton.setOnClickListener(this);
        videoContainer = findViewById(R.id.fl_vod_player_fragment_container_layout_activity_video_details);
        channelPanel = findViewById(R.id.fl_channel_wrapper);
        ratioWrapper = findViewById(R.id.fl_ratio_layout_wrapper);
        initChannelList();
    }

    /**
     * The listener is attached before the fragment is added so it is in place when the fragment
     * starts. If commit throws, for example once the activity state has been saved, the exception
     * is swallowed and no channel list is shown.
     */
    public final void initChannelList() {
        channelListFragment = new ChannelListFragment();
        channelListFragment.setChannelListListener(channelListListener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_channel_wrapper, channelListFragment);
        try {
            transaction.commit();
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_player_vertical;
    }

    public final boolean isFullscreenActive() {
        return isFullscreen;
    }

    /**
     * Compares measured sizes only, so before the first layout pass both sides are 0 and this
     * returns true.
     */
    public final boolean isVideoFillingContainer() {
        return videoContainer.getMeasuredHeight() == getMainLayout().getMeasuredHeight()
                && videoContainer.getMeasuredWidth() == getMainLayout().getMeasuredWidth();
    }

    /**
     * The branch is chosen from the screen's actual orientation, not from isFullscreen, so the two
     * stay in step only if orientation changes go through here. Portrait leads to landscape
     * fullscreen with the panel hidden. Landscape leads back to portrait with the panel shown and
     * any open side panel dismissed.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void toggleFullscreen() {
        boolean isLandscape = ScreenUtil.isLandscape(this);
        RelativeLayout.LayoutParams linearParams;
        if (!isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullscreenButton.setImageResource(R.drawable.video_shrink);
            getControlView().setWindowLayout(false);
            // The wrapper is resized only when its params are RelativeLayout params. Otherwise its
            // size is left unchanged while the rest of the toggle still runs.
            if (ratioWrapper.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                linearParams = (RelativeLayout.LayoutParams) ratioWrapper.getLayoutParams();
            } else {
                linearParams = null;
            }
            if (linearParams != null) {
                linearParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                linearParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                ratioWrapper.setLayoutParams(linearParams);
            }
            channelPanel.setVisibility(View.GONE);
            isFullscreen = true;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreenButton.setImageResource(R.drawable.video_enlarge);
            getControlView().setWindowLayout(true);
            if (ratioWrapper.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                linearParams = (RelativeLayout.LayoutParams) ratioWrapper.getLayoutParams();
            } else {
                linearParams = null;
            }
            if (linearParams != null) {
                linearParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                // WRAP_CONTENT lets the ratio wrapper take its own height again in portrait, while
                // fullscreen gives it the whole parent.
                linearParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                ratioWrapper.setLayoutParams(linearParams);
            }
            channelPanel.setVisibility(View.VISIBLE);
            if (isDialogShowing()) {
                dismissSidePanel();
            }
            isFullscreen = false;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        // Without layout params the orientation and panel changes still apply, but the container
        // is not animated.
        if (layoutParams == null) return;
        AnimatorSet animatorSet = new AnimatorSet();
        final ValueAnimator widthAnimator = new ValueAnimator();
        final ValueAnimator heightAnimator = new ValueAnimator();
        ValueAnimator leftAnimator = new ValueAnimator();
        ValueAnimator topAnimator = new ValueAnimator();
        // Only the width animator drives layout updates; it reads the other animators' current values.
        ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) LivePlayerVertical.getVideoContainer(LivePlayerVertical.this).getLayoutParams();
                layoutParams.width = (int) widthAnimator.getAnimatedValue();
                layoutParams.height = (int) heightAnimator.getAnimatedValue();

                // A negative width or height would be read as MATCH_PARENT or WRAP_CONTENT, so
                // that frame is skipped and the margins are left as they were.
                if (layoutParams.height < 0 || layoutParams.width < 0) return;
                layoutParams.leftMargin = (int) leftAnimator.getAnimatedValue();
                layoutParams.topMargin = (int) topAnimator.getAnimatedValue();

                videoContainer.setLayoutParams(layoutParams);
            }
        };
        widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.setDuration(200);
        widthAnimator.addUpdateListener(listener);

        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimator.setDuration(200);

        leftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        leftAnimator.setDuration(200);

        topAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        topAnimator.setDuration(200);


        // Computed from the sizes before the animation, so it reflects the layout the toggle is
        // leaving.
        final boolean focusOnVideoView = !this.isVideoFillingContainer();

        // The container takes the main layout's size with width and height swapped for the rotation.
        final int measuredHeight = this.getMainLayout().getMeasuredHeight();
        final int measuredWidth = this.getMainLayout().getMeasuredWidth();
        // For example, a main layout measured 1080 wide and 1920 high animates the container
        // toward 1920 wide and 1080 high. The layout is measured at the start, so these are its
        // sizes before the rotation takes effect.
        widthAnimator.setIntValues(videoContainer.getMeasuredWidth(), measuredHeight);
        heightAnimator.setIntValues(videoContainer.getMeasuredHeight(), measuredWidth);

        // The margins animate from the container's current position to the top-left corner.
        leftAnimator.setIntValues(videoContainer.getLeft(), 0);
        topAnimator.setIntValues(videoContainer.getTop(), 0);
        animatorSet.playTogether(widthAnimator, heightAnimator, leftAnimator, topAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Focus goes to the video view if the container was not filling the main layout
                // before the toggle, and to the container otherwise.
                if (focusOnVideoView) {
                    getTordarelVideoView().requestFocus();
                } else {
                    LivePlayerVertical.getVideoContainer(LivePlayerVertical.this).requestFocus();
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getVideoContainer(LivePlayerVertical.this).getLayoutParams();
                // The final values are written directly, so the container ends at the target
                // origin and size even if an update frame was skipped. The screen mode is then
                // applied again for the new size.
                layoutParams.leftMargin = 0;
                layoutParams.topMargin = 0;
                layoutParams.width = measuredHeight;
                layoutParams.height = measuredWidth;
                videoContainer.setLayoutParams(layoutParams);
                getTordarelVideoView().setScreenMode(getScreenMode());
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();

    }

    @Override
    public void onClick(View view) {

        int vid = view.getId();
        // Only the fullscreen button is handled. Controls are hidden with no delay before the
        // toggle starts.
        if (vid == R.id.iv_fullscreen) {
            hideControlsDelayed(0);
            toggleFullscreen();
        }
    }

    /**
     * Steps run in order: dismiss the side panel if it is open in fullscreen, hide shown controls
     * after 3000 ms, leave fullscreen, and finally call onBackKey when shouldHandleBack allows.
     * Only leaving fullscreen returns true; every other path, including dismissing the panel or
     * hiding controls, returns false.
     */
    @Override
    public boolean isBackBlocked() {
        boolean blocked = false;
        if (isFullscreenActive()) {
            if (isDialogShowing()) {
                dismissSidePanel();
                blocked = true;
            }
        }
        if (isControlShown()) {
            hideControlsDelayed(3000);
            blocked = true;
        }
        if (!blocked) {
            if (isFullscreen) {
                toggleFullscreen();
                return true;
            }
        }
        if(!blocked){
            if(shouldHandleBack())
                onBackKey();
        }
        return false;
    }

    @Override
    public boolean shouldIgnoreTouch(DisplayMetrics displayMetrics) {
        // A touch is consumed only in fullscreen while a dialog is showing. In that case
        // dismissLoading runs and the touch goes no further.
        if (isDialogShowing() && isFullscreen) {
            dismissLoading();
            return true;
        }
        return false;
    }

    @Override
    public boolean onSingleTapBottom() {
        // A tap at the bottom hides the controls if they are shown and always reports the tap as
        // handled.
        hideControlsIfShown();
        return true;
    }

    @Override
    public void onChannelLoaded(String playingChannelName, int playingChannelId) {
        // Both updating and selecting the playing channel are skipped if the list fragment has not
        // been created yet.
        if(channelListFragment!=null){
            channelListFragment.updatePlayingChannel(playingChannelName,playingChannelId);
            channelListFragment.selectPlayingChannel(playingChannelName,playingChannelId);
        }
    }

    @Override
    public boolean onSingleTapTop() {
        // The menu opens only in fullscreen, but the tap is reported as handled in portrait as
        // well.
        if(isFullscreen)
            toggleMenu();
        return true;
    }

    @Override
    public boolean onDoubleTapRight() {
        // The menu panel also opens only in fullscreen, and the gesture is consumed either way.
        if(isFullscreen)
            toggleMenuPanel();
        return true;
    }

}
