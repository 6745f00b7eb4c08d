/*
 * Draws a single-line text that, while rolling is on, scrolls leftward by repainting itself every
 * animation frame; otherwise it draws as a normal TextView. The offset field is the shared scroll
 * state. onDraw advances it by speed each frame, and setNotLineRoll and onTextChanged reset it to
 * 0, so a new text or mode starts again at the right edge.
 */
package android.media.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text view whose text, with setNotLineRoll(true), runs from right to left across the
 * view, speed pixels a frame, and starts again once it has left.
 */
public class MarqueeTextView extends TextView {
    /**
     * setSpeed keeps this at least 1, so rolling text always moves.
     */
    private int speed = 1;
    private boolean notLineRoll = false;
    private float offset = 0;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine(true);
    }

    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    public void setNotLineRoll(boolean notLineRoll) {
        this.notLineRoll = notLineRoll;
        offset = 0;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        offset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!notLineRoll) {
            super.onDraw(canvas);
            return;
        }
        String text = getText().toString();
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // At offset 0 the text starts at the right edge and moves left. For example, with width
        // 300 and speed 2, x is 280 after 10 frames.
        float x = getWidth() - offset;
        canvas.drawText(text, x, getBaseline(), paint);
        offset += speed;
        // Restarts once the text's right end passes the left edge. A text 120 px wide on a 300 px
        // view restarts when x < -120, that is once offset exceeds 420.
        if (x + paint.measureText(text) < 0) {
            offset = 0;
        }
        // Each draw schedules the next one, so the loop keeps running as long as rolling is on.
        postInvalidateOnAnimation();
    }
}
