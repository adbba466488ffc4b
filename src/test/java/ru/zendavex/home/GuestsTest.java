package ru.zendavex.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.navigation.FragmentTag;
import app.views.ViewsFragment;
import ru.zendavex.Flow;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** The guests: who viewed the user's profile, the latest first, from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class GuestsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Vera viewed the profile twice: the badge counts two new guests, as the list shows them. */
    @Test
    public void listsTheGuests() throws Exception {
        String me = Home.login(Home.register(server));
        StubServer.Client vera = Home.user(server, "Vera", 2, 30);
        vera.call("a-page", "login", me);
        vera.call("a-page", "login", me);
        Home.user(server, "Olga", 2, 31).call("a-page", "login", me);
        UserHomeActivity home = Home.open();
        assertEquals(2, home.menuBadgeHelper.getBadge(FragmentTag.VIEWS_TAG));

        home.menuBadgeHelper.onItemClick(null, null, 4, 4);
        Flow.run(3000);

        assertEquals(ViewsFragment.class, Home.top(home).getClass());
        assertEquals(List.of("Olga", "Vera"), Home.names(Home.top(home).getView().findViewById(R.id.grid_list)));
        assertEquals(FragmentTag.VIEWS_TAG.className, home.fragmentNavigator.getCurrentTag());
    }

    /** Guests opened again from the side menu, after another section: the list holds the new guest. */
    @Test
    public void aNewGuestShowsWhenGuestsOpenAgain() throws Exception {
        String me = Home.login(Home.register(server));
        Home.user(server, "Vera", 2, 30).call("a-page", "login", me);
        UserHomeActivity home = Home.open();
        home.menuBadgeHelper.onItemClick(null, null, 4, 4);
        Flow.run(3000);
        home.menuBadgeHelper.onItemClick(null, null, 6, 6);
        Flow.run(2000);
        Home.user(server, "Olga", 2, 31).call("a-page", "login", me);

        home.menuBadgeHelper.onItemClick(null, null, 4, 4);
        Flow.run(3000);
        assertEquals(List.of("Olga", "Vera"), Home.names(Home.top(home).getView().findViewById(R.id.grid_list)));
    }

    /** A page holds 20 guests: the next one loads at the list's end, and the last page ends it. */
    @Test
    public void pagesToTheLastGuest() throws Exception {
        String me = Home.login(Home.register(server));
        for (int i = 0; i < 21; i++) Home.user(server, "Guest" + (char) ('a' + i), 2, 30).call("a-page", "login", me);
        UserHomeActivity home = Home.open();
        home.menuBadgeHelper.onItemClick(null, null, 4, 4);
        Flow.run(3000);
        RecyclerView list = Home.top(home).getView().findViewById(R.id.grid_list);
        assertEquals(20, list.getAdapter().getItemCount());

        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Flow.run(2000);
        }
        assertEquals(21, list.getAdapter().getItemCount());
    }
}
