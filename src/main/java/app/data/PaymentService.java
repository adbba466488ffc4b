package app.data;

/**
 * The paid services of the server. toString() is the service name that goes to the server as
 * "service" and comes back as a payment event's "group".
 */
public enum PaymentService {
    PAYMENT_SERVICE_ELITE("elite"),
    PAYMENT_SERVICE_ELITE_TRIAL("elite_trial"),
    PAYMENT_SERVICE_VIP("vip"),
    PAYMENT_SERVICE_VIP_CHAT("vip_chat"),
    PAYMENT_SERVICE_UP("up"),
    PAYMENT_SERVICE_GIFT("gift"),
    PAYMENT_SERVICE_STICKS("sticks"),
    PAYMENT_SERVICE_DONATE("donate"),
    PAYMENT_SERVICE_WALLET("wallet"),
    PAYMENT_SERVICE_PURSE("purse");

    private final String name;

    PaymentService(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
