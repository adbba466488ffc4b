package ru.zendavex.data.payments.paysystem;

/**
 * The card processors that the server names in its payment dictionary. paySystemCode() is the
 * processor's name as the server and the analytics events take it (paysys).
 */
public enum PaySystemEnum {
    PAYMENT_SYSTEM_CLOUD_PAYMENT("cloudpay"),
    PAYMENT_SYSTEM_PAY_SELECTION("payselect");

    private final String code;

    PaySystemEnum(String code) {
        this.code = code;
    }

    public String paySystemCode() {
        return code;
    }
}
