/*
 * Declares album loads and single-photo actions. Three album loads share a-photo and differ only
 * by parameters: login with num, login alone, or sys.
 */
package ru.zendavex.backend.api.typed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.PhotoAlbumResponse;
import unnamed.ActionResponse;

public interface PhotosTypedApi {

    /** Загрузка альбома по логину и номеру альбома. */
    @GET("a-photo")
    Call<PhotoAlbumResponse> loadCurrentAlbum(@Query("login") String login, @Query("num") int num);

    @GET("a-photo")
    Call<PhotoAlbumResponse> loadAllAlbum(@Query("login") String login);

    @GET("a-photo")
    Call<PhotoAlbumResponse> loadSystemAlbum(@Query("sys") int sys);

    @GET("a-myfoto")
    Call<PhotoAlbumResponse> loadUserAllAlbum();

    /**
     * hidePhoto, setAvatar and deleteMainPhoto address a photo by foto alone, while setThumbnail
     * and deleteAlbumPhoto use the num and nf pair.
     */
    @GET("a-hidefoto")
    Call<ActionResponse<Void>> hidePhoto(@Query("foto") int foto, @Query("hide") int hide);

    @GET("a-mainfoto")
    Call<ActionResponse<Void>> setAvatar(@Query("foto") int foto);

    @GET("a-tumb")
    Call<ActionResponse<Void>> setThumbnail(@Query("num") int num, @Query("nf") int nf);

    @GET("a-delfoto_s")
    Call<ActionResponse<Void>> deleteAlbumPhoto(@Query("num") int num, @Query("nf") int nf);

    @GET("a-delfoto")
    Call<ActionResponse<Void>> deleteMainPhoto(@Query("foto") int foto);
}
