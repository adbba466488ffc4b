package navigation;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Inject;

import app.navigation.FragmentTag;
import menu.MenuBadgeHelper;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * The home shell's bottom menu: an item opens its section as a root screen, the selection follows
 * the navigator's actions, and the messages and likes items carry the counters' badges.
 */
public class BottomMenuController {

    /**
     * The checked item's id; 0 before any.
     */
    public int selectedItem = 0;

    private final MenuBadgeHelper menuBadgeHelper;
    private BottomNavigationView view;
    private int viewHeight;

    @Inject
    public BottomMenuController(MenuBadgeHelper menuBadgeHelper) {
        this.menuBadgeHelper = menuBadgeHelper;
    }

    public static FragmentTag tagOf(int action) {
        if (action == R.id.action_search) {
            return FragmentTag.SEARCH_TAG;
        } else if (action == R.id.action_datings) {
            return FragmentTag.DATINGS_TAG;
        } else if (action == R.id.action_messages) {
            return FragmentTag.MESSAGES_TAG;
        } else if (action == R.id.action_sympathy) {
            return FragmentTag.SYMP_TAG;
        } else if (action == R.id.action_meetings_list) {
            return FragmentTag.MEETINGS_PROMO_TAG;
        }
        return null;
    }

    public void bindView(BottomNavigationView view) {
        this.view = view;
        if (viewHeight > 0) {
            view.getLayoutParams().height = viewHeight;
        }
        if (selectedItem != 0 && view.getMenu().findItem(selectedItem) != null) {
            view.getMenu().findItem(selectedItem).setChecked(true);
        }
        view.setOnItemSelectedListener(item -> {
            // The meetings item's promo shows its section as the meetings list.
            String shown = UserHomeActivity.getInstance().fragmentNavigator.getCurrentTag();
            if (!tagOf(item.getItemId()).className.equals(shown) && !(item.getItemId() == R.id.action_meetings_list
                    && FragmentTag.MEETINGS_LIST_TAG.className.equals(shown))) {
                selectItem(item.getItemId());
            }
            return true;
        });
    }

    /**
     * Checks the item and opens its section.
     */
    public void selectItem(int action) {
        FragmentTag tag = tagOf(action);
        if (tag == null) {
            return;
        }
        selectedItem = action;
        if (view != null && view.getMenu().findItem(action) != null) {
            view.getMenu().findItem(action).setChecked(true);
        }
        menuBadgeHelper.openFragment(MenuBadgeHelper.createFragment(tag), tag);
    }

    /**
     * Checks the item without opening its section (the caller shows it).
     */
    public void setSelectedItem(int action) {
        selectedItem = action;
        if (view != null && view.getMenu().findItem(action) != null) {
            view.getMenu().findItem(action).setChecked(true);
        }
    }

    public void setVisible(boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The drawer closed over the menu: the checked item follows the section again.
     */
    public void onDrawerClosed(boolean restoreSelection) {
        if (restoreSelection && view != null && view.getMenu().findItem(selectedItem) != null) {
            view.getMenu().findItem(selectedItem).setChecked(true);
        }
    }

    /**
     * New messages and new likes as badges of their items; a zero count removes the badge.
     */
    public void refreshMenu(UserHomeActivity activity) {
        if (view == null) {
            return;
        }
        setBadge(R.id.action_messages, activity.newMessagesCount);
        setBadge(R.id.action_sympathy, activity.newLikesCount);
    }

    private void setBadge(int itemId, int count) {
        if (view.getMenu().findItem(itemId) == null) {
            return;
        }
        if (count > 0) {
            view.getOrCreateBadge(itemId).setNumber(count);
        } else {
            view.removeBadge(itemId);
        }
    }

    public int getViewHeight() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void release() {
        if (view != null) {
            view.setOnItemSelectedListener(null);
        }
        view = null;
    }
}
