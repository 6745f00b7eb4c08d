/*
 * Holds kilobyte counters, updated under its own lock by StatsHolder and read together into a
 * peers request.
 */
package com.alravo.core.tracking;

/** Traffic in KB since the last report to the tracker. */
public final class ReportStats {
    public int downloaded;
    public int uploaded;
    public int httpDownloaded;
}
