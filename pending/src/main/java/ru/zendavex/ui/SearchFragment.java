/*
 * Shows a people-search screen: a pull-to-refresh list whose adapter is SearchAdapter, an
 * endless-loading wrapper around a GridSectionAdapter with a "people near me" section and a
 * general results section. The shared SearchManager holds the filter (age range, gender, online
 * flag, optional custom params) and the current page. resetData sets the page to 0 and runs
 * SearchAdapter.cacheInBackground on a worker task, then appendCachedData moves the loaded lists
 * into peopleAdapter on the UI thread. Returning from the search settings screen with changed
 * settings drops the custom params and reloads from page 0, and an "up" button starts a payment
 * request.
 */
package ru.zendavex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

public class SearchFragment extends BaseFragment {
    private static final String TAG = "SearchFragment";
    public static final int MENU_ID_SEARCH = 1;
    protected GridSectionAdapter peopleAdapter;
    protected SearchResultHorizAdapter facesPhotosAdapter;
    protected User mUser;
    private Activity mContext;
    private CountDownTimer countDownTimer;
    protected ListView searchListView;
    private SwipeRefreshLayout pullToRefreshView;
    protected SearchAdapter searchAdapter;
    /**
     * Holds the last reload started by resetData, so a new one starts only when this is null or
     * has reached FINISHED.
     */
    LPAsyncTask reloadDataTask;
    /**
     * Search parameters given through setCustomSearchParams; when set, SearchManager is built with
     * them and the "other people" title is not replaced by the location name. onBackEvent clears
     * them after the settings change.
     */
    private String customSearchParams = null;
    protected SearchManager searchManager;
    /**
     * 10 * 60 * 1000 = 600000 ms, that is ten minutes.
     */
    private static final int LIST_UPDATE_TIMEOUT = 10 * 60 * 1000;

    // Конструктор
    public SearchFragment() {
        super();
        isRootFragment = true;
    }

    /***
     * Обработчик создания фрагмента
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        long startTime = System.currentTimeMillis();
        Log.e("TEST", "*** SearchFragment onCreateView() started:" + this);
        LPApplication.sendGoogleAnalyticsScreenView("Search");
        Log.e(TAG,"search onCreateView");
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root.
        root = inflater.inflate(R.layout.fragment_search, null);
        setAllowItemClick(true);
        // Any exception in the setup below is printed and swallowed, so the method still returns
        // root, perhaps only partly set up.
        try {
            UserHomeActivity.currentInflatedRoot = root;
            UserHomeActivity.getInstance().recreateMenuIndicator();
            mUser = LPApplication.getInstance().getAccountService().getUser();
            mContext = getActivity();

            // конфигурация элемента pull-to-refresh
            pullToRefreshView = (SwipeRefreshLayout) root.findViewById(R.id.search_list_container);
            pullToRefreshView
                    .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            Log.e(TAG,"about to pull to refresh");
                            // A swipe reloads from page 0; resetData itself does not start a
                            // second task while the previous one is still running.
                            resetData();
                        }
                    });
            searchListView = (ListView) root.findViewById(R.id.global_scroll);

            // обработчик кнопки "хочу там"
            final View wantThereContainer = root.findViewById(R.id.want_there_container);
            // Only changes the icon's look: ACTION_DOWN applies a black filter with alpha 0x99
            // (153 of 255, about 60%) in SRC_ATOP mode, and UP or CANCEL clears it. Returning
            // false leaves the event unconsumed, so the click listener below still gets the click.
            wantThereContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            ImageView imageDown = (ImageView)view.findViewById(R.id.want_there_image);
                            imageDown.getDrawable().setColorFilter(0x99000000 , android.graphics.PorterDuff.Mode.SRC_ATOP);
                            imageDown.invalidate();
                            break;

                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            ImageView imageUp = (ImageView)view.findViewById(R.id.want_there_image);
                            imageUp.getDrawable().clearColorFilter();
                            imageUp.invalidate();
                            break;
                    }
                    return(false);
                }
            });
            // Raised above its siblings so it draws on top of the list and receives touches there.
            wantThereContainer.bringToFront();

            wantThereContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Clicks are dropped when there is no activity instance or less than 1000 ms
                    // have passed since the activity's onResumeClickProtectionTimer timestamp.
                    if (UserHomeActivity.getInstance() == null || System.currentTimeMillis() < UserHomeActivity.getInstance().onResumeClickProtectionTimer + 1000L) {
                        // сразу после onResume() клики игнорируются
                        return;
                    }
                    // запрещаем делать много нажатий по кнопке "хочу там"
                    view.setEnabled(false);

                    // The request carries origin "organic_up"; the pay source is sent before the
                    // "up" payment request, followed by an analytics event.
                    ArrayList<BasicNameValuePair> extraParams = new ArrayList<BasicNameValuePair>();
                    extraParams.add(new BasicNameValuePair("origin", "organic_up"));
                    LPApplication.getInstance().getAccountService().sendPaySource(PaySource.GO_TO_TRENDS);

                    LPApplication.getInstance().getAccountService().makePaymentServiceRequest("up", extraParams);
                    // статистика нажатия на кнопку UP
                    LPApplication.sendFireBaseEvent("upprofile_show", null);
                }
            });

            // проверяем, есть ли в savedInstanceState коллекция "Я на главной"
            if(savedInstanceState != null && savedInstanceState.containsKey("gallery_people_list")) {
                // Restores the gallery list from the saved state when the key exists, otherwise
                // takes galleryPeopleList from the activity; initFacesGallery has an empty body in
                // this class, so what it does depends on subclasses.
                initFacesGallery((ArrayList<OtherUser>) savedInstanceState.getSerializable("gallery_people_list"));
            } else {
                // инициализируем коллекцию "Я на главной" данными из UserHomeActivity.getInstance()
                initFacesGallery(UserHomeActivity.getInstance().galleryPeopleList);
            }
            // The gallery container is hidden in every case. The people lists are then restored if
            // either key exists; a missing key yields null, which initOtherPeople treats as no
            // data for that section.
            root.findViewById(R.id.gallery_container).setVisibility(View.GONE);

            // проверяем, есть ли в savedInstanceState коллекции "Люди рядом" и "Другие люди"
            if (savedInstanceState != null && (savedInstanceState.containsKey("people_near_me_list") || savedInstanceState.containsKey("other_people_list"))) {
                // инициализируем коллекции "Люди рядом" и "Другие люди" сохраненными данными
                initOtherPeople((ArrayList<OtherUser>) savedInstanceState.getSerializable("people_near_me_list"), (ArrayList<OtherUser>) savedInstanceState.getSerializable("other_people_list"));
            } else {
                // инициализируем коллекции "Люди рядом" и "Другие люди" без данных
                initOtherPeople(null, null);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        // Sent even if the setup above threw, since the exception was swallowed.
        LPApplication.sendFireBaseEvent("search_show", null);
        Log.e("TEST", "*** SearchFragment onCreateView() completed in "+(System.currentTimeMillis()-startTime)+" ms");
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs synchronously and does network I/O; it is called from cacheInBackground on a worker
     * thread and needs mUser and searchManager set. The stored switch is keyed by login +
     * "_searchNear" and defaults to true.
     */
    protected List<OtherUser> loadPeopleNearMe() {
        List<OtherUser> result = new ArrayList<OtherUser>();
        SharedPreferences sharedPreferences = LPApplication.getInstance().getSharedPreferences("searchData", Context.MODE_PRIVATE);

        boolean peopleNearMeEnabled = sharedPreferences.getBoolean(mUser.login + "_searchNear", true);

        // Forced off when the geolocation service is disabled, there is no last known location, or
        // the locale language is not "ru".
        if((!LPApplication.getInstance().getGeoLocation().isGeoLocationServiceEnabled() 
        		|| !LPApplication.getInstance().getGeoLocation().hasLastLocation()
                || !"ru".equals(LPApplication.currentLocale.getLanguage()))) {
        	peopleNearMeEnabled = false;
        }
        
        if (peopleNearMeEnabled) {
            // Uses the same age, gender and online filters as the main search; a failed response
            // gives an empty list.
            LPResponse response = LPApplication
                    .getInstance()
                    .getAccountService()
                    .loadPeopleNearMe(searchManager.startAge, searchManager.endAge, searchManager.spol, searchManager.online);
            if (!response.ok) {
                Log.e(TAG, "loadPeopleNearMe error: "+response.strErr);
                return result;
            }
            try {
                JSONObject respJson = new JSONObject(response.strServerResponse);
                JSONArray userJsons = respJson.getJSONArray("data");
                // Entries that fail to parse are logged and skipped, deleted users are dropped,
                // and with the online filter on, offline users are dropped. After each parsed
                // entry the size is checked, so with a limit of 10 the loop stops right after the
                // tenth accepted user.
                for (int i = 0; i < userJsons.length(); ++i) {
                    JSONObject userJson = userJsons.getJSONObject(i);
                    OtherUser user = new OtherUser();
                    LPResponse lpResponse = user.updateUserData(userJson);
                    if (lpResponse.ok) {
                        if (!user.isDeleted()) {
                            if (!searchManager.online || user.online) {
                                result.add(user);
                            }
                        }
                        if (result.size() >= LPApplication.MAX_PEOPLE_NEAR_ME_COUNT) {
                            break;
                        }
                    } else {
                        Log.e(TAG, "loadPeopleNearMe parse user error: "+lpResponse.strErr);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is logged; users accepted before the error stay in the result.
                Log.e(TAG, "", e);
            }
        }
        Log.d(TAG, "loadPeopleNearMe: "+result.size()+ " persons");
        return result;
    }

    /**
     * Replaces the gallery contents only with a non-empty list; null or empty input leaves the
     * current contents.
     */
    public void updateGallery(List<OtherUser> users) {
        if(facesPhotosAdapter != null && users != null && users.size() > 0) {
            facesPhotosAdapter.clearData();
            facesPhotosAdapter.addData(users);
            facesPhotosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The first call creates peopleAdapter, hiding section titles outside the Russian locale;
     * later calls only clear its data. SearchManager is created once and reused.
     */
    protected void initOtherPeople(ArrayList<OtherUser> galleryList, ArrayList<OtherUser> otherPeopleList) {
        try {
            if (peopleAdapter == null
                    ) {
                peopleAdapter = new GridSectionAdapter(this);
                if (!"ru".equals(LPApplication.currentLocale.getLanguage())) {
                	peopleAdapter.hideTitles = true;
                }
            } else {
                peopleAdapter.clearData();
            }

            if (searchManager == null) {
                if (customSearchParams != null) {
                    searchManager = new SearchManager(LPApplication.getInstance().getAccountService().getUser(), customSearchParams);
                } else {
                    searchManager = new SearchManager(LPApplication.getInstance().getAccountService().getUser());
                }

            }
            // The near-me flag of the manager is turned off on every call.
            searchManager.showNearMe = false;
            if (customSearchParams == null) {
                peopleAdapter.setTitlePeopleOther(searchManager.getSearchLocationName());
            }

            // The first call wraps peopleAdapter in a new SearchAdapter; later calls reload page 0
            // through resetData, which needs searchManager and pullToRefreshView already set.
            if (searchAdapter == null) {
                searchAdapter = new SearchAdapter(getActivity(), peopleAdapter);
            } else {
                resetData();
            }
            searchListView.setAdapter(searchAdapter);

            // Saved lists are added after the adapter is attached; the galleryList argument fills
            // the near-me section.
            if (otherPeopleList != null) {
                peopleAdapter.addData(otherPeopleList);
            }
            if (galleryList != null) {
                peopleAdapter.addDataPeopleNear(galleryList);
            }

            peopleAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG,"",e);
        }
    }

    // событие, когда орентация изменена
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() != null && newConfig != null && peopleAdapter != null) {
            // Adds extra columns in landscape, 1 on a tablet and 3 on a phone; with a base of 3, a
            // phone in landscape gets 6. photoWidth is recomputed from the new count, and the
            // cached upper views are cleared so they are rebuilt at the new size.
            peopleAdapter.columnsCount = LPApplication.SEARCH_COLUMNS_COUNT + ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ? (LPApplication.isTablet?1:3) : 0);
            peopleAdapter.photoWidth = LPApplication.getInstance().getSearchPhotoWidth(6, 1, peopleAdapter.columnsCount);
            peopleAdapter.upperViews.clear();
            peopleAdapter.upperConverViews.clear();
            Log.v("TEST","peopleAdapter.columnsCount:"+peopleAdapter.columnsCount +
                    " peopleAdapter.photoWidth:"+peopleAdapter.photoWidth);
            peopleAdapter.notifyDataSetChanged();
        }
    }


    public View getRoot() {
        return root;
    }

    /**
     * Останов обновления изображений в слайд-шоу
     */
    private void stopFacesUpdate() {
        // Cancels the timer but keeps the reference, unlike onPause, which also sets it to null.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Создание меню
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item is added only while the drawer is closed; the method returns true in
        // either case.
        if (LPApplication.getInstance() != null && !UserHomeActivity.getInstance().isDrawerIsOpened()) {
            menu.add(0, MENU_ID_SEARCH, 0, LPApplication.getInstance().getString(R.string.str_action_bar_menu_title_search)).setIcon(R.drawable.action_bar_search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return true;
    }

    /**
     * Обработка нажатия на пункты меню ActionBar
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the settings screen with the same searchManager and resets
        // isSearchSettingsUpdated, so onBackEvent can tell whether settings were changed there.
        // Item clicks stay blocked until setAllowItemClick(true) is called again, as onCreateView
        // does.
        if (item.getItemId() == MENU_ID_SEARCH) {
            if (isAllowItemClick()) {

                SearchSettingsFragment searchSettingsFragment = new SearchSettingsFragment();
                searchSettingsFragment.setSearchManager(searchManager);
                searchManager.isSearchSettingsUpdated = false;
                UserHomeActivity.addFragment(searchSettingsFragment,
                        "ru.zendavex.ui.SearchSettingsFragment", false);
                setAllowItemClick(false);
            }
            return true;
        }
        return false;
    }

    /**
     * Возвращаем заголовок окна
     */
    public String getActionBarTitle() {
    	// Returns null when there is no application instance.
    	if (LPApplication.getInstance() != null) {
            return LPApplication.getInstance().getString(R.string.str_people_near);
    	} else {
    		return null;
    	}
    }
    
    /**
     * Stops the faces timer and empties both sections of peopleAdapter and the gallery adapter.
     */
    public void cleanUp() {
        stopFacesUpdate();
        if (peopleAdapter != null) {
            peopleAdapter.clearData();
            peopleAdapter.clearDataPeopleNear();
            peopleAdapter.notifyDataSetChanged();
        }
        if (facesPhotosAdapter != null) {
            facesPhotosAdapter.clearData();
            facesPhotosAdapter.notifyDataSetChanged();
        }
    }

    public void addViewUserFragment(OtherUser user) {
        ViewUserFragment viewUserFragment = new ViewUserFragment();
        viewUserFragment.setUser(user);
        UserHomeActivity.addFragment(viewUserFragment, "ru.zendavex.ui.ViewUserFragment", false);
        LPApplication.sendFireBaseEvent("search_goto_profile", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pre-draw listener is registered only when the fragment is visible;
        // addPreDrawListener is called before the listener field is registered.
        if (!isHidden()) {
            if(searchListView != null) {
                addPreDrawListener();
                searchListView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // останавливаем таймер обновления фоток при уходе с экрана
        if(countDownTimer != null) {
            // The timer is cancelled and dropped when leaving the screen, and the pre-draw
            // listener is removed whether or not it was added in onResume.
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if(searchListView != null) {
            searchListView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBackEvent(){
        // Acts only when coming back from the settings screen and the settings were changed there:
        // custom params are cleared on both the fragment and the manager, the title is set from
        // the location name, and data reloads from page 0.
        if ("ru.zendavex.ui.SearchSettingsFragment".equals(previousFragmentTAG)) {
            if(searchManager.isSearchSettingsUpdated) {
                customSearchParams = null;
                searchManager.setCustomSearchParams(null);
                peopleAdapter.setTitlePeopleOther(searchManager.getSearchLocationName());
                searchManager.showNearMe = false;
                resetData();
            }
        }
    }

    /**
     * The page is reset at once, even when a reload is already running and no new task is started,
     * so repeated pulls share one task.
     */
    protected void resetData() {
        Log.e(TAG,"about to update (reset) data");
        searchManager.setPage(0);

        if (reloadDataTask == null || reloadDataTask.getStatus() == AsyncTask.Status.FINISHED) {
            // onPreExecute shows no dialog, makes the task non-cancelable, and turns the swipe
            // spinner on when the reload was not started by a swipe.
            reloadDataTask = new LPAsyncTask<Object, Void, Boolean>(UserHomeActivity.getInstance()) {
                @Override
                protected void onPreExecute() {
                    showDialog = false;
                    setCancelable(false);
                    super.onPreExecute();
                    if (!pullToRefreshView.isRefreshing()) {
                        pullToRefreshView.setRefreshing(true);
                    }
                }

                @Override
                protected Boolean doInBackground(Object... objects) {
                    // Locks on searchAdapter while loading; fromPull makes getPendingView hide the
                    // whole loading row and makes appendCachedData scroll to the top afterwards.
                    // The page is set to 0 again inside the lock.
                    synchronized (searchAdapter) {
                        searchAdapter.fromPull.set(true);
                        searchManager.setPage(0);
                        return searchAdapter.cacheInBackground();
                    }
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    // This task bypasses the endless adapter's own append task, so it repeats that
                    // task's finish: keepOnAppending takes the isNext result, the data is
                    // appended, then cleanup and onDataReady run.
                    super.onPostExecute(result);
                    // вручную передаем загруженные данные в адаптер
                    searchAdapter.setKeepOnAppending(result);
                    searchAdapter.appendCachedData();
                    searchAdapter.cleanUpAppendTask();
                    searchAdapter.onDataReady();
                }
            };
            reloadDataTask.executeInThreadPool();
        }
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

    public void setCustomSearchParams(String customSearchParams) {
        this.customSearchParams = customSearchParams;
    }

    protected void initFacesGallery(ArrayList<OtherUser> users) {

    }

    /**
     * Endless adapter over peopleAdapter: cacheInBackground fills data and dataNear on a worker
     * thread, and appendCachedData moves them into peopleAdapter on the UI thread. is1stPage
     * records whether the last load started at page 0.
     */
    protected class SearchAdapter extends LPEndlessAdapter {
        private List<OtherUser> data = new ArrayList<OtherUser>();
        private List<OtherUser> dataNear = new ArrayList<OtherUser>();
        private AtomicBoolean is1stPage = new AtomicBoolean(true);

        public SearchAdapter(Context context, ListAdapter peopleAdapter) {
            super(context, peopleAdapter, R.layout.list_loading);
        }

        @Override
        public GridSectionAdapter getWrappedAdapter() {
            return (GridSectionAdapter)super.getWrappedAdapter();
        }

        @Override
        protected View getPendingView(ViewGroup parent) {
            // Normally only the round loading indicator in the pending row is hidden; during a
            // pull the whole row is hidden, since the swipe spinner is already showing.
            View row = super.getPendingView(parent);
            if (row != null) {
                View loadingView = row.findViewById(R.id.loading_round);
                if (!fromPull.get()) {
                    loadingView.setVisibility(View.GONE);
                } else { //если обновление происходит из-за pull-to-refresh - не показываем вьюшку pending view
                    row.setVisibility(View.GONE);
                }
            }
            return (row);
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
            // Page 0 also loads the near-me list and sets the page to 0 again before the main
            // search.
            is1stPage.set(searchManager.page == 0);
            if (is1stPage.get()) {
                dataNear = loadPeopleNearMe();
                searchManager.setPage(0);
            }
            // A non-null list from the callback replaces data; the callback returns its size.
            searchManager.searchUsers(new IManagerUsersCallback() {
                @Override
                public int onFinish(List users) {
                    if (users != null) {
                        data = users;
                    }
                    Log.e(TAG, "loadPeopleOther: "+data.size()+ " persons");
                    return data.size();
                }

                @Override
                public void onException(LPResponse lpResponse) {
                    Log.e(TAG, "loadPeopleOther error: "+lpResponse.strErr);
                }
            });

            // isNext decides whether the endless adapter keeps requesting further pages.
            return (searchManager.isNext());
        }

        @Override
        public void appendCachedData() {
            // "search_next" is reported only for later pages loaded by scrolling that bring at
            // least one user.
            if(!is1stPage.get() && !fromPull.get() && data.size() > 0){//если происходит подгрузка новых данных, а не первое заполнение экрана и подгружаются не пустые данные
                LPApplication.sendFireBaseEvent("search_next", null);
            }

            // A first page replaces both sections. Counts are reported as strings: 4 people near
            // and 20 results give "4" and "20".
            if (is1stPage.get()) {
                peopleAdapter.clearData();
                peopleAdapter.clearDataPeopleNear();
                is1stCall.set(false);
                if (dataNear.size() > 0) {
                    peopleAdapter.addDataPeopleNear(dataNear);
                }
                Bundle params = new Bundle();
                params.putString("people_near_me_count", String.valueOf(dataNear.size()));
                params.putString("people_search_count", String.valueOf(data.size()));
                LPApplication.sendFireBaseEvent("scr_people_nearby", params);
                dataNear.clear();
            }
            // Results are appended to the wrapped adapter, then data is emptied for the next load.
            if (data.size() > 0) {
                getWrappedAdapter().addData(data);
            }
            data.clear();

            // After a pull the flag is reset and the list scrolls to the top 50 ms later, after
            // the new data is in place; the swipe spinner is then turned off through the list's
            // parent.
            if (fromPull.get()) {
                fromPull.set(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchListView.smoothScrollToPosition(0);
                    }
                }, 50);
            }

            ((SwipeRefreshLayout) searchListView.getParent()).setRefreshing(false);
        }
    }
}
