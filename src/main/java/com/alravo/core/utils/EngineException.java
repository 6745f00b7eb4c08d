/*
 * A checked exception whose message is the cause's toString, or null without a cause.
 */
package com.alravo.core.utils;

/** A failure inside the engine reported to the app, wrapping its cause. */
public final class EngineException extends Exception {
    public EngineException(Throwable cause) {
        super(cause);
    }
}
