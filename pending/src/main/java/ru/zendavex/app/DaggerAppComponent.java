package ru.zendavex.app;

import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;

import activityinject.ActivityInjector;
import activityinject.BlockedUserInjector;
import activityinject.EnableNotificationsInjector;
import activityinject.EnableNotificationsV2Injector;
import app.analytics.AnalyticsTracker;
import auth.AuthManager;
import blocking.BlockList;
import components.AppActivityComponent;
import components.AppActivityRetainedComponent;
import components.AppFragmentComponent;
import components.AppServiceComponent;
import components.AppSingletonComponent;
import components.AppViewComponent;
import components.BackgroundExecutor;
import app.catalog.RemoteConfigManager;
import core.AccountManager;
import core.AppStorage;
import app.navigation.FcmTokenManager;
import createmasterinject.LocationInjector;
import createmasterinject.MultiPhotoInjector;
import createmasterinject.ProfileSettingsInjector;
import createmasterinject.RequestGeoInjector;
import createmasterinject.SinglePhotoInjector;
import createmasterinject.UploadPhotoInjector;
import dialogs.DialogHelper;
import dialogs.DialogHelperInjector;
import geo.AddressResolver;
import location.LocationProvider;
import logging.LogManager;
import logininject.LoginAuthorizationInjector;
import app.catalog.AppPreferences;
import managers.CityManager;
import app.catalog.DictionaryManager;
import modules.AppModule;
import notifications.NotificationsHelper;
import app.data.PaymentController;
import app.rating.ProfileRepository;
import profile.UserRepository;
import settings.SettingsDialog;
import settings.SettingsHelperInjector;
import state.ConnectionMonitor;
import state.SessionListener;
import app.net.ApiClient;
import support.PermissionHelper;
import app.textwatch.StringUtils;

import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.ui.activity.BaseActivity;
import ru.zendavex.ui.activity.BlockedUserActivity;
import ru.zendavex.ui.activity.EnableNotificationsActivity;
import ru.zendavex.ui.activity.EnableNotificationsV2Activity;
import ru.zendavex.ui.activity.createmaster.CreateMasterBirthdayActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterEnterLocation;
import ru.zendavex.ui.activity.createmaster.CreateMasterGenderActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterInterestsActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterNameActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterPrivacyActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterPurposeVideoActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterRequestGeoActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterSetupQuickMessagesActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterUploadMultiPhotoActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterUploadSinglePhotoActivity;
import ru.zendavex.ui.activity.login.LoginAuthorizationActivity;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerAppComponent {

  /**
   * This is the builder for the root component. The private constructor means instances are
   * created only from inside DaggerAppComponent.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    public Builder applicationContextModule(ApplicationContextModule module) {
      // A null module is rejected here with NullPointerException, at the setter rather than at
      // build time.
      this.applicationContextModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * This builds the root component. Every builder below keeps a reference to the SingletonCImpl
     * created here.
     */
    public AppSingletonComponent build() {
      // This throws IllegalStateException if applicationContextModule was never set. It is the
      // only module the caller must supply.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The app module is optional and falls back to a default instance
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new SingletonCImpl(applicationContextModule, appModule);
    }

    private Builder() {
    }
  }

  /**
   * This is the service-level component. Every binding it injects is resolved through the
   * singleton component.
   */
  private static final class ServiceCImpl extends AppServiceComponent {
    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
    }

    private FCMMessagingService injectFCMMessagingService2(FCMMessagingService service) {
      // The messaging service draws all five members from singleton providers.
      FcmInjector.injectBackgroundExecutor(service, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      FcmInjector.injectFcmTokenManager(service, (FcmTokenManager) singletonCImpl.fcmTokenManagerProvider.get());
      FcmInjector.injectAppStorage(service, (AppStorage) singletonCImpl.appStorageProvider.get());
      FcmInjector.injectAppPreferences(service, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      FcmInjector.injectAnalyticsTracker(service, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      return service;
    }

    @Override
    public void injectFCMMessagingService(FCMMessagingService service) {
      injectFCMMessagingService2(service);
    }
  }

  /**
   * This is the builder for service components. The Service must be supplied before build() is
   * called.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private Service service;

    private final SingletonCImpl singletonCImpl;

    @Override
    public AppServiceComponent build() {
      // This throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service is rejected immediately with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * The view builder carries the singleton, retained and activity components, so the view
   * component can reach bindings from all three levels.
   */
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private View view;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public AppViewComponent build() {
      // This throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * The fragment builder carries the same three parent components as the view builder.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private Fragment fragment;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public AppFragmentComponent build() {
      // This throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * The retained builder needs only the singleton component and a SavedStateHandleHolder.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    private final SingletonCImpl singletonCImpl;

    @Override
    public AppActivityRetainedComponent build() {
      // This throws IllegalStateException if savedStateHandleHolder(...) was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // A null holder is rejected immediately with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * This is the activity-level component. Each inject method fills the members of one activity or
   * helper type and returns the same instance it was given.
   */
  private static final class ActivityCImpl extends AppActivityComponent {
    /**
     * This field must be non-null before injectCreateMasterEnterLocation2 runs, since that method
     * reads it directly.
     */
    Provider addressResolverProvider;

    private final SingletonCImpl singletonCImpl;

    /**
     * Every activity injector in this class writes the same eleven base members in this order
     * before any screen-specific ones. A new base member has to be added to each method below in
     * the same place.
     */
    private BaseActivity injectBaseActivity2(BaseActivity activity) {
      // The providers are raw, so each get() returns Object and needs this cast. A wrong binding
      // fails with ClassCastException when the activity is injected, not at compile time.
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      // StringUtils is constructed directly rather than taken from a provider, so each injected
      // activity gets its own instance.
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      // The delegate comes from a factory method on the singleton component, called once for every
      // activity injection.
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      return activity;
    }

    private BlockedUserActivity injectBlockedUserActivity2(BlockedUserActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      // BlockedUserInjector runs after the base writes and sets the analytics tracker a second
      // time from the same provider, then adds the permission helper.
      BlockedUserInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      BlockedUserInjector.injectPermissionHelper(activity, (PermissionHelper) singletonCImpl.permissionHelperProvider.get());
      return activity;
    }

    /**
     * Screens with no injector of their own (birthday, gender, interests, name, purpose video,
     * quick messages) receive only the base set.
     */
    private CreateMasterBirthdayActivity injectCreateMasterBirthdayActivity2(CreateMasterBirthdayActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      return activity;
    }

    private CreateMasterEnterLocation injectCreateMasterEnterLocation2(CreateMasterEnterLocation location) {
      ActivityInjector.injectBackgroundExecutor(location, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(location, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(location, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(location, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(location, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(location, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(location, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(location, new StringUtils());
      ActivityInjector.injectActivityDelegate(location, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(location, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(location, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      // The location screen also needs the city manager and permission helper from the singleton
      // component, plus the address resolver from this component.
      LocationInjector.injectCityManager(location, (CityManager) singletonCImpl.cityManagerProvider.get());
      LocationInjector.injectPermissionHelper(location, (PermissionHelper) singletonCImpl.permissionHelperProvider.get());
      // The address resolver is the only binding read from this activity component's own provider
      // rather than from the singleton component. If addressResolverProvider is still null when
      // this runs, the get() call throws NullPointerException.
      LocationInjector.injectAddressResolver(location, (AddressResolver) addressResolverProvider.get());
      return location;
    }

    private CreateMasterGenderActivity injectCreateMasterGenderActivity2(CreateMasterGenderActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      return activity;
    }

    private CreateMasterInterestsActivity injectCreateMasterInterestsActivity2(CreateMasterInterestsActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      return activity;
    }

    private CreateMasterNameActivity injectCreateMasterNameActivity2(CreateMasterNameActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      return activity;
    }

    private CreateMasterPrivacyActivity injectCreateMasterPrivacyActivity2(CreateMasterPrivacyActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      // On top of the base set, this screen receives the ProfileSettingsInjector members: account
      // manager, block list, city manager, location provider, auth manager, both repositories,
      // permission helper and payment controller.
      ProfileSettingsInjector.injectAccountManager(activity, (AccountManager) singletonCImpl.accountManagerProvider.get());
      ProfileSettingsInjector.injectBlockList(activity, (BlockList) singletonCImpl.blockListProvider.get());
      ProfileSettingsInjector.injectCityManager(activity, (CityManager) singletonCImpl.cityManagerProvider.get());
      ProfileSettingsInjector.injectLocationProvider(activity, (LocationProvider) singletonCImpl.locationProvider.get());
      ProfileSettingsInjector.injectAuthManager(activity, (AuthManager) singletonCImpl.authManagerProvider.get());
      ProfileSettingsInjector.injectProfileRepository(activity, (ProfileRepository) singletonCImpl.profileRepositoryProvider.get());
      ProfileSettingsInjector.injectUserRepository(activity, (UserRepository) singletonCImpl.userRepositoryProvider.get());
      ProfileSettingsInjector.injectPermissionHelper(activity, (PermissionHelper) singletonCImpl.permissionHelperProvider.get());
      ProfileSettingsInjector.injectPaymentController(activity, (PaymentController) singletonCImpl.paymentControllerProvider.get());
      return activity;
    }

    private CreateMasterPurposeVideoActivity injectCreateMasterPurposeVideoActivity2(CreateMasterPurposeVideoActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      return activity;
    }

    private CreateMasterRequestGeoActivity injectCreateMasterRequestGeoActivity2(CreateMasterRequestGeoActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      // RequestGeoInjector adds only the location provider on top of the base set.
      RequestGeoInjector.injectLocationProvider(activity, (LocationProvider) singletonCImpl.locationProvider.get());
      return activity;
    }

    private CreateMasterSetupQuickMessagesActivity injectCreateMasterSetupQuickMessagesActivity2(CreateMasterSetupQuickMessagesActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      return activity;
    }

    private CreateMasterUploadMultiPhotoActivity injectCreateMasterUploadMultiPhotoActivity2(CreateMasterUploadMultiPhotoActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      // These two UploadPhotoInjector members are shared with the single-photo injection. The
      // remote config manager is written again after the base write, and MultiPhotoInjector then
      // adds the notifications helper.
      UploadPhotoInjector.injectPermissionHelper(activity, (PermissionHelper) singletonCImpl.permissionHelperProvider.get());
      UploadPhotoInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      MultiPhotoInjector.injectNotificationsHelper(activity, (NotificationsHelper) singletonCImpl.notificationsHelperProvider.get());
      return activity;
    }

    private CreateMasterUploadSinglePhotoActivity injectCreateMasterUploadSinglePhotoActivity2(CreateMasterUploadSinglePhotoActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      // This uses the same two upload members as the multi-photo screen. SinglePhotoInjector then
      // adds the notifications helper and the image loader helper.
      UploadPhotoInjector.injectPermissionHelper(activity, (PermissionHelper) singletonCImpl.permissionHelperProvider.get());
      UploadPhotoInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      SinglePhotoInjector.injectNotificationsHelper(activity, (NotificationsHelper) singletonCImpl.notificationsHelperProvider.get());
      SinglePhotoInjector.injectImageLoaderHelper(activity, (ImageLoaderHelper) singletonCImpl.imageLoaderHelperProvider.get());
      return activity;
    }

    /**
     * DialogHelper does not go through ActivityInjector, so none of the base activity members are
     * set on it; it receives only these five.
     */
    private DialogHelper injectDialogHelper2(DialogHelper dialogHelper) {
      DialogHelperInjector.injectRemoteConfigManager(dialogHelper, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      DialogHelperInjector.injectAnalyticsTracker(dialogHelper, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      DialogHelperInjector.injectAppStorage(dialogHelper, (AppStorage) singletonCImpl.appStorageProvider.get());
      DialogHelperInjector.injectApiClient(dialogHelper, (ApiClient) singletonCImpl.apiClientProvider.get());
      DialogHelperInjector.injectDictionaryManager(dialogHelper, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      return dialogHelper;
    }

    private EnableNotificationsActivity injectEnableNotificationsActivity2(EnableNotificationsActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      // The screen injector sets the analytics tracker again after the base write, then adds the
      // notifications helper.
      EnableNotificationsInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      EnableNotificationsInjector.injectNotificationsHelper(activity, (NotificationsHelper) singletonCImpl.notificationsHelperProvider.get());
      return activity;
    }

    private EnableNotificationsV2Activity injectEnableNotificationsV2Activity2(EnableNotificationsV2Activity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      // This follows the same pattern as the first enable-notifications screen, through its own
      // injector.
      EnableNotificationsV2Injector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      EnableNotificationsV2Injector.injectNotificationsHelper(activity, (NotificationsHelper) singletonCImpl.notificationsHelperProvider.get());
      return activity;
    }

    /**
     * The settings dialog receives only the remote config manager.
     */
    private SettingsDialog injectSettingsDialog2(SettingsDialog settingsDialog) {
      SettingsHelperInjector.injectRemoteConfigManager(settingsDialog, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      return settingsDialog;
    }

    private LoginAuthorizationActivity injectLoginAuthorizationActivity2(LoginAuthorizationActivity activity) {
      ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) singletonCImpl.backgroundExecutorProvider.get());
      ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) singletonCImpl.dictionaryManagerProvider.get());
      ActivityInjector.injectApiClient(activity, (ApiClient) singletonCImpl.apiClientProvider.get());
      ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) singletonCImpl.connectionMonitorProvider.get());
      ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) singletonCImpl.remoteConfigManagerProvider.get());
      ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
      ActivityInjector.injectAppPreferences(activity, (AppPreferences) singletonCImpl.appPreferencesProvider.get());
      ActivityInjector.injectStringUtils(activity, new StringUtils());
      ActivityInjector.injectActivityDelegate(activity, singletonCImpl.createActivityDelegate());
      ActivityInjector.injectLogManager(activity, (LogManager) singletonCImpl.logManagerProvider.get());
      ActivityInjector.injectSessionListener(activity, (SessionListener) singletonCImpl.sessionListenerProvider.get());
      // The login screen adds the account manager, permission helper and user repository after the
      // base set.
      LoginAuthorizationInjector.injectAccountManager(activity, (AccountManager) singletonCImpl.accountManagerProvider.get());
      LoginAuthorizationInjector.injectPermissionHelper(activity, (PermissionHelper) singletonCImpl.permissionHelperProvider.get());
      LoginAuthorizationInjector.injectUserRepository(activity, (UserRepository) singletonCImpl.userRepositoryProvider.get());
      return activity;
    }
  }
}
