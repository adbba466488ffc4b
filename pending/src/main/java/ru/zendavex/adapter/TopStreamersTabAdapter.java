/*
 * Supplies the two pages of a tabbed pager. Index 0 gives a TopStreamersFragment and any other
 * index a FavoritesStreamersFragment, each built with its page index. getPageTitle returns string
 * resources in the same order. Since getCount returns PAGE_COUNT, which is 2, only indices 0 and 1
 * are asked for.
 */
package ru.zendavex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.FavoritesStreamersFragment;
import ru.zendavex.ui.TopStreamersFragment;

public class TopStreamersTabAdapter extends FragmentStatePagerAdapter {
    final static int PAGE_COUNT = 2;

    private static final String TAG = VideoStreamingTabListAdapter.class.getSimpleName();

    public TopStreamersTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int page) {

        // A new fragment instance is built on each call.
        switch (page) {
            case 0:
                return TopStreamersFragment.newInstance(page);
            default:
                return FavoritesStreamersFragment.newInstance(page);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return LPApplication.getInstance().getResources().getString(R.string.str_video_stream_top_streamers_title);
            default:
                return LPApplication.getInstance().getResources().getString(R.string.str_video_stream_favorites_streamers_title);

        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
