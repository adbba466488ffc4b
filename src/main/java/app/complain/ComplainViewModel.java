package app.complain;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ru.zendavex.data.user.OtherUser;
import ru.zendavex.viewmodels.EventWrapper;

/**
 * Shared in the activity's scope: a user that was complained about, blocked or changed, for the
 * lists that show the user (they drop or refresh the card).
 */
public class ComplainViewModel extends ViewModel {

    private final MutableLiveData<EventWrapper<OtherUser>> userChanged = new MutableLiveData<>();
    public final LiveData<EventWrapper<OtherUser>> complainedUser = userChanged;
    public final LiveData<EventWrapper<OtherUser>> userEvent = userChanged;
    public final LiveData<EventWrapper<OtherUser>> userEvents = userChanged;

    public void onUserBlocked(OtherUser user) {
        userChanged.postValue(new EventWrapper<>(user));
    }

    public void updateUser(OtherUser user) {
        onUserBlocked(user);
    }
}
