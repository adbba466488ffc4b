/*
 * Declares the video streaming calls: starting, updating, checking and stopping a session, liking,
 * browsing channels, subscribing, and loading viewer, top and favourite lists. Several parameters
 * are sent under names that differ from the Java argument, so the query name in the annotation is
 * the one that counts. a-showfavorites serves both loadFavoriteStreamers and manageFavorite, which
 * are told apart by act and by response type.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.StreamStatListResponse;
import unnamed.StreamingChannelListResponse;
import unnamed.StreamingStatusResponse;
import unnamed.StreamingSessionResponse;
import unnamed.FavoriteStreamersResponse;
import unnamed.StreamingSubscribeResponse;
import unnamed.StopStreamingResponse;
import unnamed.ActionResponse;

public interface StreamingTypedApi {

    /**
     * The group argument goes out as isgroup and is always sent.
     */
    @GET("a-translationinit")
    Call<StreamingSessionResponse> startVideoStreaming(
            @Query("label") String label,
            @Query("isgroup") int group
    );

    @GET("a-translationclose")
    Call<StopStreamingResponse> stopVideoStreaming();

    @GET("a-translationstatus")
    Call<StreamingStatusResponse> getVideoStreamingStatus(@Query("translation") String uid);

    @GET("a-translationupdate")
    Call<StreamingSessionResponse> updateVideoStreamingStatus(@Query("agora_uid") int agoraUid, @Query("label") String sessionLabel);

    @GET("a-translationlike")
    Call<StreamingStatusResponse> getVideoStreamingStatusWithLike(@Query("translation") String uid, @Query("like") int like);

    /**
     * type and spol are boxed and left out when null, while group and p are always sent. Passing
     * null for type alone sends only spol, group and p.
     */
    @GET("a-searchtrn")
    Call<StreamingChannelListResponse> getVideoStreamingChannelList(@Query("type") Integer type, @Query("spol") Integer spol, @Query("group") int group, @Query("p") int p);

    @GET("a-translationsubscribe")
    Call<StreamingSubscribeResponse> subscribeVideoStreamingChannel(@Query("translation") String translation);

    /**
     * The login argument goes out as translation.
     */
    @GET("a-translationcurrlist")
    Call<StreamStatListResponse> loadStreamUserStat(@Query("act") String act, @Query("translation") String login, @Query("offset") int offset, @Query("limit") int limit);

    @GET("a-translationtoplist")
    Call<StreamStatListResponse> loadTopStreamersList(@Query("act") String act, @Query("offset") int offset, @Query("limit") int limit);

    @GET("a-showfavorites")
    Call<FavoriteStreamersResponse> loadFavoriteStreamers(@Query("act") String act, @Query("offset") int offset, @Query("limit") int limit);

    @GET("a-showfavorites")
    Call<ActionResponse<Void>> manageFavorite(@Query("act") String act, @Query("login") String login);
}
