// Stand-in for RevenueCat (a purchases service, not served): its configuration.
package com.revenuecat.purchases;

import android.content.Context;

public class PurchasesConfiguration {
    final String appUserId;

    PurchasesConfiguration(String appUserId) {
        this.appUserId = appUserId;
    }

    public static class Builder {
        private String appUserId;

        public Builder(Context context, String apiKey) {
        }

        public Builder appUserID(String appUserId) {
            this.appUserId = appUserId;
            return this;
        }

        /**
         * The flag is ignored here; RevenueCat's builder keeps the observer-mode setting.
         */
        public Builder observerMode(boolean observerMode) {
            return this;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(appUserId);
        }
    }
}
