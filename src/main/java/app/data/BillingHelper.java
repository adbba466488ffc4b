/*
 * Keeps the store session for the paywalls. connect builds the BillingClient once and, when setup
 * answers OK, loads the five subscriptions' details into productDetails and the store's current
 * subscriptions into ownedPurchases. Each bought purchase, whether found unacknowledged at startup
 * or delivered by a finished flow, goes to paymentController.confirmPurchase with the
 * PaymentService it pays for. Callers mark a flow with setFlowStarted and setPendingService, and
 * onPurchasesUpdated clears both; the price getters and isPremium read what the queries loaded.
 */
package app.data;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ru.zendavex.ui.activity.UserHomeActivity;

import timber.log.Timber;

/**
 * The Google Play Billing session: connects the BillingClient, loads the subscriptions' details
 * and the store's own purchases, and hands each purchase to PaymentController, which confirms it
 * with the server (and then acknowledges or consumes it). Until the store has connected and
 * answered, nothing counts as bought.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    /** The subscriptions the paywalls sell. */
    static final List<String> SUBSCRIPTIONS = Arrays.asList(
            "premium_account_for_month",
            "premium_account_for_three_months",
            "one_month_premium_access_with_7_days_trial_1299",
            "one_week_premium_access_with_7_days_trial",
            "vip_status_for_month");

    /**
     * Both must be set before init or connect: the builder needs context, and every bought
     * purchase is handed to paymentController.
     */
    public Context context;
    public PaymentController paymentController;

    /**
     * Null until connect, and null again after release; a disconnect keeps the object, so the next
     * connect restarts the same client.
     */
    BillingClient billingClient;
    /**
     * Written from the product query's callback and read by the price getters and
     * isTrialAvailable, hence a concurrent map keyed by product id.
     */
    private final Map<String, ProductDetails> productDetails = new ConcurrentHashMap<>();
    /**
     * Guarded by its own monitor: the purchases query replaces it as a whole and finished flows
     * append to it, while isPremium iterates it.
     */
    private final List<Purchase> ownedPurchases = new ArrayList<>();
    private boolean productsLoaded;
    /**
     * True while a purchase flow is open; callers set it through setFlowStarted, and
     * onPurchasesUpdated clears it whatever the result.
     */
    private boolean flowStarted;
    private PaymentService pendingService;

    public void init() {
        connect();
    }

    public void connect() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
        // Also runs on a client that already exists, so calling connect again, as queryProducts
        // does, retries the connection.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                Timber.tag("TEST").v("billing setup: %s", result.getResponseCode());
                // Products and purchases are queried only after an OK setup; any other code leaves
                // productDetails and ownedPurchases as they were.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProducts();
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the loaded flag is reset; the details already in the map stay readable.
                productsLoaded = false;
            }
        });
    }

    public void release() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        productsLoaded = false;
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    public void queryProducts() {
        // When the client is not ready, this starts a connection instead, and an OK setup calls
        // this method again.
        if (billingClient == null || !billingClient.isReady()) {
            connect();
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : SUBSCRIPTIONS) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id).setProductType(BillingClient.ProductType.SUBS).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, list) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                        for (ProductDetails details : list) {
                            productDetails.put(details.getProductId(), details);
                        }
                        // Set only after an OK answer with a list, even one that holds fewer than
                        // the five requested ids.
                        productsLoaded = true;
                    }
                });
    }

    /**
     * The store's own subscriptions. One that the server has not confirmed yet (not acknowledged)
     * is confirmed now.
     */
    private void queryPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                    synchronized (ownedPurchases) {
                        ownedPurchases.clear();
                        ownedPurchases.addAll(purchases);
                    }
                    for (Purchase purchase : purchases) {
                        // Each purchased but unacknowledged subscription is confirmed again with
                        // no pending service, so serviceOf picks the service from its products.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                            paymentController.confirmPurchase(this, serviceOf(purchase, null), null, null, purchase, 3, null);
                        }
                    }
                });
    }

    /**
     * The end of a purchase flow. A bought product goes to the server for confirmation; a
     * cancelled or failed flow frees the session for the next one and tells the screen that waits.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Timber.tag("TEST").v("onPurchasesUpdated: %s", result.getResponseCode());
        // Reset before anything else, so a failed flow also frees the session and the home
        // screen's billing flag.
        flowStarted = false;
        if (UserHomeActivity.getInstance() != null) {
            UserHomeActivity.getInstance().billingInProgress = false;
        }
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only purchases in the PURCHASED state go on; pending ones are skipped here.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    synchronized (ownedPurchases) {
                        ownedPurchases.add(purchase);
                    }
                    paymentController.confirmPurchase(this, serviceOf(purchase, pendingService), null, null, purchase, 3, null);
                }
            }
        } else if (paymentController.getCallback() != null) {
            // Any non-OK result, a user cancel included, or an OK without a list, calls the
            // waiting screen's onFailure once and then clears the callback.
            paymentController.getCallback().onFailure();
            paymentController.clearCallback();
        }
        // Cleared after the loop, so every purchase of this flow is confirmed under the same
        // pending service.
        pendingService = null;
    }

    private static PaymentService serviceOf(Purchase purchase, PaymentService pending) {
        if (pending != null) return pending;
        // Without a pending service the products decide: a purchase of vip_status_for_month maps
        // to PAYMENT_SERVICE_VIP, and one of premium_account_for_month maps to
        // PAYMENT_SERVICE_ELITE.
        return purchase.getProducts().contains("vip_status_for_month") ? PaymentService.PAYMENT_SERVICE_VIP : PaymentService.PAYMENT_SERVICE_ELITE;
    }

    /** Whether the store holds a bought premium subscription of this user. */
    public boolean isPremium() {
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                // Any purchased product other than the VIP status counts, so a user who holds only
                // vip_status_for_month is not premium.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && !purchase.getProducts().contains("vip_status_for_month")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A loaded subscription offers a free trial phase. */
    public boolean isTrialAvailable() {
        for (ProductDetails details : productDetails.values()) {
            if (details.getSubscriptionOfferDetails() == null) continue;
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                    // A pricing phase of zero micros marks the free trial; the first such phase
                    // found in any loaded offer answers true.
                    if (phase.getPriceAmountMicros() == 0) return true;
                }
            }
        }
        return false;
    }

    public boolean isProductsLoaded() {
        return productsLoaded;
    }

    public Map<String, ProductDetails> getProductDetails() {
        return productDetails;
    }

    public boolean isBusy() {
        return flowStarted;
    }

    public void setFlowStarted(boolean flowStarted) {
        this.flowStarted = flowStarted;
    }

    public void setPendingService(PaymentService pendingService) {
        this.pendingService = pendingService;
    }

    public boolean isSubscription(String productId) {
        ProductDetails details = productDetails.get(productId);
        // Before the details are loaded it falls back to the fixed list, so the answer does not
        // wait on the store.
        return details != null ? BillingClient.ProductType.SUBS.equals(details.getProductType()) : SUBSCRIPTIONS.contains(productId);
    }

    /** The offer to buy: the product's first offer (its trial, where it has one). */
    public String getOfferToken(ProductDetails details) {
        // Expects a subscription with at least one offer; a one-time product has no subscription
        // offer list.
        return details.getSubscriptionOfferDetails().get(0).getOfferToken();
    }

    /** The price that recurs: a subscription's last pricing phase, or the one-time price. */
    private ProductDetails.PricingPhase recurringPhase(ProductDetails details) {
        List<ProductDetails.PricingPhase> phases = details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
        // With phases such as [free trial, monthly price], this returns index 1, the price charged
        // once the trial ends.
        return phases.get(phases.size() - 1);
    }

    public String getFormattedPrice(ProductDetails details) {
        if (details.getOneTimePurchaseOfferDetails() != null) return details.getOneTimePurchaseOfferDetails().getFormattedPrice();
        return recurringPhase(details).getFormattedPrice();
    }

    public long getPriceMicros(ProductDetails details) {
        if (details.getOneTimePurchaseOfferDetails() != null) return details.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
        return recurringPhase(details).getPriceAmountMicros();
    }

    public String getCurrencyCode(ProductDetails details) {
        if (details.getOneTimePurchaseOfferDetails() != null) return details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
        return recurringPhase(details).getPriceCurrencyCode();
    }

    public String getCurrencySymbol(ProductDetails details) {
        return Currency.getInstance(getCurrencyCode(details)).getSymbol();
    }

    /** The store's currency, from the loaded products; empty until they are loaded. */
    public String getGpCurrency() {
        for (ProductDetails details : productDetails.values()) {
            // The loop returns on its first entry: the code of whichever product the map yields
            // first.
            return getCurrencyCode(details);
        }
        return "";
    }
}
