/*
 * Wraps an HttpPolling client as a function that starts polling it.
 */
package com.alravo.core.signaling

internal class StartPollingAction(private val client: HttpPolling) : () -> Unit {
    override fun invoke() {
        HttpPolling.poll(client)
    }
}
