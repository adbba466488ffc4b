/*
 * Shows users in a ListView whose adapter is built by adapterFactory, and passes stats clicks and
 * co-stream starts up to the enclosing LiveRoomFragment. The list given to setStreamers before
 * onCreateView is the one handed to the adapter. Later changes go through updateStreamers, which
 * replaces the adapter's items and redraws.
 */
package app.livestream;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import dagger.hilt.android.AndroidEntryPoint;

import app.factory.AdapterFactory;

import app.adapter.StreamersAdapter;

import java.util.ArrayList;

import ru.zendavex.app.R;
import ru.zendavex.data.user.AbstractUser;

/**
 * Lists co-streamers. Clicks are forwarded to the host through parentRef, which can return null once
 * the host is gone.
 */
@AndroidEntryPoint
public class StreamersListFragment extends StreamBaseFragment {

    private StreamersAdapter adapter;

    /**
     * Set by StreamersListInjections; onCreateView dereferences it, so it must be assigned before
     * the view is created.
     */
    public AdapterFactory adapterFactory;

    // Список стримеров
    private ArrayList streamers = new ArrayList();

    private ListView streamList;

    private void onStatsClick(View view) {
        // parentRef is checked before each use because it may return null.
        if (parentRef.get() != null) {
            ((LiveRoomFragment) parentRef.get()).hideCoStreamersList(false);
        }
    }

    /**
     * Closes the host's list with true, then hands it the user. One null check guards both casts.
     */
    public void onCoStreamStarted(AbstractUser user) {
        Log.v("TEST", "onCoStreamStarted");
        if (parentRef.get() != null) {
            ((LiveRoomFragment) parentRef.get()).hideCoStreamersList(true);
            ((LiveRoomFragment) parentRef.get()).setCoStreamerUser(user);
        }
    }

    @Override
    public void refreshView() {
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Needs onCreateView to have run first, since adapter is only assigned there.
     */
    public void updateStreamers(ArrayList streams) {
        adapter.setItems(streams);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only swaps the field, so it affects the display only if called before onCreateView builds
     * the adapter from it.
     */
    public void setStreamers(ArrayList streams) {
        this.streamers = streams;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent, so root layout parameters from the XML are not applied.
        rootView = inflater.inflate(R.layout.fragment_co_streamers_list, null);
        adapter = adapterFactory.create(streamers, this);
        streamList = (ListView) rootView.findViewById(R.id.stream_user_list);
        streamList.setAdapter(adapter);

        rootView.findViewById(R.id.stream_stats_root).setOnClickListener(view -> onStatsClick(view));

        return rootView;
    }
}
