/*
 * Loads the label list on MainApp.executor and then, on the UI thread, makes a tab and a
 * SingleLabelSubjectAlbumFragment for each label, with an All tab first. tabs and fragments are
 * parallel lists, so index i of one belongs to index i of the other. All fragments are added
 * hidden in one transaction. onTabChecked shows the fragment of the checked tab, unchecks the
 * previous tab and sets the title. The fragments report their pages through updatePage, which adds
 * the page count to that title.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivitySubjectAlbumBinding;
import android.media.ViviTV.fragmens.BaseVideoListFragment;
import android.media.ViviTV.fragmens.SingleLabelSubjectAlbumFragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.ApiConfig;
import unnamed.CategoryItem;
import unnamed.HttpClient;
import unnamed.HttpResponse;

/** The label (or subject) albums: a column of labels and the albums of the checked one. */
public class SubjectAlbumActivity extends BaseActivity implements BaseVideoListFragment.PageListener {
    public static final String EXTRA_LABEL_KEY = "labelKey";

    public ActivitySubjectAlbumBinding binding;
    public String labelKey;
    public final List<RadioButton> tabs = new ArrayList<>();
    public final List<SingleLabelSubjectAlbumFragment> fragments = new ArrayList<>();
    /**
     * The tab whose list is shown, and the only tab onTabChecked unchecks by hand; null until the
     * first check.
     */
    public RadioButton checkedTab;

    /** Opens the albums of the labels, or of the subjects with labelKey "subject". */
    public static void start(Context context, String labelKey) {
        Intent intent = new Intent(context, SubjectAlbumActivity.class);
        intent.putExtra(EXTRA_LABEL_KEY, labelKey);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubjectAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBaseViews();
        labelKey = getIntent().getStringExtra(EXTRA_LABEL_KEY);
        setTitleText("");
        loadLabels();
    }

    /** Asks the server for the labels and shows one tab and one album list for each. */
    private void loadLabels() {
        showLoading();
        new AsyncTask<Void, Void, List<CategoryItem>>() {
            @Override
            protected List<CategoryItem> doInBackground(Void... voids) {
                List<Pair<String, String>> params = new ArrayList<>();
                // A missing labelKey asks for type "label".
                params.add(new Pair<>("type", labelKey == null ? "label" : labelKey));
                HttpResponse response = HttpClient.request(ApiConfig.getLabelListUrl(), params);
                if (response == null || !response.isSuccess()) {
                    // A failed request gives no labels, which leaves only the All tab.
                    return Collections.emptyList();
                }
                // Gson returns null for null input, hence the null check below.
                CategoryItem[] labels = new Gson().fromJson(response.getData(), CategoryItem[].class);
                List<CategoryItem> out = new ArrayList<>();
                if (labels != null) {
                    Collections.addAll(out, labels);
                }
                return out;
            }

            @Override
            protected void onPostExecute(List<CategoryItem> labels) {
                // The result is dropped if the screen is closing, so no tabs or fragments are
                // added to a finishing activity.
                if (!isFinishing()) {
                    hideLoading();
                    showLabels(labels);
                }
            }
        }.executeOnExecutor(MainApp.executor);
    }

    private void showLabels(List<CategoryItem> labels) {
        // The All tab is added first with a null label id, so it is index 0 in both lists.
        addTab(binding.allCategoryButton, null);
        for (CategoryItem label : labels) {
            RadioButton tab = (RadioButton) LayoutInflater.from(this)
                    .inflate(R.layout.layout_type_details_category_item, binding.topicListLayout, false);
            tab.setText(label.name);
            binding.topicListLayout.addView(tab);
            addTab(tab, label.id);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(binding.containerLayout.getId(), fragment);
            transaction.hide(fragment);
        }
        // State loss is allowed because the answer can arrive after the activity has saved its
        // state.
        transaction.commitAllowingStateLoss();
        // Checking the All tab runs onTabChecked, which shows the first list; until then every
        // list is hidden.
        binding.allCategoryButton.setChecked(true);
    }

    /** A tab and its album list; checking the tab shows the list. */
    private void addTab(RadioButton tab, String labelId) {
        SingleLabelSubjectAlbumFragment fragment = new SingleLabelSubjectAlbumFragment();
        fragment.setLabelId(labelId);
        fragment.setLabelKey(labelKey);
        fragment.setPageListener(this);
        // fragments.size() is read before the add below, so it equals this fragment's own index: 0
        // for All, 1 for the first label.
        fragment.setInitialSelection(fragments.size());
        tabs.add(tab);
        fragments.add(fragment);
        tab.setOnCheckedChangeListener(this::onTabChecked);
        tab.setOnFocusChangeListener((v, hasFocus) -> {
            // Focusing a tab checks it, so moving through the column with the D-pad switches the
            // list shown.
            if (hasFocus) {
                ((RadioButton) v).setChecked(true);
            }
        });
    }

    private void onTabChecked(CompoundButton tab, boolean isChecked) {
        // Uncheck events end here, including the one this method fires on the previous tab, and so
        // do rechecks of the tab already shown.
        if (!isChecked || tab == checkedTab) {
            return;
        }
        if (checkedTab != null) {
            checkedTab.setChecked(false);
        }
        checkedTab = (RadioButton) tab;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (tabs.get(i) == tab) {
                transaction.show(fragments.get(i));
                // Sets the plain tab name; updatePage later adds the page numbers.
                setTitleText(tab.getText().toString());
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** The title shows the page of the shown list, e.g. "All 1/2". */
    @Override
    public void updatePage(int currentPage, int totalPage) {
        // A zero page or zero total leaves the plain tab name in the title.
        if (checkedTab != null && currentPage > 0 && totalPage > 0) {
            // A fixed locale keeps the digits the same whatever the device language.
            setTitleText(String.format(Locale.CHINA, "%s %d/%d", checkedTab.getText(), currentPage, totalPage));
        }
    }

    @Override
    public void focusFragmentTab(Fragment fragment) {
        // A fragment that is not in the list gives -1 and is ignored.
        int index = fragments.indexOf(fragment);
        if (index >= 0) {
            tabs.get(index).requestFocus();
        }
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {
    }
}
