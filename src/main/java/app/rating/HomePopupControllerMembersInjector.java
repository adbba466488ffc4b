/*
 * Writes each dependency of a HomePopupController straight into its field, with one static setter
 * for each of the controller's thirteen dependency fields. HomePopupControllerFactory.create
 * returns an instance with these fields unset. So the setters have to run before the show and
 * check methods, which use the fields without null checks. No setter checks its argument.
 */
package app.rating;

import app.data.PaymentController;
import app.data.BillingHelper;

import dagger.MembersInjector;

import app.navigation.FragmentNavigator;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.textwatch.StringUtils;
import app.textwatch.MainHandler;
import app.net.ApiClient;
import app.catalog.RemoteConfigManager;
import app.catalog.AppPreferences;
import app.injection.ComplainCallbacks;
import app.notify.PhotoActionCallback;
import app.notify.ToastHelper;

public abstract class HomePopupControllerMembersInjector implements MembersInjector {

    public static void setPrefs(HomePopupController instance, ApiClient prefs) {
        instance.prefs = prefs;
    }

    public static void setLayoutHelper(HomePopupController instance, PhotoActionCallback layoutHelper) {
        instance.layoutHelper = layoutHelper;
    }

    /**
     * analytics and ratingSettings are package-private in the controller; these setters reach them
     * because both classes are in app.rating.
     */
    public static void setAnalytics(HomePopupController instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void setReviewHelper(HomePopupController instance, StringUtils reviewHelper) {
        instance.reviewHelper = reviewHelper;
    }

    public static void setExecutor(HomePopupController instance, BackgroundExecutor executor) {
        instance.executor = executor;
    }

    public static void setAppSettings(HomePopupController instance, RemoteConfigManager appSettings) {
        instance.appSettings = appSettings;
    }

    public static void setUserState(HomePopupController instance, BillingHelper userState) {
        instance.userState = userState;
    }

    /**
     * Must be set before any retry path runs, since every retry posts through handlers.handler.
     */
    public static void setHandlers(HomePopupController instance, MainHandler handlers) {
        instance.handlers = handlers;
    }

    public static void setPopupManager(HomePopupController instance, FragmentNavigator popupManager) {
        instance.popupManager = popupManager;
    }

    public static void setPaymentManager(HomePopupController instance, PaymentController paymentManager) {
        instance.paymentManager = paymentManager;
    }

    public static void setFeatureFlags(HomePopupController instance, ComplainCallbacks featureFlags) {
        instance.featureFlags = featureFlags;
    }

    public static void setRatingSettings(HomePopupController instance, AppPreferences ratingSettings) {
        instance.ratingSettings = ratingSettings;
    }

    public static void setToaster(HomePopupController instance, ToastHelper toaster) {
        instance.toaster = toaster;
    }
}
