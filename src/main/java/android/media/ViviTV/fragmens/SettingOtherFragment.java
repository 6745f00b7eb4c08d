/*
 * A settings screen with rows for auto-live, language, server address and password reset. Clicks
 * on the rows or their arrow views, and D-pad left/right on the rows, lead to the same actions,
 * which write straight into MainApp state. A language change is stored and announced with a toast
 * at once, but the app is relaunched only when restartOnLanguageChange is called and the language
 * index differs from the one captured in onCreateView.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.ServerAddressSettingActivity;
import android.media.ViviTV.databinding.SettingOtherBinding;
import android.media.ViviTV.utils.PrefsUtils;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import unnamed.CustomToast;
import unnamed.DebugLog;
import unnamed.LanguageManager;
import unnamed.ViewFocusHelper;

public class SettingOtherFragment extends BaseSlaveFragment implements View.OnClickListener, View.OnKeyListener {

    public SettingOtherBinding binding;
    /**
     * Baseline language index taken in onCreateView and compared in restartOnLanguageChange.
     */
    public int currentLanguage = 0;
    /**
     * Created on first use in applyLanguage and reused afterwards.
     */
    public CustomToast toast;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingOtherBinding.inflate(inflater, null, false);
        currentLanguage = MainApp.getLanguageIndex();
        initViews(binding.rootLayout);
        return binding.rootLayout;
    }

    private void initViews(View root) {
        // Click listeners go on the rows and their arrow views, but key listeners go only on the
        // three rows.
        ViewFocusHelper.setClickListeners(this, binding.playSoundLeft, binding.playSoundRight, binding.languageLeft,
                binding.languageRight, binding.playSoundLayout, binding.languageLayout, binding.serverAddressLayout);
        ViewFocusHelper.setKeyListeners(this, binding.playSoundLayout, binding.languageLayout, binding.serverAddressLayout);
        binding.playSoundText.setText(getAutoLiveText(MainApp.autoLiveEnabled));
        LanguageManager.LanguageItem currentLang = MainApp.getCurrentLanguage();
        binding.languageText.setText(currentLang.getNameResId());
        // The row is hidden when the flag is off, and openServerAddressSettings checks the same
        // flag again.
        binding.serverAddressLayout.setVisibility(MainApp.serverAddressEnabled ? View.VISIBLE : View.GONE);
        setFocusListeners();
        binding.resetPasswordLayout.setVisibility(MainApp.resetPasswordEnabled ? View.VISIBLE : View.GONE);
        binding.resetPasswordLayout.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        if (binding != null && binding.playSoundLayout != null) {
            binding.playSoundLayout.requestFocus();
        }
    }


    /**
     * 显示应用指定语言的方法，当用户选定语言后获取其TAG，挑选资源显示，语言设置的ID，供下次启动的时候使用
     */
    public final void applyLanguage(LanguageManager.LanguageItem lang) {
        // A null item changes nothing: no text, no stored tag, no toast.
        if (lang == null) {
            return;
        }
        binding.languageText.setText(lang.getNameResId());
        MainApp.setLanguageTag(lang.getTagId());
        if (toast == null) {
            toast = new CustomToast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setIcon(R.drawable.toast_smile);
        }
        toast.setText(R.string.toast_language_restart);
        toast.show();
    }

    /**
     * Steps to the previous or next language and wraps around: with 3 languages, previous from 0
     * gives 2 and next from 2 gives 0. If the current index is not found, it falls back to
     * position 0 without stepping. It returns false only when there are no languages.
     */
    public final boolean switchLanguage(boolean previous) {
        if (LanguageManager.getCount() <= 0) {
            return false;
        }
        int curIdx = LanguageManager.indexOf(MainApp.getLanguageIndex());
        if (curIdx < 0 || curIdx >= LanguageManager.getCount()) {
            curIdx = 0;
        } else {
            if (previous) {
                curIdx--;
                if (curIdx < 0) {
                    curIdx = LanguageManager.getCount() - 1;
                }
            } else {
                curIdx++;
                if (curIdx >= LanguageManager.getCount()) {
                    curIdx = 0;
                }
            }
        }
        LanguageManager.LanguageItem lang = LanguageManager.getLanguageAt(curIdx, MainApp.getCurrentLanguage());
        applyLanguage(lang);
        return true;
    }

    /**
     * 供外部调用，语言发生变化时触发重启逻辑
     */
    public void restartOnLanguageChange(boolean triggerNow) {
        // Does nothing once the fragment has no activity or is being detached or removed.
        if (getActivity() == null || isDetached() || isRemoving()) {
            return;
        }
        if (MainApp.getLanguageIndex() != currentLanguage) {
            // Updating the baseline first means a repeated call with the same language does not
            // relaunch again.
            currentLanguage = MainApp.languageIndex;
            MainApp.setRestartPending(false);
            MainApp.applyLocale(getActivity().getApplicationContext());
            // The locale is applied to the application context before the launch intent is started
            // with CLEAR_TOP; the LNGCHG preference is then set to true.
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            DebugLog.log("K4");
            PrefsUtils.putBoolean("LNGCHG", true);
        }
    }

    public final void toggleSound() {
        // Works from the global MainApp value, not from the label, so the label and the setting
        // stay in step.
        final boolean playSoundEnabled = !MainApp.autoLiveEnabled;
        binding.playSoundText.setText(getAutoLiveText(playSoundEnabled));
        MainApp.setAutoLiveEnabled(playSoundEnabled);
    }

    public final void openServerAddressSettings() {
        if (!MainApp.serverAddressEnabled) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), ServerAddressSettingActivity.class);
        startActivity(intent);
    }

    public final void setFocusListeners() {
        // One listener is shared by all rows; it plays the get-focus or lose-focus animation.
        View.OnFocusChangeListener animListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Animation anim;
                if (hasFocus) {
                    anim = AnimationUtils.loadAnimation(getActivity(), R.anim.setting_item_get_focus);
                } else {
                    anim = AnimationUtils.loadAnimation(getActivity(), R.anim.setting_item_lose_focus);
                }
                v.startAnimation(anim);
            }
        };
        // Only direct LinearLayout children of settingsContainer get the listener; nested layouts
        // do not.
        for (int i = 0; i < binding.settingsContainer.getChildCount(); i++) {
            View v = binding.settingsContainer.getChildAt(i);
            if (v instanceof LinearLayout) {
                v.setOnFocusChangeListener(animListener);
            }
        }
    }

    public final String getAutoLiveText(boolean isAutoPlay) {
        return getString(isAutoPlay ? R.string.start_using : R.string.set_autolive_tv);
    }

    public final void resetPassword() {
        // Clears every entry in the "pvf_local" preferences file (mode 0 is private) and commits
        // it synchronously. The success toast is shown whatever commit returns.
        SharedPreferences prefs = getActivity().getSharedPreferences("pvf_local", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
        CustomToast.makeText(getActivity(), R.string.operation_succeed, Toast.LENGTH_SHORT).show();
    }

    public final void previousLanguage() {
        switchLanguage(true);
    }

    public final void nextLanguage() {
        switchLanguage(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on the row or on either arrow toggles the setting. For language, the left arrow
        // steps back, while a click on the row or on the right arrow steps forward.
        if (id == R.id.ll_play_sound || id == R.id.play_sound_left || id == R.id.play_sound_right) {
            toggleSound();
        } else if (id == R.id.language_left) {
            previousLanguage();
        } else if (id == R.id.ll_language || id == R.id.language_right) {
            nextLanguage();
        } else if (id == R.id.ll_srv_addr_set) {
            openServerAddressSettings();
        } else if (id == R.id.ll_reset_password) {
            resetPassword();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A left key-down is handed to the callback's focusFragmentTab and consumed whenever a callback is
        // set, so the left-key branches below run only when callback is null. Key-up events always
        // fall through.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (callback != null) {
                callback.focusFragmentTab(this);
                return true;
            }
        }
        int id = v.getId();
        // The setting has two states, so left and right both toggle it. The left branch is reached
        // only when callback is null.
        if (id == R.id.ll_play_sound) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                toggleSound();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                toggleSound();
            }
        } else if (id == R.id.ll_language) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                switchLanguage(true);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                switchLanguage(false);
            }
        }
        // Returns false even after an action, so default key handling such as moving focus still
        // runs.
        return false;
    }
}
