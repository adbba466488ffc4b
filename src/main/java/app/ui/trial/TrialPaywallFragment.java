/*
 * Shows a full-screen trial paywall in two steps. First the continue button pages through promo
 * slides; on the last slide it reveals the trial price and a close button, and the next tap starts
 * the purchase. The slides fragment reports page changes back through PageScrollListener. Prices
 * come from BillingHelper once its client is ready and products are loaded; until then
 * bindTrialPrice re-posts itself every five seconds. The home activity's paywallShowing flag is
 * set while the paywall is up.
 */
package app.ui.trial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.ProductDetails;

import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.navigation.DrawerHelper;
import app.textwatch.StringUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;

@AndroidEntryPoint
public class TrialPaywallFragment extends HiltFragmentBase implements PageScrollListener {

    private TrialPromoSlidesFragment vipPromoFragment;

    /**
     * Weak handle to this fragment; the delayed retry checks it before rebinding prices.
     */
    WeakReference selfRef;

    /**
     * False while paging the slides; true once the trial price is shown, after which continue
     * launches billing.
     */
    private boolean trialStarted;

    
    public StringUtils priceFormatter;
    
    public BillingHelper billing;
    
    public PaymentController promoController;

    public Context context;

    /**
     * Updated by onPositionChanged; decides whether continue advances the slides or reveals the
     * trial step.
     */
    private boolean onLastPage;

    /**
     * Sets the base fragment's presentation flags: full screen, no title or bottom navigation,
     * locked orientation, dimmed background, no dismiss on outside touch.
     */
    public TrialPaywallFragment() {
        showTitle = false;
        fullScreen = true;
        hideBottomNavigation = true;
        hideKeyboard = true;
        lockOrientation = true;
        dimBackground = true;
        backgroundColor = 0;
        windowFlags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        cancelOnTouchOutside = false;
        keepScreenOn = false;
    }

    // Price (given in micros) divided into mult parts, rounded to cents
    public String formatPrice(int mult, String pref, long micros) {
        // Micros are millionths of a unit: 12,990,000 micros with mult 4 gives 12.99 / 4 = 3.2475.
        double price = (float)micros / 10000.0 / 100.0 / (float) mult;

        String postfix = pref.equals("$") ? "" : " " + pref;

        // 3.2475 rounds to 325 / 100.0 = 3.25, giving "$3.25", or "3.25 €" for another symbol; a
        // whole result prints as "3.0".
        return (pref.equals("$") ? "$" : "") + Math.round(price * 100.0) / 100.0 + postfix;
    }

    @Override
    public void onPositionChanged(int pos, int totalPages) {
        // With 4 pages only pos 3 sets onLastPage; any earlier position clears it.
        if (pos == totalPages - 1) {
            onLastPage = true;
        } else {
            onLastPage = false;
        }
    }

    /**
     * Shrinks the slides container and fades the trial container 100 ms later; each turns
     * INVISIBLE when its animation ends, so it keeps its layout space.
     */
    private void hidePromoContainers() {
        final View vipContainer = rootView.findViewById(R.id.vip_promo_container);
        final View premiumContainer = rootView.findViewById(R.id.trial_promo_container);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_down);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
               vipContainer.setVisibility(View.INVISIBLE);
            }
        });
        vipContainer.startAnimation(animation);


        animation = AnimationUtils.loadAnimation(context, R.anim.fadeout);
        animation.setStartOffset(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                premiumContainer.setVisibility(View.INVISIBLE);
            }
        });
        premiumContainer.startAnimation(animation);
    }

    private void onCloseClicked(View view) {
        if(UserHomeActivity.getInstance() == null) return;
        analytics.sendPayWallEventAsync("paywall_close", "subscription", "trial_nottrial", "primary", "gp",
                PaymentService.PAYMENT_SERVICE_ELITE, null);

        UserHomeActivity.getInstance().paywallShowing = false;
        // Clears the activity's paywall flag, then leaves through the activity's back handling.
        UserHomeActivity.getInstance().onBackPressed();
    }

    private void retryShowTrial() {

        // The fragment may be gone when the delayed retry runs; bindTrialPrice also returns if the
        // fragment is not added or has no view.
        if(selfRef.get() != null)
            ((TrialPaywallFragment)selfRef.get()).bindTrialPrice();
    }

    private void onContinueClicked(ProductDetails trialProduct, View view ) {

        // Before the trial step, a tap advances the slides; on the last slide it reveals the
        // price, note and close button instead of paying.
        if (!trialStarted) {
            if (!onLastPage) {
                vipPromoFragment.goToNextPage();
            } else {
                trialStarted = true;

                hidePromoContainers();
                rootView.findViewById(R.id.btn_close_trial).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.trial_note_string).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.trial_price_string).setVisibility(View.VISIBLE);

                ((Button) rootView.findViewById(R.id.btn_continue)).setText(onLastPage ? R.string.str_buy_trial_btn
                        : R.string.str_buy_vip_trial_show_next_page);
                if(UserHomeActivity.getInstance() == null) return;
                UserHomeActivity.getInstance().paywallShowing = false;
            }
        } else {
            // Billing starts only while isActive() holds; otherwise the tap does nothing.
            if(isActive()) {
                analytics.sendPaySourceEventAsync(analytics.buildPayEventName(0), analytics.getScrType(), analytics.getBuyType(), null);
                analytics.sendPayWallEventAsync("paywall_to_pay_click", "subscription", "trial_nottrial", "primary", "gp",
                        PaymentService.PAYMENT_SERVICE_ELITE, null);
                promoController.launchBillingFlow2(billing, trialProduct, PaymentService.PAYMENT_SERVICE_ELITE);
                closeFragment(false);
            }
        }
    }

    private void bindTrialPrice() {
        // Returns without a home activity, when the fragment is not added, or before the view
        // exists; these cases are not retried.
        if (UserHomeActivity.getInstance() == null) return;
        if(!isAdded() || rootView == null) return;
        // Prices cannot be read while any of these four hold: no client, client not ready,
        // products not loaded, or none returned.
        if (billing.getBillingClient() == null || !billing.getBillingClient().isReady() || !billing.isProductsLoaded()
                || billing.getProductDetails().isEmpty()) {

            // billing not ready yet, try again later
            mainHandler.handler.postDelayed(() -> retryShowTrial(), 5000);

            // Only a missing client triggers connect; a client that exists but is not ready is
            // simply retried.
            if (billing.getBillingClient() == null) {
                billing.connect();
            }

            return;
        }

        Map<String,ProductDetails> data = new HashMap<>(billing.getProductDetails());
        // Remote config picks the weekly or the monthly trial product id; if that product is
        // missing, the paywall closes.
        final ProductDetails product = remoteConfig.isUseWeekTrialInsteadMonth() ? data.get("one_week_premium_access_with_7_days_trial") :
                data.get("one_month_premium_access_with_7_days_trial_1299");
        if(product == null && UserHomeActivity.getInstance() != null) {
            UserHomeActivity.getInstance().paywallShowing = false;
            UserHomeActivity.getInstance().onBackPressed();
            return;
        }

        final TextView priceText = rootView.findViewById(R.id.trial_price_string);
        final TextView noteText = rootView.findViewById(R.id.trial_note_string);
        // Both strings show the full price split into 4 parts by formatPrice; the price string
        // also gets the currency symbol on its own.
        priceText.setText(getString(R.string.str_buy_vip_trial_price, billing.getCurrencySymbol(product),
                        formatPrice(4, billing.getCurrencySymbol(product), billing.getPriceMicros(product))));
        noteText.setText(getString(R.string.str_buy_vip_trial_price_note,
                formatPrice(4, billing.getCurrencySymbol(product), billing.getPriceMicros(product))));

        rootView.findViewById(R.id.btn_continue).setOnClickListener((view) -> onContinueClicked(product, view));
    }

    @Override
    public void refresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        selfRef = new WeakReference(this);

        // Inflated with no parent, so no container supplies layout params for the root.
        rootView = inflater.inflate(
                R.layout.popup_premium_trial_3, null);

        if (UserHomeActivity.getInstance() != null) {
            UserHomeActivity.getInstance().paywallShowing = true;
            DrawerHelper.setDrawerLockEnabled(true);
        }

        // An empty click listener makes the root consume taps, so they do not reach views behind
        // the paywall.
        rootView.findViewById(R.id.trial_root).setOnClickListener((v) -> {});
        analytics.sendPayWallEventAsync("scr_paywall_shown", "subscription", "trial", "primary", "gp",
                PaymentService.PAYMENT_SERVICE_ELITE, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(UserHomeActivity.getInstance() == null)
            return;

        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        vipPromoFragment = new TrialPromoSlidesFragment();
        vipPromoFragment.setListener(this);
        trans.add(R.id.vip_promo_container, vipPromoFragment,
                TrialPromoSlidesFragment.class.getCanonicalName());

        // Lets the add go through even if state was already saved, at the risk of losing it on
        // restore.
        trans.commitAllowingStateLoss();

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_up);
        final View container = rootView.findViewById(R.id.vip_promo_container);
        container.startAnimation(animation);

        bindTrialPrice();
        rootView.findViewById(R.id.btn_close_trial).setOnClickListener(this::onCloseClicked);
    }
}
