// Replacement for the app's own server, written from the app's callers (ApiClient.authenticate, logon,
// registerUser, the login, social login, registration and password-restore screens): users and sessions.
// Social networks, mail and JWT issuers are not rebuilt: a social token is taken as an identity of its
// own, letters go to an outbox, and no JWT is accepted.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Map;
import java.util.regex.Pattern;

final class AuthApi {

    static final String SIGNATURE_SALT = "API_SIGNATURE_SALT"; // the placeholder the client signs with
    static final int MAX_FAIL = 5, CAPTCHA_AFTER = 3, ACCOUNTS_PER_DEVICE = 3;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static void register(Map<String, Req.Handler> h) {
        h.put("appauth", AuthApi::appAuth);
        h.put("register", AuthApi::registerUser);
        h.put("regcheck", AuthApi::regCheck);
        h.put("captcha", AuthApi::captcha);
        h.put("logon", AuthApi::logon);
        h.put("mountprof", AuthApi::logon);
        h.put("jwtauth", r -> Req.err(Req.INVALID, "Token is not accepted"));
        h.put("logout", AuthApi::logout);
        h.put("oauth_token", AuthApi::oauthToken);
        h.put("reminder", AuthApi::reminder);
        h.put("editpass", AuthApi::editPass);
        h.put("emailchange", AuthApi::emailChange);
        h.put("accdelreq", r -> account(r, "delete"));
        h.put("accfrzreq", r -> account(r, "freeze"));
        h.put("accdefreez", r -> account(r, "unfreeze"));
        h.put("appinstall", r -> record(r, "install " + r.params));
        h.put("keyauth/get", AuthApi::keyAuth);
    }

    /** A fresh captcha in place of the one named by capserv. */
    static JsonObject captcha(Req r) {
        if (r.has("capserv")) r.state.captchas.remove(r.str("capserv"));
        return Req.err(Req.OK, "", r.captcha("").getAsJsonObject("detail"));
    }

    static JsonObject record(Req r, String what) {
        r.state.records.add(what);
        return Req.ok();
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /** sig = md5(api + os + scheme + time + ver + feature + salt), time within five minutes of ours. */
    static JsonObject appAuth(Req r) throws Exception {
        String sig = md5(r.str("api", "") + r.str("os", "") + r.str("scheme", "") + r.str("time", "")
                + r.str("ver", "") + r.str("feature", "") + SIGNATURE_SALT);
        if (!sig.equalsIgnoreCase(r.str("sig", ""))) return Req.err(Req.INVALID, "Wrong signature");
        long time = r.num("time", 0);
        if (Math.abs(time - State.now()) > 300) return Req.err(Req.INVALID, "Wrong time");
        return Req.ok();
    }

    static int passwordLimit(State s, String key) {
        for (var b : s.profileForm.getAsJsonArray("blocks")) {
            if (!"const".equals(b.getAsJsonObject().get("name").getAsString())) continue;
            for (var e : b.getAsJsonObject().getAsJsonArray("entities")) {
                JsonObject o = e.getAsJsonObject();
                if ("password".equals(o.get("key").getAsString())) return o.get(key).getAsInt();
            }
        }
        return "min".equals(key) ? 6 : 20;
    }

    static String passwordError(State s, String p) {
        if (p == null || p.length() < passwordLimit(s, "min") || p.length() > passwordLimit(s, "max")) {
            return "Invalid password length";
        }
        return null;
    }

    static String emailError(State s, String email, State.User self) {
        if (email == null || !EMAIL.matcher(email).matches()) return "Invalid e-mail";
        State.User other = s.byLogin(email);
        if (other != null && other != self && !other.deleted) return "This e-mail is already registered";
        return null;
    }

    static JsonObject registerUser(Req r) {
        State s = r.state;
        if (r.has("info")) {
            if (r.user() != null) return Req.err(Req.EXISTS, "Already registered");
            if (r.session == null || r.session.social == null) return Req.notLoggedIn();
            JsonObject d = new JsonObject();
            if (r.session.socialEmail != null) d.addProperty("login", r.session.socialEmail);
            return Req.with(Req.ok(), "detail", d);
        }
        String device = r.str("device_id");
        long iphone = r.has("iphone") ? Long.parseLong(r.str("iphone").trim()) : -1;
        if (device != null && iphone != State.crc(device)) return Req.err(Req.INVALID, "Wrong iphonecrc");
        String name = r.str("name", "").trim();
        if (name.length() < 2 || name.length() > 30 || !name.codePoints().allMatch(c -> Character.isLetter(c) || c == ' ' || c == '-')) {
            return Req.err(Req.BAD_TEXT, "Invalid name");
        }
        int sex = r.num("pol", 0);
        if (sex != 1 && sex != 2) return Req.err(Req.INVALID, "Invalid pol");
        int day = r.num("bday", 0), month = r.num("bmonth", 0), year = r.num("byear", 0);
        try {
            LocalDate birth = LocalDate.of(year, month, day);
            if (birth.plusYears(18).isAfter(LocalDate.now()) || birth.plusYears(100).isBefore(LocalDate.now())) {
                return Req.err(Req.INVALID, "Invalid byear");
            }
        } catch (RuntimeException e) {
            return Req.err(Req.INVALID, "Invalid byear");
        }
        // With a password the e-mail is the login to create; without one (the app's wizard) it is a referral.
        boolean credentials = r.has("password");
        if (credentials) {
            String e = emailError(s, r.str("email"), null);
            if (e != null) return Req.err(Req.INVALID, e + " (login)");
            e = passwordError(s, r.str("password"));
            if (e != null) return Req.err(Req.BAD_TEXT, e);
        }
        State.Geo g = s.cityGeo(r.num("city", 0));
        if (g == null && r.has("lat") && r.has("lon")) g = s.nearestGeo(r.dbl("lat", 0), r.dbl("lon", 0));
        if (g == null) return Req.err(Req.INVALID, "Set the country, region and city");
        if (iphone >= 0) {
            long count = s.users.values().stream().filter(u -> u.deviceCrc == iphone).count();
            if (count >= ACCOUNTS_PER_DEVICE && !s.captchaSolved(r.str("capserv"), r.str("cappic"))) {
                return r.captcha("Enter the code from the picture");
            }
        }
        State.User u = new State.User();
        u.uid = s.nextUid++;
        u.login = "id" + u.uid;
        u.name = name;
        u.sex = sex;
        u.bday = day;
        u.bmonth = month;
        u.byear = year;
        u.country = g.country;
        u.region = g.region;
        u.city = g.city;
        if (r.has("lat") && r.has("lon")) {
            u.mapX = (int) r.dbl("lon", 0);
            u.mapY = (int) r.dbl("lat", 0);
        }
        u.lookSex = r.num("looksex", sex == 1 ? 2 : 1);
        u.purpose = r.num("purp", 0);
        if (credentials) {
            u.email = r.str("email");
            u.password = r.str("password");
        } else {
            u.ref = r.str("email");
        }
        u.deviceCrc = iphone;
        u.created = State.now();
        u.block("meet").put("m_pol", String.valueOf(u.lookSex));
        u.block("meet").put("m_purp", String.valueOf(u.purpose));
        u.block("filter").put("onoff", "0");
        u.block("balance").put("balance", "0");
        s.users.put(u.uid, u);
        if (r.session != null && r.session.social != null) {
            s.socialLinks.put(r.session.social, u.uid);
            if (u.email == null && r.session.socialEmail != null && emailError(s, r.session.socialEmail, u) == null) u.email = r.session.socialEmail;
        }
        r.login(u);
        JsonObject o = Req.ok();
        o.addProperty("login", u.login);
        return o;
    }

    static JsonObject regCheck(Req r) {
        if ("mail".equals(r.str("f"))) {
            String e = emailError(r.state, r.str("v"), r.user());
            return e == null ? Req.ok() : Req.err(Req.INVALID, e);
        }
        String e = passwordError(r.state, r.str("v"));
        return e == null ? Req.ok() : Req.err(Req.BAD_TEXT, e);
    }

    static JsonObject loggedIn(Req r, State.User u) {
        if (r.has("device_id")) u.deviceCrc = State.crc(r.str("device_id"));
        r.login(u);
        JsonObject o = Req.ok();
        o.addProperty("login", u.login);
        return o;
    }

    static JsonObject logon(Req r) {
        State s = r.state;
        String login = r.str("login");
        if (r.has("code")) {
            State.User u = s.byLogin(login);
            if (u == null || u.deleted || u.reminderCode == null || !u.reminderCode.equals(r.str("code").trim())) {
                return Req.err(Req.INVALID, "Wrong code");
            }
            u.reminderCode = null;
            u.reminders = 0;
            u.frozen = false;
            return loggedIn(r, u);
        }
        if (r.has("login") && r.has("password")) {
            State.User u = s.byLogin(login);
            if (u != null && u.deleted) u = null;
            if (u != null && u.loginFails >= CAPTCHA_AFTER && !s.captchaSolved(r.str("capserv"), r.str("cappic"))) {
                return r.captcha("Enter the code from the picture");
            }
            if (u == null || u.password == null || !u.password.equals(r.str("password"))) {
                int attempt = u == null ? 1 : ++u.loginFails;
                JsonObject o = Req.err(Req.NOT_LOGGED_IN, "Wrong login or password, attempt");
                o.addProperty("attempt", attempt);
                o.addProperty("max_fail", MAX_FAIL);
                return o;
            }
            u.loginFails = 0;
            u.frozen = false;
            return loggedIn(r, u);
        }
        if (r.has("iphone")) {
            long crc = Long.parseLong(r.str("iphone").trim());
            for (State.User u : s.users.values()) {
                if (!u.deleted && u.deviceCrc == crc) return loggedIn(r, u);
            }
            return Req.err(Req.NOT_LOGGED_IN, "This device has no account");
        }
        return Req.notLoggedIn();
    }

    static JsonObject logout(Req r) {
        State.User u = r.user();
        if (u != null) u.deviceCrc = -1;
        if (r.session != null) r.state.sessions.remove(r.session.token);
        r.session = null;
        r.newCookie = "";
        return Req.ok();
    }

    /** A social token: a linked identity logs in (0), a new one gets a session to register with (2). */
    static JsonObject oauthToken(Req r) {
        State s = r.state;
        if (!r.has("osys") || !r.has("access_token")) return Req.err(Req.INVALID, "No token");
        String identity = r.str("osys") + ":" + (r.has("user_id") ? r.str("user_id") : r.str("access_token"));
        State.User u = s.user(s.socialLinks.get(identity));
        JsonObject d = new JsonObject();
        if (u != null && !u.deleted) {
            r.login(u);
            d.addProperty("sess", r.session.token);
            d.addProperty("login", u.login);
            return Req.with(Req.ok(), "detail", d);
        }
        State.Session pending = s.newSession(null);
        pending.social = identity;
        pending.socialEmail = r.str("email");
        r.session = pending;
        r.newCookie = pending.token;
        d.addProperty("sess", pending.token);
        return Req.err(2, "Registration needed", d);
    }

    static JsonObject reminder(Req r) {
        State s = r.state;
        State.User u = s.byLogin(r.str("login"));
        if (u == null || u.deleted) return Req.err(Req.INVALID, "User not found");
        if (u.email == null) return Req.err(Req.INVALID, "No e-mail is set for this account");
        if (++u.reminders > CAPTCHA_AFTER && !s.captchaSolved(r.str("capserv"), r.str("cappic"))) {
            u.reminders--;
            return r.captcha("Enter the code from the picture");
        }
        u.reminderCode = String.format("%04d", s.random.nextInt(10000));
        s.mail(u.email, "Your code: " + u.reminderCode);
        JsonObject o = Req.ok();
        o.addProperty("login", u.login);
        return o;
    }

    static JsonObject editPass(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        if (!String.valueOf(State.crc(u.login)).equals(r.str("iphone"))) return Req.err(Req.INVALID, "Wrong iphonecrc");
        String p = r.str("passnew1");
        if (p == null || !p.equals(r.str("passnew2"))) return Req.err(Req.BAD_TEXT, "The passwords differ");
        String e = passwordError(r.state, p);
        if (e != null) return Req.err(Req.BAD_TEXT, e);
        u.password = p;
        return Req.ok();
    }

    static JsonObject emailChange(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        String email = r.str("email", "").trim();
        String e = emailError(r.state, email, u);
        if (e != null) return Req.err(Req.INVALID, e);
        if (u.password != null && !u.password.equals(r.str("password"))) return Req.err(Req.BAD_TEXT, "Wrong password");
        if (u.password == null && r.has("password")) {
            String pe = passwordError(r.state, r.str("password"));
            if (pe != null) return Req.err(Req.BAD_TEXT, pe);
            u.password = r.str("password");
        }
        u.email = email;
        return Req.ok();
    }

    static JsonObject account(Req r, String act) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        if (!"unfreeze".equals(act) && !String.valueOf(State.crc(u.login)).equals(r.str("iphone"))) {
            return Req.err(Req.INVALID, "Wrong iphonecrc");
        }
        switch (act) {
            case "delete":
                u.deleted = true;
                u.deviceCrc = -1;
                r.state.sessions.values().removeIf(x -> x.uid != null && x.uid == u.uid);
                r.newCookie = "";
                break;
            case "freeze":
                u.frozen = true;
                break;
            default:
                u.frozen = false;
        }
        return Req.ok();
    }

    static JsonObject keyAuth(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        String key = r.state.token(20);
        r.state.webKeys.put(key, u.uid);
        JsonObject o = Req.ok();
        o.addProperty("key", key);
        return o;
    }
}
