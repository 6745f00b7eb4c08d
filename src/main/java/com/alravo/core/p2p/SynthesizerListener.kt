/*
 * Callbacks through which a Synthesizer reports a finished segment, a piece error, or an abort.
 */
package com.alravo.core.p2p

import com.alravo.core.segment.SegmentBase

interface SynthesizerListener {
    fun onSynthesizerOutput(segment: SegmentBase, info: SynthesizerInfo)

    fun onSynthesizerError(pieceMsg: PieceMsg, segment: SegmentBase?)

    fun onSynthesizerAbort(pieceMsg: PieceMsg)
}
