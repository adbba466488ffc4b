/*
 * Walks the password restore flow from the splash through the login form's remind link, the e-mail
 * step, a four-digit code taken from the stub server's mailbox, and the new-password screen. It
 * then checks that home opens and that the server accepts only the new password. Each step waits
 * for the following activity through next(), with its own time limit.
 */
package ru.zendavex.ui.activity.login.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/**
 * Password restore: the login form's "forgot" link asks for the e-mail, the server mails a code,
 * the code logs in and a new password is set; the new password then opens the account.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordRestoreTest {
    static final String EMAIL = "oleg.ivanov@gmail.com";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The account is made with a password the test then treats as forgotten; the final
        // assertion checks that it is refused.
        server.client().call("a-register", "name", "Oleg", "pol", "1", "bday", "7", "bmonth", "8", "byear", "1988",
                "city", "4400", "email", EMAIL, "password", "forgotten1");
        TestApp.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * This is a thin wrapper so each step's wait is visible at the call site.
     */
    private static Activity next(Activity from, long millis) throws Exception {
        return Flow.next(from, millis);
    }

    @Test
    public void forgottenPasswordIsReplacedThroughTheMailedCode() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity intro = next(splash, 20000);
        intro.findViewById(R.id.login_btn_auth).performClick();
        Activity form = next(intro, 5000);
        form.findViewById(R.id.login_auth_btn_pwd_remind).performClick();

        Activity enterLogin = next(form, 5000);
        assertTrue(enterLogin instanceof RestoreGooglePasswordEnterLoginActivity);
        ((EditText) enterLogin.findViewById(R.id.enter_email)).setText(EMAIL);
        enterLogin.findViewById(R.id.continue_btn).performClick();

        Activity enterCode = next(enterLogin, 8000);
        // Only the latest message is used; an empty mailbox would make get(-1) throw.
        List<String> mail = server.mail(EMAIL);
        // Every non-digit is stripped, so a body like "Code: 4821" gives "4821".
        String code = mail.get(mail.size() - 1).replaceAll("\\D", "");
        int[] digits = {R.id.enter_code_number_0, R.id.enter_code_number_1, R.id.enter_code_number_2, R.id.enter_code_number_3};
        // One digit goes into each of the four fields in order; a code shorter than four digits
        // would make substring throw.
        for (int i = 0; i < 4; i++) {
            ((EditText) enterCode.findViewById(digits[i])).setText(code.substring(i, i + 1));
        }
        enterCode.findViewById(R.id.continue_btn).performClick();

        Activity newPassword = next(enterCode, 8000);
        ((EditText) newPassword.findViewById(R.id.enter_password)).setText("remembered2");
        ((EditText) newPassword.findViewById(R.id.repeat_enter_password)).setText("remembered2");
        newPassword.findViewById(R.id.assign_password_btn).performClick();
        // The password assignment gets 3000 ms to finish before the return button is tapped.
        Flow.run(3000);
        newPassword.findViewById(R.id.return_to_app_btn).performClick();
        Activity splashAgain = next(newPassword, 5000);
        // The return leads through a splash, which must reach home within 20000 ms.
        assertEquals(UserHomeActivity.class.getName(), TestApp.awaitNextActivity(splashAgain, 20000).getComponent().getClassName());

        // The new password opens the account; the old one no longer does.
        assertTrue(server.client().call("a-logon", "login", EMAIL, "password", "remembered2").contains("\"errno\":0"));
        // Each check logs in from a fresh client, so the app's own session plays no part in the
        // result.
        assertTrue(server.client().call("a-logon", "login", EMAIL, "password", "forgotten1").contains("\"errno\":1"));
    }
}
