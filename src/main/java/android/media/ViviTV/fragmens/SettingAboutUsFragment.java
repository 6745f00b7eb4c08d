/*
 * Builds the settings about page from SetAboutBinding. The version line joins a string resource
 * with the app's version name, and the tech support row shows the configured contact way. The QR
 * panel and both back views are hidden. The check-update button is handed to setContentView and
 * takes the inherited leftKeyListener. loadData then calls requestContentFocus, and a click on the
 * button runs UpdateChecker.check.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.SetAboutBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.UpdateChecker;

/** The about page of the settings: app name and version, contact way, and the update check. */
public class SettingAboutUsFragment extends BaseSlaveFragment implements View.OnClickListener {
    public SetAboutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SetAboutBinding.inflate(inflater, null, false);
        binding.tvVersion.setText(getString(R.string.aboutus_version) + AppInfo.getVersionName(getActivity()));
        String contactWay = AppConfig.getInstance().getContactWay();
        binding.tvTechSupport.setText(contactWay);
        // An empty or null contact way hides the whole row rather than showing an empty label.
        binding.setAboutLayout6.setVisibility(TextUtils.isEmpty(contactWay) ? View.GONE : View.VISIBLE);
        // No download QR code is configured, so its panel stays hidden.
        binding.llDownloadQrWrapper.setVisibility(View.GONE);
        binding.btnCheckUpdate.setOnClickListener(this);
        binding.btnCheckUpdate.setOnKeyListener(leftKeyListener);
        binding.userSetMainBack.setVisibility(View.GONE);
        binding.userSetMainBackTv.setVisibility(View.GONE);
        setContentView(binding.btnCheckUpdate);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        requestContentFocus();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnCheckUpdate) {
            UpdateChecker.check(getActivity(), true);
        }
    }
}
