/*
 * Declares four parameterless GETs for reference data, each mapped to its own response type.
 * giftCat shares the a-giftcat path with MiscTypedApi.getUserGiftList, which adds query parameters
 * and returns a different type.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.GiftCatalogResponse;
import unnamed.ProfileStructureResponse;
import unnamed.ServiceListResponse;
import unnamed.ConstantDictionaryResponse;

/**
 * Справочные данные.
 */
public interface DictionaryTypedApi {

    @GET("a-mapi_const")
    Call<ConstantDictionaryResponse> constantDictionary();

    @GET("a-mapi_service")
    Call<ServiceListResponse> serviceList();

    @GET("a-mapi_init")
    Call<ProfileStructureResponse> profileStructure();

    @GET("a-giftcat")
    Call<GiftCatalogResponse> giftCat();
}
