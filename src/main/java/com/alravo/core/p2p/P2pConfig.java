/*
 * Mutable settings built by chained setters, each of which returns this. Getters hand back the
 * stored objects themselves, so, for example, a change to the list from getIceServers changes the
 * config. Defaults are P2P on, a 512 MiB disk cache, 20 segments in memory, logging off at warn
 * level, a new PlayerInteractor per config and a StrictHlsSegmentIdGenerator. Nothing is
 * validated: nulls, zero and negative limits are stored as given.
 */
package com.alravo.core.p2p;

import com.alravo.core.segment.HlsSegmentIdGenerator;
import com.alravo.core.segment.StrictHlsSegmentIdGenerator;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

/** Settings of the P2P engine: its tracker and signaling servers, caches, ICE servers and logging. */
public final class P2pConfig {
    private String announce;
    private String wsSignalerAddr;
    private boolean p2pEnabled = true;
    /**
     * Starts empty rather than null, so callers can add to it straight away.
     */
    private ArrayList<IceServerConfig> iceServers = new ArrayList<>();
    private boolean iCEPreflight;
    /**
     * 512 * 1024 * 1024 = 536870912 bytes.
     */
    private long diskCacheLimit = 512L * 1024 * 1024;
    private int memoryCacheCountLimit = 20;
    private boolean prefetchOnly;
    /**
     * Each config gets its own interactor instance unless one is set.
     */
    private PlayerInteractor playerInteractor = new PlayerInteractor();
    private boolean setTopBox;
    private boolean sharePlaylist;
    /**
     * Null by default; see getOkHttpClient.
     */
    private OkHttpClient okHttpClient;
    private HlsSegmentIdGenerator hlsSegmentIdGenerator = new StrictHlsSegmentIdGenerator();
    private boolean logEnabled;
    /**
     * 5 is warn in android.util.Log numbering.
     */
    private int logLevel = 5;

    /** The tracker's base URL; without one the engine loads over HTTP only. */
    public String getAnnounce() {
        return announce;
    }

    public P2pConfig setAnnounce(String announce) {
        this.announce = announce;
        return this;
    }

    /** The signaling WebSocket address (ws:// or wss://); null for the engine's own server. */
    public String getWsSignalerAddr() {
        return wsSignalerAddr;
    }

    public P2pConfig setWsSignalerAddr(String wsSignalerAddr) {
        this.wsSignalerAddr = wsSignalerAddr;
        return this;
    }

    public boolean isP2pEnabled() {
        return p2pEnabled;
    }

    public P2pConfig setP2pEnabled(boolean p2pEnabled) {
        this.p2pEnabled = p2pEnabled;
        return this;
    }

    public ArrayList<IceServerConfig> getIceServers() {
        return iceServers;
    }

    public P2pConfig setIceServers(ArrayList<IceServerConfig> iceServers) {
        // The caller's list is kept by reference, not copied, and null is accepted.
        this.iceServers = iceServers;
        return this;
    }

    /** Whether peer connections are created ahead of need (PeerChannelPool). */
    public boolean isICEPreflight() {
        return iCEPreflight;
    }

    public P2pConfig setICEPreflight(boolean iCEPreflight) {
        this.iCEPreflight = iCEPreflight;
        return this;
    }

    /** Bytes of segments kept on disk for video on demand. */
    public long getDiskCacheLimit() {
        return diskCacheLimit;
    }

    public P2pConfig setDiskCacheLimit(long diskCacheLimit) {
        // Accepts any value, including 0 or negative limits.
        this.diskCacheLimit = diskCacheLimit;
        return this;
    }

    /** Segments kept in memory. */
    public int getMemoryCacheCountLimit() {
        return memoryCacheCountLimit;
    }

    public P2pConfig setMemoryCacheCountLimit(int memoryCacheCountLimit) {
        // Accepts any value, including 0 or negative limits.
        this.memoryCacheCountLimit = memoryCacheCountLimit;
        return this;
    }

    /** Whether peers are used only ahead of the player, never for the segment it waits on. */
    public boolean getPrefetchOnly() {
        return prefetchOnly;
    }

    public P2pConfig setPrefetchOnly(boolean prefetchOnly) {
        this.prefetchOnly = prefetchOnly;
        return this;
    }

    public PlayerInteractor getPlayerInteractor() {
        return playerInteractor;
    }

    public P2pConfig setPlayerInteractor(PlayerInteractor playerInteractor) {
        this.playerInteractor = playerInteractor;
        return this;
    }

    /** A set-top box reports itself to peers as not mobile. */
    public boolean isSetTopBox() {
        return setTopBox;
    }

    public P2pConfig setSetTopBox(boolean setTopBox) {
        this.setTopBox = setTopBox;
        return this;
    }

    /** Whether playlists that peers send (PLAYLIST) are kept. */
    public boolean isSharePlaylist() {
        return sharePlaylist;
    }

    public P2pConfig setSharePlaylist(boolean sharePlaylist) {
        this.sharePlaylist = sharePlaylist;
        return this;
    }

    /** The client for segment loads; null uses the engine's own. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public P2pConfig setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public HlsSegmentIdGenerator getHlsSegmentIdGenerator() {
        return hlsSegmentIdGenerator;
    }

    public P2pConfig setHlsSegmentIdGenerator(HlsSegmentIdGenerator hlsSegmentIdGenerator) {
        // Replaces the default strict generator, and null is accepted.
        this.hlsSegmentIdGenerator = hlsSegmentIdGenerator;
        return this;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /** Logging on at the given android.util.Log priority (3 debug ... 6 error). */
    public P2pConfig setLogEnabled(boolean logEnabled, int logLevel) {
        // The flag and the level are set together; no setter changes the level alone.
        this.logEnabled = logEnabled;
        this.logLevel = logLevel;
        return this;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
