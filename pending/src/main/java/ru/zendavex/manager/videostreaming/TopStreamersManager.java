/*
 * Loads paged top-streamer rankings in one of three orderings chosen by type. The type maps to a
 * list name that is sent to the service with an offset of curPage times ITEMS_ON_PAGE. Each
 * entry's "prof" object becomes an OtherUser, and the entry's counters are copied onto it; "sum"
 * means diamonds or presents depending on the type. Pages go to the callback, curPage advances,
 * and hasMore decides through isNext whether nextPage loads again.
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

public class TopStreamersManager implements ILoadingManager {

    /**
     * These are mapped to list names in loadUsers; any value other than RICH or POPULAR is treated
     * as the GENEROUS list.
     */
    public static final int TYPE_TYPE_RICH = 1;
    public static final int TYPE_TYPE_POPULAR = 2;
    public static final int TYPE_TYPE_GENEROUS = 3;
    private final static String TAG = TopStreamersManager.class.getSimpleName();

    public int type;
    private int hasMore = 1; // флаг more
    public int curPage = 0; //текущая страница
    private static final int MAX_PAGE = 200;
    private static final int ITEMS_ON_PAGE = 20;  // количество юзеров на странице

    public TopStreamersManager(int type) {
        this.type = type;
        curPage = 0;
    }

    /**
     * Changes the list kind without resetting curPage or hasMore, so the next request uses the
     * current page number on the new list.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void loadUsers(final IManagerUsersCallback iCallback) {

        try {
            // загружаем топ стримеров
            String listType;
            if (type == TYPE_TYPE_RICH) {
                listType = "topsum";
            } else if (type == TYPE_TYPE_POPULAR) {
                listType = "toplike";
            } else {
                listType = "toppresenter";
            }
            LPResponse lpResponse = LPApplication.getInstance().getAccountService()
                    .loadTopStreamersList(listType, curPage * ITEMS_ON_PAGE, ITEMS_ON_PAGE);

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
                // Entries without "prof" are dropped without a log entry.
                JSONObject jsUser = jsItem.optJSONObject("prof");
                OtherUser user = new OtherUser();
                if (jsUser != null) {
                    LPResponse lpResponsePrs = user.updateUserData(jsUser);
                    // For RICH and POPULAR, sum fills diamondCount and like fills likesCount. For
                    // any other type, sum fills presentCount instead. Missing keys read as 0.
                    if (type != TYPE_TYPE_GENEROUS) {
                        user.diamondCount = jsItem.optInt("sum"); // количество бриллиантов
                        user.likesCount = jsItem.optInt("like"); // количество лайков
                    } else {
                        user.presentCount = jsItem.optInt("sum"); // количество подарков
                    }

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
            // A page emptied by filtering ends paging just as an empty array does.
            if (alUsers.size() == 0) {
                // ничего не распарсить
                // более данных нет
                hasMore = 0;
            }
            // Reached only on success, so a retry after an error asks for the same page.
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
        // Stops at 200 pages, which is 4000 ranked users at 20 per page, or when more is not 1.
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
