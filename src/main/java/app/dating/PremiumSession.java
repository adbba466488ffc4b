package app.dating;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

import app.api.ApiResult;
import feed.DatingViewModel;
import filters.FilterViewModel;
import ru.zendavex.app.R;
import ru.zendavex.viewmodels.search.SearchFilterModel;

/**
 * The people search (a-search): pages of people that match the search filter, or the search a
 * link or push set ("key-value&..." parameters). The menu opens the search settings.
 */
public class PremiumSession extends UserGridFragment {

    /** The key the people search's filter is stored under. */
    public static final String SEARCH_FILTER = "search";

    /** A search promo was shown in this run of the game. */
    public static boolean wasShown;

    private String searchParams;

    public void setSearchParams(String searchParams) {
        this.searchParams = searchParams;
    }

    @Override
    public String getTitle() {
        return getString(R.string.drawer_search);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        menu.add(android.view.Menu.NONE, 1, 0, R.string.str_action_bar_menu_title_search).setIcon(R.drawable.ic_search_settings)
                .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 1 && canNavigate()) {
            SearchSettingsFragment settings = new SearchSettingsFragment();
            settings.setSettingsType(SearchSettingsFragment.TYPE_SEARCH);
            home.fragmentNavigator.showFragment(settings, app.navigation.FragmentTag.SEARCH_SETTINGS_TAG);
            return true;
        }
        return false;
    }

    @Override
    protected ApiResult loadPage(int page) {
        ArrayList<NameValuePair> params;
        if (searchParams != null) {
            params = new ArrayList<>();
            params.add(new BasicNameValuePair("p", String.valueOf(page)));
            for (String pair : searchParams.split("&")) {
                String[] kv = pair.split("-", 2);
                if (kv.length == 2) params.add(new BasicNameValuePair(kv[0], kv[1]));
            }
        } else {
            SearchFilterModel filter = FilterViewModel.storedFilter(SEARCH_FILTER);
            params = DatingViewModel.params(filter, page);
        }
        return home.userSession.search(params);
    }
}
