package com.alravo.core.logger;

import android.os.Environment;

import org.jetbrains.annotations.Nullable;

import unnamed.As;
import unnamed.H2;
import unnamed.Rc;
import unnamed.cL;
import unnamed.cf;
import unnamed.wt;

public final class LoggerConfig {
    public static boolean enabled;
    public static int logLevel;

    @wt
    public static final synchronized void init(boolean enable, boolean writeToFile, int logLevel, @Nullable RemoteLogger uploader) {
        synchronized (LoggerConfig.class) {
            LoggerImpl printer = (LoggerImpl) P2pLogger.logger;
            printer.logAdapters.clear();
        }
        // Level and flag are set before any sink is added, so isDebugEnabled is already current
        // when the first sink is added.
        LoggerConfig.logLevel = logLevel;
        LoggerConfig.enabled = enable;
        if (enable) {
            cL.b builder = new cL.b();
            builder.c = true;
            builder.a = 5;
            builder.b = 5;
            builder.d = new AndroidLogPrinter(logLevel);
            builder.e = "P2P";
            cL formatStrategy = builder.a();
            As.o(formatStrategy, "newBuilder()\n                .showThreadInfo(true) // (Optional) Whether to show thread info or not. Default true\n                .methodCount(5) // (Optional) How many method line to show. Default 2\n                .methodOffset(5) // (Optional) Hides internal method calls up to offset. Default 5\n                .logStrategy(P2PLogStrategy(logLevel)) // (Optional) Changes the log strategy to print out. Default LogCat\n                .tag(\"P2P\") // (Optional) Global tag for every log. Default PRETTY_LOGGER\n                .build()");
            P2pLogger.addSink(new H2(formatStrategy));

            if (uploader != null) {
                // The remote sink is added only when an uploader is given.
                P2pLogger.addSink(new H2(uploader));
            }

            if (writeToFile) {
                // Logged after the console and remote sinks are added, so this message reaches
                // them but not the file sink.
                P2pLogger.info(As.C("Save logs to disk to ", Environment.getExternalStorageDirectory().getAbsolutePath()));
                Rc.b csvBuilder = Rc.b();
                csvBuilder.d = "P2P";
                Rc csvStrategy = csvBuilder.a();
                As.o(csvStrategy, "newBuilder()\n                    .tag(\"P2P\")\n                    .build()");
                P2pLogger.addSink(new cf(csvStrategy));
            }
        } else {
            // When logging is disabled, a single sink that rejects every level replaces the
            // others.
            P2pLogger.addSink(new H2() {
                @Override
                public boolean isLoggable(int logLevel, @Nullable String tag) {
                    return false;
                }
            });
        }
    }

    public static final boolean isDebugEnabled() {
        // True only at DEBUG or lower. For example, a logLevel of 4 returns false even when
        // enabled.
        return enabled && logLevel <= 3;
    }
}
