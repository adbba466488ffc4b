package ru.zendavex.backend;

import static org.junit.Assert.assertEquals;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chat.ChatTest;
import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** The long poll: the server's counters reach the home screen's badges, also after the channel is lost. */
@RunWith(RobolectricTestRunner.class)
public class LongPollingTest {
    private StubServer server;
    private StubServer.Client boris;
    private String annaLogin;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        TestApp.pointAt(server);
        annaLogin = new JSONObject(server.client().register(LPApplication.deviceId, "Anna", 2, "03/04/1992", 4400)).getString("login");
        boris = server.client();
        boris.register("boris-phone", "Boris", 1, "01/02/1990", 4400);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the home screen until its new-messages counter is the count, or gives up. */
    private static void awaitNewMessages(UserHomeActivity home, int count) throws Exception {
        for (int i = 0; i < 150 && home.newMessagesCount != count; i++) {
            Flow.run(100);
        }
        assertEquals(count, home.newMessagesCount);
        BottomNavigationView menu = home.findViewById(R.id.bottom_navigation);
        assertEquals(count, menu.getBadge(R.id.action_messages).getNumber());
    }

    @Test
    public void newMessageCounterReachesTheMenuBadge() throws Exception {
        UserHomeActivity home = (UserHomeActivity) ChatTest.openHome();
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Hi Anna");
        awaitNewMessages(home, 1);
    }

    @Test
    public void aLostChannelRegistersAgain() throws Exception {
        UserHomeActivity home = (UserHomeActivity) ChatTest.openHome();
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Hi Anna");
        awaitNewMessages(home, 1);
        server.dropLongPolls();
        // The poll in flight ends (5 s at most); the next one is refused, and the client registers again.
        Flow.run(8000);
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Are you there?");
        awaitNewMessages(home, 2);
    }
}
