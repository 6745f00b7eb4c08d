/*
 * Holds per-row state for a RecyclerView item (selection, enabled flag, bound position) and adds
 * optional corner badge views to the row's root. attachCornerView picks an attacher by the root
 * view's layout type, which adds the badge with matching layout params. The holder keeps a
 * reference to the badge so the show and hide methods can toggle its visibility later. Subclasses
 * react to selection through onSelectionChanged, which setSelected calls only when the value
 * actually changes.
 */
package cn.tordarel.twowayviewlib.viewholders;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.CornerViewAttachable;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements CornerViewAttachable {
    public boolean selected = false;
    /**
     * Starts at -1 and changes only through setPosition or direct writes to the field.
     */
    public int position = -1;
    public boolean enabled = true;
    public View rightTopView;
    public View leftTopView;

    public BaseRecyclerViewHolder(@NonNull View view) {
        super(view);
    }

    /**
     * @param view   角标视图
     * @param corner 右上/左上
     */
    @Override
    public void attachCornerView(View view, Corner corner) {
        // The root's layout type decides the attacher. A root of any other type gets nothing added
        // to it, though the view is still recorded below.
        if (itemView instanceof RelativeLayout) {
            RelativeLayoutAttacher.getInstance().attach(itemView, view, corner);
        } else if (itemView instanceof LinearLayout) {
            LinearLayoutAttacher.getInstance().attach(itemView, view, corner);
        } else if (itemView instanceof FrameLayout) {
            FrameLayoutAttacher.getInstance().attach(itemView, view, corner);
        }
        // Attaching a second badge to the same corner adds another view and replaces the stored
        // reference, so show and hide afterwards affect only the latest one.
        if (corner == Corner.LEFT_TOP) {
            leftTopView = view;
        } else if (corner == Corner.RIGHT_TOP) {
            rightTopView = view;
        }
    }

    public View getLeftTopView() {
        return leftTopView;
    }

    /**
     * Hook for subclasses, called from setSelected after the field is updated, so isSelected
     * already returns the new value inside it.
     */
    public void onSelectionChanged(boolean selected) { }

    /**
     * 隐藏左上角的角标
     */
    public void hideLeftTopView() {
        if (leftTopView == null) return;
        leftTopView.setVisibility(View.GONE);
    }

    /**
     * 隐藏右上角的角标
     */
    public void hideRightTopView() {
        if (rightTopView == null) return;
        rightTopView.setVisibility(View.GONE);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only replaces the stored reference; unlike attachCornerView, it does not add the view to the
     * layout.
     */
    public void setLeftTopView(View leftTopView) {
        this.leftTopView = leftTopView;
    }

    public void setSelected(boolean selected) {
        // Repeated calls with the same value return early, so onSelectionChanged fires once per
        // real change.
        if (this.selected == selected) {
            return;
        }

        this.selected = selected;
        this.onSelectionChanged(selected);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 显示左上角的角标
     */
    public void showLeftTopView() {
        if (leftTopView == null) return;
        leftTopView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示右上角的角标
     */
    public void showRightTopView() {
        if (rightTopView == null) return;
        rightTopView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示vip标识
     */
    public void showRightTopVipLabel() {
        // Does nothing when no right-top badge was recorded. The label text is set only when the
        // badge is a TextView; otherwise the badge is just shown.
        if (rightTopView == null) return;
        rightTopView.setVisibility(View.VISIBLE);

        if(rightTopView instanceof TextView){
            ((TextView) rightTopView).setText("VVIP");
        }
    }

    /**
     * 不同的布局有不同的右上角、左上角角标布局渲染方式
     */
    public static class LinearLayoutAttacher extends ViewAttacher {
        /**
         * Created on the first getInstance call and shared by every holder; attach keeps no
         * per-call state, so one instance serves all rows.
         */
        public static LinearLayoutAttacher instance;

        public static LinearLayoutAttacher getInstance() {
            if (instance == null) {
                instance = new LinearLayoutAttacher();
            }

            return instance;
        }

        @Override
        public void attach(View parent, View view, Corner corner) {
            LinearLayout viewGroup = (LinearLayout) parent;
            // The badge is appended as the last child, so it follows the existing content along
            // the LinearLayout's orientation; gravity only positions it across that axis.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            if (corner == Corner.LEFT_TOP) {
                lp.gravity = Gravity.LEFT | Gravity.TOP;
            } else if (corner == Corner.RIGHT_TOP) {
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
            }

            viewGroup.addView(view, lp);
        }
    }

    public static class FrameLayoutAttacher extends ViewAttacher {
        public static FrameLayoutAttacher instance;

        public static FrameLayoutAttacher getInstance() {
            if (instance == null) {
                instance = new FrameLayoutAttacher();
            }

            return instance;
        }

        @Override
        public void attach(View parent, View view, Corner corner) {
            FrameLayout viewGroup = (FrameLayout) parent;
            // FrameLayout overlays its children, so the badge, added last, is drawn above earlier
            // children in the chosen top corner.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            if (corner == Corner.LEFT_TOP) {
                lp.gravity = Gravity.LEFT | Gravity.TOP;
            } else if (corner == Corner.RIGHT_TOP) {
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
            }

            viewGroup.addView(view, lp);
        }
    }

    public static class RelativeLayoutAttacher extends ViewAttacher {
        public static RelativeLayoutAttacher instance;

        public static RelativeLayoutAttacher getInstance() {
            if (instance == null) {
                instance = new RelativeLayoutAttacher();
            }

            return instance;
        }

        @Override
        public void attach(View parent, View view, Corner corner) {
            RelativeLayout viewGroup = (RelativeLayout) parent;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (corner == Corner.LEFT_TOP) {
                // 左上角为默认位置，无需额外规则
            } else if (corner == Corner.RIGHT_TOP) {
                // -1 is RelativeLayout.TRUE. With no vertical rule, the view already sits at the
                // parent's top, so only the right edge needs aligning.
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            }

            viewGroup.addView(view, lp);
        }
    }

    /**
     * Base attacher whose attach does nothing. The three layout-specific subclasses override it,
     * and attachCornerView only ever calls those subclasses.
     */
    public static class ViewAttacher {
        public void attach(View parent, View view, Corner corner) { }
    }
}
