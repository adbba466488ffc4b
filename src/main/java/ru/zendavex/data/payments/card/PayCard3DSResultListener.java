package ru.zendavex.data.payments.card;

/**
 * Takes the outcome of a 3-D Secure check: the bank's answer (PaRes) for the MD it was sent, a
 * check that finished without one, or a failure (a null error is a cancel).
 */
public interface PayCard3DSResultListener {
    void onAuthorizationCompleted(String md, String paRes);

    void onAuthorizationCompleted();

    void onAuthorizationFailed(String error);
}
