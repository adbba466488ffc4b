package ru.zendavex.backend.api.typed;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.ActionResponse;

/** Запись в блоки профиля. */
public interface ProfileEditTypedApi {

    /** Основной блок (a-edit/prof-main) — отдельный path с явными параметрами. */
    @GET("a-edit/prof-main")
    Call<ActionResponse<Void>> editMainBlock(
            @Query("name") String name,
            @Query("nick") String nick,
            @Query("pol") int pol,
            @Query("orient") int orient,
            @Query("country") int country,
            @Query("region") int region,
            @Query("city") int city,
            @Query("bday") int bday,
            @Query("bmonth") int bmonth,
            @Query("byear") int byear
    );

    /** Остальные блоки (a-edit/prof-{block}) — параметры передаются raw-map'ом. */
    @GET("a-edit/prof-{block}")
    Call<ActionResponse<Void>> editProfileBlock(
            @Path("block") String block,
            @QueryMap Map<String, String> params
    );
}
