package ru.zendavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dating.DatingCardFragment;
import app.navigation.FragmentTag;
import app.premium.RateAppPromoFragment;
import app.profile.MyProfileFragment2;
import chat.MessagesFragment;
import ru.zendavex.Flow;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** The home shell: logged in, it opens its start tab and shows the new likes and guests; once it asks to rate the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The dating game with the counters; then Messages from the bottom menu, My profile from the side menu, and Messages again opens Messages. */
    @Test
    public void opensTheDatingGameWithTheCounters() throws Exception {
        String me = Home.login(Home.register(server));
        StubServer.Client vera = Home.user(server, "Vera", 2, 30);
        vera.call("a-likes", "login", me, "likes", "1", "num", "0");
        vera.call("a-page", "login", me);
        Home.user(server, "Olga", 2, 28).call("a-page", "login", me);

        UserHomeActivity home = Home.open();

        assertTrue(Home.top(home) instanceof DatingCardFragment);
        assertEquals(1, home.newLikesCount);
        assertEquals(2, home.lookTotalCount);
        assertEquals(2, home.menuBadgeHelper.getBadge(FragmentTag.VIEWS_TAG));
        assertEquals(1, home.menuBadgeHelper.getBadge(FragmentTag.SYMP_TAG));
        home.findViewById(R.id.action_messages).performClick();
        Flow.run(1500);
        ListView drawer = home.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(0, null, drawer), 0, 0);
        Flow.run(1500);
        assertTrue(Home.top(home) instanceof MyProfileFragment2);
        home.findViewById(R.id.action_messages).performClick();
        Flow.run(1500);
        assertTrue(Home.top(home) instanceof MessagesFragment);
    }

    /** On a new install the shell asks, over its first screen, to rate the app; Later goes back to the game. */
    @Test
    public void asksToRateTheAppOnANewInstall() throws Exception {
        Home.register(server);
        RuntimeEnvironment.getApplication().getSharedPreferences("lpsettings", 0).edit()
                .remove("pref_page_count_rate_app_promo_count").commit();
        UserHomeActivity home = Home.open();

        assertTrue(Home.top(home) instanceof RateAppPromoFragment);
        Home.top(home).getView().findViewById(R.id.rate_app_later).performClick();
        Flow.run(1500);
        assertTrue(Home.top(home) instanceof DatingCardFragment);
    }
}
