package ru.zendavex.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** Log in with a login and password, from the app's start on a new device. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final String EMAIL = "anna.petrova@gmail.com";
    static final String PASSWORD = "secret12";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // An account with a login and password, made on another device.
        server.client().call("a-register", "name", "Anna", "pol", "2", "bday", "3", "bmonth", "4", "byear", "1992",
                "city", "4400", "email", EMAIL, "password", PASSWORD);
        TestApp.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The start leads a new device to the entry screen; its Login button opens the login form. */
    static Activity openLoginForm() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity intro = TestApp.launch(TestApp.awaitNextActivity(splash, 20000));
        intro.findViewById(R.id.login_btn_auth).performClick();
        Intent form = TestApp.awaitNextActivity(intro, 5000);
        assertEquals(LoginAuthorizationActivity.class.getName(), form.getComponent().getClassName());
        return TestApp.launch(form);
    }

    /** Sends the form; the screen it leads to, if any within the wait. */
    static Intent send(Activity form, String login, String password, long wait) throws Exception {
        ((EditText) form.findViewById(R.id.user_login)).setText(login);
        ((EditText) form.findViewById(R.id.user_password)).setText(password);
        form.findViewById(R.id.login_auth_btn_ok).performClick();
        return TestApp.awaitNextActivity(form, wait);
    }

    /** The splash screen that a login starts loads the session's user and opens home. */
    static void assertEndsOnHome(Intent afterLogin) throws Exception {
        assertNotNull("the login went nowhere", afterLogin);
        assertEquals(SplashActivity.class.getName(), afterLogin.getComponent().getClassName());
        Activity splash = TestApp.launch(afterLogin);
        Intent home = TestApp.awaitNextActivity(splash, 20000);
        assertNotNull("the splash screen went nowhere", home);
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void passwordLogInEndsOnHome() throws Exception {
        Activity form = openLoginForm();
        assertEndsOnHome(send(form, EMAIL, PASSWORD, 8000));
        assertEquals(EMAIL, LPApplication.getInstance().getAccountService().getUser().email);
    }

    @Test
    public void wrongPasswordTellsTheAttemptsAndStays() throws Exception {
        Activity form = openLoginForm();
        assertEquals(null, send(form, EMAIL, "wrong-one", 2000));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(" 1 from 5"));
        assertEquals(null, send(form, EMAIL, "wrong-two", 2000));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(" 2 from 5"));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        Activity form = openLoginForm();
        assertEquals(null, send(form, EMAIL, "", 2000));
        assertEquals(form.getString(R.string.err_username_password_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterThreeFailuresTheCaptchaLetsTheRightPasswordIn() throws Exception {
        Activity form = openLoginForm();
        for (int i = 0; i < 3; i++) {
            send(form, EMAIL, "wrong", 2000);
        }
        // The fourth try is answered with a captcha, shown in a popup over the form.
        assertEquals(null, send(form, EMAIL, PASSWORD, 3000));
        TestApp.settle(1000);
        View popup = LPApplication.currentPopupWindow.getContentView();
        String capserv = ((LoginAuthorizationActivity) form).captchaToken;
        ((EditText) popup.findViewById(R.id.activity_captcha_code)).setText(server.captchaAnswer(capserv));
        popup.findViewById(R.id.activity_captcha_btn_ok).performClick();
        // The answered captcha lets the password in: the form goes on to home.
        assertEndsOnHome(TestApp.awaitNextActivity(form, 8000));
    }
}
