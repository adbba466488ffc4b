// Stand-in for RevenueCat (a purchases service, not served): a customer with no purchases.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomerInfo {
    public Set<String> getActiveSubscriptions() {
        return Collections.emptySet();
    }

    public Entitlements getEntitlements() {
        return new Entitlements();
    }

    public List<Object> getNonSubscriptionTransactions() {
        return Collections.emptyList();
    }

    public static class Entitlements {
        public Map<String, Object> getAll() {
            return Collections.emptyMap();
        }
    }
}
