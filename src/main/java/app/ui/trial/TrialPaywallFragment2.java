/*
 * Shows a full-screen trial paywall with three subscription cards, a continue button and a refusal
 * panel that appears when the close button is tapped. bindProducts reads three products from
 * BillingHelper and, until they and the billing client are ready, shows a spinner and retries
 * every 5 seconds through a weak reference. On success it fills in prices, preselects the trial
 * card and enables scrolling. selectedProduct is shared by the card handlers, the refusal panel's
 * yes button and onBuyClick, which passes it to PaymentController.launchBillingFlow2.
 * Remote-config values pick the layout variant, the close-button delay and the policy text, and
 * most steps send analytics events.
 */
package app.ui.trial;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.analytics.PaySource;
import app.textwatch.AnimationEndListener;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.navigation.DrawerHelper;
import app.notify.DimensionUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.Random;

import javax.inject.Inject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.LockableScrollView;

@AndroidEntryPoint
public class TrialPaywallFragment2 extends HiltDialogFragmentBase {
    /**
     * Weak handle to this fragment used by retryBindProducts; clearReferences clears it, so a
     * retry still queued after teardown finds null and does nothing.
     */
    WeakReference fragmentRef;
    /**
     * Pay source read once in onCreateView; onTrialWarnCloseClick resends it unless it is one of
     * the two answer-related sources.
     */
    private PaySource source;
    @Inject
    public Context context;
    @Inject
    public PaymentController paymentFlow;
    @Inject
    public BillingHelper billing;
    private LockableScrollView scrollRoot;
    private User user;
    /**
     * Product handed to launchBillingFlow2 on continue; bindProducts sets it to the trial product,
     * and card clicks or the refusal panel's yes button replace it later.
     */
    private ProductDetails selectedProduct;
    private View loadingView;
    /**
     * Remote-config screen mode: 0 and 2 use the first set of refusal-panel views, any other value
     * uses the "_2" set, and 3 makes the close button leave the screen without showing the refusal
     * panel.
     */
    private int trialVariant;

    /**
     * Sets the base dialog class's display flags; FLAG_HARDWARE_ACCELERATED is the only window
     * flag requested.
     */
    public TrialPaywallFragment2() {
        showBackButton = false;
        fullScreenPopup = true;
        hideBottomBar = true;
        hideStatusBar = true;
        closeOnBack = true;
        lockDrawer = true;
        softInputMode = 0;
        windowFlags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        showAds = false;
        cancelOnTouchOutside = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        source = analytics.getPaySource();
        fragmentRef = new WeakReference(this);
        user = apiClient.getUser();
        rootView = inflater.inflate(R.layout.popup_premium_trial_blue, null);
        if (UserHomeActivity.getInstance() != null) {
            DrawerHelper.setDrawerLockEnabled(true);
            // pendingFlag is set to true here and is reset to false only on the two exit paths
            // (variant 3 close and the refusal panel's no button), just before onBackPressed.
            UserHomeActivity.getInstance().pendingFlag = true;
        }
        scrollRoot = rootView.findViewById(R.id.trial_scroll_root);
        // Scrolling stays locked until bindProducts fills in the prices and turns it back on.
        scrollRoot.setScrollingEnabled(false);
        // The empty listener makes the root clickable, so taps on blank areas are consumed instead
        // of reaching views behind the popup.
        rootView.findViewById(R.id.trial_root).setOnClickListener(v -> {});
        analytics.sendPayWallEventAsync("scr_paywall_shown", "subscription", "trial_nottrial", "primary", "gp", PaymentService.PAYMENT_SERVICE_ELITE, null);
        return rootView;
    }

    @Override
    public void clearReferences() {
        selectedProduct = null;
        // Clearing the weak reference turns any pending retryBindProducts call into a no-op.
        fragmentRef.clear();
    }

    @Override
    public void onDestroyView() {
        // Each click lambda captures this fragment, so the listeners are dropped before the base
        // class tears down the view.
        clearClickListener(R.id.trial_root);
        clearClickListener(R.id.btn_close_trial);
        clearClickListener(R.id.trial_card_1);
        clearClickListener(R.id.trial_card_2);
        clearClickListener(R.id.trial_card_3);
        clearClickListener(R.id.btn_continue);
        super.onDestroyView();
    }

    /**
     * Uppercases the first character and lowercases the rest, e.g. "fREE trial" becomes "Free
     * trial". An empty or null string throws inside the try, and in both cases the input is
     * returned unchanged.
     */
    private String capitalizeFirst(String s) {
        try {
            s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
        } catch (Exception ignored) {
        }
        return s;
    }

    private void showWithFade(View btn) {
        // Guards the delayed call posted from onViewCreated, which may fire after the fragment has
        // been removed.
        if (!isAdded()) return;
        btn.setVisibility(View.VISIBLE);

        Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fadeout);
        btn.startAnimation(fadeOutAnimation);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trialVariant = remoteConfig.getTrialSecondScreenMode();
        // Random number from 80000 to 159999 inclusive, shown in random_count.
        String planPeopleCount = String.valueOf(new Random().nextInt(80000) + 80000);
        // Loading the background can raise OutOfMemoryError; the error is reported and the screen
        // carries on without the image.
        try {
            ((ImageView) rootView.findViewById(R.id.trial_back))
                    .setImageResource(user.sexId == 1 ? R.drawable.trial_blue_background_m : R.drawable.trial_blue_background_f);
            // Uses the same variant rule as the refusal panel to pick which yes button gets the
            // blue background.
            int buttonYesId = (trialVariant == 0 || trialVariant == 2) ? R.id.btn_trial_yes : R.id.btn_trial_yes_2;
            rootView.findViewById(buttonYesId).setBackgroundResource(R.drawable.rounded_blue_button_10);

        } catch (OutOfMemoryError e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            System.gc();
        }
        ((TextView) rootView.findViewById(R.id.trial_gender_desc)).setText(user.sexId == 1 ? R.string.str_buy_trial_desc_w : R.string.str_buy_trial_desc_m);
        ((TextView) rootView.findViewById(R.id.random_count)).setText(planPeopleCount);
        // Runs once after the first layout pass, then unregisters itself in finally.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rootView == null) return;
                View blueTrialContainer = rootView.findViewById(R.id.buy_trial_container);
                try {
                    ViewGroup.LayoutParams params = blueTrialContainer.getLayoutParams();
                    // Container height is the display height minus UserHomeActivity.bottomInset
                    // minus dpToPx(20); e.g. 2400 - 120 - 60 = 2220 pixels if dpToPx(20) returns
                    // 60.
                    params.height = DimensionUtils.displayMetrics.heightPixels - UserHomeActivity.bottomInset - DimensionUtils.dpToPx(20);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("BaseFragment", "", ex);
                } finally {
                    // The finally block applies the layout request and removes the listener
                    // whether or not the new height was set.
                    blueTrialContainer.requestLayout();
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        loadingView = rootView.findViewById(R.id.loading_progress);

        // bindProducts may show loadingView, so that view has to be looked up first.
        bindProducts();

        final View closeTrialButton = rootView.findViewById(R.id.btn_close_trial);

        ((ViewGroup.MarginLayoutParams) closeTrialButton.getLayoutParams()).topMargin = UserHomeActivity.topInset;

        // With paywall type 1, the close button is hidden and shown again 3000 ms later at 0.75
        // alpha.
        if (remoteConfig.getRmGpPaywallType() == 1) {
            closeTrialButton.setVisibility(View.GONE);
            mainHandler.handler.postDelayed(() -> showWithFade(closeTrialButton), 3000);
            closeTrialButton.setAlpha(0.75f);
        }

        closeTrialButton.setOnClickListener(v -> onTrialCloseClick(v));
        startButtonAnimation();
    }

    private void onTrialCloseClick(View view) {
        if (UserHomeActivity.getInstance() == null) return;

        // Variant 3 skips the refusal panel: it logs the close, clears pendingFlag and exits
        // directly.
        if (trialVariant == 3) {
            analytics.sendPayWallEventAsync("paywall_close", "subscription", "trial_nottrial", "primary", "gp", PaymentService.PAYMENT_SERVICE_ELITE, null);
            UserHomeActivity.getInstance().pendingFlag = false;
            UserHomeActivity.getInstance().onBackPressed();
            return;
        }

        analytics.setForceSend(true);
        analytics.sendPaySourceEventAsync(LPApplication.isRegistration ? "reg_trial_after_refusal" : "trial_after_refusal", null, null, null);
        analytics.sendPayWallEventAsync("scr_paywall_shown", "subscription", "trial_nottrial", "secondary", "gp", PaymentService.PAYMENT_SERVICE_ELITE, null);

        // A phase-2 source goes to apiClient only during registration or when the pay source is
        // TRIAL_PROMO; registration takes precedence and yields
        // TRIAL_PROMO_AFTER_REGISTRATION_PHASE_2.
        if (LPApplication.isRegistration || analytics.getPaySource() == PaySource.TRIAL_PROMO) {
            final PaySource paywallSource = LPApplication.isRegistration
                ? PaySource.TRIAL_PROMO_AFTER_REGISTRATION_PHASE_2
                : PaySource.TRIAL_PROMO_PHASE_2;
            apiClient.sendPaySourceAsync(paywallSource);
        }

        analytics.sendPaySourceEventAsync(LPApplication.isRegistration
                        ? "scr_reg_trial_after_refusal" :
                        "scr_trial_after_refusal",
                   null, null, null);
        // The panel and its three buttons follow the variant rule: 0 or 2 use the first ids, and
        // any other value uses the "_2" ids.
        final View trialRefusedContainer = rootView.findViewById(trialVariant == 0 || trialVariant == 2 ? R.id.trial_refused_container : R.id.trial_refused_container_2);

        trialRefusedContainer.setVisibility(View.VISIBLE);
        // The empty listener consumes taps on the panel background so they do not reach the
        // paywall underneath.
        trialRefusedContainer.setOnClickListener(v -> {
        });
        // Listeners are reattached on every close tap, replacing the ones set earlier.
        rootView.findViewById(trialVariant == 0 || trialVariant == 2 ? R.id.btn_trial_yes : R.id.btn_trial_yes_2).setOnClickListener(v -> onTrialYesClick(v));

        rootView.findViewById(trialVariant == 0 || trialVariant == 2 ? R.id.btn_trial_no : R.id.btn_trial_no_2).setOnClickListener(v -> onTrialNoClick(v));

        rootView.findViewById(trialVariant == 0 || trialVariant == 2 ? R.id.btn_close_trial_warn : R.id.btn_close_trial_warn_2).setOnClickListener(v -> onTrialWarnCloseClick(trialRefusedContainer, v));
    }

    /**
     * Hides the refusal panel and leaves the paywall open.
     */
    private void onTrialWarnCloseClick(View trialRefusedContainer, View v) {
        analytics.setForceSend(true);
        analytics.sendPaySourceEventAsync(LPApplication.isRegistration ? "reg_trial_after_refusal_close"
                :
                "trial_after_refusal_close", null, null, null);
        analytics.setForceSend(false);
        trialRefusedContainer.setVisibility(View.GONE);

        if (!(source == PaySource.PREMIUM_AFTER_ANSWER_TO_QUICK_MESSAGE || source == PaySource.PREMIUM_AFTER_ANSWER_TO_BOT))
            apiClient.sendPaySourceAsync(source);
    }

    /**
     * Logs the cancellation and the paywall close, then leaves the screen.
     */
    private void onTrialNoClick(View v) {
        if (UserHomeActivity.getInstance() == null) return;
        analytics.setForceSend(true);
        analytics.sendPaySourceEventAsync(LPApplication.isRegistration
                        ? "reg_trial_after_refusal_buy_cancel"
                        : "trial_after_refusal_buy_cancel",
                null, null, null);
        analytics.sendPayWallEventAsync("paywall_close", "subscription", "trial_nottrial", "secondary", "gp", PaymentService.PAYMENT_SERVICE_ELITE, null);
        analytics.setForceSend(false);
        UserHomeActivity.getInstance().pendingFlag = false;
        UserHomeActivity.getInstance().onBackPressed();
    }

    /**
     * Picks the week or month trial product according to remote config, then triggers the continue
     * button.
     */
    private void onTrialYesClick(View v) {
        analytics.setForceSend(true);
        analytics.setBuyType("trial_week");

        // If the lookup throws, selectedProduct keeps its previous value.
        try {
            this.selectedProduct =
                    billing.getProductDetails()
                            .get(remoteConfig.isUseWeekTrialInsteadMonth() ? "one_week_premium_access_with_7_days_trial"
                                    : "one_month_premium_access_with_7_days_trial_1299");
        } catch (Exception ignored) {

        }

        // performClick runs whatever listener btn_continue has, and that listener is onBuyClick
        // only after bindProducts has succeeded.
        rootView.findViewById(R.id.btn_continue).performClick();
    }

    private void bindProducts() {
        // This method is also re-entered from retryBindProducts, so it rechecks that the fragment
        // is still attached.
        if (UserHomeActivity.getInstance() == null || !isAdded()) return;
        final ProductDetails oneItemProduct = billing.getProductDetails().get("premium_account_for_month");
        final ProductDetails threeItemProduct = billing.getProductDetails().get("premium_account_for_three_months");
        final ProductDetails trialItemProduct = billing.getProductDetails().get("one_month_premium_access_with_7_days_trial_1299");

        // Binding needs all three products plus a ready billing client with products loaded; any
        // missing piece schedules another attempt.
        if (oneItemProduct == null
            || threeItemProduct == null
            || trialItemProduct == null
            ||
            billing.getBillingClient() == null
            ||
            !billing.getBillingClient().isReady() || !billing.isProductsLoaded() || billing.getProductDetails().isEmpty()) {
            // Products are not loaded yet: retry later
            mainHandler.handler.postDelayed(() -> retryBindProducts(), 5000);

            // A new product query is requested on each attempt, so the retry 5 s later may find
            // the products; the spinner stays visible until an attempt succeeds.
            billing.queryProducts();
            loadingView.setVisibility(View.VISIBLE);
            return;
        }

        try {
            // The trial product is preselected, matching the selectCard call and the "trial_month"
            // buy type further down.
            selectedProduct = trialItemProduct;
            ((TextView) rootView.findViewById(R.id.trial_card_title_2)).setText(capitalizeFirst(getString(R.string.str_buy_trial_try_for_free_2)));

            ((TextView) rootView.findViewById(R.id.trial_card_price_1)).setText(billing.getFormattedPrice(oneItemProduct));
            ((TextView) rootView.findViewById(R.id.trial_card_price_2)).setText(getString(R.string.str_buy_trial_try_for_free_3, billing.getFormattedPrice(trialItemProduct)));
            ((TextView) rootView.findViewById(R.id.trial_card_price_3)).setText(billing.getFormattedPrice(threeItemProduct));

            final TextView premiumPolicyTextView = rootView.findViewById(R.id.premium_policy);

            // Paywall type 1 shows a fixed policy text with clickable links; other types format
            // the prices into the policy string and linkify its web URLs.
            if (remoteConfig.getRmGpPaywallType() == 1) {
                premiumPolicyTextView.setText(R.string.str_new_premium_pay_policy_3);
                premiumPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
                premiumPolicyTextView.setLinkTextColor(0xFF80CBC4);
                premiumPolicyTextView.setTextColor(Integer.MAX_VALUE);

            } else {
                premiumPolicyTextView.setText(getString(R.string.str_new_premium_pay_policy_2, billing.getFormattedPrice(trialItemProduct), billing.getFormattedPrice(oneItemProduct), billing.getFormattedPrice
                        (threeItemProduct), billing.getFormattedPrice(trialItemProduct), getString(R.string.str_user_agreement_link)));
                Linkify.addLinks(premiumPolicyTextView, Linkify.WEB_URLS);
            }

            // The note gets "3" and the trial price divided by 1 for the week trial or by 4
            // otherwise, through formatPrice.
            final String buyPremiumTrialNote =
                    context.getString(R.string.str_trial_note_2, "3",
                            formatPrice(
                                    remoteConfig.isUseWeekTrialInsteadMonth() ? 1 : 4,
                                    billing.getCurrencySymbol(trialItemProduct),
                                    billing.getPriceMicros(trialItemProduct)));

            ((TextView) rootView.findViewById(R.id.buy_premium_trial_note_2)).setText(buyPremiumTrialNote);

            // Card 2 starts highlighted and the buy type is set to match, so continuing without
            // touching a card buys the trial.
            selectCard(rootView, R.id.trial_card_2);
            analytics.setBuyType("trial_month");
            // Each lambda captures its own product, so a card click works even if the shared
            // product map changes later.
            rootView.findViewById(R.id.trial_card_1).setOnClickListener(v -> onCardOneSelected(oneItemProduct, v));
            rootView.findViewById(R.id.trial_card_2).setOnClickListener(v -> onCardTwoSelected(trialItemProduct, v));
            rootView.findViewById(R.id.trial_card_3).setOnClickListener(v -> onCardThreeSelected(threeItemProduct, v));

            rootView.findViewById(R.id.btn_continue).setOnClickListener(v -> onBuyClick(v));
            analytics.sendPayWallEventAsync("paywall_buy_type_click", "subscription", "trial_month", "pay_way", "gp", PaymentService.PAYMENT_SERVICE_ELITE, null);

            // These steps are reached only when nothing above threw, so a failed bind leaves the
            // spinner shown and scrolling locked.
            loadingView.setVisibility(View.GONE);
            scrollRoot.setScrollingEnabled(true);

        } catch (Exception e) {
            // On failure, the count and ids of the loaded products go to the Crashlytics log
            // before the exception is recorded; if building that log fails, its message is logged
            // instead.
            e.printStackTrace();
            try {
                String log = "skuDetailsList.size:" + billing.getProductDetails().size();
                for (ProductDetails sd : billing.getProductDetails().values()) {
                    log = log + " " + sd.getProductId();
                }
                FirebaseCrashlytics.getInstance().log(log);

            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Price per period from micros; "$" goes before the amount, other currencies after it
    public String formatPrice(final int months, final String priceCurrencyCode, final long priceMicros) {
        // Example: priceMicros 12990000, months 4 gives 1299.0, then 12.99, then 3.2475; times 100
        // is 324.75, which Math.round turns into 325, so the result is 3.25.
        final double price = Math.round((float) priceMicros / 10000.0 / 100.0 / (float) months * 100.0) / 100.0;
        // With "$" the result is "$3.25"; with "€" it is "3.25 €".
        return (priceCurrencyCode.equals("$") ? "$" : "") + price + (!priceCurrencyCode.equals("$") ? " " + priceCurrencyCode : "");
    }

    private void retryBindProducts() {
        // Goes through the weak reference, so a retry posted before teardown does nothing once
        // clearReferences has run.
        if (fragmentRef.get() != null) {
            ((TrialPaywallFragment2)
                    fragmentRef.get())
                    .bindProducts();
        }
    }

    /**
     * Each card handler sets selectedProduct, the buy type label and the highlight, then logs the
     * choice under the same label.
     */
    private void onCardOneSelected(ProductDetails oneItemProduct, View v) {
        this.selectedProduct = oneItemProduct;

        analytics.setBuyType("nottrial_1month");

        selectCard(rootView, R.id.trial_card_1);

        analytics.sendPayWallEventAsync("paywall_buy_type_click",
                "subscription",
                "nottrial_1month",
                "pay_way",
                "gp",
                PaymentService.PAYMENT_SERVICE_ELITE,
                null);
    }

    /**
     * Reselects the trial product and restores the "trial_month" buy type set in bindProducts.
     */
    private void onCardTwoSelected(ProductDetails trialItemProduct, View v) {
        this.selectedProduct = trialItemProduct;

        analytics.setBuyType("trial_month");

        selectCard(rootView, R.id.trial_card_2);

        analytics.sendPayWallEventAsync("paywall_buy_type_click",
                "subscription",
                "trial_month",
                "pay_way",
                "gp",
                PaymentService.PAYMENT_SERVICE_ELITE,
                null);
    }

    /**
     * Same steps as the other card handlers, for the three-month product.
     */
    private void onCardThreeSelected(ProductDetails threeItemProduct, View v) {
        this.selectedProduct = threeItemProduct;
        analytics.setBuyType("nottrial_3month");

        selectCard(rootView, R.id.trial_card_3);

        analytics.sendPayWallEventAsync("paywall_buy_type_click",
                "subscription",
                "nottrial_3month",
                "pay_way",
                "gp",
                PaymentService.PAYMENT_SERVICE_ELITE,
                null);
    }

    /**
     * Logs the pay click, then bills whichever product a card, bindProducts or the yes button
     * chose last.
     */
    private void onBuyClick(View v) {
        analytics.sendPaySourceEventAsync(analytics.buildPayEventName(0), analytics.getScrType(), analytics.getBuyType(), null);
        analytics.sendPayWallEventAsync("paywall_to_pay_click",
                "subscription",
                "trial_nottrial",
                "primary",
                "gp",
                PaymentService.PAYMENT_SERVICE_ELITE,
                null);
        paymentFlow.launchBillingFlow2(billing, selectedProduct, PaymentService.PAYMENT_SERVICE_ELITE);
    }

    /**
     * Resets all three cards to the unselected background, then marks only cardId as selected.
     */
    private void selectCard(View view, int cardId) {
        final View card1 = view.findViewById(R.id.trial_card_1);
        final View card2 = view.findViewById(R.id.trial_card_2);
        final View card3 = view.findViewById(R.id.trial_card_3);
        final View card2Overlay = view.findViewById(R.id.trial_card_2_badge);

        card1.setBackgroundResource(R.drawable.trial_blue_unselected_item_bg);
        card2.setBackgroundResource(R.drawable.trial_blue_unselected_item_bg);
        card3.setBackgroundResource(R.drawable.trial_blue_unselected_item_bg);

        // The badge on card 2 uses its selected style only while card 2 is the chosen card.
        card2Overlay.setBackgroundResource(cardId == R.id.trial_card_2 ?
                R.drawable.popular_badge_selected_background
                :
                R.drawable.popular_badge_background);
        // Runs after the reset, so the chosen card keeps the selected background.
        view.findViewById(cardId).setBackgroundResource(R.drawable.trial_blue_selected_item_bg);
    }

    // Pulsing animation of the continue button, restarted a second after each run
    private void startButtonAnimation() {
        try {
            rootView.findViewById(R.id.btn_continue).startAnimation(AnimationUtils.loadAnimation(context, R.anim.trial_btn_zoom_out_in_anim));
            rootView.findViewById(R.id.btn_continue_anim_layer_1).startAnimation(AnimationUtils.loadAnimation(context, R.anim.trial_btn_zoom_out_alpha_anim));
            final Animation layer2Anim = AnimationUtils.loadAnimation(context, R.anim.trial_btn_zoom_out_alpha_anim);
            // The second layer starts 400 ms after the first to stagger the pulse; only its end
            // schedules the restart.
            layer2Anim.setStartOffset(400);
            rootView.findViewById(R.id.btn_continue_anim_layer_2).startAnimation(layer2Anim);
            layer2Anim.setAnimationListener(new AnimationEndListener() {
                @Override public void onAnimationEnd(Animation animation) {
                    mainHandler.handler.postDelayed(() -> restart(), 1000);
                }

                private void restart() {
                    // Ends the loop once the fragment is detached or its view is gone.
                    if (!isAdded() || rootView == null) return;
                    startButtonAnimation();
                }
            });
        } catch (Exception ex) {}
    }
}
