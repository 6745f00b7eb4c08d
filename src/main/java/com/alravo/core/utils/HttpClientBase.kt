package com.alravo.core.utils

import unnamed.hH

class HttpClientBase {
    /**
     * Callers read the hH through client, which delegates to getInstance(); creator sets no
     * builder options before build().
     */
    companion object : SingletonHolder<hH>() {
        override val creator: () -> hH = {
            hH.b()
                .build()
        }

        @JvmStatic
        val client: hH
            get() = getInstance()
    }
}
