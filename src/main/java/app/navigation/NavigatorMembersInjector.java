package app.navigation;

import dagger.MembersInjector;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import app.notify.LogFileSaver;
import app.textwatch.MainHandler;

/**
 * Assigns the navigator's injected fields. FragmentNavigator uses prefs, uiHandler, backgroundExecutor,
 * featureFlags, analyticsTracker and logFileSaver without null checks, so all six must be set
 * before any navigation or back handling runs.
 */
public abstract class NavigatorMembersInjector implements MembersInjector<FragmentNavigator> {

    public static void injectAnalyticsTracker(FragmentNavigator fragmentNavigator, AnalyticsTracker analyticsTracker) { fragmentNavigator.analyticsTracker = analyticsTracker; }

    public static void injectBackgroundExecutor(FragmentNavigator fragmentNavigator, BackgroundExecutor backgroundExecutor) { fragmentNavigator.backgroundExecutor = backgroundExecutor; }

    public static void injectPrefs(FragmentNavigator fragmentNavigator, RemoteConfigManager prefs) { fragmentNavigator.prefs = prefs; }

    public static void injectUiHandler(FragmentNavigator fragmentNavigator, MainHandler mainHandler) { fragmentNavigator.uiHandler = mainHandler; }

    public static void injectFeatureFlags(FragmentNavigator fragmentNavigator, AppPreferences featureFlags) { fragmentNavigator.featureFlags = featureFlags; }

    public static void injectLogFileSaver(FragmentNavigator fragmentNavigator, LogFileSaver logFileSaver) { fragmentNavigator.logFileSaver = logFileSaver; }
}
