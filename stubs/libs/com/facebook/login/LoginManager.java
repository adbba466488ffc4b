// Stand-in for the Facebook sign-in SDK (a sign-in service): logIn asks the Facebook app, through an
// activity result, for an access token; the registered callback gets what it hands back.
package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.action.LOGIN";
    public static final int REQUEST_CODE = 0xface;
    public static final String ACCESS_TOKEN = "access_token";
    public static final String EXPIRES = "expires";

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(ACCESS_TOKEN)) {
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(ACCESS_TOKEN),
                        new Date(data.getLongExtra(EXPIRES, System.currentTimeMillis())))));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("No access token"));
            }
        });
    }

    public void logIn(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No Facebook app on this device: the login does not start.
        }
    }
}
