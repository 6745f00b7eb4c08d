/*
 * Shows a detail page for an EpisodeSource passed as the serializable extra "videoInfo". onCreate
 * inflates the binding, sets it as content, reads the extra and calls showDetails, which fills the
 * text views. When the extra is missing, the layout stays as inflated.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityVideoSummaryBinding;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.EpisodeSource;

public class VideoSummaryActivity extends BaseActivity {
    public EpisodeSource mediaInfo;
    public ActivityVideoSummaryBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityVideoSummaryBinding.inflate(getLayoutInflater(), null, false);
        setContentView(this.binding.rootView);
        this.mediaInfo = (EpisodeSource) getIntent().getSerializableExtra("videoInfo");
        showDetails();
    }

    /**
     * Returns early when no media was passed, leaving every text view unchanged.
     */
    private void showDetails() {
        if (this.mediaInfo == null) {
            return;
        }
        this.binding.titleText.setText(this.mediaInfo.getTitle());
        this.binding.directorText.setText(this.mediaInfo.getDirector());
        this.binding.actorsText.setText(this.mediaInfo.getActors());
        this.binding.yearText.setText(this.mediaInfo.getYear());

        // Info, play info and introduction fall back to R.string.details_no_info when null or
        // empty; title, director, actors and year are set as they come.
        String info = TextUtils.isEmpty(this.mediaInfo.info) ? getString(R.string.details_no_info) : this.mediaInfo.info;
        this.binding.infoText.setText(info);

        String playInfo = TextUtils.isEmpty(this.mediaInfo.getPlayInfo()) ? getString(R.string.details_no_info) : this.mediaInfo.getPlayInfo();
        this.binding.playInfoText.setText(playInfo);

        // Only the introduction is trimmed. A whitespace-only introduction passes the isEmpty
        // check and shows as empty text.
        String summerInfo = TextUtils.isEmpty(this.mediaInfo.introduction) ? getString(R.string.details_no_info) : this.mediaInfo.introduction.trim();
        this.binding.summaryText.setText(summerInfo);
    }
}
