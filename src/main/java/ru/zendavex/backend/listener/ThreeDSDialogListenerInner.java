package ru.zendavex.backend.listener;

/**
 * Callbacks that deliver the outcome of a 3-D Secure authorization shown in a dialog.
 */
public interface ThreeDSDialogListenerInner {

    // authorization finished successfully, response data is passed to this callback
    void onAuthorizationCompleted(String md, String paRes);

    // authorization failed, the reason is passed to this callback
    void onAuthorizationFailed(String cause);
}
