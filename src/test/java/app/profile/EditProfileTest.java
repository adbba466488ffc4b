/*
 * Edits the signed-in user's profile through its screens and checks each change both on the server
 * and in what the app shows. openEditProfile signs in and opens MyProfileFragment, filling the
 * shared me client that every test then uses to read a-myprofile. The tests cover four paths: a
 * choice from a list dialog saved when the chain of editors ends, status and about-me text sent
 * when going back, an analytics log on the first typing, and a name the server refuses before it
 * accepts another. typeAndSave drives the one-field editor that these text edits open.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.binding.BaseEditFieldBinding;
import app.binding.MainContentBinding;
import app.myprofile.EditTextFragment;
import app.myprofile.MyProfileFragment;
import ru.zendavex.TestApp;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** Editing my profile: from the profile tab's edit row, a block's value, the status and about me, and the name. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private StubServer server;
    /**
     * Set by openEditProfile from Home.me; null until a test calls it.
     */
    private StubServer.Client me;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private UserHomeActivity openEditProfile() throws Exception {
        UserHomeActivity home = Home.start(server);
        me = Home.me;
        Home.openEditProfile(home);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof MyProfileFragment);
        return home;
    }

    @Test
    public void aChosenValueIsSavedWhenTheChainOfEditorsEnds() throws Exception {
        UserHomeActivity home = openEditProfile();
        assertTrue(TestApp.texts(home).contains("Smoking"));
        // The smoking row opens its choices; "Sometimes" is picked.
        Home.clickText(home, "Smoking");
        // The choices are the list inside the latest dialog, found by appcompat's
        // select_dialog_listview id.
        ListView choices = ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(androidx.appcompat.R.id.select_dialog_listview);
        // Position 1 is picked; the test expects the row to read Sometimes and the server to hold
        // smoke as "2".
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        TestApp.settle(1000);
        // The next block's editor follows; closing it ends the chain and saves the profile.
        ShadowDialog.getLatestDialog().cancel();
        TestApp.settle(2000);
        assertTrue(TestApp.texts(home).contains("Sometimes"));
        assertTrue(me.call("a-myprofile").contains("\"smoke\":\"2\""));
    }

    /** Types the text into the one-field editor on top and saves it; the editor closes. */
    private static void typeAndSave(UserHomeActivity home, String text) throws Exception {
        // The top fragment's binding must be a BaseEditFieldBinding, or the cast throws.
        BaseEditFieldBinding editor = (BaseEditFieldBinding) home.fragmentNavigator.getTopFragment().binding;
        editor.editText.setText(text);
        editor.saveButton.performClick();
        TestApp.settle(1500);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof MyProfileFragment);
    }

    @Test
    public void theStatusAndAboutMeAreOnTheServerAndShownAfterAReload() throws Exception {
        UserHomeActivity home = openEditProfile();
        // One binding serves both edits: descriptionText opens the status editor and titleText the
        // about-me editor, as the status and selfwr fields checked below show.
        MainContentBinding form = (MainContentBinding) home.fragmentNavigator.getTopFragment().binding;
        form.descriptionText.performClick();
        TestApp.settle(1000);
        typeAndSave(home, "Out for a walk");
        form.titleText.performClick();
        TestApp.settle(1000);
        typeAndSave(home, "I like long walks and good books.");

        // Back on the profile tab, the changes are sent and the profile is read again.
        home.onBackPressed();
        TestApp.settle(3000);
        String profile = me.call("a-myprofile");
        // The whole profile text is the failure message, so a mismatch shows what the server
        // holds.
        assertTrue(profile, profile.contains("\"status\":\"Out for a walk\""));
        assertTrue(profile, profile.contains("\"selfwr\":\"I like long walks and good books.\""));
        // Opening the edit row again must show the values read back from the server.
        home.findViewById(R.id.my_profile_edit_row).performClick();
        TestApp.settle(1500);
        assertTrue(TestApp.texts(home).contains("Out for a walk"));
        assertTrue(TestApp.texts(home).contains("I like long walks and good books."));
    }

    /** The first change typed in the status editor sends the editor's start event, with its section. */
    @Test
    public void typingTheStatusSendsItsStartEvent() throws Exception {
        UserHomeActivity home = openEditProfile();
        ((MainContentBinding) home.fragmentNavigator.getTopFragment().binding).descriptionText.performClick();
        TestApp.settle(1000);
        ((BaseEditFieldBinding) home.fragmentNavigator.getTopFragment().binding).editText.setText("Out for a walk");
        TestApp.settle(500);
        // Looks through logs under the Analytics tag for one message that starts with
        // start_profile_info and names section=status.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("start_profile_info ") && l.msg.contains("section=status")));
    }

    @Test
    public void theNameTheServerRefusesKeepsTheOldOne() throws Exception {
        UserHomeActivity home = openEditProfile();
        home.findViewById(R.id.btn_edit_main_info).performClick();
        TestApp.settle(1000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof EditTextFragment);
        EditText name = ((BaseEditFieldBinding) home.fragmentNavigator.getTopFragment().binding).editText;
        assertEquals("Anna", name.getText().toString());
        name.setText(" ");
        // A name of only a space leaves the done button disabled.
        assertFalse(home.findViewById(R.id.edit_completed_btn).isEnabled());
        // A single letter enables the button, but the server refuses it with an Invalid name
        // toast.
        name.setText("A");
        home.findViewById(R.id.edit_completed_btn).performClick();
        TestApp.settle(2000);
        assertEquals("Invalid name", ShadowToast.getTextOfLatestToast());
        // The editor stays open after the refusal, so the same field takes the retry.
        name.setText("Annie");
        home.findViewById(R.id.edit_completed_btn).performClick();
        TestApp.settle(2000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof MyProfileFragment);
        assertTrue(me.call("a-myprofile").contains("\"name\":\"Annie\""));
    }
}
