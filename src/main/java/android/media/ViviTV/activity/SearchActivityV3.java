/*
 * Hosts an on-screen search keyboard beside a results pane and passes each keyword the keyboard
 * reports to the results pane. onCreate inflates the layout and then builds both fragments. The
 * activity registers itself as the keyboard's listener, copies each keyword into the input field
 * and runs a search with it. An empty search is queued right after setup, so the results pane
 * starts from the empty-keyword state.
 */
package android.media.ViviTV.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivitySearchV3Binding;
import android.os.Bundle;

import unnamed.PinyinKeyboardFragment;
import unnamed.QwertyKeyboardFragment;
import unnamed.ResultFragment;
import unnamed.SearchKeyboard;

public class SearchActivityV3 extends BaseActivity implements SearchKeyboard.SearchKeyboardListener {
    public SearchKeyboard keyboard;
    public ResultFragment resultFragment;

    public ActivitySearchV3Binding binding;

    private void setupFragments() {
        // A type of 1 selects the pinyin keyboard; every other value falls back to the QWERTY
        // layout.
        if (MainApp.searchKeyboardType == 1) {
            keyboard = new PinyinKeyboardFragment();
        } else {
            keyboard = new QwertyKeyboardFragment();
        }
        resultFragment = new ResultFragment();

        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fl_keyboard_wrapper, keyboard);
        transaction.add(R.id.fl_result, resultFragment);
        try {
            transaction.commit();
        } catch (Exception ignored) {
        }

        keyboard.setSearchListener(this);
        // Deferred with post so that search("") runs on a later main-thread pass instead of inside
        // onCreate, after the transaction just committed has been scheduled.
        binding.rootView.post(() -> clearResults());
    }

    @Override
    public void onKeywordChanged(SearchKeyboard keyboard, String keyword) {
        if ((keyword == null) || (resultFragment == null)) {
            return;
        }

        binding.keyboardInputEdit.setText(keyword);
        // An empty keyword is passed on like any other, the same call clearResults makes.
        resultFragment.search(keyword);
    }

    public final void clearResults() {
        resultFragment.search("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then handed to setContentView; binding must exist before
        // setupFragments, because the posted clear goes through binding.rootView.
        binding = ActivitySearchV3Binding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);

        setupFragments();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SearchActivityV3.class));
    }

    public interface SearchListener {
        void onSearch(String keyword);
    }
}
