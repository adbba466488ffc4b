/*
 * Once the billing helper holds details for both subscription products, two buttons are bound with
 * their period and price, and a click logs an analytics event and hands the product to
 * PaymentController. Until then, bindProducts asks the store for the products and posts itself
 * again on the main handler. Hilt fields are injected in onAttach, so billing and
 * paymentController are set before onViewCreated starts this loop.
 */
package paywall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.billingclient.api.ProductDetails;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import photo.BindingFragment;
import ru.zendavex.app.R;

/**
 * The premium paywall without a trial: the month and three-month subscriptions of the store,
 * bought through PaymentController. Until the store has answered with their details, the buttons
 * wait and the products are asked for again every 5 seconds.
 */
@AndroidEntryPoint
public class PremiumFragment extends BindingFragment {
    /**
     * Set by the Hilt entry point in inject(); the buy buttons' click handlers use it.
     */
    public PaymentController paymentController;
    public BillingHelper billing;
    /**
     * Keeps the generated entry point from running more than once if inject() is called again.
     */
    private boolean injected;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PremiumFragmentInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).inject(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injected after super.onAttach and before any view exists, so bindProducts can read
        // billing.
        inject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_premium, container, false);
        // A click listener makes the root clickable, so taps on empty space don't reach views
        // behind this screen.
        rootView.setOnClickListener(v -> {
        });
        // Sent each time the view is created, so a screen rebuilt after its view was destroyed
        // counts as shown again.
        analytics.sendPayWallEventAsync("scr_paywall_shown", "subscription", "nottrial", "primary", "gp", PaymentService.PAYMENT_SERVICE_ELITE, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close_premium).setOnClickListener(v -> getActivity().onBackPressed());
        bindProducts();
    }

    private void bindProducts() {
        // The delayed retry can fire after the fragment is detached or its view is gone; returning
        // here without posting again ends the loop.
        if (!isAdded() || rootView == null) return;
        ProductDetails month = billing.getProductDetails().get("premium_account_for_month");
        ProductDetails threeMonths = billing.getProductDetails().get("premium_account_for_three_months");
        // If either product is missing, neither button is bound; for example, if only the month
        // product has loaded, both keep their layout text and no click launches a purchase.
        if (month == null || threeMonths == null) {
            billing.queryProducts();
            // Five seconds between tries.
            mainHandler.postDelayed(this::bindProducts, 5000);
            return;
        }
        bindProduct(R.id.premium_buy_month, month, getString(R.string.str_trial_card_month));
        bindProduct(R.id.premium_buy_three_months, threeMonths, getString(R.string.str_trial_card_three_months));
    }

    private void bindProduct(int buttonId, ProductDetails product, String period) {
        Button button = rootView.findViewById(buttonId);
        // The button reads the period string, a space, then the store's formatted price for that
        // product.
        button.setText(period + " " + billing.getFormattedPrice(product));
        button.setOnClickListener(v -> {
            analytics.sendPayWallEventAsync("paywall_to_pay_click", "subscription", "nottrial", "primary", "gp", PaymentService.PAYMENT_SERVICE_ELITE, null);
            // Uses the ProductDetails captured when the button was bound, not a fresh lookup.
            paymentController.launchBillingFlow2(billing, product, PaymentService.PAYMENT_SERVICE_ELITE);
        });
    }
}
