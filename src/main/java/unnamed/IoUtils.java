package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closing streams without caring about failures. */
public final class IoUtils {
    private IoUtils() {
    }

    /** Closes c if it is not null; a failure to close is ignored. */
    public static void close(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            // nothing left to do with a stream that will not close
        }
    }
}
