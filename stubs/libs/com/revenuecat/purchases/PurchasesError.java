// Stand-in for RevenueCat (a purchases service, not served): an error it reports.
package com.revenuecat.purchases;

public class PurchasesError {
    public final String message;

    public PurchasesError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
