package ru.zendavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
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
    private StubServer.Client me;
    private StubServer.Client vera;
    private StubServer.Client anna;
    private UserHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        me = Home.register(server);
        vera = Home.user(server, "Vera", 2, 30);
        vera.call("a-upnotify", "image", "-1", "notice", "Hi!");
        Home.user(server, "Olga", 2, 31).call("a-upnotify", "image", "-1", "notice", "Hello");
        anna = Home.user(server, "Anna", 2, 32);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Vera and Olga set their notices, Vera's with another photo of hers, Anna one without a greeting; Vera and Anna,
     * whom a test gave credits, paid the "up" service that follows. Vera's cell shows her greeting and her trends
     * photo; Anna's, whom she looks for, in grey.
     */
    @Test
    public void theGalleryShowsWhoPaidForTrends() throws Exception {
        JSONObject photo = new JSONObject(vera.addPhoto());
        vera.call("a-upnotify", "image", photo.getString("id"), "notice", "Hi,\n<b>I'm Vera</b>");
        anna.call("a-upnotify", "image", "-1", "notice", "");
        for (StubServer.Client user : List.of(vera, anna)) {
            server.setBalance(Home.login(user), 10);
            user.call("a-mapi_payment", "service", "up", "approve", "1");
        }
        home = Home.open();
        assertEquals(List.of("Vera", "Anna"), openTrends());
        assertEquals("Hi,I'm Vera", slogan(0).getText().toString());
        Object request = cell(0).findViewById(R.id.user_photo).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request), String.valueOf(request).contains("model=" + photo.getString("url") + ","));
        assertEquals("Friendship", slogan(1).getText().toString());
        assertEquals(Color.GRAY, slogan(1).getCurrentTextColor());
    }

    /** Nobody gave the user credits: his greeting is sent, his "up" is refused, nobody is in trends. */
    @Test
    public void theUsersGreetingIsSentButHisUnpaidUpKeepsHimOutOfTrends() throws Exception {
        home = Home.open();
        GarnoVikFragment goTrend = openGoTrend(3000);
        goTrend.setGreetText("Let's meet");
        goTrend.getView().findViewById(R.id.go_trend_btn).performClick();
        Flow.run(3000);
        assertEquals("Let's meet", ((TextView) goTrend.getView().findViewById(R.id.gallery_notice)).getText().toString());
        assertEquals(List.of(), openTrends());
        assertTrue(TestApp.texts(home).contains("Nobody here yet"));
    }

    /** With credits from a test, "Get into trends" (tapped at once) takes its price, closes the screen and lists him. */
    @Test
    public void theUserWithCreditsGetsIntoTrends() throws Exception {
        server.setBalance(Home.login(me), 25);
        home = Home.open();
        openGoTrend(1000).getView().findViewById(R.id.go_trend_btn).performClick();
        Flow.run(4000);
        assertEquals(15, new JSONObject(me.call("a-myprofile")).getJSONObject("blocks").getJSONObject("balance").getInt("balance"));
        assertFalse(home.fragmentNavigator.hasFragmentTag(FragmentTag.GO_TREND_TAG));
        assertEquals(List.of("Boris"), openTrends());
        // His own cell offers neither Write nor Like.
        assertEquals(View.GONE, cell(0).findViewById(R.id.user_buttons).getVisibility());
    }

    /** Back within the go-trend screen's first 3 s: its delayed refresh finds the view gone. */
    @Test
    public void theGoTrendScreenLeftAtOnceStaysQuiet() throws Exception {
        home = Home.open();
        openGoTrend(500);
        home.onBackPressed();
        Flow.run(3500);
        assertFalse(home.fragmentNavigator.hasFragmentTag(FragmentTag.GO_TREND_TAG));
    }

    /** The own profile's Popularity row opens the go-trend screen, shown for a while. */
    private GarnoVikFragment openGoTrend(long millis) throws Exception {
        home.menuBadgeHelper.onItemClick(null, null, 0, 0);
        Flow.run(2000);
        home.findViewById(R.id.my_profile_popularity_row).performClick();
        Flow.run(millis);
        return (GarnoVikFragment) Home.top(home);
    }

    private View cell(int position) {
        return ((RecyclerView) Home.top(home).getView().findViewById(R.id.grid_list)).getChildAt(position);
    }

    private TextView slogan(int position) {
        return cell(position).findViewById(R.id.user_slogan);
    }

    /** The side menu's In trend: the names its gallery shows. */
    private List<String> openTrends() throws Exception {
        home.menuBadgeHelper.onItemClick(null, null, 6, 6);
        Flow.run(3000);
        assertEquals(TrendingFragment.class, Home.top(home).getClass());
        return Home.names(Home.top(home).getView().findViewById(R.id.grid_list));
    }
}
