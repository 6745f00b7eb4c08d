/*
 * Standalone helpers for cache directories, Base64 text, stack traces, quiet closing, host and
 * port checks, cyclic-key XOR and URL trimming. They share no state, and the CoreUtils object at
 * the end exposes the stack-trace and Base64 helpers as static methods.
 */
package com.alravo.core.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import java.io.Closeable
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset

fun getDiskCacheDir(context: Context, uniqueName: String): File {
    // Internal cache is used only when external storage is both unmounted and removable; any other
    // case, such as mounted storage, uses the external cache.
    var cachePath = if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()
        && Environment.isExternalStorageRemovable()
    ) {
        context.cacheDir.path
    } else {
        context.externalCacheDir!!.path
    }
    val out = File(cachePath + File.separator + uniqueName)
    if (!out.exists()) {
        out.mkdirs()
    }
    return out
}

internal fun decodeBase64(encodedStr: String): String {
    val decodedBytes = Base64.decode(encodedStr, Base64.DEFAULT)
    return String(decodedBytes, Charset.forName("UTF-8"))
}

internal fun stackTraceToString(e: Throwable): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    e.printStackTrace(pw)
    return sw.toString()
}

/**
 * A null receiver does nothing; RuntimeExceptions from close propagate, while checked exceptions
 * such as IOException are swallowed.
 */
internal fun Closeable?.closeQuietly() {
    if (this != null) {
        try {
            this.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }
}

fun isInvalidPort(host: String, port: Int): Boolean {
    // An empty host is always invalid; otherwise ports 0 through 65535 pass.
    return if (TextUtils.isEmpty(host)) {
        true
    } else {
        port < 0 || port > 65535
    }
}


/**
 * Each byte is XORed with key[i % key.size], so the key repeats: with a 3-byte key, byte 4 uses
 * key[1]. Applying it twice with the same key restores the input.
 */
fun xorBytes(bytesToEncrypt: ByteArray?, key: ByteArray): ByteArray? {
    if (bytesToEncrypt == null) return null
    // Empty input or an empty key returns the same array object, not a copy.
    if (bytesToEncrypt.isEmpty() || key.isEmpty()) return bytesToEncrypt
    val encryptedBytes = ByteArray(bytesToEncrypt.size)
    for (i in bytesToEncrypt.indices) {
        encryptedBytes[i] = (bytesToEncrypt[i].toInt() xor key[i % key.size].toInt()).toByte()
    }
    return encryptedBytes
}


internal fun String.normalizeUrl(): String {
    var processedUrl = this
    try {
        val url = URL(this)
        // Rebuilt from protocol, host and path only, so the query, fragment and any explicit port
        // are dropped; a malformed string is returned unchanged.
        val urlWithoutQuery = URL(url.protocol, url.host, url.path)
        processedUrl = urlWithoutQuery.toString()
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    }
    return processedUrl
}

internal fun String?.toHostAddress(): String {
    if (this == null) return ""
    var processedTracker = this

    if (processedTracker.startsWith("wss://")) {
        processedTracker = processedTracker.replace("wss://", "")
    } else if (processedTracker.startsWith("ws://")) {
        processedTracker = processedTracker.replace("ws://", "")
    }

    if (processedTracker.contains("/")) {
        processedTracker =
            processedTracker.substring(0, processedTracker.indexOf("/"))
    }
    return processedTracker
}

internal fun String.stripQuery(): String {
    return this.split("\\?".toRegex()).toTypedArray()[0]
}

/**
 * The helpers above under the class name that the Java and Kotlin callers use.
 */
object CoreUtils {
    @JvmStatic
    fun stackTraceToString(e: Throwable): String = com.alravo.core.utils.stackTraceToString(e)

    @JvmStatic
    fun decodeBase64(encodedStr: String): String = com.alravo.core.utils.decodeBase64(encodedStr)
}
