/*
 * Shows a two-column grid of users fed page by page from a subclass's loadPage, with
 * swipe-to-refresh, optional tabs, and the like, write and profile actions of SympathyActions.
 * onCreateView wires the tabs, the refresh and scroll listeners, then calls reload. reload clears
 * the state and the grid and calls loadMore, which fetches one page on the activity's background
 * executor and applies it on the UI thread. The state fields are changed only from UI-thread
 * callbacks. The background task works on copies of page, tab and generation taken before it
 * starts.
 */
package app.dating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.actions.SympathyActions;
import app.adapter.SympathyAdapter;
import app.api.ApiResult;
import app.navigation.FragmentTag;
import app.navigation.ProfileOpener;
import app.photo.BaseFragment2;
import app.sympathy.SympathyVoter;
import app.sympathy.VoteCallback;
import app.textwatch.MainHandler;
import chat.ChatFragment;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * A paged grid of people (search results, guests, trends) with the shell's services: a tap opens
 * the profile, the buttons like or write. Pages load in the background, the next one near the
 * end of the list; an empty first page shows the empty text. Optional tabs pick the list.
 */
public abstract class UserGridFragment extends BaseFragment2 implements SympathyActions {

    /**
     * Set in onCreateView. It supplies the background executor, the session that loadPage
     * implementations use, the navigator and analytics.
     */
    protected UserHomeActivity home;
    protected SympathyAdapter adapter;
    protected SwipeRefreshLayout refresh;
    protected TabLayout tabs;
    /**
     * Index of the selected tab, open to loadPage for picking its list. Its value decides which
     * tab starts selected when the tabs are added.
     */
    protected int tab = 0;
    /**
     * Next page to request: 0 after reload, then asked + 1 after each applied result.
     */
    private int page = 0;
    /**
     * Turns false once a page comes back failed, empty or without more = 1. loadMore then does
     * nothing until the next reload.
     */
    private boolean more = true;
    /**
     * True while a request is in flight, so repeated scroll events at the bottom start only one
     * request.
     */
    private boolean loading = false;
    /**
     * Bumped by each reload, and a result whose captured value differs is dropped. Example: page 1
     * of generation 3 is in flight and a pull-to-refresh makes it 4, so the late page 1 is
     * discarded instead of landing after the new page 0.
     */
    private int generation = 0;

    /** The page (from 0) of the list; runs in the background. */
    protected abstract ApiResult loadPage(int page);

    /** The tabs' titles, none for a single list. */
    protected int[] getTabs() {
        return new int[0];
    }

    /** How the cells show the people (SympathyAdapter's types). */
    protected int getCellType() {
        return SympathyAdapter.TYPE_DEFAULT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        home = (UserHomeActivity) requireActivity();
        rootView = inflater.inflate(R.layout.fragment_user_grid, container, false);
        tabs = rootView.findViewById(R.id.grid_tabs);
        for (int title : getTabs()) {
            // The second argument selects the tab whose position equals tab, so with tab 0 the
            // first tab starts selected. The selection listener is added afterwards, so this
            // selection does not trigger a reload.
            tabs.addTab(tabs.newTab().setText(title), tabs.getTabCount() == tab);
        }
        // An empty array from getTabs hides the tab strip entirely.
        tabs.setVisibility(getTabs().length > 0 ? View.VISIBLE : View.GONE);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selected) {
                tab = selected.getPosition();
                // Switching tabs restarts from page 0. A page still loading for the old tab is
                // ignored by the tab check in loadMore.
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        refresh = rootView.findViewById(R.id.grid_refresh);
        refresh.setOnRefreshListener(this::reload);
        RecyclerView list = rootView.findViewById(R.id.grid_list);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new SympathyAdapter(this, getCellType(), 0, true, null);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // the last row is in view. loadMore's own guards stop duplicate requests.
                if (!view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        reload();
        return rootView;
    }

    public void reload() {
        generation++;
        page = 0;
        more = true;
        // Clearing loading lets the new page 0 start at once even while an older request still
        // runs. That older result is then dropped by the generation check.
        loading = false;
        adapter.setUsers(new ArrayList<>());
        loadMore();
    }

    private void loadMore() {
        if (loading || !more) {
            return;
        }
        loading = true;
        refresh.setRefreshing(true);
        // Captures page, tab and generation now, because the fields may change on the UI thread
        // before the result returns, and the UI step compares against these copies.
        int asked = page;
        int askedTab = tab;
        int askedGeneration = generation;
        home.backgroundExecutor.execute(() -> {
            ApiResult result = loadPage(asked);
            List<OtherUser> users = new ArrayList<>();
            // Users come from the "data" array inside the result's data object. A failed result or
            // a missing array yields an empty list.
            JSONArray data = result.success && result.data != null ? result.data.optJSONArray("data") : null;
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                OtherUser user = new OtherUser();
                // Entries that are not objects, or that updateUserData rejects, are skipped, so a
                // page can yield fewer users than the server sent.
                if (item != null && user.updateUserData(item).success) {
                    users.add(user);
                }
            }
            home.runOnUiThread(() -> {
                // Drops the result if the view was destroyed (onDestroyView nulls rootView), the
                // tab changed, or reload ran since the request began.
                if (rootView == null || askedTab != tab || askedGeneration != generation) {
                    return;
                }
                loading = false;
                page = asked + 1;
                // Paging stops unless the call succeeded, data.more is 1 and at least one user
                // parsed. For example, more = 1 with every entry rejected still ends paging.
                more = result.success && result.data.optInt("more", 0) == 1 && !users.isEmpty();
                refresh.setRefreshing(false);
                // The second argument tells the adapter whether this is the list's first page.
                adapter.addUsers(users, asked == 0);
                // The empty view shows only when the grid holds no users after this page, so an
                // empty later page leaves it hidden.
                rootView.findViewById(R.id.grid_empty).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // A failed load that carries a message puts that message in place of the empty
                // text.
                if (!result.success && result.message != null) {
                    ((TextView) rootView.findViewById(R.id.grid_empty)).setText(result.message);
                }
            });
        });
    }

    /** Back on top, or shown again as a root screen: the list is read again. */
    @Override
    public void onBecameTop() {
        super.onBecameTop();
        // adapter is null until onCreateView has run, and reloading before that would touch views
        // that don't exist yet.
        if (adapter != null) {
            reload();
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling rootView marks the view as gone for results still pending in the background.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onUserClicked(OtherUser user) {
        // A new opener per tap, wired with the activity's navigator, executor and analytics.
        ProfileOpener opener = new ProfileOpener();
        opener.router = home.fragmentNavigator;
        opener.executor = home.backgroundExecutor;
        opener.analytics = home.analyticsTracker;
        opener.openUserProfile(user);
    }

    @Override
    public void onMessageClicked(OtherUser user) {
        ChatFragment chat = new ChatFragment();
        chat.setUser(user);
        home.fragmentNavigator.showFragment(chat, FragmentTag.CHAT_TAG);
    }

    @Override
    public void onLikeClicked(int likeNum, OtherUser user) {
        SympathyVoter voter = new SympathyVoter();
        voter.apiClient = home.userSession;
        voter.executor = home.backgroundExecutor;
        voter.handler = new MainHandler();
        // The vote runs on the background executor and reports through a MainHandler; its result
        // callback does nothing here.
        voter.voteSympathy(new VoteCallback() {
            @Override
            public void onResult(ApiResult result) {
            }

            @Override
            public void onLikeRedirect(String like) {
                // A redirect carries the like value as a string, which is parsed as a decimal int
                // into the user's own like.
                user.ownLike = Integer.parseInt(like);
            }
        }, user.login, String.valueOf(likeNum), "0");
    }

    @Override
    public void openScreen(String screen, boolean isDatings) {
    }
}
