/*
 * Shows the video's recommended titles, `vod.recommends`, in a GridView with a transparent
 * selector. `vod` must be set before onCreateView builds the adapter. A touch click through the
 * adapter and the select key handled by GridKeyListener both reach onItemClick. onItemClick sets
 * MainApp.fromRecommend and opens the chosen title's detail page. The left key hands focus to
 * `callback`, and the up key is taken over with an empty handler.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.VideoGridAdapter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.Nullable;

import unnamed.GridKeyListener;
import unnamed.KeyEvents;
import unnamed.ShareLauncher;
import unnamed.VodItem;

public class VideoRecommendFragment extends VideoSlaveFragment
        implements VideoGridAdapter.OnItemClickListener {
    
    
    public GridView gridView;
    
    public VideoRecommendFragment() {
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
    }
    
    
    @Override
    public void requestDefaultFocus() {
        // Selecting the first visible position keeps the selection on a cell that is on screen,
        // not one scrolled out of view.
        gridView.requestFocus();
        gridView.setSelection(gridView.getFirstVisiblePosition());
    }
    
    @Override
    public void onItemClick(int position, VodItem vod) {
        // Null items are ignored. Otherwise the flag is set before opening the detail, so the new
        // screen can tell it came from recommendations.
        if (vod == null) return;
        
        MainApp.fromRecommend = true;
        
        ShareLauncher.openDetail(getActivity(), vod.getId(), vod.getName());
    }
    
    public GridView getGridView() {
        return gridView;
    }
    
    public final void setupKeyListener() {
        gridView.setOnKeyListener(
                new GridKeyListener(gridView) {
                    @Override
                    public boolean handleKey(View v, int keyCode, KeyEvent event) {
                        // Only the down press of a select key is handled, so each press opens the
                        // detail once and other keys fall through.
                        if (!KeyEvents.isSelectKey(event.getKeyCode()) || event.getAction() != KeyEvent.ACTION_DOWN) {
                            return false;
                        }
                        
                        int position = gridView.getSelectedItemPosition();
                        
                        Object object = gridView.getItemAtPosition(position);
                        
                        if (object instanceof VodItem) {
                            onItemClick(position, (VodItem) object);
                        }
                        
                        // The select press is consumed even when the selected slot holds no
                        // VodItem.
                        return true;
                    }
                    
                    @Override
                    public void onUpKey() {
                    }
                    
                    @Override
                    public boolean onLeftKey() {
                        // Left always returns true, even with no callback, so the grid never moves
                        // focus left by itself.
                        if (callback != null) {
                            callback.navigateLeft(VideoRecommendFragment.this);
                        }
                        
                        return true;
                    }
                }
        );
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params come from whoever attaches it.
        View viewContent = inflater.inflate(R.layout.layout_fragment_video_recommend, null);
        
        GridView gridView = viewContent.findViewById(R.id.gv_main_layout_fragment_video_recommend);
        
        this.gridView = gridView;
        
        gridView.setSelector(R.drawable.drawable_transparent);
        
        VideoGridAdapter gridAdapter = new VideoGridAdapter(getActivity(), vod.recommends, false);
        
        gridAdapter.onItemClickListener = this;
        
        gridView.setAdapter(gridAdapter);
        
        setupKeyListener();
        
        return viewContent;
    }
}
