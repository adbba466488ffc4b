/*
 * Declares a GET that loads search results from a-look and a GET that sets a like on a login.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.LikeResponse;
import unnamed.SearchResultResponse;

/**
 * Взаимодействие с пользователями: лайки и симпатии.
 */
public interface EngagementTypedApi {

    /**
     * time and p are always sent; disresnew is boxed, so passing null drops it from the query.
     */
    @GET("a-look")
    Call<SearchResultResponse> loadSympathy(
            @Query("time") int time,
            @Query("p") int p,
            @Query("disresnew") Integer disresnew
    );

    @GET("a-likes")
    Call<LikeResponse> setLike(
            @Query("login") String login,
            @Query("likes") int likes,
            @Query("num") int num
    );
}
