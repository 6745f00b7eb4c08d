/*
 * Base of the detail page's parts. The page calls setVideo, which stores one EpisodeSource under
 * three field names, and subclasses read whichever field they use. leftKeyListener hands focus
 * back to the page through callback. requestAlternateFocus falls back to requestDefaultFocus
 * unless a part overrides it.
 */
package android.media.ViviTV.fragmens;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.EpisodeSource;

/** One part of a video's detail page, showing the video the page was opened for. */
public abstract class VideoSlaveFragment extends Fragment {

    /** The detail page: takes focus back when it leaves a part. */
    public interface Callback {
        void navigateLeft(Fragment fragment);

        void navigateUp(Fragment fragment);
    }

    /** The video shown, under the names the parts read it by. */
    public EpisodeSource videoInfo;
    public EpisodeSource vod;
    public EpisodeSource media;
    public Callback callback;

    /** Left pressed on a view of this part: the callback takes focus. */
    public View.OnKeyListener leftKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of left is consumed, and only when a callback is set. The key-up
            // and every other key return false and go on to the view.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN && callback != null) {
                callback.navigateLeft(VideoSlaveFragment.this);
                return true;
            }
            return false;
        }
    };

    /** Sets the video before the part's view is created. */
    public void setVideo(EpisodeSource video) {
        this.videoInfo = video;
        this.vod = video;
        this.media = video;
    }

    /** Gives focus to the part's first control. */
    public abstract void requestDefaultFocus();

    /** Gives focus to the part when it comes back from below. */
    public void requestAlternateFocus() {
        requestDefaultFocus();
    }
}
