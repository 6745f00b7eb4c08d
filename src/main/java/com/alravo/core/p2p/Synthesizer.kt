/*
 * Reassembles one segment from 64000-byte pieces sent by up to two peer channels, one filling the
 * piece array from the front and one from the back, and hands the joined bytes to the listener
 * once every slot is filled. forwardOffset and reverseOffset mark how far each side has reached,
 * and the gap between them gives the progress used by the timeout and fallback checks. Each piece
 * is also streamed to StreamListeners as it arrives, and received buffers are kept so that a
 * listener added later gets a replay. When loading stalls, checkLoad waits if the current speed is
 * enough, aborts the slowest channel, or requests the missing middle byte range over HTTP;
 * otherwise it reports an abort or an error. onPiece must see the piece header before
 * receivePieceData, because the header sizes the buffer array.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.P2pLogger
import com.alravo.core.segment.HttpSegmentLoader
import com.alravo.core.segment.SegmentBase
import com.alravo.core.utils.CoreUtils
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import okhttp3.Call

/**
 * When extra is given, init copies its segment and HTTP load time through applyExt, so both are
 * set before any channel is attached.
 */
internal class Synthesizer(
    @JvmField val coordinator: SpeedEstimator,
    private val config: P2pConfig,
    val sessionId: Long,
    val sn: Int,
    segId: String?,
    val rangeSupported: Boolean,
    @Volatile @JvmField var listener: SynthesizerListener,
    extra: SynthesizerExtra? = null,
) : StreamListenerAdder, Destroyer {

    /**
     * Set only when checkLoad starts the HTTP range request; destroy cancels it.
     */
    @JvmField var httpLoader: Call? = null
    /**
     * Its URL and headers are needed for the HTTP range fallback, and its segId is checked against
     * every incoming piece header.
     */
    var segment: SegmentBase? = null
    /**
     * The forward channel fills slots upward from index 0 and the reverse channel fills them
     * downward from the last slot.
     */
    private var forwardChannel: DataChannel? = null
    private var reverseChannel: DataChannel? = null

    @Volatile
    @JvmField var destroyed = false

    @Volatile
    @JvmField var rangeRequested = false
    /**
     * Set when checkLoad chooses to wait for the remaining pieces instead of aborting a channel.
     */
    var waitingForRemain = false

    /**
     * The piece handler adds to this total or to reverseBytes by the isFallingBack flag, not by
     * direction, and both totals are reported in SynthesizerInfo.
     */
    @Volatile
    private var forwardBytes: Int = 0

    @Volatile
    private var reverseBytes: Int = 0
    /**
     * Listeners registered for each direction; each gets every later piece of its direction
     * through dispatchBuffer.
     */
    private val forwardListeners = CopyOnWriteArrayList<StreamListener>()
    private val reverseListeners = CopyOnWriteArrayList<StreamListener>()
    /**
     * Pieces already dispatched per direction, kept so addStreamListener can replay them to a
     * listener that joins late.
     */
    private val forwardBuffers = CopyOnWriteArrayList<ByteBuffer>()
    private val reverseBuffers = CopyOnWriteArrayList<ByteBuffer>()

    /**
     * Starts at 2000 and is replaced by the extra's httpLoadTime; it is the wait window in
     * checkLoad and the HTTP time budget in shouldFallback.
     */
    private var timeout = 2000L
    /**
     * Absolute time in ms set by setTimeout; while it is nonzero, every removeChannel call re-runs
     * checkLoad.
     */
    @JvmField var deadline = 0L
    /**
     * Placeholder until the first valid piece header replaces it in onPiece; a dataSize of 0 means
     * no header has arrived yet.
     */
    @JvmField var meta = PieceMsg(sessionId, segId.orEmpty(), sn, 0, 0, false)
    private var startTime = 0L //开始下载的时间
    private var pieceStartTime = 0L
    var timeoutTask: TimerTask? = null
    private val timer = Timer()

    /**
     * Empty until onPiece sizes it to the piece count; slot i holds the piece whose dataSn is i +
     * 1.
     */
    @Volatile
    @JvmField var buffers = arrayOfNulls<ByteBuffer>(0)

    /**
     * Index of the highest slot filled by the front channel, or -1 while it has none.
     */
    @Volatile
    private var forwardOffset = -1

    /**
     * Index of the lowest slot filled by the back channel; onPiece sets it to attachments, so an
     * untouched back side equals the piece count.
     */
    @Volatile
    @JvmField var reverseOffset = 10000

    @Volatile
    private var forwardRequested = false

    @Volatile
    private var reverseRequested = false

    /**
     * Ensures the assembled segment reaches onSynthesizerOutput at most once.
     */
    @Volatile
    private var outputDelivered = false

    init {
        extra?.let {
            applyExt(it)
        }
    }

    /**
     * Replays duplicates of the stored buffers, which share content but keep their own positions.
     * The handler is registered for later pieces only while fewer buffers are stored than there
     * are pieces. Before any header, attachments is 0, so it is never registered then.
     */
    override fun addStreamListener(reverse: Boolean, handler: StreamListener) {
        val listeners = if (reverse) {
            reverseListeners
        } else {
            forwardListeners
        }
        val buffers = mutableListOf<ByteBuffer>()
        (if (reverse) {
            reverseBuffers
        } else {
            forwardBuffers
        }).forEach {
            buffers.add(it.duplicate())
        }
        if (buffers.size < meta.attachments) {
            synchronized(listeners) {
                listeners.add(handler)
            }
        }
        handler.onInitialBufferArray(buffers)
    }

    /**
     * Skips the forward cancel once the front has reached the last slot (attachments - 1), and the
     * reverse cancel once the back has reached slot 0; the requested flags keep each cancel from
     * being sent twice.
     */
    fun cancelPeerPiece(keepReverse: Boolean) {
        if (forwardOffset < meta.attachments - 1 && !forwardRequested) {
            forwardChannel?.cancelRequest(meta.sn, meta.level, meta.segId)
            forwardRequested = true
        }
        if (!keepReverse && reverseOffset > 0 && !reverseRequested) {
            reverseChannel?.cancelRequest(meta.sn, meta.level, meta.segId)
            reverseRequested = true
        }
    }

    fun pause() {
        forwardChannel?.sendClose(false)
        reverseChannel?.sendClose(false)
    }

    /**
     * Decision point when loading stalls. It ends in one of four ways: it reports an error, it
     * waits for the remaining pieces, it starts an HTTP range request for the gap, or it aborts
     * the listeners and reports an abort or an error.
     */
    fun checkLoad(loadTimeout: Boolean = false, cancelPiece: Boolean = true) {
        // A range request already in flight owns the rest of the load, so nothing more is decided
        // here.
        if (destroyed || rangeRequested) {
            return
        }
        val level = meta.level
        val sn = meta.sn
        val dataSize = meta.dataSize
        val attachments = meta.attachments
        if (dataSize == 0 || pieceStartTime == 0L) {
            //第一个包的时候没有
            P2pLogger.warn("syn load timeout $level-$sn url ${segment?.getUrlString()}")
            listener.onSynthesizerError(meta, segment)
            return
        }
        // Waiting is tried only on a load timeout. The rescheduled task passes loadTimeout =
        // false, so the next call goes straight on to the fallback steps.
        if (loadTimeout && pieceStartTime > 0) {
            P2pLogger.warn("syn ${getLoadedPieces()} of $attachments packets loaded")
            if (canWaitForRemain(timeout)) {
                waitingForRemain = true
                P2pLogger.info("syn wait for remain $timeout")
                scheduleTimeout(timeout, false)
                return
            }
        }

        // Example: attachments 5, forwardOffset 3 and reverseOffset 2 give 5 - (2 - 3 - 1) = 7,
        // more than exist, so the offsets cannot be trusted.
        if (getLoadedPieces() > attachments) {
            listener.onSynthesizerError(meta, segment)
            return
        }

        //中断最慢的信道
        if (cancelPiece) {
            // Aborts the channel with the lowest speed; when there is one channel, that channel is
            // aborted.
            listOfNotNull(forwardChannel, reverseChannel).minByOrNull {
                it.speed
            }?.let {
                P2pLogger.warn("timeout while downloading from ${it.remotePeerId}, ${it.downloadPieceMsg.attachments - it.remainingPackets} of ${it.downloadPieceMsg.attachments} packets loaded pieceMsg ${it.downloadPieceMsg.sn}")
                it.abortPiece("download timeout", null, false)
            }
        }

        // The HTTP fallback needs range support, a URL, and either some received piece or a back
        // channel. The reverse request is kept so the back can keep filling while HTTP fetches the
        // rest.
        if (rangeSupported && segment?.getUrlString() != null
            && (hasReverseOffset() || hasReverseChannel())
        ) {
            cancelPeerPiece(true)
            // The flag is checked again under the lock so that concurrent callers start only one
            // HTTP request.
            synchronized(this) {
                if (!rangeRequested) {
                    rangeRequested = true
                    val orgSn = meta.sn
                    val orgLevel = meta.level
                    val origSize = meta.dataSize
                    val reqHeaders = segment?.getHeaders()
                    var firstByte = 0
                    var lastByte = 0
                    // Parses an existing "bytes=a-b" header; substring(6) drops "bytes=". An empty
                    // start becomes 0, and a missing end becomes 0, which means open-ended.
                    val range = reqHeaders?.get("Range")
                    if (range != null) {
                        val bytes = range.substring(6).split("-".toRegex())
                        firstByte = if (bytes[0] == "") 0 else bytes[0].toInt()
                        lastByte = if (bytes.size == 2 && bytes[1] != "") {
                            bytes[1].toInt()
                        } else {
                            0
                        }
                    }
                    // Wrapped in an IntRef so the same mutable value can be handed to
                    // SegmentLoaderCallback.
                    val fOffset = Ref.IntRef().apply { element = forwardOffset }
                    val rOffset = reverseOffset
                    // Index of the last byte wanted: the header's end if it has one, otherwise the
                    // segment's last byte.
                    var fullByteLength = if (lastByte > 0) {
                        lastByte
                    } else {
                        origSize - 1
                    }
                    // Ceiling division: 200000 bytes gives 3 full pieces plus a remainder of 8000,
                    // so totalPieces is 4.
                    val totalPieces = (origSize / 64000).let {
                        if (origSize % 64000 > 0) {
                            it + 1
                        } else {
                            it
                        }
                    }

                    // leave out the pieces already received from the front
                    if (fOffset.element >= 0) {
                        // Example: forwardOffset 2 means slots 0 to 2 are held, so the request
                        // starts 3 * 64000 = 192000 bytes later.
                        firstByte += (fOffset.element + 1) * 64000
                    }
                    var byteRange = "bytes=$firstByte-"
                    // leave out the pieces already received from the back
                    if (rOffset in 0 until totalPieces) {
                        // Example: origSize 200000, totalPieces 4, rOffset 2 (slots 2 and 3 held).
                        // It subtracts (4 - 2 - 1) * 64000 + 8000 = 72000, so 199999 becomes
                        // 127999, the last byte of slot 1.
                        fullByteLength -= (totalPieces - rOffset - 1) * 64000 + origSize % 64000
                        byteRange += fullByteLength
                    } else if (lastByte != 0) {
                        byteRange += fullByteLength
                    }
                    // The range is inclusive, so bytes=192000-255999 is 64000 bytes; zero or less
                    // means the front and back already meet.
                    val requestedDataSize = fullByteLength - firstByte + 1
                    if (requestedDataSize <= 0) {
                        listener.onSynthesizerError(meta, segment)
                    } else {
                        // A full range from byte 0 needs no header change; the cast requires the
                        // segment's header map to be mutable.
                        if (byteRange != "bytes=0-") {
                            (reqHeaders as MutableMap<String, String>)["Range"] = byteRange
                        }
                        val tStart = System.currentTimeMillis()
                        P2pLogger.info("listeners ${getListenerCount()} continue download $orgLevel-$orgSn from ${segment?.getUrlString()} range: $byteRange")

                        val seg = SegmentBase(orgSn, meta.segId, orgLevel, segment?.getUrlString()!!)

                        // The callback receives the original sn, the range, the front offset and
                        // the expected size, so the response can be matched to the missing slots.
                        httpLoader = HttpSegmentLoader.load(
                            seg,
                            reqHeaders,
                            SegmentLoaderCallback(
                                this, seg, orgSn, byteRange, fOffset, requestedDataSize, tStart,
                            ),
                            config.okHttpClient,
                            false,
                            null,
                        )
                    }
                }
            }
        } else {
            P2pLogger.warn("syn rangeSupported $rangeSupported url ${segment?.getUrlString()}")
            // No range fallback is possible, so the stream listeners are stopped. Having any piece
            // leads to an abort report, and having none leads to an error report.
            abortListeners()
            if (hasReverseOffset()) {
                listener.onSynthesizerAbort(meta)
            } else {
                listener.onSynthesizerError(meta, segment)
            }
        }
    }

    /**
     * A non-positive delay schedules nothing. The task is kept so receivePieceData and destroy can
     * cancel it. If the timer refuses the task, for example after it has been cancelled, the check
     * runs at once.
     */
    private fun scheduleTimeout(pt: Long, loadTimeout: Boolean) {
        if (pt > 0) {
            val task = SynthesizerTimeoutTask(this, loadTimeout)
            timeoutTask = task
            try {
                timer.schedule(task, pt)
            } catch (e: Exception) {
                P2pLogger.error(CoreUtils.stackTraceToString(e))
                checkLoad(loadTimeout)
            }
        }
    }

    /**
     * A non-positive t fires a plain check after 15 ms and leaves deadline unchanged; otherwise
     * the task fires at the deadline with loadTimeout equal to isLocalVip.
     */
    fun setTimeout(t: Long, isLocalVip: Boolean) {
        P2pLogger.info("syn setTimeout $t")
        val now = System.currentTimeMillis()
        deadline = if (t <= 0) {
            scheduleTimeout(15, false)
            return
        } else {
            now + t
        }
        scheduleTimeout(t, isLocalVip)
    }

    /**
     * Needs a channel and a received header. It then compares the summed channel speed with the
     * rate needed to finish the rest of dataSize in timeLeft.
     */
    private fun canWaitForRemain(timeLeft: Long): Boolean {
        return if (timeLeft > 0 && !hasNoChannel() && pieceStartTime != 0L && timeLeft > 0) {
            val speed = getSpeed()
            val requiredSpeed = requiredSpeed(timeLeft)
            P2pLogger.info("syn remainLoadTime $timeLeft speed $speed required $requiredSpeed")
            speed >= requiredSpeed
        } else {
            false
        }
    }

    val isBothChannels: Boolean
        @JvmName("hasBothChannels") get() = hasForwardChannel() && hasReverseChannel()

    /**
     * Counts the slots outside the unfilled gap. Example: attachments 10, forwardOffset 2,
     * reverseOffset 7 leave slots 3 to 6 missing, so 10 - 4 = 6.
     */
    fun getLoadedPieces(): Int {
        return meta.attachments - (reverseOffset - forwardOffset - 1)
    }

    fun getSpeed() = listOfNotNull(forwardChannel, reverseChannel).sumOf {
        it.speed
    }

    /**
     * Bytes still missing divided by timeLeft. Example: 640000 total, 320000 received, 2000 ms
     * gives 160; callers pass only a positive timeLeft.
     */
    fun requiredSpeed(timeLeft: Long): Long {
        val load = listOfNotNull(forwardChannel, reverseChannel).sumOf {
            it.receivedBytes
        }
        return (meta.dataSize - load) / timeLeft
    }

    /**
     * Only the first valid header sets meta, the back offset, the buffer array and the piece start
     * time; later headers are only validated. A channel with a bad header is cancelled and
     * removed, which may trigger checkLoad.
     */
    fun onPiece(peer: DataChannel, msg: PieceMsg) {
        if (destroyed || !isPeerChannel(peer)) {
            return
        }

        // The piece count must match the size rounded up to 64000-byte pieces; 130000 bytes must
        // come as 3 pieces.
        if (msg.dataSize <= 0 || msg.attachments <= 0
            || msg.attachments != piecesForSize(msg.dataSize)
            || (meta.segId != "" && meta.segId != msg.segId)
            || (segment != null && segment?.getSegId() != msg.segId)
        ) {
            val segId = if (meta.segId != "") {
                meta.segId
            } else {
                segment?.getSegId()
            }
            P2pLogger.error("onPiece segId ${msg.segId} not match $segId dataSize ${msg.dataSize} attachments ${msg.attachments}")
            peer.cancelRequest(msg.sn, msg.level, msg.segId)
            removeChannel(peer)
            return
        }
        if (meta.dataSize > 0 && msg.dataSize != meta.dataSize) {
            //大小不匹配
            P2pLogger.error("onPiece ${msg.level}-${msg.sn} size not match")
            peer.cancelRequest(msg.sn, msg.level, msg.segId)
            removeChannel(peer)
            return
        }

        if (buffers.isEmpty()) {
            meta = msg
            reverseOffset = msg.attachments
            buffers = arrayOfNulls(msg.attachments)
            pieceStartTime = System.currentTimeMillis()
        }
    }

    /**
     * A channel from this synthesizer that sends its own request is dropped from it.
     */
    fun onPeerRequest(peer: DataChannel) {
        if (destroyed || !isPeerChannel(peer)) {
            return
        }
        removeChannel(peer)
    }

    private fun piecesForSize(dataSize: Int): Int {
        return dataSize / 64000 + if (dataSize % 64000 > 0) 1 else 0
    }

    fun hasPeer(peerId: String) =
        forwardChannel?.remotePeerId == peerId
                || reverseChannel?.remotePeerId == peerId

    /**
     * dataSn is 1-based. It returns true while more pieces are expected, and false once the
     * segment is finished or the piece is rejected.
     */
    fun receivePieceData(
        isReverse: Boolean,
        dataSn: Int,
        packet: ByteBuffer,
        isFallingBack: Boolean,
    ): Boolean {
        val offset = dataSn - 1
        if (offset < 0 || offset >= buffers.size) {
            P2pLogger.error("receivePieceData dataSn $dataSn bufArr.size ${buffers.size}")
            return false
        }

        // A slot filled twice is overwritten without moving an offset or dispatching again.
        if (buffers[offset] != null) {
            P2pLogger.warn("syn bufArr already has $offset")
            buffers[offset] = packet
        } else {
            // Under the lock, a repeat of the current offset is rejected; otherwise the offset
            // moves to this slot before the piece is stored and dispatched.
            synchronized(this) {
                if (isReverse) {
                    if (reverseOffset == offset) {
                        P2pLogger.warn("syn reverseOffset is $offset already")
                        return false
                    } else {
                        reverseOffset = offset
                    }
                } else {
                    if (forwardOffset == offset) {
                        P2pLogger.warn("syn forwardOffset is $offset already")
                        return false
                    } else {
                        forwardOffset = offset
                    }
                }
                buffers[offset] = packet
                dispatchBuffer(isReverse, packet, dataSn)
            }
            if (isFallingBack) {
                forwardBytes += packet.remaining()
            } else {
                reverseBytes += packet.remaining()
            }
        }
        // Any empty slot means the segment is incomplete, so the caller keeps receiving.
        for (buffer in buffers) {
            if (buffer == null) {
                //not finish yet
                return true
            }
        }

        if (!rangeRequested) {
            listOfNotNull(forwardChannel, reverseChannel).forEach {
                it.missCount = 0
            }
        }

        timeoutTask?.cancel()

        // Slots above forwardOffset were filled by the back channel; they are sent in ascending
        // order so the forward listeners get the whole segment.
        if (forwardListeners.isNotEmpty()) {
            if (forwardOffset + 1 < buffers.size) {
                for (i in (forwardOffset + 1) until buffers.size) {
                    dispatchBuffer(false, buffers[i]!!, i + 1)
                }
            }
            forwardListeners.clear()
        }
        if (reverseListeners.isNotEmpty()) {
            // Reverse listeners get the slots below reverseOffset, which the front filled, in
            // descending order to match their direction.
            for (i in (reverseOffset - 1) downTo 0) {
                dispatchBuffer(true, buffers[i]!!, i + 1)
            }
            reverseListeners.clear()
        }

        // Average rate since the first channel was attached; it stays 0 if no time has elapsed.
        val timeUsed = System.currentTimeMillis() - startTime
        var speed = 0L
        if (timeUsed > 0) {
            speed = meta.dataSize / timeUsed
        }

        // The first pass sizes the output and reports an error on any missing slot; the second
        // pass copies each slot's backing array into it in order.
        var byteLength = 0
        if (meta.attachments > 0) {
            for (i in 0 until meta.attachments) {
                buffers[i]?.let { buffer ->
                    byteLength += buffer.remaining()
                } ?: run {
                    P2pLogger.error("$sn-$sessionId bufArr index $i is null")
                    listener.onSynthesizerError(meta, segment)
                    return false
                }
            }
        }
        val arr = ByteBuffer.allocate(byteLength)
        if (meta.attachments > 0) {
            for (i in 0 until meta.attachments) {
                val buffer = buffers[i]!!
                arr.put(buffer.array(), 0, buffer.remaining())
            }
        }
        (arr as Buffer).flip()
        val data = arr.array()

        val d = data.size
        // Delivered only when the joined length equals the header's dataSize; a mismatch reports
        // an error and closes both channels.
        if (d == meta.dataSize) {
            if (outputDelivered) {
                return false
            }
            val base = SegmentBase(sessionId, meta.segId, sn, segment?.getUrlString() ?: "")
            base.setBuffer(data)
            outputDelivered = true
            listener.onSynthesizerOutput(base, SynthesizerInfo(speed.toInt(), reverseBytes, forwardBytes))
        } else {
            P2pLogger.error("$sn-$sessionId expectedSize ${meta.dataSize} not equal to byteLength $d forwardOffset $forwardOffset reverseOffset $reverseOffset")
            listener.onSynthesizerError(meta, segment)
            pause()
        }
        return false
    }

    fun hasData(): Boolean {
        return pieceStartTime > 0 || rangeRequested
    }

    fun hasNoChannel(): Boolean {
        return forwardChannel == null && reverseChannel == null
    }

    fun hasForwardOffset(): Boolean {
        return forwardOffset >= 0
    }

    /**
     * True when either side holds a piece: the front has any offset, or the back has moved below
     * attachments.
     */
    fun hasReverseOffset(): Boolean {
        return hasForwardOffset() || reverseOffset < meta.attachments
    }

    /**
     * Listeners are notified from a snapshot, and both lists are then cleared.
     */
    private fun abortListeners() {
        val listeners = mutableListOf<StreamListener>()
        listeners.addAll(forwardListeners)
        listeners.addAll(reverseListeners)
        synchronized(listeners) {
            for (streamListener in listeners) {
                streamListener.onAbort("aborted by synthesizer", getSegId())
            }
        }
        forwardListeners.clear()
        reverseListeners.clear()
    }

    /**
     * Only the first listener with a matching peerId is notified and removed.
     */
    private fun abortListener(peerId: String, list: MutableList<StreamListener>) {
        val listener = list.find {
            it.getPeerId() == peerId
        }
        listener?.let {
            listener.onAbort("aborted by cancel", getSegId())
            synchronized(list) {
                for (it in list) {
                    if (it == listener) {
                        P2pLogger.info("removeStreamListener $peerId")
                        list.remove(it)
                        return
                    }
                }
            }
        }
    }

    /**
     * Detaches the piece handler. With reset, the slots this channel filled are cleared and its
     * offset returns to its start; the back offset becomes attachments, or 10000 when attachments
     * is not positive. checkLoad runs when no channel is left or a deadline is set.
     */
    fun removeChannel(target: DataChannel, reset: Boolean = false) {
        target.pieceCallback = null
        if (target === reverseChannel) {
            reverseChannel = null
            if (reset) {
                if (reverseOffset < meta.attachments) {
                    for (i in (reverseOffset until meta.attachments)) {
                        buffers[i] = null
                    }
                }
                reverseOffset = meta.attachments.let {
                    if (it <= 0) {
                        10000
                    } else {
                        it
                    }
                }
            }
        } else {
            forwardChannel = null
            if (reset) {
                if (hasForwardOffset()) {
                    for (i in (0..forwardOffset)) {
                        buffers[i] = null
                    }
                }
                forwardOffset = -1
            }
        }
        if (hasNoChannel() || deadline > 0L) {
            checkLoad(false)
        }
    }

    /**
     * Looks in both directions, since a peer's listener may be registered on either side.
     */
    override fun removeStreamListener(peerId: String) {
        abortListener(peerId, forwardListeners)
        abortListener(peerId, reverseListeners)
    }

    /**
     * A piece is last when the back reaches sn 1 or the front reaches the final sn. Then the two
     * stored lists are cross-appended, so each holds every piece and later listeners get a full
     * replay without being registered.
     */
    private fun dispatchBuffer(isReverse: Boolean, buffer: ByteBuffer, sn: Int) {
        val isLast = isReverse && sn == 1 || !isReverse && sn == meta.attachments
        if (isReverse) {
            synchronized(reverseListeners) {
                reverseBuffers.add(buffer)
                if (isLast) {
                    val forwardSnapshot = forwardBuffers.toList()
                    forwardBuffers.addAll(reverseBuffers.toList())
                    reverseBuffers.addAll(forwardSnapshot)
                }
                for (listener in reverseListeners) {
                    listener.onData(buffer.duplicate(), isLast)
                }
            }
            if (isLast) {
                reverseListeners.clear()
            }
        } else {
            synchronized(forwardListeners) {
                forwardBuffers.add(buffer)
                if (isLast) {
                    val forwardSnapshot = forwardBuffers.toList()
                    forwardBuffers.addAll(reverseBuffers.toList())
                    reverseBuffers.addAll(forwardSnapshot)
                }
                for (listener in forwardListeners) {
                    listener.onData(buffer.duplicate(), isLast)
                }
            }
            if (isLast) {
                forwardListeners.clear()
            }
        }
    }

    /**
     * A channel already pulling from the back is not reused for the front. The first attached
     * channel sets startTime, which is the base for the speed reported on output.
     */
    fun setForwardChannel(target: DataChannel) {
        if (target === reverseChannel) {
            //已经在拉取
            return
        }
        forwardChannel = target
        if (hasReverseChannel()) {
            logParallelLoading()
        }

        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        target.pieceCallback = SetupPeerCallback(this, target)
    }

    /**
     * Mirrors setForwardChannel for the back side, with the same rule against using one channel
     * for both sides.
     */
    fun setReverseChannel(target: DataChannel) {
        if (target === forwardChannel) {
            //已经在拉取
            return
        }
        reverseChannel = target
        if (hasForwardChannel()) {
            logParallelLoading()
        }
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        target.pieceCallback = SetupPeerCallback(this, target)
    }

    /**
     * An empty segId means no header has supplied one yet.
     */
    fun getSegId(): String? {
        return if (meta.segId == "") {
            null
        } else {
            meta.segId
        }
    }

    private fun logParallelLoading() {
        val sn = meta.sn
        val segId = meta.segId
        val level = meta.level
        if (segId != "") {
            P2pLogger.info("syn parallel loading $segId")
        } else {
            P2pLogger.info("syn parallel loading $level-$sn")
        }
    }

    fun hasForwardChannel(): Boolean {
        return forwardChannel != null
    }

    fun hasReverseChannel(): Boolean {
        return reverseChannel != null
    }

    fun isPeerChannel(target: DataChannel): Boolean {
        return target === forwardChannel || target === reverseChannel
    }

    /**
     * Gives "front:back" when two different channels are attached, otherwise the single peer id or
     * an empty string.
     */
    fun getPeerIds(): String {
        return if (isBothChannels && forwardChannel != reverseChannel) {
            forwardChannel?.remotePeerId + ":" + reverseChannel?.remotePeerId
        } else if (forwardChannel != null) {
            "${forwardChannel?.remotePeerId}"
        } else if (reverseChannel != null) {
            "${reverseChannel?.remotePeerId}"
        } else {
            ""
        }
    }

    /**
     * Example: peerLimit 100, speed 50, timeout 2000, 300000 bytes left makes 200000 < 300000
     * true. With timeLeft 5000, (500000 - 300000) / 50 = 4000, and 4000 * 50 = 200000 is at least
     * 64000, so the answer is false.
     */
    fun shouldFallback(): Boolean {
        val origDataSize = meta.dataSize
        val loadedBytes = getLoadedPieces() * 64000
        val restDataSize = origDataSize - loadedBytes
        val minPeerSpeed = coordinator.peerLimit
        val hlsTime = deadline
        val peerSpeed = getSpeed()
        val httpTime = timeout
        if (minPeerSpeed > 0 && peerSpeed < minPeerSpeed
            && minPeerSpeed * httpTime < restDataSize
        ) {
            val timeLeft = hlsTime + httpTime - System.currentTimeMillis()
            val remainLoadTime = (timeLeft * minPeerSpeed - restDataSize) / (minPeerSpeed - peerSpeed)
            if (remainLoadTime * peerSpeed < 64000) {
                return true
            }
        }
        // no fallback
        return false
    }

    /**
     * After the timer is cancelled, any later scheduleTimeout call falls into its catch and calls
     * checkLoad, which returns at once because destroyed is set.
     */
    @Synchronized
    override fun destroy() {
        P2pLogger.info("destroy syn $sn-$sessionId")
        cancelPeerPiece(false)
        destroyed = true
        timeoutTask?.cancel()
        timer.cancel()
        forwardChannel?.pieceCallback = null
        forwardChannel = null
        forwardOffset = -1
        reverseChannel?.pieceCallback = null
        reverseChannel = null
        reverseOffset = 10000
        abortListeners()
        forwardBuffers.clear()
        reverseBuffers.clear()
        httpLoader?.let {
            P2pLogger.warn("abort syn httpLoader")
            it.cancel()
        }
    }

    private fun getListenerCount(): Int {
        return forwardListeners.size + reverseListeners.size
    }

    /**
     * The extra's httpLoadTime becomes the timeout used by checkLoad and shouldFallback.
     */
    fun applyExt(ext: SynthesizerExtra) {
        segment = ext.segment
        timeout = ext.httpLoadTime
    }
}
