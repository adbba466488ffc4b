/*
 * Declares a call offer and a video call request; the video call sends six String parameters, each
 * omitted when null.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.VideoCallResponse;
import unnamed.ActionResponse;

public interface VideoCallTypedApi {

    /**
     * The argument named login is sent as act.
     */
    @GET("a-calloffer")
    Call<ActionResponse<Void>> callOffer(@Query("act") String login);

    @GET("a-videocall")
    Call<VideoCallResponse> videoCall(
            @Query("act") String act,
            @Query("login") String login,
            @Query("audio") String audio,
            @Query("crc") String crc,
            @Query("arch_id") String archId,
            @Query("rating") String rating
    );
}
