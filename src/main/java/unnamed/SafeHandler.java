/*
 * Binds to the main looper and wraps dispatchMessage, so a RuntimeException from a callback or
 * from handleMessage is logged with the message's what and swallowed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/** A main-thread handler whose message handling cannot crash the app: a failure is logged and dropped. */
public class SafeHandler extends Handler {
    public SafeHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            // Only RuntimeException is caught; an Error still propagates.
            super.dispatchMessage(msg);
        } catch (RuntimeException e) {
            Log.e("SafeHandler", "message " + msg.what + " failed", e);
        }
    }
}
