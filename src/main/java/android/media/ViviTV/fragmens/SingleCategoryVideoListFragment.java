/*
 * Video grid for one category, with a FilterLayoutV2 filter bar above it. Request parameters start
 * from menuId and subMenuId, and fillParams then overrides or removes them using the current
 * filter selections. loadPage2 cancels any earlier task, rebuilds params, fetches through
 * VideoCateBiz and binds the Gson-parsed page. buildConditionBundles turns the server's condition
 * lists into ordered bundles appended to conditionBundles, the list given to filterLayout in
 * setupViews. getChildConditions answers the layout's requests for the options under a selected
 * condition. Loading starts from setupViews and filter callbacks, because shouldLoadOnAttach
 * returns false.
 */
package android.media.ViviTV.fragmens;

import android.content.res.Configuration;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.biz.VideoCateBiz;
import android.media.ViviTV.view.FilterLayoutV2;
import android.media.view.FilterLayout;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BizResult;
import unnamed.FilterCondition;
import unnamed.VideoPageInfo;
import unnamed.ApiConfig;

public class SingleCategoryVideoListFragment extends BaseVideoListFragment implements FilterLayout.FilterLayoutListener, FilterLayoutV2.DataLoadCallback {

	/**
	 * These keys are the condition rows that buildConditionBundles can add.
	 */
	public static final String CATEGORY_ID = "categoryId";

	public static final String AREA = "area";
	public static final String ITEM = "item";
	public static final String YEAR = "year";
	public static final String SORT_ORDER = "sortOrder";
	public static final String SORT = "sort";

	public FilterLayoutV2 filterLayout;
	public String menuId;
	public String subMenuId;
	/**
	 * getChildConditions reads this list by target.index and treats the following bundle as the
	 * children of a row, so the order of bundles matters.
	 */
	public List<FilterLayout.ConditionBundle> conditionBundles = new ArrayList<>();
	public Map<String, FilterLayout.Condition> filterSelections;
	public AsyncTask<Void, Void, BizResult> loadTask;
	/**
	 * Set by onFilterChanged and cleared by onFilterSelected or by a successful bind in loadPage2.
	 */
	public boolean filtering = false;

	public static final boolean DEFAULT_FLAG = false;

	@Override
	public void onFilterChanged(Map<String, FilterLayout.Condition> curConditionSet) {
		// Both callbacks reload from page 1. They differ only in the filtering flag.
		filtering = true;
		applyFilters(curConditionSet);
	}

	@Override
	public void onFilterSelected(Map<String, FilterLayout.Condition> curConditionSet) {
		filtering = false;
		applyFilters(curConditionSet);
	}

	/**
	 * 将筛选条件应用到列表中并更新
	 */
	public final void applyFilters(Map<String, FilterLayout.Condition> curConditionSet) {
		// Once stored here, fillParams uses these selections instead of asking filterLayout.
		filterSelections = curConditionSet;
		loadPage2(1);
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	@Override
	public int getColumnCount() {
		// Portrait uses the resource column count. Every other orientation uses the global MainApp
		// setting.
		int screenOrientation = getActivity().getResources().getConfiguration().orientation;
		if(Configuration.ORIENTATION_PORTRAIT == screenOrientation) {
			return getResources().getInteger(R.integer.video_list_fragment_column_count_portrait);
		}
		return MainApp.videoListColumnCount;
	}

	@Override
	public boolean isScrollLoadable() {
		// Besides returning true, this moves focus to the filter bar.
		if(filterLayout != null) {
			filterLayout.requestFilterFocus();
		}
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_fragment_single_category_video_list;
	}

	@Override
	public void fillParams(HashMap<String, String> params) {
		// The base ids go in first, so the filter loop below can override or remove them.
		if(!TextUtils.isEmpty(menuId)) {
			params.put("menuid", menuId);
		}
		if(!TextUtils.isEmpty(subMenuId)) {
			params.put("submenuid", subMenuId);
		}
		// Before any filter callback, the layout's current selections are read once and cached.
		if(filterSelections == null && filterLayout != null) {
			Map<String, FilterLayout.Condition> newSelections = filterLayout.getCurrentConditionSet();
			this.filterSelections = newSelections;
		}
		if(filterSelections == null) {
			return;
		}
		Set<String> keySet = filterSelections.keySet();
		for(String curKey : keySet) {
			// A condition id of "0" means the filter is not applied. For "item" it removes
			// submenuid. For any other key it removes that key. For example, item "0" drops a
			// submenuid set from subMenuId above, while year "5" adds year=5. When "item" and
			// "subCategory" both write submenuid, the map's iteration order decides which one
			// wins.
			String selVo = filterSelections.get(curKey).getConditionId();
			if( "0".equals(selVo) ) {
				if("item".equals(curKey)) {
					params.remove("submenuid");
				} else {
					params.remove(curKey);
				}
				continue;
			}
			// "item" and "subCategory" both map to submenuid, and "category" maps to menuid. Other
			// keys pass through unchanged.
			if("item".equals(curKey) || "subCategory".equals(curKey)) {
				params.put("submenuid", selVo);
				continue;
			}
			if("category".equals(curKey)) {
				params.put("menuid", selVo);
				continue;
			}
			// for adv search params (region, item, year)
			params.put(curKey, selVo);
		}
	}

	@Override
	public List<FilterLayoutV2.TreeCondition> getChildConditions(FilterLayoutV2.ConditionTarget target, FilterLayoutV2.TreeCondition parentCondition) {
		// An index outside the list returns an empty list instead of throwing.
		if(conditionBundles == null
				|| target.index < 0
				|| target.index >= conditionBundles.size() ) {
			// 防御处理
			return new ArrayList<>();
		}
		FilterLayout.ConditionBundle targetCondition = conditionBundles.get(target.index);
		if( targetCondition == null || targetCondition.getConditions() == null ) {
			return new ArrayList<>();
		}
		// For the category row, the options come from the selected FilterCondition's own children,
		// not from the next bundle.
		if( "category".equals(targetCondition.getKey()) && parentCondition instanceof FilterCondition ) {
			FilterCondition scCondition = (FilterCondition) parentCondition;
			ArrayList<FilterCondition> subList = scCondition.getChildren();
			List<FilterLayoutV2.TreeCondition> teeList = new ArrayList<>();
			teeList.addAll(subList == null ? new ArrayList<FilterCondition>() : subList);
			return teeList;
		}
		// 视为父子关系, 取出其子节点
		int childTarget = target.index + 1;
		// Example: with 4 bundles, target.index 2 returns bundle 3's conditions, and index 3
		// returns an empty list.
		if(childTarget < 0 || childTarget >= conditionBundles.size()) {
			// 防御处理
			return new ArrayList<>();
		}
		FilterLayout.ConditionBundle nextConditionBundle = conditionBundles.get(childTarget);
		List<FilterLayout.Condition> channels = nextConditionBundle.getConditions();
		if( channels == null || channels.isEmpty() ) {
			// 防御处理
			return new ArrayList<>();
		}
		List<FilterLayoutV2.TreeCondition> retObject = new ArrayList<>();
		int chlSize = channels.size();
		for( int i = 0; i < chlSize; i++ ) {
			FilterLayout.Condition rawChannel = channels.get(i);
			// Conditions that are not TreeCondition instances are skipped, so the result may be
			// shorter than the bundle.
			if( !(rawChannel instanceof FilterLayoutV2.TreeCondition) ) {
				continue;
			}
			retObject.add((FilterLayoutV2.TreeCondition) rawChannel);
		}
		return retObject;
	}

	public void setSubMenuId(String subMenuId) {
		this.subMenuId = subMenuId;
	}

	@Override
	public void setupViews(View rootView) {
		filterLayout = (FilterLayoutV2) rootView.findViewById(R.id.rl_filter_layout_fragment_single_category_video_list);
		filterLayout.setFilterLayoutListener(this);
		// The bundle list is handed over before the first load.
		filterLayout.setConditionBundleList(conditionBundles);
		filterLayout.setDataLoadCallback(this);
		loadPage2(1);
	}

	@Override
	public String getRequestPath() {
		return ApiConfig.getCategoryVideoListUrl();
	}

	public void requestContentFocus() {
		if(gridView != null) {
			gridView.requestFocus();
		}
	}

	@Override
	public void requestGridFocus() {
		// Focus goes to the first visible cell when the grid has cells. Otherwise it falls back to
		// the filter bar.
		if (gridView.getChildCount() > 0) {
			gridView.requestFocus();
			gridView.setSelection(gridView.getFirstVisiblePosition());
		} else {
			if(filterLayout != null) {
				filterLayout.requestFilterFocus();
			}
		}
	}

	@Override
	public boolean hasChildren() {
		return (filterLayout != null) || super.hasChildren();
	}

	public void buildConditionBundles(Map<String, ArrayList<FilterCondition>> responseConditions) {
		// Keys are added in a fixed order, each gated by a MainApp flag. DEFAULT_FLAG is false, so
		// it enables nothing on its own.
		ArrayList<String> conditionKeys = new ArrayList<>();
		if(MainApp.showCategoryFilter) {
			conditionKeys.add("category");
		}
		if(MainApp.showSubCategoryFilter) {
			conditionKeys.add("subCategory");
		}
		if(MainApp.showAreaFilter || DEFAULT_FLAG) {
			conditionKeys.add(AREA);
		}
		if(MainApp.showItemFilter || DEFAULT_FLAG) {
			conditionKeys.add(ITEM);
		}
		if(MainApp.showYearFilter || DEFAULT_FLAG) {
			conditionKeys.add(YEAR);
		}
		if(MainApp.showSortOrderFilter || DEFAULT_FLAG) {
			conditionKeys.add(SORT_ORDER);
		}
		if(MainApp.showSortFilter) {
			conditionKeys.add(SORT);
		}
		if(MainApp.swapCategoryFilters) {
			// Requires at least two keys and a non-null menuId. Otherwise the calls inside throw.
			reorderConditions(conditionKeys);
		}
		for( String curKey : conditionKeys) {
			ArrayList<FilterCondition> dataSet = responseConditions.get(curKey);
			if(dataSet == null) {
				continue;
			}
			// In the item row, a condition is marked selected when its id equals subMenuId or is
			// null.
			if(ITEM.equals(curKey)) {
				for(FilterCondition condition : dataSet) {
					String submenuid = condition.id;
					if(submenuid == null || submenuid.equals(subMenuId)) {
						condition.setSelected(true);
					}
				}
			}
			FilterLayout.ConditionBundle curConditionBundle = new FilterLayout.ConditionBundle();
			// Each key with server data becomes one bundle. Keys missing from the response are
			// skipped, so the bundle count can be lower than the key count.
			curConditionBundle.key = curKey;
			curConditionBundle.setConditions(dataSet);
			conditionBundles.add(curConditionBundle);
		}
		Log.d("debug", conditionBundles.toString());
	}

	public final void reorderConditions(ArrayList<String> conditionKeys) {
		// Swaps the first two keys. Example: [category, subCategory, area] becomes [subCategory,
		// category, area]. With menuId "2", remove(1) then drops category, leaving [subCategory,
		// area].
		String tmp = conditionKeys.get(0);
		conditionKeys.set(0, conditionKeys.get(1));
		conditionKeys.set(1, tmp);
		if(menuId.equals("2")) {
			// Remove sub category here.
			conditionKeys.remove(1);
		}
	}

	@Override
	public boolean shouldLoadOnAttach() {
		return false;
	}

	public final void loadPage2(final int page) {
		// Cancelling the earlier task and checking isCancelled in onPostExecute stops a slower,
		// older request from overwriting the newer page.
		if(loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
		// params is rebuilt from scratch for each load, so filters removed since the last load are
		// not sent.
		this.params.clear();
		this.params.put("page", String.valueOf(page));
		fillParams(this.params);
		loadTask = new AsyncTask<Void, Void, BizResult>() {

			@Override
			public BizResult doInBackground(Void... params) {
				// Returns null when the activity is gone. A null result then fails at getData and
				// reaches the catch block, which hides the loading state.
				if(getActivity() == null || getActivity().isFinishing()) return null;
				String requestPath = getRequestPath();
				return VideoCateBiz.fetchList(requestPath, SingleCategoryVideoListFragment.this.params, getActivity().getApplicationContext());
			}

			@Override
			public void onPostExecute(BizResult result) {
				if(isCancelled()) {
					return;
				}
				try {
					if(getActivity() == null || getActivity().isFinishing()) return;
					// With null data, nothing is bound and the loading state is left as it is.
					if(result.getData() != null) {
						VideoPageInfo response = new Gson().fromJson((String) result.getData(), VideoPageInfo.class);
						bindPage(response, page);
						hideLoading();
						if(filtering) {
							filtering = false;
						}
					}
				} catch (Exception e) {
					Log.e("SingleCategoryVideoList", "load page failed", e);
					hideLoading();

				}
			}

			@Override
			public void onPreExecute() {
				// Puts the list in its loading state before the request starts.
				resetToLoading();
			}
		}.execute();
	}
}
