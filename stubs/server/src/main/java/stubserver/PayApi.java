// Replacement for the app's own server, written from the app's callers (ApiClient's purchase calls,
// PaymentController, BuyPremiumHelper, WalletHelper, the subscription screens). The billing side is not
// rebuilt: this answers as a processor that takes no money, so every purchase is refused and nobody is
// ever made paid. a-mapi_service lists the products the purchase screens show. A card payment is held
// for 3-D Secure at the processor's page (/acs here), and the bank's answer is always a refusal. A store
// purchase is confirmed only when Google Play's side (State.playStore) knows its token; here it knows none.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

final class PayApi {

    static void register(Map<String, Req.Handler> h) {
        h.put("mapi_service", r -> ProfileApi.merge(Req.ok(), ProfileApi.withRoot(r.state, r.state.services).getAsJsonObject()));
        h.put("mapi_payment", PayApi::payment);
        h.put("payment", PayApi::card3ds);
        h.put("3dspay", PayApi::pay3ds);
        h.put("plcard", PayApi::card);
        h.put("plcard/discountsubscribe", r -> refuse(r, Req.INVALID, "No active subscription"));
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
     * ("elite") or VIP status. A payment from the balance finds it empty.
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
        JsonObject o = Req.err(Req.PAY, "Not enough credits on the balance");
        o.addProperty("balance", 0);
        return o;
    }

    /**
     * A card payment (a-payment with the card's cryptogram) for a listed lot: the processor holds it
     * for 3-D Secure and names the bank's page, the request for it and where the bank answers.
     */
    static JsonObject card3ds(Req r) {
        if (r.user() == null) return Req.notLoggedIn();
        if (!r.has("cryptogram")) return Req.err(Req.INVALID, "No card is stored");
        if (!isLot(r.state, r.str("service", ""), r.num("amount", -1))) return Req.err(Req.INVALID, "Unknown service");
        String id = r.state.token(10);
        r.state.cardPayments.put(id, r.user().uid);
        JsonObject o = Req.ok();
        o.addProperty("TransactionId", id);
        o.addProperty("PaReq", r.state.token(24));
        o.addProperty("AcsUrl", r.root() + "acs");
        o.addProperty("TermUrl", r.root() + "3ds/callback");
        return o;
    }

    static boolean isLot(State s, String service, int amount) {
        if (!s.services.has(service) || !s.services.get(service).isJsonArray()) return false;
        for (var lot : s.services.getAsJsonArray(service)) {
            if (lot.getAsJsonObject().get("amount").getAsInt() == amount) return true;
        }
        return false;
    }

    /** The bank's answer to a held card payment (a-3dspay): the bank of this stand-in declines every card. */
    static JsonObject pay3ds(Req r) {
        State.User u = r.user();
        if (u == null) return Req.notLoggedIn();
        Integer payer = r.state.cardPayments.remove(r.str("id", r.str("md", "")));
        if (payer == null || payer != u.uid) return Req.err(Req.INVALID, "Unknown payment");
        return Req.err(Req.INVALID, "The card payment was declined");
    }

    /** Unsubscribe, freeze and unfreeze: there is never a subscription to act on. */
    static JsonObject card(Req r) {
        return refuse(r, Req.INVALID, "No active subscription");
    }
}
