/*
 * Callbacks for segment traffic on a DataChannel: which segments a peer has or has lost, requests
 * and the pieces that answer them, and the acks, cancels, aborts and not-found replies around a
 * transfer. Segments carry segId, sn and level together, so each scheduler can key by the parts it
 * uses.
 */
package com.alravo.core.p2p;

/** Segment-level messages of a peer's data channel: what it holds, its requests and transfers. */
public interface DataChannelMsgListener {
    void onDataChannelHave(DataChannel dc, long sn, String segId, int level, boolean reverse, boolean complete);

    void onDataChannelPiece(DataChannel dc, PieceMsg msg);

    void onDataChannelRequest(DataChannel dc, String segId, long sn, int level, boolean urgent, boolean reverse);

    void onDataChannelPieceAck(DataChannel dc, String segId, int size, int speed);

    void onDataChannelPieceCancel(DataChannel dc, String segId, long sn, int level);

    void onDataChannelPieceAbort(DataChannel dc, long sn, String segId, int size, String reason);

    void onDataChannelPieceNotFound(DataChannel dc, String segId, long sn, int level);

    void onDataChannelLost(DataChannel dc, long sn, String segId, int level);

    void onDataChannelDisconnect(DataChannel dc);
}
