/*
 * Checks, through a full log-in run, that dependency injection has set every @Inject field of the
 * home shell and of the fragments its bottom menu shows. Robolectric drives the app against a stub
 * server. setUp creates the account on the server before any screen starts, and tearDown stops the
 * server. The test goes from splash to intro, the log-in form, splash again and then home. After
 * that it selects four menu items in turn and uses reflection to gather the names of null @Inject
 * fields, so that a failure lists each one.
 */
package ru.zendavex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.zendavex.TestApp;
import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/**
 * The app's component injects the screens the start reaches: after a log in, the home shell and
 * each screen its bottom menu opens have every @Inject field of their class chain set.
 */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
    /**
     * Each test gets its own server from setUp, and tearDown stops it, so no accounts carry over
     * from one test to the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The account is created straight through the server's client, not through the app, so
        // that the form below can log in with this email and password.
        server.client().call("a-register", "name", "Anna", "pol", "2", "bday", "3", "bmonth", "4", "byear", "1992",
                "city", "4400", "email", "anna.petrova@gmail.com", "password", "secret12");
        // Called before any activity is built, so the splash's first requests already go to this
        // server.
        TestApp.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeAndItsMenuScreensGetAllTheirMembers() throws Exception {
        // awaitNextActivity waits up to 20000 ms for the splash to start another activity, and
        // launch builds the activity from the intent it returns.
        Activity intro = TestApp.launch(TestApp.awaitNextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get(), 20000));
        intro.findViewById(R.id.login_btn_auth).performClick();
        // The tap on the intro's log-in button should lead to the form within 5000 ms.
        Activity form = TestApp.launch(TestApp.awaitNextActivity(intro, 5000));
        ((EditText) form.findViewById(R.id.user_login)).setText("anna.petrova@gmail.com");
        ((EditText) form.findViewById(R.id.user_password)).setText("secret12");
        form.findViewById(R.id.login_auth_btn_ok).performClick();
        // A successful log in goes through a splash again, and the shell is reached only from that
        // second splash.
        Activity splash = TestApp.launch(TestApp.awaitNextActivity(form, 8000));
        Intent next = TestApp.awaitNextActivity(splash, 20000);
        // If the splash starts nothing in 20 s, next is null and the test fails here with a
        // readable message instead of inside launch.
        assertNotNull("the splash screen went nowhere", next);
        UserHomeActivity home = (UserHomeActivity) TestApp.launch(next);
        TestApp.settle(1000);
        List<String> missing = new ArrayList<>();
        // checked counts every @Inject field looked at, set or not, and missing gathers the ones
        // left null.
        int checked = unset(home, missing);
        int[] menu = {R.id.action_search, R.id.action_datings, R.id.action_messages, R.id.action_sympathy};
        for (int item : menu) {
            home.bottomMenuController.selectItem(item);
            TestApp.settle(1000);
            // The manager may still hold fragments from earlier items, and these are checked
            // again, which is why the count below is only a lower bound.
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                checked += unset(fragment, missing);
            }
        }
        // The shell's own 23 fields, the dating game's 17 and the likes screen's 13, at least.
        assertTrue(checked + " @Inject fields checked", checked >= 53);
        assertEquals("@Inject fields left null", new ArrayList<String>(), missing);
    }

    /** Adds the @Inject fields of the object's class chain that hold null; returns how many it has. */
    private static int unset(Object screen, List<String> missing) throws IllegalAccessException {
        int count = 0;
        // The walk goes from the runtime class up to, but not including, Object, so fields
        // declared in base screens count too. For example, a fragment whose base declares 2
        // @Inject fields and which declares 3 itself adds 5.
        for (Class<?> type = screen.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    count++;
                    // Without this, get throws IllegalAccessException on private fields.
                    field.setAccessible(true);
                    if (field.get(screen) == null) {
                        // The entry names the class that declares the field, so an unset inherited
                        // field shows under its base class.
                        missing.add(type.getSimpleName() + "." + field.getName());
                    }
                }
            }
        }
        return count;
    }
}
