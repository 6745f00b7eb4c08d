package unnamed;

/** The hash that keys a video's remembered password: the MD5 of its id. */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(String text) {
        return Md5Utils.md5(text);
    }
}
