/*
 * Plays the dating card game against the stub server. setUp registers Boris on this device and two
 * other users, Vera and Olga, each with a photo. It marks the game's tutorial step in the app's
 * preferences before the shell opens, then requires the game to be the top screen. Tests press the
 * like and skip buttons, then check the result both on the cards and from the other users' side on
 * the server. They also check that votes hold across tab switches, and that the toolbar's likes
 * item opens the likes list.
 */
package ru.zendavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.dating.DatingCardFragment;
import ru.zendavex.Flow;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;
import sympathy.SympathyFragment;

/** The dating game: the cards of the filter's people, liked or skipped with the buttons; its toolbar's likes. */
@RunWith(RobolectricTestRunner.class)
public class DatingGameTest {
    private StubServer server;
    /**
     * Boris's own client, used here only for his login.
     */
    private StubServer.Client me;
    private StubServer.Client vera;
    private StubServer.Client olga;
    /**
     * The shell opened in setUp. Each test reads its current top fragment through view.
     */
    private UserHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        me = Home.register(server);
        vera = Home.user(server, "Vera", 2, 36);
        olga = Home.user(server, "Olga", 2, 37);
        // The game's tutorial was seen on this device.
        RuntimeEnvironment.getApplication().getSharedPreferences("lpsettings", 0).edit()
                .putInt("pref_card_game_tutorial_step", 4).commit();
        home = Home.open();
        // Fails early when the shell opened another screen on top, so later lookups do not run
        // against the wrong view.
        assertTrue(String.valueOf(Home.top(home)), Home.top(home) instanceof DatingCardFragment);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View view(int id) {
        // Looks the id up in whatever fragment is on top now, so after a tab switch it finds the
        // view in the newly shown screen.
        return Home.top(home).getView().findViewById(id);
    }

    @Test
    public void likesAndSkipsTheCards() throws Exception {
        // Two cards, one for each of the other users.
        assertEquals(2, ((android.view.ViewGroup) view(R.id.card_stack)).getChildCount());

        // Which card is on top is not fixed, so the test only checks below that exactly one of the
        // two was liked.
        view(R.id.otheruser_photoalbum_fullscreen_btn_yes).performClick();
        Flow.run(2000);
        view(R.id.otheruser_photoalbum_fullscreen_btn_no).performClick();
        Flow.run(2000);

        // One of the two was liked: she now has the user among who likes her; the other has not.
        boolean veraLiked = vera.call("a-look", "time", "5").contains("Boris");
        boolean olgaLiked = olga.call("a-look", "time", "5").contains("Boris");
        assertTrue(veraLiked != olgaLiked);
        // After one like and one skip the stack is empty and the empty stub shows in its place.
        assertEquals(0, ((android.view.ViewGroup) view(R.id.card_stack)).getChildCount());
        assertEquals(View.VISIBLE, view(R.id.dating_empty_stub).getVisibility());
    }

    @Test
    public void votedPeopleDoNotComeBack() throws Exception {
        view(R.id.otheruser_photoalbum_fullscreen_btn_no).performClick();
        Flow.run(2000);
        // Leaving to search and coming back makes the game load its cards again, so the skipped
        // person would return if the vote were lost.
        home.bottomMenuController.selectItem(R.id.action_search);
        Flow.run(2000);
        home.bottomMenuController.selectItem(R.id.action_datings);
        Flow.run(3000);
        assertEquals(1, ((android.view.ViewGroup) view(R.id.card_stack)).getChildCount());
        assertFalse(view(R.id.dating_empty_stub).getVisibility() == View.VISIBLE);
    }

    /** The toolbar's likes item opens who liked the user (hidden while the user has not paid). */
    @Test
    public void theToolbarOpensWhoLikedTheUser() throws Exception {
        vera.call("a-likes", "login", Home.login(me), "likes", "1", "num", "0");
        View likes = home.findViewById(R.id.new_sympathy_badge);
        assertNotNull("the toolbar has no likes item", likes);
        ((View) likes.getParent()).performClick();
        Flow.run(3000);
        assertTrue(Home.top(home) instanceof SympathyFragment);
        assertEquals(List.of("Hidden"), Home.names(Home.top(home).getView().findViewById(R.id.recycler_view)));
    }
}
