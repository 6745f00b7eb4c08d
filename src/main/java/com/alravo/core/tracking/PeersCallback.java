/*
 * Handles the HTTP reply to the tracker's peers request. Either outcome, except a cancelled call
 * or a destroyed tracker, zeroes the tracker's download, upload and HTTP counters first. On status
 * 200 the body is parsed to JSON and handed to TrackerClient.handlePeersResponse.
 */
package com.alravo.core.tracking;

import com.google.gson.JsonObject;
import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.logger.LoggerImpl;
import com.alravo.core.logger.P2pLogger;
import com.alravo.core.utils.CoreUtils;
import com.alravo.core.utils.GsonUtils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import okhttp3.Call;
import okhttp3.Callback;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PeersCallback implements Callback {

    public final TrackerClient tracker;

    public PeersCallback(TrackerClient tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // A cancelled call returns early, so the counters are kept and nothing is logged.
        if (call.isCanceled()) {
            return;
        }
        P2pLogger.error("doPeersReq fail", e.getMessage());
        // The counters are zeroed even though the request failed, so their values are not carried
        // into the next report.
        ReportStats stats = this.tracker.statsHolder.reportStats;
        stats.downloaded = 0;
        stats.uploaded = 0;
        stats.httpDownloaded = 0;
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The destroyed check comes before the reset, so a destroyed tracker's counters are left
        // as they were.
        if (this.tracker.destroyed) {
            return;
        }
        ReportStats stats = this.tracker.statsHolder.reportStats;
        stats.downloaded = 0;
        stats.uploaded = 0;
        stats.httpDownloaded = 0;
        // Any status other than 200 still zeroes the counters, but the body is never read.
        if (response.code() == 200) {
            try {
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                String bodyString = body.string();
                Intrinsics.checkNotNullExpressionValue(bodyString, "response.body()!!.string()");
                // GsonUtils.fromJson returns null instead of throwing on malformed text, and that
                // null ends the handling here.
                JsonObject obj = (JsonObject) GsonUtils.INSTANCE.fromJson(bodyString, JsonObject.class);
                if (obj == null) {
                    return;
                }
                if (LoggerConfig.isDebugEnabled()) {
                    ((LoggerImpl) P2pLogger.logger).d(obj);
                }
                TrackerClient.handlePeersResponse(this.tracker, obj);
            } catch (Exception e) {
                P2pLogger.error(CoreUtils.stackTraceToString(e));
            }
        }
    }
}
