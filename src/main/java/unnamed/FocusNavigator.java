package unnamed;

import androidx.fragment.app.Fragment;

/** The screen that hosts content fragments beside a column of tabs and moves focus between them. */
public interface FocusNavigator {
    /** Focus leaves the fragment's content: the host focuses the fragment's own tab. */
    void focusFragmentTab(Fragment fragment);

    void onFragmentDetached(Fragment fragment);
}
