package ru.zendavex.data.payments.card;

import ru.zendavex.data.payments.paysystem.PaySystemEnum;

/**
 * A card payment that the processor holds for 3-D Secure: the bank's page (acsUrl) gets the
 * request (paReq) with the transaction id as MD, and answers to termUrl.
 */
public class PayCard3DS {
    private final PaySystemEnum paySystem;
    private final String acsUrl;
    private final String paReq;
    private final String transactionId;
    private final String termUrl;

    public PayCard3DS(PaySystemEnum paySystem, String acsUrl, String paReq, String transactionId, String termUrl) {
        this.paySystem = paySystem;
        this.acsUrl = acsUrl;
        this.paReq = paReq;
        this.transactionId = transactionId;
        this.termUrl = termUrl;
    }

    public PaySystemEnum getPaySystem() {
        return paySystem;
    }

    public String getAcsUrl() {
        return acsUrl;
    }

    public String getPaReq() {
        return paReq;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTermUrl() {
        return termUrl;
    }
}
