package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import paywall.PremiumFragment;
import app.resetpassword.SettingsFragment;
import ru.zendavex.TestApp;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** The settings, from the profile tab's menu: a notification turned off, invisible mode, which is paid, and the call switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JsonObject profile() {
        return JsonParser.parseString(Home.me.call("a-myprofile")).getAsJsonObject();
    }

    /** The row of the settings list that shows this text. */
    private static View row(UserHomeActivity home, String text) {
        View view = TestApp.find(home.getWindow().getDecorView(), text);
        while (view.findViewById(R.id.push_status) == null && view.findViewById(R.id.toggle_invisible_mode) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void aNotificationTurnedOffIsSavedAndInvisibleModeAsksForPremium() throws Exception {
        UserHomeActivity home = Home.start(server);
        Home.openDrawerRow(home, 0);
        shadowOf(home).clickMenuItem(1);
        TestApp.settle(2000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof SettingsFragment);

        // Invisible mode is for premium users: the switch goes back off, nothing is sent and the
        // premium offer opens.
        CompoundButton invisible = row(home, home.getString(R.string.str_my_profile_system_row_names_invisible)).findViewById(R.id.toggle_invisible_mode);
        invisible.setChecked(true);
        TestApp.settle(1500);
        assertFalse(invisible.isChecked());
        assertEquals(0, profile().get("invisible").getAsInt());
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof PremiumFragment);
        home.onBackPressed();
        TestApp.settle(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof SettingsFragment);

        // Likes' notifications go from push with sound to off, and new faces' mail, an email
        // subscription, is turned around; back on the profile tab they are saved.
        JsonObject before = profile().getAsJsonObject("settings");
        row(home, home.getString(R.string.str_my_profile_system_row_names_sympathy)).findViewById(R.id.push_status).performClick();
        row(home, home.getString(R.string.str_my_profile_system_row_names_new_faces)).findViewById(R.id.mail_status).performClick();
        home.onBackPressed();
        TestApp.settle(2000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof MyProfileFragment2);
        JsonObject settings = profile().getAsJsonObject("settings");
        assertTrue(settings.toString(), settings.get("pushnotify").getAsInt() < 7);
        assertEquals(settings.get("pushnotify").getAsInt(), settings.get("pushsound").getAsInt());
        assertEquals(before.get("emailscribe").getAsInt() ^ 1, settings.get("emailscribe").getAsInt());
        assertEquals(before.get("emailnotify").getAsInt(), settings.get("emailnotify").getAsInt());
    }

    /** With video calls on, the settings show the call switch; turned off, the server takes no calls for the user. */
    @Test
    public void theCallSwitchTurnsIncomingCallsOff() throws Exception {
        UserHomeActivity home = Home.start(server);
        Home.openDrawerRow(home, 0);
        shadowOf(home).clickMenuItem(1);
        TestApp.settle(2000);
        CompoundButton calls = row(home, home.getString(R.string.str_my_profile_system_row_names_enable_videocall_receive)).findViewById(R.id.toggle_invisible_mode);
        assertTrue(calls.isChecked());
        calls.setChecked(false);
        TestApp.settle(1500);
        assertEquals(1, profile().get("is_disable_income_call").getAsInt());
    }
}
