/*
 * Abstract base for an album screen that pairs an embedded video player with an episode list, an
 * optional list of episode groups (quarters) and a favorite toggle, and lets the player grow to
 * fill the screen and shrink back. The final onCreate fixes the setup order: bind the shared
 * views, read the album from the intent (finishing if there is none), inflate the subclass layout,
 * fill the lists from saved records, add the player fragment, then call the subclass initViews.
 * The player's frame is positioned over vodContainer and animated between those bounds and the
 * whole mainLayout; isFullScreen, which compares measured sizes, decides the direction of each
 * animation. Key listeners move D-pad focus between the player, the quarter list and the episode
 * list, and the fragment calls back into this class on episode and loading changes.
 */
package android.media.ViviTV.activity;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.fragmens.VodPlayFragment;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import unnamed.CustomToast;
import unnamed.EpisodeAdapter;
import unnamed.EpisodeGroup;
import unnamed.EpisodeSource;
import unnamed.QuarterlyAdapter;
import unnamed.RecordManager;

public abstract class VideoAlbumActivityBase extends BaseActivity implements OnItemClickListener, OnClickListener,
		VodPlayFragment.PlaybackListener, OnKeyListener, VodPlayFragment.PlayCheck {
	public RelativeLayout mainLayout;
	public RelativeLayout vodContainer;
	public TextView albumName;
	public FrameLayout playerContainer;
	public Button fullScreenButton;
	public Button addFavButton;
	public ListView episodeList;
	public ListView quarterlyList;
	public VodPlayFragment playFragment;
	public EpisodeAdapter episodeAdapter;
	public EpisodeSource album;
	public QuarterlyAdapter quarterlyAdapter;
	public ImageView vipMark;
	/**
	 * Set only when the album has more than one episode group; then episode rows are passed their
	 * episode number rather than 0 or -1 as the selection extra.
	 */
	public boolean isMultiQuarter = false;
	public RelativeLayout leftBottomContainer;
	/**
	 * Episode index taken from the intent bundle's "index" entry; -1 means none was given and only
	 * matters when no history record exists.
	 */
	public int initialIndex = -1;
	/**
	 * Index into album.getEpisodeGroups() of the group whose episodes the episode list currently
	 * shows.
	 */
	public int selectedQuarter = 0;

	public abstract void initViews();

	public abstract int getLayoutResId();

	@Override
	public void onClick(View v) {
		// Both favorite controls pass record type 5, the same type populateAlbum reads to decide
		// the button text.
		if (v.getId() == addFavButton.getId()) {
			// add to fav, delete from favorite
			VideoDetailsFragmentActivity.toggleRecord(this, album, 5, addFavButton);
		} else if (v.getId() == R.id.btn_favorite) {
			VideoDetailsFragmentActivity.toggleRecord(this, album, 5, (TextView) findViewById(R.id.btn_favorite));
		} else if (v.getId() == fullScreenButton.getId() || R.id.fl_vod_player_fragment_container_layout_activity_video_album == v.getId()) {
			// The false argument only affects the failed-playback check in animateFullScreen; the
			// actual direction comes from the current size, so a click on the embedded player
			// enlarges it.
			animateFullScreen(false);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this activity is in front, so playback is not interrupted
		// by screen timeout.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.layout_activity_video_album_base);
		mainLayout = (RelativeLayout) findViewById(R.id.rl_main_layout_activity_video_album);
		albumName = (TextView) findViewById(R.id.tv_album_name_layout_activity_video_album);
		fullScreenButton = (Button) findViewById(R.id.btn_full_screen_layout_activity_video_album);
		addFavButton = (Button) findViewById(R.id.btn_add_fav_layout_activity_video_album);
		episodeList = (ListView) findViewById(R.id.lv_album_layout_activity_video_album);
		episodeList.setOnKeyListener(this);
		quarterlyList = (ListView) findViewById(R.id.lv_quarterly);
		quarterlyList.setOnKeyListener(this);
		vodContainer = (RelativeLayout) findViewById(R.id.rl_vod_container_refer_layout_activity_video_album);
		playerContainer = (FrameLayout) findViewById(R.id.fl_vod_player_fragment_container_layout_activity_video_album);
		playerContainer.setOnKeyListener(this);
		playerContainer.setOnClickListener(this);
		// Both buttons stay disabled until populateAlbum has an album to act on.
		fullScreenButton.setEnabled(false);
		addFavButton.setEnabled(false);
		fullScreenButton.setOnClickListener(this);
		addFavButton.setOnClickListener(this);
		fullScreenButton.setOnKeyListener(buttonKeyListener);
		addFavButton.setOnKeyListener(buttonKeyListener);
		vipMark = (ImageView) findViewById(R.id.iv_vip_mark_layout_video_album);
		leftBottomContainer = (RelativeLayout) findViewById(R.id.rl_left_bottom_container);

		// Must run before populateAlbum, which returns at once while album is null; without a
		// usable "VODEXTRA" bundle the activity finishes here.
		readIntentExtras();
		if (album == null) {
			finish();
			return;
		}

		// The subclass layout is inflated before initViews so the subclass can look up its own
		// views there.
		inflateContentLayout();

		applyIconDrawables();

		populateAlbum();

		alignPlayerContainer();

		initViews();

		MainApp.registerActivity(VideoAlbumActivityBase.this);
	}

	/**
	 * Inflate detail layout into container.
	 */
	public final void inflateContentLayout() {
		// Any inflation failure is printed and leaves leftBottomContainer empty rather than
		// stopping onCreate.
		int layoutId = getLayoutResId();
		try {
			View v = LayoutInflater.from(this).inflate(layoutId, null);
			LayoutParams lpc = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			leftBottomContainer.addView(v, lpc);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void alignPlayerContainer() {
		// vodContainer has no position or size until the first layout pass, so the copy is
		// deferred to a global layout callback.
		ViewTreeObserver vto = mainLayout.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				LayoutParams lp = (LayoutParams) playerContainer.getLayoutParams();
				// playerContainer is laid out by margins in a RelativeLayout, so copying
				// vodContainer's left/top into the margins places it exactly over that
				// placeholder.
				lp.leftMargin = vodContainer.getLeft();
				lp.topMargin = vodContainer.getTop();
				lp.width = vodContainer.getMeasuredWidth();
				lp.height = vodContainer.getMeasuredHeight();
				playerContainer.setLayoutParams(lp);
				// Removes itself after the first pass so later layouts, including those caused by
				// the full-screen animation, do not snap the player back.
				mainLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
	}

	public final void applyIconDrawables() {
		// setCompoundDrawables uses the drawable's own bounds, so both icons are given a square
		// size from one dimension resource first.
		int size = getResources().getDimensionPixelSize(R.dimen.dimen_20dp_sw_320_dp);
		Drawable fullscrenIcon = getResources().getDrawable(R.drawable.selector_icon_full_screen_album);
		fullscrenIcon.setBounds(0, 0, size, size);
		fullScreenButton.setCompoundDrawables(fullscrenIcon, null, null, null);
		Drawable favIcon = getResources().getDrawable(R.drawable.selector_icon_add_fav_album);
		favIcon.setBounds(0, 0, size, size);
		addFavButton.setCompoundDrawables(favIcon, null, null, null);
	}

	/**
	 * Read Intent Extra data.
	 */
	private void readIntentExtras() {
		Intent i = getIntent();
		Bundle b = i.getBundleExtra("VODEXTRA");
		if (b == null) {
			return;
		}
		// Expects a serializable EpisodeSource under "media"; a missing entry leaves album null
		// and onCreate then finishes.
		album = (EpisodeSource) b.get("media");
		initialIndex = b.getInt("index", -1);
	}

	/**
	 * Adds the vod player fragment to its container.
	 */
	private final void addPlayFragment() {
		playFragment = new VodPlayFragment();
		// Starts in the embedded mode: gestures and controls off, sized from its parent;
		// animateFullScreen turns gestures on only once the player fills the screen.
		playFragment.setGestureEnabled(false);
		playFragment.setSeeking(false);
		playFragment.setPlayMode(1);
		playFragment.setDefaultQuality(1);
		// Registers this activity for the fragment's playback callbacks such as onEpisodeChanged
		// and onLoadingChanged.
		playFragment.setListener(this);
		playFragment.setUseParentSize(true);
		playFragment.setControlsVisible(false);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(R.id.fl_vod_player_fragment_container_layout_activity_video_album, playFragment);
		try {
			ft.commit();
		} catch (Exception e) {
		}
	}

	private void populateAlbum() {
		if (album == null) {
			return;
		}
		albumName.setText(album.name);
		fullScreenButton.setEnabled(true);
		addFavButton.setEnabled(true);

		// favorite status is retrieved from the database.
		RecordManager manager = RecordManager.getInstance(this);
		// fav
		boolean fav = manager.hasRecord(album.id, 5);
		if (fav) {
			addFavButton.setText(getString(R.string.details_cancel_fav));
		} else {
			addFavButton.setText(getString(R.string.details_add_fav));
		}

		// load episode
		if (album.getEpisodeGroups() != null && album.getEpisodeGroups().size() > 1) {
			if (album.getEpisodeGroups().size() > 1) {
				isMultiQuarter = true;
				episodeAdapter = new EpisodeAdapter(this, album.getEpisodeGroups().get(0).getEpisodes(), true);
				episodeList.setAdapter(episodeAdapter);
				episodeList.setOnItemClickListener(this);

				quarterlyList.setVisibility(View.VISIBLE);
				quarterlyAdapter = new QuarterlyAdapter(this, album.getEpisodeGroups());
				quarterlyList.setAdapter(quarterlyAdapter);
				quarterlyList.setOnItemClickListener(quarterlyClickListener);
			}
		} else {
			quarterlyList.setVisibility(View.GONE);
			episodeAdapter = new EpisodeAdapter(this, album);
			episodeList.setAdapter(episodeAdapter);
			episodeList.setOnItemClickListener(this);
		}

		// find inital playinfo
		VodRecode recode = manager.getRecord(album.id, 4);
		if (recode == null) {
			// history not exist, generate default one.
			recode = new VodRecode(album.getMediaId(), album.getMediaName(), album.getImageUrl(), album.getMediaType(),
					4, 0, 0, 0);
			if (initialIndex >= 0) {
				recode.setEpisodeIndex(initialIndex);
			}
		}
		int episodeIndex = recode.getEpisodeIndex();
		// Only multi-group albums reach this block; the saved quarter name picks the group, and a
		// null or unmatched name falls back to group 0.
		if (quarterlyAdapter != null && quarterlyAdapter.getCount() > 0) {
			String quarterName = recode.getQuarterlyName();
			int position = 0;
			if (quarterName != null) {
				for (int i = 0; i < album.getEpisodeGroups().size(); i++) {
					if (album.getEpisodeGroups().get(i).getName().equals(quarterName)) {
						position = i;
						break;
					}
				}
			}
			selectedQuarter = position;
			episodeAdapter.setEpisodes(album.getEpisodeGroups().get(selectedQuarter).getEpisodes());
			quarterlyList.setSelection(position);
			quarterlyAdapter.setSelectedQuarter(selectedQuarter, -1);
		}

		// Bounds are checked against the episode count of the chosen group, so a saved index of 12
		// in a group of 10 episodes leaves nothing selected.
		if (episodeIndex >= 0 && episodeIndex < episodeAdapter.getCount()) {
			if (isMultiQuarter) {
				List<EpisodeGroup.Item> list = album.getEpisodeGroups().get(selectedQuarter).getEpisodes();
				episodeAdapter.setSelectedItem(episodeIndex, list.get(episodeIndex).getNumber());
			} else {
				episodeAdapter.setSelectedItem(episodeIndex, -1);
			}
			episodeList.setSelection(episodeIndex);
		}

		// Replaces the intent's "VODEXTRA" bundle with the album plus the resolved record,
		// immediately before the player fragment is added.
		Bundle extra = new Bundle();
		extra.putSerializable("media", album);
		extra.putSerializable("playinfo", recode);
		getIntent().putExtra("VODEXTRA", extra);
		addPlayFragment();
	}

	private final boolean isFullScreen() {
		// Full screen means the player frame matches mainLayout in both measured width and height;
		// any in-between size during an animation counts as embedded.
		return playerContainer.getMeasuredHeight() == mainLayout.getMeasuredHeight()
				&& playerContainer.getMeasuredWidth() == mainLayout.getMeasuredWidth();
	}

	/**
	 * Adds the album to favorites, or removes it if it is already there, and shows a toast.
	 */
	public final void toggleFavorite() {
		if (album == null) {
			return;
		}
		RecordManager manager = RecordManager.getInstance(this);
		// Type 5 is the favorite record; its existence decides whether this call adds or deletes.
		VodRecode recode = manager.getRecord(album.id, 5);
		CustomToast toast = new CustomToast(this);
		if (recode == null) {
			VodRecode favRecode = new VodRecode(album.getMediaId(), album.getMediaName(), album.getImageUrl(),
					album.getMediaType(), 5);
			try {
				// A result of -1 is treated as failure, leaving the button text unchanged and the
				// toast without the success icon or text.
				if (manager.addRecord(favRecode, Boolean.TRUE) != -1L) {
					toast.setIcon(R.drawable.toast_smile);
					toast.setText(R.string.add_collect_success);
					addFavButton.setText(R.string.details_cancel_fav);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				manager.deleteRecord(album.id, 5, Boolean.TRUE);
				addFavButton.setText(R.string.details_add_fav);
				toast.setIcon(R.drawable.toast_smile);
				toast.setText(R.string.add_collect_concel);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The toast is shown in every branch, including after an exception.
		toast.show();
	}

	/**
	 * Animates the player container between its embedded and full-screen bounds.
	 */
	public final void animateFullScreen(final boolean toFullscreen) {
		// While playback has failed, only calls passing true may animate; onClick and
		// onLoadingChanged pass false and are ignored then.
		if (playFragment != null && playFragment.isPlayFailed() && !toFullscreen) {
			return;
		}

		LayoutParams lp = (LayoutParams) playerContainer.getLayoutParams();
		if (lp == null) {
			return;
		}

		AnimatorSet set = new AnimatorSet();
		final ValueAnimator widthAnim = new ValueAnimator();
		final ValueAnimator heightAnim = new ValueAnimator();
		final ValueAnimator leftAnim = new ValueAnimator();
		final ValueAnimator topAnim = new ValueAnimator();
		// Only widthAnim carries this listener; because all four animators share duration and
		// interpolator and play together, it reads every animator's current value on each frame.
		AnimatorUpdateListener updateListener = new AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				LayoutParams lp = (LayoutParams) playerContainer.getLayoutParams();
				lp.width = (Integer) widthAnim.getAnimatedValue();
				lp.height = (Integer) heightAnim.getAnimatedValue();
				// Negative values would be MATCH_PARENT or WRAP_CONTENT codes, so such frames are
				// skipped rather than applied.
				if (lp.height >= 0 && lp.width >= 0) {
					lp.leftMargin = (Integer) leftAnim.getAnimatedValue();
					lp.topMargin = (Integer) topAnim.getAnimatedValue();
					playerContainer.setLayoutParams(lp);
				}
			}
		};
		widthAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		widthAnim.setDuration(200);
		widthAnim.addUpdateListener(updateListener);
		heightAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		heightAnim.setDuration(200);
		leftAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		leftAnim.setDuration(200);
		topAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		topAnim.setDuration(200);
		int startWidth;
		int startHeight;
		int endWidth;
		int endHeight;
		final int leftMarginEnd;
		final int topMarginEnd;
		final int widthEnd;
		final int heightEnd;
		// The target is the opposite of the current state: embedded goes to mainLayout size at
		// margin 0,0, full screen goes back to vodContainer's measured size and position.
		final boolean fullscreen = !isFullScreen();
		if (fullscreen) {
			endWidth = mainLayout.getMeasuredWidth();
			endHeight = mainLayout.getMeasuredHeight();
			leftMarginEnd = 0;
			topMarginEnd = 0;
		} else {
			endWidth = vodContainer.getMeasuredWidth();
			endHeight = vodContainer.getMeasuredHeight();
			leftMarginEnd = vodContainer.getLeft();
			topMarginEnd = vodContainer.getTop();
		}
		startWidth = playerContainer.getMeasuredWidth();
		startHeight = playerContainer.getMeasuredHeight();
		widthEnd = endWidth;
		heightEnd = endHeight;
		widthAnim.setIntValues(startWidth, endWidth);
		heightAnim.setIntValues(startHeight, endHeight);
		// Margins start from the frame's current laid-out position, so an animation started
		// mid-way continues from where the frame is.
		leftAnim.setIntValues(playerContainer.getLeft(), leftMarginEnd);
		topAnim.setIntValues(playerContainer.getTop(), topMarginEnd);
		set.playTogether(widthAnim, heightAnim, leftAnim, topAnim);
		set.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				// nothing
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				// nothing
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Sets the exact end values again so the final layout does not depend on the last
				// animated frame.
				LayoutParams lp = (LayoutParams) playerContainer.getLayoutParams();
				lp.leftMargin = leftMarginEnd;
				lp.topMargin = topMarginEnd;
				lp.width = widthEnd;
				lp.height = heightEnd;
				playerContainer.setLayoutParams(lp);
				if (fullscreen) {
					// Focus and gestures move into the fragment only in full screen; when
					// embedded, focus returns to the container so its key listener can route D-pad
					// presses.
					playFragment.requestRootFocus();
					playFragment.setGestureEnabled(true);
				} else {
					playerContainer.requestFocus();
					playFragment.setGestureEnabled(false);
				}
				playFragment.updateLayoutSize(widthEnd, heightEnd);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				// nothing
			}
		});
		set.start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// The fragment may refuse the position, in which case nothing is played or selected.
		if (!playFragment.canShowControls(position)) {
			return;
		}

		if (!isFullScreen()) {
			animateFullScreen(true);
			// The delay of 200 ms matches the animation duration, so the episode starts after the
			// player has reached full size.
			mainLayout.postDelayed(new Runnable() {

				@Override
				public void run() {
					playFragment.playEpisode(position);
					// The second argument is the episode number for multi-group albums and 0
					// otherwise.
					episodeAdapter.setSelectedItem(position,
							isMultiQuarter ? album.getEpisodeGroups().get(selectedQuarter).getEpisodes().get(position).getNumber() : 0);
					if (quarterlyAdapter != null && quarterlyAdapter.getCount() > 0) {
						quarterlyAdapter.setSelectedQuarter(selectedQuarter,
								isMultiQuarter ? album.getEpisodeGroups().get(selectedQuarter).getEpisodes().get(position).getNumber() : 0);
						quarterlyAdapter.notifyDataSetChanged();
					}
				}
			}, 200l);
			return;
		}

		playFragment.playEpisode(position);
		episodeAdapter.setSelectedItem(position,
				isMultiQuarter ? album.getEpisodeGroups().get(selectedQuarter).getEpisodes().get(position).getNumber() : 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		boolean fullscreen = isFullScreen();
		// Back in full screen shrinks the player instead of leaving the activity; passing true
		// skips the failed-playback check, so this works even after an error.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && fullscreen) {
			animateFullScreen(true);
			handled = true;
		}

		if (handled) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {

		boolean handled = false;
		if (v == playerContainer) {
			// Right from the player goes to the quarter list when it is visible, else to the
			// selected episode or, with none selected, the first visible row.
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
				if (episodeAdapter != null && episodeList.getCount() != 0) {
					int index = episodeAdapter.getSelectedIndex();
					if (index < 0) {
						index = episodeList.getFirstVisiblePosition();
					}

					if (index < 0) {
						return false;
					}

					if (quarterlyList.getVisibility() == View.VISIBLE) {
						quarterlyList.setSelection(selectedQuarter);
						quarterlyList.requestFocus();
					} else {
						episodeList.setSelection(index);
						episodeList.requestFocus();
					}

					handled = true;
				}
			}
		} else if (v == quarterlyList) {
			// Left from the quarter list returns focus to the player.
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
				playerContainer.requestFocus();
				handled = true;
			}
		} else if (v == episodeList) {
			// Left from the episodes steps back to the quarter list if shown, otherwise to the
			// player.
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
				if (quarterlyList.getVisibility() == View.VISIBLE) {
					quarterlyList.requestFocus();
				} else {
					playerContainer.requestFocus();
				}
				handled = true;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
				// Up on the first row wraps to the last; with 10 rows, position 0 jumps to 9.
				// Single-row lists are left to default handling.
				if (episodeList.getSelectedItemPosition() == 0 && episodeList.getCount() > 1) {
					episodeList.setSelection(episodeList.getCount() - 1);
					handled = true;
				}
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
				// Down on the last row wraps to the first, mirroring the up case.
				if (episodeList.getCount() > 1
						&& episodeList.getSelectedItemPosition() == episodeList.getCount() - 1) {
					episodeList.setSelection(0);
					handled = true;
				}
			}
		}

		return handled;
	}

	/**
	 * Switching group only swaps the episode list contents and tells the fragment the group name;
	 * playback does not change until an episode is clicked.
	 */
	public OnItemClickListener quarterlyClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectedQuarter = position;
			EpisodeGroup eg = album.getEpisodeGroups().get(position);
			episodeAdapter.setEpisodes(eg.getEpisodes());
			playFragment.setQuarterlyName(eg.getName());
		}
	};

	public OnKeyListener buttonKeyListener = new OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Right from either button lands on the selected episode or, with none selected, the
			// middle visible row; with rows 4 to 10 visible that is (4 + 10) / 2 = 7.
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
				int selection = episodeAdapter.getSelectedIndex();
				if (selection < 0) {
					int index = episodeList.getFirstVisiblePosition();
					int last = episodeList.getLastVisiblePosition();
					selection = (index + last) / 2;
				}
				episodeList.setSelection(selection);
				episodeList.requestFocus();
				return true;
			}
			return false;
		}
	};

	@Override
	public void onEpisodeChanged(int index) {
		// Called by the fragment when its current episode changes; indices outside the list are
		// ignored, and the number lookup uses the group shown now.
		if (index >= 0 && index < episodeList.getCount()) {
			episodeAdapter.setSelectedItem(index,
					isMultiQuarter ? album.getEpisodeGroups().get(selectedQuarter).getEpisodes().get(index).getNumber() : 0);
			episodeList.setSelection(index);
		}
	}

	@Override
	public boolean isFullMode() {
		// Reports full mode whenever the application is not in lite mode.
		return !MainApp.liteMode;
	}

	@Override
	public boolean check() {
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		View v = null;
		// MainApp.focusListFirst chooses whether the episode list or the player gets initial
		// focus, both on start and on every resume.
		if (MainApp.focusListFirst) {
			episodeList.setFocusable(true);
			v = episodeList;
		} else {
			playerContainer.setFocusable(true);
			v = playerContainer;
		}
		v.requestFocus();
	}

	@Override
	public void onStart() {
		super.onStart();
		View v = (MainApp.focusListFirst ? episodeList : playerContainer);
		v.requestFocus();
	}

	@Override
	public void onLoadingChanged(boolean isLoading) {
		// Shrinks or enlarges so the player is full screen while loading and embedded otherwise;
		// for example loading true while embedded enlarges, and loading false while full screen
		// shrinks. The false argument means no change happens after playback has failed.
		if (isFullScreen() != isLoading) {
			animateFullScreen(false);
		}
	}

}
