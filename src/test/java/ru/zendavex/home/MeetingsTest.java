/*
 * Exercises the meetings section. openMeetings opens the shell, taps the bottom menu's meetings
 * item, passes the promo through its button to the meetings list, and checks that tapping the item
 * again keeps the list. meet posts a meeting for a user straight to the server. One test has the
 * list show Vera's and Olga's type-1 meetings but not Anna's type-2 one, then adds and ends
 * Boris's own meeting through the header button. The other creates a meeting from the empty stub.
 * Both confirm the result by reading Boris's meetings from the server.
 */
package ru.zendavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.promo.MeetingsListFragment;
import app.promo.PromoFragment;
import ru.zendavex.Flow;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** Meetings: the promo the bottom menu's item opens leads to the meetings of an activity. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {
    private StubServer server;
    /**
     * Boris's client, which reads his own meetings back from the server.
     */
    private StubServer.Client me;
    /**
     * Set in openMeetings, not setUp, so each test can create other users' meetings before the app
     * starts.
     */
    private UserHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        me = Home.register(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void meet(StubServer.Client user, int type) {
        // Only the type differs between callers, while form and pol are the same for all.
        user.call("a-meetings", "act", "add", "type", String.valueOf(type), "form", "0", "pol", "1");
    }

    /** From the bottom menu's meetings item through the promo to the meetings list. */
    private View openMeetings() throws Exception {
        home = Home.open();
        View item = home.findViewById(R.id.action_meetings_list);
        assertNotNull("the bottom menu has no meetings item", item);
        item.performClick();
        Flow.run(2000);
        assertTrue(Home.top(home) instanceof PromoFragment);
        Home.top(home).getView().findViewById(R.id.activity_promo_btn).performClick();
        Flow.run(3000);
        assertTrue(Home.top(home) instanceof MeetingsListFragment);
        // The shown section's item again: the list stays, no promo over it.
        item.performClick();
        Flow.run(1000);
        assertTrue(Home.top(home) instanceof MeetingsListFragment);
        // The root view is kept, and later lookups assume the same list fragment stays on top
        // through the clicks that follow.
        return Home.top(home).getView();
    }

    private static String header(View root) {
        RecyclerView grid = root.findViewById(R.id.activity_search_list);
        // The grid's first child holds the header, so this needs at least one child laid out.
        return ((TextView) grid.getChildAt(0).findViewById(R.id.meeting_header_text)).getText().toString();
    }

    @Test
    public void findsOthersMeetingsThenAddsAndEndsMine() throws Exception {
        meet(Home.user(server, "Vera", 2, 36), 1);
        meet(Home.user(server, "Olga", 2, 36), 1);
        meet(Home.user(server, "Anna", 2, 36), 2);
        View root = openMeetings();
        // The list holds two names, Vera and Olga, and leaves out Anna, whose meeting has type 2.
        List<String> names = Home.names(root.findViewById(R.id.activity_search_list));
        assertEquals(2, names.size());
        assertTrue(names.containsAll(List.of("Vera", "Olga")));

        RecyclerView grid = root.findViewById(R.id.activity_search_list);
        grid.getChildAt(0).findViewById(R.id.meeting_header_btn).performClick();
        Flow.run(2000);
        // The first press adds Boris's meeting, which the server reports with type 1, the type of
        // the list shown.
        assertTrue(me.call("a-meetings", "act", "getmymeetings").contains("\"type\":1"));
        assertTrue(header(root), header(root).startsWith("Your meeting"));

        // The same button pressed again ends the meeting, so the server's reply then has no "type"
        // key at all.
        grid.getChildAt(0).findViewById(R.id.meeting_header_btn).performClick();
        Flow.run(2000);
        assertFalse(me.call("a-meetings", "act", "getmymeetings").contains("\"type\""));
        assertFalse(header(root).startsWith("Your meeting"));
    }

    @Test
    public void withNoMeetingsFoundTheEmptyStubCreatesOne() throws Exception {
        // Vera exists but posts no meeting, so the list finds nothing and shows its empty stub.
        Home.user(server, "Vera", 2, 36);
        View root = openMeetings();
        assertEquals(View.VISIBLE, root.findViewById(R.id.meeting_empty_stub).getVisibility());
        root.findViewById(R.id.meeting_empty_stub_create_btn).performClick();
        Flow.run(2000);
        assertTrue(me.call("a-meetings", "act", "getmymeetings").contains("\"type\":1"));
        // Once the meeting is created, the list has content and the stub goes away.
        assertEquals(View.GONE, root.findViewById(R.id.meeting_empty_stub).getVisibility());
    }
}
