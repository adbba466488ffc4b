/*
 * Declares a location lookup by type and name, and a position update that writes both coordinates
 * into the URL path.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.GeoLocationResponse;
import unnamed.ActionResponse;

public interface GeoTypedApi {

    /**
     * Список локаций по типу и имени.
     */
    @GET("a-geo")
    Call<GeoLocationResponse> loadLocation(@Query("type") String geoType, @Query("name") String geoName);

    /**
     * The coordinates are written into the path, so x=10 and y=-5 become a-mappos/x-10/y--5.
     */
    @GET("a-mappos/x-{x}/y-{y}")
    Call<ActionResponse<Void>> updateLocation(@Path("x") long x, @Path("y") long y);
}
