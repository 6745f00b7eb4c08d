/*
 * Maps a streaming type to its concrete scheduler: HLS builds HlsScheduler, DASH builds
 * DashScheduler, and any other type throws RuntimeException. The scheduler comes back with its
 * timers already started and initialize() already run, because the BtScheduler constructor does
 * both.
 */
package com.alravo.core.p2p;

import com.alravo.core.dash.DashScheduler;
import com.alravo.core.hls.HlsScheduler;
import com.alravo.core.tracking.StreamingType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmStatic;

public final class SchedulerFactory {
    @JvmStatic
    @NotNull
    public static final BtScheduler create(@NotNull StreamingType streamingType, @NotNull P2pConfig config, @Nullable P2pStatisticsListener listener, boolean live) {
        BtScheduler scheduler;
        Intrinsics.checkNotNullParameter(streamingType, "streamingType");
        Intrinsics.checkNotNullParameter(config, "config");
        switch (streamingType) {
            case HLS:
                scheduler = new HlsScheduler(config, listener, live);
                break;
            case DASH:
                scheduler = new DashScheduler(config, listener, live);
                break;
            default:
                throw new RuntimeException("Not yet implemented");
        }
        return scheduler;
    }
}
