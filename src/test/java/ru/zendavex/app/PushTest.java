/*
 * Tests that a push handed to the app's FCM messaging service posts a notification and that
 * tapping it opens the matching screen. setUp registers Anna under the app's own device id and
 * Boris on another device, and each test first creates server data through Boris's client. deliver
 * starts the service with the push intent and polls Robolectric's notification manager shadow.
 * open replays the notification's saved intent into a fresh splash and waits for the activity it
 * starts. While a chat is open, a message push posts nothing.
 */
package ru.zendavex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import chat.ChatTest;
import com.google.firebase.messaging.FirebaseMessagingService;
import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import app.views.ViewsFragment;
import sympathy.SympathyFragment;
import stubserver.StubServer;

/** Pushes: each handled type shows its notification, and the notification opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private StubServer server;
    /**
     * Boris's client sends the messages, likes and stream chat that the pushes refer to, acting as
     * a second user on the same server.
     */
    private StubServer.Client boris;
    private String annaLogin;
    private String borisLogin;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        TestApp.pointAt(server);
        // Anna is registered with LPApplication.deviceId, the id the app itself uses. Her login is
        // read from the "login" key of the reply.
        annaLogin = new JSONObject(server.client().register(LPApplication.deviceId, "Anna", 2, "03/04/1992", 4400)).getString("login");
        boris = server.client();
        borisLogin = new JSONObject(boris.register("boris-phone", "Boris", 1, "01/02/1990", 4400)).getString("login");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A push as FCM hands it to the app's messaging service. */
    private static Notification deliver(Intent push) throws Exception {
        // The service is built with the push as its start intent, then created and sent one start
        // command (flags 0, startId 1).
        Robolectric.buildService(FCMMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 100 times at 50 ms each, about 5 s in total, and stops as soon as any
        // notification is posted.
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            TestApp.settle(50);
        }
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Returns the newest notification, or null when none came within the wait, which is the
        // result the open-chat test expects.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** Taps the notification: the launcher it opens, then the home screen that takes the push on. */
    private static Activity open(Notification notification) throws Exception {
        // Robolectric keeps the intent that the notification's PendingIntent wraps, so building
        // the splash with it stands in for the tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Activity home = TestApp.launch(TestApp.awaitNextActivity(splash, 20000));
        // Gives the home shell 4000 ms to act on the push's extras before the caller inspects it.
        Flow.run(4000);
        return home;
    }

    /** The user has used the app (logged in) and left it. */
    private static void usedAndLeft() throws Exception {
        // Leaves the app logged in with no activity of it showing, so the push arrives with the
        // app in the background.
        ChatTest.openHome().finish();
        TestApp.settle(500);
    }

    private static Intent push(String type, String sender, String message) {
        // The message id differs by type, and each test delivers a single push.
        return new Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("type", type).putExtra("sender", sender)
                .putExtra("message", message).putExtra("google.message_id", "m-" + type);
    }

    @Test
    public void messagePushOpensTheChat() throws Exception {
        // The message must exist on the server before the push, because the chat that opens loads
        // it from there.
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Are you free tonight?");
        usedAndLeft();
        Notification notification = deliver(push("1", borisLogin, "Boris: Are you free tonight?"));
        assertNotNull("no notification", notification);
        assertEquals("Boris: Are you free tonight?", shadowOf(notification).getContentText().toString());
        List<String> texts = TestApp.texts(open(notification));
        // The bare message text, without the "Boris: " prefix the notification shows, proves the
        // chat itself loaded.
        assertTrue(texts.toString(), texts.contains("Are you free tonight?"));
    }

    @Test
    public void messagePushWaitsWhileAChatIsOpen() throws Exception {
        boris.call("a-mapi/", "snd", annaLogin, "msg", "Are you free tonight?");
        ChatTest.openFirstChat(ChatTest.openHome());
        // With the chat open, deliver waits its full 5 s and returns null.
        assertNull(deliver(push("1", borisLogin, "Boris: Are you free tonight?")));
    }

    /** Boris liked Anna: the push opens who liked her (Anna liked nobody). */
    @Test
    public void likePushOpensWhoLikedTheUser() throws Exception {
        // Boris likes Anna on the server, so the likes screen has one person to count.
        boris.call("a-likes", "login", annaLogin, "likes", "1", "num", "0");
        usedAndLeft();
        Notification notification = deliver(push("2", null, "Someone likes you"));
        assertNotNull("no notification", notification);
        UserHomeActivity home = (UserHomeActivity) open(notification);
        assertTrue(String.valueOf(home.fragmentNavigator.getTopFragment()), home.fragmentNavigator.getTopFragment() instanceof SympathyFragment);
        // Unpaid, she sees how many liked her above their hidden cells.
        android.widget.TextView header = home.fragmentNavigator.getTopFragment().getView().findViewById(R.id.header_text);
        // The null check makes a missing header fail with the message "null" instead of a
        // NullPointerException, and the prefix "1 " is the count of one liker.
        assertTrue(String.valueOf(header), header != null && header.getText().toString().startsWith("1 "));
    }

    @Test
    public void guestsPushOpensTheGuests() throws Exception {
        usedAndLeft();
        Notification notification = deliver(push("3", null, "Someone viewed your profile"));
        assertNotNull("no notification", notification);
        UserHomeActivity home = (UserHomeActivity) open(notification);
        assertTrue(String.valueOf(home.fragmentNavigator.getTopFragment()), home.fragmentNavigator.getTopFragment() instanceof ViewsFragment);
    }

    /** A stream push (type 0) leads to the stream; the stream's group chat shows and takes messages. */
    @Test
    public void streamPushOpensTheStreamAndItsChat() throws Exception {
        // The chat_id in Boris's reply names the stream's group chat, which is used both to post
        // and to read back.
        long chatId = new JSONObject(boris.call("a-translationinit", "label", "Evening talk")).getLong("chat_id");
        boris.call("a-gchat", "act", "msg_new", "chat_id", String.valueOf(chatId), "msg", "Welcome to my stream");
        usedAndLeft();
        // This push has no "type" extra. It carries broadcaster_login and its text under
        // gcm.notification.body, the key that the assertion below finds in the notification.
        Intent push = new Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("broadcaster_login", borisLogin)
                .putExtra("gcm.notification.body", "Boris is live").putExtra("google.message_id", "m-0");
        Notification notification = deliver(push);
        assertNotNull("no notification", notification);
        assertEquals("Boris is live", shadowOf(notification).getContentText().toString());
        Activity home = open(notification);
        // Boris's message, posted before the push, must show once the stream opens.
        assertTrue(TestApp.texts(home).contains("Welcome to my stream"));
        ((android.widget.EditText) home.findViewById(R.id.chat_send_te_message_send)).setText("Hi everyone");
        home.findViewById(R.id.chat_send_btn_send).performClick();
        Flow.run(2000);
        String chat = boris.call("a-gchat", "act", "msg_get", "chat_id", String.valueOf(chatId));
        // Boris reads the group chat back from the server, which proves Anna's send reached it and
        // did not just show locally.
        assertTrue(chat, chat.contains("Hi everyone"));
    }
}
