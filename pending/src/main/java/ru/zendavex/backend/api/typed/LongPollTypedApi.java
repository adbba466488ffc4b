/*
 * Declares one parameterless GET that returns the long-poll initialisation response.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.LongPollInitResponse;

public interface LongPollTypedApi {

    @GET("a-lpool_init/ws")
    Call<LongPollInitResponse> init();
}
