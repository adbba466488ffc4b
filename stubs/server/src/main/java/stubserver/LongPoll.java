// Replacement for the app's own server, written from the app's callers (LongPollingClient,
// LongPollingObservable): the push channel. a-lpool_init/ hands out {id, ts, url}; GET {url}/{id}/{ts}
// waits until the user's counters change (or a few seconds pass) and answers
// {ts, errno, updates:[{count:{newmess, look_new, like_new}}]}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class LongPoll {

    /** Below the client's default read timeout of 10 s. */
    static final long WAIT_MILLIS = 5000;

    static void register(Map<String, Req.Handler> h) {
        h.put("lpool_init", LongPoll::init);
        h.put("lpool_init/ws", r -> Req.err(Req.INVALID, "The WebSocket channel is not served"));
    }

    static JsonObject init(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        String id = r.state.token(16);
        r.state.pollIds.put(id, u.uid);
        JsonObject o = Req.ok();
        o.addProperty("id", id);
        o.addProperty("ts", String.valueOf(u.seq));
        o.addProperty("url", r.state.root + "lp");
        return o;
    }

    static JsonObject poll(State s, String id, String tsText) throws InterruptedException {
        synchronized (s) {
            State.User u = s.user(s.pollIds.get(id));
            long ts;
            try {
                ts = Long.parseLong(tsText);
            } catch (NumberFormatException e) {
                ts = 0;
            }
            JsonObject o = new JsonObject();
            if (u == null || u.deleted) {
                o.addProperty("errno", Req.BLOCKED);
                o.addProperty("ts", tsText);
                return o;
            }
            long end = System.currentTimeMillis() + WAIT_MILLIS;
            for (long left = WAIT_MILLIS; u.seq <= ts && left > 0; left = end - System.currentTimeMillis()) s.wait(left);
            JsonArray updates = new JsonArray();
            if (u.seq > ts) {
                JsonObject all = ProfileApi.counts(s, u, State.now()), count = new JsonObject();
                for (String k : new String[]{"newmess", "look_new", "like_new"}) count.add(k, all.get(k));
                JsonObject update = new JsonObject();
                update.add("count", count);
                updates.add(update);
            }
            o.addProperty("ts", String.valueOf(u.seq));
            o.addProperty("errno", Req.OK);
            o.add("updates", updates);
            return o;
        }
    }
}
