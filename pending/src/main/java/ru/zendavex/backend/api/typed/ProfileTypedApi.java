/*
 * Declares loading another user's page and the current user's own profile.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.MyProfileResponse;
import unnamed.UserProfileResponse;

public interface ProfileTypedApi {

    /**
     * The argument named anonym is sent as the login query parameter.
     */
    @GET("a-page")
    Call<UserProfileResponse> loadOtherUserProfile(@Query("login") String anonym);

    @GET("a-myprofile")
    Call<MyProfileResponse> myProfile();
}
