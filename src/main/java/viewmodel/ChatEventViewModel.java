package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ru.zendavex.data.lanravo.LanraVoMessage;
import ru.zendavex.viewmodels.EventWrapper;

/**
 * Geo-chat messages that arrive outside the chat screen (long poll, push), handed to the open geo chat.
 */
public class ChatEventViewModel extends ViewModel {
    public final MutableLiveData<EventWrapper> messageEvents = new MutableLiveData<>();

    public void onMessage(LanraVoMessage message) {
        messageEvents.postValue(new EventWrapper<>(message));
    }
}
