/*
 * Collects playback events as timestamped text lines in a shared buffer and sends them in one HTTP
 * post together with a snapshot of the device: memory, CPU, storage, per-thread CPU time, filtered
 * top output, /proc status and GPU details. Player callbacks route through describe() into log(),
 * which appends under the lock. log() starts upload() once the buffer passes 1500 characters, and
 * upload() runs doUpload() on MainApp.executor behind the uploading flag. startTimer() instead
 * calls doUpload() directly on a Timer thread. Both paths need isEnabled() to be true when they
 * start, and the listener learns whether each post succeeded.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.io.FileUtils;

public class PlaybackTracker {
    /**
     * Minimum and fallback report period; startTimer raises any smaller configured interval to
     * this value.
     */
    public static final int DEFAULT_INTERVAL_MS = 5000;
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static PlaybackTracker instance;

    public static final String DATE_PATTERN = "MMdd_HHmmss";
    /**
     * Shared formatter used by log and getNetworkSpeed; the pattern gives month, day and time with
     * no year.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_PATTERN);

    /**
     * Guards appends to buffer in log and its replacement in doUpload.
     */
    public ReentrantLock lock = new ReentrantLock();

    /**
     * Null until the first accepted log call; doUpload swaps in an empty buffer after taking its
     * contents.
     */
    public StringBuffer buffer;
    /**
     * Baseline for getNetworkSpeed; zero in either field means no baseline has been recorded yet.
     */
    public long lastRxBytes = 0;
    public long lastTime = 0;
    public Timer timer;
    /**
     * True from the moment upload() schedules its task until that task finishes or is cancelled,
     * so log does not queue a second one.
     */
    public AtomicBoolean uploading = new AtomicBoolean(false);

    public ReportListener listener;

    public static PlaybackTracker getInstance() {
        if (instance == null) {
            instance = new PlaybackTracker();
        }
        return instance;
    }
    /**
     * Cumulative bytes received by this app's UID, which getNetworkSpeed reads as a running
     * counter.
     */
    public static long getRxBytes() {
        return TrafficStats.getUidRxBytes(android.os.Process.myUid());
    }

    public static long getTxBytes() {
        return TrafficStats.getUidTxBytes(android.os.Process.myUid());
    }

    /**
     * Reads /proc/<pid>/task/<tid>/stat for every thread of this process and returns those with
     * nonzero user plus system ticks, busiest first.
     */
    public static List<ThreadStat> getThreadStats() {
        List<ThreadStat> list = new ArrayList<>();

        try {
            int pid = android.os.Process.myPid();

            String path = String.format(Locale.CHINA, "/proc/%d/task/", pid);
            // listFiles returns null if the directory can't be listed; files.length then throws,
            // and the catch below returns an empty list.
            File[] files = new File(path).listFiles();
            for (int i = 0; i < files.length; i++) {
                String threadId = files[i].getName();
                String statusPath = String.format(Locale.CHINA, "/proc/%d/task/%s/stat", pid, threadId);
                String status = FileUtils.readFileToString(new File(statusPath), "UTF-8");

                if (status != null) {
                    // A stat line looks like "tid (name) state ...", so the stored name keeps the
                    // leading id and parentheses, for example "1234 (main)".
                    int threadNameEnd = status.indexOf(')');
                    if (threadNameEnd >= 0) {
                        String threadName = status.substring(0, threadNameEnd + 1);
                        // fields after the thread name start at "state"; indexes 11 and 12 are utime and stime
                        String[] statArray = status.substring(threadNameEnd + 2).trim().split("\\s+");
                        if (statArray.length >= 13) {
                            String utime = statArray[11];
                            String stime = statArray[12];
                            try {
                                long utimeLong = Long.parseLong(utime);
                                long stimeLong = Long.parseLong(stime);
                                // Threads that have used no CPU time at all are left out of the
                                // result.
                                if (utimeLong + stimeLong > 0) {
                                    list.add(new ThreadStat(threadName, utimeLong, stimeLong));
                                }
                            } catch (NumberFormatException e) {
                                continue;
                            }
                        }
                    }
                }
            }
            // The comparator sorts ascending by total ticks, and reversing puts the thread with
            // the most CPU time first.
            Collections.sort(list, new ThreadStatComparator());
            Collections.reverse(list);
        } catch (Exception e) {

        }
        // If an exception stops the loop partway, the threads read so far are returned unsorted.
        return list;
    }

    public void cancelTimer() {
        if (timer == null) {
            return;
        }

        // Stops future runs; clearing the field lets startTimer create a fresh Timer.
        timer.cancel();
        timer = null;
    }

    /**
     * Reporting follows the flag on ActiveInfo and is off while no ActiveInfo exists.
     */
    public final boolean isEnabled() {
        ActiveInfo activeInfo = MainApp.getActiveInfo();
        if (activeInfo == null) {
            return false;
        }

        return activeInfo.isLogReportEnabled();
    }

    /**
     * Appends "timestamp message" to the buffer, but only for non-null messages while reporting is
     * enabled.
     */
    public void log(String log) {
        if (log == null) {
            return;
        }

        if (!isEnabled()) {
            return;
        }

        // The timestamp is formatted before taking the lock, so the lock is held only for the
        // append.
        Date date = new Date();
        String s = DATE_FORMAT.format(date);

        lock.lock();
        try {
            if (buffer == null) {
                buffer = new StringBuffer();
            }

            buffer.append(s).append(" ").append(log).append("\n");
        } finally {
            lock.unlock();
        }

        // Once more than 1500 characters are queued, an asynchronous upload starts unless one is
        // already pending.
        if (buffer.length() > 1500 && !uploading.get()) {
            upload();
        }
    }

    /**
     * The first call, or any call while a baseline field is zero, only records the baseline and
     * returns an empty string.
     */
    public final String getNetworkSpeed() {
        try {
            if (lastTime == 0 || lastRxBytes == 0) {
                lastTime = System.currentTimeMillis();
                lastRxBytes = getRxBytes();
                return "";
            }
            long now = System.currentTimeMillis();

            long timeSpan = now - lastTime;
            long currentRxBytes = getRxBytes();
            // The result is bytes per millisecond, labelled KB/s: 512000 bytes over 2000 ms gives
            // 256.00. If both readings share a millisecond, float division gives Infinity or NaN
            // rather than an exception.
            float kbps =  (currentRxBytes - lastRxBytes) * 1f / timeSpan;

            lastTime = now;
            lastRxBytes = currentRxBytes;

            return String.format(Locale.CHINA, "%s %.02fKB/s", DATE_FORMAT.format(new Date()), kbps);

        } catch (Exception e ) {

        }
        return "";
    }

    @NonNull
    public final String getTopOutput(String workDir) {
        // Used by the filter so that only top lines mentioning this app's package are kept.
        final String packageName = MainApp.getAppContext().getPackageName();

        ShellExecutor.OutputFilter filter = new ShellExecutor.OutputFilter() {
            @Override
            public boolean accept(String s) {
                return s != null && s.contains(packageName);

            }
        };

        String cmd = "top";

        // Runs a single top iteration limited to 20 entries in workDir and returns the matching
        // lines trimmed, or an empty string.
        String output = ShellExecutor.executeFiltered(5, new String[]{cmd, "-m", "20", "-n", "1"}, workDir, filter);

        return output == null ? "" : output.trim();
    }

    public ReportListener getListener() {
        return listener;
    }

    /**
     * Returns the whole /proc/<pid>/status text, or an empty string if it can't be read.
     */
    public final String readProcStatus() {
        try {
            int pid = android.os.Process.myPid();
            String path = String.format(Locale.CHINA, "/proc/%d/status", pid);
            String content = FileUtils.readFileToString(new File(path), "UTF-8");
            return content;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Formats "avail/used/totalMB,percent,lowMem flag". With a total of 2147483648 bytes and
     * 536870912 available, this gives "512/1536/2048MB,75.00,lowMem false".
     */
    @NonNull
    public final String getMemoryInfo() {
        try {
            String info = "";
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) MainApp.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            am.getMemoryInfo(memoryInfo);


            long used = (memoryInfo.totalMem - memoryInfo.availMem);
            info = String.format(Locale.CHINA, "%d/%d/%dMB,%.02f,lowMem %s",
                    (long) (memoryInfo.availMem * 1f / 1024 / 1024),
                    (long) (used * 1f / 1024 / 1024),
                    (long) (memoryInfo.totalMem * 1f / 1024 / 1024),
                    100f * used / memoryInfo.totalMem,
                    memoryInfo.lowMemory);

            // Available memory larger than total is treated as unreliable; the figures from
            // /proc/meminfo are used instead when both can be found.
            if (used < 0) {
                File meminfo = new File("/proc/meminfo");
                FileReader fileReader = new FileReader(meminfo);
                LineNumberReader lineNumberReader = new LineNumberReader(fileReader);

                String totalMem = "";
                String availableMem = "";
                // Only the first five lines are scanned, so MemAvailable must appear among them to
                // be used.
                for (int i = 0; i < 5; i++) {
                    String line = lineNumberReader.readLine();
                    if (TextUtils.isEmpty(line)) {
                        continue;
                    }

                    if (line.startsWith("MemTotal:")) {
                        // Values keep their unit, for example "2048000 kB".
                        totalMem = parseMemValue(line);
                    } else if (line.startsWith("MemAvailable:")) {
                        availableMem = parseMemValue(line);
                    }
                }
                if (!TextUtils.isEmpty(totalMem) && !TextUtils.isEmpty(availableMem)) {
                    info = String.format(Locale.CHINA, "ava/total:%s/%s", availableMem, totalMem);
                }
            }

            return info;
        } catch (Throwable e) {
        }
        // Any Throwable during collection yields an empty string.
        return "";
    }

    /**
     * Prefixes toString with the simple class name after removing the fully qualified name, so
     * "a.b.Player@1f2e" becomes "Player@1f2e".
     */
    @NonNull
    public final String describe(Object o) {
        if (o == null) {
            return "";
        }

        String className = o.getClass().getName();
        String s = o.toString();
        s = s.replace(className, "");
        return o.getClass().getSimpleName() + s;
    }

    /**
     * Runs "df -h" and, for each line ending in "/storage/emulated" with at least six columns,
     * appends the middle columns, each followed by a space.
     */
    public final String getStorageInfo() {
        try {
            ShellExecutor shellExecutor = new ShellExecutor();
            String output = shellExecutor.execute(new String[]{"df", "-h"},
                    Environment.getExternalStorageDirectory().getAbsolutePath());

            // A null command output makes the StringReader constructor throw, which the catch
            // turns into an empty string.
            StringReader stringReader = new StringReader(output);
            LineNumberReader lineNumberReader = new LineNumberReader(stringReader);

            String info = "";
            while (true) {
                String line = lineNumberReader.readLine();
                if (line == null) {
                    break;
                }

                if (!TextUtils.isEmpty(line) && line.endsWith("/storage/emulated")) {
                    String[] array = line.trim().split("\\s+");
                    if (array.length < 6) {
                        continue;
                    }
                    // Skips the first column, the filesystem, and the last, the mount point.
                    for (int i = 1; i < array.length - 1; i++) {
                        info += String.format(Locale.CHINA, "%s ", array[i]);
                    }
                }
            }

            return info;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Builds a header line and then one "name utime stime" line per thread, in the order
     * getThreadStats returned them.
     */
    public final String getThreadInfo() {
        List<ThreadStat> list = getThreadStats();
        if (list == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("TNAME").append(" ")
                .append("utime(ClockTicks)").append(" ")
                .append("stime(ClockTicks)").append("\n");
        for (int i = 0; i < list.size(); i++) {
            ThreadStat threadStat = list.get(i);
            sb.append(String.format(Locale.CHINA, "%s %d %d\n",
                    threadStat.name,
                    threadStat.utime,
                    threadStat.stime));
        }
        return sb.toString();
    }

    /**
     * Returns the trimmed text between the first and second colon, so "MemTotal:   2048000 kB"
     * gives "2048000 kB".
     */
    public final String parseMemValue(String line) {
        if (line == null) {
            return "";
        }
        String[] array = line.split(":");
        if (array == null || array.length < 2) {
            return "";
        }
        return array[1].trim();
    }

    public final void notifyListener(boolean success) {
        if (listener == null) {
            return;
        }

        // Exceptions from the listener are swallowed so that a failing callback can't abort the
        // thread that ran the upload.
        try {
            listener.onResult(success);
        } catch (Exception e) {
        }
    }

    public void onBufferingEnd(Object o) {
        log(describe(o) + " bufferEnd");
    }

    public void onBufferingStart(Object o) {
        log(describe(o) + " bufferStart");
    }

    public final void upload() {
        if (uploading.get()) {
            return;
        }

        // The flag is set before the task is queued, so log calls made meanwhile return early.
        // onPostExecute or onCancelled clears it.
        uploading.set(true);
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void ... voids) {
                doUpload();

                return true;
            }

            @Override
            public void onPostExecute(Boolean aBoolean) {
                uploading.set(false);
            }

            @Override
            public void onCancelled() {
                uploading.set(false);
            }
        }.executeOnExecutor(MainApp.executor);
    }

    /**
     * Takes the queued lines, resets the buffer, gathers system stats, posts everything as form
     * pairs and reports the outcome to the listener. With no buffer yet, nothing is sent.
     */
    public final void doUpload() {
        if (buffer == null) {
            return;
        }

        String logs = buffer.toString();
        lock.lock();
        try {
            buffer.setLength(0);
            buffer = new StringBuffer();
        } finally {
            lock.unlock();
        }

        // CmdDuration in the log is measured from here, so it covers all the stat collection
        // below.
        long execStart = System.currentTimeMillis();

        final String workDir = Environment.getExternalStorageDirectory().getAbsolutePath();

        String memoryInfo = getMemoryInfo();
        float cpuUsage = CpuUsage.measure(800);
        String storageInfo = getStorageInfo();
        String threadInfo = getThreadInfo();
        String cpuDetail = getTopOutput(workDir);
        String boxStatus = DeviceInfo.getBoxDetail();
        String memory = readProcStatus();

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<String, String>("memory", memoryInfo));
        params.add(new Pair<String, String>("cpu", String.format(Locale.CHINA, "%.02f", cpuUsage)));
        params.add(new Pair<String, String>("storage", storageInfo));
        params.add(new Pair<String, String>("cpu_detail", cpuDetail));
        params.add(new Pair<String, String>("thread_info", threadInfo));
        params.add(new Pair<String, String>("box_detail", boxStatus));
        params.add(new Pair<String, String>("memory_detail", memory));

        String gpu = GpuInfo.getGpuInfo();
        params.add(new Pair<String, String>("gpu", gpu));

        // Because getNetworkSpeed is called here, each report's speed spans the time since the
        // previous report, and the first report has an empty speed line.
        String log = String.format("%s\n%s\nCmdDuration:%dms\n", getNetworkSpeed(), logs, System.currentTimeMillis() - execStart);

        params.add(new Pair<String, String>("log", log));
        HttpResponse response = HttpClient.post(ApiConfig.getReportLogUrl(), params);

        // Success means a non-null response that reports itself successful.
        notifyListener(response != null && response.isSuccessful());
    }

    public void onPlayerError(Object o, int what, int extra, String errMsg) {
        String s = describe(o);
        log(String.format(Locale.CHINA, "%s onError: %d %d, %s", s, what, extra, errMsg));
    }

    /**
     * extra is ignored, and events that lack a name or type are not logged.
     */
    public void onPlayerInfo(VideoViewCallbacks o, String eventName, String eventType, Object extra) {
        if (eventName == null || eventType == null) {
            return;
        }
        String s = describe(o);
        log(String.format(Locale.CHINA, "%s %s %s ", s, eventName, eventType));
    }

    /**
     * A null player is skipped rather than logged with an empty description.
     */
    public void onPrepared(Object o) {
        if (o == null) {
            return;
        }

        log(describe(o) + " prepared");
    }

    public void setListener(ReportListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces any running timer and, while reporting is enabled, posts every interval after a
     * first run at 10 s. A configured 3000 ms becomes 5000, and a null config also uses 5000.
     * These runs call doUpload directly and do not touch the uploading flag.
     */
    public void startTimer() {
        cancelTimer();

        if (!isEnabled()) {
            return;
        }

        int intervalMS;
        AppConfig config = PlayerConfig.getInstance().getConfig();

        intervalMS = config == null ? DEFAULT_INTERVAL_MS : config.reportInterval;
        if (intervalMS < DEFAULT_INTERVAL_MS) {
            intervalMS = DEFAULT_INTERVAL_MS;
        }

        timer = new Timer("TimerReportLog");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                doUpload();
            }
        }, 10000, intervalMS);
    }

    /**
     * Receives whether each report post succeeded, on the thread that ran doUpload.
     */
    public interface ReportListener {
        void onResult(boolean success);
    }

    /**
     * Background task that returns an empty string and does nothing else.
     */
    public static class EmptyTask extends AsyncTask<Void, Integer, String> {
        @Override
        public String doInBackground(Void... voids) {
            return "";
        }
    }

    /**
     * Orders nulls first, then ascending by stime plus utime.
     */
    public static class ThreadStatComparator implements Comparator<ThreadStat> {
        @Override
        public int compare(ThreadStat o1, ThreadStat o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }

            long s1 = o1.stime + o1.utime;
            long s2 = o2.stime + o2.utime;

            if (s1 == s2) {
                return 0;
            }

            return s1 > s2 ? 1 : -1;
        }
    }

    /**
     * CPU time of one thread in clock ticks, with the name as read from the stat line.
     */
    public static class ThreadStat {
        public String name;
        public long utime;
        public long stime;

        public ThreadStat(String threadName, long uTime, long sTime) {
            this.name = threadName;
            this.utime = uTime;
            this.stime = sTime;
        }
    }
}
