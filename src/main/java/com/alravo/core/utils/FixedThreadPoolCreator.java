/*
 * Supplies new FixedThreadPool instances to its Companion singleton holder, one per invoke.
 */
package com.alravo.core.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FixedThreadPoolCreator extends Lambda<FixedThreadPool> implements Function0<FixedThreadPool> {

    public static final FixedThreadPoolCreator INSTANCE = new FixedThreadPoolCreator();

    public FixedThreadPoolCreator() {
        super(0);
    }

    @Override
    @NotNull
    public final FixedThreadPool invoke() {
        return new FixedThreadPool();
    }
}
