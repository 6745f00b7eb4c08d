/*
 * Episode picker for on-demand video: it lists the first play source's episodes in a grid and
 * starts VideoPlayActivity for the chosen one. A click goes through playEpisodeWithHistory. If
 * play records are enabled, that method looks up the saved record off the main thread. A record
 * for the same episode raises a confirm dialog, offering to resume from the record or start fresh.
 * Otherwise the episode is played directly with a new record at offset zero. Every path ends in
 * playVideo, which packs the media and record into the "VODEXTRA" bundle.
 */
package android.media.ViviTV.fragmens;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.VideoPlayActivity;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import unnamed.ConfirmDialog;
import unnamed.EpisodeButtonAdapter;
import unnamed.EpisodeSource;
import unnamed.GridKeyListener;
import unnamed.PlaySource;
import unnamed.RecordManager;

/**
 * 选集页(视频点播时选集页面, 点播)
 *
 */
public class VideoEpisodeFragment extends VideoSlaveFragment implements AdapterView.OnItemClickListener {
	public GridView episodeGrid;
  
  public TextView titleView;
  
	public VodRecode recode;

	private void initGrid() {
		GridView grid = episodeGrid;
    
		// Left key hands focus back to the host through the callback, and the key is consumed even
		// when no callback is set.
		grid.setOnKeyListener(new GridKeyListener(grid) {
			@Override
			public boolean onLeftKey() {
				if (VideoEpisodeFragment.this.callback != null) {
					VideoEpisodeFragment.this.callback.navigateLeft(VideoEpisodeFragment.this);
				}
				return true;
			}
			@Override
			public void onStayGrid() {
			}
		});
		grid.setOnItemClickListener(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

  /** 恢复焦点 */
	@Override
	public void requestDefaultFocus() {
		episodeGrid.requestFocus();
		// Focus returns to the first visible cell, not to the last selected one.
		episodeGrid.setSelection(episodeGrid.getFirstVisiblePosition());
	}
  
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View mRootView = inflater.inflate(R.layout.layout_fragment_video_episode, null);
    /*选集页界面*/
		titleView = (TextView) mRootView.findViewById(R.id.tv_title_layout_fragment_video_episode);
		episodeGrid = (GridView) mRootView.findViewById(R.id.gv_main_layout_fragment_video_episode);
		episodeGrid.setSelector(R.drawable.drawable_transparent);
		initGrid();
    /*设置gridView的适配器*/
		ArrayList<PlaySource> sources = media.sources;
    // With no sources the grid gets no adapter and stays empty; only source 0's episodes are ever
    // listed.
    if (sources != null && sources.size() > 0) {
      EpisodeButtonAdapter adapter = new EpisodeButtonAdapter(getActivity(), 
          media.sources.get(0).episodes);
			episodeGrid.setAdapter(adapter);
		}
		titleView.setText(media.name);
		return mRootView;
	}

  /*item点击事件*/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//播放选集
    playEpisodeWithHistory(getActivity(), media, position, "");

	}
  
  //从播放记录继续播放
  public static void playRecordOnClick(Activity activity, 
      EpisodeSource episodeSource, VodRecode recode,
                                        ConfirmDialog dialog, View v) {
    // Resumes with the saved record, so its stored progress is passed to the player.
    playVideo(activity, episodeSource, recode);
  }
  
  //从所选集开始播放
  public static void playEpisodeOnClick(Activity activity,
                                         EpisodeSource source, int index, String playFrom,
                                         ConfirmDialog dialog, View v) {
    // Starts the chosen episode afresh, ignoring the saved record.
    playEpisodeDirect(activity, source, index, playFrom);
  }
  
  /**
   * 是否有播放记录的处理部分
   * @param b activity
   * @param media 播放的视频
   * @param index 选集的索引
   * @param playFrom
   */
  public static final void playEpisodeWithHistory(final Activity b,
                                                   final EpisodeSource media, final int index, final String playFrom) {
    // With play records disabled, no lookup is made and the episode starts from the beginning.
    if (!MainApp.playRecordEnabled) {
      playEpisodeDirect(b, media, index, playFrom);
      return;
    }
    AsyncTask<Void, Integer, VodRecode> t = new AsyncTask<Void, 
        Integer, VodRecode>() {
      @Override
      protected VodRecode 
        doInBackground(Void... params) {
        // Looks up this media's record of kind 3, the same kind that playEpisodeDirect writes.
        return RecordManager.getInstance(b)
            .findRecode(media.getId(), 3);
      }
      @Override
      protected void 
        onPostExecute(VodRecode recode) {
        // Resuming is offered only when the record is for the same episode; e.g. a record at
        // episode 4 and a tap on episode 4 asks, while a tap on episode 5 just plays.
        if ((recode != null) 
            && (index == recode.getEpisodeIndex())) {
          playFromRecord(b, media, recode,
              index, playFrom);
        } else {
          playEpisode(b, media, index, playFrom);
        }
      }
    };
    t.executeOnExecutor(MainApp.executor);
  }
  
  /**
   * 直接播放所选集
   * @param b activity
   * @param media 播放的视频
   * @param index 选集的索引
   * @param playFrom
   */
	public static void playEpisode(Activity b, EpisodeSource media,
                                  int index, String playFrom) {
		// Plain delegate to playEpisodeDirect.
		playEpisodeDirect(b, media, index, playFrom);
	}

	public static void playEpisodeDirect(Activity b, EpisodeSource media,
                                        int index, String playFrom) {
		// The fresh record carries the media's id, name, picture and type, kind 3, the chosen
		// index and playFrom, with the remaining numeric fields at 0.
		playVideo(b, media, new VodRecode(media.getId(),
          media.getName(), media.getPicUrl(), media.getTypeId(),
          3, 0, index, 0, playFrom));
	}

	public static void playVideo(Activity b, EpisodeSource media,
                                VodRecode recode) {
		// A null media starts nothing, and the play flags stay unchanged.
		if (media == null) {
			return;
		}
		MainApp.vodPlayStarted = true;
		MainApp.vodPlayRequested = true;
		Intent intent = new Intent(b, VideoPlayActivity.class);

		Bundle bundle = new Bundle();
		if (recode != null) {
			// "playinfo" is left out when no record is given; "media" is always sent.
			bundle.putSerializable("playinfo", recode);
		}
		bundle.putSerializable("media", media);

		intent.putExtra("VODEXTRA", bundle);
		b.startActivity(intent);
	}

  /**
   * 播放记录不为空时, 弹出播放记录框
   * @param b activity
   * @param media 
   * @param recode
   * @param index
   * @param playFrom
   */
	public static void confirmResume(final Activity b, final EpisodeSource media,
			final VodRecode recode, final int index, final String playFrom) {
		// Without an activity there is nothing to show the dialog on, so the choice is dropped and
		// nothing plays.
		if (b == null) {
			return;
		}
		// One listener resumes from the record and the other plays the chosen episode from the
		// start.
		ConfirmDialog.show(b, R.string.play_from_last_episode,
				R.string.play_next_cancel, R.string.play_next_ok,
				(dialog, which) -> playRecordOnClick(b, media, recode, dialog, which),
        (dialog, v) -> playEpisodeOnClick(b, media, index, playFrom, dialog, v));
	}

	/**
	 * Reached only when a matching record exists; it always asks the user via confirmResume.
	 */
	public static void playFromRecord(Activity b, EpisodeSource media, 
                                     VodRecode recode, int index,
                                     String playFrom) {
		confirmResume(b, media, recode, index, playFrom);
	}
}
