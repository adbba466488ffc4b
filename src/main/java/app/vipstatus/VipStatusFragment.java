/*
 * Google Play billing screen for the monthly VIP subscription. renderOffers waits until the
 * billing client is ready and the "vip_status_for_month" product details are loaded, retrying
 * every 5 seconds and re-querying products meanwhile. It then fills the price texts and wires the
 * buy button. Buying launches the billing flow with a PurchaseListener that updates this screen
 * and the user loaded in onCreateView; the done button leaves through UserHomeActivity.
 */
package app.vipstatus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.ProductDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;

import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;

@AndroidEntryPoint
public class VipStatusFragment extends BaseVipStatusFragment {

    /**
     * Set by VipStatusMembersInjector; receives the purchase callback and launches the billing
     * flow.
     */
    PaymentController billingManager;

    /**
     * Set by VipStatusMembersInjector; source of product details, the billing client and formatted
     * prices.
     */
    BillingHelper paymentHelper;

    /**
     * Set only when renderOffers finds the product; the buy listener is attached after it, so a
     * click sees it set.
     */
    private ProductDetails monthlyProduct;
    /**
     * Loaded in onCreateView; PurchaseListener marks it VIP on success.
     */
    private User currentUser;
    /**
     * Created in onCreateView; retryRender reaches this fragment through it.
     */
    WeakReference selfRef;

    public VipStatusFragment() {
        animateTransition = false;
        hideBottomMenu = true;
        hideToolbar = true;
        disableDrawer = true;
        disableSwipeBack = true;
        fullScreen = true;
        statusBarColor = Color.WHITE;
        navigationBarColor = Color.WHITE;
        lightStatusBar = true;
        lightNavigationBar = true;
    }

    /**
     * Skips the retry if the fragment has been collected.
     */
    private void retryRender() {
        if (selfRef.get() != null) {
            ((VipStatusFragment) selfRef.get()).renderOffers();
        }
    }

    private void onBuyClicked(View view) {
        analytics.sendPaySourceEventAsync(analytics.buildPayEventName(0), analytics.getScrType(),
                analytics.getBuyType(), null);

        analytics.sendPayWallEventAsync("paywall_to_continue_click", "vip", "nottrial", "enter_card_data",
                "gp", PaymentService.PAYMENT_SERVICE_VIP, null);

        // A new listener replaces any earlier callback on each click.
        billingManager.setCallback(new PurchaseListener(this));
        billingManager.launchBillingFlow2(paymentHelper, monthlyProduct, PaymentService.PAYMENT_SERVICE_VIP);
    }

    private void renderOffers() {
        // Stops, and schedules no further retries, when the home activity is gone or the fragment
        // is detached.
        if (UserHomeActivity.getInstance() == null || !isAdded()) {
            return;
        }

        ProductDetails productDetails = paymentHelper.getProductDetails().get("vip_status_for_month");
        // Any of these missing keeps the offer hidden: no product, no or unready billing client,
        // products not loaded, or an empty product map.
        if (productDetails == null || paymentHelper.getBillingClient() == null || !paymentHelper.getBillingClient().isReady() || !paymentHelper.isProductsLoaded() || paymentHelper.getProductDetails().isEmpty()) {
            // Billing is not ready yet: retry later and request the products again.
            mainHandler.handler.postDelayed(new Runnable() {
                public void run() {
                    retryRender();
                }
            }, 5000L);

            // Re-queries on every retry until the product appears.
            paymentHelper.queryProducts();
            return;
        }

        try {
            monthlyProduct = productDetails;

            TextView lotDesc = rootView.findViewById(R.id.vip_lot_desc);
            lotDesc.setText(getString(R.string.str_vip_status_subs_desc, paymentHelper.getFormattedPrice(monthlyProduct)));

            analytics.setBuyType("1month");
            analytics.sendPayWallEventAsync("paywall_buy_type_click", "vip",
                    "nottrial", "pay_way", "108", PaymentService.PAYMENT_SERVICE_VIP, null);

            TextView tvPrice = rootView.findViewById(R.id.vip_price);
            tvPrice.setText(getString(R.string.str_vip_status_price, paymentHelper.getFormattedPrice(monthlyProduct)));

            // Attached only after monthlyProduct is set, so buying waits for the product.
            rootView.findViewById(R.id.btn_buy_vip_status).setOnClickListener(v -> onBuyClicked(v));

        } catch (Exception ex) {
            // Any error is printed and recorded without a retry, leaving the buy button without a
            // listener.
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    // Accessor for the current user, used by PurchaseListener.
    static User getCurrentUser(VipStatusFragment fragment) {
        return fragment.currentUser;
    }

    private void onLaterClicked(View view) {
        // Ignored until ready; logs the cancel, goes back and clears loading.
        if (!isReadyForAction()) {
            return;
        }

        analytics.sendPayWallEventAsync("paywall_try_pay_cancel", "vip",
                "nottrial", "pay_way", "108", PaymentService.PAYMENT_SERVICE_VIP, null);
        getActivity().onBackPressed();
        setLoading(false);
    }


    private void onDoneClicked(View view) {
        // Ignored when the home activity is gone or the screen is not active.
        if (UserHomeActivity.getInstance() == null || !isScreenActive()) {
            return;
        }

        analytics.sendEvent("vip_access_ok");
        UserHomeActivity.getInstance().onBackPressed();
    }

    @Override
    public void applyWindowInsets(WindowInsetsCompat windowInsets) {
        // Only system bar insets are used, e.g. top 48 and bottom 24 become margins 48 and 24 on
        // the root.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

        ((FrameLayout.LayoutParams) getView().findViewById(R.id.vip_status_root).getLayoutParams()).topMargin = insets.top;
        ((FrameLayout.LayoutParams) getView().findViewById(R.id.vip_status_root).getLayoutParams()).bottomMargin = insets.bottom;
    }

    @Override
    public void onInsetsApplied() {
    }

    @Override
    public void onScreenShown() {
        super.onScreenShown();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Created before the view so retryRender can use it.
        selfRef = new WeakReference(this);
        currentUser = apiClient.getUser();

        // Inflated without a parent, so the container's layout params are not applied.
        rootView = inflater.inflate(R.layout.fragment_buy_vip_status, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Empty listeners take clicks so they don't reach views underneath.
        rootView.findViewById(R.id.vip_status_root).setOnClickListener(v -> {

        });

        rootView.findViewById(R.id.buy_vip_status_done_container).setOnClickListener(v -> {

        });

        rootView.findViewById(R.id.btn_buy_vip_status_later).setOnClickListener(v -> onLaterClicked(v));

        rootView.findViewById(R.id.buy_vip_status_done_btn).setOnClickListener(v -> {
            onDoneClicked(v);
        });

        analytics.sendPayWallEventAsync("scr_paywall_shown", "vip",
                "nottrial", "pay_way", "108", PaymentService.PAYMENT_SERVICE_VIP, null);

        // Runs last, after listeners and the shown event, and may start the 5-second retry loop.
        renderOffers();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
