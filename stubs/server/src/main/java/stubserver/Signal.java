// Replacement for the app's own server, written from the app's callers (LiveRoomFragment's and
// VideoCallFragment's WebSocket messages, the kurento response ids): the signalling of live streams and
// video calls at the signalUrl the API gives. It checks each connection against the stream or call it
// names, routes the messages between the room's or call's connections and answers each SDP offer itself.
// No media passes through: an answer only names the offer it answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class Signal extends WebSocketServer {

    /** One connection: the stream room or call channel it joined, and who it is there. */
    static final class Peer {
        String room, name, login;
        int uid;
        boolean presenter;
        State.Call call;
    }

    private final State state;
    private final CountDownLatch started = new CountDownLatch(1);

    Signal(State state) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.state = state;
        setReuseAddr(true);
    }

    /** The signalling address of a stream or call channel. */
    String url(String channel) {
        return "ws://127.0.0.1:" + getPort() + "/" + channel;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Peer());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m = JsonParser.parseString(message).getAsJsonObject();
        Peer p = conn.getAttachment();
        synchronized (state) {
            switch (str(m, "id")) {
                case "translationInit": init(conn, p, m); break;
                case "joinRoom": join(conn, p, m); break;
                case "receiveVideoFrom":
                    send(conn, reply("receiveVideoAnswer", null).put("name", str(m, "sender")).put("sdpAnswer", answer(m)));
                    break;
                case "presenter": send(conn, reply("presenterResponse", "accepted").put("sdpAnswer", answer(m))); break;
                case "viewer":
                    boolean live = owner(p.room) != null;
                    send(conn, live ? reply("viewerResponse", "accepted").put("sdpAnswer", answer(m))
                            : reply("viewerResponse", "rejected").put("message", "The stream has no presenter"));
                    break;
                case "requestCoStream": {
                    send(conn, reply("requestCoStreamResponse", "accepted"));
                    WebSocket host = owner(p.room);
                    if (host != null) send(host, reply("coStreamRequested", null).put("userLogin", p.login));
                    break;
                }
                case "coStreamSelect": {
                    WebSocket guest = byLogin(p.room, str(m, "userLogin"));
                    if (guest != null) send(guest, reply("coStreamSelected", null));
                    send(conn, reply("coStreamSelectedResponse", "accepted"));
                    break;
                }
                case "coStreamUnselect": {
                    WebSocket guest = byLogin(p.room, str(m, "userLogin"));
                    if (guest != null) send(guest, reply("coStreamUnselected", null));
                    break;
                }
                case "coStreamLeave": leave(conn, p); break;
                case "register":
                    p.name = str(m, "name");
                    send(conn, reply("registerResponse", p.call != null ? "accepted" : "rejected"));
                    break;
                case "call": {
                    WebSocket callee = registered(str(m, "to"));
                    if (callee == null) send(conn, reply("callResponse", "rejected").put("message", "The user is not available"));
                    else send(callee, reply("incomingCall", null).put("from", str(m, "from")));
                    break;
                }
                case "incomingCallResponse": {
                    WebSocket from = registered(str(m, "from"));
                    boolean accepted = "accept".equals(str(m, "callResponse"));
                    if (from != null) send(from, reply("callResponse", accepted ? "accepted" : "rejected").put("sdpAnswer", answer(m)));
                    if (accepted) send(conn, reply("startCommunication", null).put("sdpAnswer", answer(m)));
                    break;
                }
                case "stop": stop(conn, p); break;
                default: break; // serverPong, onIceCandidate: nothing to route without media
            }
        }
    }

    /** A stream's connection must give the stream's key, a call's the call's key and one of its channels. */
    private void init(WebSocket conn, Peer p, JsonObject m) {
        String channel = str(m, "translation"), key = str(m, "key");
        State.Stream st = state.streams.get(channel);
        State.Call call = null;
        for (State.Call c : state.calls.values()) {
            if (c.archId.equals(key) && (channel.equals(c.callerChannel) || channel.equals(c.calleeChannel))) call = c;
        }
        boolean ok = st != null && !st.closed && st.key.equals(key) || call != null && !call.closed;
        if (ok) {
            p.room = channel;
            p.call = call;
            p.uid = (int) num(m, "crc");
            State.User u = state.user(p.uid);
            p.login = u == null ? str(m, "userLogin") : u.login;
            p.presenter = "true".equals(str(m, "presenter"));
        }
        send(conn, ok ? reply("translationInitResponse", "accepted")
                : reply("translationInitResponse", "rejected").put("message", "No such stream or call"));
    }

    /** The joiner gets the room's presenters; a joining presenter is announced to the others. */
    private void join(WebSocket conn, Peer p, JsonObject m) {
        if (p.room == null || !p.room.equals(str(m, "room"))) {
            send(conn, reply("joinRoomResponse", "rejected").put("message", "Not in this room"));
            return;
        }
        p.name = str(m, "name");
        send(conn, reply("joinRoomResponse", "accepted"));
        JsonArray names = new JsonArray();
        for (WebSocket other : room(p.room, conn)) {
            Peer o = other.getAttachment();
            if (o.presenter && o.name != null) names.add(o.name);
            if (p.presenter) send(other, reply("newParticipantArrived", null).put("name", p.name));
        }
        JsonObject list = reply("existingParticipants", null).json;
        list.add("data", names);
        conn.send(list.toString());
    }

    private void leave(WebSocket conn, Peer p) {
        if (p.presenter && p.room != null) {
            for (WebSocket other : room(p.room, conn)) send(other, reply("participantLeft", null).put("name", p.name));
        }
        p.presenter = false;
    }

    private void stop(WebSocket conn, Peer p) {
        if (p.call != null) {
            String otherChannel = p.room.equals(p.call.callerChannel) ? p.call.calleeChannel : p.call.callerChannel;
            WebSocket other = registered(otherChannel);
            if (other != null) send(other, reply("stopCommunication", null));
        } else {
            leave(conn, p);
        }
    }

    /** The uids of the connections that joined a stream's room, presenters first. */
    List<Integer> joined(String channel) {
        List<Integer> uids = new ArrayList<>();
        for (WebSocket c : room(channel, null)) {
            Peer p = c.getAttachment();
            if (p.name != null) uids.add(p.presenter ? 0 : uids.size(), p.uid);
        }
        return uids;
    }

    /** The stream was closed by its host: everyone still in its room is told to stop. */
    void streamClosed(String channel) {
        for (WebSocket conn : room(channel, null)) send(conn, reply("stopCommunication", null));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Peer p = conn.getAttachment();
        synchronized (state) {
            if (p != null && p.call == null) leave(conn, p);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** Waits until the socket listens, so that its port is known. */
    void awaitStart() throws InterruptedException {
        started.await(10, TimeUnit.SECONDS);
    }

    private List<WebSocket> room(String room, WebSocket except) {
        List<WebSocket> list = new ArrayList<>();
        for (WebSocket c : getConnections()) {
            Peer o = c.getAttachment();
            if (c != except && o != null && room.equals(o.room) && c.isOpen()) list.add(c);
        }
        return list;
    }

    private WebSocket owner(String room) {
        State.Stream st = room == null ? null : state.streams.get(room);
        for (WebSocket c : st == null ? List.<WebSocket>of() : room(room, null)) {
            if (((Peer) c.getAttachment()).uid == st.owner) return c;
        }
        return null;
    }

    private WebSocket byLogin(String room, String login) {
        for (WebSocket c : room == null ? List.<WebSocket>of() : room(room, null)) {
            if (login.equals(((Peer) c.getAttachment()).login)) return c;
        }
        return null;
    }

    private WebSocket registered(String name) {
        for (WebSocket c : getConnections()) {
            Peer o = c.getAttachment();
            if (o != null && o.call != null && name.equals(o.name) && c.isOpen()) return c;
        }
        return null;
    }

    private static String answer(JsonObject offer) {
        return "v=0\r\ns=answer to " + str(offer, "sdpOffer").replace("\r\n", " ").trim() + "\r\n";
    }

    private static String str(JsonObject m, String name) {
        return m.has(name) && !m.get(name).isJsonNull() ? m.get(name).getAsString() : "";
    }

    private static long num(JsonObject m, String name) {
        try {
            return Long.parseLong(str(m, name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void send(WebSocket conn, Reply reply) {
        if (conn.isOpen()) conn.send(reply.json.toString());
    }

    private static Reply reply(String id, String response) {
        Reply r = new Reply();
        r.json.addProperty("id", id);
        if (response != null) r.json.addProperty("response", response);
        return r;
    }

    /** A message being built: its fields are added in turn. */
    static final class Reply {
        final JsonObject json = new JsonObject();

        Reply put(String name, String value) {
            json.addProperty(name, value);
            return this;
        }
    }
}
