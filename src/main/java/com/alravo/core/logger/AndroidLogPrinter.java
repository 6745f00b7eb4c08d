/*
 * Writes log lines to Android logcat, dropping any below the configured minimum level.
 */
package com.alravo.core.logger;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import com.orhanobut.logger.LogStrategy;

public final class AndroidLogPrinter implements LogStrategy {
    public final int minLevel;

    public AndroidLogPrinter(int minLevel) {
        this.minLevel = minLevel;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String nonNullTag = tag != null ? tag : "P2P";

        // 3 is Android's DEBUG priority, so VERBOSE (2) is never printed even when minLevel is 2;
        // with minLevel 4, INFO and above pass.
        if (priority >= this.minLevel && priority >= 3) {
            Log.println(priority, nonNullTag, message);
        }
    }
}
