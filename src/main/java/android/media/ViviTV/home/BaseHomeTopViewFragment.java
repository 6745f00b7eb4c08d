/*
 * Abstract base joining a support Fragment with the home top-bar contract.
 */
package android.media.ViviTV.home;

import android.media.ViviTV.home.HomeContract.TopViewContract;

import androidx.fragment.app.Fragment;

public abstract class BaseHomeTopViewFragment extends Fragment implements TopViewContract {

}
