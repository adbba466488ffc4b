/*
 * Static setters for UserHomeActivity's own injected fields, one method per service. The class is
 * abstract and is never instantiated here; callers invoke the static methods directly. Each one
 * writes its argument straight into a field with no null check, and the calls may come in any
 * order.
 */
package activities;

import app.catalog.DictionaryManager;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.injection.ComplainCallbacks;
import app.location.LocationProvider;
import app.navigation.Analytics;
import app.navigation.FcmTokenManager;
import app.navigation.FragmentNavigator;
import app.navigation.ProfileTagsBuilder;
import app.navigation.PushEventHandler;
import app.notify.LauncherIconManager;
import app.rating.HomePopupController;
import app.rating.ProfileRepository;
import i2.AttributeRegistry;
import menu.MenuBadgeHelper;
import navigation.BottomMenuController;
import permissions.PermissionHelper;
import dagger.MembersInjector;
import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * Sets the home shell's own injected fields; BaseActivityMembersInjector sets those of its base.
 */
public abstract class UserHomeMembersInjector implements MembersInjector<UserHomeActivity> {
    public static void injectAnalytics(UserHomeActivity instance, Analytics analytics) {
        // The Analytics service is stored in the field sessionManager. Several fields in this
        // class carry names unlike their types, so trace use by the field name, not by the type.
        instance.sessionManager = analytics;
    }

    public static void injectPushEventHandler(UserHomeActivity instance, PushEventHandler pushEventHandler) {
        // A one-to-one assignment: PushEventHandler goes into pushEventHandler, a field whose name
        // matches its type.
        instance.pushEventHandler = pushEventHandler;
    }

    public static void injectHomePopupController(UserHomeActivity instance, HomePopupController homePopupController) {
        instance.homePopupController = homePopupController;
    }

    public static void injectDictionaryManager(UserHomeActivity instance, DictionaryManager dictionaryManager) {
        instance.dictionaryManager = dictionaryManager;
    }

    public static void injectAttributeRegistry(UserHomeActivity instance, AttributeRegistry attributeRegistry) {
        instance.attributeRegistry = attributeRegistry;
    }

    public static void injectLocationProvider(UserHomeActivity instance, LocationProvider locationProvider) {
        // LocationProvider is kept in locationManager.
        instance.locationManager = locationProvider;
    }

    public static void injectBillingHelper(UserHomeActivity instance, BillingHelper billingHelper) {
        // BillingHelper is kept in userPaymentState.
        instance.userPaymentState = billingHelper;
    }

    public static void injectPaymentController(UserHomeActivity instance, PaymentController paymentController) {
        instance.paymentController = paymentController;
    }

    public static void injectPermissionHelper(UserHomeActivity instance, PermissionHelper permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    public static void injectBottomMenuController(UserHomeActivity instance, BottomMenuController bottomMenuController) {
        instance.bottomMenuController = bottomMenuController;
    }

    public static void injectFragmentNavigator(UserHomeActivity instance, FragmentNavigator fragmentNavigator) {
        instance.fragmentNavigator = fragmentNavigator;
    }

    public static void injectProfileRepository(UserHomeActivity instance, ProfileRepository profileRepository) {
        // ProfileRepository is kept in onboardingHelper.
        instance.onboardingHelper = profileRepository;
    }

    public static void injectComplainCallbacks(UserHomeActivity instance, ComplainCallbacks complainCallbacks) {
        // ComplainCallbacks is kept in profileHelper.
        instance.profileHelper = complainCallbacks;
    }

    public static void injectLauncherIconManager(UserHomeActivity instance, LauncherIconManager launcherIconManager) {
        instance.launcherIconManager = launcherIconManager;
    }

    public static void injectProfileTagsBuilder(UserHomeActivity instance, ProfileTagsBuilder profileTagsBuilder) {
        instance.profileTagsBuilder = profileTagsBuilder;
    }

    public static void injectMenuBadgeHelper(UserHomeActivity instance, MenuBadgeHelper menuBadgeHelper) {
        instance.menuBadgeHelper = menuBadgeHelper;
    }

    public static void injectFcmTokenManager(UserHomeActivity instance, FcmTokenManager fcmTokenManager) {
        // As with the other setters, calling it again simply replaces the earlier FcmTokenManager.
        instance.fcmTokenManager = fcmTokenManager;
    }
}
