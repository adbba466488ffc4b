package callbacks;

/**
 * Takes the end of a purchase that a screen started through PaymentController: success once the
 * server has confirmed it, failure when the store flow was cancelled or failed.
 */
public interface PaymentManager {
    void onSuccess();

    void onFailure();
}
