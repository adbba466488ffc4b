/*
 * Checks how two profile editors save their values, reading the result back from the profile's
 * "meet" block on a new stub server for each test. openEditProfile starts the app as the device's
 * user and opens the edit-profile screen. One test adds an option to a multiple-choice field and
 * expects the server to hold the sum of the options' bits. The other picks a number within a
 * picker's bounds and expects it saved only after leaving the screen. numberPicker finds the
 * picker inside the dialog's views.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.myprofile.EditLookForFragment;
import ru.zendavex.TestApp;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** The rules the profile editors rest on: a multiple choice is a bit mask, a number keeps to its bounds. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JsonObject meet() {
        // Reads the "meet" block under "blocks" fresh from the server on every call, so each check
        // sees the latest save.
        return JsonParser.parseString(Home.me.call("a-myprofile")).getAsJsonObject().getAsJsonObject("blocks").getAsJsonObject("meet");
    }

    private UserHomeActivity openEditProfile() throws Exception {
        UserHomeActivity home = Home.start(server);
        Home.openEditProfile(home);
        return home;
    }

    @Test
    public void aMultipleChoiceIsSavedAsTheMaskOfItsOptions() throws Exception {
        UserHomeActivity home = openEditProfile();
        // Registration chose "Friendship" (key 1); "Relationship" (key 3) is added.
        Home.clickText(home, "Purpose");
        // The option dialog is the latest dialog that Robolectric recorded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        // Child 2 is the third option, key 3; it is ticked before OK confirms the dialog.
        options.performItemClick(options.getChildAt(2), 2, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle(2500);
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).contains("Friendship, Relationship"));
        // Keys count from 1 into the bits: key 1 sets bit 0 (1) and key 3 sets bit 2 (4), so the
        // mask is 1 + 4 = 5.
        assertEquals(meet().toString(), "5", meet().get("m_purp").getAsString());
    }

    @Test
    public void aNumberIsPickedWithinItsBoundsAndSavedWhenTheScreenGoes() throws Exception {
        UserHomeActivity home = openEditProfile();
        home.findViewById(R.id.btn_edit_look_for).performClick();
        TestApp.settle(1500);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof EditLookForFragment);
        Home.clickText(home, "Age from");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = numberPicker(dialog.getWindow().getDecorView());
        // The picker keeps ages between 18 and 99.
        assertEquals(18, picker.getMinValue());
        assertEquals(99, picker.getMaxValue());
        picker.setValue(25);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle(1000);
        assertTrue(TestApp.texts(home).contains("25"));
        // The value reaches the server as the screen closes, so back comes before the server is
        // read.
        home.onBackPressed();
        TestApp.settle(2500);
        assertEquals(meet().toString(), "25", meet().get("m_bage").getAsString());
    }

    /**
     * Searches the view tree depth-first and returns the first NumberPicker it meets, or null if
     * there is none.
     */
    private static NumberPicker numberPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = numberPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
