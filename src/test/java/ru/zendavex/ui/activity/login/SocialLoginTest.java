/*
 * Runs a VK social login from start to finish under Robolectric. It goes from splash to the intro
 * to the register screen, taps VK, answers the SDK's login intent with a made-up token result,
 * then follows the token-exchange activity and a second splash to home. setUp links the VK
 * identity to an account on the stub server before the app is pointed at it. A second test draws
 * the Facebook row into a bitmap with native graphics and looks for white pixels inside its
 * label's bounds.
 */
package ru.zendavex.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.LoginSocialAuthorizationActivity;
import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/**
 * Social log in: the entry screen's Register leads to the social buttons; VK's sign-in hands back a
 * token, which the app exchanges with its server (a-oauth_token) for the session of the account
 * that VK identity is linked to.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // An account registered through VK on another device: the identity 777 is linked to it.
        StubServer.Client other = server.client();
        // The token and user id sent here are the same strings the test later hands back as VK's
        // result, which is what lets the exchange find this account.
        other.call("a-oauth_token/", "osys", "3", "access_token", "vk-token", "user_id", "777");
        other.call("a-register", "name", "Ivan", "pol", "1", "bday", "5", "bmonth", "6", "byear", "1990", "city", "4400");
        // The app is pointed at the server only after the account exists, so its first requests
        // already see the seeded data.
        TestApp.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void vkSignInOfALinkedAccountEndsOnHome() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity intro = TestApp.launch(TestApp.awaitNextActivity(splash, 20000));
        intro.findViewById(R.id.login_btn_register).performClick();
        Activity main = TestApp.launch(TestApp.awaitNextActivity(intro, 5000));

        main.findViewById(R.id.login_btn_login_vkontakte).performClick();
        // This pops the intent the VK button started. Answering that same intent at the
        // receiveResult call reaches the SDK's result handling without any real VK app.
        Intent vkLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(VKSdk.ACTION_LOGIN, vkLogin.getAction());
        // What VK's sign-in returns for the person.
        Intent token = new Intent()
                .putExtra(VKAccessToken.ACCESS_TOKEN, "vk-token")
                .putExtra(VKAccessToken.USER_ID, "777")
                .putExtra(VKAccessToken.EXPIRES_IN, 86400);
        shadowOf(main).receiveResult(vkLogin, Activity.RESULT_OK, token);

        // After the token arrives, the screen must start the exchange activity within 5000 ms.
        Intent exchange = TestApp.awaitNextActivity(main, 5000);
        assertEquals(LoginSocialAuthorizationActivity.class.getName(), exchange.getComponent().getClassName());
        Activity social = TestApp.launch(exchange);
        Intent afterLogin = TestApp.awaitNextActivity(social, 10000);
        assertNotNull("the token exchange went nowhere", afterLogin);
        assertEquals(SplashActivity.class.getName(), afterLogin.getComponent().getClassName());

        // The second splash loads the session's user before opening home, so the 20000 ms wait
        // covers both.
        Intent home = TestApp.awaitNextActivity(TestApp.launch(afterLogin), 20000);
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        // The name comes from the account registered in setUp, which proves the session belongs to
        // the linked account.
        assertEquals("Ivan", LPApplication.getInstance().getAccountService().getUser().name);
    }

    /** The Facebook row shows its word over the sign-in button (drawn with native graphics). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFacebookRowShowsItsWord() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity intro = TestApp.launch(TestApp.awaitNextActivity(splash, 20000));
        intro.findViewById(R.id.login_btn_register).performClick();
        Activity main = TestApp.launch(TestApp.awaitNextActivity(intro, 5000));

        ViewGroup row = main.findViewById(R.id.login_btn_login_facebook_wrapper);
        // The label is taken as the row's second child; a change in the layout's child order would
        // break this cast or the text check.
        TextView word = (TextView) row.getChildAt(1);
        assertEquals("Facebook", word.getText().toString());
        // The bitmap is sized to the row's laid-out width and height; createBitmap throws if
        // either is zero, so the row must already be measured.
        Bitmap drawn = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(drawn));
        // The word is white on the row's blue.
        int white = 0;
        // getLeft and getTop are relative to the parent, which is the row itself, so these bounds
        // line up with the row-sized bitmap.
        for (int x = word.getLeft(); x < word.getRight(); x++) {
            for (int y = word.getTop(); y < word.getBottom(); y++) {
                // Only pixels exactly equal to opaque white count; antialiased edges do not, but a
                // single fully white pixel is enough.
                if (drawn.getPixel(x, y) == Color.WHITE) {
                    white++;
                }
            }
        }
        assertTrue("the word is covered", white > 0);
    }
}
