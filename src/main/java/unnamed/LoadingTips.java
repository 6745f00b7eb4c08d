/*
 * Puts tip text into the buffering view's title. getTip resolves the text only while the fragment
 * is attached, since Fragment.getString throws once it is not; setTip writes the text.
 */
package unnamed;

import android.media.ViviTV.R;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The hint text of the player's buffering view. */
public class LoadingTips {
    public final View loadingView;

    public LoadingTips(View loadingView) {
        this.loadingView = loadingView;
    }

    /** The text of tip resource resId, "" once the fragment has left its activity. */
    public static String getTip(Fragment fragment, int resId) {
        return fragment.isAdded() ? fragment.getString(resId) : "";
    }

    public void setTip(String tip) {
        // With no view, or no buffering_title inside it, setTip does nothing.
        TextView title = loadingView == null ? null : loadingView.findViewById(R.id.buffering_title);
        if (title != null) {
            title.setText(tip);
        }
    }
}
