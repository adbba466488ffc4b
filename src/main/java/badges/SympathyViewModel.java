package badges;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.net.ApiClient;
import sympathy.SympathyCounters;

/**
 * The likes counters of the current user, as each profile load brings them.
 */
public class SympathyViewModel extends ViewModel {

    public final LiveData<SympathyCounters> counters = Transformations.map(ApiClient.getInstance().getUserLiveData(),
            user -> new SympathyCounters(user.newLikesCount, user.likedMeCount));
}
