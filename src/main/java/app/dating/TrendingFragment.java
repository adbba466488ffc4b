package app.dating;

import app.adapter.SympathyAdapter;
import app.api.ApiResult;
import ru.zendavex.app.R;

/**
 * The trends gallery (a-gallery): the people who paid for a place in trends.
 */
public class TrendingFragment extends UserGridFragment {

    @Override
    public String getTitle() {
        return getString(R.string.drawer_trending);
    }

    @Override
    protected int getCellType() {
        return SympathyAdapter.TYPE_TRENDS;
    }

    @Override
    protected ApiResult loadPage(int page) {
        return home.userSession.getGallery();
    }
}
