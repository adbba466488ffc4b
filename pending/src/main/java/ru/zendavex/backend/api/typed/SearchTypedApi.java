/*
 * Declares people searches driven by raw filter maps and two parameterless gallery loads, all
 * returning SearchResultResponse.
 */
package ru.zendavex.backend.api.typed;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.SearchResultResponse;

public interface SearchTypedApi {

    /**
     * Основной поиск с фильтрами, передаваемыми raw-map.
     */
    @GET("a-search")
    Call<SearchResultResponse> loadPeopleOther(@QueryMap Map<String, String> filter);

    @GET("a-swgallery")
    Call<SearchResultResponse> loadGallery();

    @GET("a-gallery")
    Call<SearchResultResponse> loadGalleryNew();

    /**
     * Takes the same filter-map form as loadPeopleOther but on a-searchlik; null map keys or
     * values make Retrofit throw.
     */
    @GET("a-searchlik")
    Call<SearchResultResponse> loadDatingGamePeople(@QueryMap Map<String, String> filter);
}
