/*
 * Groups unrelated GETs: a call to a caller-supplied URL, promo code use, an IP lookup, a link
 * request, a notice update, a gift list and a subscription move.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import unnamed.GiftListResponse;
import unnamed.DisputedGeoResponse;
import unnamed.PromoCodeResponse;
import unnamed.PremiumWarningResponse;
import unnamed.ActionResponse;

public interface MiscTypedApi {

    /**
     * An absolute url replaces the Retrofit base URL, and a relative one is resolved against it.
     */
    @GET
    Call<ActionResponse<Void>> editUrl(@Url String url);

    @GET("a-promocode")
    Call<PromoCodeResponse> applyPromoCode(@Query("code") String code);

    @GET("a-disputed_geo")
    Call<DisputedGeoResponse> disputedGeo(@Query("ip") String ip);

    @GET("a-keyauth/get")
    Call<PremiumWarningResponse> premiumWarningLink();

    @GET("a-upnotify")
    Call<ActionResponse<Void>> setGoTrendPhoto(
            @Query("image") String image,
            @Query("notice") String notice
    );

    /**
     * offset and limit are Strings, so null leaves them out; the same path without parameters is
     * DictionaryTypedApi.giftCat.
     */
    @GET("a-giftcat")
    Call<GiftListResponse> getUserGiftList(
            @Query("login") String login,
            @Query("type") String type,
            @Query("offset") String offset,
            @Query("limit") String limit
    );

    @GET("a-mapi_subsmove")
    Call<ActionResponse<Void>> moveSubs(
            @Query("product") String product,
            @Query("token") String token
    );
}
