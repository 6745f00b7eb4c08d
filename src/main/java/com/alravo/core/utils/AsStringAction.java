/*
 * Reads a JSON element as a String, giving null when the element is absent.
 */
package com.alravo.core.utils;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AsStringAction extends Lambda<String> implements Function0<String> {
    
    public final JsonElement element;

    public AsStringAction(JsonElement element) {
        super(0);
        this.element = element;
    }

    @Override
    @Nullable
    public final String invoke() {
        // A numeric primitive yields its text, such as "42", while a JSON object throws.
        JsonElement jsonElement = this.element;
        //noinspection ConstantConditions
        return jsonElement == null ? null : jsonElement.getAsString();
    }
}
