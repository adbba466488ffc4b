package repository;

import org.json.JSONArray;

import java.util.ArrayList;

import app.api.ApiResult;
import app.net.ApiClient;
import model.PhotoItem;

/**
 * One user's gifts, page by page (a-giftcat with login, offset and limit): the paging source sets
 * the page, loads it, then asks whether the server has more.
 */
public class PhotoRepository {
    private static final int PAGE_SIZE = 10;
    private final ApiClient apiClient;
    private final String login;
    private int page;
    private boolean more;

    public PhotoRepository(ApiClient apiClient, String login) {
        this.apiClient = apiClient;
        this.login = login;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean hasNextPage() {
        return more;
    }

    public int getNextPage() {
        return page + 1;
    }

    /** The current page's gifts; a failed request gives none and no next page. */
    public ArrayList loadPhotos(Object filter) {
        ArrayList<PhotoItem> items = new ArrayList<>();
        ApiResult result = apiClient.getGifts(login, page * PAGE_SIZE, PAGE_SIZE);
        JSONArray gifts = result.success && result.data != null ? result.data.optJSONArray("gifts") : null;
        for (int i = 0; gifts != null && i < gifts.length(); i++) {
            items.add(new PhotoItem(gifts.optJSONObject(i)));
        }
        more = result.success && result.data != null && result.data.optInt("more") == 1;
        return items;
    }
}
