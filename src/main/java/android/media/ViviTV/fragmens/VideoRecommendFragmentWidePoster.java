package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.adapters.LabelVideoListAdapter;
import android.media.ViviTV.model.persistent.VodRecode;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import unnamed.RecordManager;
import unnamed.VodItem;

/**
 * {@link VideoRecommendFragmentV2} 的子类，使用广海报.
 */
public class VideoRecommendFragmentWidePoster extends VideoRecommendFragmentV2
        implements LabelVideoListAdapter.PosterLoader {
    
    /**
     * Recommendation row using wide posters. It supplies itself as the poster loader.
     */
    public static final boolean USE_WIDE_POSTER = true;
    
    public VideoRecommendFragmentWidePoster() {
        
    }
    
    @Override
    public void onItemClick(int position, VodItem vod) {
        // A null item is ignored.
        if (vod == null) return;
        
        VodRecode vodRecode = RecordManager.getInstance(getActivity()).getRecord(
                vod.getId(),
                3
        );
        
        // A stored record asks whether to resume it. Without one, the first episode plays.
        if (vodRecode != null) {
            VideoEpisodeFragment.playFromRecord(getActivity(), this.vod, vodRecode, 0, "");
        } else {
            VideoEpisodeFragment.playEpisode(getActivity(), this.vod, 0, "");
        }
    }
    
    @Override
    public void loadPoster(ImageView imageView, VodItem vod) {
        // A null or empty URL loads the bundled default poster directly.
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
    
    @Override
    public LabelVideoListAdapter.PosterLoader getItemAdapterListener() {
        return this;
    }
    
}
