/*
 * Shows a paged list of users who share one interest, with pull-to-refresh and a promotional
 * button that opens a payment request. onCreateView wires the views and calls initOtherPeople.
 * initOtherPeople builds a GridSectionAdapter and wraps it in the endless SearchAdapter, which
 * pulls pages from a SearchManager created in mode 2. A swipe, or a return from the settings
 * screen with changed settings, runs resetData. resetData loads page 0 on a pool thread and then
 * appends it on the UI thread. setInterest has to be called before anything loads, because the
 * interest is both the action bar title and the query filter sent to the manager.
 */
package ru.zendavex.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.commonsware.cwac.endless.LPEndlessAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.message.BasicNameValuePair;

import ru.zendavex.adapter.GridSectionAdapter;
import ru.zendavex.adapter.SearchResultHorizAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.manager.search.SearchManager;
import ru.zendavex.utill.LPAsyncTask;
import app.analytics.PaySource;

public class SearchByInterestsFragment extends BaseFragment {
    public static final int MENU_ID_SEARCH = 1;
    private static final String TAG = SearchByInterestsFragment.class.getSimpleName();
    protected User mUser;
    protected ListView searchListView;
    /**
     * Created once in initOtherPeople and reused after that. The same instance is handed to
     * SearchSettingsFragment, which can raise isSearchSettingsUpdated so that onBackEvent knows to
     * reload.
     */
    protected SearchManager searchManager;
    protected SearchResultHorizAdapter facesPhotosAdapter;
    protected SearchAdapter searchAdapter;
    protected GridSectionAdapter peopleAdapter;
    private SwipeRefreshLayout pullToRefreshView;
    /**
     * Stays null until setInterest is called, so both the title and the search filter are null
     * before then.
     */
    private String interest;
    /**
     * Kept so that resetData can refuse to start a second reload while one is still pending or
     * running.
     */
    private LPAsyncTask reloadDataTask;
    /**
     * Cancelled in cleanUp and in onPause; onPause also clears the reference.
     */
    private CountDownTimer countDownTimer;

    public SearchByInterestsFragment() {
        isRootFragment = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        long start_time = System.currentTimeMillis();
        // Inflating with a null parent means any layout params declared on the layout's root
        // element are ignored.
        root = inflater.inflate(R.layout.fragment_search, null);
        setAllowItemClick(true);
        // Any failure during setup is only printed, and the root is still returned, even if some
        // listeners never got attached.
        try {
            UserHomeActivity.currentInflatedRoot = root;
            UserHomeActivity.getInstance().recreateMenuIndicator();
            mUser = LPApplication.getInstance().getAccountService().getUser();
            pullToRefreshView = (SwipeRefreshLayout) root.findViewById(R.id.search_list_container);
            pullToRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // A swipe goes straight to resetData, which ignores the request if an earlier
                    // reload has not finished.
                    resetData();
                }
            });
            searchListView = (ListView) root.findViewById(R.id.global_scroll);
            View wantThereContainer = root.findViewById(R.id.want_there_container);
            wantThereContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            ImageView wantThereImage = (ImageView) v.findViewById(R.id.want_there_image);

                            // On press, tints the image by drawing translucent black over it with
                            // SRC_ATOP, as visible pressed feedback.
                            wantThereImage.getDrawable().setColorFilter(0x99000000, PorterDuff.Mode.SRC_ATOP);
                            wantThereImage.invalidate();
                            break;
                        }
                        // Release and cancel both clear the filter, so the tint does not stay when
                        // the finger slides off the view.
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL: {
                            ImageView wantThereImage = (ImageView) v.findViewById(R.id.want_there_image);
                            wantThereImage.getDrawable().clearColorFilter();
                            wantThereImage.invalidate();
                            break;
                        }
                    }
                    // Returns false so the event is not consumed and the click listener below
                    // still receives the tap.
                    return false;
                }
            });
            // Raises the container in its parent's child order so it is drawn above its
            // overlapping siblings.
            wantThereContainer.bringToFront();
            wantThereContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts only when at least 1000 ms have passed since the activity's
                    // onResumeClickProtectionTimer stamp. For example, with the stamp at 5000, a
                    // tap at 5600 is ignored and a tap at 6000 goes through.
                    if (UserHomeActivity.getInstance() != null && System.currentTimeMillis() >= UserHomeActivity.getInstance().onResumeClickProtectionTimer + 1000) {
                        // Disables the view so repeated taps cannot send the request again; the
                        // shown code never turns it back on.
                        view.setEnabled(false);
                        ArrayList additionalHeaders = new ArrayList<>();
                        // Tags the "up" payment request with origin=organic_up, after the pay
                        // source has been recorded on the account service.
                        additionalHeaders.add(new BasicNameValuePair("origin", "organic_up"));
                        LPApplication.getInstance().getAccountService().sendPaySource(PaySource.GO_TO_TRENDS);
                        LPApplication.getInstance().getAccountService().makePaymentServiceRequest("up", additionalHeaders);
                        LPApplication.sendFireBaseEvent("upprofile_show", null);
                    }
                }
            });
            View gallery = root.findViewById(R.id.gallery_container);
            gallery.setVisibility(View.GONE);
            // загрузка анкет для поиска:
            initOtherPeople();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * On the first call it creates the adapters. On later calls it clears the grid and calls
     * resetData to reload. Either way it attaches the endless adapter to the list again.
     */
    protected void initOtherPeople() {
        try {
            if (peopleAdapter == null) {
                peopleAdapter = new GridSectionAdapter(this);
                peopleAdapter.hideTitles = true;
            } else {
                peopleAdapter.clearData();
            }
            if (searchManager == null) {
                searchManager = new SearchManager(LPApplication.getInstance().getAccountService().getUser());
                // The mode is set only when the manager is first created; a manager that already
                // exists keeps its current mode.
                searchManager.setMode(2);
            }
            if (searchAdapter == null) {
                // The first creation requests no page here, and only the else branch triggers a
                // reload.
                searchAdapter = new SearchAdapter(getActivity(), peopleAdapter);
            } else {
                resetData();
            }

            searchListView.setAdapter(searchAdapter);
            peopleAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (getActivity() == null || configuration == null) {
            return;
        }
        if (peopleAdapter != null) {
            // Adds columns in landscape: 1 on a tablet, 3 on a phone. For example, if
            // SEARCH_COLUMNS_COUNT were 2, a phone in landscape gets 5, a tablet in landscape gets
            // 3, and portrait stays at 2.
            peopleAdapter.columnsCount = LPApplication.SEARCH_COLUMNS_COUNT + (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? (LPApplication.isTablet ? 1 : 3) : 0);
            //правильно пересчитываем размер отдельной фотки
            peopleAdapter.photoWidth = LPApplication.getInstance().getSearchPhotoWidth(6, 1, peopleAdapter.columnsCount);
            // Drops the cached upper views so they are rebuilt at the new size rather than reused
            // at the old one.
            peopleAdapter.upperViews.clear();
            peopleAdapter.upperConverViews.clear();
            Log.v("TEST", "peopleAdapter.columnsCount:" + peopleAdapter.columnsCount + " peopleAdapter.photoWidth:" + peopleAdapter.photoWidth);
            peopleAdapter.notifyDataSetChanged();

            switch (configuration.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    break;
            }
        }
    }

    public View getRoot() {
        return root;
    }

    private void stopFacesUpdate() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for this item even when clicks are blocked, so the tap is still treated as
        // handled.
        if (item.getItemId() == MENU_ID_SEARCH) {
            if (isAllowItemClick()) {
                SearchSettingsFragment fragment = new SearchSettingsFragment();
                fragment.setSearchManager(searchManager);
                // Cleared before opening settings, so the flag afterwards shows only changes made
                // during this visit.
                searchManager.isSearchSettingsUpdated = false; // сбрасываем
                UserHomeActivity.addFragment(fragment, "ru.zendavex.ui.SearchSettingsFragment", false);
                // Blocks repeat opens. In the shown code only onCreateView turns clicks back on.
                setAllowItemClick(false);
            }
            return true;
        }

        return false;
    }

    @Override
    public void cleanUp() {
        // Cancels the timer and empties both adapters, notifying each one so the list redraws
        // empty.
        stopFacesUpdate();
        if (peopleAdapter != null) {
            peopleAdapter.clearData();
            peopleAdapter.notifyDataSetChanged();
        }
        if (facesPhotosAdapter != null) {
            facesPhotosAdapter.clearData();
            facesPhotosAdapter.notifyDataSetChanged();
        }
    }

    public void addViewUserFragment(OtherUser user) {

        ViewUserFragment fragment = new ViewUserFragment();
        fragment.setUser(user);
        //добавить новый фрагмент
        UserHomeActivity.addFragment(fragment, "ru.zendavex.ui.ViewUserFragment", false);
        LPApplication.sendFireBaseEvent("search_goto_profile", null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers preDrawListener only while the fragment is visible; onPause removes it again.
        if (!isHidden() && searchListView != null) {
            addPreDrawListener();
            searchListView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (searchListView != null) {
            searchListView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBackEvent() {
        //если фрагмент !SearchSettingsFragment! то обновить данные
        if ("ru.zendavex.ui.SearchSettingsFragment".equals(previousFragmentTAG) && searchManager.isSearchSettingsUpdated) {
            resetData();
        }
    }

    protected void resetData() {
        Log.e(TAG, "about to update (reset) data");
        // The page is reset before the busy check, so even an ignored call leaves the manager at
        // page 0.
        searchManager.setPage(0);
        if (reloadDataTask != null && reloadDataTask.getStatus() != AsyncTask.Status.FINISHED)
            return;

        reloadDataTask = new LPAsyncTask<Object, Void, Boolean>(UserHomeActivity.getInstance()) {
            @Override
            protected void onPreExecute() {
                // Turns off the blocking dialog and shows progress through the swipe spinner
                // instead.
                this.showDialog = false;
                setCancelable(false);
                super.onPreExecute();
                if (!pullToRefreshView.isRefreshing()) {
                    pullToRefreshView.setRefreshing(true);
                }
            }

            @Override
            protected Boolean doInBackground(Object... params) {
                // Locks the adapter itself. cacheInBackground is synchronized on that same
                // instance, so this reload and the adapter's own background loads cannot run at
                // the same time.
                synchronized (searchAdapter) {
                    // fromPull hides the pending row and makes appendCachedData scroll back to the
                    // top once the data is in.
                    searchAdapter.fromPull.set(true);
                    searchManager.setPage(0);
                    return searchAdapter.cacheInBackground();
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Whether more pages exist, as reported by the manager, decides whether the
                // endless adapter keeps asking for pages.
                searchAdapter.setKeepOnAppending(result);
                searchAdapter.appendCachedData();
                searchAdapter.cleanUpAppendTask();
                searchAdapter.onDataReady();
            }
        };
        reloadDataTask.executeInThreadPool();
    }

    public void refreshSearch() {
        if (peopleAdapter != null) {
            peopleAdapter.notifyDataSetChanged();
        }
    }

    public void clearAdViewAtPosition(Integer position) {
        if (peopleAdapter != null) {
            peopleAdapter.clearAdViewAtPosition(position);
        }
    }

    @Override
    public String getActionBarTitle() {
        if (LPApplication.getInstance() != null) {
            return getInterest();
        }
        return null;
    }

    private String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * An endless adapter around the people grid. The data list is the buffer between the
     * background load in cacheInBackground and the UI-thread hand-off in appendCachedData.
     */
    protected class SearchAdapter extends LPEndlessAdapter {

        private List<OtherUser> data = new ArrayList<>();
        private AtomicBoolean is1stPage = new AtomicBoolean(true);

        public SearchAdapter(Context context, ListAdapter wrapped) {
            super(context, wrapped, R.layout.list_loading);
        }

        @Override
        public GridSectionAdapter getWrappedAdapter() {
            // The cast holds because initOtherPeople always wraps a GridSectionAdapter.
            return (GridSectionAdapter) super.getWrappedAdapter();
        }

        @Override
        protected View getPendingView(final ViewGroup parent) {
            View pendingView = super.getPendingView(parent);
            if (pendingView != null) {
                View loading = pendingView.findViewById(R.id.loading_round);
                // A scroll-triggered load hides only the spinner inside the pending row, while a
                // pull reload hides the whole row.
                if (!fromPull.get()) {
                    loading.setVisibility(View.GONE);
                } else {
                    pendingView.setVisibility(View.GONE);
                }
            }
            return pendingView;
        }

        @Override
        public void prepareAppendTask() {
            setFromTop(true);
        }

        @Override
        protected void cleanUpAppendTask() {
            setFromTop(false);
            is1stCall.get();
        }

        @Override
        public synchronized boolean cacheInBackground() {

            // Decided from the manager's page at the start of each load. Page 0 means the results
            // replace the list; any other page, for example 3, means they are appended.
            is1stPage.set(SearchByInterestsFragment.this.searchManager.page.intValue() == 0);
            // Pushes the fragment's interest into the manager before every request, so a later
            // setInterest takes effect on the next load.
            SearchByInterestsFragment.this.searchManager.setCurentInterest(getInterest());
            if (is1stPage.get()) {
                SearchByInterestsFragment.this.searchManager.setPage(0);
            }
            SearchByInterestsFragment.this.searchManager.searchUsers(new IManagerUsersCallback() {
                @Override
                public int onFinish(List list) {
                    if (list != null) {
                        // A null list leaves data as it was, and the returned size then counts
                        // whatever data already held.
                        data = list;
                    }

                    Log.e(TAG, "loadPeopleOther: " + (list != null ? list.size() : 0) + " persons");

                    return data.size();
                }

                @Override
                public void onException(LPResponse response) {
                    // On error only a log is written; data is left untouched, so appendCachedData
                    // may add nothing.
                    Log.e(TAG, "loadPeopleOther error: " + response.strErr);
                }
            });
            return SearchByInterestsFragment.this.searchManager.isNext();
        }

        @Override
        public void appendCachedData() {
            // Records the search_next event only for later pages loaded by scrolling that actually
            // returned users.
            if (!is1stPage.get() && !fromPull.get() && data.size() > 0) {
                LPApplication.sendFireBaseEvent("search_next", null);
            }

            // A first page replaces the old results, so the grid is cleared before the new users
            // are added.
            if (is1stPage.get()) {
                SearchByInterestsFragment.this.peopleAdapter.clearData();
                is1stCall.set(false);
            }
            if (data.size() > 0) {
                getWrappedAdapter().addData(data);
            }
            // Empties the buffer after the hand-off, so a later load that returns null does not
            // re-add these users.
            data.clear();
            if (fromPull.get()) {
                fromPull.set(false);
                // Scrolls back to the top 50 ms after a pull reload has appended its data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchListView.smoothScrollToPosition(0);
                    }
                }, 50L);
            }
            ((SwipeRefreshLayout) searchListView.getParent()).setRefreshing(false);
        }
    }
}
