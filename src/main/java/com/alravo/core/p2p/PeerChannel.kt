/*
 * Wraps one libdc peer connection and its data channel, turning WebRTC events into signalling
 * messages and listener calls. Signal handling, message delivery, sends and teardown run in order
 * on one single-thread executor, while libdc callbacks set the volatile flags directly. Outgoing
 * offers, answers and candidates go to the listener, or wait in pendingSignals until setListener
 * hands them over as one batch. Remote candidates that arrive before the remote description is set
 * wait in pendingCandidates until the answer is applied. dispose closes everything on the executor
 * and then shuts it down, after which runOnExecutor drops all further work.
 */
package com.alravo.core.p2p

import com.cdnbye.libdc.Configuration
import com.cdnbye.libdc.DcMessageCallback
import com.cdnbye.libdc.IceServer
import com.cdnbye.libdc.IceServerRelayType
import com.cdnbye.libdc.IceServerType
import com.cdnbye.libdc.IceState
import com.cdnbye.libdc.LibDC
import com.cdnbye.libdc.PeerConnection
import com.cdnbye.libdc.SignalingState
import com.cdnbye.libdc.createDataChannel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.logger.P2pLogger
import com.alravo.core.utils.CoreUtils
import com.alravo.core.utils.parseJsonObject
import com.alravo.core.utils.toJsonObject
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * The initiator builds its connection and data channel at once; the other side waits for
 * onReceiveOffer to build them from the remote offer.
 */
class PeerChannel(
    private val label: String,
    initiator: Boolean,
    private var listener: PeerChannelListener?,
    iceCandidateList: ArrayList<IceServerConfig>
) {

    /**
     * Serialises connection setup, remote signals, incoming message delivery, sends and teardown,
     * so they run one at a time in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Holds outgoing signals produced while no listener is set; it is emptied only when the data
     * channel opens.
     */
    @JvmField val pendingSignals = ConcurrentLinkedQueue<JsonObject>()
    /**
     * Set true by ICE CONNECTED or by the data channel opening. While it is true, local candidates
     * are no longer sent and remote candidates are ignored; while it is false, incoming messages
     * are dropped.
     */
    @Volatile var connected = false
    /**
     * Remote candidates that could not be applied yet; OnReceiveAnswer replays them and then
     * clears the list.
     */
    private val pendingCandidates = CopyOnWriteArrayList<IceCandidate>()

    // libdc fields
    private val config: Configuration
    @Volatile private var peerConnection: PeerConnection? = null
    @Volatile var dataChannel: com.cdnbye.libdc.DataChannel? = null

    /**
     * Set only at the end of the teardown task; from then on runOnExecutor accepts no work and the
     * state and signal callbacks return early.
     */
    @Volatile private var isDestroyed = false
    /**
     * True from dispose until teardown finishes; it keeps the closing of the channel and
     * connection from being reported to a listener as a close or failure.
     */
    @Volatile private var isDisposing = false

    /**
     * Can be called from any thread; the real teardown is queued behind work already on the
     * executor, so sends and signals queued earlier still run first.
     */
    fun dispose() {
        if (LoggerConfig.isDebugEnabled()) {
            P2pLogger.debug("dispose simplechannel $label")
        }
        // Cleared before teardown so events raised while closing reach no listener.
        listener = null
        connected = false
        isDisposing = true
        runOnExecutor {
            dataChannel?.let {
                it.close()
                dataChannel = null
            }
            peerConnection?.let {
                it.close()
                peerConnection = null
            }
            isDestroyed = true
            isDisposing = false
            // Shutting down from inside the last task lets that task finish; any later
            // runOnExecutor call then sees the shut-down executor and does nothing.
            if (!executor.isShutdown) {
                executor.shutdown()
            }
        }
    }

    /**
     * Holds at most one write callback waiting for the send buffer to drain; a new waiting write
     * replaces the one stored before it.
     */
    var _bufferLowCallback: ((Boolean) -> Unit)? = null

    /**
     * Reads and clears the slot under one lock, so when the executor and libdc's low-buffer event
     * race, only one of them gets the callback and it runs once.
     */
    private fun takeBufferLowCallback(): ((Boolean) -> Unit)? = synchronized(this) {
        val cb = _bufferLowCallback
        _bufferLowCallback = null
        cb
    }

    /**
     * Full means more than 65536 bytes queued; with no channel the amount counts as 0, so it is
     * never full.
     */
    fun isBufferFull(): Boolean {
        val amount = dataChannel?.bufferedAmount() ?: 0
        return amount > 65536
    }

    fun getPendingSignals(): ConcurrentLinkedQueue<JsonObject> = pendingSignals

    /**
     * Hands every queued signal to the new listener as one batch but leaves the queue intact. The
     * listener must be a DataChannel, or the cast throws.
     */
    fun setListener(l: PeerChannelListener) {
        listener = l
        val signals = JsonArray()
        for (signal in pendingSignals) {
            signals.add(signal)
        }
        (l as DataChannel).onSignalBatch(signals)
    }

    /**
     * Entries with a url become plain ICE servers; entries with only a hostname become UDP TURN
     * relays and must carry port, username and password, or the !! throws. Entries with neither
     * are skipped.
     */
    init {
        val iceServers = ArrayList<IceServer>()
        for (server in iceCandidateList) {
            if (server.url != null) {
                iceServers.add(LibDC.rtcIceServer(server.url))
            } else if (server.hostname != null) {
                iceServers.add(
                    IceServer(
                        null,
                        server.hostname,
                        server.port!!,
                        IceServerType.TURN,
                        server.username!!,
                        server.password!!,
                        IceServerRelayType.TURNUDP
                    )
                )
            }
        }
        config = LibDC.rtcConfiguration(iceServers)

        // The first steps run on the executor, so they are ordered ahead of any remote signal
        // queued later.
        if (initiator) {
            runOnExecutor {
                if (LoggerConfig.isDebugEnabled()) {
                    P2pLogger.debug("createPeerConnection for $label")
                }
                peerConnection = createPeerConnection(true, null)
            }
        }
    }

    /**
     * Execute a block on the executor thread unless the channel is destroyed or the executor is shut down.
     */
    private fun runOnExecutor(block: () -> Unit) {
        // A block offered after teardown or shutdown is silently dropped; a rejection racing the
        // shutdown is caught and logged.
        if (!isDestroyed && !executor.isShutdown) {
            try {
                executor.execute {
                    block()
                }
            } catch (e: Exception) {
                P2pLogger.error(CoreUtils.stackTraceToString(e))
            }
        }
    }

    /**
     * Returns null on any failure, which callers store as the peer connection. With initiator
     * false and no sdp, the connection is returned without a data channel.
     */
    fun createPeerConnection(initiator: Boolean, sdp: String?): PeerConnection? {
        val pc = PeerConnection.create(config)
        if (pc == null) {
            P2pLogger.error("$label peerConnection == null")
            return null
        }

        // onLocalDescription: fires when local SDP is ready -> send offer/answer
        pc.onLocalDescription { localSdp ->
            onLocalDescription(initiator, localSdp)
        }

        setupPeerConnection(pc)

        if (!initiator && sdp != null) {
            // Receiver side: set remote offer, create DataChannel via callback
            try {
                pc.setRemoteDescription(sdp)
            } catch (e: Exception) {
                P2pLogger.error(CoreUtils.stackTraceToString(e))
                return null
            }
            // On the receiving side the data channel is created by the remote peer and arrives
            // through this callback.
            pc.onDataChannel { ch ->
                onDataChannel(ch)
            }
        } else if (initiator) {
            // Initiator: create DataChannel directly
            val ch = try {
                createDataChannel(pc, label)
            } catch (e: Exception) {
                P2pLogger.error(CoreUtils.stackTraceToString(e))
                null
            }
            // Without a data channel the initiator has nothing to use, so the connection is
            // dropped and null returned.
            if (ch == null) {
                P2pLogger.error("$label datachannel == null")
                return null
            }
            dataChannel = ch
            setupDC(ch)
        }

        return pc
    }

    private fun setupDC(channel: com.cdnbye.libdc.DataChannel) {
        // Set buffered amount low threshold
        channel.setBufferedAmountLowThreshold(65536)

        // Set onMessage using object-based callback to handle both binary and text
        channel.onMessage(object : DcMessageCallback {
            // Each message is handed to the executor, so delivery keeps arrival order and runs
            // after earlier queued work; the listener is read when the task runs, so a dispose in
            // between stops delivery.
            override fun onBinary(msg: ByteArray) {
                if (!connected) return
                runOnExecutor {
                    val l = listener ?: return@runOnExecutor
                    l.didReceiveBinaryMessage(ByteBuffer.wrap(msg))
                }
            }
            override fun onText(msg: String) {
                if (!connected) return
                runOnExecutor {
                    val l = listener ?: return@runOnExecutor
                    l.didReceiveJSONMessage(msg.parseJsonObject())
                }
            }
        })

        // Set bufferedAmountLow callback
        channel.onBufferedAmountLow { _ ->
            if (_bufferLowCallback != null && !isBufferFull()) {
                // The slot and buffer are checked again: the event fires at the 65536 threshold,
                // and a write may already have taken or replaced the callback.
                val cb = takeBufferLowCallback()
                cb?.invoke(true)
            }
        }

        channel.onOpen { onDataChannelOpen() }
        channel.onClosed { onDataChannelClosed() }
        channel.onError { message -> onLogMessage(message) }
    }

    private fun setupPeerConnection(pc: PeerConnection) {
        pc.onStateChange { state -> onIceStateChange(state) }
        pc.onLocalCandidate { candidate, mid ->
            onLocalCandidate(candidate, mid)
        }
    }

    // ------------------------------------------------------------------ //
    //  Callbacks
    // ------------------------------------------------------------------ //

    private fun onDataChannel(dataChannel: com.cdnbye.libdc.DataChannel?) {
        if (dataChannel == null) return
        this.dataChannel = dataChannel
        setupDC(dataChannel)
    }

    /**
     * Opening counts as connected and makes queued signals stale, so the queue is emptied before
     * the listener is told.
     */
    private fun onDataChannelOpen() {
        connected = true
        pendingSignals.clear()
        listener?.peerChannelDidOpen()
    }

    private fun onDataChannelClosed() {
        P2pLogger.info("DataChannel closed $label")
        // A close caused by dispose is not reported.
        if (isDisposing) return
        connected = false
        listener?.peerChannelDidClose()
    }

    /**
     * Only these four ICE states change anything; all others are ignored, as is every state once
     * destroyed.
     */
    private fun onIceStateChange(state: IceState) {
        if (isDestroyed) return
        when (state) {
            IceState.CONNECTED -> {
                connected = true
            }
            // Unlike FAILED and CLOSED, this is reported even while disposing, but the listener is
            // already null by then.
            IceState.DISCONNECTED -> {
                connected = false
                listener?.peerChannelDidDisconnect()
            }
            IceState.FAILED -> {
                connected = false
                if (!isDisposing) listener?.peerChannelDidFail()
            }
            IceState.CLOSED -> {
                if (LoggerConfig.isDebugEnabled()) {
                    P2pLogger.debug("$label CLOSED")
                }
                if (!isDisposing) {
                    connected = false
                    listener?.peerChannelDidClose()
                }
            }
            else -> {}
        }
    }

    private fun onLogMessage(message: String) {
        P2pLogger.error("datachannel $label $message")
    }

    /**
     * Once connected, no more local candidates are sent.
     */
    private fun onLocalCandidate(candidate: String, mid: String) {
        if (isDestroyed) return
        if (connected) {
            if (LoggerConfig.isDebugEnabled()) {
                P2pLogger.debug("$label already connected")
            }
            return
        }

        // Sends JSON such as
        // {"candidate":{"sdpMLineIndex":0,"sdpMid":"0","candidate":"candidate:..."},"type":"candidate"};
        // the line index is always 0 here.
        val sendCandidate = mapOf(
            "candidate" to mapOf(
                "sdpMLineIndex" to 0,
                "sdpMid" to mid,
                "candidate" to candidate
            ),
            "type" to "candidate"
        ).toJsonObject()

        val l = listener
        if (l == null) {
            pendingSignals.add(sendCandidate)
        } else {
            l.onSignal(sendCandidate)
        }
    }

    /**
     * The initiator flag given to createPeerConnection chooses the type: true gives an offer,
     * false an answer.
     */
    private fun onLocalDescription(initiator: Boolean, sdp: String) {
        val type = if (initiator) "offer" else "answer"
        if (isDestroyed) return

        val data = mapOf(
            "type" to type,
            "sdp" to sdp
        ).toJsonObject()

        val l = listener
        if (l == null) {
            pendingSignals.add(data)
        } else {
            l.onSignal(data)
        }
    }

    // ------------------------------------------------------------------ //
    //  Signal handling: -> executor
    // ------------------------------------------------------------------ //

    private fun isRemoteDescriptionSet(): Boolean {
        // Without a connection nothing can be applied yet.
        val pc = peerConnection ?: return false
        // Only HAVELOCALOFFER counts as unset: the initiator stays there from its offer until the
        // answer is set.
        return pc.signalingState() != SignalingState.HAVELOCALOFFER
    }

    private class OnReceiveOffer(
        private val peer: PeerChannel,
        private val sdpDescription: String
    ) : () -> Unit {
        override fun invoke() {
            peer.peerConnection = peer.createPeerConnection(false, sdpDescription)
        }
    }

    /**
     * Runs on the executor. Candidates arriving after connecting are dropped; one that cannot be
     * applied now is stored, with its line index, for OnReceiveAnswer.
     */
    private class OnReceiveCandidate(
        private val peer: PeerChannel,
        private val candidateMessage: String,
        private val sdpMid: String,
        private val sdpMLineIndex: Int
    ) : () -> Unit {
        override fun invoke() {
            if (peer.peerConnection == null || peer.connected) return
            if (peer.isRemoteDescriptionSet()) {
                try {
                    peer.peerConnection!!.addRemoteCandidate(candidateMessage, sdpMid)
                    return
                } catch (e: Exception) {
                    P2pLogger.error(CoreUtils.stackTraceToString(e))
                    val signalingState = peer.peerConnection!!.signalingState().toString()
                    val state = peer.peerConnection!!.gatheringState().toString()
                    P2pLogger.warn("${peer.label} addRemoteCandidate error: signalingState $signalingState gatheringState $state iceState ${peer.peerConnection!!.state()}, store it")
                }
            } else {
                P2pLogger.warn("${peer.label} addIceCandidate error: signalingState is ${peer.peerConnection!!.signalingState()}, store it")
            }
            // Reached both when the remote description is still missing and when applying failed.
            peer.pendingCandidates.add(IceCandidate(candidateMessage, sdpMLineIndex, sdpMid))
        }
    }

    /**
     * Applies the remote answer, then replays stored candidates in arrival order.
     */
    private class OnReceiveAnswer(
        private val peer: PeerChannel,
        private val sdpDescription: String?
    ) : () -> Unit {
        override fun invoke() {
            // A missing connection or answer leaves any stored candidates in place.
            if (peer.peerConnection == null || sdpDescription == null) return
            try {
                peer.peerConnection!!.setRemoteDescription(sdpDescription)
            } catch (e: Exception) {
                P2pLogger.error(CoreUtils.stackTraceToString(e))
                return
            }
            if (!peer.connected && peer.isRemoteDescriptionSet()) {
                for (tmp in peer.pendingCandidates) {
                    try {
                        P2pLogger.debug("${peer.label} addRemoteCandidate from pendingCandidates")
                        peer.peerConnection!!.addRemoteCandidate(tmp.candidate, tmp.mid)
                    } catch (e: Exception) {
                        P2pLogger.error(CoreUtils.stackTraceToString(e))
                        val signalingState = peer.peerConnection!!.signalingState().toString()
                        val state = peer.peerConnection!!.gatheringState().toString()
                        P2pLogger.warn("signalingState $signalingState gatheringState $state iceState ${peer.peerConnection!!.state()}")
                    }
                }
            }
            // The list is emptied even when some replays failed or none ran, so each stored
            // candidate is tried at most once.
            peer.pendingCandidates.clear()
        }
    }

    fun onReceiveOffer(sdpDescription: String) {
        runOnExecutor(OnReceiveOffer(this, sdpDescription))
    }

    fun onReceiveAnswer(sdpDescription: String?) {
        runOnExecutor(OnReceiveAnswer(this, sdpDescription))
    }

    // ------------------------------------------------------------------ //
    //  onReceiveCandidate: -> executor
    // ------------------------------------------------------------------ //

    fun onReceiveCandidate(candidateMessage: String, sdpMid: String, sdpMLineIndex: Int) {
        runOnExecutor(OnReceiveCandidate(this, candidateMessage, sdpMid, sdpMLineIndex))
    }

    // ------------------------------------------------------------------ //
    //  Send JSON over DataChannel
    // ------------------------------------------------------------------ //

    fun sendJsonMessage(data: String) {
        // Queued, so it follows earlier sends in order and stays off the caller's thread.
        runOnExecutor(SendJsonMessage(this, data))
    }

    private class SendJsonMessage(
        private val peer: PeerChannel,
        private val msg: String
    ) : () -> Unit {
        /**
         * Nothing is sent and nothing is reported if the channel is missing or not open; a failed
         * send is treated as the channel closing.
         */
        override fun invoke() {
            val ch = peer.dataChannel ?: return
            if (!ch.isOpen()) return
            try {
                ch.sendText(msg)
            } catch (e: Exception) {
                P2pLogger.warn(CoreUtils.stackTraceToString(e))
                if (!peer.isDisposing) {
                    peer.connected = false
                    peer.listener?.peerChannelDidClose()
                }
            }
        }
    }

    /**
     * Write a JSON string or binary data over the DataChannel. callback gets true once the channel
     * can take more (at once, or when its buffer drains below the mark), false when nothing was sent.
     */
    fun write(data: Any, callback: (Boolean) -> Unit) {
        runOnExecutor(Write(this, data, callback))
    }

    private class Write(
        private val peer: PeerChannel,
        private val data: Any,
        private val callback: (Boolean) -> Unit
    ) : () -> Unit {
        /**
         * Example: a send that leaves 70000 bytes queued is over 65536, so the callback waits in
         * the slot until the buffer drains; at 40000 it gets true at once.
         */
        override fun invoke() {
            val ch = peer.dataChannel
            if (ch == null || !ch.isOpen()) return callback(false)
            try {
                when (data) {
                    is String -> ch.sendText(data)
                    is ByteBuffer -> ch.sendBinary(data.array())
                }
                if (peer.isBufferFull()) {
                    peer._bufferLowCallback = callback
                    // Checks again after parking, in case the buffer drained between the send and
                    // the store; taking the slot keeps the callback from also running on the
                    // low-buffer event.
                    if (!peer.isBufferFull()) peer.takeBufferLowCallback()?.invoke(true)
                } else callback(true)
            } catch (e: Exception) {
                P2pLogger.warn(CoreUtils.stackTraceToString(e))
                // A failed send is reported as a close unless dispose is running.
                if (!peer.isDisposing) {
                    peer.connected = false
                    peer.listener?.peerChannelDidClose()
                }
            }
        }
    }
}
