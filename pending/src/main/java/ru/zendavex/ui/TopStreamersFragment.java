/*
 * Shows a paged vertical list of other users ranked by one of three types, picked with three
 * toggle buttons that act as a single choice. onCreateView builds a TopStreamersManager and a
 * TopStreamersListAdapter for the current type, hooks pull-to-refresh to resetData and calls
 * updateUI, which attaches an endless-scroll listener and loads the first page. loadNextPage
 * appends the next page, while resetData sets manager.curPage to 0 and replaces the adapter's
 * contents. Both call manager.loadUsers on a new background thread, share the volatile isLoading
 * flag and the data list, and post adapter changes to the UI thread. Changing the type starts a
 * helper thread that waits until isLoading clears and then calls resetData.
 */
package ru.zendavex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.adapter.TopStreamersListAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.manager.videostreaming.TopStreamersManager;
import ru.zendavex.utill.EndlessScrollListener;

public class TopStreamersFragment extends BaseFragment {

    private static final String TAG = "TopStreamersFragment";
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private TopStreamersManager manager;
    /**
     * Set to true before each background load and back to false in onFinish or onException; the
     * type-switch helper thread polls it, so it is volatile.
     */
    private volatile boolean isLoading = false;
    /**
     * Holds the list from the latest load callback; each callback copies it into a page for the
     * adapter and then clears it, so it is normally empty between loads.
     */
    private List<OtherUser> data = new ArrayList<OtherUser>();
    public TopStreamersListAdapter adapter;
    private SwipeRefreshLayout swipeLayout;
    private EndlessScrollListener scrollListener;
    /**
     * Takes the value 1, 2 or 3 for toggles 0, 1 and 2, and is passed to both the manager and the
     * adapter so they stay on the same type.
     */
    private int currentTypeSelected = 1;
    private ToggleButton setTypeToggle0, setTypeToggle1, setTypeToggle2;
    /**
     * True while the listener is handling a change the user made, so switchButtons runs only once
     * per tap.
     */
    private boolean inSwitchState;
    private CompoundButton.OnCheckedChangeListener listener;
    static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    /**
     * Stores page in the arguments bundle under ARGUMENT_PAGE_NUMBER; the code shown here never
     * reads it back.
     */
    public static TopStreamersFragment newInstance(int page) {
        TopStreamersFragment pageFragment = new TopStreamersFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, page);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        LPApplication.sendGoogleAnalyticsScreenView("top streamers list");

        root = inflater.inflate(R.layout.fragment_top_streamers, null);
        UserHomeActivity.currentInflatedRoot = root;

        UserHomeActivity.getInstance().recreateMenuIndicator();

        // The manager and the adapter are both created with currentTypeSelected, and
        // changeTopTypeButtonState later updates both together.
        manager = new TopStreamersManager(currentTypeSelected);

        // The adapter starts empty; rows arrive only through addData once a load finishes.
        ArrayList<OtherUser> array = new ArrayList<OtherUser>();

        adapter = new TopStreamersListAdapter(getActivity(), array, currentTypeSelected, this);

        recyclerView = (RecyclerView) root.findViewById(R.id.views_most_rich);
        recyclerView.setAdapter(adapter);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        swipeLayout = (SwipeRefreshLayout) root.findViewById(R.id.views_top_list_container);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e(TAG, "about to pull to refresh");
                resetData();
            }
        });

        setTypeToggle0 = (ToggleButton) root.findViewById(R.id.radio_top_type_0);
        setTypeToggle1 = (ToggleButton) root.findViewById(R.id.radio_top_type_1);
        setTypeToggle2 = (ToggleButton) root.findViewById(R.id.radio_top_type_2);

        // This is checked before any listener is attached, so it triggers no onCheckedChanged and
        // no reload.
        setTypeToggle0.setChecked(true);

        listener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Example: tapping toggle1 while toggle0 is active checks toggle1 and fires this
                // listener. switchButtons silently unchecks toggle0, changeTopTypeButtonState sets
                // type 2, and a reload follows.
                if (!inSwitchState) {
                    inSwitchState = true;
                    switchButtons((ToggleButton) buttonView);
                }

                changeTopTypeButtonState((ToggleButton) buttonView);
                inSwitchState = false;
            }
        };

        setUpToggleButton(setTypeToggle0, listener);
        setUpToggleButton(setTypeToggle1, listener);
        setUpToggleButton(setTypeToggle2, listener);

        // Because swipeLayout is already set at this point, updateUI also starts loading the first
        // page.
        updateUI();

        return root;
    }

    private void setUpToggleButton(ToggleButton button, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(listener);
    }

    /**
     * Unchecks every toggle except button. Listeners are removed first so that these setChecked
     * calls do not re-enter onCheckedChanged and start more reloads.
     */
    private void switchButtons(ToggleButton button) {
        //be sure to remove all listeners before change checked state
        setTypeToggle0.setOnCheckedChangeListener(null);
        setTypeToggle1.setOnCheckedChangeListener(null);
        setTypeToggle2.setOnCheckedChangeListener(null);
        if (button != setTypeToggle0) {
            setTypeToggle0.setChecked(false);
        }
        if (button != setTypeToggle1) {
            setTypeToggle1.setChecked(false);
        }
        if (button != setTypeToggle2) {
            setTypeToggle2.setChecked(false);
        }
        //restore them after change
        setTypeToggle0.setOnCheckedChangeListener(listener);
        setTypeToggle1.setOnCheckedChangeListener(listener);
        setTypeToggle2.setOnCheckedChangeListener(listener);
    }

    /**
     * Maps the tapped toggle to type 1, 2 or 3 and pushes that type to the manager and the
     * adapter. When the result is a checked toggle, it then schedules a full reload.
     */
    private void changeTopTypeButtonState(ToggleButton button) {

        if (button == setTypeToggle0) {

            // Tapping the toggle that is already active would leave no toggle checked, so it is
            // re-checked with its listener detached and the method returns without any reload.
            if ((!button.isChecked()) && (currentTypeSelected == 1)) {
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(listener);
                return;
            }

            if (button.isChecked()) {
                currentTypeSelected = 1;
                manager.setType(1);
                adapter.setType(1);
            }
        }

        else if (button == setTypeToggle1) {

            if ((!button.isChecked()) && (currentTypeSelected == 2)) {
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(listener);
                return;
            }

            if (button.isChecked()) {
                currentTypeSelected = 2;
                manager.setType(2);
                adapter.setType(2);
            }
        }

        else if (button == setTypeToggle2) {

            if ((!button.isChecked()) && (currentTypeSelected == 3)) {
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(listener);
                return;
            }

            if (button.isChecked()) {
                currentTypeSelected = 3;
                manager.setType(3);
                adapter.setType(3);
            }
        }

        // The new type only takes effect for pages loaded after this point. The reload waits for
        // any load already in flight, so that load's late result does not interleave with the
        // reset.
        if (inSwitchState && button.isChecked()) {

            button.invalidate();

            Log.v("TEST", "currentTypeSelected:" + currentTypeSelected + " isLoading:" + isLoading );

            // Polls isLoading once per second and ignores interruption. resetData is posted to the
            // UI thread only if the fragment is still attached, and resetData then starts its own
            // loading thread.
            Thread waitAndReset = new Thread() {

                @Override
                public void run() {

                    while (isLoading) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) { }
                    }

                    final Activity activity = getActivity();
                    if (activity != null)
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                resetData();
                            }
                        });
                }

            };

            waitAndReset.start();
        }
    }

    @Override
    public void updateUI() {
        // onLoadMore fires from scrolling near the end of the list and fetches the following page
        // through loadNextPage.
        scrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextPage();
            }
        };

        isLoading = false;

        // swipeLayout is assigned in onCreateView, so this initial load runs only after the view
        // hierarchy exists.
        if (swipeLayout != null) {
            loadNextPage();
        }

        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Appends one page. onFinish snapshots data into page before clearing it, so the posted
     * Runnable adds a stable copy while the shared list is reused.
     */
    private void loadNextPage() {
        isLoading = true;
        new Thread(new Runnable() {

            @Override
            public void run() {

                manager.loadUsers(new IManagerUsersCallback() {

                    @Override
                    public int onFinish(List list) {

                        if (list != null) {
                            // The received list becomes data, which is copied for the adapter and
                            // then cleared. A null list keeps the previous, emptied data.
                            data = (List<OtherUser>) list;
                        }

                        final List<OtherUser> page = new ArrayList<OtherUser>(data);
                        data.clear();

                        // onFinish is called from the background load, so adapter updates and
                        // the spinner change are posted to the UI thread.
                        if (getActivity() != null) {

                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    if (page.size() > 0) {
                                        adapter.addData(page);
                                    }

                                    // This runs even when the page is empty, so that a finished
                                    // load always refreshes the list and stops the spinner below.
                                    adapter.notifyDataSetChanged();

                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }
                            });
                        }

                        isLoading = false;

                        // data was cleared above, so this returns 0 unless another callback
                        // reassigned data in between.
                        return data.size();
                    }

                    // This may run off the UI thread, so the spinner is stopped through
                    // swipeLayout.post. isLoading is cleared so the type-switch waiter and later
                    // loads can proceed.
                    @Override
                    public void onException(LPResponse response) {
                        Log.e(TAG, "loadViews error: " + response.strErr );
                        isLoading = false;
                        swipeLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeLayout.setRefreshing(false);
                            }
                        });
                    }
                });
            }

        }).start();
    }

    /**
     * Restarts paging from page 0 and replaces, rather than appends to, the adapter contents. It
     * is called by pull-to-refresh, by a type change and by setUserVisibleHint.
     */
    public void resetData() {
        manager.curPage = 0;
        isLoading = true;
        new Thread(new Runnable() {

            @Override
            public void run() {

                manager.loadUsers(new IManagerUsersCallback() {

                    @Override
                    public int onFinish(List list) {

                        if (list != null) {
                            data = (List<OtherUser>) list;
                        }

                        Log.e(TAG , "loadViews: " + (list != null ? list.size() : 0) + " persons");

                        final List<OtherUser> page = new ArrayList<OtherUser>(data);
                        data.clear();

                        if (getActivity() != null) {

                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    // Clearing and adding happen in the same UI-thread Runnable,
                                    // so the list never shows an empty state between the old rows
                                    // and the new ones.
                                    adapter.clearData();

                                    if (page.size() > 0) {
                                        adapter.addData(page);
                                    }

                                    adapter.notifyDataSetChanged();

                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }
                            });
                        }

                        isLoading = false;

                        return data.size();
                    }

                    @Override
                    public void onException(LPResponse response) {
                        Log.e(TAG, "loadViews error: " + response.strErr );
                        isLoading = false;
                        swipeLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeLayout.setRefreshing(false);
                            }
                        });
                    }
                });
            };

        }).start();

    }

    /**
     * When this tab becomes visible after its view has been built (manager is non-null), a set
     * DATA_CHANGE_FLAG causes a clear and a reload. The flag is static and is reset here, so only
     * the first instance that becomes visible acts on it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (manager != null) {
                if (TopStreamersTabsFragment.DATA_CHANGE_FLAG) {
                    adapter.clearData();
                    resetData();
                    TopStreamersTabsFragment.DATA_CHANGE_FLAG = false;
                }
            }
        }
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getActionBarTitle() {
        // getString needs an attached fragment, so null is returned when there is no activity.
        return getActivity() != null ?
                getString(R.string.str_video_stream_top_streamers_title) : null;
    }
}
