/*
 * Declares a filtered meeting search and three calls on the shared a-meetings path. On that path
 * the act string picks the operation, and each variant adds its own parameters.
 */
package ru.zendavex.backend.api.typed;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.MeetingResponse;
import unnamed.MeetingListResponse;

public interface MeetingsTypedApi {

    /** Список встреч, согласно параметрам поиска. Параметры передаются raw-map. */
    @GET("a-searchmeet")
    Call<MeetingListResponse> loadMeetingList(@QueryMap Map<String, String> filter);

    /** Управление моими встречами через act-dispatch. */
    @GET("a-meetings")
    Call<MeetingResponse> getMyMeetings(@Query("act") String act);

    /**
     * id is a primitive int, so it is always sent; all three a-meetings calls return the same
     * MeetingResponse type.
     */
    @GET("a-meetings")
    Call<MeetingResponse> deleteMeeting(
            @Query("act") String act,
            @Query("id") int id
    );

    @GET("a-meetings")
    Call<MeetingResponse> createMeeting(
            @Query("act") String act,
            @Query("type") int type,
            @Query("form") int form,
            @Query("pol") int pol
    );
}
