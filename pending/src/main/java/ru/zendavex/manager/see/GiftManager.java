/*
 * Pages through the gifts received by one login, asking the account service for LIMIT_GIFT items
 * at a time from the current offset. Each loadGifts call parses the JSON reply into UserGift
 * objects, hands them to the callback and advances offset, while hasMore records whether another
 * page may follow. nextPage checks isNext before loading again. An error, a missing gifts array or
 * an empty page clears hasMore, which ends paging for this manager.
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
import ru.zendavex.data.gift.UserGift;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.ILoadingManager;
import ru.zendavex.manager.IManagerUsersCallback;

public class GiftManager implements ILoadingManager {
    private final static String TAG = GiftManager.class.getSimpleName();

    /**
     * Holds the server's "more" value. Only exactly 1 allows another page, and every failure path
     * sets it to 0.
     */
    private int hasMore = 1;
    public int offset = 0;
    /**
     * Caps paging by item offset. At 50 items per request, 100 full pages reach offset 5000, after
     * which isNext returns false.
     */
    private static final int MAX_OFFSET = 5_000;
    private static final int LIMIT_GIFT = 50;
    private String login; // логин получателя подарков

    public GiftManager(final String login) {
        this.login = login;
        offset = 0;
    }

    public void loadGifts(final IManagerUsersCallback iCallback) {
        try {
            LPResponse lpResponse = LPApplication.getInstance().getAccountService()
                    .getUserGiftList(this.login, offset, LIMIT_GIFT);
            final JSONObject jsResponse = new JSONObject(lpResponse.strServerResponse);
            // optInt yields 0 when errno is absent, so a reply without that field counts as
            // success.
            final int errno = jsResponse.optInt("errno");
            if (errno != 0) {
                // произошла ошибка
                // более данных нет
                hasMore = 0;
                iCallback.onException(new LPResponse(errno, lpResponse.strErr, lpResponse.strServerResponse));
                return;
            }

            final JSONArray jsData = jsResponse.optJSONArray("gifts");
            if (jsData == null) {
                // попытались распарсить Gifts
                // более данных нет
                hasMore = 0;
                iCallback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed),
                        lpResponse.strServerResponse));
                return;
            }

            // прочитали флаг more
            hasMore = jsResponse.optInt("more");

            final List alUserGifts = new ArrayList<>();
            final int nCount = jsData.length();

            for (int i = 0; i < nCount; i++) {
                JSONObject jsGift = jsData.getJSONObject(i);
                OtherUser otherUser = null;
                // Starts from the list response, so a gift with no "user" object passes the ok
                // check below with a null sender if the list request itself was ok.
                LPResponse userResponse = lpResponse;

                if (jsGift.has("user")) {
                    JSONObject jsUser = jsGift.getJSONObject("user");

                    otherUser = new OtherUser();
                    userResponse = otherUser.updateUserData(jsUser);
                }

                // A gift whose sender fails to parse is logged and dropped, but it still counts
                // toward nCount and so toward the offset.
                if (!userResponse.ok) {
                    Log.e(TAG, "GiftManager parse user error: " + userResponse.strErr);
                    continue;
                }

                // Entries without id_gift get -1 and are skipped by the check below. A missing
                // date defaults to the current time in seconds, and "private" is true for any
                // nonzero value.
                final int idGift = jsGift.optInt("id_gift", -1);
                final long date = jsGift.optLong("date", System.currentTimeMillis() / 1000);
                final String text = jsGift.optString("text", "");
                final boolean priv = jsGift.optInt("private", 0) != 0;

                if (idGift >= 0) {
                    // The gift definition is looked up by id in the application-wide giftMap. The
                    // sender may be null here.
                    UserGift userGift = new UserGift(LPApplication.giftMap.get(idGift), otherUser, date, text, priv);
                    alUserGifts.add(userGift);
                }
            }

            if (nCount == 0) {
                // ничего не распарсить
                // более данных нет
                hasMore = 0;
            }

            // The offset advances by the number of gifts returned, not by LIMIT_GIFT. If 50 are
            // returned and 3 are dropped, it still moves by 50.
            offset += nCount;

            // The list can be shorter than nCount, or empty, even while hasMore stays 1.
            iCallback.onFinish(alUserGifts);

        } catch (final Exception e) {
            Log.e(TAG, "", e);

            iCallback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed),
                    null));

            // произошла ошибка
            // более данных нет
            hasMore = 0;
        }
    }

    @Override
    public boolean isNext() {
        // True only while the server's more was exactly 1 and fewer than 5000 items have been
        // requested.
        return hasMore == 1 && offset < MAX_OFFSET;
    }

    @Override
    public void nextPage(IManagerUsersCallback iManagerUsersCallback) {
        if (!isNext()) {
            // Reports the end through onFinish with null rather than an empty list, and makes no
            // network call.
            iManagerUsersCallback.onFinish(null);
            return;
        }

        // загрузили следующую страницу пользователей
        loadGifts(iManagerUsersCallback);
    }
}
