/*
 * Base activity that lists the videos of one video type, split into an "all" tab and one tab per
 * topic. onCreate reads the type and two flags from the intent, builds the shared views, and
 * starts a background load of the categories. renderCategories then builds one list fragment per
 * tab and one topic button or kids image per topic, and switchTab swaps the chosen fragment into
 * the container. Every tab view carries a tag that is its index into fragments, which is how the
 * checked-change, click, key and focus listeners find their fragment. Subclasses supply the
 * layout, extra views, extra clicks, title updates and whether the requested topic is preselected.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.biz.VideoCateBiz;
import android.media.ViviTV.fragmens.BaseVideoListFragment;
import android.media.ViviTV.fragmens.SingleCategoryVideoListFragment;
import android.media.ViviTV.fragmens.SingleTopicVideoListFragment;
import android.media.ViviTV.model.VideoTypeInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryItem;
import unnamed.FocusCheckRunnable;
import unnamed.KeyEvents;

/**
 * Receives page and focus callbacks from the list fragments and click events from the reload
 * button and subclass views.
 */
public abstract class TypeDetailsActivity extends BaseActivity implements BaseVideoListFragment.PageListener, View.OnClickListener {

    public static final String TAG = "TypeDetailsActivity";
    public Button reloadButton;
    public VideoTypeInfo videoType;

    /* This boolean variable represents whether need left column or not. */
    public boolean needLeftColumn = false;

    /* This boolean variable represents whether need subject or not. */
    public boolean needNoSubject = false;

    public List<CategoryItem> categories;
    /**
     * Index order follows the view tags. Outside kids mode index 0 is the "all" fragment and index
     * n is topic n. In kids mode there is no "all" fragment, so index 0 is the first topic shown.
     */
    public List<Fragment> fragments;

    public FrameLayout container;
    public RelativeLayout leftWrapper;

    /* Topic radio buttons. */
    public RadioButton allButton;
    public LinearLayout topicLayout;
    /**
     * Holds the checked topic button; checkedChangeListener unchecks it by hand when another
     * button becomes checked.
     */
    public RadioButton selectedButton;

    /* Index of the fragment currently shown. */
    public int currentIndex = -1;

    /* Video category names. */
    public String categoryName;
    public TextView rightCategory;

    /* Type labels. */
    public TextView typeName;

    /* Search button. */
    public RadioButton searchButton;

    /* Category result that arrived while the activity state was saved; rendered on resume. */
    private VideoCateBiz.LoadCategoryResult pendingCategoryResult;

    /**
     * Reads the type and the flags; finish() is requested when no type was passed, and the flags
     * default to false when absent.
     */
    private final void readIntentExtras() {
        Intent intent = getIntent();
        videoType = (VideoTypeInfo) intent.getSerializableExtra("VIDEOTYPE");

        /* Read if need left column from intent. */
        needLeftColumn = intent.getBooleanExtra( "needLeftColumn", false );

        /* Read if need subject from intent. */
        needNoSubject = intent.getBooleanExtra( "needNoSubject", false );

        if (videoType == null) {
            finish();
        }
    }

    /**
     * Looks up and wires the views shared by every layout; readIntentExtras must run first because
     * videoType and both flags are used here.
     */
    private void initViews() {
        /* Set reference. */
        allButton = findViewById(R.id.rb_category_all_layout_type_details);

        /* Set listeners. */
        allButton.setOnCheckedChangeListener(checkedChangeListener);
        // The listeners are attached before setChecked(true) below. That first check reaches
        // switchTab while fragments is still null, so it returns without any transaction.
        allButton.setOnFocusChangeListener(focusChangeListener);

        /* Set id. */
        allButton.setTag(0);

        /* Set view properties. */
        selectedButton = allButton;
        // Tag 0 makes the "all" button point at fragments[0].
        allButton.requestFocus();
        allButton.setChecked(true);

        /* Bind listeners. */
        allButton.setOnKeyListener(topicKeyListener);

        /* Set visibility. */
        allButton.setVisibility( needNoSubject ? View.GONE : View.VISIBLE );

        /* Set references. */
        topicLayout = findViewById(R.id.ll_topic_list_layout_type_details);
        typeName = findViewById(R.id.tv_type_name_layout_type_details);

        /* Update views. */
        typeName.setText(videoType.name);

        // Hidden until renderCategories decides from the loaded title whether to show it.
        typeName.setVisibility(View.GONE);

        reloadButton = findViewById(R.id.btn_reload_layout_btn_reload);
        reloadButton.setVisibility(View.GONE );
        reloadButton.setOnClickListener(this);

        /* Set references. */
        container = findViewById(R.id.fl_container_layout_type_details);
        leftWrapper = findViewById( R.id.rl_left_wrapper_layout_type_details );
        rightCategory = findViewById( R.id.tv_right_category );

        /* Set visibility. */
        if ( !needLeftColumn && !MainApp.leftColumnEnabled ) {
            // The left column stays only when the intent asks for it or the global switch enables
            // it.
            leftWrapper.setVisibility( View.GONE );
        }

        /* Set references. */
        searchButton = findViewById( R.id.ib_search_type_details );

        /* Bind listeners. */
        searchButton.setOnKeyListener( searchKeyListener );

        /* Initialize sub-class' views. */
        initBaseViews();
        // Runs after every base field is set, so subclasses may use searchButton, allButton,
        // typeName and the others.
        initLayoutViews();
    }

    /**
     * One FocusCheckRunnable is shared by all tab views. Each focus gain cancels the pending post
     * and reposts it after 900 ms, so when focus moves quickly only the last focused view is
     * handed to it. Views that are not RadioButtons, such as the kids images, pass null.
     */
    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        public FocusCheckRunnable focusTask;
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            RadioButton radioButton = null;
            if (v instanceof RadioButton) {
                radioButton = (RadioButton) v;
            }
            if (hasFocus) {
                if (null == focusTask) {
                    focusTask = new FocusCheckRunnable();
                } else {
                    container.removeCallbacks(focusTask);
                }
                focusTask.setButton(radioButton);
                container.postDelayed(focusTask, 900);
            }
        }
    };

    /**
     * The topic buttons are unchecked by hand so that only one stays checked. Unchecking the old
     * button re-enters this listener with isChecked false and the old button as selectedButton, so
     * nothing else happens.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (selectedButton != null && selectedButton != buttonView) {
                selectedButton.setChecked(false);

                /* Retrieve button id. */
                int id = (int) buttonView.getTag();
                /* The "all" button (id 0) has no category entry. */
                if (id > 0 && id <= categories.size()) {
                    /* Retrieve category from categories. */
                    CategoryItem category = categories.get( id - 1 );
                    /* Update title bar. */
                    String categoryName = rightCategory.getText().toString().split(">")[ 0 ];
                    // Keeps the text before the first ">" and appends the new topic. For example,
                    // "Movies > Action" becomes "Movies > Comedy" when "Comedy" (tag n) is
                    // checked, using categories[n-1].
                    rightCategory.setText( categoryName.trim() + " > " + category.name );
                }
            }
            if (isChecked) {
                switchTab(buttonView);
                selectedButton = (RadioButton) buttonView;
            }
        }
    };

    /**
     * D-pad right moves focus from a tab into its fragment's grid, or keeps it on the tab when the
     * grid is empty; either way the key is consumed. The menu key makes the tab's fragment load at
     * once and is still passed on.
     */
    public View.OnKeyListener topicKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Skip empty fragment list
                if (null == fragments) {
                    return false;
                }
                Object tag = v.getTag();
                if (null == tag) {
                    return false;
                }
                // The tag is this tab's fragment index; a tag outside fragments leaves the key
                // unhandled.
                int currentIndex = Integer.parseInt(tag.toString());
                if (currentIndex < 0 || currentIndex >= fragments.size()) {
                    return false;
                }
                BaseVideoListFragment fragment = (BaseVideoListFragment) fragments.get(currentIndex);
                if (fragment.hasChildren()) {
                    fragment.requestGridFocus();
                    return true;
                } else {
                    v.requestFocus();
                    return true;
                }
            }
            else if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvents.isMenuKey(event.getKeyCode())) {
                // Skip empty fragment list
                if (null == fragments) {
                    return false;
                }
                String strPos = v.getTag().toString();
                Integer pos = Integer.parseInt(strPos);
                if (pos >= 0 && pos < fragments.size()) {
                    BaseVideoListFragment fragment = (BaseVideoListFragment) fragments.get( pos );
                    fragment.ensureLoadedNow();
                }
            }

            return false;
        }
    };

    /**
     * Category click listener (KIDS)
     */
    public final View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageView tview = (ImageView)v;
            // Save Category Name
            categoryName = (String)tview.getTag(R.id.id_category_name);
            // Update Category Title
            updateCategoryTitle(categoryName);

            switchTab(v);
        }
    };

    /**
     * D-pad right enters the current fragment's grid only when it has items; otherwise the key
     * falls through to default focus search.
     */
    public View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (KeyEvents.isDpadRight( keyCode, event )) {
                /* Process only if fragments list is not null and not empty. */
                if ( fragments != null && fragments.size() != 0
                     && currentIndex >= 0 && currentIndex < fragments.size() ) {
                    Fragment fragment = fragments.get( currentIndex );
                    BaseVideoListFragment baseFragment = null;
                    if ( fragment instanceof BaseVideoListFragment ) {
                        baseFragment = (BaseVideoListFragment) fragment;
                    }

                    if ( baseFragment != null && baseFragment.hasChildren() ) {
                        /* Move focus into the fragment's items. */
                        baseFragment.requestGridFocus();
                        return true;
                    }
                    /* Otherwise, continue next step. */
                }
            }
            else if ( KeyEvents.isDpadDown( keyCode, event ) ) {
                /* If tagged as search button and needNoSubject is true, move focus to topic layout. */
                if ( 999 == (int) v.getTag() && needNoSubject ) {
                    /* Move focus to topic layout. */
                    searchButton.setChecked( false );
                    topicLayout.requestFocus();

                    return true;
                }
                /* Otherwise, continue next step. */
            }

            return false;
        }
    };

    /**
     * Shows the fragment whose index is the view's tag. Views with no tag, or calls made before
     * fragments exists, are ignored.
     */
    private final void switchTab(View topicView) {
        /* Process only if view is not null. */
        if  ( topicView == null ) {
            return;
        }

        Object tag = topicView.getTag();
        if ( tag == null ) {
            return;
        }

        int position = Integer.parseInt(tag.toString());
        if (fragments == null) {
            return;
        }
        if (position >= 0 && position < fragments.size()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if ( fragmentManager.isDestroyed() ) {
                return;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Every known fragment is hidden and removed in the same transaction, so only the
            // selected one remains attached to the container.
            for (Fragment fragment : fragments) {
                transaction.hide(fragment);
                transaction.remove(fragment);
            }
            transaction.add(container.getId(), fragments.get(position));
            transaction.show(fragments.get(position));
            Fragment fragment = fragments.get(position);
            BaseVideoListFragment btfg = null;
            if (fragment instanceof BaseVideoListFragment) {
                btfg = (BaseVideoListFragment) fragment;
            }
            if (btfg != null) {
                // Marks the shown fragment for refresh and applies simple mode from needNoSubject
                // on each switch.
                btfg.setPendingRefresh(true);

                btfg.setSimpleMode( needNoSubject );
            }

            try {
                transaction.commit();
            } catch (Exception ignored) {
                /* Ignore commit failures. */
            }
        }
        // Set even when the position is outside fragments; searchKeyListener range-checks it
        // before use.
        currentIndex = position;
    }

    /**
     * Picks the portrait or landscape class by the current orientation, never the kids layout;
     * needNoSubject is not passed, so it reads as false.
     */
    public static void start(Context context, VideoTypeInfo videoType, boolean needLeftColunm)
    {
        if (context == null || videoType == null) {
            return;
        }

        Intent intent = new Intent(context, MainApp.isPortrait() ? TypeDetailsActivityPortrait.class : TypeDetailsActivityLand.class);
        intent.putExtra( "needLeftColumn", needLeftColunm );
        intent.putExtra("VIDEOTYPE", videoType);

        context.startActivity(intent);
    }

    public static void startWithOptions( Context context, VideoTypeInfo videoType, boolean needLeftColumn, boolean needNoSubject ) {
        if ( context == null || videoType == null ) {
            return;
        }

        Intent intent;
        // Kids mode always opens the V2 landscape layout, whatever the orientation.
        if ( MainApp.kidsMode ) {
            /* Set intent to TypeDetailsActivityLandV2. */
            intent = new Intent( context, TypeDetailsActivityLandV2.class );
        }
        else {
            intent = new Intent( context, MainApp.isPortrait() ? TypeDetailsActivityPortrait.class : TypeDetailsActivityLand.class );
        }

        /* Set data about whether need left column. */
        intent.putExtra( "needLeftColumn", needLeftColumn );
        
        /* Set data about whether need subject. */
        intent.putExtra( "needNoSubject", needNoSubject );
        
        intent.putExtra( "VIDEOTYPE", videoType );
        context.startActivity( intent );
    }

    //================================================================
    //
    //    Implementation of PageListener
    //
    //================================================================

    @Override
    public void updatePage(int index, int total) {

    }

    @Override
    public void onFragmentDetached(Fragment fragment) {

    }

    /**
     * Maps a fragment's initialSelection back to its tab. 0 is the "all" button; n is topicLayout
     * child n-1, so initialSelection 3 focuses child 2. Out-of-range positions are ignored.
     */
    @Override
    public void focusFragmentTab(Fragment fragment) {
        /* Process only if fragment is BaseVideoListFragment. */
        if ( fragment instanceof BaseVideoListFragment ) {
            int pos = ( (BaseVideoListFragment) fragment ).getInitialSelection();
            /* Set focus to corresponding view. */
            View view;
            if ( pos == 0 ) {
                view = allButton;
            }
            else {
                pos--;

                /* Process only if pos is within bounds of topicLayout. */
                if ( pos < topicLayout.getChildCount() ) {
                    view = topicLayout.getChildAt( pos );
                }
                else { // pos >= topicLayout.childCount
                    return;
                }

                /* Process only if view is not null. */
                if ( view == null ) {
                    return;
                }
            }

            /* Request focus. */
            view.requestFocus();
        }
    }

    /**
     * Rebuilds fragments and topic views from a loaded result, adds every fragment to the
     * container, and then opens either the requested topic or the first tab.
     */
    public final void renderCategories(VideoCateBiz.LoadCategoryResult categoryResult) {
        // fragments
        fragments = new ArrayList<>();

        // subtitle for category 0
        if(!TextUtils.isEmpty(categoryResult.getTitle())) {
            typeName.setText(categoryResult.getTitle());
            typeName.setSelected(true);
            // In kids mode, hide type name.
            if ( MainApp.kidsMode ) {
                typeName.setVisibility( View.INVISIBLE );
                typeName.setSelected( false );
            }

            /* Update category title. */
            rightCategory.setText( categoryResult.getTitle() );
        }
        else {
            typeName.setVisibility(View.GONE);
        }

        /* Show rightCategory only outside kids mode and when needNoSubject is true. */
        rightCategory.setVisibility( !MainApp.kidsMode && needNoSubject ? View.VISIBLE : View.GONE );

        // style 0
        SingleCategoryVideoListFragment fragment = new SingleCategoryVideoListFragment();
        fragment.pageListener = this;
        fragment.categoryId = "0";
        fragment.initialSelection = 0;
        // The "all" fragment is built in every mode but added to fragments only outside kids mode,
        // which is why kids-mode indexes start at the first topic.
        fragment.menuId = videoType.tid;
        fragment.subMenuId = videoType.getSubTid();
        fragment.buildConditionBundles(categoryResult.getFilterMap());

        /* Add fragment to fragments outside kids mode. */
        if ( !MainApp.kidsMode ) {
            fragments.add( fragment );
        }

        // style 1....
        categories = (List) categoryResult.getFilterMap().get( needNoSubject ? "item" : "themetype");
        // clear Old all radio buttons
        topicLayout.removeAllViews();

        // iTopic stays -1 when no topic matches the requested theme type. Numbering starts at 1
        // because tag 0 belongs to the "all" button.
        int iTopic = -1;
        int nTopic = 1;
        RadioButton rbTopic = null;
        ImageView    tvFirst = null;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (CategoryItem i: categories) {
            RadioButton radioButton = (RadioButton)
                    inflater.inflate( R.layout.layout_type_details_category_item, null);
            radioButton.setText(i.name);
            radioButton.setOnCheckedChangeListener(checkedChangeListener);
            radioButton.setOnFocusChangeListener(focusChangeListener);
            radioButton.setOnKeyListener(topicKeyListener);
            // assgin id for each button
            radioButton.setTag( nTopic );

            /* Inflate KIDS LAY */
            ImageView imgKids = (ImageView) inflater.inflate( R.layout.layout_type_details_category_item_kids, null );
            // Load category image; in kids mode skip categories without image
            if ( !TextUtils.isEmpty( i.imageUrl ) ) {
                Picasso.with( this )
                       .load( i.imageUrl )
                       .into( imgKids );
                /* Set tag. */
                imgKids.setTag( nTopic - 1 );
                imgKids.setTag( R.id.id_category_name, i.name );
            }
            else if ( MainApp.kidsMode ) {
                // In kids mode a category without an image is skipped before its fragment is added
                // and before nTopic advances, so image tags and fragment indexes stay aligned.
                continue;
            }
            // Set Listeners
            imgKids.setOnFocusChangeListener( focusChangeListener );
            imgKids.setOnKeyListener( topicKeyListener );
            imgKids.setOnClickListener( categoryClickListener );

            // Kids mode? Add ImageView : Radio Button
            if ( MainApp.kidsMode ) {
                topicLayout.addView( imgKids );
                /* Set top margin. */
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imgKids.getLayoutParams();
                params.topMargin = (int) getResources().getDimension( R.dimen.dimen_3dp_sw_320_dp );
                imgKids.setLayoutParams( params );
            } else {
                topicLayout.addView( radioButton );
            }

            // new fragment for each style
            SingleTopicVideoListFragment topicVideoListFragment = new SingleTopicVideoListFragment();
            topicVideoListFragment.categoryId = nTopic + "";
            topicVideoListFragment.initialSelection = nTopic;
            topicVideoListFragment.pageListener = this;
            topicVideoListFragment.categoryId2 = videoType.tid;
            topicVideoListFragment.topicId = i.id;
            /* Set flag for recycling views. */
            topicVideoListFragment.recycleViews = true;
            fragments.add(topicVideoListFragment);

            // Remember the topic matching the requested one.
            if(i.getCode().equalsIgnoreCase(videoType.getThemeTypeId())) {
                iTopic = nTopic;
                rbTopic = radioButton;
            }

            if ( nTopic == 1 ) {
                // The first category's name is kept for the title; it is null when that category
                // has no image URL, because the name tag was never set.
                categoryName = (String) imgKids.getTag( R.id.id_category_name );
                tvFirst = imgKids;
            }

            /* Update topic number. */
            nTopic++;
        }

        // add all fragments
        FragmentManager fragmentManager = getSupportFragmentManager();
        if ( fragmentManager.isDestroyed() ) {
            /* Already destroyed, nothing to add. */
        }
        else {
            // All fragments are added in one transaction; switchTab below then removes all of them
            // and re-adds only the selected one.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment1 : fragments) {
                transaction.add(container.getId(), fragment1);
            }
            try {
                transaction.commit();
            } catch (Exception ignored) {
                /* Ignore commit failures. */
            }
        }

        // show type list
        boolean hasTopic = isTopicListEnabled();
        if (fragments.size() > 0) {
            if (hasTopic && iTopic >= 0 && iTopic <= fragments.size()) {
                rbTopic.setChecked( true );
                rbTopic.requestFocus();
                // Requires the subclass to enable topic lists and a topic to have matched.
                switchTab( rbTopic );
            }
            else {
                switchTab( allButton );
                // The first image's tag is 0, so the first tab, fragments[0], is opened again
                // through it. That is the "all" fragment outside kids mode and the first topic in
                // kids mode. When the first category has no image URL, the image has no tag and
                // the earlier "all" switch stands; with no categories, tvFirst is null and is
                // ignored.
                switchTab( tvFirst );

                /* Update category title. */
                updateCategoryTitle( categoryName );
            }
        }
    }

    /**
     * Loads the category data off the main thread and hands the result to the UI on completion.
     */
    private class LoadCategoryDataTask extends AsyncTask<Void, Void, VideoCateBiz.LoadCategoryResult> {

        @Override
        public VideoCateBiz.LoadCategoryResult doInBackground(Void... voids) {
            VideoTypeInfo videoType = TypeDetailsActivity.this.videoType;
            // Reads videoType from the activity at run time, so a reload uses the current type.
            return VideoCateBiz.loadCategory(videoType
                    .tid, videoType.getSubTid(), false);
        }

        @Override
        public void onPostExecute(VideoCateBiz.LoadCategoryResult result) {
            TypeDetailsActivity.this.hideLoading();
            // A null result means the load failed; the reload button gets focus so the user can
            // retry.
            if (result == null) {
                // show reload button
                reloadButton.setVisibility( View.VISIBLE );
                reloadButton.requestFocus();
            } else if (getSupportFragmentManager().isStateSaved()) {
                // fragments cannot be committed now; render when resumed
                pendingCategoryResult = result;
            } else {
                // show type list
                renderCategories(result);
            }
        }

        @Override
        public void onPreExecute() {
            // hide reload button
            reloadButton.setVisibility( View.GONE );
            // The reload button is hidden before each attempt. The loading indicator is skipped
            // when silent loading is on, but onPostExecute still calls hideLoading.
            if (!MainApp.silentLoading) {
                TypeDetailsActivity.this.showLoading();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // The reload button retries the load; every other click goes to the subclass.
        if (v.getId() == R.id.btn_reload_layout_btn_reload) {
            loadCategories();
        } else {
            onExtraClick(v);
        }
    }

    /**
     * Each call starts a new task on the app's shared executor, so every reload is a separate
     * request.
     */
    private final void loadCategories() {
        // load data
        new LoadCategoryDataTask().executeOnExecutor( MainApp.taskExecutor );
    }

    //================================================================
    //
    //    Abstract methods
    //
    //================================================================

    public abstract int getLayoutResId();
    public abstract void initLayoutViews();
    public abstract void onExtraClick(View v);
    /**
     * true lets renderCategories preselect the tab matching the requested theme type; false always
     * opens the first tab.
     */
    public abstract boolean isTopicListEnabled();
    public abstract void updateCategoryTitle(String categoryName);

    //================================================================
    //
    //    Activity Life Circle
    //
    //================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views, and the intent must be read
        // before initViews uses videoType and the flags.
        setContentView(getLayoutResId());
        readIntentExtras();
        initViews();
        loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending result is cleared before rendering so that it is rendered only once.
        if (pendingCategoryResult != null) {
            VideoCateBiz.LoadCategoryResult result = pendingCategoryResult;
            pendingCategoryResult = null;
            renderCategories(result);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            // Back closes the activity with a zoom transition. The method returns false for every
            // key without calling super, so no key is reported as handled.
            finish();
            overridePendingTransition( R.anim.zoomin, R.anim.zoomout );
        }
        return false;
    }
}
