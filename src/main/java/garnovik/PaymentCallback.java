/*
 * Receives the payment result for GarnoVikFragment. Failure re-enables its buy button, and success
 * closes the screen while it is shown and sends two analytics events.
 */
package garnovik;

import ru.zendavex.ui.activity.UserHomeActivity;

import callbacks.PaymentManager;

class PaymentCallback implements PaymentManager {

    final GarnoVikFragment fragment;

    @Override
    public void onFailure() {
        // buyButton is null after onDestroyView, so the check skips the re-enable.
        if (GarnoVikFragment.getBuyButton(fragment) != null) {
            GarnoVikFragment.getBuyButton(fragment).setEnabled(true);
            GarnoVikFragment.getBuyButton(fragment).setAlpha(1f);
        }
    }

    @Override
    public void onSuccess() {
        if (UserHomeActivity.getInstance() != null) {
            // Backs out only while the fragment is shown; the events below are sent either way.
            if (fragment.isOnScreen()) {
                UserHomeActivity.getInstance().onBackPressed();
            }
        }
        fragment.analytics.sendEvent("trends_buy");
        fragment.analytics.sendEvent(GarnoVikFragment.getAnalyticsPrefix(fragment) + "pay_coins");
    }

    PaymentCallback(GarnoVikFragment fragment) {
        this.fragment = fragment;
    }
}
