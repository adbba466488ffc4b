/*
 * Callback pair reporting whether a purchase succeeded or failed.
 */
package ru.zendavex.backend.listener;

public interface IPurchaseCallback {
    void onSuccess();

    void onFailed();
}
