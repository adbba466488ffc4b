/*
 * Screen that lists people for one activity type in a two-column staggered grid, pages them in
 * through a SearchLoader, and shows the user's current meeting with a running countdown.
 * onViewCreated builds the adapter, loader, paginator and listeners. Paginate's onLoadMore,
 * pull-to-refresh and filter resets all reach scheduleLoad, which runs loadPeople on the
 * background executor; results come back through ActivityPeopleCallback. The loading flag keeps
 * fetches from overlapping. Meeting changes from the activity-scoped UserRepository drive
 * updateEmptyState and the CountDownTimer, while SearchFilterViewModel updates set filterChanged
 * so resetData reloads from page zero.
 */
package app.promo;

import app.dating.SearchSettingsFragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.activeandroid.sebbia.query.Select;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemCreator;

import dagger.hilt.android.AndroidEntryPoint;

import app.navigation.FragmentTag;
import app.catalog.AppPreferences;
import app.notify.DimensionUtils;
import app.search.Search;
import app.search.request.SearchLoader;
import app.subscription.SubscriptionService;
import app.complain.ComplainViewModel;
import app.adapter.Analytics;
import app.meeting.UserRepository;
import app.people.ActivityTitles;
import app.people.PeopleAdapter;
import app.search.filter.DefaultFilterProvider;
import app.filter.SearchFilterViewModel;
import app.location.LocationProvider;

import java.util.ArrayList;
import java.util.Collections;

import ru.zendavex.app.R;
import ru.zendavex.data.Meeting;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.viewmodels.EventWrapper;
import ru.zendavex.viewmodels.search.SearchFilterModel;

import timber.log.Timber;

@AndroidEntryPoint
public class ActivitySearchFragment extends ScopedFragment implements PeopleAdapter.Listener, Paginate.Callbacks {

  /**
   * Used in onViewCreated to build the PeopleAdapter for the current activity type.
   */
  public Analytics peopleAdapterFactory;

  protected User currentUser;

  /**
   * Supplies the location put into the analytics bundle in trackPeopleCount.
   */
  public LocationProvider locationProvider;

  private SearchFilterViewModel filterViewModel;

  protected SearchLoader peopleLoader;

  private PeopleAdapter peopleAdapter;
  private SwipeRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private Paginate paginator;
  private final int pageSize = 2;
  /**
   * True while a fetch is in flight; loadPeople will not start another, and Paginate reads it
   * through isLoading.
   */
  private boolean loading = false;
  /**
   * Set by each filter update; resetData reloads only when this is set or a refresh is spinning.
   */
  private boolean filterChanged = false;
  private ComplainViewModel userEventModel;

  /**
   * Counts from 1 and indexes the title and icon arrays as activityType - 1; it is saved and
   * restored across recreation.
   */
  private int activityType = 1;

  /**
   * Shared with ActivityPeopleCallback, which reads its meeting to decide the empty state.
   */
  UserRepository meetingViewModel;
  private String sectionFrom = "menu";
  /**
   * Set by the scroll listener once the first completely visible item in the first span is past
   * position 1.
   */
  private boolean fabEnabled = false;
  private CountDownTimer countDownTimer;

  public Search searchLoaderFactory;
  public DefaultFilterProvider filterProvider;
  /**
   * Computed in onViewCreated from the screen width and grid padding.
   */
  public int gridItemWidth;

  public ActivityTitles tabTitles;

  public AppPreferences preferences;

  public ActivitySearchFragment() {
    // Flags read by the base class to control the back arrow and the options menu.
    showBackArrow = false;
    hasMenu = true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    // Item id 1 is what onOptionsItemSelected matches to open the search settings.
    menu
        .add(Menu.NONE, 1, 0,
            getString(R.string.str_action_bar_menu_title_search))
        .setIcon(screenUtils.loadDrawable(getActivity(), R.drawable.ic_search_settings))
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override
  public void releaseReferences() {
    // Called from ScopedFragment.onDestroy, after the views are gone.
    peopleLoader = null;
    if(peopleAdapter != null) {
      peopleAdapter.release();
    }
    userEventModel = null;
    filterViewModel = null;
  }

  private void onUserEvent(EventWrapper eventWrapper) {
    removeUser((OtherUser) eventWrapper.getContent());
  }

  public void onFilterChanged(SearchFilterModel filter) {
    // The filter is only stored on the loader; nothing reloads until resetData runs, for example
    // on return from the search settings screen.
    filterChanged = true;

    if(peopleLoader != null) {
      peopleLoader.filter = filter;
    }
  }

  private void removeUsers(ArrayList<OtherUser> users) {
    if (peopleAdapter != null) {
      // Works on a copy and installs the result with setUsers.
      ArrayList currentUsers = new ArrayList<>(peopleAdapter.getUsers());
      for (OtherUser user : users) {
        // Each removal shifts later indices, so the index is looked up again in the current list
        // for every user; a login that is not found leaves the list unchanged, and only the first
        // match is removed.
        int index = indexOfLogin(new ArrayList<>(currentUsers), user.login);
        if (index >= 0) {
          currentUsers.remove(index);
        }
      }
      peopleAdapter.setUsers(currentUsers);
    }
  }

  /**
   * Linear search that returns the index of the first entry with an equal login, or -1 for a null
   * list or no match; null entries are skipped.
   */
  private int indexOfLogin(ArrayList items, String login) {
    if (items != null) {
      for (int i = 0; i < items.size(); i++) {
        OtherUser user = (OtherUser) items.get(i);
        if (user != null && user.login.equals(login)) {
          return i;
        }
      }
    }
    return -1;
  }

  // The user delivered by the event is taken out of the shown list.
  private void removeUser(OtherUser user) {
    if (user != null) {
      ArrayList<OtherUser> users = new ArrayList<>(Collections.singletonList(user));
      removeUsers(users);
    }
  }

  /**
   * Runs on the background executor via scheduleLoad and does nothing without a view or a loader,
   * or while a fetch is in flight.
   */
  private void loadPeople() {
    if (rootView != null) {
      if (peopleLoader != null && !loading) {
        loading = true;
        // A fresh callback for each fetch; it clears loading when results or an error arrive.
        peopleLoader.fetch(new ActivityPeopleCallback(this));
      }
    }
  }

  /**
   * Observer for the meeting LiveData. It pushes the meeting into the adapter, restarts the
   * countdown for it, and sets the empty stub and FAB by the same rule ActivityPeopleCallback
   * uses.
   */
  private void updateEmptyState(Meeting meeting) {
    peopleAdapter.updateMeeting(meeting);
    startCountDown();

    boolean isEmpty = meeting == null && peopleAdapter.getItemCount() == 1;
    rootView.findViewById(R.id.meeting_empty_stub).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    rootView.findViewById(R.id.create_meeting_fab).setVisibility(
        fabEnabled && isEmpty ? View.VISIBLE : View.GONE);
  }

  private void onRefresh() {

    Timber.tag("BaseFragment").e("about to pull to refresh");
    // The spinner is set first because resetData only proceeds while refreshing or when the filter
    // changed.
    refreshLayout.setRefreshing(true);
    resetData();
  }

  private int getSpanSize() {
    return 2;
  }

  private void onCreateMeetingClick(View v) {

    if (isClickEnabled()) {
      // Clicks are then disabled until onViewCreated re-enables them, which blocks repeated taps.
      meetingViewModel.onCreateMeeting();
      setClickEnabled(false);
    }
  }

  /**
   * The page sent is pageNumber - 1, so a loader at pageNumber 3 reports page 2.
   */
  void trackPeopleCount(int count) {
    Bundle bundle = analytics.createSearchBundle(peopleLoader.filter, false,
        locationProvider.getLocation());
    analytics.putActivityText(bundle, activityType);
    bundle.putString("section_from", sectionFrom);
    bundle.putString("people_count", String.valueOf(count));
    bundle.putString("page", String.valueOf(peopleLoader.pageNumber - 1));
    analytics.sendEventAsync("scr_activity_meeting", bundle);
  }

  private void startCountDown() {
    // Cancels any running timer first, so at most one countdown runs.
    cancelCountDown();

    Meeting meeting = meetingViewModel.meeting.getValue();
    if (meeting != null) {
      long expirationTime = meeting.getExpirationTime();
      // A negative expiration time reloads the meeting instead of timing it; otherwise the value
      // is used as the milliseconds left, ticking once per second.
      if (expirationTime < 0) {
        meetingViewModel.loadMeeting();
      } else {
        countDownTimer = new CountDownTimer(expirationTime, 1000L) {
          @Override
          public void onFinish() {
            // An update is requested only if a meeting still exists when the time runs out.
            if (meetingViewModel.meeting.getValue() != null) {
              meetingViewModel.updateMeeting(true);
            }
          }

          @Override
          public void onTick(long millisUntilFinished) {
            Meeting meeting = meetingViewModel.meeting.getValue();
            // Each tick re-renders the adapter's meeting; once the meeting is gone the timer stops
            // itself.
            peopleAdapter.updateMeeting(meeting);
            if (meeting == null) {
              cancel();
            }
          }
        }.start();
      }
    }
  }

  public void stopCountDown() {
    // Cancellation is posted to the main thread.
    mainThread
        .post(this::cancelCountDown);
  }

  private void cancelCountDown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  public void resetData() {
    Timber.tag("TEST").e("about to update (reset) data");
    // Reloads only when both views exist and either a refresh is spinning or the filter changed.
    if (refreshLayout != null && recyclerView != null &&
        (refreshLayout.isRefreshing() || filterChanged)) {
      filterChanged = false;
      // loading is raised while the loader is reset and lowered before scheduleLoad, because
      // loadPeople returns early while it is true.
      loading = true;
      refreshLayout.setRefreshing(true);
      // Page 0 restarts paging from the beginning under the loader's current filter.
      peopleLoader.pageNumber = 0;
      peopleLoader.loadFilter();
      loading = false;
      scheduleLoad();
    }
  }

  @Override
  public String getTitle() {
    // Types count from 1, the array from 0. The icon array used in onViewCreated has the same
    // rule.
    return tabTitles.getTitles()[activityType - 1];
  }

  private void scheduleLoad() {
    backgroundExecutor.execute(this::loadPeople);
  }

  @Override
  public void onReturnToFragment() {
    super.onReturnToFragment();

    // Reloads only when the screen just closed over this one was the search settings and a new
    // filter arrived meanwhile.
    if (FragmentTag.SEARCH_SETTINGS_TAG.className.equals(closedFragmentTag) && filterChanged) {
      resetData();
    }
  }

  @Override
  public boolean hasLoadedAllItems() {
    // With no loader this reports that more items remain.
    return peopleLoader != null && !peopleLoader.hasMorePages();
  }

  @Override
  public void setLoadingState(boolean loading) {
    meetingViewModel.updateMeeting(loading);
  }

  @Override
  public boolean isLoading() {
    return loading;
  }

  @Override
  public void refreshMeetings() {
    meetingViewModel.onCreateMeeting();
  }

  /**
   * Package-private accessors are the way ActivityPeopleCallback reaches the fragment's views and
   * state.
   */
  SwipeRefreshLayout getRefreshLayout() {
    return refreshLayout;
  }

  PeopleAdapter getPeopleAdapter() {
    return peopleAdapter;
  }

  RecyclerView getRecyclerView() {
    return recyclerView;
  }

  boolean isFabEnabled() {
    return fabEnabled;
  }

  int getActivityType() {
    return activityType;
  }

  String getSectionFrom() {
    return sectionFrom;
  }

  void setLoading(boolean loading) {
    this.loading = loading;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Both view models are scoped to the activity, so other screens in it share the same
    // instances.
    meetingViewModel = new ViewModelProvider(requireActivity())
        .get(UserRepository.class);
    userEventModel = new ViewModelProvider(requireActivity())
        .get(ComplainViewModel.class);
    userEventModel.userEvent.observe(getViewLifecycleOwner(), this::onUserEvent);

    filterViewModel = new ViewModelProvider(requireActivity()).get(SearchFilterViewModel.class);
    filterViewModel.filter.observe(getViewLifecycleOwner(),
        this::onFilterChanged);

    rootView = inflater.inflate(R.layout.fragment_activity_search, null);
    // A saved state restores the type and section before they are handed to the view model below.
    if (savedInstanceState != null && savedInstanceState.containsKey("activity_type")) {
      activityType = savedInstanceState.getInt("activity_type", activityType);
      sectionFrom = savedInstanceState.getString("section_from", sectionFrom);
    }

    // Set before the meeting observer is attached below.
    meetingViewModel.setActivityType(activityType);
    meetingViewModel.setSectionFrom(sectionFrom);
    meetingViewModel.meeting.observe(getViewLifecycleOwner(), this::updateEmptyState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    if (refreshLayout != null) {
      // Listeners and the paginator are detached so they no longer refer to views that are being
      // destroyed.
      refreshLayout.setOnRefreshListener(null);
      refreshLayout = null;
    }

    if (recyclerView != null) {
      recyclerView.clearOnScrollListeners();
      recyclerView = null;
    }

    if (paginator != null) {
      paginator.unbind();
      paginator = null;
    }

    super.onDestroyView();
  }

  @Override
  public void onLoadMore() {
    scheduleLoad();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == 1) {
      if (isClickEnabled()) {
        SearchSettingsFragment settingsFragment = new SearchSettingsFragment();
        // The settings screen is shown only when the home activity exists, but the analytics event
        // is sent either way.
        if (UserHomeActivity.getInstance() != null) {
          settingsFragment.setSettingsType(2);
          fragmentNavigator.showFragment(settingsFragment, FragmentTag.SEARCH_SETTINGS_TAG);
        }

        analytics.sendEventAsync("filter_activity",
            analytics.createSectionBundle(activityType, sectionFrom));
        setClickEnabled(false);
      }
      return true;
    }
    return false;
  }

  @Override
  public void onPause() {
    super.onPause();
    // The countdown stops while paused; onResume reloads the meeting and starts it again.
    stopCountDown();
  }

  @Override
  public void onResume() {
    super.onResume();
    meetingViewModel.loadMeeting();
    startCountDown();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("activity_type", activityType);
    outState.putString("section_from", sectionFrom);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setClickEnabled(true);

    currentUser = SubscriptionService.getCurrentUser();

    recyclerView = rootView.findViewById(R.id.activity_search_list);

    refreshLayout = rootView.findViewById(
        R.id.activity_search_list_container);
    // The spinner starts on.
    refreshLayout.setRefreshing(true);

    peopleAdapter = peopleAdapterFactory.create(
        new ArrayList<>(), activityType, this);

    // The loader is keyed by the current user's login and the activity type.
    peopleLoader = searchLoaderFactory.create(
        SubscriptionService.getCurrentUser().login,
        activityType, preferences,
        filterProvider);

    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
        getSpanSize(), StaggeredGridLayoutManager.VERTICAL);
    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(null);

    int padding = getResources()
        .getDimensionPixelSize(R.dimen.search_grid_small_padding);

    // The refresh container's layout params, given a left margin, are applied to the list.
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) refreshLayout
        .getLayoutParams();
    params.setMargins(padding, 0, 0, 0);
    recyclerView.setLayoutParams(params);
    int size = DimensionUtils.displayMetrics.widthPixels;

    // Three paddings (left, middle, right) are taken from the screen width; a 1080 px screen with
    // 16 px padding gives (1080 - 48) / 2 = 516 px per item.
    gridItemWidth = (size - 3 * padding)/2;
    peopleAdapter.setItemWidth(gridItemWidth);

    peopleAdapter.setSpanCount(2);
    recyclerView.setAdapter(peopleAdapter);

    // The stored meeting, if any, is shown at once, before the view model's meeting arrives.
    Meeting meeting = new Select().from(Meeting.class).executeSingle();
    peopleAdapter.setInitialMeeting(meeting);

    refreshLayout.setOnRefreshListener(this::onRefresh);

    // Paging starts loading when 40 items remain, and the loading row spans both columns.
    paginator = Paginate.with(recyclerView, this)
            .setLoadingTriggerThreshold(40).addLoadingListItem(true)
            .setLoadingListItemCreator(new LoadingItemCreator())
            .setLoadingListItemSpanSizeLookup(this::getSpanSize)
            .build();

    // Paginate starts with no more data to load.
    paginator.setHasMoreDataToLoad(false);

    TextView emptyText = rootView.findViewById(R.id.meeting_empty_stub_icon);
    // Picks the icon for this activity type, indexed from 0 like the titles.
    emptyText.setText(getResources().getStringArray(R.array.activity_icons_list)[activityType - 1]);
    View.OnClickListener onClickListener = v -> onCreateMeetingClick(v);

    rootView.findViewById(R.id.meeting_empty_stub_create_btn).setOnClickListener(onClickListener);
    rootView.findViewById(R.id.create_meeting_fab).setOnClickListener(onClickListener);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
          // The array size matches the grid's two spans; the first entry belongs to span 0.
          int[] positions = layoutManager.findFirstCompletelyVisibleItemPositions(new int[2]);
          // The FAB can only appear once the user has scrolled past the first two positions, and
          // only while no meeting exists.
          fabEnabled = positions[0] > 1;
          rootView.findViewById(R.id.create_meeting_fab)
              .setVisibility(fabEnabled && meetingViewModel.meeting.getValue() == null ? View.VISIBLE : View.GONE);
        }
      }
    });
  }

  /**
   * Plain holder for the loading row at the end of the list.
   */
  static class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView) {
      super(itemView);
    }
  }

  private class LoadingItemCreator implements LoadingListItemCreator {
    LoadingItemCreator() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.list_loading, parent, false);
      return new ActivitySearchFragment.LoadingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Set to full span so the loading row stretches across both columns.
      LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
      if (recyclerView != null) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
          StaggeredGridLayoutManager.LayoutParams lp =
              (StaggeredGridLayoutManager.LayoutParams) loadingViewHolder.itemView.getLayoutParams();
          lp.setFullSpan(true);
        }
      }
    }
  }
}
