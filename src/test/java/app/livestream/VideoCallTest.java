/*
 * Drives a video call from the registered user to a second stub-server user, Anna, through the
 * app's screens under Robolectric, with Anna's side played by a SignalPeer on the call's
 * signalling URL. setUp builds the shared state: a fresh server, my login, Anna's client, a
 * message from her, granted permissions and a media player that reports a fixed length. Each test
 * must call callAnna before annaGetsTheCall, because Anna can only ask the server for a call the
 * app has already placed, and annaOutput and annaInput are filled only by that second helper. A
 * test then has Anna accept or stop the call and checks the fragment's flags and the window's
 * keep-screen-on flag.
 */
package app.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import ru.zendavex.Flow;
import ru.zendavex.TestApp;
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
        // My login is read back from the profile of the account just registered; Anna's message
        // and her call request are both addressed to it.
        myLogin = Streams.profile(Streams.register(server)).getString("login");
        anna = Streams.user(server, "Anna", 2);
        // Anna writes to myLogin before the app opens, and callAnna later clicks the first row of
        // the chat list, expecting this chat there.
        anna.call("a-mapi/", "snd", myLogin, "msg", "Call me");
        // With these granted up front, Robolectric reports them as held, so the call screen's
        // camera, audio and Bluetooth checks find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_CONNECT);
        // Robolectric's player decodes nothing: any source it is given reads as a two-second sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void tearDown() {
        Streams.close();
        // annaApp is still null when a test fails inside callAnna, so it is closed only if the
        // peer was made.
        if (annaApp != null) {
            annaApp.close();
        }
        // The server stops last, after Streams and Anna's peer have let go of it.
        server.stop();
    }

    /** Opens the chat with Anna and taps the video call item its menu offers; the call screen. */
    private VideoCallFragment callAnna() throws Exception {
        UserHomeActivity home = Streams.open();
        home.findViewById(R.id.action_messages).performClick();
        // Each Flow.run pause comes after a step whose result the next lookup needs: the chat
        // list, then the opened chat's toolbar menu, then the call fragment.
        Flow.run(2500);
        RecyclerView chats = home.findViewById(R.id.chat_list);
        chats.getChildAt(0).findViewById(R.id.contact_content_container).performClick();
        Flow.run(2500);
        Menu menu = ((Toolbar) home.findViewById(R.id.my_awesome_toolbar)).getMenu();
        // Item id 2 is checked by its title before it is fired, so a changed menu fails here
        // instead of starting some other action.
        assertEquals(home.getString(R.string.str_outgoing_video_call), menu.findItem(2).getTitle().toString());
        assertTrue(menu.performIdentifierAction(2, 0));
        Flow.run(2000);
        // The cast throws if the screen on top is not the call fragment.
        VideoCallFragment call = (VideoCallFragment) Streams.top(home);
        // The caller hears the outgoing ring, from the app's assets.
        assertTrue(call.callMediaPlayer.isPlaying());
        return call;
    }

    /** Anna's app getting the call, as it does after the call's push: the call and its signalling, registered. */
    private void annaGetsTheCall() throws Exception {
        int annaUid = Streams.profile(anna).getInt("uid");
        // Anna's uid goes in as a string under crc; the reply supplies signalUrl, output, input
        // and key, all read below.
        JSONObject call = new JSONObject(anna.call("a-videocall", "act", "call", "login", myLogin, "crc", String.valueOf(annaUid)));
        annaApp = new SignalPeer(call.getString("signalUrl"));
        // The handshake keeps its order: translationInit as presenter, wait for its response, then
        // register under the output name and wait for that reply.
        annaApp.send("id", "translationInit", "presenter", "true", "crc", annaUid, "translation", call.getString("output"),
                "key", call.getString("key"));
        annaApp.next("translationInitResponse");
        annaApp.send("id", "register", "name", call.getString("output"));
        annaApp.next("registerResponse");
        annaOutput = call.getString("output");
        annaInput = call.getString("input");
    }

    /**
     * Both stay null until annaGetsTheCall runs, and only theCallConnectsWhenAnnaTakesIt sends
     * them.
     */
    private String annaOutput;
    private String annaInput;

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCallConnectsWhenAnnaTakesIt() throws Exception {
        VideoCallFragment call = callAnna();
        // Robolectric's small screen: whom one calls shows above the Cancel button.
        TextView name = call.getView().findViewById(R.id.user_call_name);
        assertTrue(name.getText().length() > 0);
        // The name's bottom edge may touch but not pass the top of the button container, so the
        // two never overlap.
        assertTrue(name.getBottom() <= call.getView().findViewById(R.id.caller_btn_container).getTop());
        TestApp.screenshot(UserHomeActivity.getInstance(), new File("target/screenshots"), "video-call");
        annaGetsTheCall();

        // Anna calls from her output to her input with a minimal two-line SDP offer.
        annaApp.send("id", "call", "from", annaOutput, "to", annaInput, "sdpOffer", "v=0\r\ns=anna\r\n");
        Flow.run(2500);
        // The reply is read only after the pause, once the app has had time to answer.
        JSONObject answer = annaApp.next("callResponse");

        assertEquals("accepted", answer.getString("response"));
        assertTrue(call.isCallStarted);
        // Once connected, the ringing call screen is hidden.
        assertEquals(View.GONE, call.getView().findViewById(R.id.call_screen).getVisibility());
        // The screen stays on while the call lasts.
        assertTrue((UserHomeActivity.getInstance().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void theCallEndsWhenAnnaTurnsItDown() throws Exception {
        VideoCallFragment call = callAnna();
        annaGetsTheCall();

        // A bare stop message, with no call sent first, is Anna turning the call down.
        annaApp.send("id", "stop");
        Flow.run(2500);

        assertFalse(call.isCallStarted);
        assertTrue(call.alreadyStopped);
        // The call fragment is no longer on top of the home screen.
        assertFalse(Streams.top(UserHomeActivity.getInstance()) instanceof VideoCallFragment);
        // The ended call lets the screen sleep again.
        assertEquals(0, UserHomeActivity.getInstance().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
