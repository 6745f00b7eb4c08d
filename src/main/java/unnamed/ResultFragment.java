package unnamed;

import android.app.Fragment;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.VideoGridAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** The search page's results: the videos the server finds for the keyword, none for an empty one. */
public class ResultFragment extends Fragment implements AbsListView.OnScrollListener {
    public GridView gridView;
    public TextView countText;
    public TextView emptyText;
    public VideoGridAdapter adapter;
    private String keyword = "";
    /** Numbers the searches; an answer is shown only while its search is the latest. */
    private int searchSerial = 0;
    /** The last page of the keyword's results shown, their page count, and whether a page is on its way. */
    private int shownPage;
    private int totalPages;
    private boolean loading;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        gridView = view.findViewById(R.id.gv_search_result);
        countText = view.findViewById(R.id.tv_search_result_count);
        emptyText = view.findViewById(R.id.search_empty_text);
        adapter = new VideoGridAdapter(getActivity(), null, false);
        adapter.setOnItemClickListener((position, video) ->
                ShareLauncher.openDetail(getActivity(), video.getId(), video.getName()));
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(this);
        search(keyword);
        return view;
    }

    /** Searches the keyword from its first page; an empty keyword clears the results. */
    public void search(final String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
        loadPage(1);
    }

    /** Loads a page of the keyword's results: page 1 replaces what shows, a later page adds to it. */
    private void loadPage(final int number) {
        final int serial = ++searchSerial;
        loading = !keyword.isEmpty();
        if (!loading) {
            showResults(null, 1);
            return;
        }
        final String wanted = this.keyword;
        MainApp.executor.execute(() -> {
            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("keyword", wanted));
            params.add(new Pair<>("page", String.valueOf(number)));
            HttpResponse response = HttpClient.request(ApiConfig.getSearchUrl(), params);
            final VideoPageInfo page = response == null || !response.isSuccess() ? null
                    : new Gson().fromJson(response.getData(), VideoPageInfo.class);
            mainHandler.post(() -> {
                if (serial == searchSerial) {
                    loading = false;
                    showResults(page, number);
                }
            });
        });
    }

    /** The grid's last row in view loads the next page of the same keyword, until all are shown. */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && shownPage < totalPages) {
            loadPage(shownPage + 1);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private void showResults(VideoPageInfo page, int number) {
        if (adapter == null || !isAdded()) {
            return;
        }
        List<VodItem> items = page == null || page.items == null ? new ArrayList<VodItem>() : page.items;
        if (number > 1) {
            if (page != null) {
                shownPage = number;
                adapter.addItems(items);
            }
            return;
        }
        shownPage = page == null ? 0 : 1;
        totalPages = page == null ? 0 : page.totalPages;
        adapter.setItems(items);
        countText.setText(keyword.isEmpty() ? "" : getString(R.string.search_result_count, page == null ? 0 : page.totalCount));
        emptyText.setText(keyword.isEmpty() ? R.string.search_type_keyword : R.string.search_nothing_found);
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
