/*
 * Pages through the current user's favourite streamers, asking the service for ITEMS_ON_PAGE users
 * at an offset of curPage times that size. loadUsers parses the "user" array, drops deleted
 * accounts, hands the list to the callback and moves curPage forward. nextPage checks isNext
 * first. The paging flag comes from "has_more", and an error, a missing array or a page with no
 * usable users clears it.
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

public class FavoritesStreamersManager implements ILoadingManager {
    private final static String TAG = TopStreamersManager.class.getSimpleName();

    /**
     * Public, so callers can read or reset it; only the value 1 permits another page.
     */
    public int hasMore = 1; // флаг more
    public int curPage = 0; //текущая страница
    private static final int MAX_PAGE = 200;
    private static final int ITEMS_ON_PAGE = 20;  // количество юзеров на странице

    public FavoritesStreamersManager() {
        curPage = 0;
    }

    public void loadUsers(final IManagerUsersCallback iCallback) {
        try {
            // загружаем список избранных стримеров
            LPResponse lpResponse = LPApplication.getInstance().getAccountService().loadFavoriteStreamersList(curPage * ITEMS_ON_PAGE, ITEMS_ON_PAGE);

            final JSONObject jsResponse = new JSONObject(lpResponse.strServerResponse);
            final int errno = jsResponse.optInt("errno");
            if (errno != 0) {
                // произошла ошибка
                // более данных нет
                hasMore = 0;
                iCallback.onException(new LPResponse(errno, lpResponse.strErr, lpResponse.strServerResponse));
                return;
            }

            // распарсили массив объектов user
            final JSONArray jsData = jsResponse.optJSONArray("user");
            // A reply without the array ends paging. The flag is read from "has_more", not "more",
            // and only after this check; a missing key reads as 0.
            if (jsData == null) {
                // попытались распарсить Data
                // более данных нет
                hasMore = 0;
                iCallback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed),
                        lpResponse.strServerResponse));
                return;
            }

            // прочитали флаг more
            hasMore = jsResponse.optInt("has_more");

            final List<AbstractUser> alUsers = new ArrayList<>();
            final int nCount = jsData.length();

            for (int i = 0; i < nCount; i++) {
                final JSONObject jsItem = jsData.getJSONObject(i);
                OtherUser user = new OtherUser();
                LPResponse lpResponsePrs = user.updateUserData(jsItem);
                // Parse failures are logged, while deleted users are skipped without a log entry.
                if (lpResponsePrs.ok) {

                    // был ли удален?
                    if (!user.isDeleted()) {
                        alUsers.add(user);
                    }

                } else {
                    Log.e(TAG, "StreamStatsManager parse user error: " + lpResponsePrs.strErr);
                }
            }
            // An empty result after filtering, not only an empty array, stops further loading.
            if (alUsers.size() == 0) {
                // ничего не распарсить
                // более данных нет
                hasMore = 0;
            }
            // Only a successful parse reaches here, so after an error curPage still names the
            // failed page.
            curPage++;
            // Debug trace of the paging state after each page.
            Log.d("TEST", " FavoritesStreamersManager hasMore = " + hasMore + " curPage = " + curPage);

            iCallback.onFinish(alUsers);

        } catch (final Exception e) {
            Log.e(TAG, "FavoritesStreamersManager error - ", e);
            iCallback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), null));

            // произошла ошибка
            // более данных нет
            hasMore = 0;
        }
    }

    @Override
    public boolean isNext() {
        // True only while has_more was 1 and fewer than 200 pages have been loaded.
        boolean tmphasMore = hasMore == 1 && curPage < MAX_PAGE;
        Log.d("TEST", " FavoritesStreamersManager isNext hasMore = " + hasMore + " curPage = "
                + curPage + " / tmphasMore = " + tmphasMore);
        return tmphasMore;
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
