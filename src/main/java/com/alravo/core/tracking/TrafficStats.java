/*
 * Three public counters that any code may set and read directly.
 */
package com.alravo.core.tracking;

/** Traffic in KB of one stream since it started. */
public final class TrafficStats {
    public int httpDownloaded;
    public int p2pDownloaded;
    public int p2pUploaded;
}
