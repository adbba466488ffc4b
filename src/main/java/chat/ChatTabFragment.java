/*
 * Shows one chats list tab and loads it page by page. onResume reloads from offset 0, and
 * scrolling to within three rows of the end appends the next page. Each load runs on the executor
 * and parses users there, then posts to showPage on the main thread, which moves offset, sets
 * hasMore and hands the rows to the adapter. The mode must be set before the view is created and
 * survives recreation through the saved state. Block, delete and unblock send the move to the
 * server, then reload the tab from the start.
 */
package chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.api.ApiResult;
import app.attrs.BackgroundExecutor;
import app.catalog.RemoteConfigManager;
import app.chatlist.AdapterFactory;
import app.chatlist.AdapterMembersInjector;
import app.chatlist.UserChatListAdapter;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.net.ApiClient;
import app.photo.BaseFragment2;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;

/**
 * One tab of the chats section: the contacts of one list from a-mapi/ gcl (mode 0 all, 6 online,
 * 3 favourites, 10 blocked), a page more as the list nears its end. A row opens the chat, its
 * swipe buttons block the user or delete the chat, a blocked row's button unblocks the user.
 */
public class ChatTabFragment extends BaseFragment2 implements UserChatListAdapter.UserActionListener {
    /**
     * Rows asked for per request, also the size of each step in offset when pages come back full.
     */
    private static final int PAGE_SIZE = 20;

    @Inject public ApiClient apiClient;
    @Inject public AnalyticsTracker analytics;
    @Inject public StringUtils stringUtils;
    @Inject public RemoteConfigManager remoteConfig;
    @Inject public BillingHelper billingHelper;
    @Inject public ImageLoaderHelper imageLoader;
    @Inject public PaymentController paymentController;
    @Inject public BackgroundExecutor executor;
    @Inject public MainHandler uiHandler;
    @Inject public FragmentNavigator navigator;

    /**
     * The list number sent to the server as mode, which also chooses the row type and the online
     * filter.
     */
    private int mode;
    /**
     * Rows already loaded from the server, the start of the next appended page. The promo row is
     * added after this is set and is not counted.
     */
    private int offset;
    private boolean hasMore = true;
    /**
     * Set when a request starts and cleared in showPage, so the scroll listener does not start a
     * second request while one is running.
     */
    private boolean loading;
    private boolean injected;
    private UserChatListAdapter adapter;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void inject() {
        // Members are injected only once, however often the fragment attaches.
        if (!injected) {
            injected = true;
            ((ChatTabFragmentInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectChatTabFragment(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated tab asks for the same list.
        outState.putInt("mode", mode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored before the view is built, since onViewCreated reads mode to set up the
            // adapter. The current mode is kept when the key is absent.
            mode = savedInstanceState.getInt("mode", mode);
        }
        rootView = inflater.inflate(R.layout.fragment_chat_tab, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter's dependencies are handed over by hand from this fragment's injected ones
        // before it is used.
        adapter = AdapterFactory.createAdapter(this, requireContext());
        AdapterMembersInjector.injectUserRepository(adapter, apiClient);
        AdapterMembersInjector.injectAnalytics(adapter, analytics);
        AdapterMembersInjector.injectStringUtils(adapter, stringUtils);
        AdapterMembersInjector.injectRemoteConfig(adapter, remoteConfig);
        AdapterMembersInjector.injectPaymentRouter(adapter, billingHelper);
        AdapterMembersInjector.injectImageLoader(adapter, imageLoader);
        AdapterMembersInjector.injectPaymentHelper(adapter, paymentController);
        // Modes from 10 up, such as the blocked list, use row type 1; the others use row type 0.
        adapter.setViewType(mode >= 10 ? 1 : 0);
        // Only mode 6, the online list, turns on the adapter's online-only setting.
        adapter.setOnlineOnly(mode == 6);
        RecyclerView list = view.findViewById(R.id.chat_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Starts the next page when the last visible row is within three of the end. With
                // 20 rows, that happens once position 17 is visible.
                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 3) {
                    loadPage(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the tab reloads its first page, so read and new chats show.
        loadPage(true);
    }

    private void loadPage(boolean clear) {
        loading = true;
        // from is fixed now, before the request, so showPage places the reply by where it was
        // asked from. A clear load always starts at 0.
        int from = clear ? 0 : offset;
        executor.execute(() -> {
            ApiResult result = apiClient.loadMapiList(mode, from, PAGE_SIZE);
            ArrayList<OtherUser> users = new ArrayList<>();
            boolean more = false;
            if (result.success && result.json != null) {
                JSONArray items = result.json.optJSONArray("user");
                for (int i = 0; items != null && i < items.length(); i++) {
                    OtherUser user = new OtherUser();
                    // A user whose data fails to parse is left out of the page.
                    if (user.updateUserData(items.optJSONObject(i)).success) {
                        users.add(user);
                    }
                }
                // Paging goes on only if the server says has_more is 1 and at least one user
                // parsed. A failed request leaves more false.
                more = result.json.optInt("has_more", 0) == 1 && !users.isEmpty();
            }
            boolean hasMorePages = more;
            // The parsed page is posted to the main handler, because the adapter and views are
            // touched only on the main thread.
            uiHandler.handler.post(() -> showPage(users, clear, from, hasMorePages));
        });
    }

    private void showPage(ArrayList<OtherUser> users, boolean clear, int from, boolean more) {
        loading = false;
        // loading is cleared before this check, so a reply that arrives when isReady is false is
        // dropped without blocking later loads.
        if (!isReady()) {
            return;
        }
        // For example, a page from 20 with 20 users gives offset 40. A clear load restarts it at
        // the size of the first page.
        offset = from + users.size();
        // The promo row goes only on a fresh first page of the all-chats list (mode 0), and only
        // after offset is computed, so it does not shift paging.
        if (clear && mode == 0) {
            addLikedYouPromo(users);
        }
        hasMore = more;
        // clear tells the adapter to replace its rows instead of appending.
        adapter.addUsers(users, clear);
        // The empty view shows only when no rows remain after this page, the promo row included.
        rootView.findViewById(R.id.chat_list_empty).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** An unpaid user with new likes sees a row on top of all chats that leads to premium. */
    private void addLikedYouPromo(ArrayList<OtherUser> users) {
        User user = apiClient.getUser();
        // Needs a loaded user who is not a star, has new likes and has the promo enabled in the
        // remote config.
        if (user != null && !user.isStar && user.newLikesCount > 0 && remoteConfig.isChatListLikedYouPromoEnabled()) {
            OtherUser promo = new OtherUser();
            // The promo row has an empty login and the isLikedYouPromo flag, which sets it apart
            // from real chats.
            promo.login = "";
            promo.isLikedYouPromo = true;
            users.add(0, promo);
        }
    }

    /** Opens the chat with the user (a row's tap; on a blocked row, the user's chat too). */
    @Override
    public void onOpenChat(OtherUser user) {
        // Nothing opens when canNavigate is false.
        if (canNavigate()) {
            ChatFragment chat = new ChatFragment();
            chat.setUser(user);
            chat.setFromContactList(true);
            navigator.showFragment(chat, FragmentTag.CHAT_TAG);
        }
    }

    @Override
    public void onBlock(OtherUser user) {
        moveTo(user, "blk");
    }

    @Override
    public void onDelete(OtherUser user) {
        moveTo(user, "del");
    }

    @Override
    public void onUnblock(OtherUser user) {
        moveTo(user, "res");
    }

    /** Moves the chat to a folder (a-mapi/ blk, del, res), then reloads the tab. */
    private void moveTo(OtherUser user, String folder) {
        executor.execute(() -> {
            // The list is reloaded only if the server accepted the move. A failed move leaves the
            // rows as they were.
            if (apiClient.mapiQuery(user.login, folder).success) {
                uiHandler.handler.post(() -> {
                    // The reload is skipped if the tab is no longer ready by the time the reply is
                    // posted.
                    if (isReady()) {
                        loadPage(true);
                    }
                });
            }
        });
    }
}
