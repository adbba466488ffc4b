/*
 * Fetches one list of users in a single request and turns each entry of the response's data array
 * into an OtherUser, copying dom2_score into customStringAttribute. There is no paging: isNext
 * returns false and nextPage does nothing, so loadUsers is the way to load. Callers pass a Context
 * for the error text. A nonzero errno, a missing data array or an exception goes to onException;
 * otherwise onFinish receives the users.
 */
package ru.zendavex.manager.dom2promo;

import android.content.Context;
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

public class Dom2promoManager implements ILoadingManager {

    private static final String TAG = Dom2promoManager.class.getSimpleName();

    @Override
    public boolean isNext() {
        return false;
    }

    @Override
    public void nextPage(IManagerUsersCallback callback) {
    }

    public void loadUsers(Context context, IManagerUsersCallback callback) {

        try {

            LPResponse response = LPApplication.getInstance().getAccountService().loadDom2promo();

            JSONObject jsResponse = new JSONObject(response.strServerResponse);
            int errno = jsResponse.optInt("errno");

            if (errno != 0) {
                // The message comes from the service response's own strErr, not from a field in
                // the JSON body.
                callback.onException(new LPResponse(errno, response.strErr, response.strServerResponse));
                return;
            }

            JSONArray jsUserList = jsResponse.optJSONArray("data");

            if (jsUserList == null) {
                callback.onException(new LPResponse(-1, context.getString(R.string.err_internet_failed), response.strServerResponse));
                return;
            }

            List<OtherUser> resultList = new ArrayList<OtherUser>();
            for (int i = 0, size = jsUserList.length(); i < size; i++) {

                OtherUser otherUser = new OtherUser();
                JSONObject user = jsUserList.getJSONObject(i);
                LPResponse lpResponse = otherUser.updateUserData(user);
                if (user.has("dom2_score")) {
                    otherUser.customStringAttribute = user.getString("dom2_score");
                }

                // Entries that fail to parse are logged and skipped, and deleted users are
                // dropped. The result can therefore be shorter than the data array, or empty.
                if (lpResponse.ok) {
                    if (!otherUser.isDeleted()) {
                        resultList.add(otherUser);
                    }
                } else {
                    Log.e(TAG, "Dom2promoManager parse user error: " + lpResponse.strErr);
                }
            }

            callback.onFinish(resultList);

        } catch (Exception e) {
            Log.e(TAG, "", e);

            callback.onException(new LPResponse(-1, context.getString(R.string.err_internet_failed), null));
        }
    }
}
