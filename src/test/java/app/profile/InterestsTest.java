/*
 * Tests the interests editor, which is reached through the drawer's profile and its edit screen,
 * against a new stub server for each test. Each test checks what the screen shows against the tag
 * list that the server returns to Home.me. This matters because a label can show on screen without
 * its tag being saved. Interests appear as labels that carry a removal mark, and clicking a label
 * removes that interest. One test adds a suggested tag and a typed tag, then removes each one in
 * turn. The other sets a tag on the server first and removes it from the screen.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fragment.InterestsFragment;
import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.DelayAutoCompleteTextView;
import stubserver.StubServer;

/** My interests, from the edit-profile screen: one picked from the server's suggestions, one typed, both removed; one the profile names, removed. */
@RunWith(RobolectricTestRunner.class)
public class InterestsTest {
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
    public void aSuggestedAndATypedInterestAreAddedThenOneRemoved() throws Exception {
        UserHomeActivity home = Home.start(server);
        Home.openEditProfile(home);
        home.findViewById(R.id.btn_edit_interests).performClick();
        TestApp.settle(1500);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof InterestsFragment);
        // A newly registered user has no tags, so the empty-list text shows.
        assertTrue(TestApp.texts(home).contains("No interests yet"));

        // Typing asks the server once the typing pauses; its suggestion is picked.
        DelayAutoCompleteTextView input = home.findViewById(R.id.interest_auto_complete);
        input.setText("Mus");
        Flow.run(2500);
        // Exactly one suggestion must come back for "Mus"; picking it below adds "Music".
        assertEquals(1, input.getAdapter().getCount());
        // The suggestion list's first row is tapped.
        ListView suggestions = new ListView(home);
        // The click listener receives a ListView that shares the input's adapter as its parent, so
        // position 0 resolves to that one suggestion.
        suggestions.setAdapter(input.getAdapter());
        input.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        Flow.run(2500);
        // The label is the name, two spaces and the removal mark; on failure the message prints
        // all the screen's texts.
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).contains("Music  \u2715"));
        assertFalse(TestApp.texts(home).contains("No interests yet"));

        // A name no suggestion holds becomes a new interest.
        input.setText("Chess");
        // DONE on the keyboard submits the typed text as it is.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Flow.run(2500);
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).contains("Chess  \u2715"));
        // The server's tag list confirms that both interests were saved, not just shown.
        String tags = Home.me.call("a-getusertags");
        assertTrue(tags, tags.contains("Music") && tags.contains("Chess"));

        // clickText walks up from the label to a parent that takes clicks, so this removes Music.
        Home.clickText(home, "Music  \u2715");
        Flow.run(2500);
        assertFalse(TestApp.texts(home).contains("Music  \u2715"));
        tags = Home.me.call("a-getusertags");
        // Only Music is gone; Chess stays on the server.
        assertTrue(tags, !tags.contains("Music") && tags.contains("Chess"));

        // The typed one goes from the server too.
        Home.clickText(home, "Chess  \u2715");
        Flow.run(2500);
        assertFalse(TestApp.texts(home).contains("Chess  \u2715"));
        tags = Home.me.call("a-getusertags");
        assertFalse(tags, tags.contains("Chess"));
    }

    @Test
    public void anInterestReadWithTheProfileIsRemovedOnTheServer() throws Exception {
        UserHomeActivity home = Home.start(server);
        // The tag is set on the server before the editor opens, so Books comes with the profile
        // rather than through the screen.
        Home.me.call("a-newusertags", "tags", "[{\"name\":\"Books\"}]");
        Home.openEditProfile(home);
        home.findViewById(R.id.btn_edit_interests).performClick();
        Flow.run(2500);
        Home.clickText(home, "Books  \u2715");
        Flow.run(2500);
        assertFalse(TestApp.texts(home).contains("Books  \u2715"));
        String tags = Home.me.call("a-getusertags");
        // The server's tag list must no longer hold Books.
        assertFalse(tags, tags.contains("Books"));
    }
}
