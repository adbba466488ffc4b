/*
 * Static setters, one per dependency, each writing the passed value into one field of the given
 * ApiClient; they keep no state of their own, so the order of calls does not matter and a repeated
 * call simply replaces the earlier value.
 */
package app.net;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.location.LocationProvider;
import app.notify.ToastHelper;
import app.session.AuthManager;
import app.session.UserSession;
import app.textwatch.MainHandler;
import dagger.MembersInjector;

/**
 * Sets ApiClient's injected fields; the component calls these right after making it.
 */
public abstract class ApiClientMembersInjector implements MembersInjector<ApiClient> {
    public static void injectUserSession(ApiClient instance, UserSession userSession) {
        instance.userSession = userSession;
    }

    public static void injectExecutor(ApiClient instance, BackgroundExecutor executor) {
        // The executor is stored in the field taskExecutor, not executor.
        instance.taskExecutor = executor;
    }

    public static void injectAnalyticsTracker(ApiClient instance, AnalyticsTracker analytics) {
        // The tracker goes into the field analytics; likewise the preferences go into appSettings
        // and the toast helper into toaster.
        instance.analytics = analytics;
    }

    public static void injectPreferences(ApiClient instance, AppPreferences preferences) {
        instance.appSettings = preferences;
    }

    public static void injectContext(ApiClient instance, Context context) {
        // The argument is stored as given, without a null check.
        instance.context = context;
    }

    public static void injectMainHandler(ApiClient instance, MainHandler mainHandler) {
        instance.mainHandler = mainHandler;
    }

    public static void injectToastHelper(ApiClient instance, ToastHelper toaster) {
        instance.toaster = toaster;
    }

    public static void injectAuthManager(ApiClient instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectLocationProvider(ApiClient instance, LocationProvider locationProvider) {
        instance.locationProvider = locationProvider;
    }
}
