package subscription.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.navigation.FragmentTag;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** Cancelling a card subscription, logged in on this device, as an unpaid user. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionCancelTest {
    private StubServer server;
    private UserHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        TestApp.pointAt(server);
        server.client().register(LPApplication.deviceId, "Anna", 2, "03/04/1992", 4400);
        home = TestApp.openHome();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void noSubscriptionToCancel() throws Exception {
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
    }
}
