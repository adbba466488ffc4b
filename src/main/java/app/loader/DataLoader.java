package app.loader;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResult;
import app.net.ApiClient;

import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;

import search.listener.CountListener;

/**
 * Pages through one sympathy list (a-look): type 4 who liked me, 5 whom I liked, 6 mutual likes.
 * page counts from 1 and offset is the number of users handed on so far; deleted users are
 * dropped. Paging stops when the server says no more, on an empty page or an error, or after 200
 * pages.
 */
public class DataLoader {
    private static final String TAG = "DataLoader";

    public int type;
    public int page = 1;
    public int offset = 0;
    public ApiClient api;
    private int hasMore = 1;

    public DataLoader(ApiClient api, int type) {
        this.type = type;
        this.api = api;
    }

    public boolean hasMore() {
        return hasMore == 1 && page <= 200;
    }

    public void load(CountListener listener) {
        // The server counts pages from 0.
        ApiResult result = api.getLook(type, page - 1, false);
        JSONArray data = result.json != null ? result.json.optJSONArray("data") : null;
        if (!result.success || data == null) {
            hasMore = 0;
            listener.onQuery(result);
            return;
        }
        hasMore = result.json.optInt("more");
        List<AbstractUser> users = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            OtherUser user = new OtherUser();
            if (item == null) {
                continue;
            }
            ApiResult parsed = user.updateUserData(item);
            if (parsed.success && !user.isDeleted()) {
                users.add(user);
            } else if (!parsed.success) {
                Log.e(TAG, "parse user error: " + parsed.message);
            }
        }
        if (data.length() == 0) {
            hasMore = 0;
        }
        page++;
        offset += users.size();
        listener.countResults(users);
    }
}
