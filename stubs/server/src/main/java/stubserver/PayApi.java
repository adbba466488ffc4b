// Replacement for the app's own server, written from the app's callers (ApiClient's purchase calls,
// PaymentController, BuyPremiumHelper, WalletHelper, the subscription screens). The billing side is not
// rebuilt: this answers as a processor that takes no money, so every purchase is refused and nobody is
// ever made paid. a-mapi_service lists the products the purchase screens show.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

final class PayApi {

    static void register(Map<String, Req.Handler> h) {
        h.put("mapi_service", r -> ProfileApi.merge(Req.ok(), ProfileApi.withRoot(r.state, r.state.services).getAsJsonObject()));
        h.put("mapi_payment", PayApi::payment);
        h.put("payment", r -> refuse(r, Req.INVALID, "The card payment was declined"));
        h.put("3dspay", r -> refuse(r, Req.INVALID, "The card payment was declined"));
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

    /** A store purchase token cannot be confirmed; a payment from the balance finds it empty. */
    static JsonObject payment(Req r) {
        if (r.user() == null) return Req.notLoggedIn();
        if (r.has("token")) return Req.err(Req.INVALID, "The purchase could not be confirmed");
        JsonObject o = Req.err(Req.PAY, "Not enough credits on the balance");
        o.addProperty("balance", 0);
        return o;
    }

    /** Unsubscribe, freeze and unfreeze: there is never a subscription to act on. */
    static JsonObject card(Req r) {
        return refuse(r, Req.INVALID, "No active subscription");
    }
}
