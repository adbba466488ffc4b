// Replacement for the app's own server, written from the app's callers (ApiClient.search, searchLiked,
// setLikes, getLook, the meeting calls, SearchManager, SeeManager, SympathyVoter, SearchLoader): search
// with the client's filters, the dating game, likes and mutual likes, guests, meetings, the trends gallery.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MatchApi {

    static final int PAGE = 20;

    static void register(Map<String, Req.Handler> h) {
        h.put("search", r -> search(r, false));
        h.put("searchlik", r -> search(r, true));
        h.put("likes", MatchApi::like);
        h.put("look", MatchApi::look);
        h.put("meetings", MatchApi::meetings);
        h.put("searchmeet", MatchApi::searchMeetings);
        h.put("gallery", MatchApi::gallery);
        h.put("swgallery", MatchApi::gallery);
    }

    /** The search filters the client sends: sex, ages, place, purpose, online, photo, new faces, interest. */
    static boolean matches(Req r, State.User me, State.User u, long now) {
        State s = r.state;
        if (u.uid == me.uid || u.deleted || u.frozen) return false;
        if (s.folder(me.uid, u.uid) == State.FOLDER_BLOCKED || s.folder(u.uid, me.uid) == State.FOLDER_BLOCKED) return false;
        int spol = r.num("spol", 0), bage = r.num("bage", 0), tage = r.num("tage", 0);
        if (spol > 0 && u.sex != spol) return false;
        if (bage > 0 && u.age() < bage || tage > 0 && u.age() > tage) return false;
        if (r.num("country", 0) > 0 && u.country != r.num("country", 0)) return false;
        if (r.num("region", 0) > 0 && u.region != r.num("region", 0)) return false;
        if (r.num("city", 0) > 0 && u.city != r.num("city", 0)) return false;
        if (r.num("purp", 0) > 0 && u.purpose != r.num("purp", 0)) return false;
        if (r.num("online", 0) == 1 && !u.online(now)) return false;
        if (r.num("foto", 0) == 1 && s.avatar(u) == null) return false;
        if (r.num("newface", 0) == 1 && now - u.created > 7 * 86400) return false;
        if (r.num("elite", 0) == 1 || r.num("campaign", 0) > 0) return false; // no paid users, no campaigns
        if (r.has("tag_names")) {
            boolean any = false;
            for (int t : u.tags) {
                JsonObject tag = s.tagCatalog.get(t);
                if (tag != null && tag.get("name").getAsString().equalsIgnoreCase(r.str("tag_names").trim())) any = true;
            }
            if (!any) return false;
        }
        if (r.has("radius") && r.has("lat") && r.has("lon")) {
            double[] p = s.position(u);
            if (p == null || State.km(r.dbl("lat", 0), r.dbl("lon", 0), p[0], p[1]) > r.dbl("radius", 0)) return false;
        }
        return true;
    }

    /** Nearest first when the client asks for the map, else online first and then the latest active. */
    static void sort(Req r, State.User me, List<State.User> list, long now) {
        State s = r.state;
        if (r.num("gmap", 0) == 1 || r.has("lat")) {
            list.sort(Comparator.comparingLong(u -> {
                long d = s.distance(me, u);
                return d < 0 ? Long.MAX_VALUE : d;
            }));
        } else {
            list.sort(Comparator.comparing((State.User u) -> !u.online(now)).thenComparing(u -> -u.lastActive));
        }
    }

    static JsonObject page(State s, List<State.User> list, int p, State.User viewer) {
        int from = Math.max(0, p) * PAGE;
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + PAGE); i++) a.add(Views.brief(s, list.get(i), viewer));
        JsonObject o = Req.with(Req.ok(), "data", a);
        o.addProperty("more", from + PAGE < list.size() ? 1 : 0);
        return o;
    }

    /** a-search, or the dating game's cards (a-searchlik: people with a photo not voted on yet, a vote may come along). */
    static JsonObject search(Req r, boolean game) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        long now = State.now();
        if (game && r.has("login") && r.has("likes")) {
            JsonObject v = vote(r, me);
            if (v.get("errno").getAsInt() != 0) return v;
        }
        List<State.User> list = new ArrayList<>();
        for (State.User u : s.users.values()) {
            if (!matches(r, me, u, now)) continue;
            if (game && (s.vote(me.uid, u.uid) != 0 || s.avatar(u) == null)) continue;
            list.add(u);
        }
        sort(r, me, list, now);
        return page(s, list, r.num("p", 0), me);
    }

    /** likes: 1 like, 2 not; a like answered by a like is mutual and both get a mutualsym event. */
    static JsonObject vote(Req r, State.User me) {
        State s = r.state;
        State.User u = s.byLogin(r.str("login"));
        if (u == null || u.deleted || u.uid == me.uid) return Req.err(Req.INVALID, "User not found");
        int v = r.num("likes", 0);
        if (v != 1 && v != 2) return Req.err(Req.INVALID, "Wrong vote");
        int before = s.vote(me.uid, u.uid);
        s.likes.computeIfAbsent(me.uid, k -> new java.util.HashMap<>()).put(u.uid, v);
        s.likeTimes.put(me.uid + ":" + u.uid, State.now());
        if (v == 1 && before != 1) {
            if (s.vote(u.uid, me.uid) == 1) {
                s.addEvent(u, "mutualsym", me);
                s.addEvent(me, "mutualsym", u);
            }
            s.touch(u);
        }
        JsonObject o = Req.ok();
        o.addProperty("own_like", String.valueOf(v));
        return o;
    }

    static JsonObject like(Req r) {
        State.User me = r.user();
        return me == null ? Req.notLoggedIn() : vote(r, me);
    }

    /** time: 1, 2, 3 guests of the day, week, month; 4 whom I like; 5 who likes me; 6 mutual. */
    static JsonObject look(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        int type = r.num("time", 1);
        long now = State.now();
        boolean reset = !r.has("disresnew");
        Set<State.User> found = new LinkedHashSet<>();
        if (type >= 1 && type <= 3) {
            long window = type == 1 ? 86400 : type == 2 ? 7 * 86400 : 30 * 86400;
            List<long[]> views = s.views.getOrDefault(me.uid, List.of());
            for (int i = views.size() - 1; i >= 0; i--) {
                State.User u = s.user((int) views.get(i)[0]);
                if (now - views.get(i)[1] < window && u != null && !u.deleted) found.add(u);
            }
            if (reset) me.lookSeenAt = now;
        } else {
            List<State.User> list = new ArrayList<>();
            for (State.User u : s.users.values()) {
                if (u.uid == me.uid || u.deleted) continue;
                boolean mine = s.vote(me.uid, u.uid) == 1, theirs = s.vote(u.uid, me.uid) == 1;
                if (type == 4 && mine || type == 5 && theirs || type == 6 && mine && theirs) list.add(u);
            }
            String key = type == 5 ? "%2$d:%1$d" : "%1$d:%2$d";
            list.sort(Comparator.comparingLong(u -> -s.likeTimes.getOrDefault(String.format(key, me.uid, u.uid), 0L)));
            found.addAll(list);
            if (reset && type == 5) me.likesSeenAt = now;
            if (reset && type == 6) me.mutualSeenAt = now;
        }
        if (reset) s.touch(me);
        return page(s, new ArrayList<>(found), r.num("p", 0), me);
    }

    static JsonObject meetingJson(State s, State.Meeting m, State.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("type", m.type);
        o.addProperty("form", m.form);
        o.addProperty("time", m.time);
        if (viewer != null) o.add("prof", Views.brief(s, s.user(m.owner), viewer));
        return o;
    }

    static JsonObject meetings(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        switch (r.str("act", "")) {
            case "add": {
                State.Meeting m = new State.Meeting();
                m.id = s.nextMeeting++;
                m.owner = me.uid;
                m.type = r.num("type", 0);
                m.form = r.num("form", 0);
                m.pol = r.num("pol", 0);
                m.time = State.now();
                if (m.type <= 0) return Req.err(Req.INVALID, "Wrong meeting type");
                s.meetings.values().removeIf(x -> x.owner == me.uid && x.type == m.type);
                s.meetings.put(m.id, m);
                JsonObject o = Req.ok();
                o.addProperty("id", m.id);
                return o;
            }
            case "del": {
                State.Meeting m = s.meetings.get(r.num("id", -1));
                if (m == null || m.owner != me.uid) return Req.err(Req.INVALID, "No such meeting");
                s.meetings.remove(m.id);
                return Req.ok();
            }
            case "getmymeetings": {
                JsonArray a = new JsonArray();
                for (State.Meeting m : s.meetings.values()) if (m.owner == me.uid) a.add(meetingJson(s, m, null));
                return Req.with(Req.ok(), "data", a);
            }
            default:
                return Req.err(Req.INVALID, "Unknown act");
        }
    }

    /** Other people's meetings of the asked type (all types without one) that look for the caller's sex, with the search filters. */
    static JsonObject searchMeetings(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        long now = State.now();
        List<State.User> owners = new ArrayList<>();
        for (State.Meeting m : s.meetings.values()) {
            State.User u = s.user(m.owner);
            if ((r.num("meeting", 0) <= 0 || m.type == r.num("meeting", 0)) && (m.pol == 0 || m.pol == me.sex)
                    && matches(r, me, u, now) && !owners.contains(u)) owners.add(u);
        }
        sort(r, me, owners, now);
        int from = Math.max(0, r.num("p", 0)) * PAGE;
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(owners.size(), from + PAGE); i++) {
            for (State.Meeting m : s.meetings.values()) {
                if (m.owner == owners.get(i).uid && (r.num("meeting", 0) <= 0 || m.type == r.num("meeting", 0))) a.add(meetingJson(s, m, me));
            }
        }
        JsonObject o = Req.with(Req.ok(), "data", a);
        o.addProperty("more", from + PAGE < owners.size() ? 1 : 0);
        return o;
    }

    /** People who set an "up" notice (a-upnotify) and paid for the "up" service. */
    static JsonObject gallery(Req r) {
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        return page(r.state, trending(r.state), r.num("p", 0), me);
    }

    /** Who the trends gallery lists, in its order. */
    static List<State.User> trending(State s) {
        List<State.User> list = new ArrayList<>();
        for (State.User u : s.users.values()) {
            if (u.upPaid && !u.deleted && !u.frozen && !u.galleryPhoto.isEmpty()) list.add(u);
        }
        return list;
    }
}
