/*
 * Small string helpers for logging: a null-or-empty check and a stack-trace renderer.
 */
package com.alravo.core.logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class LogUtils {
    public static boolean isNullOrEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }

    public static String getStackTraceString(Throwable tr) {
        // An UnknownHostException anywhere in the cause chain yields an empty string instead of a
        // trace.
        for (Throwable cause = tr; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
