/*
 * Declares reads and writes of user tags: loading a user's tags, searching by tag name, and
 * removing, creating or attaching tags.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.UserInterestsResponse;
import unnamed.ActionResponse;

public interface InterestTypedApi {

    @GET("a-getusertags")
    Call<UserInterestsResponse> getUserInterests(@Query("login") String login);

    @GET("a-getusertags/tagsearch/")
    Call<UserInterestsResponse> searchInterestTag(@Query("tagname") String tagname);

    /**
     * tagids is a single String, so several ids must be joined by the caller before the call;
     * addExistingTag takes the same parameter name.
     */
    @GET("a-delusertags")
    Call<ActionResponse<Void>> removeUserInterests(@Query("tagids") String tagIds);

    @GET("a-newusertags")
    Call<ActionResponse<Void>> addNewTag(@Query("tags") String tags);

    @GET("a-addusertags")
    Call<ActionResponse<Void>> addExistingTag(@Query("tagids") String tagIds);
}
