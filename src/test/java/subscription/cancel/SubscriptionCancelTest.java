package subscription.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.navigation.FragmentTag;
import app.premium.CardPaymentTest;
import app.resetpassword.SettingsFragment;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** Cancelling a card subscription, logged in on this device. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionCancelTest {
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
    public void noSubscriptionToCancel() throws Exception {
        home = TestApp.openHome();
        // The VIP row's cancel steps, as that row opens them: the server has no subscription to end.
        UnsubscribeOfferFragment offer = new UnsubscribeOfferFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_vip_subscription", true);
        offer.setArguments(args);
        home.fragmentNavigator.showFragment(offer, FragmentTag.SUBSCRIPTION_CANCEL_REQUEST_TAG);
        TestApp.settle(1000);
        home.findViewById(R.id.confirm_button).performClick();
        TestApp.settle(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof CancelSurveyFragment);
        ((RadioButton) home.findViewById(R.id.survey_reason_price)).setChecked(true);
        home.findViewById(R.id.confirm_button).performClick();
        TestApp.settle(2000);
        assertEquals("No active subscription", ShadowToast.getTextOfLatestToast());
        assertFalse(home.fragmentNavigator.getTopFragment() instanceof SubscriptionCancelDoneFragment);
        // Nor one to discount: "get the discount" is refused too.
        home.fragmentNavigator.showFragment(new CancelOfferFragment(), FragmentTag.SUBSCRIPTION_CANCEL_MANUAL_DISCOUNT_TAG);
        TestApp.settle(1000);
        home.findViewById(R.id.subscription_cancel_get_discount_btn).performClick();
        TestApp.settle(2000);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No active subscription", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumCardSubscriptionIsCancelledThroughTheChain() throws Exception {
        openDiscountOffer();
        // Cancelled: the done screen; the card no longer renews premium, which stays paid for its period.
        home.findViewById(R.id.subscription_cancel_btn).performClick();
        TestApp.settle(2000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof SubscriptionCancelDoneFragment);
        assertFalse(profile().getJSONObject("card_subscr").has("elite"));
        assertEquals(1, profile().getInt("elite"));
    }

    /** On a small screen the offer scrolls to "Get the discount", which is accepted: the card keeps renewing premium, with the discount. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theDiscountKeepsTheCardSubscription() throws Exception {
        openDiscountOffer();
        scrollToAndTap(home.findViewById(R.id.subscription_cancel_get_discount_btn));
        TestApp.settle(2000);
        assertEquals(home.getString(R.string.str_unsubscribe_offer_activated), ShadowToast.getTextOfLatestToast());
        assertTrue(profile().getJSONObject("card_subscr").getJSONObject("elite").has("discount"));
    }

    /** On a smaller screen, and on a wide one held sideways, the survey scrolls to Send, which leads on to the discount offer. */
    @Test
    @Config(qualifiers = "w240dp-h320dp")
    public void theSurveyScrollsOnASmallScreen() throws Exception {
        openDiscountOffer();
    }

    @Test
    @Config(qualifiers = "w760dp-h360dp-land")
    public void theSurveyScrollsSideways() throws Exception {
        openDiscountOffer();
    }

    /** Scrolls the view into the window as its user would: it shows there whole, and is tapped. */
    private void scrollToAndTap(View view) throws Exception {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        TestApp.settle(500);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.getHeight() > 0 && at[1] + view.getHeight() <= home.getWindow().getDecorView().getHeight());
        view.performClick();
    }

    /** Premium paid by card, then its cancel chain from the settings' row up to the discount offer. */
    private void openDiscountOffer() throws Exception {
        // Premium paid by card (the bank of these tests approves): the card renews it.
        server.setBank((card, amount) -> true);
        CardPaymentTest.payByCard(account, "elite", 299);
        home = TestApp.openHome();
        TestApp.settle(2000);
        // The VIP offer that follows is put off; the settings, from the profile tab's menu.
        home.fragmentNavigator.getTopFragment().getView().findViewById(R.id.btn_later).performClick();
        TestApp.settle(1000);
        ListView drawer = home.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(0, null, drawer), 0, 0);
        TestApp.settle(1000);
        shadowOf(home).clickMenuItem(1);
        TestApp.settle(2000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof SettingsFragment);

        // The premium row tells since when the card pays, how often and which card.
        JSONObject subscription = profile().getJSONObject("card_subscr").getJSONObject("elite");
        String since = DateFormat.getDateInstance(DateFormat.SHORT, home.getResources().getConfiguration().getLocales().get(0))
                .format(new Date(subscription.getLong("date_create") * 1000));
        View row = TestApp.find(home.getWindow().getDecorView(),
                home.getString(R.string.str_my_profile_system_row_names_unsubscribe_premium_from_cc, since, "30", "**** 4242"));
        assertNotNull("no premium subscription row", row);
        ((View) row.getParent()).findViewById(R.id.text_group).performClick();
        TestApp.settle(1000);

        // The offer (naming the day premium runs until), the survey (another reason), the reason in words, the discount offer.
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof UnsubscribeOfferFragment);
        String until = DateFormat.getDateInstance(DateFormat.LONG, home.getResources().getConfiguration().getLocales().get(0))
                .format(new Date(profile().getLong("elite_t") * 1000));
        assertTrue(TestApp.texts(home).contains(home.getString(R.string.str_unsubscribe_offer_title, until)));
        home.findViewById(R.id.confirm_button).performClick();
        TestApp.settle(1000);
        ((RadioButton) home.findViewById(R.id.survey_reason_other)).setChecked(true);
        scrollToAndTap(home.findViewById(R.id.confirm_button));
        TestApp.settle(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof CancelReasonFragment);
        ((EditText) home.findViewById(R.id.reason_input)).setText("I have no time for dating");
        home.findViewById(R.id.confirm_button).performClick();
        TestApp.settle(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof CancelOfferFragment);
        List<String> texts = TestApp.texts(home);
        for (int text : new int[]{R.string.str_cancel_discount_title, R.string.str_cancel_discount_desc, R.string.str_cancel_discount_reason_1,
                R.string.str_cancel_discount_get, R.string.str_unsubscribe_offer_confirm}) {
            assertTrue(texts.toString(), texts.contains(home.getString(text)));
        }
    }

    private JSONObject profile() throws Exception {
        return new JSONObject(account.call("a-myprofile"));
    }
}
