/*
 * Loads paged user statistics for one stream, either its viewers list or its donors list,
 * depending on type. The type picks the list name sent to the service, together with the stream
 * id, an offset of curPage times USERS_ON_PAGE and the page size. Each entry's "prof" object
 * becomes an OtherUser, and its "sum" becomes diamondCount; deleted or unparsable users are left
 * out. The callback gets each page and curPage advances. hasMore, checked by isNext through
 * nextPage, stops paging after an error, a missing array or an empty result.
 */
package ru.zendavex.manager.videostreaming;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.ILoadingManager;
import ru.zendavex.manager.IManagerUsersCallback;

public class StreamStatsManager implements ILoadingManager {

    /**
     * Any type other than TYPE_VIEWERS selects the "sumlist" list, not only TYPE_DONATORS.
     */
    public static final int TYPE_VIEWERS = 1; // подпищики
    public static final int TYPE_DONATORS = 2;
    private final static String TAG = StreamStatsManager.class.getSimpleName();

    public int type;
    private int hasMore = 1; // флаг more
    public int curPage = 0; //текущая страница
    /**
     * Public and mutable; each request uses its current value.
     */
    public String streamId;
    private static final int MAX_PAGE = 200;
    private static final int USERS_ON_PAGE = 20;  // количество юзеров на странице

    public StreamStatsManager(int type, String streamId) {
        this.type = type;
        curPage = 0;
        this.streamId = streamId;
    }

    public void loadUsers(final IManagerUsersCallback iCallback) {

        try {
            // загружаем статистику пользователей стрима
            String listType;
            if (type == TYPE_VIEWERS) {
                listType = "subscribelist";
            } else {
                listType = "sumlist";
            }
            LPResponse lpResponse = LPApplication.getInstance().getAccountService()
                    .loadStreamUserStat(listType, streamId, curPage * USERS_ON_PAGE, USERS_ON_PAGE);

            final JSONObject jsResponse = new JSONObject(lpResponse.strServerResponse);
            final int errno = jsResponse.optInt("errno");
            if (errno != 0) {
                // произошла ошибка
                // более данных нет
                hasMore = 0;
                iCallback.onException(new LPResponse(errno, lpResponse.strErr, lpResponse.strServerResponse));
                return;
            }

            // распарсили массив объектов data
            final JSONArray jsData = jsResponse.optJSONArray("data");
            if (jsData == null) {
                // попытались распарсить Data
                // более данных нет
                hasMore = 0;
                iCallback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed),
                        lpResponse.strServerResponse));
                return;
            }

            // прочитали флаг more
            hasMore = jsResponse.optInt("more");

            final List<AbstractUser> alUsers = new ArrayList<>();
            final int nCount = jsData.length();

            for (int i = 0; i < nCount; i++) {
                final JSONObject jsItem = jsData.getJSONObject(i);
                // Entries without a "prof" object are skipped entirely and leave no log entry.
                JSONObject jsUser = jsItem.optJSONObject("prof");
                OtherUser user = new OtherUser();
                if (jsUser != null) {
                    LPResponse lpResponsePrs = user.updateUserData(jsUser);
                    // Set before the ok check; optInt yields 0 when sum is missing.
                    user.diamondCount = jsItem.optInt("sum"); // количество бриллиантов

                    if (lpResponsePrs.ok) {

                        // был ли удален?
                        if (!user.isDeleted()) {
                            alUsers.add(user);
                        }

                    } else {
                        Log.e(TAG, "StreamStatsManager parse user error: " + lpResponsePrs.strErr);
                    }
                }
            }
            // Skipped entries add nothing here, so a page made only of skipped users ends paging.
            if (alUsers.size() == 0) {
                // ничего не распарсить
                // более данных нет
                hasMore = 0;
            }
            // Advances only on a parsed reply, so a failed request leaves curPage unchanged.
            curPage++;

            iCallback.onFinish(alUsers);

        } catch (final Exception e) {
            Log.e(TAG, "", e);

            iCallback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), null));

            // произошла ошибка
            // более данных нет
            hasMore = 0;
        }
    }

    @Override
    public boolean isNext() {
        // A cap of 200 pages at 20 users each bounds the list at 4000 users.
        return hasMore == 1 && curPage < MAX_PAGE;
    }

    @Override
    public void nextPage(IManagerUsersCallback iManagerUsersCallback) {
        if (!isNext()) {
            iManagerUsersCallback.onFinish(null);
            return;
        }

        // загрузили следующую страницу пользователей
        loadUsers(iManagerUsersCallback);
    }
}
