/*
 * Checks the three modes of SympathyFragment against likes made in setUp. Vera and Olga like
 * Boris, and Boris likes Vera and Anna, so only Vera is mutual. show builds a new fragment for a
 * mode, pushes it through the shell's navigator as the menus do, and reads the names its list
 * shows.
 */
package ru.zendavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.navigation.FragmentTag;
import ru.zendavex.Flow;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;
import sympathy.SympathyFragment;

/** The likes lists: whom the user liked, the mutual likes, and who liked the user (hidden unless paid). */
@RunWith(RobolectricTestRunner.class)
public class LikesTest {
    private StubServer server;
    private UserHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        StubServer.Client me = Home.register(server);
        String boris = Home.login(me);
        StubServer.Client vera = Home.user(server, "Vera", 2, 30);
        StubServer.Client olga = Home.user(server, "Olga", 2, 31);
        StubServer.Client anna = Home.user(server, "Anna", 2, 32);
        // The likes go straight to the server before the app opens, so the shell starts with them
        // already in place.
        vera.call("a-likes", "login", boris, "likes", "1", "num", "0");
        olga.call("a-likes", "login", boris, "likes", "1", "num", "0");
        // Boris liking Vera, who liked him above, makes Vera the single mutual like.
        me.call("a-likes", "login", Home.login(vera), "likes", "1", "num", "0");
        me.call("a-likes", "login", Home.login(anna), "likes", "1", "num", "0");
        home = Home.open();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shows the likes list of this mode (as the menus do) and returns the names it shows. */
    private List<String> show(int mode) throws Exception {
        // A new fragment is used each time so the mode is set before it is shown and loads its
        // list.
        SympathyFragment likes = new SympathyFragment();
        likes.setMode(mode);
        home.fragmentNavigator.showFragment(likes, FragmentTag.SYMP_TAG);
        Flow.run(3000);
        return Home.names(Home.top(home).getView().findViewById(R.id.recycler_view));
    }

    @Test
    public void listsWhomTheUserLikedAndTheMutualLikes() throws Exception {
        // Mode 4 lists whom Boris liked. Only the set is asserted, since the order is not.
        List<String> liked = show(4);
        assertEquals(2, liked.size());
        assertTrue(liked.containsAll(List.of("Anna", "Vera")));
        // Mode 6 gives the mutual likes, which is Vera only.
        assertEquals(List.of("Vera"), show(6));
    }

    @Test
    public void whoLikedAnUnpaidUserStaysHidden() throws Exception {
        // Mode 5 lists who liked Boris. Both likers show as "Hidden", one row each.
        assertEquals(List.of("Hidden", "Hidden"), show(5));
        TextView header = Home.top(home).getView().findViewById(R.id.header_text);
        // The header starts with the count of likers, 2 for Vera and Olga.
        assertTrue(header.getText().toString(), header.getText().toString().startsWith("2 "));
    }
}
