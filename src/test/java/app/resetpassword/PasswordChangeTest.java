/*
 * Robolectric tests drive the settings' e-mail and password screens against a stub server started
 * fresh for each test. They then check the outcome by calling the server's login directly. setUp
 * registers this device's account, and openSettings walks from the launcher through the drawer and
 * menu to SettingsFragment. The first test attaches an e-mail with a first password, changes the
 * password, and checks that the new one logs on while the old one is refused. The second test sets
 * the e-mail on the server before the app starts, then checks that a short password is refused
 * with an error and that the screen can be left.
 */
package app.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
    /**
     * The e-mail both tests attach to the account; the final login calls use it as the login.
     */
    static final String EMAIL = "nina.smirnova@gmail.com";

    private StubServer server;
    private StubServer.Client me;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port; pointAt must follow before any screen opens, so
        // the app's requests reach this server.
        server = StubServer.start(0);
        TestApp.pointAt(server);
        me = server.client();
        // Registered under LPApplication.deviceId so the app's start logs this account in by the
        // device and ends on the home shell, which openHome asserts.
        me.register(LPApplication.deviceId, "Nina", 2, "09/10/1993", 4400);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher: the own profile, then its settings item. */
    private static UserHomeActivity openSettings() throws Exception {
        UserHomeActivity home = TestApp.openHome();
        Flow.run(1500);
        ListView drawer = home.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(0, null, drawer), 0, 0);
        Flow.run(1000);
        shadowOf(home).clickMenuItem(1);
        Flow.run(1500);
        // Stops the test here if navigation landed elsewhere, so later clicks never run against
        // the wrong screen.
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof SettingsFragment);
        return home;
    }

    @Test
    public void anEmailAndThenANewPasswordOpenTheAccount() throws Exception {
        UserHomeActivity home = openSettings();

        // This button opens PasswordHostFragment, the e-mail screen, which takes the e-mail and
        // the first password together.
        home.findViewById(R.id.change_email_btn).performClick();
        Flow.run(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof PasswordHostFragment);
        ((EditText) home.findViewById(R.id.email_input)).setText(EMAIL);
        ((EditText) home.findViewById(R.id.password_input)).setText("first-pass1");
        home.findViewById(R.id.submit_button).performClick();
        // 3000 ms gives the request to the stub server time to finish and its answer time to reach
        // the main thread before the settings are expected on top.
        Flow.run(3000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof SettingsFragment);

        // With an e-mail, the settings show it at once and offer the password change, under its title.
        assertTrue(TestApp.texts(home).contains(EMAIL));
        TextView passwordRow = home.findViewById(R.id.change_password_btn);
        assertTrue(passwordRow.isShown());
        assertEquals("Change the password", passwordRow.getText().toString());
        passwordRow.performClick();
        Flow.run(1500);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof ResetPasswordFragment);
        View screen = home.fragmentNavigator.getTopFragment().getView();
        ((EditText) screen.findViewById(R.id.new_password_input)).setText("second-pass2");
        ((EditText) screen.findViewById(R.id.confirm_password_input)).setText("second-pass2");
        // A confirmation of the same length that no longer matches can't be sent.
        ((EditText) screen.findViewById(R.id.confirm_password_input)).setText("second-pass3");
        // Entering the mismatch after a matching pair shows that the button follows each edit, not
        // just the first equal pair.
        assertFalse(screen.findViewById(R.id.submit_button).isEnabled());
        ((EditText) screen.findViewById(R.id.confirm_password_input)).setText("second-pass2");
        screen.findViewById(R.id.submit_button).performClick();
        // The screen then offers the password to the device's credential store and closes.
        Flow.run(3000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof SettingsFragment);

        // A fresh client with no session: errno 0 means the new password logs on, and errno 1 on
        // the next call means the first one is refused.
        assertTrue(server.client().call("a-logon", "login", EMAIL, "password", "second-pass2").contains("\"errno\":0"));
        assertTrue(server.client().call("a-logon", "login", EMAIL, "password", "first-pass1").contains("\"errno\":1"));
    }

    @Test
    public void aPasswordTheServerRefusesShowsItsErrorAndTheScreenCanBeLeft() throws Exception {
        // Sets the e-mail on the server before the app starts, so the settings open with the
        // password row already shown.
        me.call("a-emailchange", "email", EMAIL, "password", "first-pass1");
        UserHomeActivity home = openSettings();
        home.findViewById(R.id.change_password_btn).performClick();
        Flow.run(1500);
        View screen = home.fragmentNavigator.getTopFragment().getView();
        ((EditText) screen.findViewById(R.id.new_password_input)).setText("abc");
        ((EditText) screen.findViewById(R.id.confirm_password_input)).setText("abc");
        // The three-character "abc" passes the screen's own match check, so the request reaches
        // the server, whose refusal is shown in error_text.
        screen.findViewById(R.id.submit_button).performClick();
        Flow.run(3000);
        assertEquals("Invalid password length", ((TextView) screen.findViewById(R.id.error_text)).getText().toString());

        // Back after the error returns to the settings, showing that a refusal leaves the screen
        // closable.
        home.onBackPressed();
        Flow.run(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof SettingsFragment);
    }
}
