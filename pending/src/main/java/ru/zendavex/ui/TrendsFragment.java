/*
 * Shows a vertical trends list backed by UserHomeActivity's galleryPeopleList. The activity's
 * load-gallery task runs in the thread pool in three cases: when the view is created, on
 * pull-to-refresh, and on onBackEvent. Results come back through updateGallery, which either
 * replaces the adapter's data or inserts into it, and then stops the refresh spinner. Both the
 * go-trends button and the trend container open GoTrendFragment. The allowItemClick flag is set on
 * view creation and cleared after the first click, so repeated taps add the fragment only once.
 */
package ru.zendavex.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import ru.zendavex.adapter.TrendsAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;

public class TrendsFragment extends BaseFragment {

    private static final String TAG = TrendsFragment.class.getSimpleName();
    private RecyclerView trendsListView;
    private TrendsAdapter trendsAdapter;
    protected User mUser;
    private Activity mContext;
    /**
     * Decoded once per instance when the fragment object is constructed, from application
     * resources, so no attached activity is needed.
     */
    Bitmap galleryMask = BitmapFactory.decodeResource(LPApplication.getInstance().getResources(), R.drawable.img_up_overlay_icon);
    private SwipeRefreshLayout pullToRefreshView;

    public TrendsFragment() {
        isRootFragment = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        long start = System.currentTimeMillis();
        root = inflater.inflate(R.layout.fragment_trends, null);
        // Re-enabled each time the view is built, because the click handler disables it after
        // opening GoTrendFragment.
        setAllowItemClick(true);

        mUser = LPApplication.getInstance().getAccountService().getUser();
        mContext = getActivity();
        UserHomeActivity.currentInflatedRoot = root;

        trendsListView = (RecyclerView) root.findViewById(R.id.trends_list);
        pullToRefreshView = (SwipeRefreshLayout) root.findViewById(R.id.trends_list_container);

        // The adapter is built on the activity's shared galleryPeopleList, not on a list owned by
        // this fragment.
        trendsAdapter = new TrendsAdapter(getActivity(), UserHomeActivity.getInstance().galleryPeopleList , this);

        trendsListView.setAdapter(trendsAdapter);
        // With no item animator, changes applied through notifyDataSetChanged show up without
        // change animations.
        trendsListView.setItemAnimator(null);

        //set the caches of the recyclerview
        trendsListView.getRecycledViewPool().setMaxRecycledViews(0, 21);
        //to keep all views created in diff. trends cached
        trendsListView.setItemViewCacheSize(21);

        pullToRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                Log.e(TAG, "about to pull to refresh");
                // The spinner is not stopped here; updateGallery stops it when the task reports
                // back.
                UserHomeActivity.getInstance().getLoadGalleryTask().executeInThreadPool(new Void[0]);
            }
        });

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring on updates.
        trendsListView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        trendsListView.setLayoutManager(linearLayoutManager);

        int imageWidth = LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);

        View.OnClickListener goNewListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The first click adds GoTrendFragment and then blocks further clicks until
                // setAllowItemClick(true) runs again in onCreateView.
                if (isAllowItemClick()) {

                    UserHomeActivity.addFragment(new GoTrendFragment(), UserHomeActivity.GO_TREND_TAG, false);

                    setAllowItemClick(false);
                }

            }
        };

        ImageButton btnNewMsg = (ImageButton) root.findViewById(R.id.go_trends_btn);
        btnNewMsg.setOnClickListener(goNewListener);

        LPApplication.sendFireBaseEvent("trends_show", null);

        View containerForTracking = root.findViewById(R.id.trend_container);
        // The whole trend container opens the same screen as the button.
        containerForTracking.setOnClickListener(goNewListener);

        //load new gallery on enter
        UserHomeActivity.getInstance().getLoadGalleryTask().executeInThreadPool(new Void[0]);

        return root;
    }

    /**
     * trendsListView is non-null only after onCreateView. A null or empty userList leaves the
     * adapter untouched, but the spinner is still stopped.
     */
    public void updateGallery(List<OtherUser> userList, boolean withReplace) {

        if (trendsListView != null) {

            if ((userList != null) && (userList.size() > 0)) {

                // When withReplace is false, the current items are cleared and replaced by
                // userList. When it is true, userList goes through insertData without clearing.
                if (!withReplace) {
                    trendsAdapter.clearData();
                    trendsAdapter.addData((List<OtherUser>)userList);
                } else {
                    trendsAdapter.insertData(userList);
                }
                trendsAdapter.notifyDataSetChanged();
            }
        }

        if (pullToRefreshView != null) {
            pullToRefreshView.setRefreshing(false);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if ((getActivity() != null) && (newConfig == null)) {

        }
    }

    @Override
    public void cleanUp() {
    }

    @Override
    public String getActionBarTitle() {
        // The title comes from the application instance, so it is available even when the fragment
        // is detached.
        return LPApplication.getInstance().getString(R.string.str_menu_up);
    }

    @Override
    public void onBackEvent() {
        //need to update gallery on hitting back
        UserHomeActivity.getInstance().getLoadGalleryTask().executeInThreadPool(new Void[0]);
    }
}
