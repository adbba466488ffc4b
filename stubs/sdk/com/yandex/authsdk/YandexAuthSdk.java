// Stand-in for the Yandex sign-in SDK (a sign-in service, not rebuilt here): its login screen,
// YandexAuthSdkActivity, signs the user in at once and hands back a token.
package com.yandex.authsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Set;

public final class YandexAuthSdk {
    public static final String EXTRA_SCOPES = "com.yandex.authsdk.EXTRA_SCOPES";
    public static final String EXTRA_TOKEN = "com.yandex.authsdk.EXTRA_TOKEN";

    private final Context context;

    public YandexAuthSdk(Context context) {
        this.context = context;
    }

    public Intent createLoginIntent(Set<String> scopes) {
        return new Intent(context, YandexAuthSdkActivity.class)
            .putStringArrayListExtra(EXTRA_SCOPES, new ArrayList<>(scopes));
    }

    /** The token of a finished login, or null when the user cancelled it. */
    public YandexAuthToken extractToken(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra(EXTRA_TOKEN)) {
            return null;
        }
        return new YandexAuthToken(data.getStringExtra(EXTRA_TOKEN));
    }
}
