/*
 * Turns the boolean blocked-state extra of each received broadcast into an inverted value on a
 * LiveData, which callers observe through getState.
 */
package app.attrs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

public class BlockedStateReceiver extends BroadcastReceiver {
    MutableLiveData<Boolean> state = new MutableLiveData<>();
    public MutableLiveData<Boolean> getState() {
        return state;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without this extra reads as false, so it posts true.
        boolean val = intent.getBooleanExtra("android.app.extra.BLOCKED_STATE", false);
        // Posts true while the app is not blocked
        state.postValue(!val);
    }
}
