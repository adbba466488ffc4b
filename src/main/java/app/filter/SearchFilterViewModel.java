package app.filter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ru.zendavex.viewmodels.search.SearchFilterModel;

/**
 * The meetings search's filter, shared in the activity's scope: the search settings screen hands
 * a changed filter to the meetings list through it.
 */
public class SearchFilterViewModel extends ViewModel {
    public final MutableLiveData<SearchFilterModel> filter = new MutableLiveData<>();
}
