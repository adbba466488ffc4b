/*
 * Loads one of two per-user lists, chosen by type, one page of 20 entries at a time. Each entry's
 * prof object becomes an OtherUser, and the entry's sum is stored as its diamondCount. Callers
 * check canLoadMore before calling load. api and context must be injected first, since load uses
 * api for the request and context for the error text. page advances only on success; any error
 * clears hasMore.
 */
package app.loader;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.R;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;

import app.api.ApiResult;
import app.net.ApiClient;
import search.listener.CountListener;

public class StreamListLoader {
    private static final String TAG = "d";

    public int type;
    public int page;
    public ApiClient api;
    public Context context;
    /**
     * Only an exact 1 from the server keeps paging; 0 or any other value stops it.
     */
    private int hasMore = 1;
    public String userId;

    public StreamListLoader(int type, String userId) {
        this.type = type;
        page = 0;
        this.userId = userId;
    }

    /**
     * Caps paging at 200 pages, which is 4000 entries at 20 per page.
     */
    public boolean canLoadMore() {
        return hasMore == 1 && page < 200;
    }

    public void load(final CountListener listener) {

        try {
            // type 1 requests subscribelist; any other value requests sumlist.
            ApiResult result = api.getTranslationCurrentList(type == 1 ? "subscribelist" : "sumlist", userId, page * 20, 20);

            final JSONObject root = new JSONObject(result.response);
            final int errCode = root.optInt("errno");

            if (errCode != 0) {
                hasMore = 0;
                listener.onQuery(new ApiResult(errCode, result.message, result.response));
                return;
            }
            final JSONArray data = root.optJSONArray("data");
            if (data == null) {
                hasMore = 0;
                listener.onQuery(new ApiResult(-1, context.getString(R.string.err_internet_failed), result.response));
                return;
            }
            hasMore = root.optInt("more");

            List<AbstractUser> userList = new ArrayList<>();
            for (int i = 0, len = data.length(); i < len; i ++) {
                OtherUser user = new OtherUser();
                final JSONObject other = data.getJSONObject(i).optJSONObject("prof");
                // Entries without a prof object are skipped without a log line.
                if(other != null) {
                    ApiResult parseResult = user.updateUserData(other);
                    user.diamondCount = data.getJSONObject(i).optInt("sum");

                    if (parseResult.success) {
                        if (!user.isDeleted()) userList.add(user);
                    } else {
                        Log.e(TAG, "StreamStatsManager parse user error: " + parseResult.message);
                    }
                }
            }

            // The check runs on the filtered list, so a page whose entries were all dropped also
            // ends paging.
            if (userList.size() == 0)
                hasMore = 0;
            page++;
            listener.countResults(userList);
        } catch (Exception ex) {
            Log.e(TAG, "", ex);
            listener.onQuery(new ApiResult(-1, context.getString(R.string.err_internet_failed), null));
            hasMore = 0;
        }
    }
}
