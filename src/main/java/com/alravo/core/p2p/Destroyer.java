/*
 * Single-method contract for objects that tear themselves down through destroy().
 */
package com.alravo.core.p2p;

/** Something that releases its channels, timers and listeners when it is dropped. */
public interface Destroyer {
    void destroy();
}
