package app.viewmodels.shared;

import android.graphics.Bitmap;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ru.zendavex.viewmodels.EventWrapper;

/**
 * The activity's channel between its screens. Each event holds a pair: the tag of the screen it is
 * for, then the value, so a screen takes only what is addressed to it.
 */
public class SharedViewModel extends ViewModel {
    /** A photo the editor cropped (tag, bitmap); the bitmap is null when cropping failed. */
    public final MutableLiveData<EventWrapper> photoEvent = new MutableLiveData<>();
    /** A message for a screen's loading state (tag, text). */
    public final MutableLiveData<EventWrapper> events = new MutableLiveData<>();
    /** A value an editor screen gives back (tag, text). */
    public final MutableLiveData<EventWrapper> tagResults = new MutableLiveData<>();

    /** A picked photo's file for the photo editor (tag of the screen it is for, path). */
    public final MutableLiveData<EventWrapper> photoPath = new MutableLiveData<>();

    public void sendPhotoPath(String tag, String path) {
        photoPath.postValue(new EventWrapper<>(new Pair<>(tag, path)));
    }

    public void onPhotoCropped(String tag, Bitmap bitmap, int width, int height) {
        photoEvent.postValue(new EventWrapper<>(new Pair<>(tag, bitmap)));
    }

    public void onPhotoCropFailed(String tag) {
        photoEvent.postValue(new EventWrapper<>(new Pair<>(tag, null)));
    }
}
