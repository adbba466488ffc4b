package billing;

import app.api.PaymentRequest;

/**
 * Takes a service payment that PaymentController prepared with the server: onResponse once the
 * server has taken the payment, onFailure when the prepare answered with another step (its
 * errorType tells which, such as the wallet to top up).
 */
public interface PaymentListener {
    void onFailure(PaymentRequest request);

    void onResponse(PaymentRequest request);
}
