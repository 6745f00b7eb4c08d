/*
 * Validates and stores each data piece a peer channel delivers for one Synthesizer, whose state it
 * reads and changes. A piece whose message does not match the synthesizer's sessionId and sn is
 * dropped. An empty buffer list or a failed store removes the peer, and a short non-final piece
 * reports an error and pauses the synthesizer. Accepted data goes to receivePieceData, after which
 * a fallback check may call checkLoad.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.P2pLogger
import com.alravo.core.utils.CoreUtils
import java.nio.ByteBuffer
import java.util.TimerTask

internal class SetupPeerCallback(private val synthesizer: Synthesizer, private val peer: DataChannel) : Function3<ByteBuffer, Int, PieceMsg, Unit> {

    override fun invoke(data: ByteBuffer, sn: Int, pieceMsg: PieceMsg) {
        // Nothing can be stored without buffers, so the peer is removed instead of the piece being
        // kept.
        if (synthesizer.buffers.size == 0) {
            P2pLogger.error("bufArr is empty when receivePieceData sn ${synthesizer.sessionId} pieceMsg.SN ${pieceMsg.sn}")
            synthesizer.removeChannel(peer)
            return
        }
        // Mismatched pieces are only logged and skipped, and the peer stays connected.
        if (pieceMsg.sn != synthesizer.sessionId || pieceMsg.level != synthesizer.sn) {
            P2pLogger.error("pieceDataCallback ${pieceMsg.level}-${pieceMsg.sn} not match ${synthesizer.sn}-${synthesizer.sessionId} dataSn $sn")
            return
        }
        if (synthesizer.destroyed) return

        // Every piece except the last one must be a full 64000-byte chunk
        if (sn < pieceMsg.attachments && data.remaining() != 64000) {
            P2pLogger.error("${pieceMsg.level}-${pieceMsg.sn} dataSn $sn size is ${data.remaining()}")
            synthesizer.listener.onSynthesizerError(pieceMsg, synthesizer.segment)
            synthesizer.pause()
            return
        }
        val reverse = pieceMsg.reverse
        try {
            // The result is used as true while the segment still lacks pieces, which gates the
            // fallback check below.
            val incomplete = synthesizer.receivePieceData(reverse, sn, data, true)
            // Falls back while pieces are still missing, with no remainder wait or range request
            // pending. The timeout is cancelled first.
            if (incomplete && !synthesizer.waitingForRemain
                    && !synthesizer.rangeRequested && synthesizer.deadline > 0 && synthesizer.shouldFallback()) {
                P2pLogger.warn("should switch to http")
                synthesizer.timeoutTask?.cancel()
                synthesizer.checkLoad(false, false)
            }
        } catch (e: Exception) {
            P2pLogger.error(CoreUtils.stackTraceToString(e))
            synthesizer.removeChannel(peer)
        }
    }
}
