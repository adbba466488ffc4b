// Replacement for the app's own server, written from the app's callers (app/net/ApiClient, HttpUtil, the
// typed Retrofit interfaces, the parsers). Core: the HTTP listener on 127.0.0.1, the dispatch of
// <base>/a-<cmd>[/<k>-<v>...] to the areas' handlers, sessions by the ext_session cookie, the files it
// serves (photos, placeholder images, captchas), the start command and the small API the app's tests use.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server on this machine. Start it with {@link #start(int)} (0 = a free port), point the app at
 * {@link #baseUrl()}, stop it with {@link #stop()}. Tests put data in through {@link #client()}, which calls
 * the same handlers the app reaches over HTTP.
 */
public final class StubServer {

    private final State state = new State();
    private final Map<String, Req.Handler> handlers = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String base;
    private volatile boolean maintenance;

    private StubServer(int port) throws IOException {
        AuthApi.register(handlers);
        ProfileApi.register(handlers);
        ChatApi.register(handlers);
        MatchApi.register(handlers);
        StreamApi.register(handlers);
        PayApi.register(handlers);
        LongPoll.register(handlers);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        state.root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state.signal = new Signal(state);
        base = state.root + "api/";
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        s.state.signal.start();
        try {
            s.state.signal.awaitStart();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    /** The API base the app appends commands to, e.g. http://127.0.0.1:8080/api/ (ends with "/"). */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        try {
            state.signal.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        pool.shutdownNow();
    }

    /** A client inside this process with its own ext_session cookie, calling the same handlers. */
    public Client client() {
        return new Client();
    }

    /** The letters the server has "sent" to an address (reminder codes): there is no mail service here. */
    public List<String> mail(String address) {
        synchronized (state) {
            return new ArrayList<>(state.outbox.getOrDefault(address, List.of()));
        }
    }

    /** A gift bought elsewhere (nothing is sold here) from one user to another, with its message. */
    public void giveGift(String fromLogin, String toLogin, int giftId, String text) {
        synchronized (state) {
            JsonObject g = new JsonObject();
            g.addProperty("from", state.byLogin(fromLogin).uid);
            g.addProperty("id_gift", giftId);
            g.addProperty("date", java.time.LocalDate.now().toString());
            g.addProperty("text", text);
            g.addProperty("private", 0);
            state.byLogin(toLogin).gifts.add(g);
            JsonObject event = state.addEvent(state.byLogin(toLogin), "gift", state.byLogin(fromLogin));
            event.addProperty("id_gift", giftId);
            event.addProperty("text", text);
        }
    }

    /** What users sent that no endpoint reads back (complaints, reviews, ratings, logs), oldest first. */
    public List<String> records() {
        synchronized (state) {
            return new ArrayList<>(state.records);
        }
    }

    /** The uids in a live stream's signalling room (presenters first): who watches it over WebSocket. */
    public List<Integer> joined(String channel) {
        synchronized (state) {
            return state.signal.joined(channel);
        }
    }

    /** The text drawn in a captcha picture, for a test that plays the user reading it. */
    public String captchaAnswer(String capserv) {
        synchronized (state) {
            return state.captchas.get(capserv);
        }
    }

    /** Google Play's record of purchases, which the server asks to confirm a purchase token. */
    public interface PlayStore {
        boolean verify(String product, String token);
    }

    /** Replaces Play's record (by default it knows no purchase, so no token is confirmed). */
    public void setPlayStore(PlayStore store) {
        synchronized (state) {
            state.playStore = store;
        }
    }

    /** The card holder's bank, which the processor's 3-D Secure page asks about a held card payment. */
    public interface Bank {
        boolean approve(String cardMask, int amount);
    }

    /** Replaces the bank (by default it declines every card payment, so nothing is paid by card). */
    public void setBank(Bank bank) {
        synchronized (state) {
            state.bank = bank;
        }
    }

    /** Credits bought elsewhere (nothing sells them here): the user's balance becomes this (by default 0). */
    public void setBalance(String login, int credits) {
        synchronized (state) {
            state.byLogin(login).block("balance").put("balance", String.valueOf(credits));
        }
    }

    /** The push channel forgets its registrations, as after its restart: each poll answers an error until the client registers again. */
    public void dropLongPolls() {
        synchronized (state) {
            state.pollIds.clear();
        }
    }

    /** Maintenance: while on, every command answers errno 1000, as the server does during works on it. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    /** An app-like caller in this process: parameters as name, value pairs; replies as JSON text. */
    public final class Client {
        private String cookie;

        public String session() {
            return cookie;
        }

        public String call(String command, String... nameValues) {
            return upload(command, null, null, nameValues);
        }

        /** A multipart POST such as a-addfoto, with the file under the given field. */
        public String upload(String command, String field, byte[] file, String... nameValues) {
            Req r = new Req(state);
            for (int i = 0; i + 1 < nameValues.length; i += 2) r.add(nameValues[i], nameValues[i + 1]);
            if (field != null) r.files.put(field, file);
            int q = command.indexOf('?');
            if (q >= 0) {
                query(r, command.substring(q + 1));
                command = command.substring(0, q);
            }
            synchronized (state) {
                r.session = cookie == null ? null : state.sessions.get(cookie);
                String reply = dispatch(command, r).toString();
                if (r.newCookie != null) cookie = r.newCookie.isEmpty() ? null : r.newCookie;
                return reply;
            }
        }

        /** Registers as the app's wizard does (a-register), bound to the device id; the client is then logged in. */
        public String register(String deviceId, String name, int sex, String birthday, int city) {
            String[] d = birthday.split("/");
            return call("a-register", "name", name, "pol", String.valueOf(sex), "bday", d[0], "bmonth", d[1],
                    "byear", d[2], "looksex", String.valueOf(sex == 1 ? 2 : 1), "purp", "1", "city", String.valueOf(city),
                    "conditions", "1", "device_id", deviceId, "iphone", String.valueOf(State.crc(deviceId)));
        }

        /** Uploads a placeholder picture to the main album (a-addfoto). */
        public String addPhoto() {
            return upload("a-addfoto", "addfoto", Images.png(0xFF3F7FBF, 64, 64), "name", "photo");
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring("/api/".length()));
            } else if (path.startsWith("/lp/")) {
                String[] p = path.substring(4).split("/");
                send(ex, 200, "application/json; charset=utf-8",
                        LongPoll.poll(state, p[0], p.length > 1 ? p[1] : "0").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/foto/")) {
                byte[] b;
                synchronized (state) {
                    State.Photo p = state.photos.get(num(path.substring(6).replaceAll("\\..*", "")));
                    b = p == null ? null : p.bytes;
                }
                if (b == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, Images.type(b), b);
            } else if (path.startsWith("/captcha/")) {
                String code = captchaAnswer(path.substring(9).replace(".png", ""));
                send(ex, 200, "image/png", Images.captcha(code == null ? "----" : code));
            } else if (path.startsWith("/img/animation/")) {
                // a gift's animation, which the stream room plays: an empty Lottie composition
                send(ex, 200, "application/json", "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":96,\"h\":96,\"layers\":[]}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Images.png(0xFF000000 | (path.hashCode() & 0x7F7F7F) | 0x404040, 96, 96));
            } else if (path.equals("/acs")) {
                acs(ex);
            } else if (path.startsWith("/social/")) {
                social(ex, path.substring(8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String command) throws IOException {
        Req r = new Req(state);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) query(r, q);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, r);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            query(r, new String(body, StandardCharsets.UTF_8));
        }
        String token = cookie(ex.getRequestHeaders().getFirst("Cookie"));
        JsonObject reply;
        synchronized (state) {
            r.session = token == null ? null : state.sessions.get(token);
            reply = dispatch(command, r);
        }
        if (r.newCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", r.newCookie.isEmpty()
                    ? "ext_session=deleted; Path=/; Max-Age=0" : "ext_session=" + r.newCookie + "; Path=/");
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** a-<cmd>[/<sub>][/<k>-<v>...]: path-style pairs become parameters; a sub-path may name its own handler. */
    private JsonObject dispatch(String command, Req r) {
        if (maintenance) return Req.err(1000, "The service is under maintenance");
        String[] segs = command.split("/");
        if (segs.length == 0 || !segs[0].startsWith("a-")) return Req.err(Req.INVALID, "Unknown command");
        String cmd = segs[0].substring(2), sub = null;
        for (int i = 1; i < segs.length; i++) {
            String s = decode(segs[i]);
            int dash = s.indexOf('-');
            if (dash > 0) r.add(s.substring(0, dash), s.substring(dash + 1));
            else if (!s.isEmpty() && sub == null) sub = s;
        }
        Req.Handler h = sub == null ? null : handlers.get(cmd + "/" + sub);
        if (h == null) h = handlers.get(cmd);
        if (h == null) return Req.err(Req.INVALID, "Unknown command " + cmd);
        try {
            return h.handle(r);
        } catch (Exception e) {
            return Req.err(Req.INVALID, "Bad request: " + e);
        }
    }

    /** The stand-in for a bank's 3-D Secure page: it answers to the TermUrl at once with the bank's PaRes. */
    private void acs(HttpExchange ex) throws IOException {
        Req r = new Req(state);
        query(r, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String paRes;
        synchronized (state) {
            paRes = PayApi.authenticate(state, r.str("MD", ""), r.str("PaReq", ""));
        }
        ex.getResponseHeaders().add("Location", r.str("TermUrl", state.root) + "?MD=" + r.str("MD", "") + "&PaRes=" + paRes);
        send(ex, 302, "text/html", new byte[0]);
    }

    /** The stand-in for a social network's web login: it knows nobody, so each visit is a new identity. */
    private void social(HttpExchange ex, String net) throws IOException {
        if (net.startsWith("done")) {
            send(ex, 200, "text/html; charset=utf-8", "<html><body>ok</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String sess;
        synchronized (state) {
            State.Session s = state.newSession(null);
            s.social = "web-" + net + ":" + state.token(12);
            sess = s.token;
        }
        ex.getResponseHeaders().add("Location", state.root + "social/done#errno=2&sess=" + sess);
        send(ex, 302, "text/html", new byte[0]);
    }

    private static void query(Req r, String q) {
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            r.add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String c : header.split(";")) {
            String t = c.trim();
            if (t.startsWith("ext_session=")) return t.substring("ext_session=".length());
        }
        return null;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** multipart/form-data: fields become parameters, file parts go to Req.files by field name. */
    static final class Multipart {
        static void parse(byte[] body, String type, Req r) {
            int b = type.indexOf("boundary=");
            if (b < 0) return;
            String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (name != null) {
                    if (filename != null) r.files.put(name, content);
                    else r.add(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            for (String part : head.split(";|\r\n")) {
                String p = part.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = from; i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
