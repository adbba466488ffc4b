// Replacement for the app's own server, written from the app's callers (ApiClient, the profile, photo,
// interests, settings and feedback screens, the User/OtherUser/Album parsers, ProfileManager,
// DictionaryManager): profiles, profile views, photos and albums, interests, places, events, catalogues.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps action names to handlers for profiles, profile views, photos and albums, interests, places,
 * events, gifts and feedback. Each handler reads its parameters from the Req, reads or changes the
 * shared State, and returns a reply built on Req.ok or Req.err. Most handlers first call r.user()
 * and reply with Req.notLoggedIn when it gives null. merge deep-copies parts such as Views.brief
 * or the catalogue into a reply, so later changes to a reply leave State untouched. myProfile
 * builds its counters in counts by scanning messages, stored profile-view records and mutual
 * votes.
 */
final class ProfileApi {

    static void register(Map<String, Req.Handler> h) {
        h.put("myprofile", ProfileApi::myProfile);
        h.put("page", ProfileApi::page);
        h.put("edit", ProfileApi::edit);
        h.put("status", ProfileApi::status);
        h.put("invisible", ProfileApi::invisible);
        h.put("setnotify", ProfileApi::setNotify);
        h.put("mapi_init", r -> merge(Req.ok(), r.state.profileForm));
        h.put("mapi_const", ProfileApi::constants);
        h.put("giftcat", ProfileApi::gifts);
        h.put("photo", ProfileApi::photo);
        h.put("myfoto", ProfileApi::myPhotos);
        h.put("addfoto", ProfileApi::addPhoto);
        h.put("addfoto_s", ProfileApi::addPhoto);
        h.put("delfoto", ProfileApi::deletePhoto);
        h.put("delfoto_s", ProfileApi::deletePhoto);
        h.put("mainfoto", ProfileApi::mainPhoto);
        h.put("hidefoto", ProfileApi::hidePhoto);
        h.put("tumb", ProfileApi::thumbnail);
        h.put("getusertags", ProfileApi::userTags);
        h.put("getusertags/tagsearch", ProfileApi::tagSearch);
        h.put("addusertags", ProfileApi::addTags);
        h.put("newusertags", ProfileApi::newTags);
        h.put("delusertags", ProfileApi::deleteTags);
        h.put("geo", ProfileApi::geo);
        h.put("mappos", ProfileApi::mapPos);
        h.put("disputed_geo", ProfileApi::disputedGeo);
        h.put("events", ProfileApi::events);
        h.put("upnotify", ProfileApi::upNotify);
        h.put("comp", r -> feedback(r, "complaint"));
        h.put("review", r -> feedback(r, "review"));
        h.put("trackerappraisal", r -> feedback(r, "appraisal"));
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue().deepCopy()));
        return into;
    }

    static JsonObject myProfile(Req r) {
        State s = r.state;
        State.User u = r.user();
        if (u == null) {
            JsonObject d = new JsonObject();
            for (String net : new String[]{"vk", "mr", "od"}) d.addProperty(net, s.root + "social/" + net);
            return Req.err(Req.NOT_LOGGED_IN, "Not logged in", d);
        }
        JsonObject o = merge(Req.ok(), Views.brief(s, u, u));
        long now = State.now();
        o.addProperty("live", 1);
        o.addProperty("invisible", u.invisible ? 1 : 0);
        o.addProperty("ad_enabled", 0);
        o.addProperty("elite_t", u.paidUntil.getOrDefault("elite", 0L));
        o.addProperty("rank", 0);
        o.addProperty("fulness", fulness(s, u));
        o.addProperty("campaign", 0);
        if (u.email != null) o.addProperty("email", u.email);
        o.addProperty("msgleft", ChatApi.firstMessagesLeft(u));
        o.addProperty("vipchatleft", 0);
        o.addProperty("likesblocked", 1); // who liked you stays hidden from the unpaid
        o.addProperty("confirm", u.email != null ? 1 : 0);
        o.addProperty("auth_type", u.password != null ? 0 : 1);
        o.add("act", new JsonArray());
        o.add("counts", counts(s, u, now));
        JsonObject settings = new JsonObject();
        for (String k : new String[]{"keeponline", "pushbegin", "pushend", "dating"}) settings.addProperty(k, u.settings.getOrDefault(k, 0));
        for (String k : new String[]{"pushnotify", "pushsound"}) settings.addProperty(k, u.settings.getOrDefault(k, 7));
        settings.addProperty("emailnotify", u.settings.getOrDefault("emailnotify", 31));
        settings.addProperty("emailscribe", u.settings.getOrDefault("emailscribe", 3));
        o.add("settings", settings);
        o.addProperty("card_mask", u.cardMask);
        o.addProperty("card_paysys", u.cardPaysys);
        JsonObject cardSubscr = new JsonObject(), subscription = new JsonObject();
        u.cardSubscr.forEach((group, sub) -> cardSubscr.add(group, sub.deepCopy()));
        u.paidUntil.forEach((group, until) -> subscription.add(group, Req.with(new JsonObject(), "expire", new JsonPrimitive(until))));
        o.add("card_subscr", cardSubscr);
        o.add("subscription", subscription);
        JsonArray sticks = new JsonArray();
        for (JsonElement set : s.catalog.getAsJsonObject("sticks").getAsJsonArray("sets")) {
            if (set.getAsJsonObject().get("cost").getAsInt() == 0 || u.sticks.contains(set.getAsJsonObject().get("id").getAsInt())) sticks.add(set.getAsJsonObject().get("id"));
        }
        o.add("mysticks", sticks);
        o.addProperty("splitgroup", "");
        JsonArray events = new JsonArray();
        u.events.forEach(events::add);
        o.add("events", events);
        return o;
    }

    static int fulness(State s, State.User u) {
        return 20 + (s.avatar(u) != null ? 30 : 0) + (u.status.isEmpty() ? 0 : 10) + (u.tags.isEmpty() ? 0 : 20) + (u.email != null ? 20 : 0);
    }

    /** The counters of a-myprofile; the long poll sends newmess, look_new and like_new of the same. */
    static JsonObject counts(State s, State.User u, long now) {
        JsonObject c = new JsonObject();
        int unread = 0;
        for (State.Message m : s.messages) {
            if (m.to == u.uid && !m.read && s.folder(u.uid, m.from) != State.FOLDER_BLOCKED) unread++;
        }
        c.addProperty("newmess", unread);
        c.addProperty("chatmess", 0);
        List<long[]> views = s.views.getOrDefault(u.uid, List.of());
        Set<Long> lookNew = new HashSet<>(), day = new HashSet<>(), week = new HashSet<>(), month = new HashSet<>();
        for (long[] v : views) {
            if (v[1] > u.lookSeenAt) lookNew.add(v[0]);
            if (now - v[1] < 86400) day.add(v[0]);
            if (now - v[1] < 7 * 86400) week.add(v[0]);
            if (now - v[1] < 30 * 86400) month.add(v[0]);
        }
        c.addProperty("look_new", lookNew.size());
        c.addProperty("look_day", day.size());
        c.addProperty("look_week", week.size());
        c.addProperty("look_month", month.size());
        int likeNew = 0, likeMe = 0, likeSelf = 0, mutual = 0, mutualNew = 0;
        for (State.User o : s.users.values()) {
            if (o.uid == u.uid || o.deleted) continue;
            boolean mine = s.vote(u.uid, o.uid) == 1, theirs = s.vote(o.uid, u.uid) == 1;
            long theirTime = s.likeTimes.getOrDefault(o.uid + ":" + u.uid, 0L);
            if (mine) likeSelf++;
            if (theirs) {
                likeMe++;
                if (theirTime > u.likesSeenAt) likeNew++;
            }
            if (mine && theirs) {
                mutual++;
                if (Math.max(theirTime, s.likeTimes.getOrDefault(u.uid + ":" + o.uid, 0L)) > u.mutualSeenAt) mutualNew++;
            }
        }
        c.addProperty("like_new", likeNew);
        c.addProperty("like_self", likeSelf);
        c.addProperty("like_me", likeMe);
        c.addProperty("mutual", mutual);
        c.addProperty("mutual_new", mutualNew);
        c.addProperty("pstn_site", 0);
        c.addProperty("pstn_city", 0);
        return c;
    }

    /** Another user's profile; the visit is recorded as a profile view unless the visitor is invisible. */
    static JsonObject page(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        State.User u = s.byLogin(r.str("login"));
        if (u == null) return Req.err(Req.INVALID, "User not found");
        if (u.uid != me.uid && !me.invisible && !u.deleted) {
            s.views.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(new long[]{me.uid, State.now()});
            s.touch(u);
        }
        return merge(Req.ok(), Views.brief(s, u, me));
    }

    static JsonObject edit(Req r) {
        State s = r.state;
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        String block = r.str("prof", "");
        switch (block) {
            case "main": {
                String name = r.str("name", u.name).trim();
                if (name.length() < 2 || name.length() > 30) return Req.err(Req.BAD_TEXT, "Invalid name");
                int day = r.num("bday", u.bday), month = r.num("bmonth", u.bmonth), year = r.num("byear", u.byear);
                try {
                    if (LocalDate.of(year, month, day).plusYears(18).isAfter(LocalDate.now())) return Req.err(Req.INVALID, "Invalid byear");
                } catch (RuntimeException e) {
                    return Req.err(Req.INVALID, "Invalid byear");
                }
                State.Geo g = s.cityGeo(r.num("city", u.city));
                if (g == null) return Req.err(Req.INVALID, "Unknown city");
                u.name = name;
                u.nick = r.str("nick", u.nick);
                int sex = r.num("pol", u.sex);
                if (sex == 1 || sex == 2) u.sex = sex;
                u.orient = r.num("orient", u.orient);
                u.bday = day;
                u.bmonth = month;
                u.byear = year;
                u.country = g.country;
                u.region = g.region;
                u.city = g.city;
                return Req.ok();
            }
            case "balance":
                return Req.err(Req.INVALID, "The balance can't be edited");
            case "settings":
                for (String k : new String[]{"keeponline", "pushbegin", "pushend", "dating"}) {
                    if (r.has(k)) u.settings.put(k, r.num(k, 0));
                }
                for (String k : new String[]{"pushnotify", "pushsound", "emailnotify", "emailscribe"}) {
                    Integer v = r.flags(k);
                    if (v != null) u.settings.put(k, v);
                }
                return Req.ok();
            default: {
                if (block.isEmpty()) return Req.err(Req.INVALID, "No block");
                Map<String, String> b = u.block(block);
                for (String k : r.params.keySet()) {
                    if (k.equals("prof") || k.equals("api_token")) continue;
                    if (k.endsWith("[]")) {
                        Integer v = r.flags(k.substring(0, k.length() - 2));
                        b.put(k.substring(0, k.length() - 2), String.valueOf(v));
                    } else if ("on".equals(r.str(k)) && r.has(k.replaceAll("\\d+$", "")) && !k.equals(k.replaceAll("\\d+$", ""))) {
                        continue; // one chosen option of a multiple choice, counted below
                    } else if ("on".equals(r.str(k))) {
                        // A multiple choice comes as "name=on&name1=on&name3=on": option keys 1 and 3
                        // chosen, stored as the bit mask 5 (key 1 is bit 0).
                        int v = 0;
                        for (String option : r.params.keySet()) {
                            if (option.matches(java.util.regex.Pattern.quote(k) + "\\d+") && "on".equals(r.str(option))) {
                                v |= 1 << (Integer.parseInt(option.substring(k.length())) - 1);
                            }
                        }
                        b.put(k, String.valueOf(v));
                    } else {
                        b.put(k, r.str(k));
                    }
                }
                return Req.ok();
            }
        }
    }

    static JsonObject status(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        String st = r.str("status", "").trim();
        if (st.length() > 255) return Req.err(Req.BAD_TEXT, "The status is too long");
        u.status = st;
        return Req.ok();
    }

    /** Invisibility is a paid feature, and nobody is paid here. */
    static JsonObject invisible(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        if (r.num("enable", 0) != 0) return Req.err(Req.PAY, "Invisibility needs a premium account");
        u.invisible = false;
        return Req.ok();
    }

    static JsonObject setNotify(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        u.notify.put(r.str("notify", ""), r.str("val", ""));
        return Req.ok();
    }

    /** Catalogue paths "img/..." are served by this server's placeholder pictures. */
    static JsonElement withRoot(State s, JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) {
            return new JsonPrimitive(s.root + e.getAsString());
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), withRoot(s, x.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(withRoot(s, x)));
            return a;
        }
        return e;
    }

    static JsonObject constants(Req r) {
        JsonObject o = Req.ok();
        for (String k : new String[]{"sticks", "animations", "proof"}) o.add(k, withRoot(r.state, r.state.catalog.get(k)));
        return o;
    }

    /** The gift catalogue, or a page of the gifts a user got, newest first; gifts are bought, and nothing is sold here. */
    static JsonObject gifts(Req r) {
        if (!r.has("login")) return merge(Req.ok(), withRoot(r.state, r.state.catalog.get("gifts")).getAsJsonObject());
        State.User u = r.state.byLogin(r.str("login"));
        if (u == null) return Req.err(Req.INVALID, "User not found");
        int offset = r.num("offset", 0), limit = r.num("limit", 20);
        JsonArray page = new JsonArray();
        for (int i = u.gifts.size() - 1 - offset; i >= 0 && page.size() < limit; i--) {
            JsonObject g = u.gifts.get(i).deepCopy();
            State.User from = r.state.user(g.remove("from").getAsInt());
            g.add("user", Views.brief(r.state, from, r.user()));
            page.add(g);
        }
        JsonObject o = Req.ok();
        o.add("gifts", page);
        o.addProperty("more", offset + limit < u.gifts.size() ? 1 : 0);
        return o;
    }

    static JsonObject albums(State s, State.User owner, boolean own, Integer only, Integer sys) {
        JsonArray list = new JsonArray();
        for (State.Album a : s.albums.values()) {
            if (a.owner != owner.uid || only != null && a.id != only || sys != null && a.sys != sys) continue;
            if (!own && a.sys != 0) continue; // system albums (chat pictures) are their owner's own
            list.add(Views.album(s, a, own));
        }
        return Req.with(Req.ok(), "albums", list);
    }

    static JsonObject photo(Req r) {
        State s = r.state;
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        if (r.has("sys")) {
            s.systemAlbum(me.uid, r.num("sys", 0));
            return albums(s, me, true, null, r.num("sys", 0));
        }
        State.User u = s.byLogin(r.str("login"));
        if (u == null) return Req.err(Req.INVALID, "User not found");
        return albums(s, u, u.uid == me.uid, r.has("num") ? r.num("num", 0) : null, null);
    }

    static JsonObject myPhotos(Req r) {
        State.User me = r.user();
        return me == null ? Req.notLoggedIn() : albums(r.state, me, true, null, null);
    }

    static JsonObject addPhoto(Req r) {
        State s = r.state;
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        byte[] file = r.files.get("addfoto");
        if (file == null) file = r.files.get("addfile");
        if (file == null) file = r.files.get("file");
        if (!Images.isImage(file)) return Req.err(Req.BAD_IMAGE, "Bad image data");
        int album = 0;
        if (r.has("sys")) {
            album = s.systemAlbum(u.uid, r.num("sys", 0)).id;
        } else if (r.has("num")) {
            State.Album a = s.albums.get(r.num("num", -1));
            if (a == null || a.owner != u.uid) return Req.err(Req.INVALID, "No such album");
            album = a.id;
        }
        State.Photo p = new State.Photo();
        p.id = s.nextPhoto++;
        p.owner = u.uid;
        p.album = album;
        p.bytes = file;
        p.name = r.str("name", "");
        if (p.name.isEmpty()) p.name = "№" + s.albumPhotos(u.uid, album, true).size();
        s.photos.put(p.id, p);
        if (album == 0 && s.avatar(u) == null) u.avatarId = p.id;
        JsonObject o = Req.ok();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("url", Views.photoUrl(s, p));
        o.addProperty("intim", 0);
        return o;
    }

    static State.Photo ownPhoto(Req r, State.User u, String param) {
        State.Photo p = r.state.photos.get(r.num(param, -1));
        return p != null && p.owner == u.uid ? p : null;
    }

    static JsonObject deletePhoto(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        State.Photo p = ownPhoto(r, u, r.has("foto") ? "foto" : "nf");
        if (p == null || r.has("num") && p.album != r.num("num", -1)) return Req.err(Req.BLOCKED, "No such photo");
        r.state.photos.remove(p.id);
        return Req.ok();
    }

    static JsonObject mainPhoto(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        State.Photo p = ownPhoto(r, u, "foto");
        if (p == null || p.album != 0 || p.hidden) return Req.err(Req.INVALID, "No such photo");
        u.avatarId = p.id;
        return Req.ok();
    }

    static JsonObject hidePhoto(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        State.Photo p = ownPhoto(r, u, "foto");
        if (p == null) return Req.err(Req.INVALID, "No such photo");
        p.hidden = r.num("hide", 0) != 0;
        return Req.ok();
    }

    static JsonObject thumbnail(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        State.Album a = r.state.albums.get(r.num("num", -1));
        State.Photo p = ownPhoto(r, u, "nf");
        if (a == null || a.owner != u.uid || p == null || p.album != a.id) return Req.err(Req.INVALID, "No such photo");
        a.coverId = p.id;
        return Req.ok();
    }

    static JsonObject tags(State s, List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (int id : ids) if (s.tagCatalog.containsKey(id)) a.add(s.tagCatalog.get(id).deepCopy());
        return Req.with(Req.ok(), "tags", a);
    }

    static JsonObject userTags(Req r) {
        State.User me = r.user();
        if (me == null) return Req.notLoggedIn();
        State.User u = r.has("login") ? r.state.byLogin(r.str("login")) : me;
        return u == null ? Req.err(Req.INVALID, "User not found") : tags(r.state, u.tags);
    }

    static JsonObject tagSearch(Req r) {
        String q = r.str("tagname", "").trim().toLowerCase();
        List<Integer> ids = new ArrayList<>();
        for (JsonObject t : r.state.tagCatalog.values()) {
            if (!q.isEmpty() && t.get("name").getAsString().toLowerCase().contains(q) && ids.size() < 20) ids.add(t.get("id").getAsInt());
        }
        return tags(r.state, ids);
    }

    static List<Integer> ids(Req r) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(r.str("tagids", "[]")).getAsJsonArray()) out.add(e.getAsInt());
        return out;
    }

    static JsonObject addTags(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        for (int id : ids(r)) {
            if (!r.state.tagCatalog.containsKey(id)) return Req.err(Req.INVALID, "Unknown interest");
            if (!u.tags.contains(id)) u.tags.add(id);
        }
        return Req.ok();
    }

    static JsonObject newTags(Req r) {
        State s = r.state;
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        for (JsonElement e : JsonParser.parseString(r.str("tags", "[]")).getAsJsonArray()) {
            String name = e.getAsJsonObject().get("name").getAsString().trim();
            if (name.isEmpty() || name.length() > 50) return Req.err(Req.BAD_TEXT, "Invalid interest");
            JsonObject tag = null;
            for (JsonObject t : s.tagCatalog.values()) if (t.get("name").getAsString().equalsIgnoreCase(name)) tag = t;
            if (tag == null) {
                tag = new JsonObject();
                tag.addProperty("id", s.nextTag++);
                tag.addProperty("name", name);
                tag.addProperty("category", e.getAsJsonObject().has("category") ? e.getAsJsonObject().get("category").getAsInt() : 11);
                s.tagCatalog.put(tag.get("id").getAsInt(), tag);
            }
            if (!u.tags.contains(tag.get("id").getAsInt())) u.tags.add(tag.get("id").getAsInt());
        }
        return Req.ok();
    }

    static JsonObject deleteTags(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        u.tags.removeAll(ids(r));
        return Req.ok();
    }

    static JsonObject place(State.Geo g, String level) {
        JsonObject o = new JsonObject();
        switch (level) {
            case "country":
                o.addProperty("code", g.country);
                o.addProperty("name", g.countryName);
                break;
            case "region":
                o.addProperty("code", g.region);
                o.addProperty("name", g.regionName);
                o.addProperty("code_country", g.country);
                o.addProperty("name_country", g.countryName);
                break;
            default:
                o.addProperty("code", g.city);
                o.addProperty("name", g.cityName);
                o.addProperty("code_country", g.country);
                o.addProperty("name_country", g.countryName);
                o.addProperty("code_region", g.region);
                o.addProperty("name_region", g.regionName);
        }
        return o;
    }

    /** Places whose name starts with the text: cities for type 5, countries, regions and cities otherwise. */
    static JsonObject geo(Req r) {
        String q = r.str("name", "").trim().toLowerCase();
        boolean citiesOnly = r.num("type", 9) == 5;
        JsonArray out = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (String level : citiesOnly ? new String[]{"city"} : new String[]{"country", "region", "city"}) {
            for (State.Geo g : r.state.geo) {
                String name = level.equals("country") ? g.countryName : level.equals("region") ? g.regionName : g.cityName;
                int id = level.equals("country") ? g.country : level.equals("region") ? g.region : g.city;
                if (!q.isEmpty() && name.toLowerCase().startsWith(q) && seen.add(id) && out.size() < 20) out.add(place(g, level));
            }
        }
        return Req.with(Req.ok(), "geo", out);
    }

    static JsonObject mapPos(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        u.mapX = r.num("x", 0);
        u.mapY = r.num("y", 0);
        return Req.ok();
    }

    /** The place this server knows for the caller: an address alone tells it nothing. */
    static JsonObject disputedGeo(Req r) {
        State.User u = r.user();
        State.Geo g = u == null || r.has("ip") ? null : r.state.cityGeo(u.city);
        if (g == null) return Req.err(Req.INVALID, "Location unknown");
        JsonArray a = new JsonArray();
        a.add(place(g, "city"));
        return Req.with(Req.ok(), "geo", a);
    }

    /** accept, delete or info about one event of a-myprofile's list; accept and delete remove it. */
    static JsonObject events(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        int id = r.num("id", 0);
        boolean found = u.events.removeIf(e -> e.get("id").getAsInt() == id && !"info".equals(r.str("type")));
        return found || "info".equals(r.str("type")) ? Req.ok() : Req.err(Req.INVALID, "No such event");
    }

    /** The "up" notice: the picture and text shown for the user in the trends gallery once the "up" service is paid. */
    static JsonObject upNotify(Req r) {
        State s = r.state;
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        State.Photo p = s.photos.get(r.num("image", -1));
        if (p == null || p.owner != u.uid) p = s.avatar(u);
        if (p == null) return Req.err(Req.INVALID, "Add a photo first");
        u.galleryPhoto = Views.photoUrl(s, p);
        u.galleryNotice = r.str("notice", "");
        return Req.ok();
    }

    static JsonObject feedback(Req r, String kind) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        if (kind.equals("complaint") && r.state.byLogin(r.str("login")) == null) return Req.err(Req.INVALID, "User not found");
        r.state.records.add(kind + " from " + u.login + ": " + r.params);
        return Req.ok();
    }
}
