package app.profile;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** The profile tests start logged in: this device's account exists, the app starts on home. */
final class Home {
    /** A client signed in as this device's user, to see the server's side. */
    static StubServer.Client me;

    private Home() {
    }

    /** Registers this device's user (Anna, a woman of Moscow) and starts the app up to its home screen. */
    static UserHomeActivity start(StubServer server) throws Exception {
        TestApp.pointAt(server);
        me = server.client();
        me.register(LPApplication.deviceId, "Anna", 2, "03/04/1992", 4400);
        UserHomeActivity activity = TestApp.openHome();
        TestApp.settle(1500);
        return activity;
    }

    /** Opens the drawer's row at this position (0: my profile) and lets the screen come up. */
    static void openDrawerRow(UserHomeActivity home, int position) throws Exception {
        ListView drawer = home.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        TestApp.settle(1000);
    }

    /** My profile from the drawer, then its edit row: the profile's edit screen. */
    static void openEditProfile(UserHomeActivity home) throws Exception {
        openDrawerRow(home, 0);
        home.findViewById(R.id.my_profile_edit_row).performClick();
        TestApp.settle(1500);
    }

    /** Clicks the view that shows this text, its nearest parent that takes clicks, or its list row. */
    static void clickText(Activity activity, String text) throws Exception {
        View view = TestApp.find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                TestApp.settle(1000);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        TestApp.settle(1000);
    }
}
