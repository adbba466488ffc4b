/*
 * Freezes and then deletes a signed-in account through the settings screen, against a stub server
 * started fresh for the test. Home.start signs the user in; drawer row 0 and then options item 1
 * lead to the screen with the delete-account text, which opens DeleteProfileFragment. Each
 * confirmation dialog is answered through the answer helper. The test proves three outcomes in
 * order: a refusal changes nothing, freezing shows a toast and returns to settings, and deletion
 * opens the login screen and leaves the old profile call failing.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resetpassword.DeleteProfileFragment;
import app.resetpassword.SettingsFragment;
import ru.zendavex.TestApp;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.ui.activity.login.LoginIntroActivity;
import stubserver.StubServer;

/** Freezing, then deleting the account, from the settings' delete row. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes the latest dialog, which must be an androidx AlertDialog or the cast throws, clicks
     * the given DialogInterface button and gives the app 2500 ms to react.
     */
    private static void answer(int button) throws Exception {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        TestApp.settle(2500);
    }

    @Test
    public void theAccountIsFrozenThenDeletedAndTheLoginOpens() throws Exception {
        UserHomeActivity home = Home.start(server);
        Home.openDrawerRow(home, 0);
        shadowOf(home).clickMenuItem(1);
        TestApp.settle(2000);
        Home.clickText(home, home.getString(R.string.str_delete_account));
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof DeleteProfileFragment);

        // A refused confirmation sends nothing.
        home.findViewById(R.id.btn_delete_account).performClick();
        TestApp.settle(500);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof DeleteProfileFragment);
        // Home.me still reads its profile with errno 0, so the refusal sent no deletion.
        assertTrue(Home.me.call("a-myprofile").contains("\"errno\":0"));

        home.findViewById(R.id.btn_freeze_account).performClick();
        TestApp.settle(500);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(home.getString(R.string.str_account_frozen), ShadowToast.getTextOfLatestToast());
        // Freezing goes back to settings, so the delete text has to be clicked again to reach the
        // delete button.
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof SettingsFragment);

        Home.clickText(home, home.getString(R.string.str_delete_account));
        home.findViewById(R.id.btn_delete_account).performClick();
        TestApp.settle(500);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Waits up to 5000 ms for the next started activity; null means none came and the
        // assertion below fails.
        Intent next = TestApp.awaitNextActivity(home, 5000);
        assertNotNull("the deletion went nowhere", next);
        assertEquals(LoginIntroActivity.class.getName(), next.getComponent().getClassName());
        // The account's sessions are gone with it.
        assertTrue(Home.me.call("a-myprofile").contains("\"errno\":1"));
    }
}
