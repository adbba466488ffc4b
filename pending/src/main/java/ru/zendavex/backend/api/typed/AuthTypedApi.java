/*
 * Declares Retrofit calls for sign-in, app and token authentication, logout, registration and
 * install reporting. Two paths serve more than one method, and each request is told apart by its
 * query parameters. a-logon answers logon with a LogonResponse and logonWithCode with a bare
 * ActionResponse. a-register handles both registration and getUserInfo. Every GET parameter is a
 * String, so any null argument is left out of the query instead of being sent empty.
 */
package ru.zendavex.backend.api.typed;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import unnamed.LogonResponse;
import unnamed.UserInfoResponse;
import unnamed.SocialAuthResponse;
import unnamed.ActionResponse;

public interface AuthTypedApi {

    /**
     * Uses the same path as logonWithCode, but also sends password, iphone, the captcha fields and
     * device_id, and expects a LogonResponse.
     */
    @GET("a-logon")
    Call<LogonResponse> logon(
            @Query("login") String login,
            @Query("password") String password,
            @Query("iphone") String iphone,
            @Query("cappic") String cappic,
            @Query("capserv") String capserv,
            @Query("device_id") String deviceId
    );

    /**
     * Takes the same login, password, captcha and device_id fields as logon, leaves out iphone,
     * and returns the same LogonResponse type.
     */
    @GET("a-mountprof")
    Call<LogonResponse> mountProf(
            @Query("login") String login,
            @Query("password") String password,
            @Query("cappic") String cappic,
            @Query("capserv") String capserv,
            @Query("device_id") String deviceId
    );

    @GET("a-logon")
    Call<ActionResponse<Void>> logonWithCode(
            @Query("login") String login,
            @Query("code") String code
    );

    /**
     * Each of the seven values, including time and sig, is passed through exactly as the caller
     * builds it; nothing is computed here.
     */
    @GET("a-appauth")
    Call<ActionResponse<Void>> appAuth(
            @Query("ver") String ver,
            @Query("os") String os,
            @Query("api") String api,
            @Query("time") String time,
            @Query("scheme") String scheme,
            @Query("sig") String sig,
            @Query("feature") String feature
    );

    @GET("a-jwtauth")
    Call<ActionResponse<Void>> jwtAuth(@Query("token") String token);

    /**
     * The parts come only from the map. An empty map leaves the multipart body without parts,
     * which OkHttp's MultipartBody builder rejects with an exception.
     */
    @Multipart
    @POST("a-logout/")
    Call<ActionResponse<Void>> logout(@PartMap Map<String, RequestBody> params);

    /**
     * Регистрация нового пользователя.
     */
    @GET("a-register")
    Call<ActionResponse<Void>> register(
            @Query("name") String name,
            @Query("pol") String pol,
            @Query("bday") String bday,
            @Query("bmonth") String bmonth,
            @Query("byear") String byear,
            @Query("looksex") String looksex,
            @Query("purp") String purp,
            @Query("conditions") String conditions,
            @Query("iphone") String iphone,
            @Query("device_id") String deviceId,
            @Query("regdevid") String regdevid,
            @Query("email") String email,
            @Query("cappic") String cappic,
            @Query("capserv") String capserv,
            @Query("country") String country,
            @Query("region") String region,
            @Query("city") String city,
            @Query("affiliate_id") String affiliateId,
            @Query("affiliate_track") String affiliateTrack,
            @Query("gaid") String gaid,
            @Query("firebaseupi") String firebaseupi,
            @Query("lon") String lon,
            @Query("lat") String lat,
            @Query("disable_fdelay") String disableFdelay,
            @Query("click_id") String clickId,
            @Query("utm_source") String utmSource
    );

    /**
     * Запрос информации о пользователе через a-register.
     */
    @GET("a-register")
    Call<UserInfoResponse> getUserInfo(@Query("info") String info);

    /**
     * click_id and utm_source repeat the parameters of the same names in register.
     */
    @GET("a-appinstall")
    Call<ActionResponse<Void>> appInstall(
            @Query("click_id") String clickId,
            @Query("af_sub3") String afSub3,
            @Query("utm_source") String utmSource
    );

    /**
     * Авторизация через соцсеть (с access-токеном).
     */
    @GET("a-oauth_token/")
    Call<SocialAuthResponse> socialAuth(
            @Query("osys") String osys,
            @Query("access_token") String accessToken,
            @Query("user_id") String userId,
            @Query("expires_in") String expiresIn,
            @Query("email") String email
    );
}
