/*
 * Static setters, one per AnalyticsTracker field, each storing one dependency; they can run in any
 * order, since each writes a separate field.
 */
package app.analytics;

import app.catalog.AppPreferences;
import app.notify.SnackbarHelper;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import dagger.MembersInjector;

/**
 * Sets AnalyticsTracker's injected fields; the component calls these right after making it.
 */
public abstract class AnalyticsTrackerMembersInjector implements MembersInjector<AnalyticsTracker> {
    public static void injectSnackbarHelper(AnalyticsTracker instance, SnackbarHelper snackbarHelper) {
        // The SnackbarHelper goes into the field named remoteConfig, just as StringUtils goes into
        // storeInfo and AppPreferences into userSettings.
        instance.remoteConfig = snackbarHelper;
    }

    public static void injectStringUtils(AnalyticsTracker instance, StringUtils stringUtils) {
        instance.storeInfo = stringUtils;
    }

    public static void injectPreferences(AnalyticsTracker instance, AppPreferences preferences) {
        instance.userSettings = preferences;
    }

    public static void injectMainHandler(AnalyticsTracker instance, MainHandler mainHandler) {
        instance.mainHandler = mainHandler;
    }
}
