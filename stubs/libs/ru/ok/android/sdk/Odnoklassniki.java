// Stand-in for the Odnoklassniki sign-in SDK (a sign-in service): requestAuthorization asks the OK
// app, through an activity result, for an access token; onAuthActivityResult reads what it hands
// back.
package ru.ok.android.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import ru.ok.android.sdk.util.OkAuthType;

public class Odnoklassniki {
    public static final String ACTION_LOGIN = "ru.ok.android.action.OAUTH";
    public static final int REQUEST_CODE = 0x4f4b;
    public static final String ACCESS_TOKEN = "access_token";
    public static final String EXPIRES_IN = "expires_in";

    private final String appId;

    private Odnoklassniki(String appId) {
        this.appId = appId;
    }

    public static Odnoklassniki createInstance(Context context, String appId, String appKey) {
        return new Odnoklassniki(appId);
    }

    /**
     * This stub ignores authType and always sends the login to the OK app by intent, while the
     * real SDK uses authType to choose between the OK app and a WebView login.
     */
    public void requestAuthorization(Activity activity, String redirectUri, OkAuthType authType, String... scopes) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putExtra("client_id", appId);
        intent.putExtra("redirect_uri", redirectUri);
        intent.putExtra("scopes", scopes);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No OK app on this device: the login does not start.
        }
    }

    public boolean isActivityRequestOAuth(int requestCode) {
        return requestCode == REQUEST_CODE;
    }

    public void onAuthActivityResult(int requestCode, int resultCode, Intent data, OkListener listener) {
        if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra(ACCESS_TOKEN)) {
            listener.onError(resultCode == Activity.RESULT_CANCELED ? "canceled" : "no access token");
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(ACCESS_TOKEN, data.getStringExtra(ACCESS_TOKEN));
            json.put(EXPIRES_IN, data.getStringExtra(EXPIRES_IN));
            listener.onSuccess(json);
        } catch (JSONException e) {
            listener.onError(e.getMessage());
        }
    }
}
