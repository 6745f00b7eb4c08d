package com.alravo.core.utils

import okhttp3.OkHttpClient

class HttpClientBase {
    /**
     * Callers read the OkHttpClient through client, which delegates to getInstance(); creator sets no
     * builder options before build().
     */
    companion object : SingletonHolder<OkHttpClient>() {
        override val creator: () -> OkHttpClient = {
            OkHttpClient.Builder()
                .build()
        }

        @JvmStatic
        val client: OkHttpClient
            get() = getInstance()
    }
}
