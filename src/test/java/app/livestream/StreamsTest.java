package app.livestream;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.Flow;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** The live streams: the list of those on air, watching one, starting one's own and what a room does. */
@RunWith(RobolectricTestRunner.class)
public class StreamsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.stream_user_name)).getText().toString().split(",")[0]);
        }
        return names;
    }

    /** Taps the list's row of this streamer; the room it opens. */
    private static LiveRoomFragment watch(UserHomeActivity home, StreamListFragment streams, String name) throws Exception {
        RecyclerView list = streams.rootView.findViewById(R.id.stream_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.stream_user_name)).getText().toString().startsWith(name)) {
                list.getChildAt(i).performClick();
            }
        }
        Flow.run(3000);
        return (LiveRoomFragment) Streams.top(home);
    }

    @Test
    public void theListShowsTheStreamsOnAir() throws Exception {
        Streams.register(server);
        Streams.goLive(Streams.user(server, "Anna", 2));
        Streams.user(server, "Olga", 2);
        Streams.goLive(Streams.user(server, "Vera", 2));
        UserHomeActivity home = Streams.open();

        StreamListFragment streams = Streams.openStreams(home);

        List<String> names = names(streams.rootView.findViewById(R.id.stream_list));
        names.sort(null);
        assertEquals(List.of("Anna", "Vera"), names);
    }

    @Test
    public void watchingAStreamJoinsItsRoom() throws Exception {
        StubServer.Client me = Streams.register(server);
        StubServer.Client anna = Streams.user(server, "Anna", 2);
        JSONObject stream = Streams.goLive(anna);
        String channel = stream.getString("translation");
        int annaUid = Streams.profile(anna).getInt("uid");
        SignalPeer host = SignalPeer.host(stream, annaUid);
        UserHomeActivity home = Streams.open();

        LiveRoomFragment room = watch(home, Streams.openStreams(home), "Anna");

        assertEquals("Anna", ((TextView) room.rootView.findViewById(R.id.user_name)).getText().toString().split(",")[0]);
        JSONObject status = new JSONObject(anna.call("a-translationstatus", "translation", channel));
        assertEquals("Boris", status.getJSONArray("subscriber_users").getJSONObject(0).getString("name"));
        // The viewer's app joined the room over the signalling socket beside its host.
        assertEquals(List.of(annaUid, Streams.profile(me).getInt("uid")), server.joined(channel));
        host.close();
    }
}
