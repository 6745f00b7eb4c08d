/*
 * Lists how much of a segment a peer holds, as recorded from METADATA and HAVE.
 */
package com.alravo.core.segment;

/** How much of a segment a peer holds: all of it, a run from the front or from the back; ANY matches each. */
public enum SegmentState {
    COMPLETE,
    PARTIAL_FORWARD,
    PARTIAL_REVERSE,
    ANY
}
