/*
 * Plays a second client at a stream's signalling server over a WebSocket: sent messages are JSON
 * objects built from name/value pairs, and every received text is parsed into a queue that next()
 * drains. host() chains these calls in the order a host's app uses: init, wait for its reply, join
 * the room, wait for the participant list.
 */
package app.livestream;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Another user's app at the signalling server: it sends what that app sends and keeps what it gets. */
final class SignalPeer {
    /**
     * Filled from the socket's own callback thread and drained by next() on the test thread, so a
     * blocking, thread-safe queue connects the two.
     */
    final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    private final WebSocketClient socket;

    /**
     * Connects at once and waits up to 5 seconds for the handshake; only onMessage does anything,
     * the other callbacks are left empty.
     */
    SignalPeer(String url) throws InterruptedException {
        socket = new WebSocketClient(URI.create(url)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                try {
                    // Text that is not a JSON object makes the constructor throw here, on the
                    // socket's thread, and that message is never queued.
                    received.add(new JSONObject(message));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        socket.connectBlocking(5, TimeUnit.SECONDS);
    }

    /**
     * Pairs arguments as name then value: send("id", "joinRoom", "name", "7") gives
     * {"id":"joinRoom","name":"7"}. A trailing odd argument is skipped by the loop bound, and a
     * non-String name fails the cast.
     */
    void send(Object... nameValues) throws Exception {
        JSONObject message = new JSONObject();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            message.put((String) nameValues[i], nameValues[i + 1]);
        }
        socket.send(message.toString());
    }

    /** The next message with this id within a few seconds (others before it are dropped). */
    JSONObject next(String id) throws Exception {
        // Deadline of 8 seconds; the 100 ms poll lets the loop recheck it even while nothing
        // arrives.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            JSONObject m = received.poll(100, TimeUnit.MILLISECONDS);
            // Messages with another id are discarded for good, so a later next() for them will not
            // find them.
            if (m != null && id.equals(m.optString("id"))) {
                return m;
            }
        }
        throw new AssertionError("no " + id + " came");
    }

    /** A stream's host, as its app joins its own room after starting the stream. */
    static SignalPeer host(JSONObject stream, int uid) throws Exception {
        SignalPeer host = new SignalPeer(stream.getString("signalUrl"));
        host.send("id", "translationInit", "presenter", "true", "crc", uid, "translation", stream.getString("translation"),
                "key", stream.getString("key"), "owner", "true", "userLogin", "");
        host.next("translationInitResponse");
        // Joining before translationInitResponse has arrived is avoided; the room is the stream's
        // translation and the participant name is the uid as text.
        host.send("id", "joinRoom", "name", String.valueOf(uid), "room", stream.getString("translation"));
        host.next("existingParticipants");
        return host;
    }

    void close() {
        socket.close();
    }
}
