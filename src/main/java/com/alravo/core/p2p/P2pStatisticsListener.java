/*
 * Receives running statistics: traffic fetched over HTTP and from peers, traffic served with
 * speeds, the current peer list and server connectivity.
 */
package com.alravo.core.p2p;

import java.util.List;

/** Traffic and connection figures of the engine, in KB and KB/s, delivered on the main thread. */
public interface P2pStatisticsListener {
    void onHttpDownloaded(int kb);

    void onP2pDownloaded(int kb, int speed);

    void onP2pUploaded(int kb, int speed);

    void onPeers(List<String> peers);

    void onServerConnected(boolean connected);
}
