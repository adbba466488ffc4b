/*
 * Shows a paged two-column grid of users for the selected mode, with pull-to-refresh, an
 * empty-list stub and a premium purchase entry. The view model built for the mode supplies
 * PagingData, which is submitted to a SympathyAdapter. The adapter's load states control the
 * spinner, the stub texts and the visibility of the stub button. The loading flag is shared by
 * showRefreshing, the swipe handler and submitPagingData, so one refresh runs at a time. A user
 * LiveData observer switches the adapter's premium state in mode 5 when the current user's isStar
 * changes.
 */
package sympathy;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.SympathyAdapter;

import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;

import chat.ChatFragment;

import dagger.hilt.android.AndroidEntryPoint;

import di.ViewModelFactory;

import app.analytics.PaySource;

import javax.inject.Inject;

import kotlin.Unit;

import likes.SympathyViewModel;
import likes.SympathyViewModelFactory;
import likes.UserDiffCallback;

import listeners.LikesListener;

import app.navigation.FragmentTag;
import app.navigation.ProfileOpener;

import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;

@AndroidEntryPoint
public class SympathyPageFragment extends SympathyBaseFragment implements LikesListener {

    public BillingHelper paymentSource;
    public ProfileOpener repository;
    public PaymentController paymentManager;

    @Inject
    public SympathyPageFragment() {
        // Keeps this fragment object across configuration changes, so the mode and injected fields
        // persist while the view is recreated.
        retainInstance = true;
    }

    public int mode = 4;

    private SwipeRefreshLayout refreshLayout;
    private SympathyViewModel viewModel;
    private SympathyAdapter adapter;
    /**
     * Set when a refresh starts and cleared in submitPagingData. While set, further refreshes and
     * updateUi redraws are skipped.
     */
    private boolean loading = false;
    public ViewModelFactory viewModelFactory;

    /**
     * Отдельный метод для показа спинера обновления и перезагрузки списка.
     */
    public void showRefreshing() {

        // Does nothing before onViewCreated has assigned refreshLayout, or while a refresh is
        // pending. For example, two quick calls trigger only one adapter refresh.
        if (refreshLayout != null && !loading) {

            refreshLayout.setRefreshing(true);
            loading = true;
            adapter.refresh();
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReady() {}

    @Override
    public void onUserLike(OtherUser user) {

        if (isReady()) {

            // In mode 5 the profile is replaced by the purchase flow unless the tapped user or the
            // current user has isStar set.
            if (this.mode == 5 &&
                    !(mode == 5 && user.isStar || subscriptionService.getUser().isStar)) {

                openPremiumPurchase("profile");
            } else {

                repository.openProfile(user);
            }

            setBusy(false);
        }
    }

    @Override
    public void onMessageUser(OtherUser user) {

        if (isReady() && user != null) {

             ChatFragment chatFragment = new ChatFragment();

            // The chat fragment is created here, but applying the user and navigating run together
            // on backgroundExecutor.
            backgroundExecutor.execute(() -> openChat(chatFragment, user));
            setBusy(false);
            analytics.logEvent("sympathy_message");
        }
    }

    private void openChat(ChatFragment chatFragment, OtherUser user) {

        chatFragment.applyOtherUser(user);
        navigator.openFragment(chatFragment, FragmentTag.CHAT_TAG);

    }

    @Override
    public void updateUi() {

        Log.v("TEST", "updateUI:"+ SympathyPageFragment.this);
        // Redraws existing items without reloading. It is skipped before the view is set up and
        // while a refresh is pending.
        if (refreshLayout != null && !loading) {

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, parent, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_likes_page_new, null);

        // The observer registered just after this depends on the view lifecycle, so it stops with
        // the view. It may fire before onViewCreated creates the adapter.
        viewModel = new SympathyViewModelFactory(this.mode,
                getViewLifecycleOwner(), viewModelFactory).create(SympathyViewModel.class);

        //Следим за пользователем, чтобы переключать список при смене VIP-статуса
        subscriptionService.getUserLiveData().observe(getViewLifecycleOwner(), user -> updateVipGroup(user));

        return rootView;
    }

    /**
     * Only mode 5 reacts, and only after the adapter exists. For example, if the adapter is not
     * premium and the user gains isStar, the buy group is hidden, the adapter becomes premium and
     * all items redraw.
     */
    private void updateVipGroup(User user) {

        //Переключаем список только если VIP-статус изменился
        if (mode == 5 && adapter != null &&
                adapter.isPremium() != user.isStar) {

            rootView.findViewById(R.id.likes_buy_vip_group)
                    .setVisibility(user.isStar ? View.GONE : View.VISIBLE);
            adapter.setPremium(user.isStar);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        //Почистим счётчик лайков, когда открываем список
        if (UserHomeActivity.getInstance() != null) {
            // Everything that follows runs only when the activity instance exists. Otherwise
            // adapter and refreshLayout stay null and the list is never shown.
            UserHomeActivity.getInstance().newLikesCount = 0;

            refreshLayout = rootView.findViewById(R.id.likes_container);

            final RecyclerView recyclerView = rootView.findViewById(R.id.likes_list);

            // The item type is 1 in mode 5 and 2 otherwise. The premium flag starts from the
            // current user and is later updated by updateVipGroup.
            adapter = new SympathyAdapter(new UserDiffCallback(),
                                                                    this,
                    mode == 5 ? 1 : 2,
                    subscriptionService.getUser().isStar,
                                                                    this.requestConfig);

            // Added before the data observer, so the state of the first load is already handled.
            adapter.addLoadStateListener(loadStates -> onLoadStatesChanged(recyclerView, loadStates));
            viewModel.getPagingData().observe(getViewLifecycleOwner(), this::submitPagingData);

            recyclerView.setAdapter(adapter);

            // The grid has two columns and scrolls vertically.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));

            refreshLayout.setOnRefreshListener(this::requestRefresh);

            //Отображаем кнопку покупки VIP, если ты не вип
            if (mode == 5 && !subscriptionService.getUser().isStar) {

                // The buy group starts visible only in mode 5 for a user without isStar, and
                // updateVipGroup hides it once the status changes.
                rootView.findViewById(R.id.likes_buy_vip_group).setVisibility(View.VISIBLE);

                View goodsButton = rootView.findViewById(R.id.likes_buy_vip_btn);
                goodsButton.setOnClickListener(this::onBuyVipClick);
            }
        }
    }

    /**
     * Hands the page stream to the adapter under the fragment lifecycle. Clearing loading here is
     * what re-enables refreshes.
     */
    private void submitPagingData(PagingData pagingData) {

        Log.d("TEST", "submit PagedList:" + pagingData.toString());
        adapter.submitData(getLifecycle(), pagingData);
        loading = false;
    }

    /**
     * Swipe handler: the refresh is ignored while one is pending, and no spinner is started
     * because the swipe gesture shows its own.
     */
    private void requestRefresh() {

        if (loading) return;
        loading = true;

        adapter.refresh();
    }

    /**
     * Returns Unit because the paging library expects a Kotlin function type, so Java returns
     * null. Events that arrive after detach or without a view are ignored.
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

            // The stub is handled only after the refresh has finished, so an empty list during
            // loading does not show it.
            if (loadStates.getRefresh() instanceof LoadState.NotLoading) {

                if (adapter.getItemCount() == 0) {

                    View stubView = rootView.findViewById(R.id.stub_empty_list);
                    if (stubView != null) {

                        stubView.setVisibility(View.VISIBLE);

                        // These zeros are always replaced, because the switch has a default
                        // branch.
                        int imgId = 0;
                        int textId = 0;
                        int descId = 0;

                        // Modes 4, 6 and 1 have their own stub set, and every other mode, mode 5
                        // included, uses the first set.
                        switch (mode) {

                            case 4:

                                imgId = R.drawable.ic_like_stub;
                                textId = R.string.str_sympathy_new_empty_stub_title_3;
                                descId = R.string.str_sympathy_new_empty_stub_desc_3;
                                break;

                            case 6:

                                imgId = R.drawable.ic_my_like_stub;
                                textId = R.string.str_sympathy_new_empty_stub_title_2;
                                descId = R.string.str_sympathy_new_empty_stub_desc_2;
                                break;

                            case 1:

                                imgId = R.drawable.ic_views_stub;
                                textId = R.string.str_sympathy_new_empty_stub_title_4;
                                descId = R.string.str_sympathy_new_empty_stub_desc_4;
                                break;

                            default:

                                imgId = R.drawable.ic_like_stub_new;
                                textId = R.string.str_sympathy_new_empty_stub_title_1;
                                descId = R.string.str_sympathy_new_empty_stub_desc_1;
                                break;
                        }

                        ImageView stubImage = rootView.findViewById(R.id.stub_image);
                        stubImage.setImageResource(imgId);

                        TextView stubTitle = rootView.findViewById(R.id.stub_title);
                        stubTitle.setText(textId);

                        TextView stubDesc = rootView.findViewById(R.id.stub_desc);
                        stubDesc.setText(descId);

                        Button stubButton = rootView.findViewById(R.id.btn_stub_action);
                        stubButton.setText(R.string.str_sympathy_new_buy_premium_btn);
                        stubButton.setOnClickListener(this::onEmptyButtonClick);
                    }
                }

                // Runs after each finished refresh: the container is shown only for an empty list
                // and hidden once items arrive.
                View stubContainer = rootView.findViewById(R.id.stub_container);
                if (stubContainer != null) {

                    stubContainer.setVisibility(adapter.getItemCount() == 0
                            ? View.VISIBLE : View.GONE);

                    // The stub button appears only in mode 5 for a user without isStar. For
                    // example, mode 4 hides it whatever the status, even though its text and
                    // listener were set above.
                    Button stubButton = stubContainer.findViewById(R.id.btn_stub_action);
                    stubButton.setVisibility(
                            this.mode != 5 || subscriptionService.getUser().isStar
                                    ? View.GONE : View.VISIBLE);
                }
            }

            Log.v("TEST", "loadStates:" + loadStates.getRefresh());
        }

        // Returns null to satisfy the Kotlin Unit return type of the listener.
        return null;
    }

    /**
     * Guarded by isReady against repeated taps. openPremiumPurchase clears busy itself and runs
     * its own isReady check.
     */
    private void onEmptyButtonClick(View v) {

        if (isReady()) {

            this.openPremiumPurchase("empty_button");
            this.setBusy(false);
        }
    }

    private void onBuyVipClick(View v) {
        openPremiumPurchase("button");
    }

    /**
     * No payment callback is set here; a completed purchase reaches the list through the user
     * LiveData observed in updateVipGroup.
     */
    private void openPremiumPurchase(String from) {

        if (isReady()) {

            // Every call uses the same pay source and event; only the "from" parameter tells the
            // button, empty-list and profile entry points apart.
            subscriptionService.setPaySource(PaySource.PREMIUM_FROM_SYMPATHY_I_LIKED);
            paymentManager.launchService(paymentSource, PaymentService.PAYMENT_SERVICE_ELITE);

            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            analytics.logEventWithParams("sympathy_show_likeme_premium", bundle);

            setBusy(false);
        }
    }
}
