/*
 * Base for home fragments that report whether they have data and can load or refresh content.
 */
package android.media.ViviTV.fragmens;

import androidx.fragment.app.Fragment;

public abstract class BaseHomeStructuredFragment extends Fragment {
    public abstract boolean hasData();
    public abstract void loadContent();
    public abstract void refreshContent();
}
