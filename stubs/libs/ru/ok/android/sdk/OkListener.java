// Stand-in for the Odnoklassniki sign-in SDK (a sign-in service): the outcome of an OK login.
package ru.ok.android.sdk;

import org.json.JSONObject;

public interface OkListener {
    void onSuccess(JSONObject json);

    void onError(String error);
}
