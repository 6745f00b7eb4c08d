/*
 * Keeps one Context for the whole process in a static holder; every AlraVo constructor stores it,
 * and readers of Companion.getContext get null until one has.
 */
package com.alravo.core.tracking;

import android.content.Context;

/** Holds the app context that the engine's connections and caches use; the app sets it once. */
public final class TrackingManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private volatile Context context;

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }
    }
}
