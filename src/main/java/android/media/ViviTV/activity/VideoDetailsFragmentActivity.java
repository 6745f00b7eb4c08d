/*
 * Builds a video's detail page in steps. onCreate picks the layout by MainApp.widePosterDetails,
 * reads the id and title extras, wires the reload and favourite buttons and calls loadDetails.
 * loadDetails fetches the details on MainApp.executor and parses them with Gson; onPostExecute
 * either shows the error and reload button or passes the result to showVideo. showVideo builds the
 * VideoSlaveFragment parts: two parts in fixed containers on the wide-poster layout, or three
 * stacked parts switched by tabGroup through showPart. Parts hand focus back through navigateLeft
 * and navigateUp, and the favourite button toggles record type 1 through toggleRecord.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.fragmens.VideoEpisodeFragment;
import android.media.ViviTV.fragmens.VideoIntroductionFragment;
import android.media.ViviTV.fragmens.VideoIntroductionFragmentWidePoster;
import android.media.ViviTV.fragmens.VideoRecommendFragment;
import android.media.ViviTV.fragmens.VideoRecommendFragmentWidePoster;
import android.media.ViviTV.fragmens.VideoSlaveFragment;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConfig;
import unnamed.CustomToast;
import unnamed.EpisodeSource;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.RecordManager;

/** A video's detail page: loads its details by id and shows them in parts, with a favourite button. */
public class VideoDetailsFragmentActivity extends BaseActivity implements VideoSlaveFragment.Callback, View.OnClickListener {
    /**
     * newIntent writes these keys and onCreate reads them back, so both must keep using the same
     * constants.
     */
    public static final String EXTRA_ID = "videoId";
    public static final String EXTRA_TITLE = "videoTitle";

    /**
     * Null when the intent carried no id; loadDetails then sends an empty string as the id.
     */
    public String videoId;
    /**
     * Stays null until a load succeeds; toggleRecord returns at once on null, so favourite clicks
     * before then do nothing.
     */
    public EpisodeSource video;
    /**
     * The list order is intro, then episodes, then recommendations on the tabbed page. Position i
     * must match tab i, because tabIndex, showPart and navigateLeft all map between them by index.
     */
    public final List<VideoSlaveFragment> parts = new ArrayList<>();
    /**
     * showVideo's tabbed branch uses this without a null check, so the tabbed layout must contain
     * it; navigateLeft checks for null.
     */
    public RadioGroup tabGroup;
    public Button favoriteButton;
    /**
     * reloadButton and errorText are used without null checks, so both layouts must contain them.
     */
    public Button reloadButton;
    public TextView errorText;

    /** The intent that opens the detail page of video id; title shows until the details have loaded. */
    public static Intent newIntent(Context context, String id, String title) {
        Intent intent = new Intent(context, VideoDetailsFragmentActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    /**
     * Adds video to the records of type (1 favourite, 5 album favourite), or removes it when it is
     * there, and shows the button's next action and a toast.
     */
    public static void toggleRecord(Activity activity, EpisodeSource video, int type, TextView button) {
        // With no video there is no record to toggle: nothing is added or removed and no toast
        // shows.
        if (video == null) {
            return;
        }
        RecordManager manager = RecordManager.getInstance(activity);
        CustomToast toast = new CustomToast(activity);
        toast.setIcon(R.drawable.toast_smile);
        // A missing record of this type means add; an existing one means remove, so repeated calls
        // alternate.
        if (manager.getRecord(video.getId(), type) == null) {
            VodRecode recode = new VodRecode(video.getId(), video.getName(), video.getPicUrl(), video.getTypeId(), type);
            // A result of -1L ends the call here: the button text stays the same and no toast
            // shows.
            if (manager.addRecord(recode, Boolean.TRUE) == -1L) {
                return;
            }
            // The button names the next action, so after an add it offers to cancel.
            button.setText(R.string.details_cancel_fav);
            toast.setText(R.string.add_collect_success);
        } else {
            manager.deleteRecord(video.getId(), type, Boolean.TRUE);
            button.setText(R.string.details_add_fav);
            toast.setText(R.string.add_collect_concel);
        }
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showVideo branches on the same flag, so the container ids it adds parts to exist in
        // whichever layout is chosen here.
        setContentView(MainApp.widePosterDetails ? R.layout.activity_video_details_fragment_wide_poster
                : R.layout.layout_video_details_fragment_activity);
        initBaseViews();
        videoId = getIntent().getStringExtra(EXTRA_ID);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Without a title extra the title starts empty until showVideo sets the loaded name.
        setTitleText(title == null ? "" : title);
        tabGroup = findViewById(R.id.rg_video_details_tabs);
        favoriteButton = findViewById(R.id.btn_favorite);
        reloadButton = findViewById(R.id.btn_reload_layout_btn_reload);
        errorText = findViewById(R.id.tv_video_details_error);
        reloadButton.setOnClickListener(this);
        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(this);
            // The button stays disabled until showVideo enables it, so a click cannot reach
            // toggleRecord before video is set.
            favoriteButton.setEnabled(false);
        }
        // Runs last because loadDetails touches reloadButton and errorText, which are bound just
        // above.
        loadDetails();
    }

    /** Asks the server for the video's details; shows them, or the error and the reload button. */
    public final void loadDetails() {
        // Clears a previous failure's error before a new attempt; the reload click in onClick
        // comes back here.
        reloadButton.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        showLoading();
        new AsyncTask<Void, Void, EpisodeSource>() {
            @Override
            protected EpisodeSource doInBackground(Void... voids) {
                List<Pair<String, String>> params = new ArrayList<>();
                params.add(new Pair<>("id", videoId == null ? "" : videoId));
                HttpResponse response = HttpClient.request(ApiConfig.getVideoDetailUrl(), params);
                // A null or unsuccessful response becomes a null result, which onPostExecute shows
                // as the error state.
                if (response == null || !response.isSuccess()) {
                    return null;
                }
                return new Gson().fromJson(response.getData(), EpisodeSource.class);
            }

            @Override
            protected void onPostExecute(EpisodeSource result) {
                // Once the activity is finishing or destroyed the result is dropped and no view is
                // touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideLoading();
                if (result == null) {
                    errorText.setVisibility(View.VISIBLE);
                    reloadButton.setVisibility(View.VISIBLE);
                    // Focus moves to reload so a D-pad user can retry right away.
                    reloadButton.requestFocus();
                } else {
                    showVideo(result);
                }
            }
        }.executeOnExecutor(MainApp.executor);
    }

    /** Builds the parts for the loaded video; the first part is shown first. */
    public final void showVideo(EpisodeSource loaded) {
        video = loaded;
        setTitleText(loaded.getName());
        parts.clear();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Wide-poster layout: two parts, intro and recommendations, each in its own container and
        // both visible, with no tabs.
        if (MainApp.widePosterDetails) {
            parts.add(new VideoIntroductionFragmentWidePoster());
            parts.add(new VideoRecommendFragmentWidePoster());
            for (VideoSlaveFragment part : parts) {
                part.setVideo(loaded);
                part.callback = this;
            }
            transaction.add(R.id.fl_video_details_intro, parts.get(0));
            transaction.add(R.id.fl_video_details_recommend, parts.get(1));
        } else {
            // Tabbed layout: all three parts share one container. Each is added hidden and only
            // the first is shown, all in the same transaction.
            parts.add(new VideoIntroductionFragment());
            parts.add(new VideoEpisodeFragment());
            parts.add(new VideoRecommendFragment());
            for (VideoSlaveFragment part : parts) {
                part.setVideo(loaded);
                part.callback = this;
                transaction.add(R.id.fl_video_details_container, part);
                transaction.hide(part);
            }
            transaction.show(parts.get(0));
            // A checked tab is mapped to its position by tabIndex, and showPart shows the part at
            // that position.
            tabGroup.setOnCheckedChangeListener((group, checkedId) -> showPart(tabIndex(checkedId)));
            for (int i = 0; i < tabGroup.getChildCount(); i++) {
                final int index = i;
                // Focusing a tab checks it, so moving D-pad focus across the tabs switches parts
                // without a click.
                tabGroup.getChildAt(i).setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        ((RadioButton) v).setChecked(true);
                    }
                });
                // A right-key press on tab i moves focus into part i and is consumed; other keys
                // go on to default handling. index is a per-iteration copy so the lambda captures
                // a fixed value.
                tabGroup.getChildAt(i).setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
                        parts.get(index).requestDefaultFocus();
                        return true;
                    }
                    return false;
                });
            }
        }
        // Unlike commit, this does not throw when the state is already saved; the change may then
        // be lost.
        transaction.commitAllowingStateLoss();
        if (favoriteButton != null) {
            favoriteButton.setEnabled(true);
            // Checks the same record type, 1, that onClick passes to toggleRecord, so the text
            // matches what a click will do.
            favoriteButton.setText(RecordManager.getInstance(this).isFavorite(loaded.getId(), 1)
                    ? R.string.details_cancel_fav : R.string.details_add_fav);
        }
    }

    /**
     * Returns the position of the child whose id is checkedId; for example, the third tab's id
     * gives 2. An unknown id gives 0, the first part.
     */
    private int tabIndex(int checkedId) {
        for (int i = 0; i < tabGroup.getChildCount(); i++) {
            if (tabGroup.getChildAt(i).getId() == checkedId) {
                return i;
            }
        }
        return 0;
    }

    /** Shows part index of the tabbed page and hides the others. */
    public final void showPart(int index) {
        // Out-of-range indexes are ignored and leave the shown part unchanged.
        if (index < 0 || index >= parts.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other part is hidden in the same transaction, so exactly one part ends up visible.
        for (int i = 0; i < parts.size(); i++) {
            if (i == index) {
                transaction.show(parts.get(i));
            } else {
                transaction.hide(parts.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Focus leaving a part to the left goes to its tab (tabbed page) or stays in the page. */
    @Override
    public void navigateLeft(Fragment fragment) {
        // A fragment not in parts gives -1 and moves no focus; on the wide-poster page the
        // tabGroup check decides whether anything moves.
        int index = parts.indexOf(fragment);
        if (tabGroup != null && index >= 0 && index < tabGroup.getChildCount()) {
            tabGroup.getChildAt(index).requestFocus();
        }
    }

    /** Focus leaving the recommendations upwards goes back to the introduction. */
    @Override
    public void navigateUp(Fragment fragment) {
        // A call from part 0 itself does nothing; any other part sends focus to part 0's alternate
        // focus target.
        if (!parts.isEmpty() && parts.get(0) != fragment) {
            parts.get(0).requestAlternateFocus();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == reloadButton) {
            loadDetails();
        } else if (v == favoriteButton) {
            toggleRecord(this, video, 1, favoriteButton);
        }
    }
}
