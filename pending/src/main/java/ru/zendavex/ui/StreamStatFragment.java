/*
 * Shows statistics for a live stream in one of three modes, set through setMode before
 * onCreateView. In viewers or diamonds mode a StreamStatsManager pages users into an endless list,
 * and pull-to-refresh calls resetData to reload from page 0 in the background. In finish mode it
 * shows the users and totals already handed in through setUserList and setCountsData, without
 * loading anything. Tapping the root hides it through the parent LiveRoomFragment, and in finish
 * mode it also goes back.
 */
package ru.zendavex.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.commonsware.cwac.endless.LPEndlessAdapter;

import io.agora.openlive.ui.LiveRoomFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.zendavex.adapter.StreamStatsAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.manager.videostreaming.StreamStatsManager;
import ru.zendavex.utill.LPAsyncTask;

public class StreamStatFragment extends BaseFragment {
	private static final String TAG = "StreamStatFragment";

	public static final int STAT_MODE_VIEWERS = 1;
	public static final int STAT_MODE_DIAMONDS = 2;
	public static final int STAT_MODE_FINISH_STREAM = 3;

	private int mode = STAT_MODE_VIEWERS;
	/**
	 * The manager type taken from the mode; only VIEWERS or DIAMONDS ever reach the manager.
	 */
	private int statType = STAT_MODE_VIEWERS;

	private String streamId;
	private ArrayList<OtherUser> userList = new ArrayList<>();
	/**
	 * Read only when it holds exactly four entries; the views show index 0 as total-streams
	 * diamonds, 1 as this stream's diamonds, 2 as viewers and 3 as likes.
	 */
	private String countsData[];

	private StreamStatsWrapperAdapter streamStatsWrapperAdapter;

    /**
     * One reload task per wrapper adapter, checked by resetData so reloads don't overlap; each
     * onCreateView adds a new key.
     */
    HashMap<StreamStatsWrapperAdapter, LPAsyncTask> reloadDataTaskList = new HashMap<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		LPApplication.sendGoogleAnalyticsScreenView("stram_stat_view");

		root = inflater.inflate(R.layout.fragment_stream_stats, null);

		UserHomeActivity.currentInflatedRoot = root;

		// Starts empty; it is wrapped for paging in the stats modes and used directly in finish
		// mode.
		final StreamStatsAdapter adapter = new StreamStatsAdapter(getActivity(), new ArrayList<OtherUser>(), StreamStatFragment.this);
		final ListView listView = (ListView) root.findViewById(R.id.stream_user_list);

        if (mode != STAT_MODE_FINISH_STREAM) {
            // Any mode other than VIEWERS maps to DIAMONDS; for example mode 2 gives statType 2.
            statType = mode == STAT_MODE_VIEWERS ? STAT_MODE_VIEWERS : STAT_MODE_DIAMONDS;
            StreamStatsManager watchWrapper = new StreamStatsManager(statType, streamId);
            streamStatsWrapperAdapter = new StreamStatsWrapperAdapter(getActivity(), adapter, watchWrapper, listView);
            listView.setAdapter(streamStatsWrapperAdapter);

            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.stream_user_container);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    Log.e(TAG, "about to pull to refresh");

                    StreamStatsWrapperAdapter adapter = (StreamStatsWrapperAdapter) listView.getAdapter();
                    // A pull delegates the whole reload to resetData.
                    resetData();
                }
            });

            if (countsData != null && countsData.length == 4) {
                ((TextView) root.findViewById(R.id.stream_diamonds_current_stream)).setText(countsData[1]);
                ((TextView) root.findViewById(R.id.stream_diamonds_current_total_streams)).setText(countsData[0]);
            }
        } else {
			Log.v("TEST", "userList:" + userList.size());
			// Finish mode fills the list from the users passed in, with no network load.
			adapter.addData(userList);
			listView.setAdapter(adapter);

			if (countsData != null && countsData.length == 4) {
				((TextView) root.findViewById(R.id.stream_diamonds_total)).setText(countsData[1]);
				((TextView) root.findViewById(R.id.stream_viewers_total)).setText(countsData[2]);
				((TextView) root.findViewById(R.id.stream_likes_total)).setText(countsData[3]);
			}
		}

		// Exactly one of the two containers is visible, chosen by whether the mode is
		// FINISH_STREAM.
		root.findViewById(R.id.stream_stats_container).setVisibility(mode != STAT_MODE_FINISH_STREAM ? View.VISIBLE : View.GONE);
		root.findViewById(R.id.end_stream_container).setVisibility(mode == STAT_MODE_FINISH_STREAM ? View.VISIBLE : View.GONE);

		// parentFragment must be a LiveRoomFragment, or the cast in this handler throws.
		root.findViewById(R.id.stream_stats_root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                    ((LiveRoomFragment) parentFragment).hideStatFragment();
				if (mode == STAT_MODE_FINISH_STREAM) {
					UserHomeActivity.getInstance().onBackPressed();
				}
			}
		});

		return root;
	}

    /**
     * Needs streamStatsWrapperAdapter, which is built only in the stats modes, and a ListView
     * whose parent is a SwipeRefreshLayout.
     */
    public void resetData(){
        Log.e("TEST", "about to update (reset) data " + streamStatsWrapperAdapter);
        // Page 0 makes cacheInBackground flag a first page, so appendCachedData replaces the list
        // instead of appending to it.
        // start a reload only if none is running for this adapter and its own page load is idle
        if (!streamStatsWrapperAdapter.getFromTop() && (reloadDataTaskList.get(streamStatsWrapperAdapter) == null
                || reloadDataTaskList.get(streamStatsWrapperAdapter).getStatus() == AsyncTask.Status.FINISHED)) {
            streamStatsWrapperAdapter.getManager().curPage = 0;
            LPAsyncTask<Object,Void,Boolean> appendTask = new LPAsyncTask<Object, Void, Boolean>(UserHomeActivity.getInstance()) {
                @Override
                protected void onPreExecute() {
                    // Turns off the dialog and cancelling; the swipe spinner shows progress
                    // instead.
                    showDialog = false;
                    this.setCancelable(false);
                    super.onPreExecute();
                    // A pull has already started the spinner; turning it on here covers reloads
                    // started in code.
                    if(!((SwipeRefreshLayout) streamStatsWrapperAdapter.getView().getParent()).isRefreshing()) {
                        ((SwipeRefreshLayout) streamStatsWrapperAdapter.getView().getParent()).setRefreshing(true);
                    }
                }

                @Override
                protected Boolean doInBackground(Object... objects) {
                    // Loads on a pool thread; the result says whether more pages follow.
                    return streamStatsWrapperAdapter.cacheInBackground();
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    // The order matters: the paging flag is set first, then the first page
                    // replaces the list, then cleanUpAppendTask clears fromTop so later reloads
                    // pass the guard, and finally the adapter is told the data is ready.
                    streamStatsWrapperAdapter.setKeepOnAppending(aBoolean);
                    streamStatsWrapperAdapter.appendCachedData();
                    streamStatsWrapperAdapter.cleanUpAppendTask();
                    streamStatsWrapperAdapter.onDataReady();
                }
            };
            appendTask.executeInThreadPool();
            // The task is recorded so the guard above sees it until it finishes.
            reloadDataTaskList.put(streamStatsWrapperAdapter, appendTask);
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
		if (getActivity() == null) {
			return null;
		}

		// The same title is used in every mode.
		return getString(R.string.str_views);
	}

    @Override
    public void onBackEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	public void setUserList(ArrayList<OtherUser> userList) {
		this.userList = userList;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setCountsData(String[] countsData) {
		this.countsData = countsData;
	}

    public StreamStatsWrapperAdapter streamStatListAdapterEndless;

    /**
     * Endless wrapper around StreamStatsAdapter. cacheInBackground fetches one page from the
     * manager into data, and appendCachedData then moves that batch into the wrapped adapter.
     */
    public class StreamStatsWrapperAdapter extends LPEndlessAdapter {
        private List<OtherUser> data = new ArrayList<>();
        private StreamStatsManager manager;
        /**
         * True when the page being loaded is 0, so that appendCachedData clears the list before
         * adding.
         */
        private AtomicBoolean is1stPage = new AtomicBoolean(true);
        private ListView view;

        public StreamStatsWrapperAdapter(Context context, ListAdapter wrapped, StreamStatsManager manager, ListView view) {
            super(context, wrapped, R.layout.list_loading);
            this.manager = manager;
            this.view = view;
        }

        public StreamStatsManager getManager() {
            return manager;
        }

        public ListView getView() {
            return view;
        }

        @Override
        public StreamStatsAdapter getWrappedAdapter() {
            return (StreamStatsAdapter) super.getWrappedAdapter();
        }

        @Override
        protected View getPendingView(ViewGroup parent) {
            // While a load is neither a pull nor marked fromTop, the loading row shows without its
            // spinner; otherwise the whole pending row is hidden.
            View v = super.getPendingView(parent);

            if (v != null) {
                View loading = v.findViewById(R.id.loading_round);

                if (!fromPull.get() && !this.getFromTop()) {
                    loading.setVisibility(View.GONE);
                } else {
                    v.setVisibility(View.GONE);
                }
            }

            return (v);
        }

        @Override
        public void prepareAppendTask() {
            // fromTop stays true from here until cleanUpAppendTask; resetData skips reloads while
            // it is set.
            this.setFromTop(true);
        }

        @Override
        protected void cleanUpAppendTask() {
            this.setFromTop(false);
        }

        @Override
        public boolean cacheInBackground() {
            // Taken from curPage before loading starts, so it reflects the page being requested.
            is1stPage.set(manager.curPage == 0);

            manager.loadUsers(new IManagerUsersCallback() {
                @Override
                public int onFinish(List data) {
                    // A null result keeps the previous batch; the size of the kept list is
                    // returned.
                    if (data != null) {
                        StreamStatsWrapperAdapter.this.data = data;
                    }
                    Log.e(TAG, "loadViews: " + (data != null ? data.size() : 0) + " persons");
                    return StreamStatsWrapperAdapter.this.data.size();
                }

                @Override
                public void onException(LPResponse response) {
                    // Errors are only logged and data stays as it was.
                    Log.e(TAG, "loadViews error: " + response.strErr);
                }
            });

            // Records the current page for this stat type in the app-wide map.
            LPApplication.chatViewsMap1.put(manager.type, manager.curPage);

            // The manager's answer tells the endless adapter whether to keep asking for pages.
            return (manager.isNext());
        }

        @Override
        public void appendCachedData() {
            // On the very first call with no users, this stops the spinner and returns, leaving
            // the list untouched.
            if (is1stCall.get()) {
                is1stCall.set(false);
                if (data.size() == 0) {
                    if (fromPull.get()) {
                        fromPull.set(false);
                    }
                    ((SwipeRefreshLayout) view.getParent()).setRefreshing(false);
                    return;
                }
            }

            if (is1stPage.get()) {
                // A first-page load clears the list before adding, so a refresh replaces the list
                // rather than duplicating it.
                getWrappedAdapter().getItems().clear();
            }

            if (data.size() > 0) {
                getWrappedAdapter().addData(data);
                // The batch is cleared after it is added, so the next call cannot add it again.
                data.clear();
            }

            // The pull flag and the spinner are reset on every path that reaches the end.
            if (fromPull.get()) {
                fromPull.set(false);
            }
            ((SwipeRefreshLayout) view.getParent()).setRefreshing(false);
        }
    }
}
