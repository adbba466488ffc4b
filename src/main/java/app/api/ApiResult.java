package app.api;

import org.json.JSONObject;

import ru.zendavex.data.LPResponse;

/**
 * A server reply as the newer code reads it: success for errno 0, message, the raw response and
 * its parsed JSON as data. The same reply is an LPResponse for the older code; errorCode, code,
 * description, body, errorMessage, json, responseText, answer and responseJson are the names some
 * screens read it under.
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
    public int code;
    public String description;
    public String body;
    public String errorMessage;

    public ApiResult() {
        this(0, null, null);
    }

    public ApiResult(int errno, String message, String response) {
        super(errno, message, response);
        copy();
    }

    public ApiResult(LPResponse r) {
        super(r.errno, r.strErr, r.strServerResponse, r.jsResponse);
        copy();
    }

    private void copy() {
        this.success = ok;
        this.message = strErr;
        this.response = strServerResponse;
        this.data = jsResponse;
        this.errorCode = errno;
        this.json = jsResponse;
        this.responseJson = jsResponse;
        this.responseText = strServerResponse;
        this.answer = strServerResponse;
        this.code = errno;
        this.description = strErr;
        this.body = strServerResponse;
        this.errorMessage = strErr;
    }
}
