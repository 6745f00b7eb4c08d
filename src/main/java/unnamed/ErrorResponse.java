package unnamed;

/** The error answer of a server check: its error code (read with fastjson). */
public class ErrorResponse {
    public int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
