/*
 * Provides a portrait top bar with a logo and a search button; most contract methods do nothing
 * here. A logo URL that arrives before the view exists is cached in logoUrl and loaded in
 * onCreateView.
 */
package android.media.ViviTV.home;

import android.media.ViviTV.R;
import android.content.Intent;
import android.media.ViviTV.activity.SearchActivityV3;
import android.media.ViviTV.databinding.LayoutTopViewPortBinding;
import android.media.ViviTV.home.HomeContract.HomeViewPresenter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ImageLoadUtil;
import unnamed.NetworkMode;

public class HomeTopViewFragPort extends BaseHomeTopViewFragment implements View.OnClickListener {
    /**
     * Holds a logo URL received while the binding was still null; onCreateView loads it.
     */
    public String logoUrl;
    public LayoutTopViewPortBinding binding;

    @Override
    public void requestDefaultFocus() {


    }

    @Override
    public void setPresenter(HomeViewPresenter presenter) {

    }

    @Override
    public void updateTime() {

    }

    @Override
    public void updateWifiStatus(NetworkMode netWorkMode) {


    }

    @Override
    public void onClick(View view) {
        if (view == binding.searchButton) {
            startActivity(new Intent(getActivity(), SearchActivityV3.class));
        }
    }

    @Override
    public void setStatusVisible(boolean visible) {

    }

    @Override
    public void setContentAlpha(float alpha) {
        binding.rootLayout.setAlpha(alpha);
        // At alpha 0 the search button is disabled, so an invisible bar cannot open search.
        binding.searchButton.setEnabled(alpha != 0);
    }

    @Override
    public void setLogo(String logoUrl) {
        // A null or empty URL is ignored and the current logo stays in place.
        if (TextUtils.isEmpty(logoUrl)) {
            return;
        }

        if (null == binding) {
            this.logoUrl = logoUrl;
            return;
        }
        ImageLoadUtil.loadImage(binding.logoImage, logoUrl, R.drawable.ic_home_top_logo_left);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container layout params are applied to the root.
        binding = LayoutTopViewPortBinding.inflate(inflater, null, false);
        binding.searchButton.setOnClickListener(this);
        ImageLoadUtil.loadImage(binding.logoImage, logoUrl, R.drawable.ic_home_top_logo_left);
        return binding.rootLayout;
    }
}
