/*
 * Runs when the XML defaults finish loading. If no snapshot has been taken yet, it seeds the
 * manager's remoteValues from FirebaseRemoteConfig.getAll, so reads made before the fetch
 * completes find values in the snapshot. It then reports to analytics how many milliseconds have
 * passed since setUp began.
 */
package app.catalog;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.ConcurrentSkipListMap;

import app.analytics.AnalyticsTracker;

class DefaultFetchListener implements OnCompleteListener
{
    final RemoteConfigManager manager;
    final AnalyticsTracker analyticsTracker;

    DefaultFetchListener(RemoteConfigManager remoteconfigmanager, AnalyticsTracker analyticstracker)
    {
        manager = remoteconfigmanager;
        analyticsTracker = analyticstracker;
    }

    @Override
    public void onComplete(Task task)
    {
        // The task's outcome is not checked, and an empty snapshot is the only condition, so a
        // snapshot already filled by applyFetchedConfig is kept rather than replaced.
        if (RemoteConfigManager.getRemoteValues(manager).isEmpty())
        {
            try
            {
                RemoteConfigManager.setRemoteValues(manager, new ConcurrentSkipListMap(FirebaseRemoteConfig.getInstance().getAll()));
            }
            catch (Exception exception)
            {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }
        long elapsedMillis = System.currentTimeMillis() - RemoteConfigManager.getFetchStartMillis(manager);
        Bundle bundle = new Bundle();
        bundle.putLong("time", elapsedMillis);
        analyticsTracker.sendEventAsync("remote_config_default_fetch_time", bundle);
    }
}
