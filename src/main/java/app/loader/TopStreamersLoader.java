/*
 * Loads one of three top rankings, one page of 20 at a time, turns each entry's prof object into
 * an OtherUser, and skips deleted or blocked users. The ranking is chosen from type on every load,
 * so setType switches lists from the next call on. api, context and blockList must be injected
 * before load. countResults receives the filtered page. A server error, a missing data array or
 * any exception goes to onQuery and sets hasMore to 0.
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
import app.block.BlockList;
import app.net.ApiClient;
import search.listener.CountListener;

public class TopStreamersLoader {
    private static final String TAG = "g";

    public int type;
    public int page;
    public ApiClient api;
    public Context context;
    public BlockList blockList;
    private int hasMore = 1;

    public TopStreamersLoader(int type) {
        this.type = type;
        page = 0;
    }

    public void load(final CountListener listener) {

        try {
            // type 1 asks for topsum, 2 for toplike, and any other value for toppresenter.
            ApiResult result = api.getTranslationTopList(type == 1 ? "topsum" : (type ==2 ? "toplike" : "toppresenter"), page * 20, 20);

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
                if(other != null) {
                    ApiResult parseResult = user.updateUserData(other);
                    // Only type 3 stores sum as presentCount; every other type stores sum as
                    // diamondCount and like as likesCount.
                    if(type != 3) {
                        user.diamondCount = data.getJSONObject(i).optInt("sum");
                        user.likesCount = data.getJSONObject(i).optInt("like");
                    } else {
                        user.presentCount = data.getJSONObject(i).optInt("sum");
                    }
                    if (parseResult.success) {
                        if (!user.isDeleted() && !blockList.isBlocked(user.uid) ) userList.add(user);
                    } else {
                        Log.e(TAG, "StreamStatsManager parse user error: " + parseResult.message);
                    }
                }
            }

            // The check runs after filtering, so a page left empty by blocks or deletions also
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

    /**
     * page is not reset here, so the next load continues from the current offset in the new list.
     */
    public void setType(int theType) {
        type = theType;
    }
}
