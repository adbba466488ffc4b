/*
 * Robolectric tests of the app's live streams, each against a fresh stub server. A test registers
 * the own account and other users through server clients, and can start their streams, likes,
 * favourites or payments directly on the server. It then opens the app, drives it with clicks and
 * waits a fixed time with Flow.run after each step so network replies and UI updates settle.
 * Assertions read both the laid-out views and the server's state, queried back through the
 * clients. Tests that watch a stream first put its host into the signalling room with SignalPeer,
 * and tearDown closes the app before the host socket and the server.
 */
package app.livestream;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.navigation.FragmentTag;
import app.notify.PopupHelper;
import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** The live streams: the list of those on air, watching one, starting one's own and what a room does. */
@RunWith(RobolectricTestRunner.class)
public class StreamsTest {
    /**
     * Created anew for every test, so accounts, streams and balances never carry over between
     * tests.
     */
    private StubServer server;
    /** The watched stream's host at the signalling server, if a test has one. */
    private SignalPeer host;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        // The app closes first, while the host socket and server still run, so what its screens
        // send on closing gets answered; the server stops last.
        Streams.close();
        if (host != null) {
            host.close();
        }
        server.stop();
    }

    /**
     * Only the rows the RecyclerView has laid out are read, and each name is cut at its first
     * comma, so a row reading "Anna,x" gives "Anna".
     */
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

    /**
     * Olga is registered but never goes live, so she must be missing; names are sorted because the
     * list's order is not what is checked.
     */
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

    /**
     * The favourite is added on the server before the app starts, so the favourites type has to
     * get it from the server when tapped.
     */
    @Test
    public void theFavouritesTypeShowsTheStreamsOfFavouriteHosts() throws Exception {
        StubServer.Client me = Streams.register(server);
        StubServer.Client anna = Streams.user(server, "Anna", 2);
        Streams.goLive(anna);
        Streams.goLive(Streams.user(server, "Vera", 2));
        me.call("a-showfavorites", "act", "add", "login", Streams.profile(anna).getString("login"));
        UserHomeActivity home = Streams.open();
        StreamListFragment streams = Streams.openStreams(home);

        streams.rootView.findViewById(R.id.stream_type_favorites).performClick();
        Flow.run(2000);

        assertEquals(List.of("Anna"), names(streams.rootView.findViewById(R.id.stream_list)));
    }

    /**
     * Anna gets two likes (Olga, Irina) and Vera one (Inna); the names are not sorted, so the
     * expected Anna-then-Vera order comes from those counts.
     */
    @Test
    public void theTopTabShowsTheMostLikedStreamers() throws Exception {
        Streams.register(server);
        String anna = Streams.goLive(Streams.user(server, "Anna", 2)).getString("translation");
        String vera = Streams.goLive(Streams.user(server, "Vera", 2)).getString("translation");
        for (String name : new String[]{"Olga", "Irina"}) {
            Streams.user(server, name, 2).call("a-translationlike", "translation", anna, "like", "1");
        }
        Streams.user(server, "Inna", 2).call("a-translationlike", "translation", vera, "like", "1");
        UserHomeActivity home = Streams.open();
        StreamListFragment streams = Streams.openStreams(home);

        streams.rootView.findViewById(R.id.top_streamers_btn).performClick();
        Flow.run(1000);
        // The top page sits as a child fragment in the stream_top_page container of the section
        // now on top, not in the activity's own fragments.
        TopStreamersFragment top = (TopStreamersFragment) Streams.top(home).getChildFragmentManager()
                .findFragmentById(R.id.stream_top_page);
        top.rootView.findViewById(R.id.radio_top_type_1).performClick();
        Flow.run(2000);

        RecyclerView list = top.rootView.findViewById(R.id.views_most_rich);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.view_row_chat_users_list_tv_name)).getText().toString().split(",")[0]);
        }
        assertEquals(List.of("Anna", "Vera"), names);
    }

    /**
     * The host joins the signalling room before the app opens, so the server's joined list must
     * read the host's uid first and the viewer's second.
     */
    @Test
    public void watchingAStreamJoinsItsRoom() throws Exception {
        StubServer.Client me = Streams.register(server);
        StubServer.Client anna = Streams.user(server, "Anna", 2);
        JSONObject stream = Streams.goLive(anna);
        String channel = stream.getString("translation");
        int annaUid = Streams.profile(anna).getInt("uid");
        host = SignalPeer.host(stream, annaUid);
        UserHomeActivity home = Streams.open();

        LiveRoomFragment room = watch(home, Streams.openStreams(home), "Anna");

        assertEquals("Anna", ((TextView) room.rootView.findViewById(R.id.user_name)).getText().toString().split(",")[0]);
        JSONObject status = new JSONObject(anna.call("a-translationstatus", "translation", channel));
        assertEquals("Boris", status.getJSONArray("subscriber_users").getJSONObject(0).getString("name"));
        // The viewer's app joined the room over the signalling socket beside its host.
        assertEquals(List.of(annaUid, Streams.profile(me).getInt("uid")), server.joined(channel));
    }

    /**
     * The first click on start brings up the rules; goOnAir accepts them and clicks start again.
     */
    @Test
    public void startingOnesOwnStreamGoesOnAirAfterTheRules() throws Exception {
        StubServer.Client me = Streams.register(server);
        StubServer.Client anna = Streams.user(server, "Anna", 2);
        UserHomeActivity home = Streams.open();
        StreamListFragment streams = Streams.openStreams(home);

        // The first start asks to accept the stream rules; once accepted, the start goes on air.
        LiveRoomFragment room = goOnAir(home, streams);

        assertTrue(room.isBroadcaster());
        assertEquals(View.VISIBLE, room.rootView.findViewById(R.id.broadcaster_role_container).getVisibility());
        // Others see it on air, and the broadcaster's app presents in its signalling room.
        JSONArray onAir = new JSONObject(anna.call("a-searchtrn", "type", "1", "p", "0")).getJSONArray("data");
        // Anna, another user, asks the server for streams of type 1, page 0; the own stream must
        // be the first there.
        assertEquals("Boris", onAir.getJSONObject(0).getString("name"));
        assertEquals(List.of(Streams.profile(me).getInt("uid")), server.joined(room.getRoomName()));
    }

    /** Starts the own stream from the streams section as its user does, the rules accepted on the way; its room. */
    private static LiveRoomFragment goOnAir(UserHomeActivity home, StreamListFragment streams) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        streams.rootView.findViewById(R.id.start_stream_btn).performClick();
        Flow.run(500);
        PopupHelper.currentPopup.getContentView().findViewById(R.id.btn_stream_rules_agree).performClick();
        Flow.run(2000);
        streams.rootView.findViewById(R.id.start_stream_btn).performClick();
        Flow.run(3000);
        return (LiveRoomFragment) Streams.top(home);
    }

    /** Each row's name; with paid, and what that viewer paid, as "Anna 10". */
    private static List<String> rowNames(ListView list, boolean paid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.view_row_chat_users_list_tv_name)).getText().toString().split(",")[0]
                    + (paid ? " " + ((TextView) row.findViewById(R.id.diamond_count)).getText() : ""));
        }
        names.sort(null);
        return names;
    }

    /** The own account's app watching Anna's stream, its host present; the room. */
    private LiveRoomFragment watchAnna(StubServer.Client anna) throws Exception {
        JSONObject stream = Streams.goLive(anna);
        host = SignalPeer.host(stream, Streams.profile(anna).getInt("uid"));
        UserHomeActivity home = Streams.open();
        return watch(home, Streams.openStreams(home), "Anna");
    }

    /**
     * The own favourites list from the server, first page of at most 20, offset 0.
     */
    private static JSONArray favourites(StubServer.Client me) throws Exception {
        return new JSONObject(me.call("a-showfavorites", "act", "ownlist", "offset", "0", "limit", "20")).getJSONArray("user");
    }

    /**
     * The drawable resource the button's image was created from, read through its Robolectric
     * shadow; this compares icons without comparing bitmaps.
     */
    private static int icon(LiveRoomFragment room, int id) {
        return shadowOf(((ImageView) room.rootView.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aViewerLikesTheStreamAndMakesItsHostAFavourite() throws Exception {
        StubServer.Client me = Streams.register(server);
        StubServer.Client anna = Streams.user(server, "Anna", 2);
        LiveRoomFragment room = watchAnna(anna);

        room.rootView.findViewById(R.id.like_btn).performClick();
        Flow.run(2500);
        room.rootView.findViewById(R.id.favorite_btn).performClick();
        Flow.run(1000);

        // Checked on the server as well as in the room's counter, so a count shown only on screen
        // would not pass.
        assertEquals(1, new JSONObject(anna.call("a-translationstatus", "translation", room.getRoomName())).getInt("likes"));
        assertEquals("1", ((TextView) room.rootView.findViewById(R.id.likes_count)).getText().toString());
        assertEquals("Anna", favourites(me).getJSONObject(0).getString("name"));
        assertEquals(R.drawable.icon_stream_add_fav_active, icon(room, R.id.favorite_btn));
    }

    @Test
    public void aSecondTapTakesTheFavouriteBack() throws Exception {
        StubServer.Client me = Streams.register(server);
        LiveRoomFragment room = watchAnna(Streams.user(server, "Anna", 2));

        room.rootView.findViewById(R.id.favorite_btn).performClick();
        Flow.run(1000);
        room.rootView.findViewById(R.id.favorite_btn).performClick();
        Flow.run(1000);

        // Two taps in a row must leave no favourite on the server and the button back on its
        // inactive icon.
        assertEquals(0, favourites(me).length());
        assertEquals(R.drawable.icon_stream_add_fav_inactive, icon(room, R.id.favorite_btn));
    }

    /**
     * Viewers join by server calls after the stream is on air. The parent of the audience counter
     * is clicked to open the stats child fragment, found by its tag's class name.
     */
    @Test
    public void theBroadcasterSeesWhoWatches() throws Exception {
        Streams.register(server);
        UserHomeActivity home = Streams.open();
        LiveRoomFragment room = goOnAir(home, Streams.openStreams(home));
        Streams.user(server, "Anna", 2).call("a-translationsubscribe", "translation", room.getRoomName());
        Streams.user(server, "Vera", 2).call("a-translationsubscribe", "translation", room.getRoomName());

        ((View) room.rootView.findViewById(R.id.audience_count_broadcaster).getParent()).performClick();
        Flow.run(2000);

        StreamStatsFragment stats = (StreamStatsFragment) room.getChildFragmentManager()
                .findFragmentByTag(FragmentTag.VIDEO_STREAMING_STATS_TAG.className);
        assertEquals(List.of("Anna", "Vera"), rowNames(stats.rootView.findViewById(R.id.stream_user_list), false));
    }

    /**
     * Anna pays 10 and Vera 30: the host's header reads 40 on a 320x470 dp screen (text measured as drawn), with no bare label under it.
     * Olga pays 10 and leaves: the summary's total still counts her, its rows are those still watching.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void endingTheStreamSumsItUp() throws Exception {
        // Worked numbers: gift "1" costs 10 and gift "2" costs 30, so Anna plus Vera make 40 in
        // the header. Olga's extra 10 lifts the summary's total to 50, while her unsubscribe
        // leaves 2 viewers and the rows Anna 10 and Vera 30.
        Streams.register(server);
        UserHomeActivity home = Streams.open();
        LiveRoomFragment room = goOnAir(home, Streams.openStreams(home));
        StubServer.Client anna = pays(room, "Anna", "1");
        anna.call("a-translationlike", "translation", room.getRoomName(), "like", "1");
        pays(room, "Vera", "2");
        // The host's stats report, every 15 s, brings the counts.
        Flow.run(15000);
        TextView diamonds = room.rootView.findViewById(R.id.diamond_count_broadcaster);
        assertEquals("40", diamonds.getText().toString());
        // With native graphics the text is really measured, so a zero width would mean the count
        // was laid out invisible.
        assertTrue(diamonds.getWidth() > 0);
        // The likes label must appear exactly once among the screen's texts; a second copy would
        // be a label with no count beside it.
        assertEquals(1, Collections.frequency(TestApp.texts(home), home.getString(R.string.str_video_stream_likes)));
        pays(room, "Olga", "1").call("a-translationunsubscribe", "translation", room.getRoomName());

        room.rootView.findViewById(R.id.close_btn).performClick();
        // Closing asks for confirmation; the positive button ends the stream, and the summary then
        // opens in the room's stats fragment.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.run(2000);

        StreamStatsFragment summary = (StreamStatsFragment) room.getChildFragmentManager()
                .findFragmentByTag(FragmentTag.VIDEO_STREAMING_STATS_TAG.className);
        assertEquals(View.VISIBLE, summary.rootView.findViewById(R.id.end_stream_container).getVisibility());
        assertEquals("2", ((TextView) summary.rootView.findViewById(R.id.stream_viewers_total)).getText().toString());
        assertEquals("1", ((TextView) summary.rootView.findViewById(R.id.stream_likes_total)).getText().toString());
        assertEquals("50", ((TextView) summary.rootView.findViewById(R.id.stream_diamonds_total)).getText().toString());
        assertEquals(List.of("Anna 10", "Vera 30"), rowNames(summary.rootView.findViewById(R.id.stream_user_list), true));
        // After the end, a search for type 1 streams returns nothing, so the stream went off air
        // on the server too.
        assertEquals(0, new JSONObject(anna.call("a-searchtrn", "type", "1", "p", "0")).getJSONArray("data").length());
    }

    /** A new user who joins the host's stream and pays it this gift. */
    private StubServer.Client pays(LiveRoomFragment room, String name, String gift) throws Exception {
        StubServer.Client viewer = Streams.user(server, name, 2);
        viewer.call("a-translationsubscribe", "translation", room.getRoomName());
        server.setBalance(Streams.profile(viewer).getString("login"), 40);
        viewer.call("a-mapi_payment", "service", "donate", "id", gift, "translation", room.getRoomName(), "approve", "1");
        return viewer;
    }

    /**
     * The host closes the stream on the server, and the viewer's room must notice this by itself
     * and go back to the streams list.
     */
    @Test
    public void aStreamItsHostEndsClosesForItsViewers() throws Exception {
        Streams.register(server);
        StubServer.Client anna = Streams.user(server, "Anna", 2);
        LiveRoomFragment room = watchAnna(anna);
        UserHomeActivity home = (UserHomeActivity) room.getActivity();

        anna.call("a-translationclose");
        // The close comes over the stream's socket: a loaded machine may take longer than usual.
        for (long end = System.currentTimeMillis() + 10_000; !(Streams.top(home) instanceof StreamListFragment) && System.currentTimeMillis() < end; ) {
            // Waited in 100 ms steps for up to 10 seconds; if time runs out, the assertions below
            // fail instead of the loop.
            Flow.run(100);
        }

        // The room's streamClosed flag and the list on top are checked separately, so leaving
        // without marking the stream closed still fails.
        assertTrue(room.streamClosed);
        assertTrue(Streams.top(home) instanceof StreamListFragment);
    }

    /**
     * No balance is set, so the first gift is asked for and refused; the toast shows the refusal.
     */
    @Test
    public void aGiftFromTheStreamsGiftRowIsAskedToBePaid() throws Exception {
        Streams.register(server);
        LiveRoomFragment room = watchAnna(Streams.user(server, "Anna", 2));
        RecyclerView gifts = room.getView().findViewById(R.id.stream_gift_list_pager);

        gifts.getChildAt(0).performClick();
        Flow.run(2000);

        // The donation names the gift, its price and the stream; the server's balance is empty.
        String payment = server.records().get(0);
        assertTrue(payment, payment.contains("service=[donate]") && payment.contains("id=[1]")
                && payment.contains("donate_cost=[10]") && payment.contains("translation=[" + room.getRoomName() + "]"));
        assertEquals("Not enough credits on the balance", ShadowToast.getTextOfLatestToast());
    }

    /** With credits a test gave, two gifts are paid: the room's counter, its diamond sheet, the stream's paid gifts and the top of hosts count them. */
    @Test
    public void aPaidGiftCountsWhereTheStreamsGiftsAreListed() throws Exception {
        // The own account gets 40 credits, exactly the first two gifts, 10 + 30.
        server.setBalance(Streams.profile(Streams.register(server)).getString("login"), 40);
        StubServer.Client anna = Streams.user(server, "Anna", 2);
        LiveRoomFragment room = watchAnna(anna);
        for (int gift = 0; gift < 2; gift++) {
            ((RecyclerView) room.getView().findViewById(R.id.stream_gift_list_pager)).getChildAt(gift).performClick();
            Flow.run(2000);
        }
        // A like's report brings the stream's counts back.
        room.rootView.findViewById(R.id.like_btn).performClick();
        // Waits for the like's reply, which carries the stream's counts back to the room.
        Flow.run(2500);

        // The viewer's counter reads 40, the two gifts summed.
        assertEquals("40", ((TextView) room.rootView.findViewById(R.id.diamond_count)).getText().toString());
        ((View) room.rootView.findViewById(R.id.diamond_count).getParent()).performClick();
        Flow.run(2000);
        StreamStatsFragment sheet = (StreamStatsFragment) room.getChildFragmentManager()
                .findFragmentByTag(FragmentTag.VIDEO_STREAMING_STATS_TAG.className);
        assertEquals("40", ((TextView) sheet.rootView.findViewById(R.id.stream_diamonds_current_stream)).getText().toString());
        // The host's paid-gift list for this stream: its first row must be Boris with the whole
        // 40.
        JSONObject gift = new JSONObject(anna.call("a-translationcurrlist", "act", "sumlist", "translation", room.getRoomName())).getJSONArray("data").getJSONObject(0);
        assertEquals("Boris", gift.getJSONObject("prof").getString("name"));
        assertEquals(40, gift.getInt("sum"));
        // The hosts' top by sums: its first row must be Anna at 40, so the payments count for her
        // as host as well.
        JSONObject top = new JSONObject(anna.call("a-translationtoplist", "act", "topsum")).getJSONArray("data").getJSONObject(0);
        assertEquals("Anna", top.getJSONObject("prof").getString("name"));
        assertEquals(40, top.getInt("sum"));
    }
}
