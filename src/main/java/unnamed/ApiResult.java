/*
 * An immutable triple set once in the constructor, with the type of the data chosen by each caller
 * through T.
 */
package unnamed;

/** A server answer's code and data; needsFallback marks data that came from the saved copy. */
public class ApiResult<T> {
    private final int code;
    private final T data;
    private final boolean fallback;

    public ApiResult(int code, T data, boolean fallback) {
        this.code = code;
        this.data = data;
        this.fallback = fallback;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public boolean needsFallback() {
        return fallback;
    }
}
