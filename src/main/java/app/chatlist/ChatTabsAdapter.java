/*
 * Supplies a ViewPager2 with four chat tabs. Each page is a new ChatTabFragment whose mode is
 * picked by the page position. Item ids equal positions, so each page index keeps its fragment
 * identity across updates.
 */
package app.chatlist;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import chat.ChatTabFragment;

public class ChatTabsAdapter extends FragmentStateAdapter {

    public ChatTabsAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 sets mode 0, 1 sets 6, 2 sets 3 and 3 sets 10. No other position occurs while
        // getItemCount returns 4; if one did, the fragment would keep its default mode.
        ChatTabFragment fragment = new ChatTabFragment();
        switch (position) {
            case 0:
                fragment.setMode(0);
                break;
            case 1:
                fragment.setMode(6);
                break;
            case 2:
                fragment.setMode(3);
                break;
            case 3:
                fragment.setMode(10);
                break;
        }
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // Ids 0 to 3 stay within the range that FragmentStateAdapter's default containsItem
        // accepts for a count of 4.
        return position;
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
