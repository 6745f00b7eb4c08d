/*
 * Wraps one peer-to-peer link to a remote peer and runs a small protocol over it: JSON control
 * events such as METADATA, HAVE, REQUEST, PIECE, PIECE_ACK and CLOSE, plus raw binary chunks that
 * carry piece data. Outgoing JSON goes straight to the underlying PeerChannel, while binary chunks
 * pass through a send queue that is drained one write at a time. Downloads allow one outstanding
 * request: extra requests wait in a queue until the last chunk of the current piece arrives or the
 * peer answers PIECE_NOT_FOUND. Uploads are guarded by the uploading flag, which a REQUEST sets
 * and uploadComplete clears. Events go out to two listeners: one for link lifecycle and
 * signalling, one for piece traffic.
 */
package com.alravo.core.p2p

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.alravo.core.abs.PlaylistInfo
import com.alravo.core.geoip.GeoData
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.logger.LoggerImpl
import com.alravo.core.logger.P2pLogger
import com.alravo.core.tracking.Peer
import com.alravo.core.utils.CoreUtils
import com.alravo.core.utils.GsonUtils
import com.alravo.core.utils.getBoolean
import com.alravo.core.utils.getInt
import com.alravo.core.utils.getJsonArray
import com.alravo.core.utils.getLong
import com.alravo.core.utils.getString
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Implements the PeerChannel callbacks and orders channels by measured weight; the init block at
 * the end runs after every property initializer above it, so channelKey and the collections
 * already exist when a pooled or new PeerChannel is bound.
 */
internal open class DataChannel(
    peerId: String,
    @JvmField val remotePeerId: String,
    val initiator: Boolean,
    val config: P2pConfig,
    @Volatile @JvmField var listener: DataChannelListener?,
    val sequential: Boolean,
    val channel: String,
    var group: String?,
    peerChannelPool: PeerChannelPool?
) : PeerChannelListener, Comparable<DataChannel> {

    /**
     * Set only by a non-fatal sendClose; peerChannelDidFail reads it to tell a deliberate close
     * from a real failure.
     */
    var closeRequested = false
    /**
     * Posted on the main handler for 15000 ms at construction; peerChannelDidOpen and close remove
     * it, so it fires only when the link never opens in time.
     */
    @JvmField val timeoutTask: Runnable = Runnable { handleTimeout(this) }
    /**
     * Assigned in init, either from the pool or newly created.
     */
    val peerChannel: PeerChannel
    /**
     * Both ends build the same key because the initiator's id always comes first: if A initiates
     * to B, A computes "A-B" and B, as non-initiator, also computes "A-B".
     */
    val channelKey: String = if (initiator) {
        "$peerId-$remotePeerId"
    } else {
        "$remotePeerId-$peerId"
    }

    @Volatile
    @JvmField var opened = false //connected with remote peer
    /**
     * Start of the current outgoing request or metadata exchange; zero means nothing is being
     * timed.
     */
    var requestTime = 0L
    /**
     * Time the last piece finished enqueueing; the next PIECE_ACK uses it for ackRate and then
     * resets it.
     */
    var lastSendTime = 0L
    val createTime: Long = System.currentTimeMillis()
    @JvmField var lastEventTime: Long = createTime
    @JvmField var lastStatsTime: Long = createTime
    /**
     * Bytes per millisecond taken from the last ack, passed on to the message listener.
     */
    var ackRate = 0

    /**
     * Returns the number of buffers given, even if enqueueData dropped some because the channel
     * was not connected.
     */
    fun sendBuffers(buffers: List<ByteBuffer>): Int {
        buffers.forEach { buffer ->
            enqueueData(buffer)
        }
        return buffers.size
    }


    /**
     * Measured since the current PIECE header arrived, e.g. 128000 bytes received 400 ms after the
     * header gives 320; returns 0 once the piece finishes or is cancelled and pieceStartTime is
     * cleared.
     */
    val speed: Int
        get() {
            //bytes/ms
            if (pieceStartTime == 0L) return 0
            val timeCost = (System.currentTimeMillis() - pieceStartTime).toInt()
            if (timeCost == 0) return 0
            return receivedBytes / timeCost
        }

    /**
     * Every outgoing control event goes through here; returns false without sending when the
     * channel is not connected, so callers can tell a dropped message from a sent one.
     */
    fun sendJson(data: Map<String, Any>): Boolean {
        if (!peerChannel.connected) {
            P2pLogger.warn("peerChannel $channelKey not connected")
            return false
        }
        // PLAYLIST and PEER_SIGNAL are left out of debug logging, since their payloads can be
        // large or frequent.
        if (LoggerConfig.isDebugEnabled() && data["event"] != "PLAYLIST" && data["event"] != "PEER_SIGNAL") {
            P2pLogger.debug("dc bufferSize ${peerChannel.dataChannel?.bufferedAmount() ?: 0} sendJSON $data to $remotePeerId")
        }
        peerChannel.sendJsonMessage(GsonUtils.GSON.toJson(data))
        return true
    }

    /**
     * Runs on the main handler when timeoutTask fires; the listener decides what to do with the
     * stale channel.
     */
    private fun handleTimeout(dataChannel: DataChannel) {
        P2pLogger.warn("dc ${dataChannel.channelKey} connection timeout")
        dataChannel.listener?.onDataChannelTimeout(dataChannel)
    }

    /**
     * A non-fatal close also marks closeRequested, so a later channel failure is not reported as
     * fatal.
     */
    fun sendClose(fatal: Boolean): Boolean {
        if (!fatal) {
            closeRequested = true
        }
        val data: MutableMap<String, Any> = LinkedHashMap()
        data["event"] = "CLOSE"
        data["fatal"] = fatal
        return sendJson(data)
    }

    /**
     * Bytes of the current incoming piece; it is updated inside synchronized blocks and cleared on
     * each new header and after the last chunk.
     */
    @Volatile
    var receivedBytes = 0

    /**
     * Counts misses and slow responses for maybeChoke; the PIECE_ACK sent after a finished piece
     * reports it as "miss" when it is above zero.
     */
    var missCount: Int = 0

    /**
     * Counts a miss when the caller reports one or when at least 1000 ms have passed since
     * requestTime; the fourth such count marks the peer choked, which makes isAvailable return
     * false.
     */
    fun maybeChoke(miss: Boolean) {
        val duration = System.currentTimeMillis() - requestTime
        if (miss || duration >= 1000) {
            missCount++
            if (missCount == 4) {
                // Uses == so choked is set once, when the count goes from 3 to 4.
                P2pLogger.warn("Choke peer $remotePeerId")
                choked = true
            }
            return
        }
        P2pLogger.info("duration $duration no need choke")
    }

    /**
     * Handles the remote's acknowledgment of a piece we uploaded; the missCount parameter is the
     * remote's reported value and hides the field of the same name.
     */
    fun handlePieceAck(segId: String, ackSize: Int, missCount: Int) {
        if (lastSendTime != 0L) {
            // Elapsed time is doubled before dividing: 128000 bytes acked 500 ms after the send
            // gives time 1000 and ackRate 128.
            val time = ((System.currentTimeMillis() - lastSendTime).toInt()) * 2
            if (time != 0) this.ackRate = ackSize / time
            lastSendTime = 0
        }
        if (missCount > 0) P2pLogger.warn("peer $remotePeerId miss $missCount")
        // Only forwarded while bytes are still counted as pending, so an ack after abortPiece has
        // reset pendingBytes is not passed on.
        if (pendingBytes > 0) msgListener?.onDataChannelPieceAck(this, segId, ackSize, ackRate)
    }

    /**
     * HAVE and HAVE_REVERSE carry the same fields; the event name alone sets the reverse flag
     * passed to the listener.
     */
    private fun handleHave(event: String?, msg: JsonObject) {
        val sn = msg.getLong("sn")
        val segId = msg.getString("seg_id")
        val level = msg.getInt("level")
        val complete = msg.getBoolean("complete")
        val reverse = event == "HAVE_REVERSE"
        // A HAVE is forwarded only with both a message listener and a segment id; without a
        // listener it is dropped silently.
        if (msgListener != null && segId != null) {
            msgListener?.onDataChannelHave(this, sn, segId, level, reverse, complete)
            return
        }
        if (segId == null) {
            P2pLogger.error("$event segId is null")
        }
    }

    /**
     * Sends a PIECE header followed by the data chunks; nothing is queued unless the header was
     * accepted, which requires an active upload.
     */
    fun sendPiece(piece: ByteArray, segId: String, sn: Long, level: Int, reverse: Boolean) {
        val fullSize = piece.size
        val pieceLen = chunkSize //64K
        // Chunk count rounds up: 150000 bytes with 64000-byte chunks gives 150000 / 64000 = 2 plus
        // one partial chunk of 22000, so attachments = 3.
        val lastChunkSize = fullSize % pieceLen
        var attachments = fullSize / pieceLen
        if (lastChunkSize != 0) attachments += 1

        val pieceMsg = PieceMsg(sn, segId, level, fullSize, attachments, reverse)
        if (sendPieceHeader(pieceMsg)) {
            var bufArray = ChannelUtils.splitBuffers(piece)
            // In reverse mode the chunks go out last-first; the receiver rebuilds their positions
            // from remainingPackets.
            if (reverse) bufArray = bufArray.reversed()
            bufArray.forEach { buffer ->
                enqueueData(buffer)
            }
            // The upload flag is cleared as soon as the chunks are queued, not when they are
            // written, so a new REQUEST can be accepted while this piece still drains.
            uploadComplete()
            lastSendTime = System.currentTimeMillis()
        }
    }

    /**
     * Its initial attachments of 0 makes didReceiveBinaryMessage ignore binary data until a real
     * PIECE header has arrived.
     */
    @Volatile
    @JvmField var downloadPieceMsg = PieceMsg(-1, "", 0, 0, 0, false)

    /**
     * True while a request is outstanding; set and cleared inside synchronized blocks so
     * isAvailable sees a consistent value.
     */
    @Volatile
    var downloading = false
    /**
     * Requests made while downloading wait here and go out one at a time after the current piece
     * finishes or is not found.
     */
    val sendReqQueue: ConcurrentLinkedQueue<Map<String, Any>> = ConcurrentLinkedQueue()

    /**
     * Marks the channel busy and starts the response timer before sending, so weight and choke
     * timing measure from this point.
     */
    fun handleRequest(msg: Map<String, Any>): Boolean {
        synchronized(this) { downloading = true }
        requestTime = System.currentTimeMillis()
        return sendJson(msg)
    }

    /**
     * Prepares the channel for the binary chunks that follow: it resets the byte counters, stores
     * the header and tells the listener a piece is starting.
     */
    private fun handlePieceHeader(pieceInfo: JsonObject) {
        lastEventTime = System.currentTimeMillis()
        pieceStartTime = lastEventTime
        val segId = pieceInfo.getString("seg_id")
        if (segId == null) {
            P2pLogger.error("DC_PIECE segId == null")
            return
        }
        val sn = pieceInfo.getLong("sn")
        val level = pieceInfo.getInt("level")
        val size = pieceInfo.getInt("size")
        val reverse = pieceInfo.getBoolean("reverse")
        val attachments = pieceInfo.getInt("attachments")
        // Counts down with each chunk; the last chunk brings it to zero.
        remainingPackets = attachments
        downloadPieceMsg = PieceMsg(sn, segId, level, size, attachments, reverse)
        synchronized(this) { receivedBytes = 0 }
        msgListener?.onDataChannelPiece(this, downloadPieceMsg)
    }

    /**
     * Clears the upload flag before answering, so the peer's next REQUEST is accepted.
     */
    fun sendPieceNotFound(segId: String?, sn: Long, level: Int): Boolean {
        uploadComplete()
        if (LoggerConfig.isDebugEnabled()) {
            P2pLogger.debug("sendPieceNotFound $sn to $remotePeerId")
        }
        val data: MutableMap<String, Any> = LinkedHashMap()
        data["event"] = "PIECE_NOT_FOUND"
        data["sn"] = sn
        // A negative sequence number means the piece is named only by seg_id, so level is left
        // out; the other message builders follow the same rule.
        if (sn >= 0) {
            data["level"] = level
        }
        segId?.let { data["seg_id"] = it }
        return sendJson(data)
    }

    /**
     * The only place the upload flag is cleared; it is called from sendPiece, sendPieceNotFound
     * and abortPiece.
     */
    fun uploadComplete() {
        P2pLogger.info("$remotePeerId upload complete")
        uploading = false
    }

    /**
     * Receives one piece chunk, works out its 1-based position, hands it to pieceCallback and, on
     * the last chunk, updates weight, sends PIECE_ACK and moves on to the next queued request.
     */
    override fun didReceiveBinaryMessage(message: ByteBuffer) {
        if (!downloading) {
            P2pLogger.error("peer $remotePeerId is not downloading, data ignored")
            return
        }
        // Guards against chunks that arrive before any PIECE header.
        if (downloadPieceMsg.attachments == 0) {
            P2pLogger.error("peer pieceMsg is not init, data ignored")
            return
        }
        // Positions in normal order with attachments 3: remaining goes 2, 1, 0 and sn = 3-2, 3-1,
        // 3-0 = 1, 2, 3. In reverse order sn = remaining+1 = 3, 2, 1, so each chunk keeps its
        // place in the original piece.
        remainingPackets--
        val sn =
            if (downloadPieceMsg.reverse) remainingPackets + 1 else downloadPieceMsg.attachments - remainingPackets

        // In reverse mode a chunk beyond the announced count drives remainingPackets below zero
        // and gives sn 0, which is dropped here.
        if (sn <= 0) {
            P2pLogger.error("peer dataSn $sn, data ignored")
            return
        }
        val lastChunk = remainingPackets == 0

        synchronized(this) {
            receivedBytes += message.remaining()
        }
        // The callback gets a buffer that wraps the message's whole backing array, not only its
        // remaining bytes.
        pieceCallback?.invoke(ByteBuffer.wrap(message.array()), sn, downloadPieceMsg)
        if (lastChunk) {
            if (requestTime > 0) {
                val cost = (System.currentTimeMillis() - requestTime).toInt()
                if (cost > 0) {
                    // Super peers get a fixed weight of 1; for others the weight is throughput,
                    // e.g. 500000 bytes in 1000 ms gives 500.
                    var weightCost = if (superPeer) 1 else downloadPieceMsg.dataSize / cost
                    // Blends with the previous weight: new 500 and old 300 give 0.4*500 + 0.6*300
                    // = 380. The first measurement, with weight 0, is taken as is.
                    if (!superPeer && weight > 0) weightCost = (weightCost * 0.4 + 0.6 * weight).toInt()
                    weight = weightCost
                }
            }
            val data: MutableMap<String, Any> = LinkedHashMap()
            data["event"] = "PIECE_ACK"
            data["seg_id"] = downloadPieceMsg.segId
            data["size"] = downloadPieceMsg.dataSize
            if (missCount > 0) {
                data["miss"] = missCount
            }
            sendJson(data)
            // Clearing the timers makes speed return 0 and stops maybeChoke timing until the next
            // request.
            requestTime = 0
            pieceStartTime = 0
            receivedBytes = 0
            // The channel stays in downloading state when a queued request is sent at once; it
            // becomes free only when the queue is empty.
            if (!sendQueuedRequest()) {
                synchronized(this) { downloading = false }
            }
        }
    }

    /**
     * Opens the handshake: describes this client to the peer; the region is added only when geo
     * data is known.
     */
    fun <T : Any> sendMetadata(
        field: T,
        sequential: Boolean,
        peers: Int,
        geoData: GeoData?,
        onCellular: Boolean
    ): Boolean {
        // Only the initiator times the exchange; the reply's round trip sets the channel's first
        // weight in the METADATA handler.
        if (initiator) requestTime = System.currentTimeMillis()
        val msg: MutableMap<String, Any> = LinkedHashMap()
        msg["event"] = "METADATA"
        msg["field"] = field
        msg["platform"] = "ANDROID"
        msg["channel"] = channel
        msg["version"] = "3.8.5"
        msg["sequential"] = sequential
        msg["peers"] = peers
        // Set-top boxes report themselves as not mobile.
        msg["mobile"] = !config.isSetTopBox
        msg["mobile_net"] = onCellular
        geoData?.let {
            msg["region"] = RegionInfo(geoData.asn, geoData.countryCode)
        }
        return sendJson(msg)
    }

    /**
     * Sends at once when idle, otherwise queues the request; both paths return true, so a queued
     * request counts as accepted.
     */
    fun sendRequest(
        segId: String?,
        sn: Long,
        level: Int,
        urgent: Boolean,
        reverse: Boolean
    ): Boolean {
        //build request object
        val data: MutableMap<String, Any> = LinkedHashMap()
        data["event"] = "REQUEST"
        data["sn"] = sn
        segId?.let { data["seg_id"] = it }
        if (sn >= 0) {
            data["level"] = level
        }
        data["urgent"] = urgent
        data["reverse"] = reverse
        // The downloading check is not synchronized with handleRequest, so its result can be stale
        // when two threads send requests at once.
        if (downloading) {
            P2pLogger.info("$remotePeerId add req $segId in queue")
            sendReqQueue.offer(data)
            return true
        }
        return handleRequest(data)
    }

    /**
     * Relays signalling data meant for another peer through this channel; to_peer_id and
     * from_peer_id let the receiver forward it.
     */
    fun sendPeerSignal(
        toPeerId: String,
        fromPeerId: String,
        data: JsonObject?
    ): Boolean {
        val dc: MutableMap<String, Any> = LinkedHashMap()
        dc["event"] = "PEER_SIGNAL"
        dc["action"] = "signal"
        dc["to_peer_id"] = toPeerId
        dc["from_peer_id"] = fromPeerId
        if (data != null) {
            dc["data"] = data
        }
        return sendJson(dc)
    }

    /**
     * Tells the other side through this channel that a relayed connection attempt is refused;
     * fatal and reason are passed on to the receiver's listener.
     */
    fun sendPeerReject(toPeerId: String, fromPeerId: String, reason: String?, fatal: Boolean): Boolean {
        val dc: MutableMap<String, Any> = LinkedHashMap()
        dc["event"] = "PEER_SIGNAL"
        dc["action"] = "reject"
        dc["to_peer_id"] = toPeerId
        dc["from_peer_id"] = fromPeerId
        dc["fatal"] = fatal
        if (reason != null) {
            dc["reason"] = reason
        }
        return sendJson(dc)
    }


    /**
     * Stops an upload in progress: it drops queued chunks, reports the bytes that were still
     * pending through handlePieceAck and tells the peer PIECE_ABORT.
     */
    fun abortPiece(reason: String, segId: String?, force: Boolean): Boolean {
        // Without force it does nothing when there is no upload and no queued data, so a late
        // PIECE_CANCEL sends no abort.
        if (!force && !uploading && sendQueue.isEmpty()) return false
        uploadComplete()
        sendQueue.clear()
        // Called before pendingBytes is reset, because handlePieceAck forwards only while
        // pendingBytes is above zero.
        segId?.let { handlePieceAck(it, pendingBytes, 0) }
        pendingBytes = 0
        val data: MutableMap<String, Any> = LinkedHashMap()
        data["event"] = "PIECE_ABORT"
        data["reason"] = reason
        return sendJson(data)
    }

    /**
     * Returns true only when a queued request was taken and sent; callers use false to clear
     * downloading.
     */
    fun sendQueuedRequest(): Boolean {
        if (sendReqQueue.isEmpty()) return false
        val msg = sendReqQueue.poll()
        P2pLogger.info("get msg from sendReqQueue $msg")
        handleRequest(msg)
        return true
    }

    /**
     * Playlists are stored only when sharing is turned on in the config; a later entry for the
     * same url replaces the earlier one.
     */
    private fun handlePlaylist(msg: JsonObject) {
        if (config.isSharePlaylist) {
            val key = msg.getString("url")
            val value = msg.getString("data")
            val seq = msg.getLong("seq")
            // Messages without a url or data are skipped.
            if (key != null && value != null) {
                playlists[key] = PlaylistInfo(seq, value)
            }
        }
    }

    /**
     * Forwards relayed signalling only when action and both peer ids are present; data, reason and
     * fatal may be missing.
     */
    private fun handlePeerSignal(signal: JsonObject) {
        val action = signal.getString("action")
        val toPeerId = signal.getString("to_peer_id")
        val fromPeerId = signal.getString("from_peer_id")
        val data = signal.getAsJsonObject("data")
        val reason = signal.getString("reason")
        val fatal = signal.getBoolean("fatal")
        if (toPeerId != null && fromPeerId != null && action != null) {
            listener?.onDataChannelPeerSignal(
                this,
                action,
                toPeerId,
                fromPeerId,
                data,
                reason,
                fatal
            )
        }
    }

    /**
     * Each local signal goes to the listener at once, and a copy is kept for later use while
     * unlocked.
     */
    override fun onSignal(signal: JsonObject) {
        // Stops keeping copies once ten are held.
        if (!signalsLocked && pendingSignals.size < 10) pendingSignals.add(signal)
        val jsonArray = JsonArray()
        jsonArray.add(signal)
        this.listener?.onDataChannelSignal(this, jsonArray)
    }

    /**
     * Same as onSignal, but for a batch of signals.
     */
    override fun onSignalBatch(signals: JsonArray) {
        // The size check is made once before the loop, so a batch can push the list past ten
        // entries.
        if (!signalsLocked && pendingSignals.size < 10) {
            for (element in signals) {
                pendingSignals.add(element.asJsonObject)
            }
        }
        this.listener?.onDataChannelSignal(this, signals)
    }

    /**
     * Channels with weight 0 sort first; the rest sort by weight from high to low, e.g. 200 comes
     * before 50 because comparing the 50 channel with the 200 channel gives 200 - 50 = 150.
     */
    override fun compareTo(other: DataChannel): Int {
        if (other.weight == 0) return 1
        if (this.weight == 0) return -1
        return other.weight - this.weight
    }

    /**
     * Dispatches every incoming control event by its "event" field; unknown events are only
     * logged.
     */
    override fun didReceiveJSONMessage(message: JsonObject) {
        when (val event = message.getString("event")) {
            "HAVE", "HAVE_REVERSE" -> handleHave(event, message)

            "PEERS" -> {
                if (LoggerConfig.isDebugEnabled()) P2pLogger.debug("Receive DC_PEERS")
                val peersArray = message.getJsonArray("peers")
                val peers = GsonUtils.INSTANCE.fromJsonArray(peersArray, Peer::class.java)
                if (peers.isNotEmpty()) {
                    listener?.onDataChannelPeers(this, peers)
                }
            }

            "CLOSE" -> {
                if (LoggerConfig.isDebugEnabled()) P2pLogger.debug("Receive DC_CLOSE")
                if (peerChannel.connected) {
                    listener?.onDataChannelClose(this, message.getBoolean("fatal"))
                }
            }

            "GET_PEERS" -> {
                if (LoggerConfig.isDebugEnabled()) P2pLogger.debug("Receive DC_GET_PEERS")
                listener?.onDataChannelGetPeers(this)
            }

            "METADATA" -> {
                // On the initiator the reply closes the round trip started by sendMetadata: a 200
                // ms round trip gives weight 100000 / 200 = 500.
                if (initiator) {
                    val cost = (System.currentTimeMillis() - requestTime).toInt()
                    if (cost > 0) {
                        weight = 100000 / cost
                        P2pLogger.info("handle Metadata from $remotePeerId initial weight $weight")
                    }
                    requestTime = 0
                }

                val incomingChannel = message.getString("channel")
                // A peer on another channel is closed at once, and the metadata listener is not
                // called.
                if (incomingChannel != channel) {
                    P2pLogger.error("peer channel ${incomingChannel} not matched!")
                    close()
                    return
                }

                val regionJson = message.getAsJsonObject("region")
                regionJson?.let {
                    region = RegionInfo(
                        it.getString("asn"),
                        it.getString("country")
                    )
                }

                // Only these three platform names are accepted; any other value leaves the
                // previous platform, "unknown" at first.
                when (message.getString("platform")) {
                    "ANDROID" -> platform = "ANDROID"
                    "IOS" -> platform = "IOS"
                    "WEB" -> platform = "WEB"
                }

                mobile = message.getBoolean("mobile")
                mobileNet = message.getBoolean("mobile_net")
                // Depends on platform and mobile being set just above.
                webMobile = mobile && platform == "WEB"
                val superPeer = message.getBoolean("super")
                if (superPeer) {
                    P2pLogger.info("got super peer $remotePeerId")
                    this.superPeer = true
                    this.token = message.getString("token")
                }
                val version = message.getString("version")
                val additionalPeerCount = message.getInt("peers")
                // The peer count is added to, not replaced; STATS messages replace it later.
                if (additionalPeerCount > 0) {
                    this.peerCount += additionalPeerCount
                    P2pLogger.info("$remotePeerId now has $peerCount peers")
                }
                P2pLogger.info("$remotePeerId platform $platform version $version")
                try {
                    listener?.onDataChannelMetaData(this, message)
                } catch (e: Exception) {
                    P2pLogger.error("${CoreUtils.stackTraceToString(e)}")
                }
            }

            "PLAYLIST" -> handlePlaylist(message)
            "PIECE" -> handlePieceHeader(message)
            "REQUEST" -> {
                lastEventTime = System.currentTimeMillis()
                val urgent = message.getBoolean("urgent")
                val segId =
                    message.getString("seg_id")
                val sn =
                    message.getLong("sn")
                val level =
                    message.getInt("level")
                val reverse =
                    message.getBoolean("reverse")
                // Only one upload runs at a time; a request arriving during an upload is answered
                // with PIECE_NOT_FOUND, which also clears the uploading flag.
                if (uploading) {
                    // reject request
                    P2pLogger.error("$remotePeerId is uploading when receive request")
                    sendPieceNotFound(segId, sn, level)
                } else {
                    // Set before notifying the listener, which is expected to answer with
                    // sendPiece or sendPieceNotFound.
                    uploading = true
                    msgListener?.onDataChannelRequest(
                        this, segId, sn, level, urgent, reverse
                    )
                }
            }

            "PIECE_CANCEL" -> {
                if (LoggerConfig.isDebugEnabled()) {
                    P2pLogger.debug("Receive PIECE_CANCEL, send queue ${sendQueue.size}, uploading $uploading")
                }
                // A cancel without seg_id is ignored entirely.
                val segId = message.getString("seg_id") ?: return
                val sn =
                    message.getLong("sn")
                val level =
                    message.getInt("level")
                msgListener?.onDataChannelPieceCancel(
                    this, segId, sn, level
                )
                // Not forced, so the abort is sent only when an upload is still running or chunks
                // are still queued.
                abortPiece("transfer canceled", segId, false)
            }

            "PIECE_ACK" -> handlePieceAck(
                message.getString("seg_id") ?: return,
                message.getInt("size"),
                message.getInt("miss")
            )
            "PEER_SIGNAL" -> handlePeerSignal(message)
            "CHOKE" -> {
                P2pLogger.info("choke peer $remotePeerId")
                choked = true
            }

            "UNCHOKE" -> {
                P2pLogger.info("unchoke peer $remotePeerId")
                choked = false
            }

            "PIECE_ABORT" -> {
                // Only a piece being downloaded is reported as aborted; the queued requests are
                // left in sendReqQueue.
                if (downloading) {
                    downloading = false
                    val reason = message.getString("reason")
                    msgListener?.onDataChannelPieceAbort(
                        this,
                        downloadPieceMsg.sn,
                        downloadPieceMsg.segId,
                        downloadPieceMsg.level,
                        reason
                    )
                }
            }

            "LOST" -> {
                val sn =
                    message.getLong("sn")
                val segId =
                    message.getString("seg_id")
                val level =
                    message.getInt("level")
                msgListener?.onDataChannelLost(this, sn, segId, level)
            }

            "PIECE_NOT_FOUND" -> {
                if (LoggerConfig.isDebugEnabled()) P2pLogger.debug("Receive DC_PIECE_NOT_FOUND")
                // A missing piece ends the current request like a finished one: the next queued
                // request goes out, or the channel becomes free.
                if (!sendQueuedRequest()) {
                    synchronized(this) { downloading = false }
                }
                val segId = message.getString("seg_id")
                val sn = message.getLong("sn")
                val level =
                    message.getInt("level")
                msgListener?.onDataChannelPieceNotFound(
                    this, segId, sn, level
                )
            }

            "STATS" -> {
                lastStatsTime = System.currentTimeMillis()
                val peers = message.getInt("total_conns")
                // Only positive values that differ from the current count replace it.
                if (peers > 0 && this.peerCount != peers) {
                    this.peerCount = peers
                    P2pLogger.info("$remotePeerId now has $peerCount peers")
                }
                message.getInt("level")
            }

            else -> {
                P2pLogger.warn("unknown dc event")
                if (LoggerConfig.isDebugEnabled()) {
                    (P2pLogger.logger as LoggerImpl).d(message)
                }
            }
        }
    }


    /**
     * The CLOSE message must go out before dispose, because sendJson refuses to send once the
     * channel is no longer connected.
     */
    fun close() {
        sendClose(false)
        peerChannel.dispose()
        opened = false
        ChannelUtils.mainHandler.removeCallbacks(timeoutTask)
        // Clearing both listeners stops any later callbacks from this channel from reaching its
        // owners.
        listener = null
        msgListener = null
    }

    /**
     * Synchronized on the same monitor as the downloading updates; a channel can take a request
     * only when open, idle and not choked.
     */
    @Synchronized
    fun isAvailable(): Boolean = opened && !downloading && !choked

    // region binary
    @Volatile
    @JvmField var choked = false

    /**
     * Updated from the binary receive path and reset by each PIECE header.
     */
    @Volatile
    @JvmField var remainingPackets = 0

    /**
     * True while a write is in progress; enqueueData starts drainQueue only when it is false.
     */
    @Volatile
    var sending = false
    /**
     * Size used to count a piece's chunks for the PIECE header.
     */
    val chunkSize: Int = 64000

    /**
     * Holds the ByteBuffers that still have to be written, one at a time.
     */
    @Volatile
    var sendQueue: Queue<Any> = ConcurrentLinkedQueue()
    /**
     * Receives each chunk with its position and the header of the piece it belongs to.
     */
    var pieceCallback: ((ByteBuffer, Int, PieceMsg) -> Unit)? = null
    var lastAckTime = 0L
    /**
     * Bytes handed to the channel for the current upload; reset by each new header and by
     * abortPiece.
     */
    var pendingBytes = 0
    /**
     * Zero while no piece is being received, which makes speed return 0.
     */
    var pieceStartTime = 0L

    /**
     * Returns false without queueing when the channel is not connected; otherwise it queues the
     * data and starts draining if no write is running.
     */
    fun enqueueData(data: Any): Boolean {
        if (!peerChannel.connected) {
            P2pLogger.warn("peerChannel $channelKey not connected")
            return false
        }
        sendQueue.offer(data)
        // The sending flag and the drain are not locked together, so two threads can both see
        // false and start draining.
        if (!sending) {
            drainQueue()
        }
        return true
    }

    /**
     * Writes one queued item and, when the write succeeds, calls itself from the callback for the
     * next, so writes never overlap.
     */
    fun drainQueue() {
        if (!peerChannel.connected || sendQueue.isEmpty()) {
            sending = false
            return
        }
        sending = true
        // The queue can empty between the check and the poll; returning then leaves sending set to
        // true.
        val data = sendQueue.poll() ?: return
        // Only binary buffers count toward pendingBytes; the remaining bytes are counted before
        // the write.
        if (data is ByteBuffer) {
            pendingBytes += data.remaining()
        }

        val callback: (Boolean) -> Unit = { success ->
            if (!success) {
                // After a failed write draining stops; the items left stay queued until the next
                // enqueueData starts it again.
                sending = false
                P2pLogger.error("datachannel send buffer error!")
            } else {
                // The success callback starts the next write.
                drainQueue()
            }
        }

        peerChannel.write(data, callback)
    }
    // endregion

    //region json

    var label: String? = null
    /**
     * Set from METADATA timing and from piece download speed; used by compareTo to rank channels.
     */
    @JvmField var weight = 0

    /**
     * When true, signals are still passed to the listener but no longer kept.
     */
    @Volatile
    var signalsLocked = false

    /**
     * Cleared when the channel opens.
     */
    val pendingSignals: MutableList<JsonObject> = ArrayList()

    var platform = "unknown"
    var region: RegionInfo? = null

    var superPeer = false
    var mobile = false

    var mobileNet = false

    var webMobile = false

    var token: String? = null

    /**
     * Starts at 1; METADATA adds to it and STATS replaces it.
     */
    var peerCount = 1

    // endregion

    // region playlist
    val playlists: MutableMap<String, PlaylistInfo> = HashMap()

    // endregion

    // region SPI
    val segIds = CopyOnWriteArraySet<String>()

    /**
     * Receives piece traffic events; close sets it to null.
     */
    @Volatile
    @JvmField var msgListener: DataChannelMsgListener? = null

    /**
     * Set when a REQUEST is accepted; uploadComplete clears it.
     */
    @Volatile
    @JvmField var uploading: Boolean = false

    /**
     * The complete flag is only sent with HAVE, never with HAVE_REVERSE.
     */
    fun sendMsgHave(sn: Long, segId: String, level: Int, reverse: Boolean, hasPlaylist: Boolean): Boolean {
        if (sn >= 0) {
            if (LoggerConfig.isDebugEnabled()) {
                P2pLogger.debug("sendMsgHave $sn to $remotePeerId reverse $reverse complete $hasPlaylist")
            }
        } else {
            if (LoggerConfig.isDebugEnabled()) {
                P2pLogger.debug("sendMsgHave $segId to $remotePeerId reverse $reverse complete $hasPlaylist")
            }
        }
        val data: MutableMap<String, Any> = LinkedHashMap()
        // The event name alone tells the peer about reverse order; no separate flag is sent.
        if (reverse) {
            data["event"] = "HAVE_REVERSE"
        } else {
            data["event"] = "HAVE"
            data["complete"] = hasPlaylist
        }
        data["sn"] = sn
        if (sn >= 0) {
            data["level"] = level
        }
        data["seg_id"] = segId
        return sendJson(data)
    }

    /**
     * Sends a LOST message for the given segment; level is left out when sn is negative.
     */
    fun sendLost(sn: Long, segId: String, level: Int): Boolean {
        val data: MutableMap<String, Any> = LinkedHashMap()
        data["event"] = "LOST"
        data["sn"] = sn
        data["seg_id"] = segId
        if (sn >= 0) {
            data["level"] = level
        }
        return sendJson(data)
    }

    /**
     * Asks the peer to stop sending the current piece, but only while downloading and only for a
     * non-empty segment id.
     */
    fun cancelRequest(
        sn: Long,
        level: Int,
        segId: String
    ): Boolean {
        if (segId != "" && downloading) {
            // Refuses when the piece being received has a higher sequence number than the one to
            // cancel, so a newer download is not cancelled by a stale call.
            if (downloadPieceMsg.sn > sn) {
                P2pLogger.warn("cancel download $segId to $remotePeerId not match ${downloadPieceMsg.segId}")
                return false
            }
            P2pLogger.info("cancel download $segId to $remotePeerId remain packets $remainingPackets")
            // Makes speed return 0 at once; downloading stays set until PIECE_ABORT arrives from
            // the peer.
            pieceStartTime = 0
            val data: MutableMap<String, Any> = LinkedHashMap()
            data["event"] = "PIECE_CANCEL"
            data["seg_id"] = segId
            data["sn"] = sn
            if (sn >= 0) {
                data["level"] = level
            }
            return sendJson(data)
        }
        return false
    }
    // endregion

    fun sendPieceHeader(pieceMsg: PieceMsg): Boolean {
        // Requires an upload that was accepted through REQUEST; otherwise nothing is sent and
        // sendPiece queues no chunks.
        if (!uploading) return false
        // Drops leftover chunks of an earlier piece so they are not sent after the new header.
        sendQueue.clear()
        pendingBytes = 0
        val data: MutableMap<String, Any> = LinkedHashMap()
        data["event"] = "PIECE"
        data["attachments"] = pieceMsg.attachments
        data["seg_id"] = pieceMsg.segId
        data["sn"] = pieceMsg.sn
        if (pieceMsg.sn >= 0) {
            data["level"] = pieceMsg.level
        }
        data["size"] = pieceMsg.dataSize
        data["reverse"] = pieceMsg.reverse
        return sendJson(data)
    }

    /**
     * Listener exceptions are logged so they do not escape into the PeerChannel's callback.
     */
    override fun peerChannelDidClose() {
        if (LoggerConfig.isDebugEnabled()) {
            P2pLogger.debug("peerchannel closed $channelKey")
        }
        try {
            listener?.onDataChannelClose(this, false)
        } catch (e: Exception) {
            P2pLogger.error("${CoreUtils.stackTraceToString(e)}")
        }
    }

    /**
     * Disconnects matter only after the channel has opened; earlier drops are left to the timeout
     * or failure paths.
     */
    override fun peerChannelDidDisconnect() {
        if (LoggerConfig.isDebugEnabled()) {
            P2pLogger.debug("peerchannel disconnected $channelKey")
        }
        // Reported to the message listener, not the lifecycle listener.
        if (opened) {
            msgListener?.onDataChannelDisconnect(this)
        }
    }

    /**
     * A failure is fatal only if the channel never opened and no non-fatal close was sent.
     */
    override fun peerChannelDidFail() {
        if (LoggerConfig.isDebugEnabled()) {
            P2pLogger.debug("peerchannel failed $channelKey")
        }
        try {
            // fatal only when the channel never opened and was not closed on purpose
            val fatal = !opened && !closeRequested
            listener?.onDataChannelFail(this, fatal)
        } catch (e: Exception) {
            P2pLogger.error("${CoreUtils.stackTraceToString(e)}")
        }
    }

    /**
     * Marks the channel open and stops the connect timeout.
     */
    override fun peerChannelDidOpen() {
        if (LoggerConfig.isDebugEnabled()) {
            P2pLogger.debug("peerchannel opened $channelKey")
        }
        // The kept signals are no longer needed once the link is up.
        pendingSignals.clear()
        ChannelUtils.mainHandler.removeCallbacks(timeoutTask)
        // The open callback fires once even if the PeerChannel reports open again.
        if (!opened) {
            listener?.onDataChannelOpen(this)
            opened = true
        }
    }

    /**
     * Short description used in log lines: peer id, weight and platform.
     */
    override fun toString(): String {
        return "peerId $remotePeerId weight $weight platform $platform"
    }

    //set timeout of 15 seconds for connection
    init {
        // The timeout is started before the PeerChannel is bound, so it also covers the time spent
        // creating the channel.
        ChannelUtils.mainHandler.postDelayed(timeoutTask, 15000)
        // A channel taken from the pool is rebound to this object so its callbacks arrive here; it
        // may already hold pending signals.
        val peerChannel = peerChannelPool?.acquire()
        if (peerChannel != null) {
            P2pLogger.info("get peer from pool, signal size ${peerChannel.pendingSignals.size}")
            peerChannel.setListener(this)
        }
        // Without a pooled channel a new one is created with the shared key and the configured ICE
        // servers.
        this.peerChannel = peerChannel ?: PeerChannel(
            channelKey, initiator, this,
            config.iceServers
        )
    }

}
