/*
 * Reads a JSON element as a Boolean, giving null when the element is absent.
 */
package com.alravo.core.utils;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AsBooleanAction extends Lambda<Boolean> implements Function0<Boolean> {

    public final JsonElement element;

    public AsBooleanAction(JsonElement element) {
        super(0);
        this.element = element;
    }

    @Override
    @Nullable
    public final Boolean invoke() {
        // A non-primitive element such as JsonNull makes getAsBoolean throw. invokeOrDefault
        // catches that and uses its default.
        JsonElement jsonElement = this.element;
        if (jsonElement == null) {
            return null;
        }
        return Boolean.valueOf(jsonElement.getAsBoolean());
    }
}
