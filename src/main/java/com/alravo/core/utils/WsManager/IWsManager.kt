package com.alravo.core.utils.WsManager

import okhttp3.WebSocket
import okio.ByteString

/**
 * Each sendMessage overload, text or ByteString, reports its outcome as a Boolean.
 */
interface IWsManager {
    fun startConnect()

    fun stopConnect()

    val isWsConnected: Boolean

    var currentStatus: Int

    val webSocket: WebSocket

    fun sendMessage(msg: String): Boolean

    fun sendMessage(byteString: ByteString): Boolean
}
