// Stand-in for the VK sign-in SDK (a sign-in service): login asks the VK app, through an activity
// result, for an access token; onActivityResult reads the token it hands back.
package com.vk.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.vk.sdk.api.VKError;

public class VKSdk {
    public static final String ACTION_LOGIN = "com.vk.sdk.action.LOGIN";
    public static final int REQUEST_CODE = 0x5641;

    public static void login(Activity activity, String... scope) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putExtra("scope", scope);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No VK app on this device: the login does not start.
        }
    }

    /** True when the result is the VK login's: the callback then gets the token or the error. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(VKAccessToken.ACCESS_TOKEN)) {
            callback.onResult(VKAccessToken.fromIntent(data));
        } else {
            callback.onError(new VKError(resultCode == Activity.RESULT_CANCELED ? VKError.VK_CANCELED : VKError.VK_REQUEST_HTTP_FAILED));
        }
        return true;
    }
}
