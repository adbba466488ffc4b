/*
 * Declares Retrofit GET calls for a password reminder, a captcha fetch, a password change and an
 * email change. Each returns a Call that can be executed only once, so a retry needs a clone. The
 * relative paths resolve against the Retrofit base URL, so the trailing slash on some of them is
 * kept exactly as written.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ReminderResponse;
import unnamed.CaptchaResponse;
import unnamed.ActionResponse;

public interface AccountTypedApi {

    @GET("a-reminder/")
    Call<ReminderResponse> remindPassword(
            @Query("login") String login,
            @Query("cappic") String cappic,
            @Query("capserv") String capserv
    );

    @GET("a-captcha")
    Call<CaptchaResponse> captcha(@Query("capserv") String capserv
    );

    @GET("a-editpass/")
    Call<ActionResponse<Void>> editPass(@Query("passnew1") String passnew1,
                                        @Query("passnew2") String passnew2,
                                        @Query("iphone") String iphone
    );

    @GET("a-emailchange/")
    Call<ActionResponse<Void>> changeEmail(
            @Query("email") String email,
            @Query("bonus") String bonus,
            @Query("cappic") String cappic,
            @Query("capserv") String capserv,
            @Query("password") String password
    );
}
