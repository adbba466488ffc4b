package ru.zendavex.backend.api.typed;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.ContactResponse;
import unnamed.ContactsResponse;
import unnamed.MessagesResponse;
import unnamed.SendMessageResponse;

/**
 * Чат. Все методы идут на /a-mapi/.
 */
public interface ChatTypedApi {

    /** Список контактов (диалогов) текущего пользователя. */
    @GET("a-mapi/")
    Call<ContactsResponse> loadContacts(
            @Query("gcl") int gcl,
            @Query("fid") Integer fid,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /** Одиночный контакт по логину собеседника. */
    @GET("a-mapi/")
    Call<ContactResponse> loadContact(@Query("gui") String login);

    /** История сообщений диалога. */
    @GET("a-mapi/")
    Call<MessagesResponse> loadMessages(
            @Query("gmh") String login,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /** Отправка сообщения; параметры передаются строковым map'ом. */
    @GET("a-mapi/")
    Call<SendMessageResponse> sendMessage(@QueryMap Map<String, String> mapiParams);
}
