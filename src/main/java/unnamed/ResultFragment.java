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
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** The search page's results: the videos the server finds for the keyword, none for an empty one. */
public class ResultFragment extends Fragment {
    public GridView gridView;
    public TextView countText;
    public TextView emptyText;
    public VideoGridAdapter adapter;
    private String keyword = "";
    /** Numbers the searches; an answer is shown only while its search is the latest. */
    private int searchSerial = 0;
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
        search(keyword);
        return view;
    }

    /** Searches the keyword; an empty keyword clears the results. */
    public void search(final String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
        final int serial = ++searchSerial;
        if (this.keyword.isEmpty()) {
            showResults(null);
            return;
        }
        final String wanted = this.keyword;
        MainApp.executor.execute(() -> {
            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("keyword", wanted));
            params.add(new Pair<>("page", "1"));
            HttpResponse response = HttpClient.request(ApiConfig.getSearchUrl(), params);
            final VideoPageInfo page = response == null || !response.isSuccess() ? null
                    : new Gson().fromJson(response.getData(), VideoPageInfo.class);
            mainHandler.post(() -> {
                if (serial == searchSerial) {
                    showResults(page);
                }
            });
        });
    }

    private void showResults(VideoPageInfo page) {
        if (adapter == null) {
            return;
        }
        List<VodItem> items = page == null || page.items == null ? new ArrayList<VodItem>() : page.items;
        adapter.setItems(items);
        countText.setText(keyword.isEmpty() ? "" : getString(R.string.search_result_count, page == null ? 0 : page.totalCount));
        emptyText.setText(keyword.isEmpty() ? R.string.search_type_keyword : R.string.search_nothing_found);
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
