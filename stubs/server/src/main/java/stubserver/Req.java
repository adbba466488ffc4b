// Replacement for the app's own server, written from the app's callers (app/net/ApiClient, HttpUtil, the
// parsers): one request (query, path-style and multipart parameters, the ext_session cookie) and the JSON
// envelope {errno, error, warn, detail, ...} every reply uses.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** errno values as the client handles them. */
    static final int OK = 0, NOT_LOGGED_IN = 1, BLOCKED = 2, INVALID = 3, EXISTS = 4, BAD_TEXT = 5,
            PAY = 8, BAD_IMAGE = 11, CAPTCHA = 16;

    final State state;
    final Map<String, List<String>> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    State.Session session;
    /** Set when the reply must set (a token) or clear (an empty string) the ext_session cookie. */
    String newCookie;

    Req(State state) {
        this.state = state;
    }

    void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    String str(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    String str(String name, String def) {
        String v = str(name);
        return v == null ? def : v;
    }

    boolean has(String name) {
        String v = str(name);
        return v != null && !v.isEmpty();
    }

    int num(String name, int def) {
        try {
            return (int) Double.parseDouble(str(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    double dbl(String name, double def) {
        try {
            return Double.parseDouble(str(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A flag group sent either as one number or as name[] with one bit value each. */
    Integer flags(String name) {
        if (str(name) != null) return num(name, 0);
        List<String> bits = params.get(name + "[]");
        if (bits == null) return null;
        int v = 0;
        for (String b : bits) {
            try {
                v |= Integer.parseInt(b.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return v;
    }

    /** The logged-in user, or null. */
    State.User user() {
        State.User u = session == null ? null : state.user(session.uid);
        if (u == null || u.deleted) return null;
        u.lastActive = State.now();
        return u;
    }

    void login(State.User u) {
        if (session != null) state.sessions.remove(session.token);
        session = state.newSession(u.uid);
        newCookie = session.token;
        u.lastActive = State.now();
    }

    /** Root URL of this server (ends with "/"), for photo, image and long-poll addresses. */
    String root() {
        return state.root;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("errno", OK);
        o.addProperty("error", "");
        return o;
    }

    static JsonObject err(int errno, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", errno);
        o.addProperty("error", error);
        return o;
    }

    static JsonObject err(int errno, String error, JsonObject detail) {
        JsonObject o = err(errno, error);
        o.add("detail", detail);
        return o;
    }

    static JsonObject notLoggedIn() {
        return err(NOT_LOGGED_IN, "Not logged in");
    }

    static JsonObject with(JsonObject o, String name, JsonElement value) {
        o.add(name, value);
        return o;
    }

    /** A captcha the client shows from detail.cappic and answers with cappic + capserv. */
    JsonObject captcha(String error) {
        String serv = state.newCaptcha();
        JsonObject d = new JsonObject();
        d.addProperty("cappic", root() + "captcha/" + serv + ".png");
        d.addProperty("capserv", serv);
        return err(CAPTCHA, error, d);
    }

    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }
}
