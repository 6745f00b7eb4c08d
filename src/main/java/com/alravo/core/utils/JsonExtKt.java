/*
 * Kotlin-style JSON helpers over the shared Gson. Typed getters wrap the element in an As*Action
 * and run it through invokeOrDefault. A missing key or an unconvertible value then becomes the
 * type's default: null for strings, false for booleans, 0 for numbers. The object and array
 * getters return empty containers for missing keys.
 */
package com.alravo.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class JsonExtKt {
    
    @Nullable
    public static final String getString(@NotNull JsonObject jsonObject, @NotNull String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // A missing key gives null, and a number gives its text, for example 42 becomes "42".
        return (String) invokeOrDefault(null, new AsStringAction(jsonObject.get(str)));
    }

    @NotNull
    public static final JsonObject parseJsonObject(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        JsonObject jsonObject = GsonUtils.INSTANCE.fromJson(str, JsonObject.class);
        // Malformed text or a non-object value gives a fresh empty JsonObject, never null.
        return jsonObject != null ? jsonObject : new JsonObject();
    }

    @NotNull
    public static final JsonObject toJsonObject(@Nullable Object obj) {
        // Serializes and then reparses. A null input serializes to "null", which parses back to
        // null. A value that is not a JSON object fails to parse. Both give an empty object.
        String json = toJson(obj);
        JsonObject jsonObject = null;
        if (json != null) {
            jsonObject = GsonUtils.INSTANCE.fromJson(json, JsonObject.class);
        }
        //noinspection ConstantConditions
        return jsonObject != null ? jsonObject : new JsonObject();
    }

    // Returns the action's result, or the default value when it is null or throws
    public static final <T> T invokeOrDefault(T defaultValue, @NotNull Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        try {
            // Every failed conversion prints a stack trace, even though the caller only sees the
            // default.
            T result = action.invoke();
            if (result != null) {
                defaultValue = result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static final boolean getBoolean(@NotNull JsonObject jsonObject, @NotNull String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // A missing key, JSON null, or an object value all read as false.
        return ((Boolean) invokeOrDefault(Boolean.FALSE, new AsBooleanAction(jsonObject.get(str)))).booleanValue();
    }

    @Nullable
    public static final String toJson(@Nullable Object obj) {
        GsonUtils INSTANCE = GsonUtils.INSTANCE;
        Gson GSON = GsonUtils.GSON;
        Intrinsics.checkNotNullParameter(GSON, "gson");
        try {
            // Gson writes null as the text "null". Serialization errors return null.
            return GSON.toJson(obj);
        } catch (Exception e) {
            return null;
        }
    }

    public static final boolean hasKey(@NotNull JsonObject jsonObject, @NotNull String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // An explicit JSON null counts as present, because get returns JsonNull rather than null
        // for it.
        return jsonObject.get(str) != null;
    }

    public static final float getFloat(@NotNull JsonObject jsonObject, @NotNull String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // Falls back to 0.0f when the key is missing or the value cannot be read as a float.
        return ((Number) invokeOrDefault(Float.valueOf(0.0f), new AsFloatAction(jsonObject.get(str)))).floatValue();
    }

    public static final int getInt(@NotNull JsonObject jsonObject, @NotNull String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // A missing key gives 0, a number 2.7 gives 2, and the string "2.7" fails to parse and
        // gives 0.
        return ((Number) invokeOrDefault(0, new AsIntAction(jsonObject.get(str)))).intValue();
    }

    @NotNull
    public static final JsonArray getJsonArray(@NotNull JsonObject jsonObject, @NotNull String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // A missing key gives an empty array, but a value of another type makes Gson throw, and
        // that exception is not caught.
        JsonArray asJsonArray = jsonObject.getAsJsonArray(str);
        return asJsonArray != null ? asJsonArray : new JsonArray();
    }

    @NotNull
    public static final JsonObject getJsonObject(@NotNull JsonObject jsonObject, @NotNull String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // A missing key gives an empty object, while a non-object value throws from Gson's cast.
        JsonObject asJsonObject = jsonObject.getAsJsonObject(str);
        return asJsonObject != null ? asJsonObject : new JsonObject();
    }

    public static final long getLong(@NotNull JsonObject jsonObject, @NotNull String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // Falls back to 0L by the same rules as getInt.
        return ((Number) invokeOrDefault(0L, new AsLongAction(jsonObject.get(str)))).longValue();
    }

}
