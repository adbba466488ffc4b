/*
 * Shows a list of users for co-streaming inside a live room and reports choices back to the parent
 * fragment, which must be a LiveRoomFragment or the casts fail. The list given to setUserList
 * before the view exists backs the adapter. After that, updateStreamerList pushes new users
 * through the adapter.
 */
package ru.zendavex.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.agora.openlive.ui.LiveRoomFragment;

import java.util.ArrayList;

import ru.zendavex.adapter.CoStreamersListAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.AbstractUser;

public class CoStreamersListFragment extends BaseFragment {

    private static final String TAG = "CoStreamersListFragment";

    private ListView coStreamersList;
    private CoStreamersListAdapter coStreamersListAdapter;

    private ArrayList<AbstractUser> userList = new ArrayList<>();

    public CoStreamersListFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        LPApplication.sendGoogleAnalyticsScreenView("stram_stat_view");

        root = inflater.inflate(R.layout.fragment_co_streamers_list, null);
        UserHomeActivity.currentInflatedRoot = root;

        coStreamersListAdapter = new CoStreamersListAdapter(getActivity(), userList, this);
        coStreamersList = (ListView) root.findViewById(R.id.stream_user_list);
        coStreamersList.setAdapter(coStreamersListAdapter);

        // Tapping the background closes this panel through the parent with false;
        // onCoStreamStarted passes true instead and then hands over the chosen user.
        root.findViewById(R.id.stream_stats_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LiveRoomFragment) parentFragment).hideCoStreamersFragment(false);
            }
        });

        return root;
    }

    public void onCoStreamStarted(AbstractUser user) {
        Log.v("TEST", "onCoStreamStarted");
        ((LiveRoomFragment) parentFragment).hideCoStreamersFragment(true);
        ((LiveRoomFragment) parentFragment).setCoStreamerUser(user);
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    /**
     * Needs onCreateView to have run, because the adapter is created there.
     */
    public void updateStreamerList(ArrayList<AbstractUser> userList) {
        coStreamersListAdapter.addData(userList);
        coStreamersListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void cleanUp() {

    }

    /**
     * Reaches the adapter only if called before onCreateView, which builds the adapter from this
     * list.
     */
    public void setUserList(ArrayList<AbstractUser> userList) {
        this.userList = userList;
    }
}
