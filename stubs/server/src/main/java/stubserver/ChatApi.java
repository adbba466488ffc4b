// Replacement for the app's own server, written from the app's callers (ApiClient's a-mapi/ and a-gchat
// calls, ChatUsersListManager, MessagesManager, CurrentChatFragment, LanraVo*Manager, the ChatMessage and
// LanraVo parsers): 1:1 messages with contact folders, and the geo and stream group chats.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ChatApi {

    /** New dialogs an unpaid user may start per day (msgleft); the client shows a paywall at 0. */
    static final int FIRST_MESSAGES_PER_DAY = 10;

    static void register(Map<String, Req.Handler> h) {
        h.put("mapi", ChatApi::mapi);
        h.put("gchat", ChatApi::gchat);
    }

    static int firstMessagesLeft(State.User u) {
        long day = State.now() / 86400;
        if (u.firstMessagesDay != day) {
            u.firstMessagesDay = day;
            u.firstMessagesLeft = FIRST_MESSAGES_PER_DAY;
        }
        return u.firstMessagesLeft;
    }

    static JsonObject mapi(Req r) {
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        if (r.str("gcl") != null) return contacts(r, me);
        for (String[] move : new String[][]{{"fav", "2"}, {"blk", "3"}, {"res", "1"}, {"del", "4"}}) {
            if (r.has(move[0])) {
                State.User other = r.state.byLogin(r.str(move[0]));
                if (other == null) return Req.err(Req.INVALID, "User not found");
                r.state.folders.computeIfAbsent(me.uid, k -> new java.util.HashMap<>()).put(other.uid, Integer.parseInt(move[1]));
                r.state.touch(me);
                return Req.ok();
            }
        }
        String[] keys = {"gui", "gmh", "snd", "srd", "stp"};
        for (String k : keys) {
            if (!r.has(k)) continue;
            State.User other = r.state.byLogin(r.str(k));
            if (other == null) return Req.err(Req.INVALID, "User not found");
            switch (k) {
                case "gui": {
                    JsonArray a = new JsonArray();
                    a.add(Views.contact(r.state, me, other));
                    return Req.with(Req.ok(), "user", a);
                }
                case "gmh":
                    return history(r, me, other);
                case "snd":
                    return send(r, me, other);
                case "srd":
                    for (State.Message m : r.state.messages) if (m.from == other.uid && m.to == me.uid) m.read = true;
                    r.state.touch(me);
                    return Req.ok();
                default:
                    return Req.ok(); // typing: nobody listens for it here
            }
        }
        return Req.err(Req.INVALID, "Unknown request");
    }

    /** gcl 0 all (or folder fid), 1 online, 2 with new messages, 3 favourites; newest dialog first. */
    static JsonObject contacts(Req r, State.User me) {
        State s = r.state;
        int gcl = r.num("gcl", 0), fid = r.num("fid", 0), offset = r.num("offset", 0), limit = r.num("limit", 20);
        long now = State.now();
        Map<Integer, Long> last = new java.util.LinkedHashMap<>();
        for (State.Message m : s.messages) {
            if (m.from == me.uid) last.put(m.to, m.time);
            else if (m.to == me.uid) last.put(m.from, m.time);
        }
        List<State.User> list = new ArrayList<>();
        for (int uid : last.keySet()) {
            State.User o = s.user(uid);
            if (o == null || o.deleted) continue;
            int folder = s.folder(me.uid, uid);
            if (fid > 0 ? folder != fid : folder == State.FOLDER_BLOCKED || folder == State.FOLDER_DELETED) continue;
            if (gcl == 1 && !o.online(now)) continue;
            if (gcl == 3 && folder != State.FOLDER_FAVORITE) continue;
            if (gcl == 2 && s.messages.stream().noneMatch(m -> m.from == uid && m.to == me.uid && !m.read)) continue;
            list.add(o);
        }
        list.sort(Comparator.comparingLong((State.User o) -> last.get(o.uid)).reversed());
        JsonArray a = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) a.add(Views.contact(s, me, list.get(i)));
        JsonObject o = Req.with(Req.ok(), "user", a);
        o.addProperty("has_more", offset + limit < list.size() ? 1 : 0);
        return o;
    }

    static List<State.Message> dialog(State s, State.User a, State.User b) {
        List<State.Message> out = new ArrayList<>();
        for (State.Message m : s.messages) {
            if (m.from == a.uid && m.to == b.uid || m.from == b.uid && m.to == a.uid) out.add(m);
        }
        return out;
    }

    /** Newest first from offset. */
    static JsonObject history(Req r, State.User me, State.User other) {
        List<State.Message> all = dialog(r.state, me, other);
        int offset = r.num("offset", 0), limit = r.num("limit", 20);
        JsonArray a = new JsonArray();
        for (int i = all.size() - 1 - offset; i >= 0 && a.size() < limit; i--) a.add(Views.message(all.get(i), me));
        JsonObject o = Req.with(Req.ok(), "messages", a);
        o.addProperty("has_more", all.size() > offset + limit ? 1 : 0);
        return o;
    }

    /** image<N>, stick<N> and quote<N> attachments, numbered together as the client sends them. */
    static List<JsonObject> attachments(Req r, State.User me, List<State.Message> dialog) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 1; i < 20; i++) {
            JsonObject a = new JsonObject();
            if (r.has("image" + i)) {
                State.Photo p = r.state.photos.get(r.num("image" + i, -1));
                if (p == null || p.owner != me.uid) return null;
                a.addProperty("type", "image");
                a.addProperty("url", Views.photoUrl(r.state, p));
                a.addProperty("photoId", p.id);
            } else if (r.has("stick" + i)) {
                a.addProperty("type", "stick");
                a.addProperty("id", r.num("stick" + i, 0));
            } else if (r.has("quote" + i) && dialog != null) {
                long muid = r.num("quote" + i, -1);
                State.Message q = dialog.stream().filter(m -> m.muid == muid).findFirst().orElse(null);
                if (q == null) return null;
                a.addProperty("type", "quote");
                a.addProperty("muid", q.muid);
                a.addProperty("msg", q.text);
            } else {
                continue;
            }
            out.add(a);
        }
        return out;
    }

    static JsonObject send(Req r, State.User me, State.User to) {
        State s = r.state;
        if (to.deleted || to.uid == me.uid) return Req.err(Req.INVALID, "User not found");
        if (s.folder(to.uid, me.uid) == State.FOLDER_BLOCKED) return Req.err(Req.BLOCKED, "The user has blocked you");
        List<State.Message> dialog = dialog(s, me, to);
        List<JsonObject> attach = attachments(r, me, dialog);
        if (attach == null) return Req.err(Req.INVALID, "Unknown attachment");
        String text = r.str("msg", "").trim();
        if (text.isEmpty() && attach.isEmpty()) return Req.err(Req.BAD_TEXT, "Empty message");
        if (dialog.isEmpty()) {
            if (firstMessagesLeft(me) <= 0) return Req.err(Req.PAY, "You can start no more new dialogs today");
            me.firstMessagesLeft--;
        }
        State.Message m = new State.Message();
        m.muid = s.nextMuid++;
        m.mid = r.num("mid", 0);
        m.time = State.now();
        m.from = me.uid;
        m.to = to.uid;
        m.text = text;
        m.attach = attach;
        s.messages.add(m);
        s.touch(to);
        JsonObject o = Req.ok();
        o.addProperty("muid", m.muid);
        o.addProperty("mid", m.mid);
        o.addProperty("time", m.time);
        return o;
    }

    // ---- group chats ----

    static JsonObject gchat(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        String act = r.str("act", "");
        if (act.equals("chat_list")) return chatList(r, me);
        State.GeoChat chat = s.geoChats.get((long) r.num("chat_id", -1));
        if (chat == null) return Req.err(Req.INVALID, "No such chat");
        switch (act) {
            case "msg_get":
                return messages(r, me, chat);
            case "msg_new":
                return post(r, me, chat);
            case "user_blame": {
                int target = r.num("user_id", -1);
                if (s.user(target) == null || target == me.uid) return Req.err(Req.INVALID, "User not found");
                chat.blames.computeIfAbsent(target, k -> new java.util.HashSet<>()).add(me.uid);
                for (JsonObject m : chat.messages) if (m.get("user_id").getAsInt() == target) m.addProperty("blamed", 1);
                return Req.ok();
            }
            case "chat_leave":
                chat.members.remove(me.uid);
                return Req.ok();
            default:
                return Req.err(Req.INVALID, "Unknown act");
        }
    }

    static boolean banned(State.GeoChat chat, State.User u) {
        return chat.blames.getOrDefault(u.uid, java.util.Set.of()).size() >= 3;
    }

    static JsonObject chatJson(State s, State.GeoChat c, State.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("chat_id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("msgtotal", c.messages.size());
        o.addProperty("participants", c.members.size());
        o.addProperty("unread", 0);
        o.addProperty("color_id", 1);
        o.addProperty("lastdate", c.lastDate);
        State.Geo g = s.cityGeo(c.city);
        double[] p = s.position(me);
        o.addProperty("dist", g == null || p == null ? 0 : Math.round(State.km(p[0], p[1], g.lat, g.lon)));
        o.addProperty("owner_id", c.owner);
        o.addProperty("is_moder", 0);
        o.addProperty("can_pic_post", 1);
        o.addProperty("subscr", c.members.contains(me.uid) ? 1 : 0);
        o.addProperty("ban", banned(c, me) ? 1 : 0);
        return o;
    }

    /** type 1: the chats the user is in; otherwise the city chats, nearest first. */
    static JsonObject chatList(Req r, State.User me) {
        State s = r.state;
        List<State.GeoChat> list = new ArrayList<>();
        for (State.GeoChat c : s.geoChats.values()) {
            if (c.city != 0 && (r.num("type", 2) != 1 || c.members.contains(me.uid))) list.add(c);
        }
        list.sort(Comparator.comparingLong(c -> chatJson(s, c, me).get("dist").getAsLong()));
        JsonArray a = new JsonArray();
        list.forEach(c -> a.add(chatJson(s, c, me)));
        JsonObject o = Req.with(Req.ok(), "chats", a);
        o.addProperty("may_create", 0);
        return o;
    }

    static JsonObject messages(Req r, State.User me, State.GeoChat chat) {
        chat.members.add(me.uid);
        int offset = r.num("offset", 0), limit = r.num("limit", 20);
        JsonArray a = new JsonArray();
        for (int i = chat.messages.size() - 1 - offset; i >= 0 && a.size() < limit; i--) a.add(chat.messages.get(i).deepCopy());
        JsonObject o = Req.with(Req.ok(), "messages", a);
        o.addProperty("has_more", chat.messages.size() > offset + limit ? 1 : 0);
        o.addProperty("ban", banned(chat, me) ? 1 : 0);
        o.addProperty("subscr", 1);
        o.addProperty("user_id", me.uid);
        o.addProperty("owner_id", chat.owner);
        o.addProperty("is_moder", 0);
        return o;
    }

    static JsonObject post(Req r, State.User me, State.GeoChat chat) {
        State s = r.state;
        if (banned(chat, me)) return Req.err(Req.BLOCKED, "You are banned in this chat");
        List<JsonObject> attach = attachments(r, me, null);
        if (attach == null) return Req.err(Req.INVALID, "Unknown attachment");
        String text = r.str("msg", "").trim();
        if (text.isEmpty() && attach.isEmpty()) return Req.err(Req.BAD_TEXT, "Empty message");
        chat.members.add(me.uid);
        State.Photo avatar = s.avatar(me);
        JsonObject m = new JsonObject();
        m.addProperty("muid", s.nextMuid++);
        m.addProperty("user_id", me.uid);
        m.addProperty("user_id_to", r.num("chat_id_to", 0));
        m.addProperty("msg", text);
        m.addProperty("time", State.now());
        m.addProperty("name", me.name);
        m.addProperty("foto", avatar == null ? "" : Views.photoUrl(s, avatar));
        m.addProperty("blamed", 0);
        m.addProperty("adv", 0);
        JsonArray a = new JsonArray();
        attach.forEach(a::add);
        m.add("attach", a);
        chat.messages.add(m);
        chat.lastDate = State.now();
        JsonObject o = Req.ok();
        o.addProperty("muid", m.get("muid").getAsLong());
        o.addProperty("avaurl", m.get("foto").getAsString());
        o.addProperty("needpay_karma", 0);
        return o;
    }
}
