/*
 * Stateless static helpers, apart from one process-wide counter that gives every tag a new number.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Small page helpers: a tag naming one screen instance, the title-bar setting, and which source
 * server addresses the start keeps (https preferred, plain http accepted).
 */
public final class ClassTagProvider {
    /**
     * One counter is shared by all class names, so numbers keep rising across classes. For
     * example, tagging A and then B gives "A#1" and "B#2".
     */
    private static final AtomicInteger counter = new AtomicInteger();

    private ClassTagProvider() {
    }

    /** The simple class name plus a running number, e.g. "Pre_launcher#1". */
    public static String tagOf(String className) {
        // The text after the last dot is kept. A name with no dot gives lastIndexOf -1, and adding
        // 1 gives 0, so the whole name is used.
        return className.substring(className.lastIndexOf('.') + 1) + "#" + counter.incrementAndGet();
    }

    public static String getTag(String className) {
        return tagOf(className);
    }

    public static boolean isTitleBarVisible() {
        return MainApp.showTitleBar;
    }

    /** An https address with a host. */
    public static boolean isPreferred(String url) {
        return hasScheme(url, "https");
    }

    /** A plain http address with a host. */
    public static boolean isSupported(String url) {
        return hasScheme(url, "http");
    }

    private static boolean hasScheme(String url, String scheme) {
        if (url == null) {
            return false;
        }
        // The address is trimmed before parsing, so surrounding spaces are tolerated. The scheme
        // is compared ignoring case, so "HTTPS" passes. A bare "https:" has no host and fails.
        Uri uri = Uri.parse(url.trim());
        return scheme.equalsIgnoreCase(uri.getScheme()) && uri.getHost() != null && !uri.getHost().isEmpty();
    }
}
