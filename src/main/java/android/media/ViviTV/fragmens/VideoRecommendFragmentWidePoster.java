/*
 * Variant of the recommendation list with wide-poster layouts. It acts as its own PosterLoader, so
 * posters load from each title's poster URL. A click reads the title's play record (type 3) and
 * loads the title's details, then plays it. If loading fails, it falls back to the parent's
 * detail-page opening.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.adapters.LabelVideoListAdapter;
import android.media.ViviTV.model.persistent.VodRecode;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import unnamed.DetailLoader;
import unnamed.EpisodeSource;
import unnamed.RecordManager;
import unnamed.VodItem;

/**
 * {@link VideoRecommendFragmentV2} 的子类，使用广海报.
 */
public class VideoRecommendFragmentWidePoster extends VideoRecommendFragmentV2
        implements LabelVideoListAdapter.PosterLoader {
    
    public static final boolean USE_WIDE_POSTER = true;
    
    public VideoRecommendFragmentWidePoster() {
        
    }
    
    @Override
    public void onItemClick(int position, VodItem vod) {
        if (vod == null) return;
        
        // The record is read before the async load, and the callback uses that value.
        VodRecode vodRecode = RecordManager.getInstance(getActivity()).getRecord(
                vod.getId(),
                3
        );
        
        // The clicked video's details are loaded first. A stored record asks whether to resume it.
        // Without one, the first episode plays. Without details, its detail page opens.
        DetailLoader.load(getActivity(), vod.getId(), null, new DetailLoader.Callback() {
            @Override
            public void onLoaded(EpisodeSource source) {
                // The callback may arrive after the fragment has left its activity. In that case
                // nothing is started.
                if (getActivity() == null) return;
                if (vodRecode != null) {
                    VideoEpisodeFragment.playFromRecord(getActivity(), source, vodRecode, 0, "");
                } else {
                    VideoEpisodeFragment.playEpisode(getActivity(), source, 0, "");
                }
            }
            
            @Override
            public void onError(int errorCode) {
                // The error code is not used: every load failure takes the same fallback.
                if (getActivity() != null) VideoRecommendFragmentWidePoster.super.onItemClick(position, vod);
            }
        });
    }
    
    @Override
    public void loadPoster(ImageView imageView, VodItem vod) {
        // An empty poster URL loads the default film image directly. Otherwise that image is only
        // the placeholder while the URL loads.
        String posterUrl = vod.getPosterUrl();
        
        (TextUtils.isEmpty(posterUrl) ?
                Picasso
                        .with(getActivity())
                        .load(R.drawable.default_film_img) :
                Picasso
                        .with(getActivity())
                        .load(posterUrl)
                        .placeholder(R.drawable.default_film_img))
                .into(imageView);
    }
    
    @Override
    public int getItemLayoutId() {
        return R.layout.layout_video_list_item_wide_poster;
    }
    
    @Override
    public int getFragmentLayoutId() {
        return R.layout.layout_fragment_video_recommend_wide_poster;
    }
    
    /**
     * Returns itself, so the parent's onCreateView puts this class's loadPoster on the adapter.
     */
    @Override
    public LabelVideoListAdapter.PosterLoader getItemAdapterListener() {
        return this;
    }
    
}
