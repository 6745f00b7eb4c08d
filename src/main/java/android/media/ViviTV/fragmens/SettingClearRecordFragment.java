/*
 * A settings screen that shows how many stored records exist in each category and lets the user
 * wipe them one category at a time or all together. initViews creates the record, channel and
 * cache helpers and writes the counts into the hint texts, so it must run before any clearing
 * method touches those fields. onClick sends each button to a clearing routine, and each routine
 * then replaces the matching hint with the "cleared" text. Picture deletion runs on
 * MainApp.executor and posts progress to handler. Download-cache clearing runs as an AsyncTask
 * behind a loading dialog, and the clear-all action is reached only through a confirm dialog.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.SettingClearcacheBinding;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.List;

import unnamed.AppDataCleaner;
import unnamed.CacheDirectory;
import unnamed.ConfirmDialog;
import unnamed.CustomToast;
import unnamed.DialogUtils;
import unnamed.DownloadDao;
import unnamed.DownloadEntry;
import unnamed.LiveDataHelper;
import unnamed.RecordManager;
import unnamed.ResourceTextHelper;
import unnamed.ViewFocusHelper;

public class SettingClearRecordFragment extends BaseSlaveFragment implements View.OnClickListener {
    public LiveDataHelper channelStore;
    public RecordManager recordManager;
    public CacheDirectory cacheManager;
    public SettingClearcacheBinding binding;
    /**
     * Created with the constructing thread's looper, so the picture worker can update picHint
     * through it: 0x123 sets the "clearing" text and 0x234 sets the "cleared" text.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x123:
                    binding.picHint.setText(ResourceTextHelper.getString(SettingClearRecordFragment.this, R.string.record_clearing));
                    break;
                case 0x234:
                    binding.picHint.setText(ResourceTextHelper.getString(SettingClearRecordFragment.this, R.string.record_cleared));
                    break;
            }
        }
    };

    @Override
    public void loadData() {
        // Checks binding because this can be called before onCreateView has inflated the layout.
        if (binding != null && binding.clearAllButton != null) {
            binding.clearAllButton.requestFocus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the root is returned so the fragment
        // framework attaches it.
        binding = SettingClearcacheBinding.inflate(inflater, null, false);
        initViews(binding.getRootLayout());
        return binding.getRootLayout();
    }

    /**
     * Clears downloads with no toast, then pictures, then record types 1, 5 and 2, then 3 and 4,
     * then the custom channel entries. Picture deletion is asynchronous, so picHint changes after
     * this method returns, while the other hints change at once. Top-app data is not part of this.
     */
    public final void clearAll() {
        clearDownloadCache(false);
        clearPictures();
        recordManager.clear(1);
        recordManager.clear(5);
        recordManager.clear(2);
        binding.collectionHint.setText(R.string.record_cleared);
        recordManager.clear(3);
        recordManager.clear(4);
        binding.playRecordHint.setText(R.string.record_cleared);
        channelStore.deleteByItemId("custom_tid");
        binding.channelHint.setText(R.string.record_cleared);
    }

    public final void clearPictures() {
        // Takes the file list on the calling thread. listFiles returns null when the path is not a
        // readable directory; in that case, or when the directory is empty, no handler message is
        // sent and picHint keeps its text.
        final File[] cacheFiles = new File(cacheManager.getPath()).listFiles();
        if (cacheFiles == null || cacheFiles.length == 0) {
            return;
        }
        MainApp.executor.execute(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0x123);
                // Each delete result is ignored and a 2 ms sleep follows each file, so 100 files
                // take at least 200 ms before the "cleared" message.
                for (int i = 0; i < cacheFiles.length; i++) {
                    cacheFiles[i].delete();
                    try {
                        Thread.sleep(2L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                handler.sendEmptyMessage(0x234);
            }
        });
    }

    /**
     * Shows the loading dialog before the work starts, marks download entries of types 4, 5 and 3
     * with the delete flag in the background, then cancels the dialog. The toast appears only when
     * showToast is true, which is the case for the button but not for clearAll. The task runs on
     * MainApp.executor, and its result is always null.
     */
    public final void clearDownloadCache(final boolean showToast) {
        final MaterialDialog mLoadingDialog = DialogUtils.createLoadingDialog(getActivity(), R.string.loading);
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public void onPreExecute() {
                mLoadingDialog.show();
            }

            @Override
            public Boolean doInBackground(Void... voids) {
                DownloadDao dao = MainApp.getInstance().getDownloadDao();
                List<DownloadEntry> downloadingTasks = dao.getEntriesByType(4);
                List<DownloadEntry> completedTasks = dao.getEntriesByType(5);
                List<DownloadEntry> errorTasks = dao.getEntriesByType(3);
                markAll(dao, downloadingTasks);
                markAll(dao, completedTasks);
                markAll(dao, errorTasks);
                return null;
            }

            @Override
            public void onPostExecute(Boolean startCheck) {
                mLoadingDialog.cancel();
                if (showToast) {
                    CustomToast.makeText(getActivity(), R.string.download_cache_cleared, Toast.LENGTH_SHORT).show();
                }
            }

            // Skips a null or empty list and a null dao. An exception stops the rest of that list
            // only; the next markAll call still runs.
            public final void markAll(DownloadDao dao, List<DownloadEntry> tasks) {
                if (tasks == null || tasks.isEmpty() || dao == null) {
                    return;
                }
                try {
                    for (DownloadEntry task : tasks) {
                        dao.setDeleteFlag(task.taskId, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.executeOnExecutor(MainApp.executor);
    }

    public final void initViews(View root) {
        cacheManager = new CacheDirectory();
        recordManager = RecordManager.getInstance(getActivity());
        channelStore = LiveDataHelper.getInstance(getActivity());
        String text = getString(R.string.picture_take);
        // picture_take uses the "##d##" placeholder while the other strings use "%s"; replace
        // substitutes every occurrence.
        text = text.replace("##d##", String.valueOf(cacheManager.getPictureCount()));
        binding.picHint.setText(text);
        text = getString(R.string.total_depart);
        // The collection hint sums types 1, 2 and 5, the same types that the collection clear
        // removes; for example counts 3, 0 and 2 put "5" into the text.
        final int count = recordManager.countOf(1)
                + recordManager.countOf(2)
                + recordManager.countOf(5);
        text = text.replace("%s", String.valueOf(count));
        binding.collectionHint.setText(text);
        text = getString(R.string.item_recode);
        final int recodeCount = recordManager.countOf(3)
                + recordManager.countOf(4);
        text = text.replace("%s", String.valueOf(recodeCount));
        binding.playRecordHint.setText(text);
        List<LiveChannelInfo> channels = channelStore
                .getChannelsByType("custom_tid");
        // A null channel list counts as zero.
        final int customChannelCount = (channels == null ? 0 : channels.size());
        text = getString(R.string.channel);
        text = text.replace("%s", String.valueOf(customChannelCount));
        binding.channelHint.setText(text);
        ViewFocusHelper.setClickListeners(this, binding.clearPicButton, binding.clearCollectionButton, binding.clearPlayRecordButton,
                binding.clearAllButton, binding.clearChannelButton, binding.clearTopAppButton, binding.clearDownloadCacheButton);
        // The download-cache button gets the click listener but not leftKeyListener.
        ViewFocusHelper.setKeyListeners(leftKeyListener, binding.clearPicButton, binding.clearCollectionButton, binding.clearPlayRecordButton,
                binding.clearAllButton, binding.clearChannelButton, binding.clearTopAppButton);
        binding.imageCacheLayout.setVisibility(View.GONE);
    }

    /**
     * Ignores both arguments and runs clearAll, the same effect as the positive-button lambda in
     * onClick.
     */
    public final void onClearAllConfirmed(ConfirmDialog dialog, View v) {
        clearAll();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clear_pic) {
            clearPictures();
        } else if (id == R.id.clear_collection) {
            recordManager.clear(1);
            recordManager.clear(5);
            recordManager.clear(2);
            binding.collectionHint.setText(R.string.record_cleared);
        } else if (id == R.id.clear_play_record) {
            recordManager.clear(3);
            recordManager.clear(4);
            binding.playRecordHint.setText(R.string.record_cleared);
        } else if (id == R.id.clear_channel) {
            channelStore.deleteByItemId("custom_tid");
            binding.channelHint.setText(R.string.record_cleared);
        } else if (id == R.id.clear_topapp) {
            AppDataCleaner cleaner = new AppDataCleaner(getActivity());
            cleaner.clean();
            // Broadcasts the app_db_change action so receivers of it learn that the app data was
            // cleaned.
            getActivity().sendBroadcast(new Intent("android.media.ViviTV.v1.app_db_change"));
            binding.appHint.setText(R.string.record_cleared);
        } else if (id == R.id.clear_all) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
            builder.setTitle(R.string.delete_all_recode);
            builder.setMessage(R.string.operate_all_recode);
            builder.setPositiveButton(R.string.jump_dialog_ok);
            // The clear-all button runs clearAll only when the positive button is pressed; the
            // negative button does nothing here.
            ConfirmDialog.ButtonCallback onPositive = (dialog, v1) -> clearAll();
            builder.params.onPositive = onPositive;
            builder.setNegativeButton(R.string.details_cancle);
            builder.build().show();
        } else if (id == R.id.btn_clear_download_cache) {
            clearDownloadCache(true);
        }
    }
}
