/*
 * Shopping tab of the home screen. It fills a recycler adapter page by page from
 * ShoppingRepository and opens a detail screen when an item is clicked. loadNextPage fetches the
 * page after page, 18 items at a time, on a background task. It appends the results and advances
 * page only when items arrive. The loading flag allows one fetch at a time. onResume starts the
 * first load when the adapter is empty. A click shows a shared progress dialog, fetches the item
 * detail, and opens ShoppingItemDetailsActivity.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.activity.ShoppingItemDetailsActivity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.List;

import unnamed.CustomToast;
import unnamed.ShoppingDetail;
import unnamed.ShoppingRepository;
import unnamed.ItemData;
import unnamed.ShoppingItem;

/**
 * 电商页面
 */
public class ShoppingFragment extends BaseHomeItemFragment {

	/**
	 * page is the number counted as last loaded, and each fetch asks for page + 1. Starting from
	 * 1, the first request is for page 2.
	 */
	public int page = 1;

	public boolean loading = false;

    public MaterialDialog loadingDialog;

	@Override
	public void loadNextPage(final BaseSpannableRecyclerViewAdapter adapter) {
		// Skips the call while a fetch is in flight, for example when the list scrolls to its end
		// again before results arrive.
		if(loading) {
			return;
		}
		loading = true;
		new AsyncTask<Void, Integer, List<ShoppingItem>>() {
			@Override
			public List<ShoppingItem> doInBackground(Void... params) {
				return ShoppingRepository.getItemList(page + 1, 18);
			}

			@Override
			public void onPostExecute(List<ShoppingItem> itemList) {
				// A null or empty result leaves page unchanged, so the next call asks for the same
				// page again.
				if(itemList == null || itemList.isEmpty()) {
					loading = false;
					return;
				}
				adapter.addItems(itemList);
				// page advances only after the items have been added, keeping it equal to the last
				// page that was appended.
				page++;
				adapter.refresh();
				loading = false;
			}
		}.execute();
	}

	@Override
	public boolean isLoadMoreEnabled() {
		return true;
	}

	@Override
	public boolean onItemClick(final ItemData itemData) {
		// A null item is still reported as handled, and nothing loads.
		if(itemData == null) {
			return true;
		}
        // Builds the dialog once and reuses it for every later click.
        createLoadingDialog();
        new AsyncTask<Void, Integer, ShoppingDetail>() {
            @Override
            public ShoppingDetail doInBackground(Void... params) {
                return ShoppingRepository.getItemDetail(String.valueOf(itemData.getId()));
            }

            @Override
            public void onPostExecute(ShoppingDetail item) {
                // If the dialog was closed before the detail arrived, the result is dropped and no
                // screen opens.
                if(!loadingDialog.isShowing()) {
                    return;
                }
                loadingDialog.dismiss();
                if(item == null) {
                    CustomToast.makeTextRes(getActivity(), R.string.load_shopping_detail_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                ShoppingItemDetailsActivity.start(getActivity(), item);
            }

            @Override
            public void onPreExecute() {
                loadingDialog.show();
            }
        }.execute();
		// Always returns true, so the click counts as consumed even though the detail loads
		// asynchronously.
		return true;
	}

	public final void createLoadingDialog() {
		if(loadingDialog != null) {
			return;
		}
		MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
		builder.theme(Theme.LIGHT);
		builder.progress(true, 100).content(R.string.loading);
		loadingDialog = builder.build();
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads the first page only when the adapter is empty, so returning to the tab does not
		// append duplicates.
		if((callback.getAdapter() instanceof BaseSpannableRecyclerViewAdapter) && callback.getAdapter().getItemCount() == 0) {
			loadNextPage((BaseSpannableRecyclerViewAdapter) callback.getAdapter());
		}
	}

	@Override
	public View createItemView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_home_item_fragment_common, null);
	}
}
