package ru.zendavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.NoConnectionActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.ui.activity.WorksOnServerStub;
import ru.zendavex.ui.activity.login.LoginIntroActivity;
import stubserver.StubServer;

/** The start: from the launcher, a new device ends on the login entry screen; the screens of a server under maintenance and of a lost connection. */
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

    /** As on a device, starting an activity that the manifest does not declare fails. */
    @Before
    public void declaredActivitiesOnly() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @After
    public void serverUp() {
        server.setMaintenance(false);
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

    /** While the server is under maintenance (errno 1000), the start shows the maintenance notice. */
    @Test
    public void aServerUnderMaintenanceShowsItsNotice() throws Exception {
        TestApp.pointAt(server);
        server.setMaintenance(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestApp.awaitNextActivity(splash, 20000);
        assertNotNull("the splash screen went nowhere", next);
        assertEquals(WorksOnServerStub.class.getName(), next.getComponent().getClassName());
        Activity notice = TestApp.launch(next);
        assertTrue(TestApp.texts(notice).contains(notice.getString(R.string.err_works_on_server_stub)));
    }

    /** The network gone under a running app: the no-connection screen, which closes once it is back. */
    @Test
    public void aLostConnectionShowsItsScreenUntilItComesBack() throws Exception {
        TestApp.pointAt(server);
        server.client().register(LPApplication.deviceId, "Boris", 1, "01/01/1990", 4400);
        UserHomeActivity home = TestApp.openHome();
        TestApp.settle(2000);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            home.findViewById(R.id.action_messages).performClick();
            Intent next = TestApp.awaitNextActivity(home, 10000);
            assertNotNull("nothing told of the lost connection", next);
            assertEquals(NoConnectionActivity.class.getName(), next.getComponent().getClassName());
            Activity noConnection = TestApp.launch(next);
            assertTrue(TestApp.texts(noConnection).contains(noConnection.getString(R.string.str_no_connection)));

            shadowOf(network).setActiveNetworkInfo(online);
            // The request that met the lost connection is sent again, 2 s after the network is back.
            TestApp.settle(3000);
            assertTrue(noConnection.isFinishing());
        } finally {
            shadowOf(network).setActiveNetworkInfo(online);
        }
    }
}
