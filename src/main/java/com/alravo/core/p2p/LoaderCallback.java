/*
 * Receives an HTTP segment load's outcome: header sizes, the full body with its load time, or a
 * failure code with a retry hint.
 */
package com.alravo.core.p2p;

/** Results of an HTTP segment load: its headers, its body, or its failure. */
public interface LoaderCallback {
    void onHeader(String contentType, long contentLength, long fileSize);

    void onFailure(String segId, int code, boolean retry);

    void onResponse(byte[] httpPayload, String contentType, long time);
}
