// Replacement for the app's own server, written from the app's callers (app/net/ApiClient, the typed
// Retrofit interfaces, the data parsers): the in-memory state that every endpoint shares, and its seed data.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

/** Everything the endpoints read and write. All access happens under the lock of this object. */
final class State {

    static final int FOLDER_NORMAL = 1, FOLDER_FAVORITE = 2, FOLDER_BLOCKED = 3, FOLDER_DELETED = 4;
    static final int ONLINE_SECONDS = 600;

    static final class Geo {
        int country, region, city;
        String countryName, regionName, cityName;
        double lat, lon;
    }

    static final class Photo {
        int id, owner, album; // album 0 is the main album
        String name = "";
        byte[] bytes;
        boolean hidden;
    }

    static final class Album {
        int id, owner, sys; // sys: the system album type the client uploads to (0 for an ordinary album)
        String name = "";
        int coverId = -1;
    }

    static final class Message {
        long muid, mid, time;
        int from, to;
        String text = "";
        List<JsonObject> attach = new ArrayList<>();
        boolean read;
    }

    static final class User {
        int uid;
        String login, password, email, name = "", nick = "", status = "", ref;
        int sex, lookSex, purpose, orient = 1, bday, bmonth, byear;
        int country, region, city, mapX, mapY;
        long deviceCrc = -1, created, lastActive;
        boolean deleted, frozen, invisible, videoCallsOff;
        boolean elite, vip;
        /** The card the last approved card payment saved (masked) and its payment system. */
        String cardMask = "", cardPaysys = "";
        /** Card subscriptions by group ("elite", "vip"): card_mask, period (days), srv, date_create. */
        final Map<String, JsonObject> cardSubscr = new LinkedHashMap<>();
        /** Until when (seconds) a group bought by card is paid. */
        final Map<String, Long> paidUntil = new HashMap<>();
        int avatarId;
        String galleryPhoto = "", galleryNotice = "";
        /** The "up" service that follows a-upnotify is paid: the user is in the trends gallery. */
        boolean upPaid;
        /** The sticker sets bought from the balance (the free sets are everybody's). */
        final Set<Integer> sticks = new HashSet<>();
        final Map<String, Map<String, String>> blocks = new LinkedHashMap<>();
        final Map<String, Integer> settings = new LinkedHashMap<>();
        final Map<String, String> notify = new HashMap<>();
        final List<Integer> tags = new ArrayList<>();
        final List<JsonObject> events = new ArrayList<>();
        final Set<Integer> favoriteStreamers = new HashSet<>();
        /** Gifts the user got, oldest first: giver's uid, the gift's id in the catalogue, time, text. */
        final List<JsonObject> gifts = new ArrayList<>();
        int loginFails, reminders, firstMessagesLeft;
        long firstMessagesDay = -1;
        String reminderCode;
        // counters the long poll and a-myprofile report; seq grows with every change of them
        long seq = 1, lookSeenAt, likesSeenAt, mutualSeenAt;

        int age() {
            try {
                return Period.between(LocalDate.of(byear, bmonth, bday), LocalDate.now(ZoneOffset.UTC)).getYears();
            } catch (RuntimeException e) {
                return 0;
            }
        }

        boolean online(long now) {
            return !invisible && now - lastActive < ONLINE_SECONDS;
        }

        Map<String, String> block(String name) {
            return blocks.computeIfAbsent(name, k -> new LinkedHashMap<>());
        }
    }

    static final class Session {
        String token;
        Integer uid;
        String social; // identity of a social login that has no account yet
        String socialEmail;
    }

    static final class GeoChat {
        long id;
        String title;
        int city, owner;
        long lastDate;
        final List<JsonObject> messages = new ArrayList<>();
        final Set<Integer> members = new HashSet<>();
        final Map<Integer, Set<Integer>> blames = new HashMap<>();
    }

    static final class Stream {
        String channel, label, key;
        int owner, likes, all;
        boolean group, audioOnly, closed;
        long chatId, started;
        final Set<Integer> viewers = new HashSet<>();
        final Set<Integer> likers = new HashSet<>();
        /** Paid gifts: the credits each giver has paid in this stream. */
        final Map<Integer, Integer> gifts = new HashMap<>();
    }

    static final class Meeting {
        int id, owner, type, form, pol;
        long time;
    }

    static final class Call {
        String archId, callerChannel, calleeChannel;
        int caller, callee, rating;
        boolean audio, closed;
        long started;
    }

    final SecureRandom random = new SecureRandom();
    /** This server's root URL (ends with "/"): photos, pictures and the long poll are served under it. */
    String root = "/";
    /** The signalling of streams and calls, at the signalUrl the API gives. */
    Signal signal;
    final long startedAt = now();
    final List<Geo> geo = new ArrayList<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, Photo> photos = new LinkedHashMap<>();
    final Map<Integer, Album> albums = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    /** folders.get(owner).get(contact): the folder the owner keeps a contact in. */
    final Map<Integer, Map<Integer, Integer>> folders = new HashMap<>();
    /** likes.get(voter).get(target): 1 like, 2 no; likeTimes the moment of the vote. */
    final Map<Integer, Map<Integer, Integer>> likes = new HashMap<>();
    final Map<String, Long> likeTimes = new HashMap<>();
    /** views.get(target): [viewer uid, time] of each profile view, newest last. */
    final Map<Integer, List<long[]>> views = new HashMap<>();
    final Map<Integer, JsonObject> tagCatalog = new LinkedHashMap<>();
    final Map<Long, GeoChat> geoChats = new LinkedHashMap<>();
    final Map<String, Stream> streams = new LinkedHashMap<>();
    final Map<Integer, Meeting> meetings = new LinkedHashMap<>();
    final Map<String, Call> calls = new LinkedHashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Integer> socialLinks = new HashMap<>();
    final Map<String, Integer> pollIds = new HashMap<>();
    final Map<String, Integer> webKeys = new HashMap<>();
    final Map<String, List<String>> outbox = new HashMap<>();
    /** Complaints, reviews, ratings, install and log records: kept, read by no endpoint. */
    final List<String> records = new ArrayList<>();
    final JsonObject profileForm, catalog, services;
    /** A card payment held for 3-D Secure: who pays for which lot with which card, and the bank's answer. */
    static final class CardPayment {
        int payer, amount;
        String service, card, paysys, paReq, paRes;
    }

    /** Card payments held for 3-D Secure, by transaction id. */
    final Map<String, CardPayment> cardPayments = new HashMap<>();
    /** Google Play's side of store purchases; it knows no purchase unless a test tells it one. */
    StubServer.PlayStore playStore = (product, token) -> false;
    /** The card holder's bank; it approves no card payment unless a test tells it to. */
    StubServer.Bank bank = (card, amount) -> false;
    int nextUid = 100001, nextPhoto = 1, nextAlbum = 1, nextEvent = 1, nextMeeting = 1, nextTag = 1;
    long nextMuid = 1, nextChat = 1;

    State() {
        try {
            profileForm = json("profile_form.json");
            catalog = json("catalog.json");
            services = json("services.json");
            for (String line : lines("geo.tsv")) {
                String[] f = line.split("\t");
                Geo g = new Geo();
                g.country = Integer.parseInt(f[0]);
                g.countryName = f[1];
                g.region = Integer.parseInt(f[2]);
                g.regionName = f[3];
                g.city = Integer.parseInt(f[4]);
                g.cityName = f[5];
                g.lat = Double.parseDouble(f[6]);
                g.lon = Double.parseDouble(f[7]);
                geo.add(g);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        catalog.getAsJsonArray("tags").forEach(t -> {
            JsonObject tag = t.getAsJsonObject();
            tagCatalog.put(tag.get("id").getAsInt(), tag);
            nextTag = Math.max(nextTag, tag.get("id").getAsInt() + 1);
        });
        for (Geo g : geo) {
            GeoChat chat = new GeoChat();
            chat.id = nextChat++;
            chat.title = g.cityName;
            chat.city = g.city;
            chat.lastDate = now();
            geoChats.put(chat.id, chat);
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = State.class.getResourceAsStream("/" + name);
        if (in == null) throw new IOException("missing resource " + name);
        return in;
    }

    private static JsonObject json(String name) throws IOException {
        try (InputStream in = resource(name)) {
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            o.remove("_"); // the file's own note of what it is
            return o;
        }
    }

    private static List<String> lines(String name) throws IOException {
        List<String> out = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(resource(name), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                if (!l.isBlank() && !l.startsWith("#")) out.add(l);
            }
        }
        return out;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String token(int chars) {
        String abc = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars; i++) sb.append(abc.charAt(random.nextInt(abc.length())));
        return sb.toString();
    }

    /** The client's device identity: CRC32 of the text plus ".reg-mediaphone", as an unsigned decimal. */
    static long crc(String s) {
        CRC32 c = new CRC32();
        c.update((s + ".reg-mediaphone").getBytes());
        return c.getValue();
    }

    Geo cityGeo(int city) {
        for (Geo g : geo) if (g.city == city) return g;
        return null;
    }

    Geo regionGeo(int region) {
        for (Geo g : geo) if (g.region == region) return g;
        return null;
    }

    Geo countryGeo(int country) {
        for (Geo g : geo) if (g.country == country) return g;
        return null;
    }

    Geo nearestGeo(double lat, double lon) {
        Geo best = null;
        double bestD = Double.MAX_VALUE;
        for (Geo g : geo) {
            double d = km(lat, lon, g.lat, g.lon);
            if (d < bestD) {
                bestD = d;
                best = g;
            }
        }
        return best;
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.PI / 180, a = 0.5 - Math.cos((lat2 - lat1) * p) / 2
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * (1 - Math.cos((lon2 - lon1) * p)) / 2;
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /** Distance in km between two users, from their map positions or else their cities; -1 when unknown. */
    long distance(User a, User b) {
        double[] pa = position(a), pb = position(b);
        if (pa == null || pb == null) return -1;
        return Math.round(km(pa[0], pa[1], pb[0], pb[1]));
    }

    double[] position(User u) {
        if (u.mapX > 0 && u.mapY > 0) return new double[]{u.mapY, u.mapX};
        Geo g = cityGeo(u.city);
        return g == null ? null : new double[]{g.lat, g.lon};
    }

    User user(Integer uid) {
        return uid == null ? null : users.get(uid);
    }

    User byLogin(String login) {
        if (login == null) return null;
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.login) || login.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    Session newSession(Integer uid) {
        Session s = new Session();
        s.token = token(26);
        s.uid = uid;
        sessions.put(s.token, s);
        return s;
    }

    int folder(int owner, int contact) {
        return folders.getOrDefault(owner, Map.of()).getOrDefault(contact, FOLDER_NORMAL);
    }

    int vote(int voter, int target) {
        return likes.getOrDefault(voter, Map.of()).getOrDefault(target, 0);
    }

    /** A counter the user sees has changed: wake the long polls. */
    void touch(User u) {
        u.seq++;
        notifyAll();
    }

    String newCaptcha() {
        String serv = token(16);
        captchas.put(serv, String.format("%04d", random.nextInt(10000)));
        return serv;
    }

    /** A captcha answer is good once. */
    boolean captchaSolved(String serv, String code) {
        if (serv == null || code == null) return false;
        String want = captchas.remove(serv);
        return want != null && want.equals(code.trim());
    }

    void mail(String to, String text) {
        outbox.computeIfAbsent(to, k -> new ArrayList<>()).add(text);
    }

    Photo avatar(User u) {
        Photo p = photos.get(u.avatarId);
        if (p != null && p.owner == u.uid && p.album == 0 && !p.hidden) return p;
        for (Photo q : photos.values()) if (q.owner == u.uid && q.album == 0 && !q.hidden) return q;
        return null;
    }

    List<Photo> albumPhotos(int owner, int album, boolean withHidden) {
        List<Photo> out = new ArrayList<>();
        for (Photo p : photos.values()) {
            if (p.owner == owner && p.album == album && (withHidden || !p.hidden)) out.add(p);
        }
        return out;
    }

    Album systemAlbum(int owner, int sys) {
        for (Album a : albums.values()) if (a.owner == owner && a.sys == sys) return a;
        Album a = new Album();
        a.id = nextAlbum++;
        a.owner = owner;
        a.sys = sys;
        a.name = "sys" + sys;
        albums.put(a.id, a);
        return a;
    }

    JsonObject addEvent(User to, String type, User about) {
        JsonObject e = new JsonObject();
        e.addProperty("id", nextEvent++);
        e.addProperty("name", type);
        e.addProperty("time", now());
        JsonObject attach = new JsonObject();
        attach.addProperty("type", type);
        attach.add("prof", Views.brief(this, about, to));
        e.add("prof", Views.brief(this, about, to));
        e.add("attach", attach);
        to.events.add(e);
        touch(to);
        return attach;
    }
}
