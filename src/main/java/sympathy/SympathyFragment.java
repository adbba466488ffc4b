/*
 * Shows a two-column, paged grid of other users for one of three modes (4, 5 or 6) and handles
 * profile, message and like taps on them. onCreateView gets the page view model and the
 * activity-scoped user view models. onViewCreated builds the DataLoader, adapter, layout and
 * Paginate for the current mode, so setMode must be called before the view is created. Paginate
 * calls onLoadMore, which leads through fetchPage and requestData to dataLoader.load with a
 * UsersCallback; that callback fills the adapter and clears the shared loading flag. Likes and
 * profile views go to a premium purchase flow instead when neither the tapped user nor the current
 * user is a star.
 */
package sympathy;

import app.dating.DatingCardFragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.paginate.Paginate;

import app.actions.SympathyActions;

import app.adapter.SympathyAdapter;

import app.api.ApiResult;

import app.complain.ComplainViewModel;

import app.data.PaymentController;
import app.data.BillingHelper;
import app.data.PaymentService;

import app.factory.ViewModelFactory;

import app.loader.DataLoader;

import app.navigation.ProfileOpener;

import chat.ChatFragment;

import app.rating.AppConfig;

import app.analytics.PaySource;

import app.binding.SympathyBinding;

import viewmodel.UserStore;

import app.sympathy.SympathyVoter;
import app.sympathy.VoteCallback;

import app.viewmodel.SympathyViewModel;
import app.viewmodel.SympathyViewModelFactory;

import dagger.hilt.android.AndroidEntryPoint;

import app.navigation.FragmentTag;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.CustomGridLayoutManager;
import ru.zendavex.viewmodels.EventWrapper;

/**
 * fragment with sympathy users, shown in the LikeMe, LikeI and LikeMe Both modes
 *
 */
@AndroidEntryPoint
public class SympathyFragment extends BaseFragment implements SympathyActions, Paginate.Callbacks {
    /* mode of fragment: 4 - I liked, 5 - liked me, 6 - mutual likes */
    public int mode = 4;

    /**
     * Log tag used by every Log.e call in this class.
     */
    private final static String TAG = "v";
    /**
     * Set to true by fetchPage and cleared by UsersCallback. isLoading reports it to Paginate, and
     * resetData reads it so that fetches do not overlap.
     */
    private boolean loading;
    private SympathyViewModel sympathyViewModel;
    private ComplainViewModel userViewModel;
    private UserStore userStore;
    //created in onViewCreated() for the current mode
    protected DataLoader dataLoader;
    /**
     * Stays null until onViewCreated runs, so removeUser, prependUser, updateEmptyState and
     * updateStarState check it first.
     */
    private SympathyAdapter adapter;
    /**
     * Scrolling is turned off during a pull-to-refresh and turned back on by UsersCallback once
     * the refreshed page arrives.
     */
    private CustomGridLayoutManager layoutManager;
    private Paginate paginate;

    /**
     * Creates the DataLoader for the mode and is also passed to SympathyViewModelFactory.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public SympathyVoter likeRequester;
    @Inject
    public AppConfig likeNotifier;
    @Inject
    public PaymentController premiumPurchaser;
    @Inject
    public BillingHelper paymentContext;
    @Inject
    public ProfileOpener profileNavigator;
    /**
     * Used only to resolve the title strings in getTitle.
     */
    @Inject
    public Context context;
    @Inject
    public SympathyFragment() {
        keepState = true;
    }

    /**
     * Paginate calls this when the grid nears its end, which is within 30 items as set in
     * onViewCreated.
     */
    @Override
    public void onLoadMore() {
        fetchPage();
    }

    /**
     * Reads dataLoader, so it is only valid once onViewCreated has created the loader.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return !dataLoader.hasMore();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public SympathyBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SympathyBinding.inflate(inflater, container, false);
    }

    //fetches the next page of users, loading is set as complete in UsersCallback
    private void fetchPage() {
        // The flag is set before the task is queued, so a second trigger that arrives before the
        // background load starts already sees a load in progress.
        loading = true;
        // The load runs on the executor, not on the UI thread. Its results return through
        // UsersCallback, which posts them to the UI handler.
        executor.execute(() -> {
                requestData();
        });
    }

    /**
     * The pay source is always PREMIUM_FROM_SYMPATHY_I_LIKED. The from argument only fills the
     * "from" analytics parameter, for example "like", "profile" or "empty_button".
     */
    private void showPremiumDialog(String from) {
        if (isReady()) {
            subscriptions.sendPaySourceAsync(PaySource.PREMIUM_FROM_SYMPATHY_I_LIKED);
            premiumPurchaser.launchService(paymentContext, PaymentService.PAYMENT_SERVICE_ELITE);
            Bundle params = new Bundle();
            params.putString("from", from);
            analytics.logEventWithParams("sympathy_show_likeme_premium", params);
            setProgressVisible(false);
        }
    }

    /**
     * Restarts the list from its first page. It does nothing when dataLoader is null or loading is
     * true, and in that case the refresh spinner is not turned on here.
     */
    public void resetData() {
        Log.e(TAG, "about to update (reset) data");
        //skip if a fetch is already in progress
        if (dataLoader != null && loading == false) {
            ((SympathyBinding)binding).recyclerView.scrollToPosition(0);
            ((SympathyBinding)binding).swipeRefresh.setRefreshing(true);
            // The refreshing state set above is what UsersCallback passes to addUsers;
            // UsersCallback also turns that state off once the new first page has been shown.
            dataLoader.offset = 0; //reset pagination state
            dataLoader.page = 1; //reset pagination state
            fetchPage();
        }
    }

    /**
     * Each request gets its own UsersCallback, which holds this fragment.
     */
    private void requestData() {
        dataLoader.load(new UsersCallback(this));
    }

    /**
     * Only takes effect if called before onCreateView and onViewCreated, since both read mode to
     * build the view model and the loader.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String getTitle() {
        // An unknown mode leaves the title empty. For mode 6, the title is str_messages_both in
        // upper case.
        String title = "";
        switch (mode) {
            case 4:
                title = context.getString(R.string.str_messages_me);
                break;
            case 5:
                title = context.getString(R.string.str_messages_i);
                break;
            case 6:
                title = context.getString(R.string.str_messages_both);
                break;
            default:
                break;
        }
        return title.toUpperCase();
    }

    @Override
    public void onUserClicked(OtherUser user) {
        if (isReady()) {
            // Only mode 5 is gated. There, when neither side is a star, the tap logs likes_blur
            // and starts the premium flow instead of opening the profile.
            if (mode == 5 && !user.isStar && !subscriptions.getUser().isStar) {
                analytics.logEvent("likes_blur");
                showPremiumDialog("profile");
            } else {
                profileNavigator.openProfile(user);
            }
            setProgressVisible(false);
        }
    }

    @Override
    public void onMessageClicked(OtherUser user) {
        // A null user is ignored. The ChatFragment is created here, but setUser and showFragment
        // run later on the executor.
        if (isReady() && user != null) {
            ChatFragment chat = new ChatFragment();
            executor.execute(() -> openChat(chat, user));
            setProgressVisible(false);
            analytics.logEvent("sympathy_message");
        }
    }

    private void openChat(ChatFragment chat, OtherUser user) {
        chat.setUser(user);
        navigator.showFragment(chat, FragmentTag.CHAT_TAG);
    }

    /**
     * like/dislike on user from list
     * @param likeNum like action (1 - like, otherwise dislike)
     * @param otherUser user from fragment list
     */
    @Override
    public void onLikeClicked(int likeNum, OtherUser otherUser) {
        // The login is the vote target, so a user without one cannot be voted on.
        if (otherUser == null || otherUser.login == null) return;
        Log.e(TAG, "start like, likeNum " + likeNum + " user.ownLike:" + otherUser.ownLike);
        // The vote goes ahead when either side is a star. Otherwise the premium flow starts with
        // from set to "like" when likeNum is 1, and "dislike" for any other value such as 2.
        if (!otherUser.isStar && !subscriptions.getUser().isStar) {
            showPremiumDialog(likeNum == 1 ? "like" : "dislike");
        } else {
            if (likeNum == 1) {
                analytics.logEvent("sympathy_like");
            } else {
                analytics.logEvent("sympathy_dislike");
            }
            // The arguments after the callback are the target login, likeNum as a string, and the
            // constant "0".
            likeRequester.voteSympathy(new VoteCallback() {
                @Override
                public void onResult(ApiResult data) {
                    // The code pairs error code 15 with the PREMIUM_LIKES_LIMIT_REACHED pay source
                    // and starts the elite purchase. Other error codes are ignored here.
                    if (data.errorCode == 15) {
                        subscriptions.sendPaySourceAsync(PaySource.PREMIUM_LIKES_LIMIT_REACHED);
                        premiumPurchaser.launchService(paymentContext, PaymentService.PAYMENT_SERVICE_ELITE);
                    }
                }

                @Override
                public void onLikeRedirect(String response) {
                    // The response must be an integer string, otherwise parseInt throws
                    // NumberFormatException. The new ownLike is then pushed to both shared view
                    // models.
                    otherUser.ownLike = Integer.parseInt(response);
                    userViewModel.updateUser(otherUser);
                    userStore.updateUser(otherUser);
                    Log.e(TAG, "end like, user.ownLike " + otherUser.ownLike);
                    analytics.logEvent("profile_like");
                    if (UserHomeActivity.getInstance() != null) {
                        // The mutual-like notice and logLike fire only when the home activity
                        // exists and both ownLike and usrLike are 1.
                        if ((otherUser.ownLike == 1) && (otherUser.usrLike == 1)) {
                            likeNotifier.showMutualLike(UserHomeActivity.getInstance(), otherUser);
                            analytics.logLike(likeNum, 1, otherUser.uid, "likes_to_user", navigator);
                        }
                    }
                }
            }, otherUser.login, String.valueOf(likeNum), String.valueOf(0));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning here leaves dataLoader, adapter and paginate null, so the list never loads.
        if (UserHomeActivity.getInstance() == null) return;
        UserHomeActivity.getInstance().newLikesCount = 0;
        // Keeps the adapter's star state and the buy button in step with the current user.
        subscriptions.getUserLiveData().observe(getViewLifecycleOwner(), this::updateStarState);
        userViewModel.userEvents.observe(getViewLifecycleOwner(), new Observer<EventWrapper<OtherUser>>() {
            @Override
            public void onChanged(EventWrapper<OtherUser> event) {
                OtherUser updatedUser = event.getContentIfNotHandled(this);
                if (updatedUser == null) return;
                //user === null if event was alredy received
                if ((updatedUser.ownLike == 2) || (mode == 5)) {
                    removeUser(updatedUser);
                } else if (((mode == 4) && (updatedUser.ownLike == 1)) || ((mode == 6) && (updatedUser.ownLike == 1) && (updatedUser.usrLike == 1))) {
                    prependUser(updatedUser);
                }
            }
        });
        ((SympathyBinding)binding).recyclerView.setItemAnimator(null);
        // Created per mode, so a later setMode does not replace an existing loader.
        dataLoader = viewModelFactory.createLoader(mode);
        // Mode 5 uses TYPE_I_LIKED and the other modes use TYPE_DEFAULT. The liked-me count and
        // the star state are taken once, at creation.
        adapter = new SympathyAdapter(this, mode == 5 ? SympathyAdapter.TYPE_I_LIKED : SympathyAdapter.TYPE_DEFAULT,
                subscriptions.getUser().likedMeCount,
                subscriptions.getUser().isStar,
                userRights);
        ((SympathyBinding)binding).recyclerView.setAdapter(adapter);
        layoutManager = new CustomGridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Item view types 1 and 2 span both columns, and every other type takes one cell.
                return (getAdapter().getItemViewType(position) == 1 || getAdapter().getItemViewType(position) == 2) ? 2 : 1;
            }
        });

        ((SympathyBinding)binding).recyclerView.setLayoutManager(layoutManager);
        ((SympathyBinding)binding).swipeRefresh.setOnRefreshListener(this::onRefresh);
        // Starts Paginate in the has-more state so that it can request pages; UsersCallback later
        // updates this after each page.
        paginate = Paginate.with(((SympathyBinding)binding).recyclerView, this).setLoadingTriggerThreshold(30).build();
        paginate.setHasMoreDataToLoad(true);
    }

    private void onRefresh() {
        // Scrolling is disabled before the reset. UsersCallback enables it again once the
        // refreshed page is shown.
        layoutManager.setScrollEnabled(false);
        resetData();
    }

    private void updateStarState(User currentUser) {
        // Rebinds everything only when the star flag actually changes. The buy button is hidden
        // for star users and shown otherwise.
        if (adapter != null && adapter.isStar() != currentUser.isStar) {
            adapter.setStar(currentUser.isStar);
            adapter.notifyDataSetChanged();
            View buyBtn = binding.getRoot().findViewById(R.id.buy_premium_btn);
            if (buyBtn != null) buyBtn.setVisibility(currentUser.isStar ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The same view model also serves as pageState, whose isListLimited UsersCallback reads.
        pageState = sympathyViewModel = new SympathyViewModelFactory(mode, getViewLifecycleOwner(), viewModelFactory).create(SympathyViewModel.class);
        // Both view models are scoped to the activity, so other fragments in the same activity
        // share these instances.
        userViewModel = new ViewModelProvider(requireActivity()).get(ComplainViewModel.class);
        userStore = new ViewModelProvider(requireActivity()).get(UserStore.class);
        return binding.getRoot();
    }

    private void removeUser(OtherUser receivedLikeUser) {
        if (adapter != null) {
            List<OtherUser> updatedUsers = new ArrayList<>(adapter.getUsers());
            // Removes the first element equal to the given user; if none is equal, the list stays
            // the same.
            updatedUsers.remove(receivedLikeUser);
            adapter.setUsers(updatedUsers);
            // In mode 5 without star, the liked-me count is lowered by one and the whole list is
            // redrawn.
            if ((mode == 5) && !subscriptions.getUser().isStar) {
                adapter.setLikedMeCount(adapter.getLikedMeCount() - 1);
                adapter.refreshUsers(updatedUsers);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setUsers(updatedUsers);
            }
            updateEmptyState();
        }
    }

    private void prependUser(OtherUser user) {
        if (adapter != null) {
            List<OtherUser> updatedUsers = new ArrayList<>(adapter.getUsers());
            updatedUsers.add(0, user);
            // The grid then scrolls to the top so that the prepended user is visible.
            adapter.setUsers(updatedUsers);
            ((SympathyBinding)binding).recyclerView.scrollToPosition(0);
            updateEmptyState();
        }
    }

    void updateEmptyState() {
        if (adapter != null) {
            ((SympathyBinding)binding).emptyStub.setVisibility(View.VISIBLE);
            View emptyBtnContainer = rootView.findViewById(R.id.stub_container);
            if (emptyBtnContainer != null) {
                emptyBtnContainer.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // The click listeners are bound again on every call. The buy button is hidden for
                // star users.
                emptyBtnContainer.findViewById(R.id.open_dating_btn).setOnClickListener(this::onDatingClick);
                View buyPremiumBtn = emptyBtnContainer.findViewById(R.id.buy_premium_btn);
                buyPremiumBtn.setVisibility(subscriptions.getUser().isStar ? View.GONE : View.VISIBLE);
                buyPremiumBtn.setOnClickListener(this::onPremiumClick);
            }
        }
    }

    private void onPremiumClick(View view) {
        if (isReady()) {
            showPremiumDialog("empty_button");
            setProgressVisible(false);
            analytics.logEvent("sympathy_premium");
        }
    }

    private void onDatingClick(View view) {
        if (isReady()) {
            // Passing true for isDatings opens the dating screen whatever the user's star state.
            openScreen("open_scr_dating", true);
            setProgressVisible(false);
        }
    }

    @Override
    public void openScreen(final String screen, boolean isDatings) {
        if (isReady()) {
            // The dating screen opens, with its bottom-navigation item selected, when isDatings is
            // true or the user is a star; otherwise the premium flow starts. In both cases the
            // screen argument is logged as the event name.
            if (isDatings || subscriptions.getUser().isStar) {
                DatingCardFragment datingFragment = new DatingCardFragment();
                bottomNavigation.setSelectedItem(R.id.action_datings);
                navigator.showFragment(datingFragment, FragmentTag.DATINGS_TAG);
            } else {
                showPremiumDialog("button");
            }
            analytics.logEvent(screen);
            setProgressVisible(false);
        }
    }

    /**
     * Package-private accessors used by UsersCallback to reach the fragment's loading flag, layout
     * manager, adapter and paginator.
     */
    void setLoading(boolean loading) {
        this.loading = loading;
    }
    CustomGridLayoutManager getLayoutManager() {
        return layoutManager;
    }
    SympathyAdapter getAdapter() {
        return adapter;
    }
    Paginate getPaginate() {
        return paginate;
    }
}
