package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.PaySource;
import app.callbacks.ChatListener;
import ru.zendavex.viewmodels.EventWrapper;

/**
 * The open chat's one-shot events, shared through the activity: a VIP chat to buy (from a message row),
 * an album to open for attaching, and the photos picked for sending.
 */
public class ChatStateModel extends ViewModel implements ChatListener {
    public final MutableLiveData<EventWrapper> buyVipChat = new MutableLiveData<>();
    public final MutableLiveData<EventWrapper> openPhotoAlbum = new MutableLiveData<>();
    public final MutableLiveData<EventWrapper> openStickerAlbum = new MutableLiveData<>();
    public final MutableLiveData<EventWrapper> selectedPhotos = new MutableLiveData<>();

    @Override
    public void onBuyVipChatClick(PaySource source) {
        buyVipChat.setValue(new EventWrapper<>(source));
    }
}
