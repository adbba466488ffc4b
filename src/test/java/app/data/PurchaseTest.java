/*
 * Drives the premium, wallet and balance flows end to end through the home activity, against a
 * stub server on which each test registers this device's account before the home screen opens.
 * Tests click through the UI, mostly starting from the own profile screen, and call TestApp.settle
 * after each step before asserting. They then check the activity's payment state, the cached user
 * and the server's own profile answer. The paying tests swap PaidStore into the activity's
 * BillingHelper before opening the premium screen. Only the confirmed-purchase test points the
 * server's Play check at the tokens PaidStore sold.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.navigation.FragmentTag;
import app.profile.MyProfileFragment2;
import app.profile.PrivacySettingsFragment;
import app.stickers.ui.StickersFragment;
import paywall.PremiumFragment;
import paywall.WalletFragment;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/**
 * Buying premium in the store, from the own profile's Premium row, and the wallet from its Wallet
 * row, logged in on this device. The store is Google Play's billing client: here it never
 * connects, so nothing is bought. Only these tests put a paying store in its place (PaidStore).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * A fresh stub server for each test, stopped in tearDown.
     */
    private StubServer server;
    /**
     * A client of the stub server that speaks for the account registered under this device's id.
     */
    private StubServer.Client account;
    /**
     * The home activity opened after registration; its navigator, payment state and views are what
     * the tests drive.
     */
    private UserHomeActivity home;

    @Before
    public void setUp() throws Exception {
        // The server is started and the app pointed at it before the account exists and before
        // home opens, so the login at start reaches this server.
        server = StubServer.start(0);
        TestApp.pointAt(server);
        // The account of this device; the app logs in with it at the start.
        account = server.client();
        // Registered under LPApplication.deviceId so that the app's own device login finds this
        // account.
        account.register(LPApplication.deviceId, "Anna", 2, "03/04/1992", 4400);
        home = TestApp.openHome();
    }

    @After
    public void tearDown() {
        // Stopping the server keeps one test's accounts and purchases from leaking into the next.
        server.stop();
    }

    /** The own profile, as the home screen's avatar opens it, and its Premium row. */
    private void openPremium() throws Exception {
        // Opens the own profile through the navigator, then clicks its Premium row.
        openProfileRow(R.id.my_profile_premium_row);
        TestApp.settle(1000);
        // The click must land on the paywall screen itself, or the buy button lookups that follow
        // would find nothing.
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof PremiumFragment);
    }

    private void openProfileRow(int row) throws Exception {
        // The profile is shown directly with its tag rather than through the avatar, then given
        // time to lay out before the row is looked up by id.
        home.fragmentNavigator.showFragment(new MyProfileFragment2(), FragmentTag.MY_PROFILE_TAG);
        TestApp.settle(1000);
        home.findViewById(row).performClick();
    }

    private boolean paidOnServer() throws Exception {
        // Asks the server for the profile and counts it as paid only when elite is exactly 1; a
        // missing elite field makes getInt throw, failing the test.
        return new JSONObject(account.call("a-myprofile")).getInt("elite") == 1;
    }

    @Test
    public void unpaidUserStaysLocked() throws Exception {
        // No PaidStore here, so the billing client is the real one, which never connects in these
        // tests.
        openPremium();
        Button month = home.findViewById(R.id.premium_buy_month);
        // The store never answered: the plan shows no price and buys nothing.
        assertFalse(month.getText().toString().contains("299"));
        month.performClick();
        TestApp.settle(1500);
        assertFalse(home.userPaymentState.isPremium());
        // Busy only counts when a billing client exists at all; either no client or an idle one
        // passes.
        assertFalse(home.userPaymentState.getBillingClient() != null && home.userPaymentState.isBusy());
        // Both the cached user and the server must stay unpaid, so neither side was changed by the
        // click.
        assertFalse(app.net.ApiClient.getInstance().getUser().isStar);
        assertFalse(paidOnServer());
        // A premium-only screen opens the paywall instead.
        home.onBackPressed();
        TestApp.settle(500);
        home.findViewById(R.id.my_profile_privacy_row).performClick();
        TestApp.settle(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof PremiumFragment);
    }

    @Test
    public void walletShowsTheBalance() throws Exception {
        openProfileRow(R.id.my_profile_wallet_row);
        TestApp.settle(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof WalletFragment);
        // The balance line must read the wallet string formatted with 0, since this account never
        // had credits.
        assertTrue(TestApp.texts(home).contains(home.getString(R.string.str_wallet_balance, 0L)));
        // The action bar title must switch to the wallet's title as well.
        assertEquals(home.getString(R.string.str_my_profile_wallet), home.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theBalanceIsTheServersOwnAndBuysOnlyWhatItCovers() throws Exception {
        // A balance written by the app's profile editor is refused: the balance stays empty.
        assertTrue(new JSONObject(account.call("a-edit", "prof", "balance", "balance", "1000")).getInt("errno") != 0);
        // A sticker set of 50 credits, from its page in the sticker store, is not bought.
        StickersFragment stickers = new StickersFragment();
        // Set id 2 and display mode 1 are set before the fragment is shown, since the page reads
        // them when it opens.
        stickers.setStickerSetId(2);
        stickers.setDisplayMode(1);
        home.fragmentNavigator.showFragment(stickers, FragmentTag.STICKERS_TAG);
        TestApp.settle(1000);
        home.findViewById(R.id.buy_sticker_set).performClick();
        TestApp.settle(2000);
        // The refusal is shown as a toast; the test checks its exact text.
        assertEquals("Not enough credits on the balance", ShadowToast.getTextOfLatestToast());
        // The server's balance block still reads "0" after both attempts.
        assertEquals("0", new JSONObject(account.call("a-myprofile")).getJSONObject("blocks").getJSONObject("balance").getString("balance"));
    }

    @Test
    public void paidPurchaseIsConfirmedByServerThenAcknowledged() throws Exception {
        // Installed before the premium screen opens, so the screen finds product details and a
        // price.
        PaidStore store = PaidStore.install(home.userPaymentState, BillingClient.BillingResponseCode.OK);
        // The server confirms a purchase token only if PaidStore sold it, which makes this the one
        // test where the server accepts the purchase.
        server.setPlayStore((product, token) -> store.sold.contains(token));
        openPremium();
        Button month = home.findViewById(R.id.premium_buy_month);
        // The "299 RUB" price from PaidStore.details is now on the button.
        assertTrue(month.getText().toString().contains("299"));
        month.performClick();
        TestApp.settle(3000);
        // Every sold token must have been acknowledged, in the same order; acknowledgement comes
        // after the server confirms.
        assertEquals(store.sold, store.acknowledged);
        assertTrue(home.userPaymentState.isPremium());
        assertTrue(app.net.ApiClient.getInstance().getUser().isStar);
        assertTrue(paidOnServer());
        // The premium-only screen opens now.
        openProfileRow(R.id.my_profile_privacy_row);
        TestApp.settle(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof PrivacySettingsFragment);
    }

    @Test
    public void cancelledPurchaseBuysNothing() throws Exception {
        // Every purchase flow here ends with USER_CANCELED and no purchase list.
        PaidStore store = PaidStore.install(home.userPaymentState, BillingClient.BillingResponseCode.USER_CANCELED);
        openPremium();
        home.findViewById(R.id.premium_buy_month).performClick();
        TestApp.settle(2000);
        // Nothing was sold, so nothing may be acknowledged, the helper must be idle again and the
        // server unpaid.
        assertTrue(store.acknowledged.isEmpty());
        assertFalse(home.userPaymentState.isBusy());
        assertFalse(paidOnServer());
    }

    @Test
    public void purchaseTheServerCannotConfirmIsNotAcknowledged() throws Exception {
        // The store takes the money, but Google Play's record on the server side doesn't know it.
        PaidStore store = PaidStore.install(home.userPaymentState, BillingClient.BillingResponseCode.OK);
        openPremium();
        home.findViewById(R.id.premium_buy_month).performClick();
        TestApp.settle(3000);
        // Exactly one sale happened on the store side, yet it stays unacknowledged.
        assertEquals(1, store.sold.size());
        assertTrue(store.acknowledged.isEmpty());
        // The user sees the market token error toast, and neither the local user nor the server
        // turns paid.
        assertEquals(home.getString(R.string.err_market_token_error), ShadowToast.getTextOfLatestToast());
        assertFalse(app.net.ApiClient.getInstance().getUser().isStar);
        assertFalse(paidOnServer());
    }

    /**
     * A Play store that connects, lists the subscriptions and ends each purchase flow with the
     * given answer; an OK flow sells the product (a new purchase token). Lives among the tests only.
     */
    static final class PaidStore extends BillingClient {
        /**
         * Tokens handed out by purchase flows, in sale order; tests compare it with acknowledged.
         */
        final List<String> sold = new ArrayList<>();
        /**
         * Tokens passed to acknowledgePurchase, in call order.
         */
        final List<String> acknowledged = new ArrayList<>();
        /**
         * The helper whose billingClient this store replaces and whose onPurchasesUpdated receives
         * flow results.
         */
        private final BillingHelper billing;
        /**
         * The response code every purchase flow ends with; OK sells, anything else reports failure
         * with no purchases.
         */
        private final int flowAnswer;
        /**
         * Main-looper handler; connection and purchase answers are posted through it, so the
         * caller returns first and the test must settle before they arrive.
         */
        private final Handler main = new Handler(Looper.getMainLooper());

        private PaidStore(BillingHelper billing, int flowAnswer) {
            this.billing = billing;
            this.flowAnswer = flowAnswer;
        }

        /**
         * Releases the helper's current client, puts this store in its place and reconnects. The
         * 200 ms settle lets the posted setup answer arrive before the test goes on.
         */
        static PaidStore install(BillingHelper billing, int flowAnswer) throws Exception {
            billing.release();
            PaidStore store = new PaidStore(billing, flowAnswer);
            billing.billingClient = store;
            billing.connect();
            TestApp.settle(200);
            return store;
        }

        private static BillingResult result(int code) {
            // A result carrying only a response code.
            return BillingResult.newBuilder().setResponseCode(code).build();
        }

        /**
         * Builds ProductDetails from JSON through its declared String constructor, opened by
         * reflection. The JSON gives one subscription offer with a single monthly phase; 299000000
         * micros is 299 × 1,000,000, i.e. 299 RUB.
         */
        private static ProductDetails details(String id) throws Exception {
            JSONObject phase = new JSONObject().put("priceAmountMicros", 299000000L).put("priceCurrencyCode", "RUB")
                    .put("formattedPrice", "299 RUB").put("billingPeriod", "P1M").put("recurrenceMode", 1).put("billingCycleCount", 0);
            JSONObject offer = new JSONObject().put("basePlanId", "base").put("offerIdToken", "offer-" + id)
                    .put("offerTags", new org.json.JSONArray()).put("pricingPhases", new org.json.JSONArray().put(phase));
            JSONObject json = new JSONObject().put("productId", id).put("type", ProductType.SUBS).put("title", id)
                    .put("name", id).put("description", id).put("skuDetailsToken", "token-" + id)
                    .put("subscriptionOfferDetails", new org.json.JSONArray().put(offer));
            Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
            c.setAccessible(true);
            return c.newInstance(json.toString());
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Setup always succeeds, answered on the next main-loop turn.
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
        }

        @Override
        public boolean isReady() {
            // Always ready, so the helper never waits for a reconnect.
            return true;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> list = new ArrayList<>();
            try {
                // The params are ignored: every id in BillingHelper.SUBSCRIPTIONS gets the same
                // 299 RUB monthly details. Checked exceptions are rethrown unchecked because the
                // listener call can't throw them.
                for (String id : BillingHelper.SUBSCRIPTIONS) list.add(details(id));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            listener.onProductDetailsResponse(result(BillingResponseCode.OK), list);
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            // No owned purchases, so nothing is restored when the helper connects.
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>());
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // The flow itself reports OK right away; the real outcome reaches the helper later
            // through onPurchasesUpdated.
            main.post(() -> {
                if (flowAnswer != BillingResponseCode.OK) {
                    // A non-OK answer comes with a null purchase list, as in the cancelled test.
                    billing.onPurchasesUpdated(result(flowAnswer), null);
                    return;
                }
                // Tokens count up with sales: the first is play-token-1 with order id GPA.1, since
                // sold.size() is read after the add.
                String token = "play-token-" + (sold.size() + 1);
                sold.add(token);
                try {
                    // The purchase is always premium_account_for_month, unacknowledged and
                    // auto-renewing, whatever product was launched, and has an empty signature.
                    Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA." + sold.size())
                            .put("packageName", activity.getPackageName()).put("productId", "premium_account_for_month")
                            .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                            .put("purchaseToken", token).put("acknowledged", false).put("autoRenewing", true).toString(), "");
                    billing.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            return result(BillingResponseCode.OK);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            // Records the token, then answers OK at once.
            acknowledged.add(params.getPurchaseToken());
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            // Consumes answer OK with the given token but aren't recorded.
            listener.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken());
        }

        @Override
        public void endConnection() {
        }

        @Override
        public int getConnectionState() {
            // Always reports connected, matching isReady.
            return ConnectionState.CONNECTED;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Every feature is reported as supported.
            return result(BillingResponseCode.OK);
        }

        @Override
        public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) {
            // The alternative billing, external offer and in-app message dialogs all answer
            // FEATURE_NOT_SUPPORTED.
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        /**
         * This and the following async queries never call their listener, so a caller waiting on
         * them hears nothing.
         */
        @Override
        public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        }

        @Override
        public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        }

        @Override
        public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) {
        }

        @Override
        public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        }

        @Override
        public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) {
        }

        @Override
        public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) {
        }

        @Override
        public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
            // The String-typed query goes to the params overload with null params, which ignores
            // them and returns an empty list.
            queryPurchasesAsync((QueryPurchasesParams) null, l);
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) {
        }
    }
}
