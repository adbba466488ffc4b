package ru.zendavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.login.LoginIntroActivity;
import stubserver.StubServer;

/** The start: from the launcher, a new device ends on the login entry screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void newDeviceReachesLoginEntry() throws Exception {
        TestApp.pointAt(server);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestApp.awaitNextActivity(splash, 20000);
        assertNotNull("the splash screen went nowhere", next);
        assertEquals(LoginIntroActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(TestApp.launch(next).findViewById(ru.zendavex.app.R.id.login_btn_register));
    }
}
