/*
 * Lists users who have a video stream in a paged grid that loads more on scroll, refreshes on
 * pull, and filters through three toggle buttons that act as one selector. VideoStreamingManager
 * holds the current page and filter and fetches each page on a worker thread; loadNextPage moves
 * the result into VideoStreamingListAdapter on the UI thread. The volatile isLoading flag is
 * shared by Paginate, the fetch callbacks and the toggle handler, which waits for it to clear
 * before restarting from page 0. updateUI picks the column count and cell width from device type
 * and orientation, rebuilds the Paginate binding, and runs again on configuration changes.
 * setStreamingType has to be called before the view is created, since the adapter and manager
 * receive the type there.
 */
package ru.zendavex.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemCreator;
import com.paginate.recycler.LoadingListItemSpanLookup;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.adapter.VideoStreamingListAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.User;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.manager.videostreaming.VideoStreamingManager;

public class VideoStreamingPageFragment extends BaseFragment implements Paginate.Callbacks{

    private static final String TAG = VideoStreamingPageFragment.class.getSimpleName();

    /**
     * Values for streamingType. The type is passed to the adapter and manager and picks the action
     * bar title.
     */
    public static final int VIDEO_STREAMING_TYPE_TRENDS = 0x1;
    public static final int VIDEO_STREAMING_TYPE_NEAR = 0x2;
    public static final int VIDEO_STREAMING_TYPE_NEWEST = 0x3;
    public static final int VIDEO_STREAMING_TYPE_FAVORITE = 0x4;

    /**
     * Pixel width of one grid cell, recomputed by updateUI and passed to the adapter.
     */
    public int cellWidth;

    protected VideoStreamingManager videoStreamingSearchManager;
    protected VideoStreamingListAdapter videoStreamingAdapter;
    protected User mUser;

    /**
     * When true, each device and orientation case gets one more column than the default; see
     * updateUI.
     */
    public boolean multiColumnList = false;
    public int currentColumnNumber = 1;
    private RecyclerView streamsListView;
    private SwipeRefreshLayout pullToRefreshView;
    /**
     * Written from both worker and UI threads, hence volatile. It is true from the start of a
     * fetch until its result is shown or the fetch fails.
     */
    private volatile boolean isLoading = false;
    private Activity mContext;
    private Paginate paginate;
    private int streamingType;
    /**
     * True while the listener handles the button the user touched, so only that button triggers
     * the unchecking of the others and the reload.
     */
    private boolean inSwitchState;
    private CompoundButton.OnCheckedChangeListener listener;
    private ToggleButton setTypeToggle0;
    private ToggleButton setTypeToggle1;
    private ToggleButton setTypeToggle2;
    /**
     * Filter value now applied: 0 for the first toggle, 2 for the second, 1 for the third.
     */
    private int currentTypeSelected = 0;

    public VideoStreamingPageFragment() {
        super();
        isRootFragment = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        System.currentTimeMillis();
        root = inflater.inflate(R.layout.fragment_video_streaming_page, null);
        setAllowItemClick(true);
        mUser = LPApplication.getInstance().getAccountService().getUser();
        mContext = getActivity();
        // The root is handed to the activity before recreateMenuIndicator runs.
        UserHomeActivity.currentInflatedRoot = root;
        UserHomeActivity.getInstance().recreateMenuIndicator();
        streamsListView = (RecyclerView) root.findViewById(R.id.search_list);
        pullToRefreshView = (SwipeRefreshLayout) root.findViewById(R.id.search_list_container);
        // The adapter starts empty and takes streamingType as set by setStreamingType; the manager
        // below gets the same type.
        videoStreamingAdapter = new VideoStreamingListAdapter(new ArrayList(), this.streamingType, this, streamsListView);
        streamsListView.setHasFixedSize(true);
        streamsListView.setAdapter(videoStreamingAdapter);
        streamsListView.setItemAnimator(null);
        // Up to 21 recycled views of view type 0 are pooled, and 21 more are kept in the
        // off-screen item cache.
        streamsListView.getRecycledViewPool().setMaxRecycledViews(0, 21);
        streamsListView.setItemViewCacheSize(21);
        videoStreamingSearchManager = new VideoStreamingManager(streamingType);
        // The manager starts with the currently remembered filter value.
        videoStreamingSearchManager.setSexFilter(currentTypeSelected);

        pullToRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e(TAG, "about to pull to refresh");
                // A pull restarts paging at page 0, which makes loadNextPage replace the list
                // rather than append to it.
                videoStreamingSearchManager.curPage = 0;
                loadNextPage();
            }
        });

        setTypeToggle0 = (ToggleButton) root.findViewById(R.id.radio_sex_type_0);
        setTypeToggle1 = (ToggleButton) root.findViewById(R.id.radio_sex_type_1);
        setTypeToggle2 = (ToggleButton) root.findViewById(R.id.radio_sex_type_2);
        // Checked before any listener is attached, so this does not start a load.
        setTypeToggle0.setChecked(true);

        listener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the outermost call unchecks the other buttons. switchButtons detaches the
                // listener first, so its setChecked calls do not come back here.
                if (!inSwitchState) {
                    inSwitchState = true;
                    switchButtons((ToggleButton) buttonView);
                }

                changeSexButtonState((ToggleButton) buttonView);
                // Cleared once the touched button has been handled.
                inSwitchState = false;
            }
        };

        setUpToggleButton(setTypeToggle0, listener);
        setUpToggleButton(setTypeToggle1, listener);
        setUpToggleButton(setTypeToggle2, listener);

        updateUI();

        return root;
    }

    private void setUpToggleButton(ToggleButton button, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(listener);
    }

    /**
     * Unchecks every toggle except the given one while all listeners are detached, so no change
     * events fire, then reattaches the shared listener.
     */
    private void switchButtons(ToggleButton uncheckExcept) {
        setTypeToggle0.setOnCheckedChangeListener(null);
        setTypeToggle1.setOnCheckedChangeListener(null);
        setTypeToggle2.setOnCheckedChangeListener(null);

        if (uncheckExcept != setTypeToggle0)
            setTypeToggle0.setChecked(false);
        if (uncheckExcept != setTypeToggle1)
            setTypeToggle1.setChecked(false);
        if (uncheckExcept != setTypeToggle2)
            setTypeToggle2.setChecked(false);

        setTypeToggle0.setOnCheckedChangeListener(listener);
        setTypeToggle1.setOnCheckedChangeListener(listener);
        setTypeToggle2.setOnCheckedChangeListener(listener);
    }
    private void changeSexButtonState(ToggleButton button) {
        // на нажатие фиксируем значение селектора
        // если пытаемся выключить кнопку, то проверяем, не попали ли мы на выбранное значение
        if (button == setTypeToggle0) {
            // Turning off the button that holds the current selection is undone silently and
            // returns here, so the selected toggle cannot be switched off by tapping it and no
            // reload starts.
            if (!button.isChecked() && currentTypeSelected == 0) {
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(listener);
                return;
            } else if (button.isChecked()) {
                currentTypeSelected = 0;
                videoStreamingSearchManager.setSexFilter(0);
            }
        } else if (button == setTypeToggle1) {
            if (!button.isChecked() && currentTypeSelected == 2) {
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(listener);
                return;
            } else if (button.isChecked()) {
                // For example, tapping the second toggle sets the selection and the filter to 2;
                // switchButtons has already unchecked the other two.
                currentTypeSelected = 2;
                videoStreamingSearchManager.setSexFilter(2);
            }
        } else if (button == setTypeToggle2) {
            if (!button.isChecked() && currentTypeSelected == 1) {
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(listener);
                return;
            } else if (button.isChecked()) {
                currentTypeSelected = 1;
                videoStreamingSearchManager.setSexFilter(1);
            }
        }

        //делаем первый запрос, если переключились
        if (inSwitchState && button.isChecked()) {
            button.invalidate();
            (new Thread() {
                @Override
                public void run() {
                    // A fetch already in progress is waited out on a separate thread that polls
                    // once a second, so the page-0 reload does not overlap it; interruptions are
                    // ignored and the wait goes on.
                    while (isLoading) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    }
                    // The reload is skipped if the fragment has lost its activity by the time the
                    // loading ends.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                videoStreamingSearchManager.curPage = 0;
                                loadNextPage();
                            }
                        });
                    }
                }
            }).start();
        }
    }
    @Override
    public void updateUI() {
        // Does nothing before the fragment is attached, since it needs the activity and its
        // resources.
        if(!isAdded()) {
            return;
        }
        // The old Paginate binding is detached before a new one is built on the same list.
        if (paginate != null) {
            paginate.unbind();
            paginate.setHasMoreDataToLoad(false);
        }

        if (streamsListView == null)
            streamsListView = (RecyclerView) root.findViewById(R.id.search_list);


        // Columns (multiColumnList true / false): tablet landscape 4/3, tablet portrait 3/2, phone
        // landscape 3/2, phone portrait 2/1.
        if(LPApplication.isTablet) {
            if(LPApplication.currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (multiColumnList)
                    currentColumnNumber = 4;
                else
                    currentColumnNumber = 3;
            } else {
                if (multiColumnList)
                    currentColumnNumber = 3;
                else
                    currentColumnNumber = 2;

            }
        } else {
            if (LPApplication.currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
                if (multiColumnList)
                    currentColumnNumber = 3;
                else
                    currentColumnNumber = 2;
            else {
                if (multiColumnList)
                    currentColumnNumber = 2;
                else
                    currentColumnNumber = 1;

            }
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), currentColumnNumber);
        streamsListView.setLayoutManager(layoutManager);
        int padding = LPApplication.getInstance().getResources()
                .getDimensionPixelSize(R.dimen.search_grid_small_padding);
        // Gives the list a left margin of one padding, using the refresh layout's layout params.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) pullToRefreshView.getLayoutParams();
        mlp.setMargins(padding, 0, 0, 0);
        streamsListView.setLayoutParams(mlp);
        int navDrawerWidth = 0;
        // On tablets the navigation drawer takes width from the screen: its full width in
        // landscape, the icon-row width in portrait.
        if (LPApplication.isTablet) {
            int resID;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                resID = R.dimen.nav_drawer_width;
            else
                resID = R.dimen.nav_driver_icon_row_width;

            navDrawerWidth = getResources().getDimensionPixelSize(resID);
        }

        int drawerExtraPadding = padding;
        // Screen width minus the drawer and one padding per gap, edges included, split evenly. For
        // example, 1080 px, no drawer, padding 12 and 2 columns give (1080 - 0 - 12*3) / 2 = 522.
        cellWidth = (LPApplication.getInstance().displayMetrics.widthPixels
                - navDrawerWidth - (drawerExtraPadding * (currentColumnNumber + 1))) / currentColumnNumber;
        videoStreamingAdapter.setCellWidth(cellWidth);
        videoStreamingAdapter.setColumnNumber(currentColumnNumber);
        // Cleared because the new binding asks isLoading through the callbacks before it requests
        // a page.
        isLoading = false;

        final Paginate.Callbacks callbacks = this;
        // More items are requested when scrolling comes within 40 items of the end; the loading
        // row spans currentColumnNumber columns, a full row.
        paginate = Paginate.with(streamsListView, callbacks)
                .setLoadingTriggerThreshold(40)
                .addLoadingListItem(true)
                .setLoadingListItemSpanSizeLookup(new LoadingListItemSpanLookup() {
                    @Override
                    public int getSpanSize() {
                        return currentColumnNumber;
                    }
                })
                .build();

        paginate.setHasMoreDataToLoad(false);
    }

    /**
     * Inflates list_loading and makes the row span the full width, but only under a
     * StaggeredGridLayoutManager.
     */
    private class CustomLoadingListItemCreator implements LoadingListItemCreator {

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_loading, parent, false);
            return new VH(view);
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VH vh = (VH) holder;
            if (streamsListView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) vh.itemView.getLayoutParams();

                layoutParams.setFullSpan(true);
            }
        }
    }

    static class VH extends RecyclerView.ViewHolder {

        public VH(View itemView) {
            super(itemView);
        }
    }

    private void loadNextPage() {
        isLoading = true;
        // The page is captured before the fetch, so the callback can tell whether the result
        // replaces the list (page 0) or is appended.
        final int currentPage = videoStreamingSearchManager.curPage;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The manager calls back off the UI thread, so every adapter change is posted to
                // the list view.
                videoStreamingSearchManager.loadUsersWithStream(new IManagerUsersCallback() {
                    @Override
                    public int  onFinish(final List otherUserList) {
                        streamsListView.post(new Runnable() {
                            @Override
                            public void run() {
                                final int prevLen = videoStreamingAdapter.getItemCount();
                                // For example, page 0 arriving with 20 items shown and 10 new ones
                                // removes the 20, then inserts 10 at 0. A later page with 20 shown
                                // inserts its 10 at positions 20 to 29.
                                if (currentPage == 0 && prevLen > 0) {
                                    videoStreamingAdapter.clearData();
                                    videoStreamingAdapter.notifyItemRangeRemoved(0, prevLen);
                                }

                                videoStreamingAdapter.addData(otherUserList);
                                Activity activity = getActivity();
                                // Without an activity the flag is still cleared, so paging is not
                                // left blocked.
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (prevLen == 0 || currentPage == 0)
                                                videoStreamingAdapter.notifyItemRangeInserted(0, otherUserList.size());
                                            else
                                                videoStreamingAdapter.notifyItemRangeInserted(prevLen, otherUserList.size());
                                            if (pullToRefreshView.isRefreshing()) {
                                                pullToRefreshView.setRefreshing(false);
                                            }
                                            isLoading = false;
                                        }
                                    });
                                } else
                                    isLoading = false;
                            }
                        });
                        Log.e(TAG, "loadPeopleOther: " + otherUserList.size() + " persons");
                        // Returns the size of the received page to the manager.
                        return otherUserList.size();
                    }

                    @Override
                    public void onException(LPResponse lpResponse) {
                        // error
                        isLoading = false;
                        // A failure clears the flag at once and stops the refresh spinner; the
                        // list is left as it was.
                        streamsListView.post(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefreshView.setRefreshing(false);
                            }
                        });
                        Log.e(TAG, "loadPeopleOther error: " + lpResponse.strErr);
                    }
                });
            }
        }).start();
    }
	
    @Override
    public void onBackEvent() {

    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        if (getActivity() != null && newConfig != null) {
            // Rebuilds the grid for the new orientation once the fragment has an activity.
            updateUI();
        }
    }
    

    @Override
    public String getActionBarTitle() {

        if (LPApplication.getInstance() != null) {
            // Only the trends, near and favorite types have titles. Any other type,
            // VIDEO_STREAMING_TYPE_NEWEST included, gets an empty string.
            if (streamingType == VIDEO_STREAMING_TYPE_TRENDS) {
                return LPApplication.getInstance().getString(R.string.str_video_streaming_type_title_1).toUpperCase();
            }
            if (streamingType == VIDEO_STREAMING_TYPE_NEAR) {
                return LPApplication.getInstance().getString(R.string.str_video_streaming_type_title_2).toUpperCase();
            }
            if (streamingType == VIDEO_STREAMING_TYPE_FAVORITE) {
                return LPApplication .getInstance().getString(R.string.str_video_streaming_type_title_4).toUpperCase();
            }
        }

        return "";
    }

    public void resetData() {
        Log.e(TAG, "about to update (reset) data");

        // Ignored until the view exists, since the refresh view and the manager are created in
        // onCreateView.
        if (pullToRefreshView != null) {
            pullToRefreshView.setRefreshing(true);
            videoStreamingSearchManager.curPage = 0;
            loadNextPage();
        }
    }

    @Override
    public void cleanUp() {}

    @Override
    public void onLoadMore() {
        // Called by Paginate as the list nears its end; the load continues from the manager's
        // current page.
        loadNextPage();
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Paging stops once the manager reports no next page.
        return(!videoStreamingSearchManager.isNext());
    }

    public void setStreamingType(int streamingType) {
        // The adapter and manager read this only when the view is next created; the title reads it
        // at once.
        this.streamingType = streamingType;
    }

    public VideoStreamingManager getVideoStreamingSearchManager() {
        return videoStreamingSearchManager;
    }
}
