// Stand-in for com.cdnbye.libdc, the native WebRTC data-channel binding (libdatachannel), which no
// registry serves: peer connections and data channels between engines in this JVM. A connection's
// SDP names its id, candidates are exchanged as text, and once both sides hold the other's
// description and a candidate the pair connects and messages go straight to the other side.
package com.cdnbye.libdc

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

enum class IceState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

enum class SignalingState { STABLE, HAVELOCALOFFER, HAVEREMOTEOFFER }

enum class GatheringState { NEW, INPROGRESS, COMPLETE }

enum class IceServerType { STUN, TURN }

enum class IceServerRelayType { TURNUDP, TURNTCP, TURNTLS }

class IceServer(
    val url: String?,
    val hostname: String?,
    val port: Short,
    val type: IceServerType,
    val username: String?,
    val password: String?,
    val relayType: IceServerRelayType
)

class Configuration(val iceServers: List<IceServer>)

object LibDC {
    /** An ICE server from a URL such as "stun:host:port". */
    @JvmStatic
    fun rtcIceServer(url: String): IceServer {
        val parts = url.substringAfter(':').split(':')
        val port = parts.getOrNull(1)?.toShortOrNull() ?: 3478
        val type = if (url.startsWith("turn")) IceServerType.TURN else IceServerType.STUN
        return IceServer(url, parts[0], port, type, null, null, IceServerRelayType.TURNUDP)
    }

    @JvmStatic
    fun rtcConfiguration(iceServers: ArrayList<IceServer>): Configuration = Configuration(iceServers)
}

interface DcMessageCallback {
    fun onBinary(msg: ByteArray)

    fun onText(msg: String)
}

/** Events run here, one at a time and in order, as libdatachannel runs them on its own thread. */
private val events = Executors.newSingleThreadExecutor { r -> Thread(r, "libdc").apply { isDaemon = true } }

/** The connections of this JVM by id: the "network" that SDP ids are resolved on. */
private val connections = ConcurrentHashMap<String, PeerConnection>()

/**
 * Connections here reach only other PeerConnections in the same JVM, and the configured ICE
 * servers are never used, unlike libdatachannel, which gathers candidates and connects over the
 * network.
 */
class PeerConnection private constructor(val config: Configuration) {
    val id: String = UUID.randomUUID().toString()
    private var localDescription: ((String) -> Unit)? = null
    private var localCandidate: ((String, String) -> Unit)? = null
    private var stateChange: ((IceState) -> Unit)? = null
    private var dataChannelHandler: ((DataChannel?) -> Unit)? = null
    @Volatile private var signaling = SignalingState.STABLE
    @Volatile private var gathering = GatheringState.NEW
    @Volatile private var iceState = IceState.NEW
    @Volatile private var remoteId: String? = null
    @Volatile private var remoteCandidate = false
    @Volatile private var offeredLabel: String? = null
    @Volatile internal var channel: DataChannel? = null

    companion object {
        @JvmStatic
        fun create(config: Configuration): PeerConnection? = PeerConnection(config).also { connections[it.id] = it }
    }

    fun onLocalDescription(cb: (String) -> Unit) {
        localDescription = cb
    }

    fun onLocalCandidate(cb: (String, String) -> Unit) {
        localCandidate = cb
    }

    fun onStateChange(cb: (IceState) -> Unit) {
        stateChange = cb
    }

    fun onDataChannel(cb: (DataChannel?) -> Unit) {
        dataChannelHandler = cb
    }

    fun signalingState(): SignalingState = signaling

    fun gatheringState(): GatheringState = gathering

    fun state(): IceState = iceState

    /** An offer "offer <id> <label>" is answered; an answer "answer <id>" completes this side's offer. */
    fun setRemoteDescription(sdp: String) {
        // Only the short offer and answer texts made by describe are accepted; a real SDP throws
        // IllegalArgumentException, unlike libdatachannel, which parses SDP.
        val parts = sdp.split(' ')
        if (iceState == IceState.CLOSED) throw IllegalStateException("connection closed")
        when {
            parts.size == 3 && parts[0] == "offer" -> {
                remoteId = parts[1]
                offeredLabel = parts[2]
                signaling = SignalingState.STABLE
                describe("answer $id")
            }
            parts.size == 2 && parts[0] == "answer" && signaling == SignalingState.HAVELOCALOFFER -> {
                remoteId = parts[1]
                signaling = SignalingState.STABLE
            }
            else -> throw IllegalArgumentException("bad remote description: $sdp")
        }
        events.execute { tryConnect() }
    }

    fun addRemoteCandidate(candidate: String, mid: String) {
        if (remoteId == null) throw IllegalStateException("no remote description")
        if (!candidate.startsWith("candidate:")) throw IllegalArgumentException("bad candidate: $candidate")
        remoteCandidate = true
        events.execute { tryConnect() }
    }

    internal fun offer(label: String) {
        signaling = SignalingState.HAVELOCALOFFER
        describe("offer $id $label")
    }

    private fun describe(sdp: String) {
        events.execute {
            localDescription?.invoke(sdp)
            gathering = GatheringState.INPROGRESS
            // A single fixed loopback candidate is reported, unlike libdatachannel, which gathers
            // host, server-reflexive and relay candidates.
            localCandidate?.invoke("candidate:$id 1 udp 2122260223 127.0.0.1 9 typ host", "0")
            gathering = GatheringState.COMPLETE
        }
    }

    /** Runs on the event thread: connects the pair once each side knows the other. */
    private fun tryConnect() {
        val remote = remoteId?.let { connections[it] } ?: return
        if (iceState != IceState.NEW || !remoteCandidate || remote.remoteId != id || !remote.remoteCandidate
            || remote.iceState != IceState.NEW) return
        val offerer = if (offeredLabel == null) this else remote
        val answerer = if (offerer === this) remote else this
        val label = answerer.offeredLabel ?: return
        val local = offerer.channel ?: return
        val incoming = DataChannel(answerer, label)
        answerer.channel = incoming
        local.peer = incoming
        incoming.peer = local
        for (pc in listOf(offerer, answerer)) {
            pc.iceState = IceState.CONNECTED
            pc.stateChange?.invoke(IceState.CONNECTED)
        }
        answerer.dataChannelHandler?.invoke(incoming)
        events.execute {
            local.open()
            incoming.open()
        }
    }

    fun close() {
        if (iceState == IceState.CLOSED) return
        channel?.close()
        iceState = IceState.CLOSED
        connections.remove(id)
        events.execute { stateChange?.invoke(IceState.CLOSED) }
    }
}

/** Creates this side's channel; the connection then gathers and offers it. */
fun createDataChannel(pc: PeerConnection, label: String): DataChannel {
    if (pc.state() == IceState.CLOSED) throw IllegalStateException("connection closed")
    val channel = DataChannel(pc, label)
    pc.channel = channel
    pc.offer(label)
    return channel
}

class DataChannel internal constructor(private val pc: PeerConnection, val label: String) {
    @Volatile internal var peer: DataChannel? = null
    @Volatile private var opened = false
    @Volatile private var closed = false
    private var messageCallback: DcMessageCallback? = null
    private var openCallback: (() -> Unit)? = null
    private var closedCallback: (() -> Unit)? = null
    private var errorCallback: ((String) -> Unit)? = null
    private var lowCallback: ((Int) -> Unit)? = null
    private var lowThreshold = 0
    /** Messages that came before a message callback was set. */
    private val early = CopyOnWriteArrayList<Any>()

    fun setBufferedAmountLowThreshold(amount: Int) {
        lowThreshold = amount
    }

    /** Messages are handed to the other side when sent, so nothing waits in a buffer here. */
    fun bufferedAmount(): Int = 0

    /**
     * The callback and threshold are stored but never invoked, since nothing is ever buffered,
     * unlike libdatachannel, which calls it when the buffered amount falls to the threshold.
     */
    fun onBufferedAmountLow(cb: (Int) -> Unit) {
        lowCallback = cb
    }

    fun onMessage(cb: DcMessageCallback) {
        synchronized(this) {
            messageCallback = cb
            for (msg in early) deliver(cb, msg)
            early.clear()
        }
    }

    fun onOpen(cb: () -> Unit) {
        openCallback = cb
        if (opened && !closed) events.execute { cb() }
    }

    fun onClosed(cb: () -> Unit) {
        closedCallback = cb
    }

    fun onError(cb: (String) -> Unit) {
        errorCallback = cb
    }

    fun isOpen(): Boolean = opened && !closed

    fun sendText(msg: String) {
        // The other side's message callback runs right here on the sender's thread, unlike
        // libdatachannel, which delivers messages on its own thread.
        target().receive(msg)
    }

    fun sendBinary(msg: ByteArray) {
        target().receive(msg.copyOf())
    }

    private fun target(): DataChannel {
        val other = peer
        if (!isOpen() || other == null || other.closed) {
            errorCallback?.let { cb -> events.execute { cb("channel $label is not open") } }
            throw IllegalStateException("channel $label is not open")
        }
        return other
    }

    private fun receive(msg: Any) {
        synchronized(this) {
            val cb = messageCallback
            if (cb == null) early.add(msg) else deliver(cb, msg)
        }
    }

    private fun deliver(cb: DcMessageCallback, msg: Any) {
        if (msg is ByteArray) cb.onBinary(msg) else cb.onText(msg as String)
    }

    internal fun open() {
        if (closed || opened) return
        opened = true
        openCallback?.invoke()
    }

    /** Closes both ends; each side's onClosed runs. */
    fun close() {
        if (closed) return
        closed = true
        events.execute { closedCallback?.invoke() }
        peer?.let { other -> if (!other.closed) other.close() }
    }
}
