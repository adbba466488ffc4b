package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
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
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;
import valvivel.ThreeDsFragment;

/**
 * Paying for VIP status by card on the card paywall (the screen under BUY_VIP_STATUS_TAG): the
 * server holds the payment for 3-D Secure, the bank's page answers, and the bank declines.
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
        home = TestApp.openHome();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cardPaymentGoesThrough3dsAndIsDeclined() throws Exception {
        home.fragmentNavigator.showFragment(new BuyVipStatusCloudFragment(), FragmentTag.BUY_VIP_STATUS_TAG);
        TestApp.settle(1000);
        // The lot from the server's payment dictionary, then the card form.
        assertEquals(home.getString(R.string.str_vip_status_price, "199р."), ((TextView) home.findViewById(R.id.vip_price)).getText().toString());
        home.findViewById(R.id.btn_buy_vip_status).performClick();
        ((EditText) home.findViewById(R.id.edit_card_number)).setText("4242424242424242");
        ((EditText) home.findViewById(R.id.edit_card_exp)).setText("12/30");
        ((EditText) home.findViewById(R.id.edit_card_cvv)).setText("123");
        ((EditText) home.findViewById(R.id.edit_card_holder)).setText("ANNA PETROVA");
        home.findViewById(R.id.btn_buy_vip_status).performClick();
        TestApp.settle(2000);

        // The bank's page opens with the processor's request.
        ThreeDsFragment threeDs = (ThreeDsFragment) home.getSupportFragmentManager().findFragmentByTag("3DS");
        assertNotNull("no 3-D Secure page", threeDs);
        Bundle form = threeDs.getArguments();
        WebView page = threeDs.getView().findViewById(R.id.web_view);
        // The bank answers to the TermUrl; the page goes there.
        HttpURLConnection bank = (HttpURLConnection) new URL(form.getString("acs_url")).openConnection();
        bank.setInstanceFollowRedirects(false);
        bank.setDoOutput(true);
        bank.getOutputStream().write(("PaReq=" + URLEncoder.encode(form.getString("pa_req"), "UTF-8") + "&MD="
                + URLEncoder.encode(form.getString("md"), "UTF-8") + "&TermUrl="
                + URLEncoder.encode(form.getString("term_url"), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        Uri answer = Uri.parse(bank.getHeaderField("Location"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new Redirect(answer)));
        TestApp.settle(2000);

        assertEquals("The card payment was declined", ShadowToast.getTextOfLatestToast());
        assertFalse(ApiClient.getInstance().getUser().isVip);
        assertEquals(0, new JSONObject(account.call("a-myprofile")).getInt("vip"));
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
