/*
 * Static setters that injection code calls to fill a BaseActivity's service fields after it is
 * constructed. Each method writes its one argument into one field without checks, so a null passed
 * in is stored as is, and no method depends on another having run first.
 */
package activities;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import app.net.ApiClient;
import app.textwatch.MainHandler;
import ru.zendavex.ui.activity.BaseActivity;

/**
 * Sets the app-wide services every activity of the newer kind is injected with, under the names
 * BaseActivity gives them.
 */
public final class BaseActivityMembersInjector {
    /**
     * No instances are made; only the static setters are used.
     */
    private BaseActivityMembersInjector() {
    }

    public static void injectExecutor(BaseActivity instance, BackgroundExecutor executor) {
        instance.backgroundExecutor = executor;
    }

    public static void injectRemoteConfig(BaseActivity instance, RemoteConfigManager remoteConfig) {
        // The RemoteConfigManager goes into the field subscriptionService, whose name differs from
        // the parameter's, so search by the field name when tracing where it is read.
        instance.subscriptionService = remoteConfig;
    }

    public static void injectApiClient(BaseActivity instance, ApiClient apiClient) {
        instance.userSession = apiClient;
    }

    public static void injectAnalytics(BaseActivity instance, AnalyticsTracker analytics) {
        instance.analyticsTracker = analytics;
    }

    public static void injectPreferences(BaseActivity instance, AppPreferences preferences) {
        // AppPreferences is stored in backgroundExecutor2, not in a field named after preferences.
        instance.backgroundExecutor2 = preferences;
    }

    public static void injectMainHandler(BaseActivity instance, MainHandler mainHandler) {
        instance.uiHandler = mainHandler;
    }
}
