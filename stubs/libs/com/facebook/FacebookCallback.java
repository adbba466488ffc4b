// Stand-in for the Facebook sign-in SDK (a sign-in service): the outcome of a Facebook login.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
