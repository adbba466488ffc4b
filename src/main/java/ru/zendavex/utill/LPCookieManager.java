/*
 * Bridges OkHttp's CookieJar onto the in-memory store of a java.net CookieManager that accepts
 * every cookie, so both kinds of client share one set of cookies. Responses turn OkHttp cookies
 * into HttpCookie entries, and requests turn them back. A response carrying ext_session writes the
 * whole store to SharedPreferences as a JSON array of name, value, domain and path.
 * setupCookieFromPersistStorage reads that array back, so it has to run before the first request
 * after a restart to resume the session. clearCookiesFromClientsAndPref empties memory, the
 * session fields and the preferences together.
 */
package ru.zendavex.utill;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import ru.zendavex.app.LPApplication;

/**
 * The cookies of the HTTP clients, the session cookie ext_session among them. They are kept in
 * the "Cookie" preferences under "Cookie", so a session outlives a restart; prevSession and
 * currSession follow the last two ext_session values.
 */
public class LPCookieManager extends java.net.CookieManager implements CookieJar {
    private static LPCookieManager instance;
    public String prevSession;
    public String currSession;
    public long lastSessionUpdate;

    private LPCookieManager() {
        // A null store makes CookieManager use its default in-memory store, and ACCEPT_ALL keeps
        // cookies from any domain.
        super(null, CookiePolicy.ACCEPT_ALL);
    }

    public static synchronized LPCookieManager getInstance() {
        if (instance == null) {
            instance = new LPCookieManager();
        }
        return instance;
    }

    private static SharedPreferences storage() {
        return LPApplication.getInstance().getSharedPreferences("Cookie", Context.MODE_PRIVATE);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        boolean session = false;
        for (Cookie c : cookies) {
            HttpCookie cookie = new HttpCookie(c.name(), c.value());
            cookie.setDomain(c.domain());
            cookie.setPath(c.path());
            // A persistent cookie gets its remaining lifetime in whole seconds, floored at 0 if
            // already past: expiresAt 90 500 ms after now gives 90. A session cookie gets -1,
            // which HttpCookie treats as discard at the end of the session.
            cookie.setMaxAge(c.persistent() ? Math.max(0, (c.expiresAt() - System.currentTimeMillis()) / 1000) : -1);
            getCookieStore().add(url.uri(), cookie);
            // Each ext_session shifts currSession into prevSession, so two of them in one response
            // leave prevSession holding the first.
            if ("ext_session".equals(c.name())) {
                prevSession = currSession;
                currSession = c.value();
                lastSessionUpdate = System.currentTimeMillis();
                session = true;
            }
        }
        // Only a session change triggers a write, and force makes the write happen even if the
        // store is empty.
        if (session) {
            saveCookieToPersistStorage(true);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (HttpCookie c : getCookieStore().get(url.uri())) {
            // Every matched cookie goes back with the request's host and path "/", whatever domain
            // and path it was stored with.
            list.add(new Cookie.Builder().name(c.getName()).value(c.getValue()).domain(url.host()).path("/").build());
        }
        return list;
    }

    /**
     * Searches the in-memory store by exact name and returns the first match, or null.
     */
    public HttpCookie getCookie(String name) {
        for (HttpCookie c : getCookieStore().getCookies()) {
            if (c.getName().equals(name)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Does the same search over the saved JSON instead of memory, so it works before
     * setupCookieFromPersistStorage has run.
     */
    public HttpCookie getCookieFromStorage(String name) {
        for (HttpCookie c : readStorage()) {
            if (c.getName().equals(name)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Writes the current cookies. Without force, an empty store leaves the stored ones alone.
     */
    public void saveCookieToPersistStorage(boolean force) {
        List<HttpCookie> cookies = getCookieStore().getCookies();
        if (cookies.isEmpty() && !force) {
            return;
        }
        JSONArray array = new JSONArray();
        // A JSON error while building aborts the write and leaves the previously saved array in
        // place.
        try {
            for (HttpCookie c : cookies) {
                array.put(new JSONObject().put("name", c.getName()).put("value", c.getValue())
                        .put("domain", c.getDomain()).put("path", c.getPath()));
            }
        } catch (Exception e) {
            return;
        }
        storage().edit().putString("Cookie", array.toString()).apply();
    }

    private List<HttpCookie> readStorage() {
        List<HttpCookie> list = new ArrayList<>();
        try {
            // A missing key reads as an empty array. Malformed JSON, or an entry without name or
            // value, stops the loop and keeps only the entries parsed before it.
            JSONArray array = new JSONArray(storage().getString("Cookie", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                HttpCookie cookie = new HttpCookie(o.getString("name"), o.getString("value"));
                cookie.setDomain(o.optString("domain", null));
                cookie.setPath(o.optString("path", "/"));
                list.add(cookie);
            }
        } catch (Exception e) {
        }
        return list;
    }

    public void setupCookieFromPersistStorage() {
        for (HttpCookie c : readStorage()) {
            // A leading dot of the domain is dropped to build the URI the cookie is filed under.
            String host = c.getDomain() != null ? c.getDomain().replaceFirst("^\\.", "") : "";
            getCookieStore().add(URI.create("http://" + host + "/"), c);
            // Only currSession is restored; prevSession and lastSessionUpdate keep their current
            // values.
            if ("ext_session".equals(c.getName())) {
                currSession = c.getValue();
            }
        }
    }

    public void clearCookiesFromClientsAndPref() {
        getCookieStore().removeAll();
        prevSession = null;
        currSession = null;
        lastSessionUpdate = 0;
        storage().edit().remove("Cookie").apply();
    }
}
