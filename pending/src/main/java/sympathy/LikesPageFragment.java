/*
 * Shows a paged two-column grid of other users for one of several modes and routes taps on them to
 * profile, chat, voting or the premium purchase flow. A SympathyViewModel built for the current
 * mode supplies PagingData that is submitted to a LikesAdapter. The adapter's load states then
 * drive the pull-to-refresh spinner and the empty-list stub. The loading flag is shared by the
 * swipe handler, startRefresh and the data observer, so a second refresh is ignored until new data
 * arrives. setMode must be called before onCreateView, because the mode is read there to build the
 * view model and later to pick the adapter type, title and stub texts.
 */
package sympathy;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.LikesAdapter;

import app.api.ApiResult;

import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;

import chat.ChatFragment;

import complain.ComplainViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import app.dating.DatingCardFragment;

import di.ViewModelFactory;

import app.analytics.PaySource;

import javax.inject.Inject;

import kotlin.Unit;

import likes.SympathyViewModel;
import likes.SympathyViewModelFactory;
import likes.UserDiffCallback;

import listeners.LikesPageListener;
import callbacks.PaymentManager;

import app.navigation.FragmentTag;
import app.navigation.ProfileOpener;

import app.rating.AppConfig;

import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.CustomStaggeredGridLayoutManager;

import store.UserStore;

import app.sympathy.SympathyVoter;
import app.sympathy.VoteCallback;

@AndroidEntryPoint
public class LikesPageFragment extends LikesBaseFragment implements LikesPageListener {

    /**
     * Log tag for the like start and end messages written with Log.e in likeUser.
     */
    private static final String logTag = "l";

    public Context context;
    public AppConfig matchNotifier;
    BillingHelper paymentSource;
    public PaymentController paymentManager;

    @Inject
    public LikesPageFragment() {
        // retainInstance is set here, so the fragment object and its fields survive a
        // configuration change while its view is rebuilt.
        retainInstance = true;
    }

    /**
     * Selects the list variant: it is passed to the view model factory and compared with 4, 5 and
     * 6 throughout the class.
     */
    public int mode = 4;

    private SwipeRefreshLayout refreshLayout;
    private SympathyViewModel viewModel;
    private LikesAdapter adapter;
    /**
     * True from the moment a refresh is requested until the next PagingData is submitted; it
     * blocks overlapping refresh calls.
     */
    private boolean loading = false;
    public ViewModelFactory viewModelFactory;
    public SympathyVoter likeRepository;
    public ProfileOpener repository;
    private ComplainViewModel activityViewModel;
    private UserStore counterViewModel;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReady() {}

    @Override
    public String getTitle() {

        // A mode other than 6, 4 or 5 leaves the title empty, so the method returns an empty
        // string.
        String title = "";

        switch (this.mode) {

            case 6:
                title = context.getString(R.string.str_messages_both);
                break;

            case 4:
                title = context.getString(R.string.str_messages_me);
                break;

            case 5:
                title = context.getString(R.string.str_messages_i);
                break;
        }

        return title.toUpperCase();
    }

    @Override
    public void onUserLike(OtherUser user) {

        if (isReady()) {

            // In mode 5 the purchase screen opens unless the tapped user or the current user has
            // isStar set. In any other mode the profile always opens.
            if (mode == 5 &&
                    !(mode == 5 && user.isStar || subscriptionService.getUser().isStar)) {

                openPremiumPurchase("profile");
            } else {

                repository.openProfile(user);
            }

            // Cleared on both branches, so the busy state set by isReady is released whichever
            // screen opens.
            setBusy(false);
        }
    }

    @Override
    public void onMessageUser(OtherUser user) {

        if (isReady() && user != null) {

            ChatFragment chatFragment = new ChatFragment();

            // The chat fragment is built on the calling thread, but applying the user and
            // navigating run as one task on backgroundExecutor.
            backgroundExecutor.execute(() -> openChat(chatFragment, user));
            setBusy(false);
            analytics.logEvent("sympathy_message");
        }
    }

    /**
     * The user is applied before navigation so the chat screen already has its counterpart when it
     * is opened.
     */
    private void openChat(ChatFragment chatFragment, OtherUser user) {

        chatFragment.applyOtherUser(user);
        navigator.openFragment(chatFragment, FragmentTag.CHAT_TAG);

    }

    @Override
    public void likeUser(int like, OtherUser user) {

        // A null user or a user without a login is ignored silently, because the login is the key
        // sent with the vote.
        if (user != null && user.login != null) {

            Log.e(logTag, "start like, likeNum " + like + " user.ownLike:" +user.ownLike);

            // Voting needs isStar on either side. For example, if neither side is a star and like
            // is 1, the purchase opens with source "like", and any other value gives "dislike".
            if (!user.isStar && !subscriptionService.getUser().isStar) {

                openPremiumPurchase(like == 1 ? "like" : "dislike");
            } else {

                if (like == 1) {
                    analytics.logEvent("sympathy_like");
                } else {
                    analytics.logEvent("sympathy_dislike");
                }

                // The vote is sent with the login, the like value as text and a fixed "0". Its
                // callback either reacts to a result code or receives the new own-like value
                // through onLikeRedirect.
                likeRepository.vote(new VoteCallback() {

                    @Override
                    public void onResult(ApiResult result) {

                        //Код 15 - достигнут лимит лайков
                        if (result.code == 15) {

                            subscriptionService.setPaySource(PaySource.PREMIUM_LIKES_LIMIT_REACHED);
                            paymentManager.launchService(paymentSource,
                                    PaymentService.PAYMENT_SERVICE_ELITE);
                        }
                    }

                    @Override
                    public void onLikeRedirect(String location) {

                        // The redirect location is parsed as the new own-like value. A non-numeric
                        // location throws NumberFormatException before either view model is
                        // updated.
                        user.ownLike = Integer.parseInt(location);
                        activityViewModel.onUserLiked(user);
                        counterViewModel.updateUser(user);

                        Log.e(logTag, "end like, user.ownLike " + user.ownLike);
                        analytics.logEvent("profile_like");

                        // A match is shown only when both likes equal 1 and the activity instance
                        // exists. For example, ownLike 1 with usrLike 0 updates the view models
                        // but shows nothing.
                        if (UserHomeActivity.getInstance() != null &&
                                user.ownLike == 1 && user.usrLike == 1) {

                            matchNotifier.showMatch(UserHomeActivity.getInstance(), user);

                            analytics.logMatch(like, 1, user.uid, "likes_to_user", navigator);
                        }
                    }
                }, user.login, String.valueOf(like), String.valueOf(0));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, parent, savedInstanceState);
        // The view is kept in rootView, which the later view lookups and load-state handling read.
        rootView = inflater.inflate(R.layout.fragment_likes_page, null);

        // The view model is built for the mode current at this moment and tied to the view
        // lifecycle, so a new one is created each time the view is recreated.
        viewModel = new SympathyViewModelFactory(
                this.mode, getViewLifecycleOwner(), viewModelFactory).create(SympathyViewModel.class);

        // Both view models are scoped to the activity, so vote results written to them in
        // onLikeRedirect are shared with other screens of that activity.
        activityViewModel = new ViewModelProvider(requireActivity()).get(ComplainViewModel.class);

        counterViewModel = new ViewModelProvider(requireActivity()).get(UserStore.class);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // All list setup depends on the activity instance. Without it, adapter and refreshLayout
        // stay null, and the null check in startRefresh keeps that method from touching the
        // adapter.
        if (UserHomeActivity.getInstance() != null) {

            UserHomeActivity.getInstance().newLikesCount = 0;
            refreshLayout = rootView.findViewById(R.id.likes_container);

            final RecyclerView recyclerView = rootView.findViewById(R.id.likes_list);

                // Mode 5 selects the TYPE_LIKES_ME layout and every other mode selects TYPE_OTHER.
                // The premium flag is taken once from the current user here and changes later only
                // through setPremium.
                adapter = new LikesAdapter(new UserDiffCallback(),
                                                                        this,
                        mode == 5 ?
                                LikesAdapter.TYPE_LIKES_ME : LikesAdapter.TYPE_OTHER,
                        subscriptionService.getUser().isStar,
                                                                        this.requestConfig);

            // The listener is added before the first data is submitted, so it also sees the
            // initial load state.
            adapter.addLoadStateListener(loadStates -> onLoadStatesChanged(recyclerView, loadStates));

            // Each new PagingData replaces the adapter contents under the fragment lifecycle and
            // ends the loading period begun by a refresh.
            viewModel.getPagingData().observe(getViewLifecycleOwner(),
                    new Observer<PagingData<OtherUser>>() {

                        @Override
                        public void onChanged(PagingData<OtherUser> pagingData) {
                            Log.d("TEST", "submit PagedList:" + pagingData.toString());
                            adapter.submitData(getLifecycle(), pagingData);
                            loading = false;
                        }
                    });

            recyclerView.setAdapter(adapter);
            // The grid has two columns and scrolls vertically.
            recyclerView.setLayoutManager(new CustomStaggeredGridLayoutManager(2, RecyclerView.VERTICAL));

            refreshLayout.setOnRefreshListener(this::requestRefresh);

            // The buy button is shown only in mode 5 for a user without isStar. It is never hidden
            // again here if the status changes.
            if (mode == 5 && !subscriptionService.getUser().isStar) {

                Button buyPremiumButton = rootView.findViewById(R.id.likes_buy_vip_btn);
                buyPremiumButton.setVisibility(View.VISIBLE);
                buyPremiumButton.setOnClickListener(this::onBuyPremiumClick);
            }
        }
    }

    /**
     * Returns Unit because the paging load-state listener is a Kotlin function type; the null
     * return is how Java satisfies it. The isAdded and rootView checks skip updates that arrive
     * when the fragment is detached or has no view.
     */
    private Unit onLoadStatesChanged(RecyclerView recyclerView, CombinedLoadStates loadStates) {

        if (isAdded() && rootView != null) {

            // Once the refresh is no longer loading after the spinner was shown, the spinner is
            // hidden and the list is scrolled to the top.
            if (refreshLayout.isRefreshing()
                    && !(loadStates.getRefresh() instanceof LoadState.Loading)) {

                refreshLayout.setRefreshing(false);
                recyclerView.scrollToPosition(0);
                recyclerView.requestLayout();
            }

            // The stub is decided only once the refresh has finished, so an empty adapter during
            // loading does not flash the stub.
            if (loadStates.getRefresh() instanceof LoadState.NotLoading) {

                // The stub image, title, description and button are filled only when the list is
                // empty. They remain in place when data returns, and the container visibility
                // below hides them.
                if (adapter.getItemCount() == 0) {

                    View stubView = rootView.findViewById(R.id.stub_empty_list);

                    if (stubView != null) {

                        stubView.setVisibility(View.VISIBLE);

                        ImageView stubImage = rootView.findViewById(R.id.stub_image);
                        stubImage.setImageResource(mode == 5
                                ? R.drawable.ic_like_stub
                                : R.drawable.ic_my_like_stub);

                        TextView stubTitle = rootView.findViewById(R.id.stub_title);
                        // Mode 5 takes the first texts, mode 4 the second, and any other mode the
                        // third. For example, mode 6 gives title_3 and desc_3.
                        int stubTitleText = mode == 5
                                ? R.string.str_likes_stub_title_1
                                : mode == 4
                                ? R.string.str_likes_stub_title_2
                                : R.string.str_likes_stub_title_3;
                        stubTitle.setText(stubTitleText);

                        TextView stubDesc = rootView.findViewById(R.id.stub_desc);
                        int stubDescText = mode == 5
                                ? R.string.str_likes_stub_desc_1
                                : mode == 4
                                ? R.string.str_likes_stub_desc_2
                                : R.string.str_likes_stub_desc_3;
                        stubDesc.setText(stubDescText);

                        Button stubButton = rootView.findViewById(R.id.btn_stub_action);
                        stubButton.setText(R.string.str_likes_stub_btn);
                        stubButton.setOnClickListener(this::onDatingClick);
                    }
                }

                // This runs on every finished refresh, so the container is hidden again as soon as
                // the list has items.
                View stubContainer = rootView.findViewById(R.id.stub_container);
                if (stubContainer != null) {

                    stubContainer.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            Log.v("TEST", "loadStates:" + loadStates.getRefresh());
        }

        return null;
    }

    /**
     * Swipe handler: a swipe made while a refresh is pending is dropped, and the flag is reset
     * only when new PagingData is submitted.
     */
    private void requestRefresh() {

        if (loading) return;
        loading = true;
        adapter.refresh();
    }

    private void onBuyPremiumClick(View view) {
        openPremiumPurchase("button");
    }

    /**
     * isReady guards against repeated taps. setBusy(false) at the end releases it whether or not
     * the payment completes.
     */
    private void openPremiumPurchase(String from) {

        if (isReady()) {

            // The callback replaces any earlier one. On success it switches the adapter to premium
            // and reloads the list with the spinner shown.
            paymentManager.setCallback(new PaymentManager() {

                @Override
                public void onSuccess() {

                    adapter.setPremium(true);
                    startRefresh();
                }

                @Override
                public void onCancel() {}
            });

            // The same pay source and analytics event are used for every entry point; only the
            // "from" parameter tells profile, button, like and dislike apart.
            subscriptionService.setPaySource(PaySource.PREMIUM_FROM_SYMPATHY_I_LIKED);
            paymentManager.launchService(paymentSource, PaymentService.PAYMENT_SERVICE_ELITE);

            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            analytics.logEventWithParams("sympathy_show_likeme_premium", bundle);

            setBusy(false);
        }
    }

    private void onDatingClick(View view) {

        if (isReady()) {

            DatingCardFragment datingCardFragment = new DatingCardFragment();
            navigator.openFragment(datingCardFragment, FragmentTag.DATINGS_TAG);
            setBusy(false);
            analytics.logEvent("open_scr_dating");
        }
    }

    /**
     * Отдельный метод для показа спинера обновления и перезагрузки списка.
     */
    public void startRefresh() {

        // Unlike the swipe path, this shows the spinner itself. It does nothing before the view is
        // set up or while another refresh is pending.
        if (refreshLayout != null && !loading) {

            refreshLayout.setRefreshing(true);
            loading = true;
            adapter.refresh();
        }
    }
}
