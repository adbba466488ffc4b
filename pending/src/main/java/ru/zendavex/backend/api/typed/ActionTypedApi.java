/*
 * Declares GET actions whose typed payload is Void. Many methods share one path and differ only in
 * which query parameter they send. Four methods target a-plcard, six target a-mapi/ and two target
 * a-bonuselite, so the server tells these apart by parameter name rather than by URL. Primitive
 * int and long parameters are always sent, even when zero. String parameters are dropped from the
 * query when null, because Retrofit omits null @Query values.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ActionResponse;

/**
 * Простые GET-действия, которые возвращают {@link ActionResponse} с пустыми data.
 */
public interface ActionTypedApi {

    /**
     * Shares a-plcard with the three methods below; only the presence of eliteunsubscribe
     * distinguishes this request.
     */
    @GET("a-plcard")
    Call<ActionResponse<Void>> unsubscribePremium(@Query("eliteunsubscribe") int eliteunsubscribe);

    @GET("a-plcard")
    Call<ActionResponse<Void>> unsubscribeVip(@Query("vipunsubscribe") int vipunsubscribe);

    /**
     * Sends elitefreeze and period on the same a-plcard path. Because period is a primitive, a
     * zero value still reaches the server.
     */
    @GET("a-plcard")
    Call<ActionResponse<Void>> freezePremium(@Query("elitefreeze") int elitefreeze,
                                             @Query("period") int period);

    @GET("a-plcard")
    Call<ActionResponse<Void>> unfreezePremium(@Query("eliteunfreeze") int eliteunfreeze);

    @GET("a-plcard/discountsubscribe")
    Call<ActionResponse<Void>> getPremiumDiscount(@Query("discount") String discount);

    @GET("a-plcard/delrecurrids")
    Call<ActionResponse<Void>> deleteCard();

    /**
     * checkBonusElite and takeBonusElite call the same path; takeBonusElite differs only by adding
     * approve.
     */
    @GET("a-bonuselite")
    Call<ActionResponse<Void>> checkBonusElite();

    @GET("a-bonuselite")
    Call<ActionResponse<Void>> takeBonusElite(@Query("approve") int approve);

    /**
     * iphone is a long here, while AuthTypedApi and AccountTypedApi send a parameter of the same
     * name as a String.
     */
    @GET("a-accfrzreq")
    Call<ActionResponse<Void>> freezeAccount(@Query("iphone") long iphone);

    @GET("a-accdefreez")
    Call<ActionResponse<Void>> defreezeAccount();

    @GET("a-accdelreq")
    Call<ActionResponse<Void>> deleteAccount(@Query("iphone") long iphone);

    /**
     * Uses the a-gchat path that LanraVoTypedApi also calls. The act value selects the operation,
     * and chat_id and user_id are always sent.
     */
    @GET("a-gchat")
    Call<ActionResponse<Void>> lanraVoBlockUser(@Query("act") String act,
                                                @Query("chat_id") long chatId,
                                                @Query("user_id") long userId);

    @GET("a-translationaudio")
    Call<ActionResponse<Void>> hideVideo(@Query("audio") int audio);

    @GET("a-translationunsubscribe")
    Call<ActionResponse<Void>> unSubscribeVideoStreamingChannel(@Query("translation") String translation);

    @GET("a-events")
    Call<ActionResponse<Void>> onEventAction(@Query("type") String type,
                                             @Query("id") long id);

    // messages — все идут на общий a-mapi/
    @GET("a-mapi/")
    Call<ActionResponse<Void>> markAllMessagesAsReaded(@Query("srd") String srd);

    /**
     * hold is an int and always present; stp is dropped when null.
     */
    @GET("a-mapi/")
    Call<ActionResponse<Void>> sendUserIsTyping(@Query("stp") String stp,
                                                @Query("hold") int hold);

    @GET("a-mapi/")
    Call<ActionResponse<Void>> moveToFavorite(@Query("fav") String fav);

    @GET("a-mapi/")
    Call<ActionResponse<Void>> moveToBlocked(@Query("blk") String blk);

    @GET("a-mapi/")
    Call<ActionResponse<Void>> moveToReset(@Query("res") String res);

    @GET("a-mapi/")
    Call<ActionResponse<Void>> moveToDeleted(@Query("del") String del);

    /**
     * Any of the four strings that is null is omitted rather than sent empty.
     */
    @GET("a-setnotify")
    Call<ActionResponse<Void>> setNotify(@Query("notify") String notify,
                                         @Query("val") String val,
                                         @Query("bot_login") String botLogin,
                                         @Query("bot_type") String botType);

    @GET("a-review")
    Call<ActionResponse<Void>> voteApp(@Query("rating") int rating,
                                       @Query("comment") String comment);

    @GET("a-invisible")
    Call<ActionResponse<Void>> setInvisible(@Query("enable") int enable);

    @GET("a-comp")
    Call<ActionResponse<Void>> complain(@Query("login") String login,
                                        @Query("co") int co,
                                        @Query("comm") String comm);

    @GET("a-trackerappraisal")
    Call<ActionResponse<Void>> trackerAppraisal(@Query("id") int id,
                                                @Query("appraisal") int appraisal);
}
