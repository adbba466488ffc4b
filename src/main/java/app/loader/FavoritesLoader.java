/*
 * Loads the user's favorites one page of 20 at a time, turns each JSON profile into an OtherUser,
 * and drops deleted or blocked users. The api and blockList fields are set from outside, as
 * FavoritesLoaderInjector does, and both must be set before load runs. Results go to the
 * CountListener: countResults gets the filtered page on success, and onQuery gets an error result,
 * after which hasMore is 0. page advances only after a successful response, so a failed call can
 * be repeated for the same offset.
 */
package app.loader;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.R;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;

import app.api.ApiResult;
import app.block.BlockList;
import app.net.ApiClient;
import search.listener.CountListener;

public class FavoritesLoader {
    private static final String TAG = TopStreamersLoader.class.getSimpleName();

    public BlockList blockList;
    public ApiClient api;
    /**
     * hasMore stays 1 until a response or an error changes it; page counts successful loads and
     * sets the request offset.
     */
    public int hasMore = 1, page = 0;

    public void load(final CountListener listener) {

        try {
            // The offset is page * 20, so the third call (page 2) asks for items 40 to 59.
            ApiResult result = api.getFavoritesOwnList(page * 20, 20);

            final JSONObject root = new JSONObject(result.response);
            final int errCode = root.optInt("errno");

            if (errCode != 0) {
                hasMore = 0;
                listener.onQuery(new ApiResult(errCode, result.message, result.response));
                return;
            }
            final JSONArray data = root.optJSONArray("user");
            if (data == null) {
                hasMore = 0;
                listener.onQuery(new ApiResult(-1, api.context.getString(R.string.err_internet_failed), result.response));
                return;
            }
            // A missing has_more reads as 0 through optInt, which stops paging.
            hasMore = root.optInt("has_more");

            List<AbstractUser> userList = new ArrayList<>();
            for (int i = 0, len = data.length(); i < len; i ++) {
                OtherUser user = new OtherUser();
                ApiResult parseResult = user.updateUserData(data.getJSONObject(i));
                if (parseResult.success) {
                    // Deleted and blocked users are dropped here, but they still count in the
                    // data.length() check below.
                    if (!user.isDeleted() && !blockList.isBlocked(user.uid) ) userList.add(user);
                } else {
                    Log.e(TAG, "StreamStatsManager parse user error: " + parseResult.message);
                }
            }
            // An empty page stops paging, even if the server reported more; one emptied by the
            // filter above does not.
            if (data.length() == 0)
                hasMore = 0;
            page++;
            Log.d("TEST", " FavoritesStreamersManager hasMore = " + hasMore + " curPage = " + page);
            listener.countResults(userList);
        } catch (Exception ex) {
            Log.e(TAG, "FavoritesStreamersManager error - ", ex);
            listener.onQuery(new ApiResult(-1, api.context.getString(R.string.err_internet_failed), null));
            // hasMore is cleared after the listener has been told; page is left unchanged.
            hasMore = 0;
        }
    }
}
