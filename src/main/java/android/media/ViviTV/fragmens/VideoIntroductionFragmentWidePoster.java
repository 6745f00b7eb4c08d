/*
 * Shows an introduction panel for the wide-poster detail layout, with a source icon, a banner
 * poster, a play button and a favorite button. initViews wires the buttons and sets the favorite
 * label, so `vod` must already be set by then because updateFavoriteText reads vod.id. onResume
 * reads the play record (record type 3) that the play button uses, and the favorite button toggles
 * and relabels the type 1 record through RecordManager. shouldHidePoster returning true tells the
 * base class to treat its own poster as hidden.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.persistent.VodRecode;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import unnamed.RecordManager;

/**
 * 专给详情页广海报使用的影片简介UI.
 */
public class VideoIntroductionFragmentWidePoster extends BaseVideoIntroductionFragment
        implements View.OnClickListener {
    
    public ImageView posterImage;
    
    public ImageButton playButton;
    
    public Button favoriteButton;
    
    public VideoIntroductionFragmentWidePoster() {
    
    }
    
    @Override
    public void requestDefaultFocus() {
        // Both the default and the alternate focus land on the play button, which is the only
        // primary action here.
        playButton.requestFocus();
    }
    
    @Override
    public void requestAlternateFocus() {
        playButton.requestFocus();
    }
    
    @Override
    public void onDataBound() {
        // 来源图标
        posterImage.setVisibility("y".equals(vod.getVipFlag()) ? View.VISIBLE : View.GONE);
        
        // 海报
        String posterUrl = vod.getBannerUrl();
        
        (TextUtils.isEmpty(posterUrl) ?
                Picasso
                        .with(getActivity())
                        .load(R.drawable.ic_banner_default) :
                Picasso
                        .with(getActivity())
                        .load(posterUrl)
                        .placeholder(R.drawable.ic_banner_default))
                .into(posterView);
    }
    
    @Override
    public void initViews(View contentView) {
        posterImage = (ImageView) contentView.findViewById(R.id.iv_source);
        playButton = (ImageButton) contentView.findViewById(R.id.ib_play_video_intro_wide_poster);
        favoriteButton = (Button) contentView.findViewById(R.id.btn_favorite_video_intro_wide_poster);
        
        playButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        
        updateFavoriteText();
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_introduction_fragment_wide_poster;
    }
    
    @Override
    public boolean shouldHidePoster() {
        return true;
    }
    
    @Override
    public void onClick(View v) {
        if (v == playButton) {
            // A stored record asks whether to resume it. Without one, the first episode plays.
            if (vodRecord != null) {
                // The play record is read in onResume, so a record stored while this screen was
                // hidden is picked up when the user comes back.
                VideoEpisodeFragment.playFromRecord(getActivity(), vod, vodRecord, 0, "");
            } else {
                VideoEpisodeFragment.playEpisode(getActivity(), vod, 0, "");
            }
        } else if (v == favoriteButton) {
            VideoDetailsFragmentActivity.toggleRecord(
                    getActivity(),
                    vod,
                    1,
                    favoriteButton
            );
            
            // Re-reads the favorite state from RecordManager right after toggleRecord, so the label matches
            // what is stored at that point.
            updateFavoriteText();
        }
    }
    
    /**
     * Last play record for `vod`. It stays null until onResume finds one.
     */
    public VodRecode vodRecord;
    
    @Override
    public void onResume() {
        super.onResume();
        
        // The lookup is skipped while `vod` is unset, which leaves any earlier record in place.
        if (vod != null) {
            vodRecord = RecordManager.getInstance(getActivity()).getRecord(
                    vod.getVodId(),
                    3
            );
        }
    }
    
    /**
     * The label switches between the remove-favorite and add-favorite strings based on
     * RecordManager's favorite check for type 1.
     */
    private final void updateFavoriteText() {
        boolean isFavorite = RecordManager.getInstance(getActivity()).isFavorite(
                vod.id,
                1
        );
        
        String text = getString(isFavorite ? R.string.details_cancel_fav : R.string.details_add_fav);
        
        favoriteButton.setText(text);
    }
    
}
