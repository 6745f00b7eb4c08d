package com.alravo.core.utils.WsManager

import unnamed.F30
import unnamed.q8

/**
 * Each sendMessage overload, text or q8, reports its outcome as a Boolean.
 */
interface IWsManager {
    fun startConnect()

    fun stopConnect()

    val isWsConnected: Boolean

    var currentStatus: Int

    val webSocket: F30

    fun sendMessage(msg: String): Boolean

    fun sendMessage(byteString: q8): Boolean
}
