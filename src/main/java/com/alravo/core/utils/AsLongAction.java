/*
 * Reads a JSON element as a Long, giving null when the element is absent.
 */
package com.alravo.core.utils;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AsLongAction extends Lambda<Long> implements Function0<Long> {
    
    public final JsonElement element;

    public AsLongAction(JsonElement element) {
        super(0);
        this.element = element;
    }

    @Override
    @Nullable
    public final Long invoke() {
        // Numbers are truncated toward a long, while an unparseable string or a non-primitive
        // element throws.
        JsonElement jsonElement = this.element;
        return jsonElement == null ? null : Long.valueOf(jsonElement.getAsLong());
    }
}
