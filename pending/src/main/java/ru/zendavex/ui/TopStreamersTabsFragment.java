/*
 * Hosts a ViewPager whose pages come from TopStreamersTabAdapter, using the child fragment
 * manager, above a PagerTabStrip tinted with pager_stripe_color. The static DATA_CHANGE_FLAG is
 * shared with TopStreamersFragment, which reloads its list and clears the flag when it becomes
 * visible. onResume tells the pager adapter to re-query its pages.
 */
package ru.zendavex.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import ru.zendavex.adapter.TopStreamersTabAdapter;
import ru.zendavex.app.R;

public class TopStreamersTabsFragment extends BaseFragment {

    public final static int MENU_ID_TOP_STREAMERS = 1;
    private static final String TAG = TopStreamersTabsFragment.class.getSimpleName();
    private ViewPager viewPager;
    public TopStreamersTabAdapter topStreamersTabAdapter;
    /**
     * TopStreamersFragment reads this in setUserVisibleHint and sets it back to false after
     * reloading.
     */
    public static boolean DATA_CHANGE_FLAG = false;
    private VideoStreamingPageFragment favoriteStreams;
    private TopStreamersFragment topStreamersFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        root = inflater.inflate(R.layout.fragment_top_streamers_tabs, null);

        PagerTabStrip pagerTabStrip = (PagerTabStrip) root.findViewById(R.id.pager_title_strip);
        pagerTabStrip.setTabIndicatorColor(getResources().getColor(R.color.pager_stripe_color));

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        topStreamersTabAdapter = new TopStreamersTabAdapter(getChildFragmentManager());
        viewPager = (ViewPager) root.findViewById(R.id.tab_list);
        viewPager.setAdapter(topStreamersTabAdapter);
        // Keeps one page on each side of the current page alive, so neighbouring tabs keep their
        // views while off screen.
        viewPager.setOffscreenPageLimit(1);
        return root;
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public void onBackEvent() {
    }

    @Override
    public String getActionBarTitle() {
        return getActivity() != null ?
                getString(R.string.str_video_streaming_title) : null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // topStreamersTabAdapter is assigned in onCreateView, which runs before onResume.
        topStreamersTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
