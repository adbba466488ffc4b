/*
 * Pages through one category of the account's contacts, asking the account service for
 * LIMIT_CONTACTS users per call and turning each JSON entry into an OtherUser. Callers use
 * nextPage, which either loads the next page or finishes with null once isNext reports that paging
 * is over. The offset and hasMore fields carry the paging state between calls. A server error, a
 * missing user array, an empty page or an exception clears hasMore, and that stops all later
 * paging.
 */
package ru.zendavex.manager.chat;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.ILoadingManager;
import ru.zendavex.manager.IManagerUsersCallback;

public class ChatUsersListManager implements ILoadingManager {

    private static final String TAG = ChatUsersListManager.class.getSimpleName();

    public static final int LIMIT_CONTACTS = 10;
    /**
     * isNext compares this cap with offset using <=, so a page that starts exactly at the cap is
     * still requested. For example, 30 full pages of 10 bring offset to 300, the check still
     * passes, and a 31st page is fetched.
     */
    private static final int MAX_CONTACTS = 300;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_ONLINE = 1;
    public static final int TYPE_NEW_MESSAGE = 2;
    public static final int TYPE_FAVORITES = 3;
    /**
     * Holds 1 while more contacts may exist. It is copied from the response's has_more and set to
     * 0 on any failure or empty page.
     */
    private int hasMore = 1;
    private int chatUsersManagerType;

    public int offset;

    public ChatUsersListManager(int type) {
        chatUsersManagerType = type;
    }

    @Override
    public boolean isNext() {
        return hasMore == 1 && offset <= MAX_CONTACTS;
    }

    @Override
    public void nextPage(IManagerUsersCallback callback) {
        if (!isNext()) {
            callback.onFinish(null);
        } else {
            loadUsers(callback);
        }
    }

    public void loadUsers(IManagerUsersCallback callback) {

        try {

            LPResponse response = LPApplication.getInstance().getAccountService().loadContacts(chatUsersManagerType, offset, LIMIT_CONTACTS);

            JSONObject jsResponse = new JSONObject(response.strServerResponse);
            int code = jsResponse.optInt("errno");
            JSONArray jsUsers = jsResponse.optJSONArray("user");

            if (code != 0 || jsUsers == null) {
                hasMore = 0;
                String message = jsResponse.optString("error", LPApplication.getInstance().getString(R.string.err_internet_failed));
                callback.onException(new LPResponse(code, message, response.strServerResponse));
                return;
            }

            // Completed

            hasMore = jsResponse.optInt("has_more");

            List<OtherUser> resultList = new ArrayList<OtherUser>();
            for (int i = 0, size = jsUsers.length(); i < size; i++) {
                OtherUser otherUser = new OtherUser();
                otherUser.updateUserData(jsUsers.getJSONObject(i));
                resultList.add(otherUser);

                if (otherUser.isAnonymousUser || otherUser.isService) {
                    otherUser.saveUser();
                }
            }

            if (resultList.size() == 0) {
                hasMore = 0;
            }

            // Advancing by the real page size, not by LIMIT_CONTACTS, keeps the next request
            // aligned after a short page.
            offset += resultList.size();

            callback.onFinish(resultList);


        } catch (Exception e) {
            Log.e(TAG, "", e);
            hasMore = 0;
            callback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.str_messages_no), null));
        }
    }
}
