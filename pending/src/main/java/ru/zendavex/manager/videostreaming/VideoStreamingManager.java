/*
 * Loads pages of users with live video streams for the list kind in type, applying a sex filter
 * and a group type taken from remote config. Each page's "data" entries become OtherUser objects.
 * Users without a stream channel, the current user and, in list type 4, non-favourites are left
 * out, and repeated logins within a page are dropped. The kept users go to the callback and
 * curPage advances. hasMore, checked by isNext through nextPage, ends paging after an error, a
 * missing array or an empty page.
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
import ru.zendavex.utill.FireBaseRemoteConfigHelper;

public class VideoStreamingManager implements ILoadingManager {
    public int type;
    /**
     * Sent unchanged with every request; 0 is the default.
     */
    public int sexFilter = 0;

    private final static String TAG = VideoStreamingManager.class.getSimpleName();
    /**
     * Used to exclude the current user's own stream from every page.
     */
    private String currentUserLogin;
    private int hasMore = 1; // флаг more
    public int curPage = 0; //текущая страница
    private static final int MAX_PAGE = 200;

    public VideoStreamingManager(int type) {
        this.type = type;
        curPage = 0;
        // Read once at construction; a later change of account is not seen by this manager.
        currentUserLogin = LPApplication.getInstance().getAccountService().getUser().login;
    }

    public void loadUsersWithStream(final IManagerUsersCallback iCallback) {

        int tmpType;

        // тип списка для запроса к серверу
        switch (type) {
            // Types 1 and 2 pass through unchanged, 4 is sent as -1, and every other value,
            // including 3, is sent as 0.
            case 1:
                tmpType = 1;
                break;
            case 2:
                tmpType = 2;
                break;
            case 4:
                tmpType = -1;
                break;
            default:
                tmpType = 0;
                break;
        }


        // No try block surrounds this request or the parsing below, so an exception from either
        // reaches the caller rather than onException.
        final LPResponse lpResponse = LPApplication.getInstance().getAccountService().getVideoStreamingChannelList(tmpType,
                curPage, sexFilter, FireBaseRemoteConfigHelper.getInstance().getVideoStreamGroupType());

        // Reads the response's already-parsed jsResponse; optInt gives 0 for a missing errno.
        final int errno = lpResponse.jsResponse.optInt("errno");

        if (errno != 0) {
            // произошла ошибка
            // более данных нет
            hasMore = 0;
            iCallback.onException(new LPResponse(errno, lpResponse.strErr, lpResponse.strServerResponse));
            return;
        }
        // распарсили массив объектов data
        final JSONArray jsData = lpResponse.jsResponse.optJSONArray("data");

        if (jsData == null) {
            // попытались распарсить Data
            // более данных нет
            hasMore = 0;
            iCallback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed),
                    lpResponse.strServerResponse));
            return;
        }

        // прочитали флаг more
        hasMore = lpResponse.jsResponse.optInt("more");

        final List<AbstractUser> alUsers = new ArrayList<>();
        final int nCount = jsData.length();

        for (int i = 0; i < nCount; i++) {
            final OtherUser user = new OtherUser();

            // optJSONObject returns null for an element that is not an object, and such an element
            // is skipped without a log entry.
            JSONObject jsUser = jsData.optJSONObject(i);
            boolean isFav = false;
            if (jsUser != null) {
                LPResponse lpResponsePrs = user.updateUserData(jsUser);
                // Any nonzero favor value marks the user as a favourite.
                if (jsUser.optInt("favor", 0) != 0) {
                    isFav = true;
                }
                if (lpResponsePrs.ok) {

                    // Set to true for every user to leave out: the current user, a non-favourite
                    // in list 4, or a user without a stream channel.
                    boolean streamIsCurrentUser = false;

                    if (user.streamChannelId != null && !user.streamChannelId.isEmpty()) {
                        // проверим вдруг среди Избранных появится сам Юзер
                        if (user.login.equals(currentUserLogin)) {
                            streamIsCurrentUser = true;
                        }
                        // в списке избранных (тип 4) оставляем только избранных
                        if (type == 4 && isFav == false) {
                            streamIsCurrentUser = true;
                        }

                    } else {
                        // у юзера нет стрима
                        streamIsCurrentUser = true;
                    }

                    // ниже - проверка на повторы
                    if (!streamIsCurrentUser) {

                        boolean checkFindUser = true;

                        // Linear scan by login within this page only; duplicates across pages are
                        // not removed.
                        for (AbstractUser tmpUser : alUsers) {
                            if (tmpUser.login.equals(user.login)) {
                                checkFindUser = false;
                            }
                        }
                        if (checkFindUser) {
                            alUsers.add(user);
                        }
                    }

                } else {
                    Log.e(TAG, "VdeoStreamingManager parse user error: " + lpResponsePrs.strErr);
                }

            }


        }
        // Tests the raw array length, so a nonempty page whose users were all excluded keeps
        // paging while more is 1.
        if (nCount == 0) {
            // ничего не распарсить
            // более данных нет
            hasMore = 0;
        }
        // Advances even if every entry was excluded, so the next call asks for the following page.
        curPage++;
        iCallback.onFinish(alUsers);

    }

    @Override
    public boolean isNext() {
        // Stops at 200 pages, or once more is anything other than 1.
        return hasMore == 1 && curPage < MAX_PAGE;
    }

    @Override
    public void nextPage(IManagerUsersCallback iManagerUsersCallback) {
        if (!isNext()) {
            iManagerUsersCallback.onFinish(null);
            return;
        }

        // загрузили следующую страницу пользователей
        loadUsersWithStream(iManagerUsersCallback);
    }

    /**
     * Takes effect on the next request; curPage is not reset.
     */
    public void setSexFilter(int sexFilter) {
        this.sexFilter = sexFilter;
    }
}
