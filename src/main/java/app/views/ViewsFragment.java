package app.views;

import app.api.ApiResult;
import app.dating.UserGridFragment;
import ru.zendavex.app.R;

/**
 * The guests: who viewed the user's profile today, this week or this month (a-look, time 1 to 3);
 * opening the list resets the new guests counter.
 */
public class ViewsFragment extends UserGridFragment {

    @Override
    public String getTitle() {
        return getString(R.string.drawer_views);
    }

    @Override
    protected int[] getTabs() {
        return new int[]{R.string.str_views_day, R.string.str_views_week, R.string.str_views_month};
    }

    /** Shows the list of this tab (0 day, 1 week, 2 month). */
    public void selectTab(int position) {
        tab = position;
        if (tabs != null && tabs.getTabAt(position) != null) {
            tabs.selectTab(tabs.getTabAt(position));
        }
    }

    @Override
    protected ApiResult loadPage(int page) {
        home.lookTotalCount = 0;
        return home.userSession.getLook(tab + 1, page, false);
    }
}
