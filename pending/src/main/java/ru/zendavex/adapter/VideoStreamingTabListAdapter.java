/*
 * Pager adapter whose pages, count and titles all come from an in-memory list of stream page
 * fragments that callers fill through addPage or by changing the list returned from getItems.
 */
package ru.zendavex.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.ui.BaseFragment;
import ru.zendavex.ui.VideoStreamingPageFragment;

public class VideoStreamingTabListAdapter extends FragmentPagerAdapter {
    private static final String TAG = VideoStreamingTabListAdapter.class.getSimpleName();

    private List<VideoStreamingPageFragment> videoStreamFragmentList = new ArrayList<>();

    public VideoStreamingTabListAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<VideoStreamingPageFragment> getItems() {
        return videoStreamFragmentList;
    }

    @Override
    public int getCount() {
        return videoStreamFragmentList.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        // A position past the end returns null rather than throwing.
        if (position >= getCount()) {
            return null;
        } else {
            return videoStreamFragmentList.get(position);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No bounds check here, unlike getItem.
        return videoStreamFragmentList.get(position).getActionBarTitle();
    }

    @Override
    public void notifyDataSetChanged() {
        for (VideoStreamingPageFragment fragment : videoStreamFragmentList) {
        }

        super.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments with this id, so using the position requires pages
        // to keep their order once shown.
        return position;
    }

    /**
     * Does not notify; call notifyDataSetChanged after adding pages.
     */
    public void addPage(VideoStreamingPageFragment fragment) {
        videoStreamFragmentList.add(fragment);
    }
}
