package ru.zendavex.data;

import org.json.JSONObject;

/**
 * One server reply: errno 0 is ok; strErr is the error text, strServerResponse the raw body and
 * jsResponse its parsed JSON root.
 */
public class LPResponse {
    public boolean ok;
    public int errno;
    public String strErr;
    public String strServerResponse;
    public JSONObject jsResponse;

    public LPResponse() {
        this(0, "", null, null);
    }

    public LPResponse(int errno, String strErr, String strServerResponse) {
        this(errno, strErr, strServerResponse, parse(strServerResponse));
    }

    public LPResponse(int errno, String strErr, String strServerResponse, JSONObject jsResponse) {
        this.errno = errno;
        this.ok = errno == 0;
        this.strErr = strErr;
        this.strServerResponse = strServerResponse;
        this.jsResponse = jsResponse;
    }

    private static JSONObject parse(String response) {
        try {
            return response != null && response.startsWith("{") ? new JSONObject(response) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
