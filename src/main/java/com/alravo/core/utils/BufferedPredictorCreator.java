/*
 * Supplies new BufferedPredictor instances to its Companion singleton holder.
 */
package com.alravo.core.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BufferedPredictorCreator extends Lambda<BufferedPredictor> implements Function0<BufferedPredictor> {

    /**
     * A single stateless instance is enough, since each invoke builds a fresh predictor.
     */
    public static final BufferedPredictorCreator INSTANCE = new BufferedPredictorCreator();

    public BufferedPredictorCreator() {
        super(0);
    }

    @Override
    @NotNull
    public final BufferedPredictor invoke() {
        return new BufferedPredictor();
    }

}
