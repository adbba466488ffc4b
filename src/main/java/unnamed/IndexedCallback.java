package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import ru.zendavex.app.LPApplication;

/**
 * A result handed back by an SDK: 28 is the analytics app-instance id, sent at registration as
 * firebaseupi.
 */
public class IndexedCallback implements OnSuccessListener<String> {
    private final byte index;

    public IndexedCallback(byte index) {
        this.index = index;
    }

    @Override
    public void onSuccess(String value) {
        if (index == 28) {
            LPApplication.firebaseInstanceId = value;
        }
    }
}
