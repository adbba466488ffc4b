// Stand-in for RevenueCat (a purchases service, not served): it knows no purchases, so every user is
// unpaid; attributes go to the device log.
package com.revenuecat.purchases;

import android.util.Log;

import java.util.Map;

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public class Purchases {
    private static Purchases shared;
    private String appUserId;

    public static synchronized Purchases configure(PurchasesConfiguration configuration) {
        shared = new Purchases();
        shared.appUserId = configuration.appUserId;
        return shared;
    }

    public static synchronized Purchases getSharedInstance() {
        if (shared == null) {
            throw new IllegalStateException("Purchases is not configured");
        }
        return shared;
    }

    public void logIn(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setDisplayName(String name) {
    }

    public void setAttributes(Map<String, String> attributes) {
        Log.i("Purchases", appUserId + " " + attributes);
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        callback.onReceived(new CustomerInfo());
    }

    public void syncPurchases() {
    }
}
