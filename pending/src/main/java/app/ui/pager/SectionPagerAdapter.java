/*
 * Backs a FragmentPagerAdapter with an append-only list of BaseFragment2 pages. The order of
 * addItem calls fixes each page's position, title and id. A data-set change refreshes every page
 * before the pager rebuilds.
 */
package app.ui.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.photo.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

public class SectionPagerAdapter extends FragmentPagerAdapter {
    private List fragments = new ArrayList();

    public SectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addItem(BaseFragment2 newFrag) {
        this.fragments.add(newFrag);
    }

    @Override
    public BaseFragment2 getItem(int position) {
        // Positions at or past the list size return null instead of throwing.
        return position >= this.getCount()?null:(BaseFragment2)this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a page is identified only by its slot.
        return (long)position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((BaseFragment2)this.fragments.get(position)).getTitle();
    }

    @Override
    public void notifyDataSetChanged() {
        for (BaseFragment2 frag : (List<BaseFragment2>) this.fragments) {
            frag.refresh();
        }

        super.notifyDataSetChanged();
    }
}
