/*
 * Hosts a FavVideoFragment in the layout's root frame and passes the favType extra through
 * newInstance; a missing extra gives 1.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.databinding.ActivityFavVideoBinding;
import android.media.ViviTV.fragmens.FavVideoFragment;
import android.os.Bundle;

/** One record list on its own screen: extra favType 1 the favourites, 3 the play history. */
public class FavVideoActivity extends BaseActivity {
    public ActivityFavVideoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFavVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only on a fresh start; after recreation the fragment manager has already restored the
        // fragment with its arguments.
        if (savedInstanceState == null) {
            FavVideoFragment fragment = FavVideoFragment.newInstance(getIntent().getIntExtra("favType", 1));
            getSupportFragmentManager().beginTransaction().add(binding.rootFrame.getId(), fragment).commit();
        }
    }
}
