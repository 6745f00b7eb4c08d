/*
 * Shows match schedules as a left-hand menu and the chosen schedule's matches in a right-hand
 * list. onCreate builds the views and menu adapter, then asks ScheduleRepository for schedules. On
 * success, the shared schedules list is refilled and the menu redrawn, then a menu row is given
 * focus. Focusing a row stores it in selectedSchedule and fills the right list after a 900 ms
 * pause; clicking a row fills it at once.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.media.ViviTV.adapters.LeagueMatchAdapter;
import android.media.ViviTV.adapters.MatchScheduleLeftMenuAdapter;
import android.media.ViviTV.databinding.ActivityMatchScheduleBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScheduleRepository;
import unnamed.MatchSchedule;
import unnamed.CustomToast;

public class MatchScheduleActivity extends BaseActivity implements MatchScheduleLeftMenuAdapter.OnItemFocusListener
{
    /**
     * Passed to the menu adapter in setupMenu and refilled in place on each load; click handling
     * indexes into it by adapter position.
     */
    public List<MatchSchedule> schedules = new ArrayList<>();
    /**
     * Last row to gain focus; delayedSelection reads it when the delay ends, so it shows the
     * newest focus, not the one that posted the runnable.
     */
    public MatchSchedule selectedSchedule;
    public MatchScheduleLeftMenuAdapter menuAdapter;
    public RecyclerView menuRecycler;
    public RecyclerView scheduleRecycler;
    public ProgressBar progressBar;
    public ActivityMatchScheduleBinding binding;
    public Button closeButton;
    /**
     * One shared instance so onItemFocusChanged can cancel a pending run before posting again; it
     * does nothing until some row has gained focus.
     */
    public Runnable delayedSelection = new Runnable()
    {
        @Override
        public void run()
        {
            if (selectedSchedule == null)
            {
                return;
            }

            showMatchDetails(selectedSchedule);
        }
    };

    /**
     * menuAdapter must already exist, so this runs only after initViews in onCreate.
     */
    private void reloadSchedules()
    {
        fetchSchedules();
        menuAdapter.notifyDataSetChanged();
    }

    private void fetchSchedules()
    {
        ScheduleRepository.loadSchedules(new ScheduleRepository.LoadCallback()
        {
            @Override
            public void onSuccess(List<MatchSchedule> fetched)
            {
                // Clearing first means a reload replaces the menu rows rather than appending to
                // them.
                schedules.clear();
                schedules.addAll(fetched);
                menuAdapter.notifyDataSetChanged();
                onSchedulesLoaded(fetched);
            }

            @Override
            public void onError(int errorCode, String message)
            {
                // Only a toast is shown; the progress bar stays visible and the list keeps its
                // previous contents.
                CustomToast.makeText(MatchScheduleActivity.this, message).show();
            }
        });
    }

    private void initViews()
    {

        menuRecycler = binding.rvMatchScheduleLeftMenu;
        scheduleRecycler = binding.rvMatchScheduleRightContent;
        progressBar = binding.progressBarMatchScheduleRightMenu;

        LinearLayoutManager scheduleRecyclerLayoutManager = new LinearLayoutManager(this);
        scheduleRecyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The divider goes on the right-hand match list only; the menu gets none.
        DividerItemDecoration mVListItemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        mVListItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_6dp_horizontal));
        scheduleRecycler.addItemDecoration(mVListItemDecoration);
        scheduleRecycler.setLayoutManager(scheduleRecyclerLayoutManager);

        closeButton = binding.btnMatchScheduleClose;
        closeButton.setOnClickListener((View v) -> {
            finish();
        });


        // 初始化左侧菜单
        setupMenu();
    }

    private void onCloseClick(View v)
    {
        finish();
    }

    private void setupMenu()
    {
        menuRecycler.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new MatchScheduleLeftMenuAdapter(this, schedules,
                new MatchScheduleLeftMenuAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position)
                    {
                        // The position indexes straight into schedules, the same list the adapter
                        // draws its rows from.
                        MatchSchedule schedule = schedules.get(position);
                        onMatchClicked(schedule);
                    }
                });
        menuAdapter.setOnItemFocusListener(this);
        menuRecycler.setAdapter(menuAdapter);
    }

    public void showMatchDetails(MatchSchedule schedule)
    {
        scheduleRecycler.setAdapter(new LeagueMatchAdapter(this, schedule.getMatches()));
    }

    public void onMatchClicked(MatchSchedule schedule)
    {
        showMatchDetails(schedule);
    }

    public void onSchedulesLoaded(List<MatchSchedule> schedules)
    {
        progressBar.setVisibility(View.GONE);
        // After the menu's new rows are laid out, today's row takes focus and its matches show.
        menuRecycler.post(this::requestSelectedFocus);
    }

    /**
     * Focus needs a child view, and only laid-out rows exist as children, so the target adapter
     * position from positionOf(0) is turned into a child index by subtracting the first attached
     * child's adapter position. For example, target 5 with the first child at position 3 gives
     * child index 2. Returns false if the target is out of range, nothing is laid out, or that row
     * is off screen.
     */
    public boolean requestSelectedFocus()
    {
        MatchScheduleLeftMenuAdapter adapter = (MatchScheduleLeftMenuAdapter) menuRecycler.getAdapter();
        int visiblePosition = adapter.positionOf(0);
        if(visiblePosition >= 0 && visiblePosition < adapter.getItemCount()) {
            if(menuRecycler.getChildCount() > 0) {
                RecyclerView recyclerView = menuRecycler;
                int childPosition = visiblePosition - recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                if(childPosition >= 0 && childPosition < menuRecycler.getChildCount()) {
                    menuRecycler.getChildAt(childPosition).requestFocus();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onItemFocusChanged(int position, boolean hasFocus, MatchSchedule item)
    {
        // Focus loss is ignored, so leaving a row neither clears the selection nor cancels its
        // pending load.
        if (!hasFocus)
        {
            return;
        }

        selectedSchedule = item;
        // Each newly focused row restarts the 900 ms wait, so moving quickly through rows loads
        // only the row where focus settles.
        menuRecycler.removeCallbacks(delayedSelection);
        menuRecycler.postDelayed(delayedSelection, 900);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // The binding must exist before initViews, which reads every view from it.
        binding = ActivityMatchScheduleBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        initViews();
        reloadSchedules();
    }
}
