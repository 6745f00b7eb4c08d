/*
 * Wraps one shared Gson instance. Single-value parsing swallows errors and returns null, while
 * array parsing converts each element and lets errors propagate.
 */
package com.alravo.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GsonUtils {

    @NotNull
    public static final GsonUtils INSTANCE = new GsonUtils();

    @NotNull
    public static final Gson GSON = new Gson();

    /**
     * Any parse or type error gives null, as does a null input string, so callers must handle null
     * instead of an exception.
     */
    @Nullable
    public final <T> T fromJson(@Nullable String str, @NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(GSON, "gson");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        try {
            return GSON.fromJson(str, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * No exception handling here, so one bad element aborts the whole conversion.
     */
    @NotNull
    public final <T> List<T> fromJsonArray(@NotNull JsonArray array, @NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(array, "array");
        Intrinsics.checkNotNullParameter(cls, "cls");
        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonElement element : array) {
            arrayList.add(GSON.fromJson(element, cls));
        }
        return arrayList;
    }
}
