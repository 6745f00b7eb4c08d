/*
 * One emitter per process, reached through Companion.getInstance and made lazily by
 * SingletonHolder; exceptionListener is public and volatile, so the app sets it and engine threads
 * see the latest value, which is null until set.
 */
package com.alravo.core.utils;

import com.alravo.core.p2p.EngineExceptionListener;

import kotlin.jvm.functions.Function0;

/** Hands engine failures to the listener the app set; one shared instance through Companion. */
public final class EngineExceptionEmitter {
    public static final Companion Companion = new Companion();

    public volatile EngineExceptionListener exceptionListener;

    public static final class Companion extends SingletonHolder<EngineExceptionEmitter> {
        @Override
        public Function0<EngineExceptionEmitter> getCreator() {
            return EngineExceptionEmitter::new;
        }
    }
}
