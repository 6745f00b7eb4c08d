/*
 * Fills a single-choice list with the names of LanguageManager's languages in index order, then
 * checks and scrolls to the current or requested row. A click on a row saves that language's tag,
 * applies the locale to the application context and clears the pending restart before leaving.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.databinding.ActivityLanguageSelectBinding;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.LanguageManager;

/**
 * The language choice of the builds that ask for it at start: the list of LanguageManager's
 * languages; the chosen one is saved and applied, then the home opens (extra needToHome) or the
 * screen closes. Extra focusIndex: the row focused first when no language is saved yet.
 */
public class LanguageSelectActivity extends BaseActivity {
    public ActivityLanguageSelectBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        List<String> names = new ArrayList<>();
        for (int i = 0; i < LanguageManager.getCount(); i++) {
            names.add(getString(LanguageManager.getLanguageAt(i, null).getNameResId()));
        }
        binding.lvLanguage.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        int current = LanguageManager.indexOf(MainApp.getLanguageIndex());
        // An index of 0 counts as no saved choice, so the focusIndex extra is used then,
        // defaulting to 0. For example, a saved index of 2 checks row 2, while 0 falls back to the
        // extra.
        int selected = current > 0 ? current : getIntent().getIntExtra("focusIndex", 0);
        binding.lvLanguage.setItemChecked(selected, true);
        // setSelection scrolls the row into view, because the checked state alone does not move
        // the list.
        binding.lvLanguage.setSelection(selected);
        binding.lvLanguage.setOnItemClickListener((parent, view, position, id) -> choose(position));
        // Focus goes to the list so that the remote's keys move through the rows at once.
        binding.lvLanguage.requestFocus();
    }

    public final void choose(int position) {
        LanguageManager.LanguageItem language = LanguageManager.getLanguageAt(position, MainApp.getCurrentLanguage());
        MainApp.setLanguageTag(language.getTagId());
        MainApp.applyLocale(getApplicationContext());
        // Applied now, before any other screen is made, so no restart is needed.
        MainApp.setRestartPending(false);
        if (getIntent().getBooleanExtra("needToHome", false)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}
