package feed;

import android.util.Pair;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.api.ApiResult;
import app.net.ApiClient;
import app.ui.UiHandler;
import filters.FilterViewModel;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.viewmodels.EventWrapper;
import ru.zendavex.viewmodels.search.SearchFilterModel;

/**
 * The dating game's cards: pages of people to vote on (a-searchlik with the game's filter), the
 * votes (a-likes), the cards' full profiles loaded behind them (a-page), and the votes that may
 * be taken back.
 */
public class DatingViewModel extends ViewModel {

    /** The server's errno when the day's likes are used up. */
    public static final int LIKES_LIMIT = 15;

    /** state 1: more pages may come; 0: the last page was loaded. */
    public static class PageInfo {
        public int state = 1;
        public int page = 0;
    }

    public final MutableLiveData<ArrayList<OtherUser>> cards = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<EventWrapper<OtherUser>> userUpdated = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, Boolean>> likesLimit = new MutableLiveData<>();
    private final ObservableBoolean emptyState = new ObservableBoolean(false);
    private final ObservableBoolean loadingState = new ObservableBoolean(false);
    private final PageInfo pageInfo = new PageInfo();
    private final ArrayList<OtherUser> voted = new ArrayList<>();
    /** Raised by cancelRequests: answers of older requests are dropped. */
    private final AtomicInteger generation = new AtomicInteger();
    private SearchFilterModel filter;
    private int loadMode = 1;
    private int minStackSize;

    private ApiClient api() {
        return ApiClient.getInstance();
    }

    /** 1: the cards as they are; 2: the filter changed and the next load starts over. */
    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public ObservableBoolean getEmptyState() {
        return emptyState;
    }

    public ObservableBoolean getLoadingState() {
        return loadingState;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public LiveData<Pair<Boolean, Boolean>> getLikesLimitEvent() {
        return likesLimit;
    }

    public void setMinStackSize(int minStackSize) {
        this.minStackSize = minStackSize;
    }

    /** Starts over with this filter. */
    public void loadCards(SearchFilterModel filter) {
        this.filter = filter;
        loadMode = 1;
        cancelRequests();
        pageInfo.page = 0;
        pageInfo.state = 1;
        cards.setValue(new ArrayList<>());
        loadNextPage();
    }

    public void cancelRequests() {
        generation.incrementAndGet();
        loadingState.set(false);
    }

    public void loadNextPage() {
        if (loadMode == 2) {
            loadMode = 1;
            loadCards(FilterViewModel.storedFilter(FilterViewModel.DATING_FILTER));
            return;
        }
        if (loadingState.get() || pageInfo.state == 0) {
            return;
        }
        if (filter == null || loadMode == 2) {
            filter = filter != null ? filter : FilterViewModel.storedFilter(FilterViewModel.DATING_FILTER);
            loadMode = 1;
        }
        loadingState.set(true);
        int request = generation.get();
        int page = pageInfo.page;
        SearchFilterModel filter = this.filter;
        api().taskExecutor.execute(() -> {
            ApiResult result = api().searchLiked(params(filter, page));
            ArrayList<OtherUser> users = new ArrayList<>();
            JSONArray data = result.success && result.data != null ? result.data.optJSONArray("data") : null;
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                OtherUser user = new OtherUser();
                if (item != null && user.updateUserData(item).success) {
                    users.add(user);
                }
            }
            // The page joins the cards on the main thread, where a newer load can't come between.
            UiHandler.handler.post(() -> {
                if (request != generation.get()) {
                    return;
                }
                if (result.success) {
                    pageInfo.page = page + 1;
                    pageInfo.state = result.data != null && result.data.optInt("more", 0) == 1 && !users.isEmpty() ? 1 : 0;
                }
                ArrayList<OtherUser> all = new ArrayList<>(current());
                all.addAll(users);
                emptyState.set(all.isEmpty());
                loadingState.set(false);
                cards.setValue(all);
                api().taskExecutor.execute(() -> {
                    for (OtherUser user : users) {
                        loadProfile(user, request);
                    }
                });
            });
        });
    }

    /** A search request for the filter's page (a-search and a-searchlik take the same). */
    public static ArrayList<NameValuePair> params(SearchFilterModel filter, int page) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("p", String.valueOf(page)));
        params.add(new BasicNameValuePair("pol", String.valueOf(filter.pol)));
        params.add(new BasicNameValuePair("spol", String.valueOf(filter.spol)));
        params.add(new BasicNameValuePair("bage", String.valueOf(filter.startAge)));
        params.add(new BasicNameValuePair("tage", String.valueOf(filter.endAge)));
        if (filter.countryId > 0) params.add(new BasicNameValuePair("country", String.valueOf(filter.countryId)));
        if (filter.regionId > 0) params.add(new BasicNameValuePair("region", String.valueOf(filter.regionId)));
        if (filter.cityId > 0) params.add(new BasicNameValuePair("city", String.valueOf(filter.cityId)));
        if (filter.purpose > 0) params.add(new BasicNameValuePair("purp", String.valueOf(filter.purpose)));
        params.add(new BasicNameValuePair("online", filter.online ? "1" : "0"));
        return params;
    }

    private ArrayList<OtherUser> current() {
        return cards.getValue() != null ? cards.getValue() : new ArrayList<>();
    }

    /** The card's full profile (its photos), loaded behind it; the screen redraws a top card. */
    private void loadProfile(OtherUser user, int request) {
        if (request == generation.get() && api().loadOtherUserProfile(user).success) {
            user.profileDataIsLoaded = true;
            userUpdated.postValue(new EventWrapper<>(user));
        }
    }

    /**
     * like: 1 like, 2 not. The card has left the stack; a vote past the day's likes brings the
     * likes-limit event (the limit holds, and the payment opens).
     */
    public void vote(OtherUser user, int like, boolean silent) {
        ArrayList<OtherUser> left = new ArrayList<>(current());
        left.removeIf(u -> u.uid == user.uid);
        emptyState.set(left.isEmpty() && pageInfo.state == 0);
        cards.setValue(left);
        voted.add(user);
        api().taskExecutor.execute(() -> {
            ApiResult result = api().setLikes(user.login, like, 0);
            if (result.errorCode == LIKES_LIMIT) {
                likesLimit.postValue(new Pair<>(true, !silent));
            }
        });
    }

    public void clearQueue() {
        voted.clear();
        cards.setValue(new ArrayList<>());
    }

    public int getRevertCount() {
        return voted.size();
    }

    /** The card a revert would bring back. */
    public OtherUser getRevertInfo() {
        return voted.isEmpty() ? null : voted.get(voted.size() - 1);
    }

    /** Brings the last voted card back on top of the stack. */
    public void revertLastVote(boolean silent) {
        if (voted.isEmpty()) {
            return;
        }
        OtherUser user = voted.remove(voted.size() - 1);
        ArrayList<OtherUser> all = new ArrayList<>(current());
        all.add(0, user);
        emptyState.set(false);
        cards.setValue(all);
    }
}
