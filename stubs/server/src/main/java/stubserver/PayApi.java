// Replacement for the app's own server, written from the app's callers (ApiClient's purchase calls,
// PaymentController, BuyPremiumHelper, WalletHelper, the subscription screens). The billing side is not
// rebuilt: a-mapi_service lists the products the purchase screens show. A card payment is held for 3-D
// Secure at the processor's page (/acs here), where the card holder's bank (State.bank) answers; by
// default it declines every card. An approved payment pays its lot, saves the card and leaves a card
// subscription, which a-plcard ends. A store purchase is confirmed only when Google Play's side
// (State.playStore) knows its token; by default it knows none. A balance payment is paid when the
// balance covers the price and delivers what it buys; nothing tops the balance up here, so nobody is
// paid unless a test gives credits (StubServer.setBalance).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

final class PayApi {

    static void register(Map<String, Req.Handler> h) {
        h.put("mapi_service", r -> ProfileApi.merge(Req.ok(), ProfileApi.withRoot(r.state, r.state.services).getAsJsonObject()));
        h.put("mapi_payment", PayApi::payment);
        h.put("payment", PayApi::card3ds);
        h.put("3dspay", PayApi::pay3ds);
        h.put("plcard", PayApi::card);
        h.put("plcard/discountsubscribe", PayApi::discount);
        h.put("plcard/delrecurrids", r -> refuse(r, Req.OK, ""));
        h.put("bonuselite", r -> refuse(r, Req.INVALID, "No bonus is available"));
        h.put("promocode", r -> refuse(r, Req.INVALID, "Unknown promo code"));
        h.put("mapi_subsmove", r -> refuse(r, Req.INVALID, "No subscription to move"));
        h.put("addlog", r -> r.user() == null ? Req.notLoggedIn() : AuthApi.record(r, "log " + r.params));
    }

    static JsonObject refuse(Req r, int errno, String error) {
        if (r.user() == null) return Req.notLoggedIn();
        return errno == Req.OK ? Req.ok() : Req.err(errno, error);
    }

    /** errno of a store token the store does not confirm; the app shows its market message and stops. */
    static final int MARKET_TOKEN = 14;

    /**
     * A store purchase counts once Google Play confirms its token: its product then gives premium
     * ("elite") or VIP status. A payment from the balance is paid when the balance covers the price of
     * what it buys: asked first (type 1: go on), then with approve=1 the price is taken off the balance
     * and what it buys is delivered.
     */
    static JsonObject payment(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        if (r.has("token")) {
            String product = r.str("product", "");
            if (!r.state.playStore.verify(product, r.str("token"))) {
                return Req.err(MARKET_TOKEN, "The purchase could not be confirmed");
            }
            if (product.contains("vip")) u.vip = true;
            else if (product.contains("premium")) u.elite = true;
            else return Req.err(Req.INVALID, "Unknown product " + product);
            u.seq++;
            return Req.ok();
        }
        r.state.records.add("payment " + r.params);
        int price = price(r.state, r.str("service", ""), r.num("id", -1));
        if (price < 0) return Req.err(Req.INVALID, "Unknown service");
        Map<String, String> purse = u.block("balance");
        int balance = Integer.parseInt(purse.getOrDefault("balance", "0"));
        JsonObject o;
        if (price > balance) {
            o = Req.err(Req.PAY, "Not enough credits on the balance");
        } else {
            o = Req.ok();
            if (r.has("approve")) {
                purse.put("balance", String.valueOf(balance -= price));
                deliver(r, u, price, o);
            } else {
                o.addProperty("type", 1);
            }
        }
        o.addProperty("balance", balance);
        return o;
    }

    /** What a paid balance payment buys: a place in trends (and its position), a sticker set, a gift counted in its stream. */
    static void deliver(Req r, State.User u, int price, JsonObject o) {
        switch (r.str("service", "")) {
            case "up":
                u.upPaid = true;
                o.addProperty("pstn_site", MatchApi.trending(r.state).indexOf(u) + 1);
                break;
            case "sticks":
                u.sticks.add(r.num("id", -1));
                break;
            case "donate":
                State.Stream st = StreamApi.stream(r);
                if (st != null) st.gifts.merge(u.uid, price, Integer::sum);
                break;
        }
    }

    /** The price in credits of what a balance payment buys (the catalogues' prices); -1 for what is not sold for credits. */
    static int price(State s, String service, int id) {
        switch (service) {
            case "up":
                return s.services.getAsJsonObject("service").getAsJsonArray("up").get(0).getAsJsonObject().get("amount").getAsInt();
            case "sticks":
                for (JsonElement set : s.catalog.getAsJsonObject("sticks").getAsJsonArray("sets")) {
                    if (set.getAsJsonObject().get("id").getAsInt() == id) return set.getAsJsonObject().get("cost").getAsInt();
                }
                return -1;
            case "donate":
                for (JsonElement cat : s.catalog.getAsJsonObject("animations").getAsJsonArray("animacat")) {
                    for (JsonElement a : cat.getAsJsonObject().getAsJsonArray("animations")) {
                        if (a.getAsJsonObject().get("id").getAsInt() == id) return a.getAsJsonObject().get("price").getAsInt();
                    }
                }
                return -1;
            default:
                return -1;
        }
    }

    /**
     * A card payment (a-payment with the card's cryptogram) for a listed lot: the processor holds it
     * for 3-D Secure and names the bank's page, the request for it and where the bank answers.
     */
    static JsonObject card3ds(Req r) {
        if (r.user() == null) return Req.notLoggedIn();
        String card = cardNumber(r.str("cryptogram", ""));
        if (card == null) return Req.err(Req.INVALID, "No card is stored");
        if (lot(r.state, r.str("service", ""), r.num("amount", -1)) == null) return Req.err(Req.INVALID, "Unknown service");
        State.CardPayment p = new State.CardPayment();
        p.payer = r.user().uid;
        p.service = r.str("service");
        p.amount = r.num("amount", -1);
        p.card = "**** " + card.substring(card.length() - 4);
        p.paysys = r.str("paysys", "");
        p.paReq = r.state.token(24);
        String id = r.state.token(10);
        r.state.cardPayments.put(id, p);
        JsonObject o = Req.ok();
        o.addProperty("TransactionId", id);
        o.addProperty("PaReq", p.paReq);
        o.addProperty("AcsUrl", r.root() + "acs");
        o.addProperty("TermUrl", r.root() + "3ds/callback");
        return o;
    }

    /** The card number in the card SDK's cryptogram ("01" + Base64 of publicId@number@expiry@cvv), or null. */
    static String cardNumber(String cryptogram) {
        try {
            String[] f = new String(Base64.getDecoder().decode(cryptogram.substring(2)), StandardCharsets.UTF_8).split("@");
            return cryptogram.startsWith("01") && f.length == 4 && f[1].matches("\\d{13,19}") ? f[1] : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The listed lot of the service ("elite", "vip") at this amount, or null. */
    static JsonObject lot(State s, String service, int amount) {
        if (!s.services.has(service) || !s.services.get(service).isJsonArray()) return null;
        for (var lot : s.services.getAsJsonArray(service)) {
            JsonObject o = lot.getAsJsonObject();
            if (o.has("amount") && o.get("amount").getAsInt() == amount) return o;
        }
        return null;
    }

    /** The bank's page for a held payment: a fresh PaRes when the bank approves it, otherwise "declined". */
    static String authenticate(State s, String md, String paReq) {
        State.CardPayment p = s.cardPayments.get(md);
        if (p == null || !p.paReq.equals(paReq) || !s.bank.approve(p.card, p.amount)) return "declined";
        p.paRes = s.token(24);
        return p.paRes;
    }

    /**
     * The bank's answer to a held card payment (a-3dspay): with the PaRes the bank gave, the lot is
     * paid for its period, the card is saved and renews the lot as a card subscription, and the
     * payment comes to the user as an event of the profile.
     */
    static JsonObject pay3ds(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        State.CardPayment p = r.state.cardPayments.remove(r.str("id", r.str("md", "")));
        if (p == null || p.payer != u.uid) return Req.err(Req.INVALID, "Unknown payment");
        if (p.paRes == null || !p.paRes.equals(r.str("paRes"))) return Req.err(Req.INVALID, "The card payment was declined");
        JsonObject lot = lot(r.state, p.service, p.amount);
        long now = State.now(), until = Math.max(now, u.paidUntil.getOrDefault(p.service, 0L)) + lot.get("period").getAsLong() * 86400;
        if (p.service.equals("vip")) u.vip = true;
        else u.elite = true;
        u.paidUntil.put(p.service, until);
        u.cardMask = p.card;
        u.cardPaysys = p.paysys;
        JsonObject sub = new JsonObject();
        sub.addProperty("card_mask", p.card);
        sub.addProperty("period", lot.get("period").getAsString());
        sub.addProperty("srv", lot.get("id").getAsString());
        sub.addProperty("date_create", now);
        u.cardSubscr.put(p.service, sub);
        JsonObject event = new JsonObject(), attach = new JsonObject();
        attach.addProperty("type", "payment");
        attach.addProperty("group", p.service);
        attach.addProperty("expire", until);
        event.addProperty("id", r.state.nextEvent++);
        event.addProperty("name", "payment");
        event.addProperty("time", now);
        event.add("attach", attach);
        u.events.add(event);
        r.state.touch(u);
        return Req.ok();
    }

    /** The cancel offer's discount: the premium card subscription stays, with the discount recorded on it. */
    static JsonObject discount(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        JsonObject sub = u.cardSubscr.get("elite");
        if (sub == null) return Req.err(Req.INVALID, "No active subscription");
        sub.addProperty("discount", r.str("discount", ""));
        return Req.ok();
    }

    /** Unsubscribe (eliteunsubscribe or vipunsubscribe): the card subscription ends; what is paid stays paid for its period. */
    static JsonObject card(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        String group = r.has("vipunsubscribe") ? "vip" : r.has("eliteunsubscribe") ? "elite" : "";
        return u.cardSubscr.remove(group) != null ? Req.ok() : Req.err(Req.INVALID, "No active subscription");
    }
}
