/*
 * Reaches a hidden developer menu from the settings screen and checks that it changes the app's
 * API server. After sign-in and the same drawer-then-menu path as the other profile tests,
 * repeated touches on one view open DevMenuFragment. A typed URL outside the list must leave the
 * menu open with a toast. Picking the first listed server must then start LoginIntroActivity and
 * set both LPApplication.apiBaseUrl and the saved last base URL to that list entry.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.DevMenuFragment;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.ui.activity.login.LoginIntroActivity;
import ru.zendavex.utill.Settings;
import stubserver.StubServer;

/** The developer menu, behind eleven quick taps in the settings: it switches the app to another server. */
@RunWith(RobolectricTestRunner.class)
public class DevMenuTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void elevenTapsOpenTheMenuWhichSwitchesTheServer() throws Exception {
        UserHomeActivity home = Home.start(server);
        Home.openDrawerRow(home, 0);
        shadowOf(home).clickMenuItem(1);
        TestApp.settle(2000);
        View hidden = home.findViewById(R.id.dm);
        // Eleven ACTION_DOWN events at point 0,0, each stamped with the current uptime; no
        // ACTION_UP is sent.
        for (int i = 0; i < 11; i++) {
            hidden.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
        TestApp.settle(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof DevMenuFragment);

        // A URL that is not one of the app's servers is refused.
        EditText url = home.findViewById(R.id.complain_text);
        url.setText("https://elsewhere.example/api/");
        home.findViewById(R.id.complain_btn_ok).performClick();
        TestApp.settle(500);
        // Only the presence of a toast is checked, not its wording.
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof DevMenuFragment);

        // The listed server is picked; the app switches to it and opens the login.
        ListView servers = home.findViewById(R.id.complain_lv);
        // Position 0 is picked, then OK confirms it.
        servers.performItemClick(servers.getChildAt(0), 0, 0);
        home.findViewById(R.id.complain_btn_ok).performClick();
        Intent next = TestApp.awaitNextActivity(home, 10000);
        // Intents without a component are skipped; each wait lasts up to 10000 ms, and the loop
        // ends on the first intent with a component or on null.
        while (next != null && next.getComponent() == null) {
            next = TestApp.awaitNextActivity(home, 10000);
        }
        assertNotNull("the switch went nowhere", next);
        assertEquals(LoginIntroActivity.class.getName(), next.getComponent().getClassName());
        // The expected URL is entry 0 of dev_server_list, matching the list position clicked
        // above.
        String listed = home.getResources().getStringArray(R.array.dev_server_list)[0];
        assertEquals(listed, LPApplication.apiBaseUrl);
        assertEquals(listed, Settings.getLastBaseUrl());
    }
}
