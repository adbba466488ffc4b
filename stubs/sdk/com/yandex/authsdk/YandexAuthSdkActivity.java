// Stand-in for the Yandex sign-in SDK (a sign-in service, not rebuilt here): the login screen,
// which signs the user in at once.
package com.yandex.authsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class YandexAuthSdkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(YandexAuthSdk.EXTRA_TOKEN, "signed-in"));
        finish();
    }
}
