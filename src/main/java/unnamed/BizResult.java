/*
 * An immutable pair set in the constructor. The data is typed Object, so readers must cast it
 * themselves.
 */
package unnamed;

/** A list request's outcome: the answer's code and its data as JSON text (null when there is none). */
public class BizResult {
    private final int code;
    private final Object data;

    public BizResult(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
