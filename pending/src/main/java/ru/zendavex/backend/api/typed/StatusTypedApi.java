/*
 * Declares one GET that sends the status text; a null status is left out of the query.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ActionResponse;

public interface StatusTypedApi {

    @GET("a-status")
    Call<ActionResponse<Void>> editStatus(@Query("status") String status);
}
