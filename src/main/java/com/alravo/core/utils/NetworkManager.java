/*
 * One OkHttpClient from HttpClientBase, made when the class loads and shared by every proxy
 * request.
 */
package com.alravo.core.utils;

import okhttp3.OkHttpClient;

/** The HTTP client segment loads use when the config names none. */
public final class NetworkManager {
    public static final NetworkManager instance = new NetworkManager();

    public final OkHttpClient okHttpClient = HttpClientBase.getClient();
}
