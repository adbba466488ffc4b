package ru.zendavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dating.TrendingFragment;
import app.navigation.FragmentTag;
import garnovik.GarnoVikFragment;
import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** Trends: the gallery of who paid to get into trends, and the user's own greeting for it. */
@RunWith(RobolectricTestRunner.class)
public class TrendsTest {
    private StubServer server;
    private StubServer.Client vera;
    private UserHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        Home.register(server);
        vera = Home.user(server, "Vera", 2, 30);
        vera.call("a-upnotify", "image", "-1", "notice", "Hi!");
        Home.user(server, "Olga", 2, 31).call("a-upnotify", "image", "-1", "notice", "Hello");
        Home.user(server, "Anna", 2, 32);
        home = Home.open();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Vera and Olga set their notices, but the "up" service that follows is paid by nobody here. */
    @Test
    public void theGalleryShowsNobodyWhoHasNotPaid() throws Exception {
        home.menuBadgeHelper.onItemClick(null, null, 6, 6);
        Flow.run(3000);
        assertEquals(TrendingFragment.class, Home.top(home).getClass());
        assertEquals(List.of(), Home.names(Home.top(home).getView().findViewById(R.id.grid_list)));
        assertTrue(TestApp.texts(home).contains("Nobody here yet"));
    }

    @Test
    public void theUsersGreetingIsSentButHisUnpaidUpKeepsHimOutOfTrends() throws Exception {
        GarnoVikFragment goTrend = new GarnoVikFragment();
        home.fragmentNavigator.showFragment(goTrend, FragmentTag.GO_TREND_TAG);
        Flow.run(3000);
        goTrend.setGreetText("Let's meet");
        goTrend.getView().findViewById(R.id.go_trend_btn).performClick();
        Flow.run(3000);
        String gallery = vera.call("a-gallery");
        assertFalse(gallery, gallery.contains("Boris"));
        assertEquals("Let's meet", ((TextView) goTrend.getView().findViewById(R.id.gallery_notice)).getText().toString());
    }
}
