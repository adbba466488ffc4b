package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.DragListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** 1:1 chat: the chat list, a chat's history, sending, and the rules sending rests on. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private StubServer server;
    /** The other user, writing from another device. */
    private StubServer.Client boris;
    private String borisLogin;
    private String annaLogin;
    /** This device's user, acting from outside the app. */
    private StubServer.Client anna;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        TestApp.pointAt(server);
        // This device's account, which the app's start logs in by the device.
        anna = server.client();
        annaLogin = new JSONObject(anna.register(LPApplication.deviceId, "Anna", 2, "03/04/1992", 4400)).getString("login");
        boris = server.client();
        borisLogin = new JSONObject(boris.register("boris-phone", "Boris", 1, "01/02/1990", 4400)).getString("login");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The app's start, logged in: the home screen. */
    public static Activity openHome() throws Exception {
        Activity home = TestApp.openHome();
        Flow.run(1500);
        return home;
    }

    /** The bottom menu's Messages item, then the first chat of the list. */
    public static void openFirstChat(Activity home) throws Exception {
        home.findViewById(R.id.action_messages).performClick();
        Flow.run(2500);
        RecyclerView list = home.findViewById(R.id.chat_list);
        list.getChildAt(0).findViewById(R.id.contact_content_container).performClick();
        Flow.run(2500);
    }

    static void type(Activity home, String text) throws Exception {
        EditText input = home.findViewById(R.id.chat_send_te_message_send);
        input.setText(text);
        home.findViewById(R.id.chat_send_btn_send).performClick();
        Flow.run(2000);
    }

    /** The dialog as the other side's history gives it, oldest first. */
    private List<String> borisHistory() throws Exception {
        JSONArray messages = new JSONObject(boris.call("a-mapi/", "gmh", annaLogin)).getJSONArray("messages");
        List<String> texts = new ArrayList<>();
        for (int i = messages.length() - 1; i >= 0; i--) {
            texts.add(messages.getJSONObject(i).getString("msg"));
        }
        return texts;
    }

    @Test
    public void chatListHistoryAndSend() throws Exception {
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Hello Anna");
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Shall we meet on Friday?");
        Activity home = openHome();
        home.findViewById(R.id.action_messages).performClick();
        Flow.run(2500);
        List<String> list = TestApp.texts(home);
        assertTrue(list.toString(), list.contains("Boris, 36"));
        assertTrue(list.toString(), list.contains("Shall we meet on Friday?"));

        RecyclerView chats = home.findViewById(R.id.chat_list);
        chats.getChildAt(0).findViewById(R.id.contact_content_container).performClick();
        Flow.run(2500);
        List<String> chat = TestApp.texts(home);
        assertTrue(chat.toString(), chat.contains("Hello Anna"));
        assertTrue(chat.toString(), chat.contains("Shall we meet on Friday?"));

        type(home, "Yes, at seven");
        assertEquals(List.of("Hello Anna", "Shall we meet on Friday?", "Yes, at seven"), borisHistory());
        assertTrue(TestApp.texts(home).contains("Yes, at seven"));
    }

    /** A row's avatar is asked for at the row's size: its URL with the size tag after "@". */
    @Test
    public void theChatListAsksForTheAvatarAtItsSize() throws Exception {
        String photo = new JSONObject(boris.addPhoto()).getString("url");
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Hello Anna");
        Activity home = openHome();
        home.findViewById(R.id.action_messages).performClick();
        Flow.run(2500);
        RecyclerView chats = home.findViewById(R.id.chat_list);
        Object request = chats.getChildAt(0).findViewById(R.id.contact_item_avatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request), String.valueOf(request).contains("model=" + photo + "@"));
    }

    @Test
    public void aStickerPickedOnThePanelIsSent() throws Exception {
        Activity home = openStickerPanel();
        // The panel shows the free set the catalog gives and the profile owns; its first sticker.
        RecyclerView stickers = home.findViewById(R.id.stickers_list);
        stickers.getChildAt(0).findViewById(R.id.sticker_image).performClick();
        Flow.run(2000);
        JSONObject last = new JSONObject(boris.call("a-mapi/", "gmh", annaLogin)).getJSONArray("messages").getJSONObject(0);
        JSONObject sticker = last.getJSONArray("attach").getJSONObject(0);
        assertEquals("stick", sticker.getString("type"));
        assertEquals(101, sticker.getInt("id"));
    }

    /** Boris wrote to Anna; her chat with him shows its sticker panel. */
    private Activity openStickerPanel() throws Exception {
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Hello Anna");
        Activity home = openHome();
        // The panel takes the keyboard's height, measured on this device before.
        app.notify.KeyboardUtils.saveKeyboardHeight(home, 700);
        openFirstChat(home);
        home.findViewById(R.id.btn_show_stickers).performClick();
        Flow.run(2000);
        return home;
    }

    /** The sticker panel's store button: the store, whose Mine tab lists the free set the profile owns. */
    @Test
    public void theStickerStoreListsItsSets() throws Exception {
        Activity home = openStickerPanel();
        home.findViewById(R.id.more_stickers_button).performClick();
        Flow.run(2000);
        TabHost store = home.findViewById(android.R.id.tabhost);
        store.getTabWidget().getChildTabViewAt(1).performClick();
        Flow.run(2000);
        assertTrue(TestApp.texts(home).containsAll(List.of("Stickers", "All", "Mine")));
        DragListView mine = store.findViewById(R.id.my_sticker_set_list);
        assertTrue(mine.isShown());
        assertEquals(1, mine.getRecyclerView().getChildCount());
    }

    /** A set bought with credits a test gave, from the store's All tab (it lists sets to buy in Russian): the server keeps it hers. */
    @Test
    @Config(qualifiers = "ru")
    public void aStickerSetBoughtWithCreditsStaysOwned() throws Exception {
        server.setBalance(annaLogin, 50);
        Activity home = openStickerPanel();
        home.findViewById(R.id.more_stickers_button).performClick();
        Flow.run(2000);
        DragListView all = home.findViewById(android.R.id.tabhost).findViewById(R.id.sticker_set_list);
        all.getRecyclerView().getChildAt(0).performClick();
        Flow.run(1000);
        TestApp.find(home.getWindow().getDecorView(), home.getString(R.string.str_sticker_set_list_buy)).performClick();
        Flow.run(2000);
        JSONObject profile = new JSONObject(anna.call("a-myprofile"));
        assertEquals("0", profile.getJSONObject("blocks").getJSONObject("balance").getString("balance"));
        assertEquals("[1,2]", profile.getJSONArray("mysticks").toString());
    }

    /** An unpaid user with a new like sees the premium row on top of all chats; the next page still brings every contact. */
    @Test
    public void theLikedYouRowTakesNoContactsPlace() throws Exception {
        for (int i = 0; i < 21; i++) {
            StubServer.Client other = server.client();
            other.register("phone-" + i, "Oleg", 1, "01/02/1985", 4400);
            other.call("a-mapi/", "snd", annaLogin, "msg", "Hi");
        }
        boris.call("a-likes", "login", annaLogin, "likes", "1", "num", "0");
        UserHomeActivity home = (UserHomeActivity) openHome();
        // The row's switch, set on this device in place of the remote config's.
        home.fragmentNavigator.prefs.prefKeys.add("lp_chat_list_liked_you_promo_enabled");
        home.getSharedPreferences("lpsettings", Context.MODE_PRIVATE).edit().putLong("lp_chat_list_liked_you_promo_enabled", 1).commit();
        home.findViewById(R.id.action_messages).performClick();
        Flow.run(2500);
        RecyclerView all = home.findViewById(R.id.chat_list);
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        Flow.run(2500);
        // The row and the 21 contacts (a page is 20).
        assertEquals(22, all.getAdapter().getItemCount());
    }

    @Test
    public void blankMessageIsNotSent() throws Exception {
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Hello Anna");
        Activity home = openHome();
        openFirstChat(home);
        type(home, "   ");
        assertEquals(List.of("Hello Anna"), borisHistory());
    }

    @Test
    public void unpaidUserPastTheDailyLimitCannotStartAChat() throws Exception {
        // Today's new dialogs are used up, with others, before the app starts.
        for (int i = 0; i < 10; i++) {
            StubServer.Client other = server.client();
            String login = new JSONObject(other.register("phone-" + i, "Oleg", 1, "01/02/1985", 4400)).getString("login");
            anna.call("a-mapi/", "snd", login, "msg", "Hi");
        }
        boris.addPhoto();
        Activity home = openHome();
        // The dating game shows Boris; its Write button opens a new chat with him.
        home.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_chat).performClick();
        Flow.run(2500);
        type(home, "Hello Boris");
        assertEquals(List.of(), borisHistory());
        List<String> chat = TestApp.texts(home);
        assertTrue(chat.toString(), chat.contains("You can start no more new dialogs today"));
    }

    @Test
    public void aUserWhoBlockedYouGetsNothing() throws Exception {
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Hello Anna");
        boris.call("a-mapi/", "blk", annaLogin);
        Activity home = openHome();
        openFirstChat(home);
        type(home, "Hello?");
        assertEquals(List.of("Hello Anna"), borisHistory());
        assertEquals(View.VISIBLE, home.findViewById(R.id.overlay_contact_is_absent_text).getVisibility());
    }

    @Test
    public void aChatBlockedFromTheListMovesToTheBlockedTab() throws Exception {
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Hello Anna");
        Activity home = openHome();
        home.findViewById(R.id.action_messages).performClick();
        Flow.run(2500);
        RecyclerView all = home.findViewById(R.id.chat_list);
        // The row's swipe menu: block.
        all.getChildAt(0).findViewById(R.id.manage_user_right_button).performClick();
        Flow.run(2500);
        assertEquals(0, all.getAdapter().getItemCount());
        ((androidx.viewpager2.widget.ViewPager2) home.findViewById(R.id.chat_tabs_pager)).setCurrentItem(3, false);
        Flow.run(2500);
        assertTrue(TestApp.texts(home).contains("Boris, 36"));
        // Boris is in Anna's blocked folder (3).
        assertEquals(3, new JSONObject(anna.call("a-mapi/", "gui", borisLogin)).getJSONArray("user").getJSONObject(0).getInt("fid"));
    }
}
