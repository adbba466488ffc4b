package menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import javax.inject.Inject;

import app.counters.UserCounters;
import app.navigation.DrawerHelper;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.photo.BaseFragment2;
import ru.zendavex.app.R;
import timber.log.Timber;

/**
 * The side drawer's list: one row per section of the home shell, with the badges of new messages,
 * guests and likes. A row opens its section as a root screen. The group chat has no row: there is
 * no list of group chats to pick one from, and the chat screen needs its chat (the stream room
 * shows its own).
 */
public class MenuBadgeHelper extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * Time of the last resume of the shell; the drawer's counters are as fresh as it.
     */
    public static long lastUpdate;

    private static final FragmentTag[] TAGS = {FragmentTag.MY_PROFILE_TAG, FragmentTag.SEARCH_TAG, FragmentTag.DATINGS_TAG,
            FragmentTag.MESSAGES_TAG, FragmentTag.VIEWS_TAG, FragmentTag.SYMP_TAG, FragmentTag.TRENDING_TAG,
            FragmentTag.VIDEO_STREAMING_LIST_TAG};
    private static final int[] TITLES = {R.string.drawer_profile, R.string.drawer_search, R.string.drawer_dating,
            R.string.drawer_messages, R.string.drawer_views, R.string.drawer_sympathy, R.string.drawer_trending,
            R.string.drawer_video_streaming};
    private static final int[] ICONS = {R.drawable.menu_profile, R.drawable.menu_search, R.drawable.menu_game,
            R.drawable.menu_chat, R.drawable.menu_views, R.drawable.menu_sympathy, R.drawable.menu_up,
            R.drawable.menu_streams};

    private final FragmentNavigator fragmentNavigator;
    private ListView list;
    private final int[] badges = new int[TAGS.length];

    @Inject
    public MenuBadgeHelper(FragmentNavigator fragmentNavigator) {
        this.fragmentNavigator = fragmentNavigator;
    }

    public void bindList(ListView list) {
        this.list = list;
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public void release() {
        list = null;
    }

    /**
     * The screen shown under a tag, made from the class name the tag holds.
     */
    public static BaseFragment2 createFragment(FragmentTag tag) {
        try {
            return (BaseFragment2) Class.forName(tag.className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Timber.tag("TEST").e(e, "no screen for %s", tag);
            return null;
        }
    }

    /**
     * Shows a section as a root screen under the bottom menu, closes the drawer and checks the
     * section's row.
     */
    public void openFragment(BaseFragment2 fragment, FragmentTag tag) {
        if (fragment == null) {
            return;
        }
        fragment.isRoot = true;
        fragment.showMenu = true;
        DrawerHelper.setDrawerOpen(false);
        fragmentNavigator.showFragment(fragment, tag);
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i] == tag && list != null) {
                list.setItemChecked(i, true);
            }
        }
    }

    public void updateBadges(int lookTotalCount, int newLikesCount, UserCounters counters) {
        badges[4] = lookTotalCount;
        badges[5] = newLikesCount;
        if (counters != null) {
            badges[3] = counters.newMessages;
        }
        notifyDataSetChanged();
    }

    public int getBadge(FragmentTag tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i] == tag) {
                return badges[i];
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return TAGS.length;
    }

    @Override
    public FragmentTag getItem(int position) {
        return TAGS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.view_drawer_item, parent, false);
        ((TextView) view.findViewById(R.id.drawer_item_name)).setText(TITLES[position]);
        ((ImageView) view.findViewById(R.id.drawer_item_icon)).setImageResource(ICONS[position]);
        TextView badge = view.findViewById(R.id.drawer_item_badge);
        badge.setText(badges[position] > 0 ? String.valueOf(badges[position]) : "");
        badge.setVisibility(badges[position] > 0 ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openFragment(createFragment(TAGS[position]), TAGS[position]);
    }
}
