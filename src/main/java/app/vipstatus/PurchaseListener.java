/*
 * Payment outcome callback for VipStatusFragment: failure hides the done container; success shows
 * it, logs access, switches both system bars to translucent black, and marks the current user as
 * VIP.
 */
package app.vipstatus;

import android.view.View;

import callbacks.PaymentManager;

import ru.zendavex.app.R;

class PurchaseListener implements PaymentManager {
    final VipStatusFragment fragment;

    PurchaseListener(VipStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        // The view is null once destroyed; UI updates are then skipped while success still updates
        // analytics and the user.
        if (fragment.getView() != null) {
            fragment.getView().findViewById(R.id.buy_vip_status_done_container).setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess() {
        if (fragment.getView() != null) {
            fragment.getView().findViewById(R.id.buy_vip_status_done_container).setVisibility(View.VISIBLE);
        }

        fragment.analytics.sendEvent("scr_vip_access");
        // Semi-transparent black (0x66000000) for both system bars.
        fragment.statusBarColor = 1711276032;
        fragment.navigationBarColor = 1711276032;
        // Colors are stored first so applySystemBarColors reads the new values.
        fragment.applySystemBarColors();

        // Updates the user object the fragment loaded in onCreateView.
        VipStatusFragment.getCurrentUser(fragment).isVip = true;
    }
}
