/*
 * Loads pages of users who have a stream channel, for one of four list types. It drops blocked
 * users, the current user, and duplicates within a page. The constructor takes api and context
 * directly and reads the current login once, so api must already hold a user. blockList is
 * injected later and must be set before load. Each load maps type to a kind code, queries
 * searchTrainings with the page number and searchKind, and reports the page or an error to the
 * CountListener.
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
import app.catalog.RemoteConfigManager;
import app.net.ApiClient;
import search.listener.CountListener;

public class VideoStreamLoader {
    private static final String TAG = "j";

    public int type;
    public int page;
    public RemoteConfigManager userApi;
    public BlockList blockList;
    private int hasMore = 1;
    public int searchKind = 0;
    private ApiClient api;
    private Context context;
    /**
     * Captured at construction; a later change of login is not seen here.
     */
    private String myLogin;

    public VideoStreamLoader(int type, ApiClient api, Context context) {
        this.type = type;
        page = 0;
        myLogin = api.getUser().login;
        this.api = api;
        this.context = context;
    }

    /**
     * Stops after 200 pages, or as soon as the server's more value is anything but 1.
     */
    public boolean canLoadMore() {
        return hasMore == 1 && page < 200;
    }

    public void load(final CountListener listener) {

        int kind = 0;

        // Types 1 and 2 keep their number, 3 maps to 0 and 4 to -1; any other type keeps the
        // initial 0.
        switch (type) {
            case 1:
                kind = 1;
                break;

            case 2:
                kind = 2;
                break;

            case 3:
                kind = 0;
                break;
            case 4:
                kind = -1;
                break;
        }

        // The page index itself is passed, not page * 20 as in the other loaders.
        ApiResult result = api.searchTrainings(kind, page, searchKind, 3);
        final int errCode = result.json.optInt("errno");

        if (errCode != 0) {
            hasMore = 0;
            listener.onQuery(new ApiResult(errCode, result.message, result.response));
            return;
        }
        final JSONArray data = result.json.optJSONArray("data");
        if (data == null) {
            hasMore = 0;
            listener.onQuery(new ApiResult(-1, context.getString(R.string.err_internet_failed), result.response));
            return;
        }
        hasMore = result.json.optInt("more");
        List<AbstractUser> userList = new ArrayList<>();
        for (int i = 0, len = data.length(); i < len; i ++) {
            OtherUser user = new OtherUser();
            final JSONObject other = data.optJSONObject(i);
            if(other != null) {
                ApiResult parseResult = user.updateUserData(other);
                // Blocked users are skipped before the parse result is checked, and no log line is
                // written for them.
                if (blockList.isBlocked(user.uid)) continue;
                if (parseResult.success) {
                    final int favor = other.optInt("favor", 0);
                    // Type 4 also requires a non-zero favor value in the entry; the other types
                    // accept any favor.
                    if (user.streamChannelId != null && !user.streamChannelId.isEmpty() && !user.login.equals(myLogin) && ((type != 4 || (type == 4 && favor != 0)))) {

                        // skip users already in the list
                        boolean repeat = false;
                        for (AbstractUser u : userList)
                            if (u.login.equals(user.login)) {
                                repeat = true;
                                break;
                            }
                        if (!repeat) {
                            userList.add(user);
                        }
                    }
                } else {
                    Log.e(TAG, "VdeoStreamingManager parse user error: " + parseResult.message);
                }
            }
        }

        // An empty page stops paging; one emptied by the filters above does not.
        if (data.length() == 0)
            hasMore = 0;
        page++;
        listener.countResults(userList);
    }

    public void setKind(int theKind) {
        searchKind = theKind;
    }
}
