/*
 * Coordinates peer-to-peer segment downloading around a subclass-supplied strategy: it keeps the
 * registry of peer data channels, totals HTTP and P2P traffic in kilobytes, and passes statistics
 * and peer lists to an optional listener on the main thread. The constructor starts a 40-second
 * connection check that closes stale peers when there are too many and sends STATS messages to the
 * rest. For non-live streams it also starts a repeating download loop whose period follows
 * stallCount. It then builds the SegmentManager and calls initialize(). Heavy work goes to the
 * shared FixedThreadPool, and destroy() detaches every channel and clears the main-handler queue.
 */
package com.alravo.core.p2p;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.logger.P2pLogger;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentManager;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.StreamingType;
import com.alravo.core.tracking.TrackerClient;
import com.alravo.core.tracking.TrafficStats;
import com.alravo.core.utils.CoreUtils;
import com.alravo.core.utils.FixedThreadPool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TextJoin;

public abstract class BtScheduler implements DataChannelMsgListener {
    /**
     * Static, so one main-looper handler is shared by every scheduler; it drives both timers and
     * every listener notification.
     */
    @NotNull
    @JvmField
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public volatile long lastEventTime;

    @NotNull
    public P2pConfig config;
    @Nullable
    public P2pStatisticsListener statsListener;
    /**
     * The scheduling timer reads this to pick its next delay and resets it to 0 on each run.
     */
    public int stallCount;
    public int bufferLevel;
    public int prefetchDepth;

    @Nullable
    public volatile SegmentBase currentSegment;

    public boolean live;

    @NotNull
    public final ExecutorService executor;
    public long startTime;
    public boolean started;

    /**
     * Running totals in whole kilobytes, grown by the add methods below; each call adds its byte
     * count divided by 1024, rounded down.
     */
    @NotNull
    public AtomicInteger p2pDownloadedKb;

    @NotNull
    public AtomicInteger p2pUploadedKb;

    @NotNull
    public AtomicInteger httpDownloadedKb;

    @NotNull
    public AtomicInteger pendingKb;

    @NotNull
    public final TrafficStats trafficStats;

    @NotNull
    @JvmField
    public final DestroyerCache synthesizerMap;

    @NotNull
    @JvmField
    public final DestroyerCache prefetchSynthesizers;

    @NotNull
    @JvmField
    public final Object lock;

    /**
     * Built in the constructor from the config's memory count limit, a disk limit that is forced
     * to 0 for live streams, and the tracker's cache directory.
     */
    @NotNull
    public volatile SegmentManager segmentManager;

    @NotNull
    public final SpeedEstimator speedEstimator;

    public int segmentCount;
    /**
     * Defaults to 5; the connection check closes stale peers only while more than maxPeers + 1 are
     * registered, and a disconnect closes the peer once at least maxPeers are.
     */
    public int maxPeers;

    @NotNull
    @JvmField
    public ChannelRegistry peerSet;

    @JvmField
    public long deadline;

    /**
     * initialize() is called last, from inside this constructor, so it runs before any subclass
     * constructor body or subclass field initializer.
     */
    public BtScheduler(@NotNull P2pConfig config, @Nullable P2pStatisticsListener listener, boolean live) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.statsListener = listener;
        this.live = live;
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        this.executor = newSingleThreadExecutor;
        this.startTime = System.currentTimeMillis();
        this.started = true;
        this.p2pDownloadedKb = new AtomicInteger(0);
        this.p2pUploadedKb = new AtomicInteger(0);
        this.httpDownloadedKb = new AtomicInteger(0);
        this.pendingKb = new AtomicInteger(0);
        this.trafficStats = new TrafficStats();
        this.synthesizerMap = new DestroyerCache();
        this.prefetchSynthesizers = new DestroyerCache();
        this.maxPeers = 5;
        this.peerSet = new ChannelRegistry();
        this.lock = new Object();
        TrackerClient.Companion tracker = TrackerClient.Companion;
        this.deadline = tracker.getTimeOffset() + 1500;
        this.speedEstimator = new SpeedEstimator();

        // Each run hands checkConnections to a pool thread and reposts itself 40 seconds later on
        // the main handler.
        Runnable checkRunnable = new Runnable() {
            private void checkConnections(@NotNull BtScheduler btScheduler) {
                Intrinsics.checkNotNullParameter(btScheduler, "this$0");
                P2pLogger.info("start check conns");
                long currentTimeMillis = System.currentTimeMillis();
                TrackerClient.Companion tracker = TrackerClient.Companion;
                int level = TrackerClient.level;
                int total = btScheduler.peerCount();
                for (DataChannel channel : btScheduler.peerSet.getAllChannels()) {
                    // Closing is tried only while total exceeds maxPeers + 1, and total drops with
                    // each close, so one pass closes at most the excess: with maxPeers 5 and 8
                    // peers, at most two stale channels close (8 to 7, 7 to 6).
                    if (total > btScheduler.maxPeers + 1) {
                        long millisPerSecond = 1000;
                        // Stale means more than 150 whole seconds without data exchange or at
                        // least 83 without stats; the division truncates, so 150,999 ms since the
                        // last data event counts as 150 and does not trigger.
                        if ((currentTimeMillis - channel.lastEventTime) / millisPerSecond > 150 || (currentTimeMillis - channel.lastStatsTime) / millisPerSecond >= 83) {
                            P2pLogger.warn("close dead peer " + channel.remotePeerId + " currentTs " + currentTimeMillis + " dataExchangeTs " + channel.lastEventTime + " gotStatsTs " + channel.lastStatsTime);
                            // The continue keeps the closed channel from getting STATS, and
                            // channels later in this pass report the lowered total.
                            channel.opened = false;
                            channel.sendClose(false);
                            total--;
                            continue;
                        }
                    }
                    // Only open channels get STATS, carrying the peer count as of this point in
                    // the loop and the tracker level read once before it.
                    if (channel.opened) {
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        linkedHashMap.put("event", "STATS");
                        linkedHashMap.put("total_conns", Integer.valueOf(total));
                        linkedHashMap.put("level", Integer.valueOf(level));
                        channel.sendJson(linkedHashMap);
                    }
                }
            }

            @Override
            public final void run() {
                FixedThreadPool pool = FixedThreadPool.COMPANION.getInstance();
                final BtScheduler scheduler = BtScheduler.this;
                pool.execute(new Runnable() {
                    @Override
                    public final void run() {
                        checkConnections(scheduler);
                    }
                });
                mainHandler.postDelayed(this, 40000L);
            }
        };
        mainHandler.postDelayed(checkRunnable, 40000L);

        Runnable scheduleRunnable = new Runnable() {
            @Override
            public final void run() {
                BtScheduler scheduler = BtScheduler.this;
                int count = scheduler.stallCount;
                long delay;
                // With nothing counted the loop waits 3000 ms; otherwise 1 gives 1000 ms, 3 give
                // 1660 ms and 8 give 3310 ms, truncated to whole milliseconds.
                if (count == 0) {
                    delay = 3000L;
                } else {
                    // next run comes later the more was counted since the last one
                    delay = (long) ((count * 0.33 + 0.67) * 1000);
                }
                scheduler.stallCount = 0;
                FixedThreadPool pool = FixedThreadPool.COMPANION.getInstance();
                pool.execute(new Runnable() {
                    @Override
                    public final void run() {
                        BtScheduler.this.scheduleDownloads();
                    }
                });
                mainHandler.postDelayed(this, delay);
            }
        };

        // Live streams start no loop here; for them onDataChannelPieceAbort calls
        // scheduleDownloads directly. The first non-live run comes 20 seconds after construction.
        if (!this.live) {
            mainHandler.postDelayed(scheduleRunnable, 20000L);
        }
        long diskCacheLimit = this.config.getDiskCacheLimit();
        if (this.live) {
            diskCacheLimit = 0;
        }
        int memoryCacheCountLimit = this.config.getMemoryCacheCountLimit();
        if (LoggerConfig.isDebugEnabled()) {
            P2pLogger.debug(Intrinsics.stringPlus("scheduler cacheDir: ", tracker.getCacheDir()), new Object[0]);
        }
        this.segmentManager = new SegmentManager(memoryCacheCountLimit, diskCacheLimit, tracker.getCacheDir());
        initialize();
    }

    public abstract void scheduleDownloads();

    public abstract void cancelSegment(@NotNull String peerId);

    public abstract void requestFromPeer(@NotNull DataChannel peer);

    @Nullable
    public abstract SegmentBase selectSegment(@NotNull SegmentBase segment);

    @NotNull
    public abstract StreamingType getStreamingType();

    /**
     * Cancels the peer's work but leaves it in peerSet; the channel is closed only when
     * peerCount() is already at or above maxPeers.
     */
    @Override
    public void onDataChannelDisconnect(@NotNull DataChannel peer) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        cancelSegment(peer.remotePeerId);
        if (peerCount() >= this.maxPeers) {
            P2pLogger.warn(Intrinsics.stringPlus("close disconnected peer ", peer.remotePeerId));
            peer.sendClose(false);
        }
    }

    @Override
    public void onDataChannelPieceAbort(@NotNull DataChannel peer, long sn, @NotNull String segId, int size, @Nullable String reason) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(segId, "segId");
        P2pLogger.warn("peer " + peer.remotePeerId + " download aborted, reason " + reason);
        cancelSegment(peer.remotePeerId);
        if (this.live) {
            scheduleDownloads();
        }
    }

    @Override
    public void onDataChannelPieceAck(@NotNull DataChannel peer, @NotNull String segId, int size, int speed) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(segId, "segId");
        if (size > 0) {
            addP2pUploaded(size, speed);
            P2pLogger.info("Uploaded seg " + segId + " size " + size + " to " + peer.remotePeerId);
        }
    }

    /**
     * Each channel is marked closed, its timeout task is removed from ChannelUtils.mainHandler and
     * both listeners are cleared before the registry is emptied.
     */
    public void destroy() {
        P2pLogger.info("destroy BtScheduler");
        ChannelRegistry registry = this.peerSet;
        for (Map.Entry<String, DataChannel> entry : registry.channels.entrySet()) {
            DataChannel channel = (DataChannel) entry.getValue();
            channel.opened = false;
            ChannelUtils.mainHandler.removeCallbacks(channel.timeoutTask);
            channel.listener = null;
            channel.msgListener = null;
        }
        registry.channels.clear();
        notifyPeersChanged();
        this.segmentManager.destroy();
        // Removes every callback and message queued on the shared mainHandler, which stops both
        // timers.
        mainHandler.removeCallbacksAndMessages(null);
        this.statsListener = null;
    }

    /**
     * True when getActiveChannels() has at least one entry; when it has fewer than all registered
     * channels, it also logs busy and choked counts and, in debug mode, each unavailable channel.
     */
    public final boolean hasIdlePeers() {
        boolean hasIdle;
        ChannelRegistry registry = this.peerSet;
        int idle = registry.getActiveChannels().size();
        int total = registry.channels.size();
        P2pLogger.info(TextJoin.join("peers: ", total, " idle peers: ", idle));
        if (idle < total) {
            StringBuilder sb = new StringBuilder();
            sb.append("downloading: ");
            sb.append(total - idle);
            sb.append(" choked: ");
            List<DataChannel> allChannels = registry.getAllChannels();
            ArrayList chokedPeers = new ArrayList<>();
            for (Object item : (Iterable) allChannels) {
                if (((DataChannel) item).choked) {
                    chokedPeers.add(item);
                }
            }
            sb.append(chokedPeers.size());
            P2pLogger.warn(sb.toString());
            for (DataChannel channel : registry.channels.values()) {
                if (!channel.isAvailable()) {
                    if (LoggerConfig.isDebugEnabled()) {
                        // Progress is shown as attachments minus remainingPackets, out of
                        // attachments, for the piece in flight.
                        P2pLogger.debug(channel.remotePeerId + " peer connect " + channel.opened + " sn " + channel.downloadPieceMsg.sn + " packets " + (channel.downloadPieceMsg.attachments - channel.remainingPackets) + " total " + channel.downloadPieceMsg.attachments, new Object[0]);
                    }
                }
            }
        }
        if (idle > 0) {
            hasIdle = true;
        } else {
            hasIdle = false;
        }
        return hasIdle;
    }

    /**
     * Nonpositive sizes are ignored; otherwise 1500 bytes add 1 KB and 1000 bytes add 0 KB, and
     * the listener is still notified with that 0.
     */
    public final void addHttpDownloaded(int size) {
        if (size <= 0) {
            return;
        }
        final int kb = size / 1024;
        this.trafficStats.httpDownloaded += kb;
        this.httpDownloadedKb.addAndGet(kb);
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                BtScheduler.this.notifyHttpDownloaded(kb);
            }
        });
    }

    public final int peerCount() {
        return this.peerSet.channels.size();
    }

    private void notifyHttpDownloaded(int kb) {
        P2pStatisticsListener listener = this.statsListener;
        if (listener != null) {
            listener.onHttpDownloaded(kb);
        }
    }

    public final void setPrefetchDepth(int prefetchDepth) {
        this.prefetchDepth = prefetchDepth;
    }

    public final void setBufferLevel(int bufferLevel) {
        this.bufferLevel = bufferLevel;
    }

    /**
     * Queries the player on the main thread and waits at most 100 ms; a timeout or other exception
     * is logged and gives -1. Called from the main thread itself, the posted task cannot run while
     * that thread waits, so the result is -1.
     */
    public final long getBufferedDuration() {
        FutureTask futureTask = new FutureTask(new Callable() {
            @Override
            public final Object call() {
                return Long.valueOf(BtScheduler.this.config.getPlayerInteractor().onBufferedDuration());
            }
        });
        mainHandler.post(futureTask);
        try {
            Object obj = futureTask.get(100, TimeUnit.MILLISECONDS);
            Intrinsics.checkNotNullExpressionValue(obj, "{\n                task[100, TimeUnit.MILLISECONDS]\n            }");
            return ((Number) obj).longValue();
        } catch (Exception e) {
            P2pLogger.error(CoreUtils.stackTraceToString(e));
            return -1;
        }
    }

    /**
     * Same guard and rounding as addHttpDownloaded; speed reaches the listener unchanged.
     */
    public final void addP2pDownloaded(int size, final int speed) {
        if (size <= 0) {
            return;
        }
        final int kb = size / 1024;
        this.p2pDownloadedKb.addAndGet(kb);
        this.trafficStats.p2pDownloaded += kb;
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                BtScheduler.this.notifyP2pDownloaded(kb, speed);
            }
        });
    }

    /**
     * The ids are copied now, so the listener sees the registry as of this call even if it changes
     * before the posted task runs.
     */
    public final void notifyPeersChanged() {
        ChannelRegistry registry = this.peerSet;
        registry.getClass();
        final ArrayList<String> peers = new ArrayList<>(registry.channels.keySet());
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                BtScheduler.this.notifyPeers(peers);
            }
        });
    }

    private void notifyP2pDownloaded(int kb, int speed) {
        P2pStatisticsListener listener = this.statsListener;
        if (listener != null) {
            listener.onP2pDownloaded(kb, speed);
        }
    }

    public abstract void initialize();

    public final void addP2pUploaded(int size, final int speed) {
        if (size <= 0) {
            return;
        }
        final int kb = size / 1024;
        this.trafficStats.p2pUploaded += kb;
        this.p2pUploadedKb.addAndGet(kb);
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                BtScheduler.this.notifyP2pUploaded(kb, speed);
            }
        });
    }

    private void notifyP2pUploaded(int kb, int speed) {
        P2pStatisticsListener listener = this.statsListener;
        if (listener != null) {
            listener.onP2pUploaded(kb, speed);
        }
    }

    /**
     * Cancels, then unregisters and announces; the channel itself is not closed or detached here.
     */
    public void removePeer(@NotNull DataChannel peer) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        cancelSegment(peer.remotePeerId);
        ChannelRegistry registry = this.peerSet;
        String peerId = peer.remotePeerId;
        registry.getClass();
        Intrinsics.checkNotNullParameter(peerId, "peerId");
        registry.channels.remove(peerId);
        notifyPeersChanged();
    }

    /**
     * A channel with an already registered remote id replaces the earlier one. Setting this
     * scheduler as msgListener routes the channel's piece events to the callbacks above.
     */
    public void addPeer(@NotNull DataChannel peer, @NotNull JsonObject metadata) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        ChannelRegistry registry = this.peerSet;
        String peerId = peer.remotePeerId;
        registry.getClass();
        Intrinsics.checkNotNullParameter(peerId, "peerId");
        registry.channels.put(peerId, peer);
        Intrinsics.checkNotNullParameter(this, "msgListener");
        peer.msgListener = this;
        notifyPeersChanged();
        P2pLogger.info("add peer " + peer.remotePeerId + ", now has " + peerCount() + " peers");
    }

    /**
     * Decides whether this peer should feed the synthesizer's segment forward or in reverse and,
     * if so, attaches it and sends the request.
     */
    public final void notifySynthesizer(@NotNull DataChannel peer, @NotNull String synId, @Nullable String segId, long sn, int index, @NotNull SegmentState segmentState) {
        boolean reverse;
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(synId, "synId");
        Intrinsics.checkNotNullParameter(segmentState, "state");
        Synthesizer synthesizer = (Synthesizer) this.synthesizerMap.get(synId);
        if (synthesizer == null) {
            return;
        }
        String expectedSegId = synthesizer.getSegId();
        if (segId != null && expectedSegId != null && !Intrinsics.areEqual(segId, expectedSegId)) {
            P2pLogger.warn("notifySynthesizer segId " + segId + " not match " + expectedSegId);
            return;
        }
        if (synthesizer.hasBothChannels()) {
            return;
        }
        // Unless prefetch-only, nothing is attached once a range was requested; a synthesizer with
        // one channel takes a second only if its deadline is set, at least 500 ms remain and its
        // speed is at most three times requiredSpeed: with 2000 ms left and requiredSpeed 50,
        // speed 160 is ignored and 150 proceeds.
        if (!this.config.getPrefetchOnly()) {
            if (synthesizer.rangeRequested) {
                P2pLogger.info("almost deadline or speed ok, ignored");
                return;
            }
            if (!synthesizer.hasNoChannel()) {
                long loadDeadline = synthesizer.deadline;
                if (loadDeadline == 0) {
                    P2pLogger.info("almost deadline or speed ok, ignored");
                    return;
                }
                long remaining = loadDeadline - System.currentTimeMillis();
                if (remaining <= 0 || synthesizer.getSpeed() > synthesizer.requiredSpeed(remaining) * 3 || remaining < 500) {
                    P2pLogger.info("almost deadline or speed ok, ignored");
                    return;
                }
            }
        }
        // With no channel yet, reverse is preferred when a forward offset exists and the peer
        // holds the reverse part or all of it; otherwise forward is used if reverseOffset is below
        // meta.attachments and the peer holds the forward part or all; any other case adds
        // nothing.
        if (synthesizer.hasNoChannel()) {
            if (synthesizer.hasForwardOffset() && (segmentState == SegmentState.PARTIAL_REVERSE || segmentState == SegmentState.COMPLETE)) {
                synthesizer.setReverseChannel(peer);
                reverse = true;
            } else if (synthesizer.reverseOffset < synthesizer.meta.attachments && (segmentState == SegmentState.PARTIAL_FORWARD || segmentState == SegmentState.COMPLETE)) {
                synthesizer.setForwardChannel(peer);
                reverse = false;
            } else {
                return;
            }
        } else if (!synthesizer.hasForwardChannel() && (segmentState == SegmentState.PARTIAL_FORWARD || segmentState == SegmentState.COMPLETE)) {
            synthesizer.setForwardChannel(peer);
            reverse = false;
        } else if (synthesizer.hasReverseChannel() || !(segmentState == SegmentState.PARTIAL_REVERSE || segmentState == SegmentState.COMPLETE)) {
            return;
        } else {
            synthesizer.setReverseChannel(peer);
            reverse = true;
        }
        peer.sendRequest(segId, sn, index, true, reverse);
    }

    private void notifyPeers(ArrayList<String> peers) {
        P2pStatisticsListener listener = this.statsListener;
        if (listener != null) {
            listener.onPeers(peers);
        }
    }
}
