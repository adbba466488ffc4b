// Replacement for the app's own server, written from the app's callers: the JSON views of users, photos
// and messages that several areas send, with the fields the app's parsers read (AbstractUser, User,
// OtherUser, Album, ChatMessage, LanraVoMessage).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class Views {

    private static final int[] ZODIAC_START = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};

    static String photoUrl(State s, State.Photo p) {
        return s.root + "foto/" + p.id + ".jpg";
    }

    static JsonObject photo(State s, State.Photo p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("url", photoUrl(s, p));
        o.addProperty("intim", 0);
        o.addProperty("state", p.hidden ? 2 : 0);
        return o;
    }

    static JsonObject album(State s, State.Album a, boolean owner) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("intim", 0);
        o.addProperty("locked", 0);
        o.addProperty("sys", a.sys);
        JsonArray foto = new JsonArray();
        State.Photo cover = null;
        for (State.Photo p : s.albumPhotos(a.owner, a.id, owner)) {
            foto.add(photo(s, p));
            if (cover == null || p.id == a.coverId) cover = p;
        }
        o.addProperty("cover", cover == null ? "" : photoUrl(s, cover));
        o.addProperty("cover_id", cover == null ? -1 : cover.id);
        o.add("foto", foto);
        return o;
    }

    static int zodiac(int day, int month) {
        if (month < 1 || month > 12) return 0;
        return day >= ZODIAC_START[month - 1] ? month : (month + 10) % 12 + 1;
    }

    /** The fields every user view carries (AbstractUser.updateUserData), as the viewer may see them. */
    static JsonObject brief(State s, State.User u, State.User viewer) {
        boolean own = viewer != null && viewer.uid == u.uid;
        JsonObject o = new JsonObject();
        o.addProperty("login", u.login);
        o.addProperty("uid", u.uid);
        o.addProperty("name", u.name);
        o.addProperty("nick", u.nick);
        o.addProperty("sex", u.sex);
        o.addProperty("age", u.age());
        o.addProperty("birth", String.format("%02d.%02d.%04d", u.bday, u.bmonth, u.byear));
        o.addProperty("zodiac", zodiac(u.bday, u.bmonth));
        o.addProperty("orient", u.orient);
        o.addProperty("status", u.status);
        State.Geo g = s.cityGeo(u.city);
        o.addProperty("country", u.country);
        o.addProperty("region", u.region);
        o.addProperty("city", u.city);
        o.addProperty("country_n", g == null ? "" : g.countryName);
        o.addProperty("region_n", g == null ? "" : g.regionName);
        o.addProperty("city_n", g == null ? "" : g.cityName);
        o.addProperty("intim", 0);
        o.addProperty("elite", u.elite ? 1 : 0);
        o.addProperty("vip", u.vip ? 1 : 0);
        o.addProperty("karma", 0);
        o.addProperty("map_x", u.mapX);
        o.addProperty("map_y", u.mapY);
        o.addProperty("gifts", 0);
        o.addProperty("gal_foto", u.galleryPhoto);
        o.addProperty("gal_notice", u.galleryNotice);
        o.addProperty("is_disable_income_call", u.videoCallsOff ? 1 : 0);
        State.Stream live = StreamApi.liveStream(s, u);
        o.addProperty("translation", live == null ? "" : live.channel);
        if (live != null) {
            JsonObject desc = new JsonObject();
            desc.addProperty("translation", live.channel);
            desc.addProperty("subscribers", live.viewers.size());
            desc.addProperty("duration", State.now() - live.started);
            o.add("translation_desc", desc);
        }
        State.Photo avatar = s.avatar(u);
        o.addProperty("foto", avatar == null ? "" : photoUrl(s, avatar));
        o.addProperty("avaurl", avatar == null ? "" : photoUrl(s, avatar));
        JsonArray photos = new JsonArray();
        int idx = 0;
        for (State.Photo p : s.albumPhotos(u.uid, 0, own)) {
            if (avatar != null && p.id == avatar.id) idx = photos.size();
            photos.add(photo(s, p));
        }
        o.add("photos", photos);
        o.addProperty("ava_idx", idx);
        JsonArray interests = new JsonArray();
        for (int t : u.tags) {
            JsonObject tag = s.tagCatalog.get(t);
            if (tag != null) interests.add(tag.get("name").getAsString());
        }
        o.add("interests", interests);
        JsonObject blocks = new JsonObject();
        for (Map.Entry<String, Map<String, String>> b : u.blocks.entrySet()) {
            JsonObject block = new JsonObject();
            b.getValue().forEach(block::addProperty);
            blocks.add(b.getKey(), block);
        }
        o.add("blocks", blocks);
        if (!own && viewer != null) {
            long now = State.now();
            long d = s.distance(viewer, u);
            if (d >= 0) o.addProperty("distance", d);
            if (!u.online(now)) o.addProperty("lastvisit", u.lastActive);
            int mine = s.vote(viewer.uid, u.uid), theirs = s.vote(u.uid, viewer.uid);
            o.addProperty("own_like", mine);
            o.addProperty("usr_like", theirs);
            o.addProperty("dbllike", mine == 1 && theirs == 1 ? 1 : 0);
            o.addProperty("favor", viewer.favoriteStreamers.contains(u.uid) ? 1 : 0);
            o.addProperty("photo", photos.size());
            o.addProperty("is_video_call", u.videoCallsOff ? 0 : 1);
        }
        if (u.deleted) o.addProperty("deleted", 1);
        return o;
    }

    /** A contact of the chat list: the user plus the last message and the message counts. */
    static JsonObject contact(State s, State.User me, State.User other) {
        JsonObject o = brief(s, other, me);
        int in = 0, out = 0, unread = 0;
        State.Message last = null;
        for (State.Message m : s.messages) {
            if (m.from == other.uid && m.to == me.uid) {
                in++;
                if (!m.read) unread++;
            } else if (m.from == me.uid && m.to == other.uid) {
                out++;
            } else {
                continue;
            }
            last = m;
        }
        if (last != null) o.add("message", message(last, me));
        o.addProperty("newmess", unread);
        o.addProperty("inmess", in);
        o.addProperty("outmess", out);
        o.addProperty("fid", s.folder(me.uid, other.uid));
        return o;
    }

    /** A 1:1 message as ChatMessage.initMessage reads it: time in seconds and no "date". */
    static JsonObject message(State.Message m, State.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("muid", m.muid);
        o.addProperty("mid", m.mid);
        o.addProperty("time", m.time);
        o.addProperty("type", m.from == me.uid ? 1 : 0);
        o.addProperty("status", m.read ? 0 : 1);
        o.addProperty("msg", m.text);
        JsonArray attach = new JsonArray();
        m.attach.forEach(attach::add);
        o.add("attach", attach);
        return o;
    }

    static JsonArray users(State s, List<State.User> list, State.User viewer) {
        JsonArray a = new JsonArray();
        for (State.User u : list) a.add(brief(s, u, viewer));
        return a;
    }
}
