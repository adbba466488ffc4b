package app.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import ru.zendavex.Flow;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** A video call from a chat: the other side takes it, or turns it down. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private StubServer server;
    private StubServer.Client anna;
    private String myLogin;
    private SignalPeer annaApp;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        myLogin = Streams.profile(Streams.register(server)).getString("login");
        anna = Streams.user(server, "Anna", 2);
        anna.call("a-mapi/", "snd", myLogin, "msg", "Call me");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_CONNECT);
    }

    @After
    public void tearDown() {
        Streams.close();
        if (annaApp != null) {
            annaApp.close();
        }
        server.stop();
    }

    /** Opens the chat with Anna and taps its video call item; the call screen. */
    private VideoCallFragment callAnna() throws Exception {
        UserHomeActivity home = Streams.open();
        home.findViewById(R.id.action_messages).performClick();
        Flow.run(2500);
        RecyclerView chats = home.findViewById(R.id.chat_list);
        chats.getChildAt(0).findViewById(R.id.contact_content_container).performClick();
        Flow.run(2500);
        Fragment chat = Streams.top(home);
        chat.onOptionsItemSelected(new RoboMenuItem(2));
        Flow.run(2000);
        return (VideoCallFragment) Streams.top(home);
    }

    /** Anna's app getting the call, as it does after the call's push: the call and its signalling, registered. */
    private void annaGetsTheCall() throws Exception {
        int annaUid = Streams.profile(anna).getInt("uid");
        JSONObject call = new JSONObject(anna.call("a-videocall", "act", "call", "login", myLogin, "crc", String.valueOf(annaUid)));
        annaApp = new SignalPeer(call.getString("signalUrl"));
        annaApp.send("id", "translationInit", "presenter", "true", "crc", annaUid, "translation", call.getString("output"),
                "key", call.getString("key"));
        annaApp.next("translationInitResponse");
        annaApp.send("id", "register", "name", call.getString("output"));
        annaApp.next("registerResponse");
        annaOutput = call.getString("output");
        annaInput = call.getString("input");
    }

    private String annaOutput;
    private String annaInput;

    @Test
    public void theCallConnectsWhenAnnaTakesIt() throws Exception {
        VideoCallFragment call = callAnna();
        annaGetsTheCall();

        annaApp.send("id", "call", "from", annaOutput, "to", annaInput, "sdpOffer", "v=0\r\ns=anna\r\n");
        Flow.run(2500);
        JSONObject answer = annaApp.next("callResponse");

        assertEquals("accepted", answer.getString("response"));
        assertTrue(call.isCallStarted);
        assertEquals(View.GONE, call.getView().findViewById(R.id.call_screen).getVisibility());
    }

    @Test
    public void theCallEndsWhenAnnaTurnsItDown() throws Exception {
        VideoCallFragment call = callAnna();
        annaGetsTheCall();

        annaApp.send("id", "stop");
        Flow.run(2500);

        assertFalse(call.isCallStarted);
        assertTrue(call.alreadyStopped);
        assertFalse(Streams.top(UserHomeActivity.getInstance()) instanceof VideoCallFragment);
    }
}
