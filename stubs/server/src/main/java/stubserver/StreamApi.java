// Replacement for the app's own server, written from the app's callers (ApiClient's a-searchtrn,
// a-translation*, a-showfavorites, a-videocall and a-calloffer calls, VideoStreamingManager,
// VideoStreamingListAdapter, the stream loaders, VideoCallFragment): live streams, their viewers, likes and
// chats, favourite streamers, video calls. Media is not carried here: signalUrl names the WebSocket
// signalling (Signal), and no ICE servers are given.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Serves the live-stream, favourite-streamer and video-call commands: register maps each command
 * name to a handler that takes a Req and returns a JSON reply, and every handler first checks that
 * the request carries a logged-in user. Streams are kept in state.streams under their channel
 * token. Before init opens a new stream with its own chat, it closes the caller's first open
 * stream that liveStream finds. The owner's later update, audio and close calls find the stream
 * through liveStream, while viewers' commands go through stream(), which tries the channel, then
 * the owner's login, then the owner's uid. Calls are kept in state.calls by arch id, and the call
 * and start acts reuse the pair's call found by activeCall unless it is closed.
 */
final class StreamApi {

    static void register(Map<String, Req.Handler> h) {
        h.put("searchtrn", StreamApi::search);
        h.put("translationinit", StreamApi::init);
        h.put("translationupdate", StreamApi::update);
        h.put("translationstatus", r -> status(r, false));
        h.put("translationlike", r -> status(r, true));
        h.put("translationsubscribe", StreamApi::subscribe);
        h.put("translationunsubscribe", StreamApi::unsubscribe);
        h.put("translationclose", StreamApi::close);
        h.put("translationaudio", StreamApi::audio);
        h.put("translationcurrlist", StreamApi::viewers);
        h.put("translationtoplist", StreamApi::top);
        h.put("showfavorites", StreamApi::favorites);
        h.put("videocall", StreamApi::videoCall);
        h.put("calloffer", StreamApi::callOffer);
    }

    static State.Stream liveStream(State s, State.User u) {
        for (State.Stream st : s.streams.values()) if (st.owner == u.uid && !st.closed) return st;
        return null;
    }

    static JsonObject info(State s, State.Stream st, JsonObject o) {
        o.addProperty("translation", st.channel);
        o.addProperty("subscribers", st.viewers.size());
        o.addProperty("all_subscribers", st.all);
        o.addProperty("likes", st.likes);
        o.addProperty("sum", st.gifts.values().stream().mapToInt(Integer::intValue).sum());
        o.addProperty("chat_id", st.chatId);
        o.addProperty("key", st.key);
        o.addProperty("signalUrl", s.signal.url(st.channel));
        o.addProperty("isgroup", st.group ? 1 : 0);
        o.addProperty("audio", st.audioOnly ? 1 : 0);
        o.add("iceServers", new JsonArray());
        JsonObject top = new JsonObject();
        top.addProperty("sum", 0);
        o.add("top", top);
        return o;
    }

    /** Live streams, newest first; type 4 keeps the caller's favourite streamers. */
    static JsonObject search(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        List<State.User> list = new ArrayList<>();
        List<State.Stream> live = new ArrayList<>(s.streams.values());
        live.sort(Comparator.comparingLong(st -> -st.started));
        for (State.Stream st : live) {
            State.User u = s.user(st.owner);
            if (st.closed || u == null || u.deleted || u.uid == me.uid) continue;
            if (r.num("spol", 0) > 0 && u.sex != r.num("spol", 0)) continue;
            if (r.num("type", 0) == 4 && !me.favoriteStreamers.contains(u.uid)) continue;
            list.add(u);
        }
        return MatchApi.page(s, list, r.num("p", 0), me);
    }

    static JsonObject init(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        State.Stream old = liveStream(s, me);
        if (old != null) old.closed = true;
        State.Stream st = new State.Stream();
        st.channel = s.token(12);
        st.key = s.token(20);
        st.owner = me.uid;
        st.label = r.str("label", "");
        st.group = r.num("isgroup", 0) == 1;
        st.started = State.now();
        State.GeoChat chat = new State.GeoChat();
        chat.id = s.nextChat++;
        chat.title = me.name;
        chat.owner = me.uid;
        chat.lastDate = st.started;
        s.geoChats.put(chat.id, chat);
        st.chatId = chat.id;
        s.streams.put(st.channel, st);
        return info(s, st, Req.ok());
    }

    static JsonObject update(Req r) {
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        State.Stream st = liveStream(r.state, me);
        if (st == null) return Req.err(Req.INVALID, "No stream");
        if (r.has("label")) st.label = r.str("label");
        return info(r.state, st, Req.ok());
    }

    static State.Stream stream(Req r) {
        State.Stream st = r.state.streams.get(r.str("translation", ""));
        if (st != null) return st;
        State.User u = r.state.byLogin(r.str("translation"));
        if (u == null) u = r.state.user(r.num("translation", -1)); // the stream's owner by uid
        return u == null ? null : liveStream(r.state, u);
    }

    /** flag 1 and errno 2: the stream has ended. */
    static JsonObject status(Req r, boolean like) {
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        State.Stream st = stream(r);
        if (st == null) return Req.err(Req.INVALID, "No stream");
        if (st.closed) {
            JsonObject o = Req.err(Req.BLOCKED, "The stream has ended");
            o.addProperty("flag", 1);
            return o;
        }
        if (like && !st.closed && st.likers.add(me.uid)) st.likes++;
        JsonObject o = info(r.state, st, Req.ok());
        o.addProperty("flag", st.closed ? 1 : 0);
        JsonArray viewers = new JsonArray();
        for (int uid : st.viewers) viewers.add(Views.brief(r.state, r.state.user(uid), me));
        o.add("subscriber_users", viewers);
        return o;
    }

    static JsonObject subscribe(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        State.Stream st = stream(r);
        if (st == null || st.closed) return Req.err(Req.INVALID, "The stream has ended");
        if (st.viewers.add(me.uid)) st.all++;
        s.geoChats.get(st.chatId).members.add(me.uid);
        JsonObject o = ProfileApi.merge(Req.ok(), Views.brief(s, s.user(st.owner), me));
        return info(s, st, o);
    }

    static JsonObject unsubscribe(Req r) {
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        State.Stream st = stream(r);
        if (st == null) return Req.err(Req.INVALID, "No stream");
        st.viewers.remove(me.uid);
        return Req.ok();
    }

    static JsonObject close(Req r) {
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        State.Stream st = liveStream(r.state, me);
        if (st == null) return Req.err(Req.INVALID, "No stream");
        // The reply sums the stream up: its counts as they end and who watched it till then.
        JsonObject o = info(r.state, st, Req.ok());
        JsonArray watched = new JsonArray();
        for (int uid : st.viewers) watched.add(row(r.state, r.state.user(uid), me, st.gifts.getOrDefault(uid, 0), st.likers.contains(uid) ? 1 : 0));
        o.add("subscriber_users", watched);
        st.closed = true;
        st.viewers.clear();
        r.state.signal.streamClosed(st.channel);
        return o;
    }

    static JsonObject audio(Req r) {
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        State.Stream st = liveStream(r.state, me);
        if (st == null) return Req.err(Req.INVALID, "No stream");
        st.audioOnly = r.num("audio", 0) == 1;
        return Req.ok();
    }

    static JsonObject rows(State s, List<JsonObject> rows, int offset, int limit) {
        JsonArray a = new JsonArray();
        for (int i = offset; i < Math.min(rows.size(), offset + limit); i++) a.add(rows.get(i));
        JsonObject o = Req.with(Req.ok(), "data", a);
        o.addProperty("more", offset + limit < rows.size() ? 1 : 0);
        return o;
    }

    static JsonObject row(State s, State.User u, State.User viewer, int sum, int like) {
        JsonObject o = new JsonObject();
        o.add("prof", Views.brief(s, u, viewer));
        o.addProperty("sum", sum);
        o.addProperty("like", like);
        return o;
    }

    /** subscribelist: who watches the stream; sumlist: who sent it paid gifts, by the credits they paid. */
    static JsonObject viewers(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        State.Stream st = stream(r);
        if (st == null) return Req.err(Req.INVALID, "No stream");
        List<JsonObject> rows = new ArrayList<>();
        if ("subscribelist".equals(r.str("act"))) {
            for (int uid : st.viewers) rows.add(row(s, s.user(uid), me, 0, st.likers.contains(uid) ? 1 : 0));
        } else {
            st.gifts.entrySet().stream().sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed())
                    .forEach(e -> rows.add(row(s, s.user(e.getKey()), me, e.getValue(), st.likers.contains(e.getKey()) ? 1 : 0)));
        }
        return rows(s, rows, r.num("offset", 0), r.num("limit", 20));
    }

    /**
     * toplike: streamers by the likes of all their streams; topsum: streamers by the credits of the paid
     * gifts they got; toppresenter: givers by the credits of the paid gifts they sent.
     */
    static JsonObject top(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>();
        boolean like = "toplike".equals(r.str("act"));
        Map<Integer, Integer> sums = new java.util.HashMap<>();
        for (State.Stream st : s.streams.values()) {
            if (like) sums.merge(st.owner, st.likes, Integer::sum);
            else if ("topsum".equals(r.str("act"))) st.gifts.values().forEach(v -> sums.merge(st.owner, v, Integer::sum));
            else st.gifts.forEach((uid, v) -> sums.merge(uid, v, Integer::sum));
        }
        sums.entrySet().stream().filter(e -> e.getValue() > 0 && !s.user(e.getKey()).deleted)
                .sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed())
                .forEach(e -> rows.add(row(s, s.user(e.getKey()), me, like ? 0 : e.getValue(), like ? e.getValue() : 0)));
        return rows(s, rows, r.num("offset", 0), r.num("limit", 20));
    }

    static JsonObject favorites(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        String act = r.str("act", "");
        if (act.equals("ownlist")) {
            List<State.User> list = new ArrayList<>();
            for (int uid : me.favoriteStreamers) if (!s.user(uid).deleted) list.add(s.user(uid));
            int offset = r.num("offset", 0), limit = r.num("limit", 20);
            JsonObject o = Req.with(Req.ok(), "user", Views.users(s, list.subList(Math.min(offset, list.size()), Math.min(list.size(), offset + limit)), me));
            o.addProperty("has_more", offset + limit < list.size() ? 1 : 0);
            return o;
        }
        State.User u = s.byLogin(r.str("login"));
        if (u == null || u.uid == me.uid) return Req.err(Req.INVALID, "User not found");
        if (act.equals("add")) me.favoriteStreamers.add(u.uid);
        else if (act.equals("del")) me.favoriteStreamers.remove(u.uid);
        else return Req.err(Req.INVALID, "Unknown act");
        return Req.ok();
    }

    static State.Call activeCall(State s, State.User a, State.User b) {
        State.Call found = null;
        for (State.Call c : s.calls.values()) {
            if (c.caller == a.uid && c.callee == b.uid || c.caller == b.uid && c.callee == a.uid) found = c;
        }
        return found;
    }

    /** act call (crc: the caller's uid), update, close, grade. errno 2: the call has ended or is refused. */
    static JsonObject videoCall(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        String act = r.str("act", "");
        State.User other = s.byLogin(r.str("login"));
        if (other == null || other.deleted || other.uid == me.uid) return Req.err(Req.INVALID, "User not found");
        State.Call call = activeCall(s, me, other);
        switch (act) {
            case "call":
            case "start": {
                if (act.equals("call") && !String.valueOf(me.uid).equals(r.str("crc"))) return Req.err(Req.INVALID, "Wrong crc");
                if (other.videoCallsOff || s.folder(other.uid, me.uid) == State.FOLDER_BLOCKED) {
                    return Req.err(Req.BLOCKED, "The user does not take video calls");
                }
                if (call == null || call.closed) {
                    call = new State.Call();
                    call.archId = s.token(10);
                    call.callerChannel = s.token(12);
                    call.calleeChannel = s.token(12);
                    call.caller = me.uid;
                    call.callee = other.uid;
                    call.audio = r.num("audio", 0) == 1;
                    call.started = State.now();
                    s.calls.put(call.archId, call);
                }
                // output: this side's channel, input: the other side's.
                boolean caller = call.caller == me.uid;
                String output = caller ? call.callerChannel : call.calleeChannel;
                JsonObject o = Req.ok();
                o.addProperty("arch_id", call.archId);
                o.addProperty("key", call.archId);
                o.addProperty("output", output);
                o.addProperty("input", caller ? call.calleeChannel : call.callerChannel);
                o.addProperty("signalUrl", s.signal.url(output));
                o.add("iceServers", new JsonArray());
                return o;
            }
            case "update":
                return call == null || call.closed ? Req.err(Req.BLOCKED, "The call has ended") : Req.ok();
            case "close": {
                if (call == null) return Req.err(Req.BLOCKED, "No call");
                call.closed = true;
                JsonObject o = Req.ok();
                o.addProperty("arch_id", call.archId);
                return o;
            }
            case "grade": {
                State.Call c = s.calls.get(r.str("arch_id", ""));
                if (c == null || c.caller != me.uid && c.callee != me.uid) return Req.err(Req.INVALID, "No call");
                c.rating = r.num("rating", 0);
                return Req.ok();
            }
            default:
                return Req.err(Req.INVALID, "Unknown act");
        }
    }

    static JsonObject callOffer(Req r) {
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        me.videoCallsOff = "taboo".equals(r.str("act"));
        return Req.ok();
    }
}
