package unnamed;

import org.json.JSONObject;

/**
 * One answer of the server: the HTTP status and the body. The body is the server's JSON envelope
 * {"code": 0 for success, "msg": text, "data": payload}, or any other text.
 */
public class HttpResponse {
    private final int statusCode;
    private final String body;
    private JSONObject json;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            json = null;
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    /** The envelope's code; -1 when the body is no JSON object or has none. */
    public int getCode() {
        return json == null ? -1 : json.optInt("code", -1);
    }

    public boolean isSuccess() {
        return isSuccessful() && getCode() == 0;
    }

    public String getBody() {
        return body;
    }

    public String readBody(String fallback) {
        return body == null ? fallback : body;
    }

    public String getMessage() {
        return json == null ? "" : json.optString("msg", json.optString("message", ""));
    }

    public String getData() {
        return getData("");
    }

    /** The envelope's data as text (an object or array as JSON), or fallback. */
    public String getData(String fallback) {
        if (json == null || json.isNull("data")) {
            return fallback;
        }
        return String.valueOf(json.opt("data"));
    }
}
