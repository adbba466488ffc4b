/*
 * Reads and sends messages on the shared a-gchat path, which ActionTypedApi.lanraVoBlockUser also
 * uses with its own act value.
 */
package ru.zendavex.backend.api.typed;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.GeoChatMessagesResponse;
import unnamed.GeoChatSendResponse;

public interface LanraVoTypedApi {

    /**
     * Список сообщений геочата.
     */
    @GET("a-gchat")
    Call<GeoChatMessagesResponse> loadLanraVoMessages(
            @Query("act") String act,
            @Query("chat_id") long chatId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("a-gchat")
    Call<GeoChatSendResponse> sendLanraVoMessage(@QueryMap Map<String, String> params);
}
