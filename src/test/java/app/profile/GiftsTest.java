/*
 * Drives the gifts screen against a new stub server for each test, stopped after it. setUp
 * registers Boris and Carl as two clients and reads back their logins, which the tests use to give
 * gifts from Carl to Boris on the server side. openBorisGifts starts the app as the device's user
 * and has Boris message her, so a chat with him exists. It then opens that chat and presses send
 * with nothing typed, and checks that the gifts screen is on top. The popup test registers the
 * device's user itself, so its gift is already waiting when the app first opens.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.notify.PremiumFeature;
import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** The gifts a user got, opened from the chat with him (the send button of an empty message). */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest {
    private StubServer server;
    private StubServer.Client boris;
    private String borisLogin;
    private String carlLogin;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so each test starts from its own accounts and gifts.
        server = StubServer.start(0);
        boris = server.client();
        boris.register("boris-phone", "Boris", 1, "05/06/1990", 4400);
        // The answer of register is ignored here, so the login is read from the "login" field of
        // the a-myprofile JSON.
        borisLogin = JsonParser.parseString(boris.call("a-myprofile")).getAsJsonObject().get("login").getAsString();
        StubServer.Client carl = server.client();
        carl.register("carl-phone", "Carl", 1, "07/08/1988", 4400);
        carlLogin = JsonParser.parseString(carl.call("a-myprofile")).getAsJsonObject().get("login").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The chat with Boris, then its send button while the message is empty: his gifts. */
    private UserHomeActivity openBorisGifts() throws Exception {
        UserHomeActivity home = Home.start(server);
        // Anna's login comes from the client that Home.start signed in, so Boris can address his
        // message to her.
        String annaLogin = JsonParser.parseString(Home.me.call("a-myprofile")).getAsJsonObject().get("login").getAsString();
        // This message gives the device's user a chat with Boris, which the chat list then shows
        // as a row.
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Hello Anna");
        home.findViewById(R.id.action_messages).performClick();
        Flow.run(2500);
        RecyclerView chats = home.findViewById(R.id.chat_list);
        // Row 0 is Boris's chat, the one conversation this test created.
        chats.getChildAt(0).findViewById(R.id.contact_content_container).performClick();
        Flow.run(2500);
        home.findViewById(R.id.chat_send_btn_send).performClick();
        Flow.run(3000);
        // The helper fails here if the chat did not switch to the gifts screen, so every test
        // using it can rely on that screen.
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof MyGiftsFragment);
        return home;
    }

    @Test
    public void theGiftsOfTheUserInTheChatAreListedNewestFirst() throws Exception {
        // Given in this order, "Good luck" is the older gift and "Happy birthday" the newer one.
        server.giveGift(carlLogin, borisLogin, 1, "Good luck");
        server.giveGift(carlLogin, borisLogin, 3, "Happy birthday");
        UserHomeActivity home = openBorisGifts();
        RecyclerView gifts = home.findViewById(R.id.gifts_list);
        // Two gifts fit in a single page, so the adapter holds both at once.
        assertEquals(2, gifts.getAdapter().getItemCount());
        List<String> texts = TestApp.texts(home);
        // Newest first means the later gift's text comes earlier among the screen's texts: with
        // "Happy birthday" at index 3 and "Good luck" at 5 the check passes. The >= 0 test rules
        // out the -1 that indexOf gives for a missing text. On failure, the message prints all the
        // texts.
        assertTrue(texts.toString(), texts.contains("Good luck") && texts.indexOf("Happy birthday") >= 0
                && texts.indexOf("Happy birthday") < texts.indexOf("Good luck"));
        // Each gift shows its giver, so Carl's name must be on screen.
        assertTrue(texts.toString(), texts.contains("Carl"));
    }

    /** Back from Boris's gifts to the chat with him: the action bar names him again. */
    @Test
    public void closingTheGiftsGivesTheChatItsTitleBack() throws Exception {
        UserHomeActivity home = openBorisGifts();
        // Back leaves the gifts screen; the chat must be on top again and the "Gifts" title must
        // be gone.
        home.onBackPressed();
        Flow.run(2000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof chat.ChatFragment);
        List<String> texts = TestApp.texts(home);
        assertTrue(texts.toString(), texts.contains("Boris") && !texts.contains("Gifts"));
    }

    /** A gift from Carl while the app was closed: at its start its popup names him and shows his text. */
    @Test
    public void aGiftFromAnotherUserBringsItsPopup() throws Exception {
        // The device's user is registered here directly, not through Home.start, so the gift below
        // is on the server before the app opens.
        TestApp.pointAt(server);
        String annaLogin = JsonParser.parseString(server.client().register(LPApplication.deviceId, "Anna", 2, "03/04/1992", 4400))
                .getAsJsonObject().get("login").getAsString();
        server.giveGift(carlLogin, annaLogin, 1, "For you");
        TestApp.openHome();
        Flow.run(4000);
        // The popup is read from the static PremiumFeature.current; null there means no popup was
        // shown at all.
        assertTrue(PremiumFeature.current != null && PremiumFeature.current.isShowing());
        View popup = PremiumFeature.current.getContentView();
        assertEquals("Carl", ((TextView) popup.findViewById(R.id.receive_gift_user_name)).getText().toString());
        assertEquals("For you", ((TextView) popup.findViewById(R.id.receive_gift_comment)).getText().toString());
    }

    @Test
    public void aLongListComesPageByPage() throws Exception {
        // Twelve gifts: a full page of ten with two left over.
        for (int i = 1; i <= 12; i++) {
            server.giveGift(carlLogin, borisLogin, 1, "Gift " + i);
        }
        UserHomeActivity home = openBorisGifts();
        // Pages hold ten; the oldest two come with the second page as the list nears its end.
        RecyclerView gifts = home.findViewById(R.id.gifts_list);
        // With the first page loaded the count is 10, so this scrolls to position 9, the end of
        // the list, which asks for the next page.
        gifts.scrollToPosition(gifts.getAdapter().getItemCount() - 1);
        Flow.run(3000);
        // 10 + 2 = 12 once the second page has arrived.
        assertEquals(12, gifts.getAdapter().getItemCount());
        gifts.scrollToPosition(11);
        Flow.run(1000);
        // Gifts come newest first, so "Gift 1", the first one given, is the last row, at position
        // 11.
        assertTrue(TestApp.texts(home).contains("Gift 1"));
    }
}
