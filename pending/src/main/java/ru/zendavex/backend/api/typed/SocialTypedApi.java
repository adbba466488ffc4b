/*
 * The caller's url replaces the base URL when it is absolute and is resolved against it when it is
 * relative.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import unnamed.ActionResponse;

/**
 * GET-запрос по произвольному URL.
 */
public interface SocialTypedApi {

    @GET
    Call<ActionResponse<Void>> redirect(@Url String url);
}
