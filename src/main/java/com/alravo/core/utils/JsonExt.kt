/*
 * Each function forwards its receiver, and its key when it has one, to the JsonExtKt function of
 * the same name and returns that result as is, so defaults for missing keys and parse errors are
 * decided there; Java callers see these as static methods of JsonExtensions.
 */
@file:JvmName("JsonExtensions")

package com.alravo.core.utils

import com.google.gson.JsonArray
import com.google.gson.JsonObject

// Kotlin extension forms of JsonExtKt's lenient accessors, as the Kotlin files call them.

fun JsonObject.getString(key: String): String? = JsonExtKt.getString(this, key)

fun JsonObject.getInt(key: String): Int = JsonExtKt.getInt(this, key)

fun JsonObject.getLong(key: String): Long = JsonExtKt.getLong(this, key)

fun JsonObject.getBoolean(key: String): Boolean = JsonExtKt.getBoolean(this, key)

fun JsonObject.getJsonArray(key: String): JsonArray = JsonExtKt.getJsonArray(this, key)

fun String.parseJsonObject(): JsonObject = JsonExtKt.parseJsonObject(this)

fun Any?.toJsonObject(): JsonObject = JsonExtKt.toJsonObject(this)
