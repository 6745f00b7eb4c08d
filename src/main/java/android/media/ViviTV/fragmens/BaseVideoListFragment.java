/*
 * Abstract grid fragment that pages through a server-provided video list and opens a video's
 * detail screen when an item is confirmed or clicked. onCreateView wires the grid, adapter,
 * loading, reload and count views, then runs setupListeners and the subclass's setupViews. Loading
 * starts from onAttach, onHiddenChanged, reload clicks, scrolling or the key listener, and always
 * goes through loadPage. loadPage fetches on MainApp.taskExecutor and hands the parsed
 * VideoPageInfo to bindPage, which replaces items for page 1 and appends them otherwise. The
 * shared loading, currentPage and totalPages fields stop overlapping requests and stop requests
 * beyond the last page, and a Handler applies the loading and reload visibility changes.
 */
package android.media.ViviTV.fragmens;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.VideoGridAdapter;
import android.media.ViviTV.biz.VideoCateBiz;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ActiveBiz;
import unnamed.BizResult;
import unnamed.CodeErrorHandler;
import unnamed.FocusNavigator;
import unnamed.GridKeyListener;
import unnamed.GridViewHelper;
import unnamed.KeyEvents;
import unnamed.ResourceTextHelper;
import unnamed.ShareLauncher;
import unnamed.VideoPageInfo;
import unnamed.VideoRules;
import unnamed.VodItem;

public abstract class BaseVideoListFragment extends Fragment implements AbsListView.OnScrollListener, View.OnClickListener {
    /**
     * Receives page-position updates and the left-key focus hand-off; it may be null, and every
     * use here checks for that.
     */
    public PageListener pageListener;
    public VideoGridAdapter adapter;
    /**
     * Reused for every request: loadPage clears and refills it, and doInBackground reads this same
     * map from the worker thread.
     */
    public HashMap<String, String> params = new HashMap<>();
    /**
     * Page last bound successfully by bindPage; loadNextPage asks for the page after it.
     */
    public int currentPage = 1;
    /**
     * True from onPreExecute until onPostExecute's finally block; while it is set, loadPage
     * returns immediately, so only one fetch runs at a time.
     */
    public boolean loading = false;
    /**
     * Copied from the server response in bindPage; it stays 0 until a page binds, so loadNextPage
     * does nothing before then.
     */
    public int totalPages;
    public GridView gridView;
    public TextView countText, countNumberView, currentNumberView, totalCountLabel, emptyView;
    public View rootView;
    public Button reloadButton;
    public View loadingView;
    public ImageView loadingIcon;
    public Animation loadingAnimation;
    public TextView reloadTipView;
    public TextView loadingTipView;
    /**
     * Latest page response; notifyPageState and updateScrollState do nothing while it is still
     * null.
     */
    public VideoPageInfo pageInfo;

    public String categoryId = "NO_ID";

    public int getLayoutId() {
        return R.layout.layout_fragment_base_video_list;
    }

    public static final int MSG_SHOW_LOADING = 1;
    public static final int MSG_HIDE_LOADING = 2;
    public static final int MSG_IDLE = 0;
    public static final int MSG_SHOW_RELOAD = 3;

    public int initialSelection = 0;
    /**
     * Created without a looper argument, so messages run on the looper of the thread that
     * constructs the fragment; all view visibility changes for loading and reload go through here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_LOADING:
                    // loadingView is null before onCreateView, so messages sent during onAttach
                    // loading are ignored; loadingIcon and loadingAnimation are assigned in the
                    // same pass as loadingView.
                    if (loadingView != null) {
                        if (emptyView != null) emptyView.setVisibility(View.GONE);
                        loadingView.setVisibility(View.VISIBLE);
                        loadingIcon.startAnimation(loadingAnimation);
                    }
                    break;
                case MSG_HIDE_LOADING:
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        loadingAnimation.cancel();
                    }
                    break;
                case MSG_SHOW_RELOAD:
                    // arg1 carries the page that failed; a value of zero or less means there is
                    // nothing to reload.
                    int page = msg.arg1;
                    if (page <= 0) break;
                    if (reloadButton != null) {
                        reloadButton.requestFocus();
                        // The failed page is stored on the button so that onClick reloads exactly
                        // that page.
                        reloadButton.setTag(R.id.key_page_to_reload, page);
                    }
                    if (reloadTipView != null)
                        reloadTipView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * 根据列宽重新计算gridView高度(两行)
     */
    @Deprecated
    public final void adjustGridHeight() {
        // Without the fixed-height setting, the grid keeps the height from its layout.
        if (!MainApp.fixedGridHeight) {
            return;
        }

        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the height calculation run once, so the
                // setLayoutParams call below cannot trigger it again.
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int colums = gridView.getNumColumns();  // 获取总列数
                // Zero columns or zero width means the grid is not measured yet; returning also
                // avoids dividing by zero.
                if (colums == 0) return;
                if (gridView.getMeasuredWidth() == 0) return;

                // 获取单个item的宽度(需要排除gridview显示的间隙)
                int columnsWidth = gridView.getMeasuredWidth() - (gridView.getNumColumns() - 1) * gridView.getHorizontalSpacing();
                // Worked example: width 1200, 6 columns and spacing 20 give 1200 - 5*20 = 1100,
                // then 1100/6 ≈ 183.3, times 1.3513514 ≈ 247.7, truncated to 247 before the
                // dimension offset is added.
                int itemWidth = (int) ((columnsWidth * 1.0f / colums) * 1.3513514f);
                itemWidth += getResources().getDimensionPixelOffset(R.dimen.dimen_18dp_sw_320_dp);

                // 获取控件实际所需高度 (两行)
                int height = itemWidth * 2 + gridView.getVerticalSpacing()
                        + gridView.getPaddingTop() + gridView.getPaddingBottom();
                // 重新给gridView设置高度
                ViewGroup.LayoutParams lp = gridView.getLayoutParams();
                // The height covers two item rows, one vertical gap, and the top and bottom
                // padding.
                lp.height = height;
                gridView.setLayoutParams(lp);
            }
        });
    }

    public final void playItem(VodItem video) {
        if (null == video) {
            return;
        }

        MainApp.trackAction("comfire");

        // When the rights check is on, VideoRules.canPlay decides; a denied item shows the
        // no-rights dialog and returns without opening the detail screen.
        if (MainApp.checkPlayRights) {     // 权限检查
            boolean play = VideoRules.canPlay(video);
            if (!play && !getActivity().isFinishing()) {
                // 无权限
                VideoRules.showNoRights(getActivity(), new VideoRules.Callback() {

                });
                return;
            }
        }

        MainApp.openingDetail = true;
        // 点击进入视频详情
        ShareLauncher.openDetail(getActivity(), video.getId(), video.getTitle());
        // The zoom animations replace the default transition for the detail launch started just
        // above.
        getActivity().overridePendingTransition(R.anim.zoout, R.anim.zoin);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getInitialSelection() {
        return this.initialSelection;
    }

    /**
     * Grid default columns number
     */
    public int getColumnCount() {
        // Read once in onCreateView through setNumColumns; subclasses override it to change the
        // grid width.
        return 6;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setInitialSelection(int initialSelection) {
        this.initialSelection = initialSelection;
    }

    /**
     * The reload focus and tip changes are posted, so they run on the handler's looper after the
     * current work finishes.
     */
    public final void sendShowReloadMessage(int pageToReload) {
        Message rm = handler.obtainMessage(MSG_SHOW_RELOAD);
        rm.arg1 = pageToReload;
        handler.sendMessage(rm);
    }

    /**
     * Page number shown for the selected item, counting two rows as one page. With 6 columns, 12
     * items make a page: position 25 gives 26/12 ≈ 2.17, formatted "2.2", ceil 3; positions 0 to
     * 11 give page 1. For the total, 100 items give 100/12 ≈ 8.33, which shows 9, and a total of 0
     * shows 0. The US symbols keep the decimal point parseable by Double.parseDouble in any
     * locale.
     */
    public final void updatePageIndicator(int selectedPosition) {
        DecimalFormat format = new DecimalFormat("###.0", DecimalFormatSymbols.getInstance(Locale.US));
        int numberPerPage = gridView.getNumColumns() * 2;// make sure : 2 is same as number of lines (no scrollbar)
        // set current page
        int viewingPage = selectedPosition + 1;
        if (viewingPage > numberPerPage) {
            // round up the result
            viewingPage = (int) Math.ceil(Double.parseDouble(format.format(viewingPage * 1.0f / numberPerPage)));
        } else {
            viewingPage = 1;
        }
        // set total page
        int totalPage = (int) Math.ceil(Double.parseDouble(format.format(pageInfo.totalCount * 1.0f / numberPerPage)));
        currentNumberView.setText(String.format("%s/%s", viewingPage, totalPage));
    }

    public final void hideLoading() {
        handler.sendEmptyMessage(MSG_HIDE_LOADING);
    }

    public final void hideView(View view) {
        if (null != view) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Needs gridView and adapter to exist already; onCreateView calls it after creating both.
     */
    public final void setupListeners() {
        // key处理
        this.gridView.setOnKeyListener(new GridKeyListener(gridView) {
            @Override
            public boolean handleKey(View v, int keyCode, KeyEvent event) {
                // A confirm key on ACTION_DOWN opens the selected item and is consumed even when
                // the selection is not a VodItem; other keys return false and fall through.
                if (KeyEvents.isConfirmKey(event.getKeyCode()) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Object item = gridView.getItemAtPosition(gridView.getSelectedItemPosition());
                    if (item instanceof VodItem) {
                        playItem((VodItem) item);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onLeftKey() {
                // The left key is always consumed, and focus moves to this fragment's tab only
                // when a listener is set.
                if (null != pageListener) {
                    pageListener.focusFragmentTab(BaseVideoListFragment.this);
                }
                return true;
            }

            @Override
            public boolean canLoadMore() {
                // The key listener's load-more hook is gated by isScrollLoadable and delegates to
                // loadNextPage, which adds its own loading and last-page checks.
                return isScrollLoadable();
            }

            @Override
            public void loadMore() {
                loadNextPage();
            }
        });
        adapter.setOnItemClickListener(new VideoGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, VodItem video) {
                playItem(video);
            }
        });
        // Reload clicks are routed to onClick, which reads the page from the button's tag.
        if (null != reloadButton) {
            reloadButton.setOnClickListener(this);
        }

    }

    /**
     * Subclass hook that can turn off key-driven loading of further pages.
     */
    public boolean isScrollLoadable() {
        return true;
    }

    public boolean hasChildren()  {
        return gridView.getChildCount() != 0;
    }

    public final void loadPage(final int page) {
        // executeOnExecutor runs onPreExecute synchronously on the calling thread, so loading is
        // already true when this call returns and a second immediate call stops here.
        if (loading) {
            return;
        }

        // Clearing drops keys from the previous request; page goes in first, so fillParams can add
        // keys or overwrite it.
        params.clear();
        params.put("page", String.valueOf(page));
        fillParams(params);

        new AsyncTask<Void, Void, BizResult>() {

            @Override
            public void onPreExecute() {
                loading = true;
                handler.sendEmptyMessage(MSG_SHOW_LOADING);

                if (reloadButton != null) {
                    reloadButton.setVisibility(View.GONE);
                }
                if (reloadTipView != null) {
                    reloadTipView.setVisibility(View.GONE);
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }

                super.onPreExecute();
            }

            @Override
            public BizResult doInBackground(Void... params) {
                // Returns null once the activity is gone; onPostExecute then exits early and its
                // finally block still clears loading.
                if (getActivity() == null || getActivity().isFinishing()) return null;
                return VideoCateBiz.fetchList(getRequestPath(), BaseVideoListFragment.this.params, getActivity());
            }

            @Override
            public void onPostExecute(BizResult result) {
                try {
                    if (getActivity() == null || getActivity().isFinishing() || result == null) return;

                    int code = result.getCode();

                    // Activation error codes, unless skipCodeCheck is set, go to CodeErrorHandler,
                    // and the same page is offered for reload.
                    if (ActiveBiz.needsActivation(code) && !MainApp.skipCodeCheck) {
                        new CodeErrorHandler(getActivity()).handle(code, true);
                        hideLoading();
                        sendShowReloadMessage(page);
                        return;
                    }

                    // A result without data is handled like a failure: the indicator is hidden and
                    // a reload of this page is offered.
                    if (result.getData() == null) {
                        hideLoading();
                        sendShowReloadMessage(page);
                        return;
                    }

                    // The data is cast to a String and parsed from JSON into a VideoPageInfo.
                    VideoPageInfo pageInfo = new Gson().fromJson((String) result.getData(), VideoPageInfo.class);

                    bindPage(pageInfo, page);

                    handler.sendEmptyMessage(MSG_HIDE_LOADING);

                } finally {
                    // Runs on every exit, early returns included, so a failed response never
                    // leaves loadPage blocked.
                    loading = false;
                }
            }
        }.executeOnExecutor(MainApp.taskExecutor);
    }

    /**
     * The adapter may not exist yet when this runs from onAttach, before onCreateView. Page 1
     * loads only when no request is in flight and the adapter is empty, so repeated calls do not
     * refetch.
     */
    public final void ensureLoaded() {
        if (adapter == null) {
            adapter = new VideoGridAdapter(getActivity(), null, false);
        }
        if (!loading && adapter.getCount() == 0) {
            loadPage(1);
        }
    }

    public final void ensureLoadedNow() {
        ensureLoaded();
    }

    /**
     * Subclass hook; when it returns false, onAttach skips the initial load.
     */
    public boolean shouldLoadOnAttach() {
        return true;
    }

    /**
     * Set from outside; the next time the fragment is shown, onHiddenChanged clears it and reports
     * the page state.
     */
    public boolean pendingRefresh = false;

    /**
     * Load next page on scroll down if not loading and doesn't reach last page yet
     */
    public final void loadNextPage() {
        // Loading a page past totalPages is never requested; because totalPages starts at 0,
        // nothing loads here before the first page binds.
        if (currentPage < totalPages && !loading) {
            loadPage(currentPage + 1);
        }
    }

    public void setSimpleMode(boolean simple) {
        this.simpleMode = simple;
    }

    /**
     * Reusable UI action to set viewStates to loading
     */
    public void resetToLoading() {
        // Shows the spinner through the handler and hides the reload controls directly.
        sendShowLoadingMessage();
        if (reloadButton != null) {
            reloadButton.setVisibility(View.GONE);
        }
        if (reloadTipView != null) {
            reloadTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Bind data to the listview. add or replace by the page number requested.
     *
     * @param value result from server
     */
    public final boolean bindPage(VideoPageInfo value, int page) {
        // A null value offers a reload of the requested page; the method returns true on both
        // paths.
        if (value == null) {
            hideLoading();
            sendShowReloadMessage(page);
            return true;
        }
        pageInfo = value;
        // Page 1 replaces the items and refreshes both count views; later pages append, so pages
        // must arrive in order to keep the list contiguous.
        if (page == 1) {
            countText.setText(String.valueOf(value.totalCount));
            String videoNumber = String.format(ResourceTextHelper.getString(this, R.string.video_sum), String.valueOf(value.totalCount));
            countNumberView.setText(videoNumber);
            adapter.setItems(value.items);
            if (gridView.getChildCount() > 0) {
                gridView.getChildAt(0).requestFocus();
            }
            // The listener is told the page state only when the fragment is visible; while it is
            // hidden, onHiddenChanged covers the update.
            if (!isHidden()) {
                notifyPageState();
            }
        } else {
            adapter.addItems(value.items);
        }

        // The empty view follows the adapter's total item count, not just the items from this
        // page.
        if (adapter.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
        }
        else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // These change only after a successful bind, so a failed page leaves currentPage as it was
        // and the same next page is requested again.
        totalPages = value.totalPages;
        currentPage = page;
        return true;
    }

    /**
     * On UI detach, clean views
     */
    public boolean recycleViews = false;
    /**
     * Read in onCreateView, so setSimpleMode must be called before the view is created to take
     * effect.
     */
    public boolean simpleMode = false;

    /**
     * Runs only when enabled, and passes each currently attached grid child to the adapter's
     * recycleView.
     */
    public final void recycleChildViews() {
        if (recycleViews && gridView != null) {
            for (int i = 0; i < gridView.getChildCount(); i++) {
                View child = gridView.getChildAt(i);
                if (child != null && adapter != null) {
                    adapter.recycleView(child);
                }
            }
        }
    }

    public void setPendingRefresh(boolean refresh) {
        this.pendingRefresh = refresh;
    }

    public void setRecycleViews(boolean recycle) {
        this.recycleViews = recycle;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public final void loadFirstPage() {
        loadPage(1);
    }

    /**
     * Nothing happens while the grid is empty. Without a fixed height, the first visible position
     * is reselected so focus lands on an item already on screen.
     */
    public void requestGridFocus() {
        if (gridView.getChildCount() == 0) {
            return;
        }
        gridView.requestFocus();
        if (!MainApp.fixedGridHeight) {
            gridView.setSelection(gridView.getFirstVisiblePosition());
        }
    }

    public final void sendShowLoadingMessage() {
        // MSG_IDLE is 0, so this sends MSG_SHOW_LOADING.
        handler.sendEmptyMessage(MSG_IDLE + MSG_SHOW_LOADING);
    }

    /**
     * Called at the end of onCreateView, after the shared views and listeners are set up.
     */
    public abstract void setupViews(View rootView);

    /**
     * Called from loadPage after "page" has been put, for the subclass's request parameters.
     */
    public abstract void fillParams(HashMap<String, String> params);

    /**
     * Read inside doInBackground, so it runs on the executor thread.
     */
    public abstract String getRequestPath();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (shouldLoadOnAttach()) {
            ensureLoaded();
        }
        // Has no effect until a page has bound, because notifyPageState returns while pageInfo is
        // null.
        notifyPageState();
    }

    @Override
    public void onClick(View v) {
        // The reload button reloads its tagged page and does nothing without a tag; the tip view
        // calls ensureLoaded, which loads page 1 only when the adapter is empty.
        if (v.getId() == R.id.btn_reload_layout_btn_reload) {
                Object pageTag = v.getTag(R.id.key_page_to_reload);
                if (pageTag == null)
                    return;
                loadPage(Integer.parseInt(pageTag.toString()));
        } else if (v.getId() == R.id.tv_reload_tip_layout_activity_fragment_base_video_list) {
                ensureLoaded();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not applied
        // against the container.
        rootView = inflater.inflate(getLayoutId(), null);

        gridView = rootView.findViewById(R.id.main_grid_view_fragment_video_list);

        // FOCUS_AFTER_DESCENDANTS lets the item views take focus before the grid itself.
        gridView.setDescendantFocusability(GridView.FOCUS_AFTER_DESCENDANTS);
        // A fully transparent selector hides the grid's default selection highlight.
        gridView.setSelector(new ColorDrawable(0));
        gridView.setNumColumns(getColumnCount());
        // Scroll callbacks drive both paging and the page indicator.
        gridView.setOnScrollListener(this);
        GridViewHelper.init(gridView, this.getActivity(), true);
        countText = rootView.findViewById(R.id.tv_resource_count_fragment_video_list);

        // A new adapter is created here even if ensureLoaded already made one during onAttach; the
        // grid and later binds use this instance.
        adapter = new VideoGridAdapter(getActivity(), null, false);
        gridView.setAdapter(adapter);

        reloadButton = rootView.findViewById(R.id.btn_reload_layout_btn_reload);
        hideView(reloadButton);
        reloadTipView = rootView.findViewById(R.id.tv_reload_tip_layout_activity_fragment_base_video_list);
        reloadTipView.setOnClickListener(this);
        hideView(reloadTipView);

        loadingView = rootView.findViewById(R.id.rl_main_layout_loading_indicator);
        loadingIcon = rootView.findViewById(R.id.iv_progress_layout_loading_indicator);
        loadingTipView = rootView.findViewById(R.id.tv_loading_tip);
        loadingTipView.setVisibility(simpleMode ? View.GONE : View.VISIBLE);
        hideView(loadingView);
        loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_rotate);


        this.countWrapper = rootView.findViewById(R.id.rl_resource_count_wrapper_layout_fragment_base_video_list);
        this.countNumberView = rootView.findViewById(R.id.tv_count_number);
        this.currentNumberView = rootView.findViewById(R.id.tv_current_number);
        this.totalCountLabel = rootView.findViewById(R.id.tv_lbl_total_resource_count);

        // Visibility is settled in order: the global setting first, simple mode overrides it, and
        // hideCountNumber is applied last even in simple mode.
        if (MainApp.showResourceCount) {
            countWrapper.setVisibility(View.VISIBLE);
        } else {
            countWrapper.setVisibility(View.GONE);
        }

        // simpleMode下始终显示头部
        if (simpleMode) {
            this.countWrapper.setVisibility(View.VISIBLE);
            this.countText.setVisibility(View.GONE);
            this.totalCountLabel.setVisibility(View.GONE);
            this.countNumberView.setVisibility(View.VISIBLE);
            this.currentNumberView.setVisibility(View.VISIBLE);
        }

        if (MainApp.hideCountNumber) {
            // INVISIBLE keeps the space of the count number while hiding its text.
            this.countNumberView.setVisibility(View.INVISIBLE);
        }

        this.emptyView = rootView.findViewById(R.id.tv_base_no_video_list_empty);

        // Listeners are attached before the subclass's setupViews runs.
        setupListeners();
        setupViews(rootView);

        return rootView;
    }

    /**
     * On UI disappear
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycling runs only when recycleViews is set.
        recycleChildViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown it may load page 1, but only if the adapter is empty and
        // no request is running.
        if (!hidden) {
            ensureLoaded();
        }
        if (!hidden && pendingRefresh) {
            setPendingRefresh(false);
            notifyPageState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public RelativeLayout countWrapper;

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last screenful is in view: with 30 items and 12 visible, a first visible
        // item of 18 or more loads the next page. An empty grid also matches (0 >= 0), but
        // totalPages of 0 blocks the request.
        if ((firstVisibleItem >= (totalItemCount - visibleItemCount)) && gridView.isFocusable()) {
            loadNextPage();
        }
        updateScrollState(firstVisibleItem);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Last scroll adapterView index
     */
    public int lastScrollPosition = -1;

    /**
     * Worked example: first visible index 32 with pageSize 15 gives 32/15 = 2, so page 3; a
     * missing size falls back to 15. When totalPages is not positive, 46 items give 46/15 = 3 with
     * remainder 1, so 4 pages. When the last visible index equals the final item index, the last
     * page is reported instead.
     */
    public final void notifyPageState() {
        if (pageInfo == null) return;

        int firstVisibleItemIndex = gridView.getFirstVisiblePosition();

        int pageSize = pageInfo.pageSize > 0 ? pageInfo.pageSize : 15;

        int currentPageTemp = 0;
        if (gridView.getCount() > 0) {
            currentPageTemp = (firstVisibleItemIndex / pageSize);
            currentPageTemp += 1;
        }
        //计算总页数
        if (pageListener == null) {
            return;
        }

        int totalPageTemp = pageInfo.totalPages;
        if (totalPageTemp <= 0) {
            totalPageTemp = pageInfo.totalCount / pageSize;
            if (pageInfo.totalCount % pageSize != 0) {
                totalPageTemp += 1;
            }
        }

        int endPosition = pageInfo.totalCount > 0 ? pageInfo.totalCount : adapter.getCount();
        endPosition -= 1;
        boolean toLast = gridView.getCount() > 0 && gridView.getLastVisiblePosition() == endPosition;

        pageListener.updatePage(toLast ? totalPageTemp : currentPageTemp, totalPageTemp);
    }

    /**
     * Updates the on-screen indicator and the listener only when a page has loaded and the
     * indicator is enabled.
     */
    public final void updateScrollState(final int firstVisibleItemIndex) {
        // Data empty, do not update count view
        if (pageInfo == null) return;
        if (!MainApp.showPageIndicator) return;

        try {
            if (firstVisibleItemIndex != -1 && lastScrollPosition == firstVisibleItemIndex) {
                // Scroll does not change last page number, set text into view if text is empty
                int selectedPosition = gridView.getSelectedItemPosition();

                // getSelectedItemPosition returns -1 or more, so this fills an empty indicator
                // whenever the position has not moved; with -1, updatePageIndicator shows page 1.
                if (currentNumberView.getText().length() == 0 && selectedPosition >= -1) {
                    updatePageIndicator(selectedPosition);
                }
            } else {
                // Scroll update last page number, update text into view
                int selectedPosition = gridView.getSelectedItemPosition();
                if (selectedPosition > -1)
                    updatePageIndicator(selectedPosition);
                notifyPageState();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            lastScrollPosition = firstVisibleItemIndex;
        }
    }

    /**
     * Must also satisfy FocusNavigator, whose focusFragmentTab handles the left key; updatePage
     * receives the current and total page numbers.
     */
    public interface PageListener extends FocusNavigator{

        void updatePage(int currentPage, int totalPage);

    }
}
