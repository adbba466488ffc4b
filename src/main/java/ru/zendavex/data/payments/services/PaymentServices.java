package ru.zendavex.data.payments.services;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's payment dictionary (the detail of a-mapi_service, read with Gson): the card lots of
 * premium ("elite") and of VIP status ("vip"), and the card processor that takes them (paysystem).
 */
public class PaymentServices {
    private List<ServiceItem> elite = new ArrayList<>();
    private List<ServiceItem> vip = new ArrayList<>();
    private PaySystem paysystem;

    /** The card processors; the one the server names is present, the other is null. */
    public static class PaySystem {
        private Object cloudpay;
        private Object payselect;

        public Object getCloudpay() {
            return cloudpay;
        }

        public Object getPayselect() {
            return payselect;
        }
    }

    public List<ServiceItem> getEliteItems() {
        return elite != null ? elite : new ArrayList<>();
    }

    public List<ServiceItem> getVipStatusItems() {
        return vip != null ? vip : new ArrayList<>();
    }

    public PaySystem getPaysystem() {
        return paysystem;
    }

    /** Premium is sold by card: there are premium lots and a processor to take them. */
    public boolean isContainsCardPaymentData() {
        return !getEliteItems().isEmpty() && paysystem != null
                && (paysystem.cloudpay != null || paysystem.payselect != null);
    }
}
