package filters;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.net.ApiClient;
import app.search.filter.DefaultFilterProvider;
import ru.zendavex.viewmodels.search.SearchFilterModel;

/**
 * The dating game's search filter, shared in the activity's scope: the search settings screen
 * saves a changed filter through it, and the game reloads its cards with it.
 */
public class FilterViewModel extends ViewModel {

    /** The key the dating game's filter is stored under. */
    public static final String DATING_FILTER = "dating";

    public final MutableLiveData<SearchFilterModel> filterChanged = new MutableLiveData<>();

    /** The filter stored under the key, else the default one from the profile. */
    public static SearchFilterModel storedFilter(String key) {
        ApiClient api = ApiClient.getInstance();
        SearchFilterModel filter = api.appSettings.getSearchFilter(key);
        return filter != null ? filter : new DefaultFilterProvider(api).createFilter();
    }

    public SearchFilterModel getCurrentFilter() {
        SearchFilterModel filter = filterChanged.getValue();
        return filter != null ? filter : storedFilter(DATING_FILTER);
    }

    public void setFilter(SearchFilterModel filter) {
        ApiClient.getInstance().appSettings.saveSearchFilter(filter, DATING_FILTER);
        filterChanged.setValue(filter);
    }
}
