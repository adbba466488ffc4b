package badges;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.counters.UserCounters;

/**
 * The home shell's counters (new messages, guests, likes...) as the last profile or long poll
 * gave them; the menu badges read them.
 */
public class BadgeViewModel extends ViewModel {

    public final MutableLiveData<UserCounters> countersData = new MutableLiveData<>();

    public void setCounts(UserCounters counters) {
        countersData.postValue(counters);
    }
}
