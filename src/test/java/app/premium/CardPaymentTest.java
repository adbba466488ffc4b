package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.navigation.FragmentTag;
import app.net.ApiClient;
import app.vipstatus.BuyVipStatusCloudFragment;
import app.vipstatus.VipPaywallFragment;
import ru.quasavia.sdk.cp_card.CPCard;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;
import valvivel.ThreeDsFragment;

/**
 * Paying by card: the server holds the payment for 3-D Secure, the bank's page answers, and the
 * bank declines, unless the bank of these tests (StubServer.setBank, only here) approves. With
 * premium paid by card and the card saved, the home screen offers VIP status, paid on its paywall.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {
    private StubServer server;
    private StubServer.Client account;
    private UserHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        TestApp.pointAt(server);
        account = server.client();
        account.register(LPApplication.deviceId, "Anna", 2, "03/04/1992", 4400);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cardPaymentGoesThrough3dsAndIsDeclined() throws Exception {
        home = TestApp.openHome();
        home.fragmentNavigator.showFragment(new BuyVipStatusCloudFragment(), FragmentTag.BUY_VIP_STATUS_TAG);
        TestApp.settle(1000);
        // The lot from the server's payment dictionary, then the card form.
        assertEquals(home.getString(R.string.str_vip_status_price, "199р."), ((TextView) home.findViewById(R.id.vip_price)).getText().toString());
        home.findViewById(R.id.btn_buy_vip_status).performClick();
        fillCard(home.fragmentNavigator.getTopFragment().getView());
        home.findViewById(R.id.btn_buy_vip_status).performClick();
        TestApp.settle(2000);
        bankAnswers();

        assertEquals("The card payment was declined", ShadowToast.getTextOfLatestToast());
        assertFalse(ApiClient.getInstance().getUser().isVip);
        assertEquals(0, new JSONObject(account.call("a-myprofile")).getInt("vip"));
    }

    @Test
    public void premiumPaidByCardOffersVipWhichIsPaidByTheSavedCardsBank() throws Exception {
        server.setBank((card, amount) -> true);
        payByCard(account, "elite", 299);
        home = TestApp.openHome();
        TestApp.settle(2000);

        // The premium payment comes with the profile: with the card saved, the VIP paywall follows.
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof VipPaywallFragment);
        View paywall = home.fragmentNavigator.getTopFragment().getView();
        paywall.findViewById(R.id.btn_buy).performClick();
        fillCard(paywall);
        paywall.findViewById(R.id.btn_buy).performClick();
        TestApp.settle(2000);
        bankAnswers();

        assertTrue(ApiClient.getInstance().getUser().isVip);
        JSONObject profile = new JSONObject(account.call("a-myprofile"));
        assertEquals(1, profile.getInt("vip"));
        assertEquals("**** 4242", profile.getJSONObject("card_subscr").getJSONObject("vip").getString("card_mask"));
    }

    private static void fillCard(View form) {
        ((EditText) form.findViewById(R.id.edit_card_number)).setText("4242424242424242");
        ((EditText) form.findViewById(R.id.edit_card_exp)).setText("12/30");
        ((EditText) form.findViewById(R.id.edit_card_cvv)).setText("123");
        ((EditText) form.findViewById(R.id.edit_card_holder)).setText("ANNA PETROVA");
    }

    /** The bank's page opens with the processor's request; the bank answers to the TermUrl and the page goes there. */
    private void bankAnswers() throws Exception {
        ThreeDsFragment threeDs = (ThreeDsFragment) home.getSupportFragmentManager().findFragmentByTag("3DS");
        assertNotNull("no 3-D Secure page", threeDs);
        Bundle form = threeDs.getArguments();
        WebView page = threeDs.getView().findViewById(R.id.web_view);
        Uri answer = bank(form.getString("acs_url"), form.getString("pa_req"), form.getString("md"), form.getString("term_url"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new Redirect(answer)));
        TestApp.settle(2000);
    }

    /** The bank's 3-D Secure page, posted as the processor asks: where it sends the card holder back. */
    private static Uri bank(String acsUrl, String paReq, String md, String termUrl) throws Exception {
        HttpURLConnection bank = (HttpURLConnection) new URL(acsUrl).openConnection();
        bank.setInstanceFollowRedirects(false);
        bank.setDoOutput(true);
        bank.getOutputStream().write(("PaReq=" + URLEncoder.encode(paReq, "UTF-8") + "&MD=" + URLEncoder.encode(md, "UTF-8")
                + "&TermUrl=" + URLEncoder.encode(termUrl, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        return Uri.parse(bank.getHeaderField("Location"));
    }

    /** A card payment made outside the app (as on the web site): the lot, the bank's page, the bank's answer. */
    public static void payByCard(StubServer.Client client, String service, int amount) throws Exception {
        JSONObject held = new JSONObject(client.call("a-payment", "amount", String.valueOf(amount), "service", service, "paysys", "cloudpay",
                "cryptogram", new CPCard("4242424242424242", "1230", "123").cardCryptogram("pk_zendavex")));
        String id = held.getString("TransactionId");
        Uri answer = bank(held.getString("AcsUrl"), held.getString("PaReq"), id, held.getString("TermUrl"));
        assertEquals(0, new JSONObject(client.call("a-3dspay", "md", id, "paRes", answer.getQueryParameter("PaRes"), "id", id)).getInt("errno"));
    }

    /** The page's move to the bank's answer. */
    private static final class Redirect implements WebResourceRequest {
        private final Uri url;

        Redirect(Uri url) {
            this.url = url;
        }

        @Override
        public Uri getUrl() {
            return url;
        }

        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return true;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return Map.of();
        }
    }
}
