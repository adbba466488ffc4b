package stream;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

import ru.zendavex.viewmodels.EventWrapper;

/**
 * Activity-wide gift events of the live streams: each is the stream's room name and the animation
 * id of a gift sent in it. The live room of that stream queues and plays the animation.
 */
public class CoStreamViewModel extends ViewModel {

    public final MutableLiveData<EventWrapper<Pair<String, Integer>>> giftEvents = new MutableLiveData<>();

    /** Callable from any thread. */
    public void postGift(String roomName, int animationId) {
        giftEvents.postValue(new EventWrapper<>(new Pair<>(roomName, animationId)));
    }
}
