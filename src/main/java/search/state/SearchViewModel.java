/*
 * Hilt-injected view model that republishes each posted Integer as an EventWrapper through
 * results. postResult uses postValue, so it can be called from any thread. Observers receive the
 * value on the main thread, and several posts before delivery keep only the latest.
 */
package search.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import ru.zendavex.viewmodels.EventWrapper;

@HiltViewModel
public class SearchViewModel extends ViewModel {
  private final MutableLiveData<EventWrapper<Integer>> mutableResults = new MutableLiveData<>();
  public LiveData<EventWrapper<Integer>> results = mutableResults;

  @Inject
  public SearchViewModel() {

  }

  public void postResult(Integer value) {
    final EventWrapper<Integer> event = new EventWrapper<>(value);
    mutableResults.postValue(event);
  }
}
