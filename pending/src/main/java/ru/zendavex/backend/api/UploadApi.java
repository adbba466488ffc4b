/*
 * Declares one Retrofit multipart POST. The target comes entirely from the caller's url, and the
 * parts are sent in list order.
 */
package ru.zendavex.backend.api;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import unnamed.UploadResponse;

public interface UploadApi {

    @Multipart
    @POST
    Call<UploadResponse> upload(@Url String url, @Part List<MultipartBody.Part> parts);
}
