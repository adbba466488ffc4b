/*
 * Handles an install referrer broadcast: it saves the "referrer" extra and logs a "ref_receiving"
 * event carrying that value and the method "old".
 */
package ru.zendavex.app;

import a3.EventTracker;
import a3.ReferrerStore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");

        Bundle bundle = new Bundle();
        bundle.putString("referrer", referrer);
        ReferrerStore.saveReferrer(referrer);
        bundle.putString("method", "old");
        EventTracker.track("ref_receiving", bundle);
    }
}
