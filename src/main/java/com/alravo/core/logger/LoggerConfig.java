/*
 * Rebuilds the sinks of the shared P2pLogger each time init runs and records the enabled flag and
 * level in static fields. Enabled logging gets a formatted logcat sink filtered by level, plus an
 * optional remote uploader sink and an optional CSV disk sink. Disabled logging gets a single sink
 * that rejects every message.
 */
package com.alravo.core.logger;

import android.os.Environment;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;
import kotlin.jvm.JvmStatic;

public final class LoggerConfig {
    public static boolean enabled;
    public static int logLevel;

    @JvmStatic
    public static final synchronized void init(boolean enable, boolean writeToFile, int logLevel, @Nullable RemoteLogger uploader) {
        synchronized (LoggerConfig.class) {
            // Clearing first makes a repeated init call replace the earlier sinks instead of
            // adding to them.
            LoggerImpl printer = (LoggerImpl) P2pLogger.logger;
            printer.logAdapters.clear();
        }
        LoggerConfig.logLevel = logLevel;
        LoggerConfig.enabled = enable;
        if (enable) {
            // Shows thread info and five stack frames, skipping the first five; the logLevel
            // filter is applied when AndroidLogPrinter writes the line.
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(true).methodCount(5).methodOffset(5)
                    .logStrategy(new AndroidLogPrinter(logLevel)).tag("P2P").build();
            Intrinsics.checkNotNullExpressionValue(formatStrategy, "newBuilder()\n                .showThreadInfo(true) // (Optional) Whether to show thread info or not. Default true\n                .methodCount(5) // (Optional) How many method line to show. Default 2\n                .methodOffset(5) // (Optional) Hides internal method calls up to offset. Default 5\n                .logStrategy(P2PLogStrategy(logLevel)) // (Optional) Changes the log strategy to print out. Default LogCat\n                .tag(\"P2P\") // (Optional) Global tag for every log. Default PRETTY_LOGGER\n                .build()");
            P2pLogger.addSink(new AndroidLogAdapter(formatStrategy));

            if (uploader != null) {
                // The remote logger serves as the format strategy, so its log method receives each
                // message this adapter passes on.
                P2pLogger.addSink(new AndroidLogAdapter(uploader));
            }

            if (writeToFile) {
                // This message passes only through sinks already added, so it reaches logcat and
                // the uploader but not the disk sink.
                P2pLogger.info(Intrinsics.stringPlus("Save logs to disk to ", Environment.getExternalStorageDirectory().getAbsolutePath()));
                CsvFormatStrategy csvStrategy = CsvFormatStrategy.newBuilder().tag("P2P").build();
                Intrinsics.checkNotNullExpressionValue(csvStrategy, "newBuilder()\n                    .tag(\"P2P\")\n                    .build()");
                P2pLogger.addSink(new DiskLogAdapter(csvStrategy));
            }
        } else {
            P2pLogger.addSink(new AndroidLogAdapter() {
                @Override
                public boolean isLoggable(int logLevel, @Nullable String tag) {
                    return false;
                }
            });
        }
    }

    public static final boolean isDebugEnabled() {
        // Debug counts as on only for a level of DEBUG (3) or lower, so logLevel 2 or 3 qualifies
        // and 4 does not.
        return enabled && logLevel <= 3;
    }
}
