package app.api;

import org.json.JSONObject;

import ru.zendavex.data.LPResponse;

/**
 * A server reply as the newer code reads it: success for errno 0, message, the raw response and
 * its parsed JSON as data. The same reply is an LPResponse for the older code; errorCode, json,
 * responseText, answer and responseJson are the names some screens read it under.
 */
public class ApiResult extends LPResponse {
    public boolean success;
    public String message;
    public String response;
    public JSONObject data;
    public int errorCode;
    public JSONObject json;
    public JSONObject responseJson;
    public String responseText;
    public String answer;

    public ApiResult() {
        this(0, null, null);
    }

    public ApiResult(int errno, String message, String response) {
        this(errno, message, response, parse(response));
    }

    public ApiResult(LPResponse r) {
        this(r.errno, r.strErr, r.strServerResponse, r.jsResponse);
    }

    private ApiResult(int errno, String message, String response, JSONObject data) {
        super(errno, message, response, data);
        this.success = ok;
        this.message = message;
        this.response = response;
        this.data = data;
        this.errorCode = errno;
        this.json = data;
        this.responseJson = data;
        this.responseText = response;
        this.answer = response;
    }

    private static JSONObject parse(String response) {
        try {
            return response != null && response.startsWith("{") ? new JSONObject(response) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
