/*
 * Shows the stream's gifts in a horizontal list built from LPApplication.streamGiftMap.
 * translationId and animListener are handed to the adapter when it is built, so they must be set
 * before onCreateView. The mode is written to saved state.
 */
package ru.zendavex.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.zendavex.adapter.StreamGiftViewPagerAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.listener.OnStartPlayAnimationListener;

public class StreamGiftFragment extends BaseFragment  {
    private static final String TAG = StreamGiftFragment.class.getSimpleName();

    /**
     * The adapter keeps the value it was given at construction; assigning a new string later does
     * not reach it.
     */
    public String translationId;
    private int mode = 0;
    /**
     * Replaced with a new adapter each time the view is created.
     */
    public StreamGiftViewPagerAdapter streamGiftListAdapter;

    public OnStartPlayAnimationListener animListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        root = inflater.inflate(R.layout.fragment_stream_gift, null);

        if (savedInstanceState != null && savedInstanceState.containsKey("mode")) {
        }

        UserHomeActivity.currentInflatedRoot = root;
        UserHomeActivity.getInstance().recreateMenuIndicator();

        RecyclerView giftListRecyclerView = (RecyclerView) root.findViewById(R.id.stream_gift_list_pager);
        // The adapter works on a fresh copy of the map's values, so later map changes do not reach
        // this list.
        streamGiftListAdapter = new StreamGiftViewPagerAdapter(getActivity(), this, giftListRecyclerView, new ArrayList<>(LPApplication.streamGiftMap.values()), animListener, translationId);

        // Tells RecyclerView that its size does not change with the adapter's content.
        giftListRecyclerView.setHasFixedSize(true);
        giftListRecyclerView.setAdapter(streamGiftListAdapter);
        giftListRecyclerView.setItemAnimator(null);
        // Horizontal and not reversed, so the first gift sits at the start edge.
        giftListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        return root;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (getActivity() == null || newConfig == null) {
            return;
        }
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }
}
