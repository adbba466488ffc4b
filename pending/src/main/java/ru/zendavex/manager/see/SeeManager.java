/*
 * Loads pages of users for one list kind chosen by a type constant, passing the type and a
 * zero-based page number to loadSympathy. loadUsers parses the "data" array into OtherUser
 * objects, skips deleted accounts, hands the list to the callback and increments curPage. nextPage
 * runs it only while isNext allows. An error, a missing array or a page that yields no usable
 * users sets hasMore to 0 and ends paging.
 */
package ru.zendavex.manager.see;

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

public class SeeManager implements ILoadingManager {
    /**
     * These values are passed unchanged to the service as the list type; this class never branches
     * on them.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MONTH = 3;
    public static final int TYPE_OWN = 4;
    public static final int TYPE_OTHER_USER = 5;
    public static final int TYPE_MUTUAL = 6;

    private final static String TAG = SeeManager.class.getSimpleName();
    public int type;
    private int hasMore = 1; // флаг more
    public int curPage = 0; //текущая страница
    /**
     * At most 200 pages are requested (curPage 0 through 199), even if the server keeps reporting
     * more.
     */
    private static final int MAX_PAGE = 200;

    public SeeManager(int type) {
        this.type = type;
        curPage = 0;
    }

    public void loadUsers(final IManagerUsersCallback iCallback) {
        try {
            // загружаем список Полайкавших
            final LPResponse lpResponse = LPApplication.getInstance().getAccountService().loadSympathy(type, curPage);
            final JSONObject jsResponse = new JSONObject(lpResponse.strServerResponse);
            // A missing errno reads as 0 and is treated as success.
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
                iCallback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), lpResponse.strServerResponse));
                return;
            }

            // прочитали флаг more
            hasMore = jsResponse.optInt("more");

            final List<AbstractUser> alUsers = new ArrayList<>();
            final int nCount = jsData.length();

            for (int i = 0; i < nCount; i++) {
                final JSONObject jsItem = jsData.getJSONObject(i);

                final OtherUser user = new OtherUser();
                final LPResponse lpResponsePrs = user.updateUserData(jsItem);
                // Parse failures are only logged, and deleted users are dropped silently, so the
                // list may hold fewer entries than the page.
                if (lpResponsePrs.ok) {

                    // был ли удален?
                    if (!user.isDeleted()) {
                        alUsers.add(user);
                    }

                } else {
                    Log.e(TAG, "SeeManager parse user error: " + lpResponsePrs.strErr);
                }
            }

            // Counts kept users, not raw entries, so a page of only deleted or unparsable users
            // also stops paging.
            if (alUsers.size() == 0) {
                // ничего не распарсить
                // более данных нет
                hasMore = 0;
            }
            // Incremented only after a parsed reply, so a failed request leaves curPage pointing
            // at the same page.
            curPage++;

            iCallback.onFinish(alUsers);

        } catch (final Exception e) {
            Log.e(TAG, "", e);

            // The exception path reports a generic network error string with no server response
            // attached.
            iCallback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), null));

            // произошла ошибка
            // более данных нет
            hasMore = 0;
        }
    }

    @Override
    public boolean isNext() {
        // Returns false once page 200 is reached, whatever the server's more flag says.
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
