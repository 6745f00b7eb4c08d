/*
 * Reports a reach-bottom event for a TwoWayView. The scroll listener remembers that the user
 * started dragging. When scrolling later settles to idle, it checks whether the last attached
 * child sits at the bottom and, if so, calls the subclass's onReachBottom.
 */
package cn.tordarel.twowayviewlib.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.ScrollViewUtils;

/**
 * 滚动到底部的监听适配器，仅对 {@link TwoWayView} 生效
 */
public abstract class ScrollReachBottomListenerTWV extends RecyclerView.OnScrollListener {
    public static final String TAG = "ScrollReachBottomListenerTWV";

    /**
     * Set when a drag begins and cleared on the next idle state that finds children, so the bottom
     * check runs only after a drag followed by a stop.
     */
    public boolean dragging = false;

    /**
     * 滚动状态改变
     *
     * @param recyclerView 触发事件RecyclerView
     * @param newState     新的滚动状态
     */
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        TwoWayView twv = null;
        if (recyclerView instanceof TwoWayView) {
            twv = (TwoWayView) recyclerView;
        }
        // Recycler views that are not a TwoWayView are ignored entirely, so dragging is never set
        // for them.
        if (null==twv) return;

        //newState = 1 表示用户拖拽时的状态
        if(newState== RecyclerView.SCROLL_STATE_DRAGGING){
            dragging = true;
        }

        //拖拽后停止滚动时，检查最后一个子视图是否已到底部
        if(newState==RecyclerView.SCROLL_STATE_IDLE && dragging && twv.getChildCount() != 0){
            dragging = false;
            // Only the last currently attached child is tested; ScrollViewUtils decides what
            // counts as being at the bottom.
            if (!ScrollViewUtils.isChildAtBottom(twv, twv.getChildAt(twv.getChildCount()-1))) return;
            onReachBottom();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    /**
     * 子类需要去实现的滑到底部的方法
     */
    public abstract void onReachBottom();

}
