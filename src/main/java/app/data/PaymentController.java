/*
 * Runs the app's paid services. A requested service is routed either to a paywall screen or to a
 * server payment request, Play purchases are confirmed with the server, and the results are
 * applied to the user, open screens and stored sticker sets. Network calls run on taskRunner, and
 * each result is posted back through mainHandlers before it touches any screen.
 * launchServiceInternal re-posts itself when it is called off the main thread. Play purchases go
 * through confirmPurchase, which starts one PurchaseRequestTask per product; its
 * PurchaseConfirmTask then finishes the work on the main thread. The dependency fields are filled
 * by PaymentControllerMembersInjector after construction.
 */
package app.data;

import callbacks.PaymentManager;
import billing.PaymentListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.analytics.PaySource;
import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import app.injection.ComplainCallbacks;
import app.navigation.DrawerHelper;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.net.ApiClient;
import app.notify.LogFileSaver;
import app.notify.PopupHelper;
import app.notify.ToastHelper;
import app.photo.BaseFragment2;
import app.stickers.ui.StickerSetListFragment;
import app.stickers.ui.StickersFragment;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import app.ui.trial.TrialPaywallFragment;
import app.ui.trial.TrialPaywallFragment2;

import app.api.ApiResult;
import app.api.PaymentRequest;

import com.activeandroid.sebbia.query.Select;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import chat.ChatFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import paywall.LoginFragment;
import paywall.PremiumFragment;
import paywall.WalletFragment;
import paywall.WalletInfoFragment;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.sticker.StickerSet;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;

import timber.log.Timber;

public class PaymentController {

    /**
     * One-shot success hook, set by setCallback and not injected. handlePaymentResult and
     * PurchaseConfirmTask.notifyPurchaseSuccess each call onSuccess and then clear it, so one
     * registration fires at most once. While it is set, handlePaymentResult also skips the chat
     * gift notification.
     */
    private PaymentManager callback;
    public ToastHelper messenger;
    public StringUtils billingApi;
    public MainHandler mainHandlers;
    public BackgroundExecutor taskRunner;
    public ApiClient session;
    public RemoteConfigManager userRights;
    /**
     * Package-private, like analytics. PurchaseConfirmTask is in the same package and reads both
     * directly from the controller.
     */
    AppPreferences preferences;
    public FragmentNavigator fragmentStack;
    public ComplainCallbacks screenNavigator;
    public Context context;
    AnalyticsTracker analytics;
    public LogFileSaver viewHelper;

    /**
     * Target of the main-thread re-post in launchServiceInternal. It calls that method again, now
     * on the main looper, so the thread check passes and the normal path runs.
     */
    private void relaunchPayment(final BillingHelper billing, final PaymentService paymentService, final ArrayList mapList, final PaymentListener listener) {
        launchServiceInternal(billing, paymentService, mapList, listener);
    }

    /**
     * Runs on taskRunner after the server accepted the payment flow with a type 1 reply. Unlike
     * the Play path in PurchaseRequestTask, the purchase is sent with no product id, details or
     * token. The result is posted to the main thread for handlePaymentResult.
     */
    private void sendPaymentRequest(PaymentService paymentService, ArrayList paramsList, BillingHelper billing , PaymentListener listener, PaymentRequest request) {

        ApiResult paymentResult = session.sendProductPurchase(paymentService, null, null, null, paramsList, billingApi, billing);

        mainHandlers.handler.post(() -> handlePaymentResult(paymentResult, listener, request, paymentService, paramsList));
    }

    /**
     * Main-thread step after session.sendPayment. A successful reply of type 1 leads to the real
     * purchase request on taskRunner. A successful reply of any other type goes to the listener's
     * onFailure if a listener was given; without one, errorCode 0 opens the wallet and any other
     * code shows the server's message. An unsuccessful reply only shows the generic unknown-error
     * toast.
     */
    private void onPurchaseFlowResult(PaymentRequest request , PaymentService paymentService, ArrayList paramsList, BillingHelper billing, PaymentListener listener) {
        if (request.success) {
            try {

                // The drawer is locked for every successful reply, before the type is checked.
                DrawerHelper.setDrawerLockEnabled(true);

                if (request.type == 1) {
                    taskRunner.execute(() -> sendPaymentRequest(paymentService, paramsList , billing,listener, request));
                } else {
                    if(listener!=null){
                        listener.onFailure(request);
                    }
                    else {
                        if (request.errorCode == 0) {
                            openWallet(billing);
                        } else {
                            messenger.showToastWithDuration(request.errorMessage, Toast.LENGTH_LONG);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception from any branch is only logged, so it never reaches the handler's
                // looper.
                Timber.tag("TEST").e(e);
            }
        }else {
            messenger.showToastWithDuration(context.getString(R.string.err_unknown), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Runs on taskRunner. The sendPayment call happens here, off the main thread, and its result
     * is posted back to the main thread, where onPurchaseFlowResult decides the next step.
     */
    private void startPayment(PaymentService paymentService,ArrayList paramsList, BillingHelper billing, PaymentListener listener){
        PaymentRequest request = session.sendPayment(paymentService, paramsList);
        mainHandlers.handler.post(() -> {
            onPurchaseFlowResult(request,paymentService, paramsList,  billing, listener);
        });
    }

    /**
     * Opens the wallet screen that matches the billing mode. External billing goes straight to
     * WalletInfoFragment. Otherwise Google Play services must pass checkPlayServices; if the check
     * fails, only that method's toast appears and no screen opens.
     */
    public void openWallet(BillingHelper billing){
        boolean billingAvailable = true;
        if (!userRights.isExternalBilling(billing))
            billingAvailable = checkPlayServices();

        if (billingAvailable) {
            if(userRights.isExternalBilling(billing)){
                WalletInfoFragment walletFragment = new WalletInfoFragment();
                fragmentStack.showFragment(walletFragment, FragmentTag.WALLET_TAG);
            }
            else {
                WalletFragment walletFragment = new WalletFragment();

                ArrayList<BasicNameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("origin", "wallet"));
                walletFragment.setup(0, PaymentService.PAYMENT_SERVICE_WALLET, params);

                fragmentStack.showFragment(walletFragment, FragmentTag.WALLET_TAG);
            }
        }
    }

    public PaymentManager getCallback() {
        return callback;
    }

    /**
     * Maps a service to the label string for its units. DONATE reuses the gift label.
     */
    public String getServiceName(Context context, PaymentService paymentService) {
        int serviceName = 0;
        Timber.tag("TEST").v("getServiceName:" + paymentService);
        if (PaymentService.PAYMENT_SERVICE_UP == paymentService) {
            serviceName = R.string.str_units_for_service_up;
        } else if (PaymentService.PAYMENT_SERVICE_GIFT == paymentService) {
            serviceName = R.string.str_units_for_service_gift;
        } else if (PaymentService.PAYMENT_SERVICE_STICKS == paymentService) {
            serviceName = R.string.str_units_for_service_stickers;
        } else if (PaymentService.PAYMENT_SERVICE_DONATE == paymentService) {
            serviceName = R.string.str_units_for_service_gift;
        }
        return context.getString(serviceName);
    }

    /**
     * Returns whether Play billing may be used. SUCCESS and API_UNAVAILABLE count as available,
     * and so does any code not listed, such as SERVICE_DISABLED. Only SERVICE_MISSING and
     * SERVICE_VERSION_UPDATE_REQUIRED return false, each after a toast that tells the user the
     * reason.
     */
    public boolean checkPlayServices() {
        boolean available = true;
        GoogleApiAvailability av = GoogleApiAvailability.getInstance();
        int result = av.isGooglePlayServicesAvailable(context);

        switch (result) {
            case ConnectionResult.API_UNAVAILABLE:
                available = true;
                break;
            case ConnectionResult.SUCCESS:
                available = true;
                break;
            case ConnectionResult.SERVICE_MISSING:
                messenger.showToastResource(R.string.err_play_google_payment_is_absent);
                available = false;
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                messenger.showToastResource(R.string.err_play_google_payment_need_update);
                available = false;
                break;
        }
        return available;
    }

    /**
     * Starts server confirmation of a Play purchase, with one PurchaseRequestTask per product id
     * on taskRunner. tryCount is the number of attempts left, and PurchaseConfirmTask uses it to
     * decide on retries. originalParams may be null. It is kept as is for the later relaunch,
     * while a copy is sent to the server.
     */
    public void confirmPurchase(final BillingHelper billing, final PaymentService serviceType, final PopupWindow popup, final View popupView, final Purchase purchase, int tryCount, ArrayList originalParams) {
        String serviceName = "serviceName:" + serviceType + " purchase:" + purchase;
        Timber.tag("TEST").v(serviceName);

        // One copy is made per call and shared by every product of this purchase. A null
        // originalParams gives an empty list.
        final ArrayList params = new ArrayList<>();
        if (originalParams != null)
            params.addAll(originalParams);

        for (final String productId : purchase.getProducts()) {

            taskRunner.execute(new PurchaseRequestTask(
                    this,
                    serviceType,
                    productId,
                    billing,
                    purchase,
                    params,
                    popupView,
                    popup,
                    originalParams,
                    tryCount));
        }
    }

    /**
     * Starts a service with no extras and no listener. launchServiceWithList does the same with
     * caller-supplied extras.
     */
    public void launchService(final BillingHelper billing, final PaymentService requestedService) {
        final ArrayList params = new ArrayList<>();
        launchServiceWithList(billing, requestedService, params);
    }

    public void launchServiceWithList(final BillingHelper billing, final PaymentService requestedService, final ArrayList params) {
        launchServiceInternal(billing, requestedService, params,null);
    }

    /**
     * Entry point for every launch. ELITE and ELITE_TRIAL open a paywall screen. Every other
     * service goes through the server payment flow: startPayment on taskRunner, then
     * onPurchaseFlowResult, and for a type 1 reply sendPaymentRequest and handlePaymentResult,
     * with each result posted back to the main thread. A listener, if given, replaces the built-in
     * reaction to a success or to a reply that is not type 1.
     */
    public void launchServiceInternal(final BillingHelper billing, final PaymentService requestedService, final ArrayList params, final PaymentListener listener) {
        // A null service does nothing.
        if (requestedService != null) {

            // Android views may only be changed on the main thread, so a call from any other
            // thread is re-posted there through relaunchPayment.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                PaymentService paymentService = requestedService;

                if (PaymentService.PAYMENT_SERVICE_ELITE != paymentService && PaymentService.PAYMENT_SERVICE_ELITE_TRIAL != paymentService) {
                    taskRunner.execute(() -> startPayment(requestedService, params,  billing,  listener));

                } else {

                    // Restriction 2 blocks both premium services and shows a restriction dialog
                    // over the top fragment instead.
                    if (userRights.hasRestriction(2)) {
                        screenNavigator.showRestrictionDialog(fragmentStack.getTopFragment());
                    } else {
                        Timber.tag("TEST").v("LPApplication.currentPopupWindow:%s", PopupHelper.currentPopup);
                        // The paywall appears only when the home activity exists, no popup is open
                        // and the user is not already premium (isStar). Otherwise the call does
                        // nothing.
                        if (UserHomeActivity.getInstance() != null && PopupHelper.currentPopup == null && !session.getUser().isStar){
                            if (PaymentService.PAYMENT_SERVICE_ELITE == paymentService) {
                                // For ELITE the screen is chosen in this order. First, the
                                // standard premium screen, unless userRights says the trial window
                                // replaces it. Next, the slide trial, when not registering, slides
                                // are enabled in userRights and preferences allow them. Otherwise,
                                // the plain trial. External billing shows its own paywall instead
                                // of the fragment in every case.
                                if (!userRights.isUseTrialWindowInsteadPremium()) {
                                    // Показываем стандартный премиум
                                    analytics.sendPaySourceEventAsync(
                                            "scr_premium",
                                            "primary",
                                            null,
                                            null);
                                    analytics.sendPayWallEventAsync(
                                            "scr_paywall_shown",
                                            "subscription",
                                            "nottrial",
                                            "primary",
                                            "",
                                            paymentService,
                                            null);
                                    if (userRights.isExternalBilling(billing)) {
                                        screenNavigator.showExternalPaywall();
                                    } else {
                                        final PremiumFragment premiumFragment = new PremiumFragment();
                                        fragmentStack.showFragment(premiumFragment, FragmentTag.PREMIUM_TAG);
                                    }
                                } else if (!LPApplication.isRegistration && userRights.isTrialWithSlidesEnabled() && preferences.shouldShowTrialWithSlides()) {

                                    // показываем трайл
                                    analytics.sendPaySourceEventAsync(
                                            "trial_premium_promo",
                                            null,
                                            null,
                                            null);
                                    analytics.sendPaySourceEventAsync(
                                            "scr_trial_premium_promo",
                                            null,
                                            null,
                                            null);
                                    if (userRights.isExternalBilling(billing)) {
                                        screenNavigator.showExternalPaywall();
                                    } else {
                                        final TrialPaywallFragment trialFragment;
                                        trialFragment = new TrialPaywallFragment();
                                        fragmentStack.showFragment(trialFragment, FragmentTag.TRIAL_PREMIUM_TAG);
                                    }

                                } else {

                                    analytics.sendPaySourceEventAsync("trial_premium_promo", null, null, null);
                                    analytics.sendPaySourceEventAsync("scr_trial_premium_promo", null, null, null);
                                    if (userRights.isExternalBilling(billing)) {
                                        screenNavigator.showExternalPaywall();
                                    } else {
                                        final TrialPaywallFragment2 trialFragment;
                                        trialFragment = new TrialPaywallFragment2();
                                        fragmentStack.showFragment(trialFragment, FragmentTag.TRIAL_PREMIUM_TAG);
                                    }
                                }
                            } else {
                                // ELITE_TRIAL counts each such click in preferences. It then
                                // chooses between the same two trial screens and reports a pay
                                // source to the server before showing one.
                                preferences.incrementPageCount("trial_popup_click_count");
                                if (!LPApplication.isRegistration && userRights.isTrialWithSlidesEnabled() && preferences.shouldShowTrialWithSlides()) {

                                    session.sendPaySourceAsync(PaySource.TRIAL_PROMO_WITH_SLIDES);
                                    if (userRights.isExternalBilling(billing)) {
                                        screenNavigator.showExternalPaywall();
                                        // External billing returns here, so the two analytics
                                        // events after the if-else are sent only when a trial
                                        // fragment was shown.
                                        return;
                                    } else {
                                        // Показываем фрагмент с триалом
                                        final TrialPaywallFragment trialFragment = new TrialPaywallFragment();
                                        fragmentStack.showFragment(trialFragment, FragmentTag.TRIAL_PREMIUM_TAG);
                                    }

                                } else {
                                    PaySource paySource = PaySource.TRIAL_PROMO;

                                    // The pay source follows trial length and registration state.
                                    // A week trial outside registration gives TRIAL_WEEK_PROMO,
                                    // and during registration gives
                                    // TRIAL_WEEK_PROMO_AFTER_REGISTRATION. The month pair is
                                    // chosen the same way.
                                    if (userRights.isUseWeekTrialInsteadMonth()) {
                                        paySource = LPApplication.isRegistration ?
                                                PaySource.TRIAL_WEEK_PROMO_AFTER_REGISTRATION : PaySource.TRIAL_WEEK_PROMO;
                                    } else {
                                        paySource = LPApplication.isRegistration ?
                                                PaySource.TRIAL_PROMO_AFTER_REGISTRATION : PaySource.TRIAL_PROMO;
                                    }

                                    session.sendPaySourceAsync(paySource);

                                    if (userRights.isExternalBilling(billing)) {
                                        screenNavigator.showExternalPaywall();
                                        return;
                                    } else {

                                        // Показываем фрагмент с триалом
                                        final TrialPaywallFragment2 trialFragment = new TrialPaywallFragment2();
                                        fragmentStack.showFragment(trialFragment, FragmentTag.TRIAL_PREMIUM_TAG);
                                    }


                                }

                                // Event names get a reg_ prefix while registering, for example
                                // scr_reg_trial_premium_promo instead of scr_trial_premium_promo.
                                analytics.sendPaySourceEventAsync(
                                        LPApplication.isRegistration ? "reg_trial_premium_promo" : "trial_premium_promo",
                                        null,
                                        null,
                                        null);
                                analytics.sendPaySourceEventAsync(
                                        LPApplication.isRegistration ? "scr_reg_trial_premium_promo" : "scr_trial_premium_promo",
                                        null,
                                        null,
                                        null);
                            }
                        }
                    }
                }
            } else {
                mainHandlers.handler.post(() -> {
                    relaunchPayment(billing, requestedService, params, listener);
                });
            }
        }
    }

    /**
     * Opens the Play purchase screen for one product over the home activity. It shows a wait toast
     * instead while billing is busy or the details are null, and it does nothing when there is no
     * home activity. The activity's billingInProgress flag is set before the launch and cleared
     * again when Play does not answer OK.
     */
    public void launchBillingFlow2(BillingHelper billing, final ProductDetails productDetails, PaymentService serviceType) {
        if (!billing.isBusy() && productDetails != null) {

            if(UserHomeActivity.getInstance()!=null){
                UserHomeActivity.getInstance().billingInProgress = true;

                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList;

                BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails);

                // Play Billing needs an offer token for subscription products. setOfferToken
                // changes productParams itself, so the token is included in the build that
                // follows.
                if(billing.isSubscription(productDetails.getProductId())){
                    productParams.setOfferToken(billing.getOfferToken(productDetails)).build();
                }

                productDetailsParamsList = Collections.singletonList(
                        productParams.build()
                );

                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
                // The returned result only says whether the purchase screen could open. Play
                // Billing delivers the purchase itself later, to the client's
                // PurchasesUpdatedListener.
                BillingResult responseCode = billing.getBillingClient().launchBillingFlow(UserHomeActivity.getInstance(), flowParams);
                // The pending service is recorded whatever the response code.
                billing.setPendingService(serviceType);
                if(responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    billing.setFlowStarted(true);
                }
                else {
                    billing.setFlowStarted(true);
                    if(UserHomeActivity.getInstance()!=null){
                        UserHomeActivity.getInstance().billingInProgress = false;
                    }
                }
            }
        } else {
            messenger.showToastResource(R.string.str_wallet_wait_async_operation);
        }
    }

    public void setCallback(PaymentManager callback) {
        this.callback = callback;
    }

    /**
     * Does nothing when payments are disabled. External billing opens a login screen, with the
     * given login passed as the login argument. Otherwise the wallet opens through openWallet,
     * including its Play services check.
     */
    public void showLoginOrWallet(BillingHelper billing, BaseFragment2 fragment, String login) {
        if (!userRights.isPaymentEnabled()) return;

        if (userRights.isExternalBilling(billing)) {
            LoginFragment loginFragment = new LoginFragment();

            Bundle args = new Bundle();
            args.putString("login", login);
            loginFragment.setArguments(args);

            screenNavigator.openFragment(fragment, loginFragment);
        } else {
            openWallet(billing);
        }
    }


    /**
     * Confirms a successful trend purchase. Pressing OK goes back one more screen in the home
     * activity, if the activity still exists.
     */
    private void showTrendSuccessDialog() {
        screenNavigator.showDialog(fragmentStack.getTopFragment(),
                R.string.str_menu_up,
                R.string.str_go_trend_publish_success, android.R.string.ok, 0,
                () -> {
                    if (UserHomeActivity.getInstance() != null) {
                        UserHomeActivity.getInstance().onBackPressed();
                    }

                },null);
    }



    /**
     * Main-thread end of the server payment flow. With a listener, a success only calls onResponse
     * and leaves balance, screens and callback untouched. Without one, the new balance is applied
     * and broadcast, the service's own follow-up runs, and the callback fires. A failure shows the
     * server message whether or not a listener was given.
     */
    private void handlePaymentResult(final ApiResult paymentResult, PaymentListener listener, PaymentRequest request, PaymentService serviceType, ArrayList originalParams) {
        if (paymentResult.success) {
            if(listener!=null){
                listener.onResponse(request);
            }
            else {
                final User user = session.getUser();
                final BaseFragment2 fragment = fragmentStack.getTopFragment();
                // The reply's balance replaces the local one. When the key is missing the current
                // value is kept, so a balance of 500 stays 500.
                user.balance = paymentResult.json.optInt("balance", (int) user.balance);
                session.notifyBalanceChanged();

                if (PaymentService.PAYMENT_SERVICE_UP == serviceType) {

                    analytics.sendPaySourceEventAsync(analytics.buildPayEventName(4), analytics.getScrType(),
                            analytics.getBuyType(), null);

                    // An UP reply also sets the site position, which defaults to 1 when absent,
                    // and reads the balance again as a long.
                    user.positionOnSite = paymentResult.json.optInt("pstn_site", 1);
                    user.balance = paymentResult.json.optLong("balance", user.balance);
                    if (UserHomeActivity.getInstance() != null) {

                        // Open screens are brought up to date. The wallet refreshes, a go-trend
                        // screen is closed with a back press, the trending list reloads, and
                        // search reloads only when userRights enables it.
                        if (fragmentStack.hasFragmentTag(FragmentTag.WALLET_TAG)) {
                            BaseFragment2 walletFragment2 = fragmentStack.findFragmentByTag2(FragmentTag.WALLET_TAG);
                            walletFragment2.refreshData();
                        }

                        if (fragmentStack.hasFragmentTag(FragmentTag.GO_TREND_TAG))
                            UserHomeActivity.getInstance().onBackPressed();

                        if (fragmentStack.hasFragmentTag(FragmentTag.TRENDING_TAG)) {
                            BaseFragment2 trendList = fragmentStack.findFragmentByTag2(FragmentTag.TRENDING_TAG);
                            trendList.reloadList();
                        }
                        if (fragmentStack.hasFragmentTag(FragmentTag.SEARCH_TAG) && userRights.isSearchRefreshEnabled()) {
                            BaseFragment2 searchFragment = fragmentStack.findFragmentByTag2(FragmentTag.SEARCH_TAG);
                            searchFragment.reloadList();
                        }
                        // The success dialog runs 350 ms later, after all these steps, over
                        // whatever fragment is on top at that moment.
                        mainHandlers.handler.postDelayed(()->{
                            showTrendSuccessDialog();
                        }, 350);

                    }
                } else if (PaymentService.PAYMENT_SERVICE_GIFT == serviceType) {

                    // The chat is told about the gift only when no callback is registered and the
                    // top fragment is a ChatFragment.
                    if (UserHomeActivity.getInstance() != null && callback == null) {
                        if (fragment instanceof ChatFragment) {
                            ChatFragment chatFragment = (ChatFragment) fragment;
                            chatFragment.onGiftSent();
                        }
                    }
                } else if (PaymentService.PAYMENT_SERVICE_STICKS == serviceType) {

                    // The sticker set id comes from the launch extras. Nothing here catches a
                    // failure, so a missing or non-numeric id ends in an exception.
                    int stickerSetId = Integer.parseInt(StringUtils.getValue(originalParams, "id"));

                    StickerSet set = new Select().from(StickerSet.class).where("stickerSetId = ?", stickerSetId).executeSingle();

                    if (set != null) {
                        set.isOwned = true;
                        // The set is marked owned and placed after the owned sets counted before
                        // this save. With 4 sets already owned, not counting this one, it gets
                        // position 4.
                        set.sortPosition = new Select().from(StickerSet.class).where("isOwned = ?", true).count();
                        set.save();
                    }

                    if (UserHomeActivity.getInstance() != null) {
                        // If the stickers screen is on top it is closed. Otherwise an open sticker
                        // set list, if one is found, is refreshed.
                        if (fragment instanceof StickersFragment) {
                            UserHomeActivity.getInstance().onBackPressed();
                        } else {
                            StickerSetListFragment stickerSetListFr = (StickerSetListFragment) fragmentStack.findFragmentByTag2(FragmentTag.STICKERS_SET_TAG);
                            if (stickerSetListFr != null) stickerSetListFr.refreshData();
                        }
                    }
                } else if (PaymentService.PAYMENT_SERVICE_DONATE == serviceType) {
                    analytics.sendEvent("video_present_success");
                }

                if (callback != null) {
                    callback.onSuccess();
                    callback = null;
                }
            }
        } else {
            messenger.showToastWithDuration(paymentResult.message, Toast.LENGTH_LONG);
        }
    }

    /**
     * PurchaseConfirmTask calls this right after firing the callback.
     */
    public void clearCallback() {
        this.callback = null;
    }

}
