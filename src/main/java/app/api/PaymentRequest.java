package app.api;

import org.json.JSONObject;

/**
 * The server's answer to a payment request (a-mapi_payment): whether one came, its type (1: go on
 * to the payment itself), status, and the error it gives (errno, as errorCode and errorType, and its
 * text).
 */
public class PaymentRequest {
    public final boolean success;
    public final int type;
    public final int status;
    public final int errorCode;
    public final int errorType;
    public final String errorMessage;
    public final JSONObject data;

    public PaymentRequest(JSONObject data) {
        this.data = data;
        this.success = data != null;
        this.type = data != null ? data.optInt("type") : 0;
        this.status = data != null ? data.optInt("status") : 0;
        this.errorCode = data != null ? data.optInt("errno", -1) : -1;
        this.errorType = errorCode;
        this.errorMessage = data != null ? data.optString("error", "") : "";
    }
}
