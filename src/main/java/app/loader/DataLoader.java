package app.loader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResult;
import app.net.ApiClient;
import ru.zendavex.data.user.OtherUser;
import search.listener.CountListener;

/**
 * Pages through one a-look list (time = the list type: 4, 5, 6 likes, 1 to 3 guests); page 1 is
 * the first. Each load asks for the next page and hands its users to the listener.
 */
public class DataLoader {

    private final ApiClient apiClient;
    private final int type;
    public int offset = 0;
    public int page = 1;
    private boolean more = true;

    public DataLoader(ApiClient apiClient, int type) {
        this.apiClient = apiClient;
        this.type = type;
    }

    public boolean hasMore() {
        return more;
    }

    public synchronized void load(CountListener listener) {
        ApiResult result = apiClient.getLook(type, page - 1, false);
        if (!result.success || result.data == null) {
            listener.onQuery(result);
            return;
        }
        List<OtherUser> users = new ArrayList<>();
        JSONArray data = result.data.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            OtherUser user = new OtherUser();
            if (item != null && user.updateUserData(item).success) {
                users.add(user);
            }
        }
        more = result.data.optInt("more", 0) == 1 && !users.isEmpty();
        page++;
        offset += users.size();
        listener.countResults(users);
    }
}
