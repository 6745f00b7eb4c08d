/*
 * Lists the stream kinds SchedulerFactory builds schedulers for.
 */
package com.alravo.core.tracking;

/** The kinds of stream the engine schedules. */
public enum StreamingType {
    HLS,
    DASH
}
