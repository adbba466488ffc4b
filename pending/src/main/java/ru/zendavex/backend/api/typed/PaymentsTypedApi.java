/*
 * Declares a one-off payment GET, a map-driven payment GET and a multipart confirmation POST, each
 * with its own response type.
 */
package ru.zendavex.backend.api.typed;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.PaymentResponse;
import unnamed.PaymentStatusResponse;
import unnamed.ActionResponse;

/**
 * Платежи: разовые, подтверждение 3-D Secure и mapi-платежи.
 */
public interface PaymentsTypedApi {

    /**
     * All eight values are Strings, and any null one is omitted from the query rather than sent
     * empty.
     */
    @GET("a-payment")
    Call<PaymentStatusResponse> payment(
            @Query("amount") String amount,
            @Query("service") String service,
            @Query("psr") String psr,
            @Query("cryptogram") String cryptogram,
            @Query("owner") String owner,
            @Query("login") String login,
            @Query("userec") String userec,
            @Query("paysys") String paysys
    );

    @GET("a-mapi_payment")
    Call<PaymentResponse> mapiPayment(@QueryMap Map<String, String> params);

    /**
     * An empty map produces a multipart body with no parts, which OkHttp's builder rejects.
     */
    @Multipart
    @POST("a-3dspay")
    Call<ActionResponse<Void>> confirm3ds(@PartMap Map<String, RequestBody> params);
}
