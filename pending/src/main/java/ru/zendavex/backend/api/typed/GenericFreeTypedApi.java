/*
 * Both calls take the endpoint from the caller and return the raw body as a String. This needs a
 * String-capable converter on the Retrofit instance, because Retrofit's built-in converters do not
 * produce String.
 */
package ru.zendavex.backend.api.typed;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Универсальные GET/POST по произвольному методу с ответом в виде строки.
 */
public interface GenericFreeTypedApi {

    @GET
    Call<String> get(@Url String method, @QueryMap Map<String, String> params);

    @Multipart
    @POST
    Call<String> post(@Url String method, @PartMap Map<String, RequestBody> params);
}
