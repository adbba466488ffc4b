package app.resetpassword;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/**
 * Changing the password in the settings: an account of this device gets an e-mail with its first
 * password (the e-mail screen), then a new password (the password screen); both open it.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {
    static final String EMAIL = "nina.smirnova@gmail.com";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        TestApp.pointAt(server);
        server.client().register(LPApplication.deviceId, "Nina", 2, "09/10/1993", 4400);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anEmailAndThenANewPasswordOpenTheAccount() throws Exception {
        UserHomeActivity home = TestApp.openHome();
        Flow.run(1500);
        // The own profile, then its settings item.
        ListView drawer = home.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(0, null, drawer), 0, 0);
        Flow.run(1000);
        shadowOf(home).clickMenuItem(1);
        Flow.run(1500);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof SettingsFragment);

        home.findViewById(R.id.change_email_btn).performClick();
        Flow.run(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof PasswordHostFragment);
        ((EditText) home.findViewById(R.id.email_input)).setText(EMAIL);
        ((EditText) home.findViewById(R.id.password_input)).setText("first-pass1");
        home.findViewById(R.id.submit_button).performClick();
        Flow.run(3000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof SettingsFragment);

        // With an e-mail, the settings offer the password change.
        home.findViewById(R.id.change_password_btn).performClick();
        Flow.run(1500);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof ResetPasswordFragment);
        View screen = home.fragmentNavigator.getTopFragment().getView();
        ((EditText) screen.findViewById(R.id.new_password_input)).setText("second-pass2");
        ((EditText) screen.findViewById(R.id.confirm_password_input)).setText("second-pass2");
        screen.findViewById(R.id.submit_button).performClick();
        // The screen then offers the password to the device's credential store, which does not
        // answer here; the server's side shows the change.
        Flow.run(3000);

        assertTrue(server.client().call("a-logon", "login", EMAIL, "password", "second-pass2").contains("\"errno\":0"));
        assertTrue(server.client().call("a-logon", "login", EMAIL, "password", "first-pass1").contains("\"errno\":1"));
    }
}
