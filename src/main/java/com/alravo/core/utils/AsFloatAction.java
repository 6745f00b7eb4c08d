/*
 * Reads a JSON element as a Float, giving null when the element is absent.
 */
package com.alravo.core.utils;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AsFloatAction extends Lambda<Float> implements Function0<Float> {
    
    public final JsonElement element;

    public AsFloatAction(JsonElement element) {
        super(0);
        this.element = element;
    }

    @Override
    @Nullable
    public final Float invoke() {
        // A string primitive like "1.5" parses, while a non-numeric string or a non-primitive
        // element throws for the caller to catch.
        JsonElement jsonElement = this.element;
        if (jsonElement == null) {
            return null;
        }
        return Float.valueOf(jsonElement.getAsFloat());
    }
}
