/*
 * Only configures its parent: both constructors lead to setNotLineRoll(true), set once, and
 * everything else, setSpeed included, is inherited from MarqueeTextView.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.media.view.MarqueeTextView;
import android.util.AttributeSet;

/**
 * The subtitle-ad line of the players: a MarqueeTextView that always rolls its text from right to
 * left, at the speed the ad gives (setSpeed).
 */
public class EnhancedMarqueeTextView extends MarqueeTextView {

    public EnhancedMarqueeTextView(Context context) {
        this(context, null);
    }

    public EnhancedMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNotLineRoll(true);
    }
}
