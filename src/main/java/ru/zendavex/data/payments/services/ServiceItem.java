package ru.zendavex.data.payments.services;

/**
 * One lot of a paid service in the server's payment dictionary (a-mapi_service): its id, text,
 * price (amount, and rebill for the renewals after the first period), period in days, the days a
 * shown price is cut to (cut), trial flag and offer group. buyType is set by the paywall that
 * picks the lot, for analytics.
 */
public class ServiceItem {
    public String id;
    public String desc;
    public int amount;
    public int rebill;
    public int period;
    public int cut;
    public int trial;
    public int group;
    public transient String buyType;

    public String getDesc() {
        return desc;
    }

    public int getAmount() {
        return amount;
    }

    public int getRebill() {
        return rebill;
    }

    public int getPeriod() {
        return period;
    }

    public int getCut() {
        return cut;
    }
}
