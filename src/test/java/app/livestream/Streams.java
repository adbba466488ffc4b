package app.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.navigation.FragmentTag;
import app.photo.BaseFragment2;
import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.utill.LPCookieManager;
import stubserver.StubServer;

/** The app started on a device whose account (Boris, a man from city 4400) the server holds, and its streams section. */
final class Streams {
    /** The home shell the last open() started. */
    private static ActivityController<UserHomeActivity> shell;

    private Streams() {
    }

    /** Another user, made on their own device. */
    static StubServer.Client user(StubServer server, String name, int sex) {
        StubServer.Client client = server.client();
        client.register(name + "-device", name, sex, "01/01/1995", 4400);
        client.addPhoto();
        return client;
    }

    /** A user's stream on air, as its app starts one; its reply (translation, key, signalUrl). */
    static JSONObject goLive(StubServer.Client client) throws Exception {
        return new JSONObject(client.call("a-translationinit", "label", "Os version:Android", "isgroup", "1"));
    }

    static JSONObject profile(StubServer.Client client) throws Exception {
        return new JSONObject(client.call("a-myprofile"));
    }

    /** The own account, registered for this device before the app starts. */
    static StubServer.Client register(StubServer server) throws Exception {
        LPApplication.instance = (LPApplication) RuntimeEnvironment.getApplication();
        TestApp.pointAt(server);
        LPCookieManager.getInstance().clearCookiesFromClientsAndPref();
        StubServer.Client me = server.client();
        me.register(String.valueOf(LPApplication.deviceId), "Boris", 1, "01/01/1990", 4400);
        me.addPhoto();
        return me;
    }

    /** From the launcher to the home shell. */
    static UserHomeActivity open() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestApp.awaitNextActivity(splash, 20000);
        assertNotNull("the splash screen went nowhere", next);
        assertEquals(UserHomeActivity.class.getName(), next.getComponent().getClassName());
        shell = Robolectric.buildActivity(UserHomeActivity.class, next).setup();
        UserHomeActivity home = shell.get();
        Flow.run(2000);
        return home;
    }

    /** The drawer's streams row, tapped; the streams section once its list loaded. */
    static StreamListFragment openStreams(UserHomeActivity home) throws Exception {
        ListView drawer = home.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (drawer.getAdapter().getItem(i) == FragmentTag.VIDEO_STREAMING_LIST_TAG) {
                drawer.performItemClick(null, i, i);
            }
        }
        Flow.run(2000);
        return (StreamListFragment) top(home);
    }

    /** Leaves the app: the home shell is destroyed, and with it its rooms' and calls' timers and sockets. */
    static void close() {
        if (shell != null) {
            shell.pause().stop().destroy();
            shell = null;
        }
        // What the screens send as they close (a call's end, a room's exit) is answered before the server stops.
        try {
            Flow.run(1500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static BaseFragment2 top(UserHomeActivity home) {
        return home.fragmentNavigator.getTopFragment();
    }
}
