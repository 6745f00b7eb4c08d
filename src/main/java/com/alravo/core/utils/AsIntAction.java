/*
 * Reads a JSON element as an Integer, giving null when the element is absent.
 */
package com.alravo.core.utils;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AsIntAction extends Lambda<Integer> implements Function0<Integer> {

    public final JsonElement element;

    public AsIntAction(JsonElement element) {
        super(0);
        this.element = element;
    }

    @Override
    @Nullable
    public final Integer invoke() {
        // A numeric 2.7 truncates to 2, but the string "2.7" fails integer parsing and throws.
        JsonElement jsonElement = this.element;
        //noinspection DataFlowIssue
        return jsonElement == null ? null : Integer.valueOf(jsonElement.getAsInt());
    }
}
