/*
 * Maps origin URLs to local ones, and stops serving.
 */
package com.alravo.sdk;

/** A running local server of one stream: the URL it serves for an origin URL, and its stop. */
interface StreamServer {
    String localUrl(String url);

    void stop();
}
