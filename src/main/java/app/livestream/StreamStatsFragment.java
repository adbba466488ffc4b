/*
 * Lists the users of a live room's stream, configured through its setters before the view is
 * created. In viewers and diamonds modes, a StreamListLoader built from the mode and room name
 * pages through users on the executor. Each reply is posted to the main thread, where showUsers
 * adds it to the adapter. In the end-of-stream mode, the list shows only the users and counters it
 * was given, and pull-to-refresh is turned off. A tap outside the list hides this fragment in its
 * parent room, and in the end-of-stream mode it also presses back on the home activity.
 */
package app.livestream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResult;
import app.loader.StreamListLoader;
import app.loader.StreamListLoaderFactory;
import app.loader.StreamListLoaderInjector;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.activity.UserHomeActivity;

import search.listener.CountListener;

/**
 * A live room's statistics over the room. Viewers (mode 1) and diamonds (mode 2) page through the
 * stream's viewers or gift senders with pull-to-refresh; the end of a stream (mode 3) shows the
 * users and totals it was given. A tap outside the list closes it, and after the end of a stream
 * leaves the room.
 */
@AndroidEntryPoint
public class StreamStatsFragment extends StreamBaseFragment {

    public static final int MODE_VIEWERS = 1;
    public static final int MODE_DIAMONDS = 2;
    public static final int MODE_FINISH_STREAM = 3;

    /**
     * Besides onCreateView, it is also read when rows are drawn and on an outside tap.
     */
    private int mode = MODE_VIEWERS;

    private String roomName;

    /**
     * Shown only in the end-of-stream mode; setUsers ignores null, so this stays an empty list in
     * that case.
     */
    private ArrayList users = new ArrayList();

    /** Total diamonds over all streams, this stream's diamonds, viewers, likes. */
    private String[] counters;

    /**
     * Stays null in the end-of-stream mode, where load is never called.
     */
    private StreamListLoader loader;

    private UsersAdapter adapter;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Allows one page request at a time; showUsers clears it.
     */
    private boolean loading;

    /**
     * Read only when the view is created, to build the loader.
     */
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * A null argument leaves the current list in place.
     */
    public void setUsers(ArrayList users) {
        if (users != null) {
            this.users = users;
        }
    }

    /**
     * The counters are shown only when the array has exactly 4 entries.
     */
    public void setCounters(String[] counters) {
        this.counters = counters;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_stream_stats, null);
        adapter = new UsersAdapter();
        ListView list = rootView.findViewById(R.id.stream_user_list);
        list.setAdapter(adapter);
        refreshLayout = rootView.findViewById(R.id.stream_user_container);
        boolean finished = mode == MODE_FINISH_STREAM;
        if (!finished) {
            // The mode value, 1 or 2, picks the loader's kind.
            loader = StreamListLoaderFactory.create(mode, roomName);
            StreamListLoaderInjector.injectApi(loader, apiClient);
            StreamListLoaderInjector.injectContext(loader, context);
            refreshLayout.setOnRefreshListener(() -> load(true));
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    // total > 0 keeps an empty list from asking for a page. For example, with
                    // total 30, first 20 and 6 visible, 26 >= 25 and the next page loads.
                    if (total > 0 && first + visible >= total - 5) {
                        load(false);
                    }
                }
            });
            // The live modes show this stream's diamonds (index 1) and the total over all streams
            // (index 0).
            if (counters != null && counters.length == 4) {
                ((TextView) rootView.findViewById(R.id.stream_diamonds_current_stream)).setText(counters[1]);
                ((TextView) rootView.findViewById(R.id.stream_diamonds_current_total_streams)).setText(counters[0]);
            }
            // The first page is loaded as a reset.
            load(true);
        } else {
            refreshLayout.setEnabled(false);
            // The given users are copied into the adapter once, and no loading follows.
            adapter.items.addAll(users);
            // The end of a stream shows indexes 1 to 3: this stream's diamonds, viewers and likes.
            if (counters != null && counters.length == 4) {
                ((TextView) rootView.findViewById(R.id.stream_diamonds_total)).setText(counters[1]);
                ((TextView) rootView.findViewById(R.id.stream_viewers_total)).setText(counters[2]);
                ((TextView) rootView.findViewById(R.id.stream_likes_total)).setText(counters[3]);
            }
        }
        // Only one of the two panels shows: the live statistics or the end-of-stream summary.
        rootView.findViewById(R.id.stream_stats_container).setVisibility(finished ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.end_stream_container).setVisibility(finished ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.stream_stats_root).setOnClickListener(v -> onOutsideClick());
        return rootView;
    }

    private void onOutsideClick() {
        // Expects the parent to be a LiveRoomFragment; with no parent reference, only the back
        // step below can run.
        LiveRoomFragment room = parentRef != null ? (LiveRoomFragment) parentRef.get() : null;
        if (room != null) {
            room.hideStatsFragment();
        }
        // After a stream has ended, closing the summary also leaves the room.
        if (mode == MODE_FINISH_STREAM && UserHomeActivity.getInstance() != null) {
            UserHomeActivity.getInstance().onBackPressed();
        }
    }

    /** reset starts again from the first page, as a pull does; otherwise the next page follows. */
    private void load(boolean reset) {
        // A reset skips the canLoadMore check, but not the loading check.
        if (loading || (!reset && !loader.canLoadMore())) {
            return;
        }
        loading = true;
        if (reset) {
            // Unlike the stream list, the loader here stays the same for the fragment's life, so
            // replies need no matching.
            loader.page = 0;
        }
        executor.execute(() -> loader.load(new CountListener() {
            @Override
            public int countResults(List list) {
                mainThread.handler.post(() -> showUsers(list, reset));
                return list.size();
            }

            @Override
            public void onQuery(ApiResult result) {
                // An empty non-reset result stops the spinner and keeps the rows that are already
                // shown.
                mainThread.handler.post(() -> showUsers(new ArrayList(), false));
            }
        }));
    }

    private void showUsers(List list, boolean reset) {
        // Cleared before the view check, so a reply that arrives after the view is gone still
        // frees the next load.
        loading = false;
        if (rootView == null) {
            return;
        }
        if (reset) {
            adapter.items.clear();
        }
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    /** One row a user: avatar, name with age, and the diamonds they sent where that counts. */
    private class UsersAdapter extends BaseAdapter {
        final ArrayList<OtherUser> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public OtherUser getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the position serves as one.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView offers one, and inflates a new row
            // otherwise.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_stream_stats, parent, false);
            OtherUser user = getItem(position);
            ((TextView) row.findViewById(R.id.view_row_chat_users_list_tv_name))
                    .setText(user.name + (user.age >= 18 ? ", " + user.age : ""));
            int avatarSize = getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
            imageLoader.loadUserAvatar(user, (ImageView) row.findViewById(R.id.view_row_chat_users_list_iv_avatar),
                    avatarSize, avatarSize, true, true, 300);
            ((TextView) row.findViewById(R.id.diamond_count)).setText(String.valueOf(user.diamondCount));
            // The diamond bar is hidden only in viewers mode; the diamonds and end-of-stream modes
            // show it.
            row.findViewById(R.id.diamond_bar).setVisibility(mode != MODE_VIEWERS ? View.VISIBLE : View.GONE);
            // A tap opens that user's profile through the injected opener.
            row.setOnClickListener(v -> profileOpener.openUserProfile(user));
            return row;
        }
    }
}
