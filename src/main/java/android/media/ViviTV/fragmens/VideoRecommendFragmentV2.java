/*
 * Shows `vod.recommends` in a horizontal list. Subclasses can change the item layout, the fragment
 * layout and the poster loader through three hook methods, without changing onCreateView.
 * onCreateView sizes each item at 80dp by 100dp, adds a 4dp divider, pulls the list left, and
 * blocks left/right key moves on it. Key events go to dispatchKeyEvent, which sends the up key to
 * `callback`. Item clicks open the chosen title's detail page.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.adapters.LabelVideoListAdapter;
import android.media.ViviTV.adapters.VideoInfoAdapterV2;
import android.media.ViviTV.adapters.VideoGridAdapter;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import unnamed.ShareLauncher;
import unnamed.VodItem;

/**
 * 视频推荐界面.
 */
public class VideoRecommendFragmentV2 extends VideoSlaveFragment
        implements HorizontalRecyclerView.KeyEventDispatcher, VideoGridAdapter.OnItemClickListener {
    
    public HorizontalRecyclerView recyclerView;
    
    public VideoRecommendFragmentV2() {
        
    }
    
    @Override
    public void requestDefaultFocus() {
        // Focuses the first attached child. Before the list has laid out any items, nothing gets
        // focus.
        if (recyclerView.getChildCount() > 0) {
            recyclerView.getChildAt(0).requestFocus();
        }
    }
    
    @Override
    public void onItemClick(int position, VodItem vod) {
        ShareLauncher.openDetail(getActivity(), vod.getId(), vod.getName());
    }
    
    /**
     * Hook: subclasses return another row layout for VideoInfoAdapterV2.
     */
    public int getItemLayoutId() {
        return R.layout.layout_video_list_item_v2;
    }
    
    public int getFragmentLayoutId() {
        return R.layout.layout_fragment_video_recommend_v2;
    }
    
    /**
     * Hook: the default returns null, so no PosterLoader is set on the adapter. Subclasses return
     * one to load posters themselves.
     */
    public LabelVideoListAdapter.PosterLoader getItemAdapterListener() {
        return null;
    }
    
    /**
     * Pulls the list left by the 10dp dimension, e.g. a 20px margin with a 10px dimension becomes
     * 10px. Each call subtracts again, so it must run once per view. It is skipped when the list
     * is not inside a RelativeLayout.
     */
    public final void applyLeftMargin() {
        
        RelativeLayout.LayoutParams lp =
                recyclerView.getLayoutParams() instanceof RelativeLayout.LayoutParams ?
                        (RelativeLayout.LayoutParams) recyclerView.getLayoutParams() :
                        null;
        
        if (lp != null) {
            lp.leftMargin -= getResources().getDimensionPixelOffset(R.dimen.dimen_10dp_sw_320_dp);
            recyclerView.setLayoutParams(lp);
        }
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down press of DPAD_UP is consumed, even with no callback. Every other key
        // returns false and keeps its normal handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            if (callback != null) callback.navigateUp(this);
            return true;
        } else {
            return false;
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass's fragment layout must still contain a view with the hrv_recommends id.
        View rootView = inflater.inflate(getFragmentLayoutId(), null);
        
        recyclerView = rootView.findViewById(R.id.hrv_recommends);
        
        VideoInfoAdapterV2 infoAdapterV2 = new VideoInfoAdapterV2(getActivity(), vod.recommends, getItemLayoutId());
        infoAdapterV2.itemWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_80dp_sw_320_dp);
        infoAdapterV2.itemHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_100dp_sw_320_dp);
        infoAdapterV2.onItemClickListener = this;
        infoAdapterV2.posterLoader = getItemAdapterListener();
        
        recyclerView.setAdapter(infoAdapterV2);
        
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_4dp));
        recyclerView.addItemDecoration(dividerItemDecoration);
        
        applyLeftMargin();
        // Left/right moves are blocked on the list and key events go to this fragment, so focus
        // does not leave the list sideways.
        recyclerView.setForbiddenLeftRightKeyEvent(true);
        recyclerView.setKeyEventDispatcher(this);
        
        return rootView;
    }
    
}
