package ru.zendavex.app;

import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;

import activities.BaseActivityMembersInjector;
import activities.RestoreProfileMembersInjector;
import activities.UserHomeMembersInjector;
import analytics.ActivityLogger;
import app.analytics.AnalyticsTracker;
import appcontext.AppContext;
import attributes.AttributeRegistry;
import auth.AuthManager;
import app.data.BillingHelper;
import app.data.PaymentController;
import blocking.BlockList;
import app.catalog.AppPreferences;
import app.catalog.DictionaryManager;
import app.catalog.RemoteConfigManager;
import app.injection.ComplainCallbacks;
import app.attrs.ActivityComponentBase;
import app.attrs.ActivityRetainedComponentBase;
import components.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import app.attrs.ServiceComponentBase;
import app.attrs.SingletonComponentBase;
import app.attrs.ViewComponentBase;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di.RestoreCodeInjections;
import app.di.RestoreLoginInjections;
import app.di.RestorePasswordInjections;
import location.LocationProvider;
import logging.LogManager;
import login.LoginCreateUserLocationInjector;
import login.LoginMainInjector;
import login.LoginSocialInjector;
import login.PasswordReminderMainInjector;
import login.PasswordReminderNewInjector;
import login.PasswordReminderNextInjector;
import navigation.Analytics;
import app.navigation.FcmTokenManager;
import app.navigation.FragmentNavigator;
import app.navigation.ProfileTagsBuilder;
import app.navigation.PushEventHandler;
import navigation.RouterHelper;
import app.net.ApiClient;
import app.notify.LauncherIconManager;
import app.notify.LogFileSaver;
import app.notify.PhotoActionCallback;
import photos.PhotoHelper;
import app.rating.HomePopupController;
import app.rating.ProfileRepository;
import retained.RetainedHelper;
import ru.zendavex.ui.activity.NoConnectionActivity;
import ru.zendavex.ui.activity.RestoreProfileActivity;
import ru.zendavex.ui.activity.SplashActivity;
import ru.zendavex.ui.activity.SplashMembersInjector;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.ui.activity.createmaster.VerifyPhotoActivity;
import ru.zendavex.ui.activity.createmaster.VerifyPhotoMembersInjector;
import ru.zendavex.ui.activity.login.LoginCreateUserLocationActivity;
import ru.zendavex.ui.activity.login.LoginMainActivity;
import ru.zendavex.ui.activity.login.LoginSocialAuthorizationActivity;
import ru.zendavex.ui.activity.login.PasswordReminderMainActivity;
import ru.zendavex.ui.activity.login.PasswordReminderNewActivity;
import ru.zendavex.ui.activity.login.PasswordReminderNextActivity;
import ru.zendavex.ui.activity.login.RestorePasswordActivity;
import ru.zendavex.ui.activity.login.RestorePasswordMembersInjector;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterCodeActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterLoginActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterNewPasswordActivity;
import textwatch.ErrorReporter;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import verification.VerifyPhotoBaseInjector;

// Hilt component graph: component builders and member injection for services and activities.
public abstract class AppComponent {
	/**
	 * Builder for the top-level component. The ApplicationContextModule is required; the
	 * RetainedHelper is optional and gets a default in build().
	 */
	public static final class ApplicationComponentBuilder {
		private ApplicationContextModule contextModule;

		private RetainedHelper helper;

		/**
		 * Stores the module and returns this, so calls can be chained before build().
		 */
		public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
			// A null module throws NullPointerException here, at the setter, rather than later in
			// build().
			this.contextModule = Preconditions.checkNotNull(applicationContextModule);
			return this;
		}

		/**
		 * Returns the singleton-level component that every builder below receives as appComponent.
		 */
		public SingletonComponentBase build() {
			// Throws IllegalStateException if applicationContextModule(...) was never called. No
			// component is built without a context module.
			Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
			// Nothing in this class assigns helper before build(), so the first build() creates a
			// RetainedHelper. A second build() on the same builder reuses that helper but returns
			// a new AppComponentImpl.
			if (helper == null) {
				this.helper = new RetainedHelper();
			}
			return new AppComponentImpl(contextModule, helper);
		}

		/**
		 * Only code inside AppComponent can create this builder.
		 */
		private ApplicationComponentBuilder() {}
	}

	/**
	 * Builds the activity-retained component. It is tied to the appComponent given at construction
	 * and needs a SavedStateHandleHolder before build().
	 */
	private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
		private final AppComponentImpl appComponent;

		private SavedStateHandleHolder savedStateHandleHolder;

		@Override
		public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
			// Rejects a null holder immediately with NullPointerException.
			this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
			return this;
		}

		@Override
		public ActivityRetainedComponentBase build() {
			// build() fails with IllegalStateException unless savedStateHandleHolder(...) was
			// called first.
			Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
			// The retained component gets the same appComponent, so it resolves its bindings
			// through the same application-level providers.
			return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
		}

		/**
		 * Only AppComponent code can create this builder, which keeps every retained component
		 * attached to an existing AppComponentImpl.
		 */
		private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
			this.appComponent = appComponent;
		}
	}

	/**
	 * Builds a per-service component. A Service instance must be supplied before build().
	 */
	private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
		private final AppComponentImpl appComponent;

		private Service service;

		@Override
		public ServiceComponentBuilderImpl service(Service service) {
			// A null service is rejected at once with NullPointerException.
			this.service = Preconditions.checkNotNull(service);
			return this;
		}

		@Override
		public ServiceComponentBase build() {
			// Calling build() without service(...) throws IllegalStateException.
			Preconditions.checkBuilderRequirement(service, Service.class);
			return new ServiceComponentImpl(appComponent, service);
		}

		private ServiceComponentBuilderImpl(AppComponentImpl appComponent) {
			this.appComponent = appComponent;
		}
	}

	/**
	 * Builds a fragment component. It carries the app, retained and activity components it was
	 * created under, and needs the Fragment before build().
	 */
	private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
		private final AppComponentImpl appComponent;

		private final ActivityRetainedComponentImpl activityRetainedComponent;

		private final ActivityComponentImpl activityComponent;

		/**
		 * Not final because it is supplied after construction through fragment(...).
		 */
		private Fragment fragment;

		@Override
		public FragmentComponentBuilderImpl fragment(Fragment fragment) {
			// A null fragment throws NullPointerException here.
			this.fragment = Preconditions.checkNotNull(fragment);
			return this;
		}

		@Override
		public FragmentComponentBase build() {
			// build() throws IllegalStateException if fragment(...) was never called.
			Preconditions.checkBuilderRequirement(fragment, Fragment.class);
			// All three parent components are passed down, so the fragment component can reach
			// bindings at application, retained and activity level.
			return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
		}

		/**
		 * The parent components are fixed when the builder is created. Only the fragment varies
		 * between builds.
		 */
		private FragmentComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
			this.appComponent = appComponent;
			this.activityRetainedComponent = activityRetainedComponent;
			this.activityComponent = activityComponent;
		}
	}

	/**
	 * Builds a view component under the same three parent components as fragments. A View must be
	 * supplied before build().
	 */
	private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
		private final AppComponentImpl appComponent;

		private final ActivityRetainedComponentImpl activityRetainedComponent;

		private final ActivityComponentImpl activityComponent;

		private View view;

		@Override
		public ViewComponentBuilderImpl view(View view) {
			// A null view throws NullPointerException here.
			this.view = Preconditions.checkNotNull(view);
			return this;
		}

		@Override
		public ViewComponentBase build() {
			// build() throws IllegalStateException if view(...) was never called.
			Preconditions.checkBuilderRequirement(view, View.class);
			// The view component receives the same parent chain as its builder, so it resolves
			// from the same activity, retained and app components.
			return new ViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, view);
		}

		private ViewComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
			this.appComponent = appComponent;
			this.activityRetainedComponent = activityRetainedComponent;
			this.activityComponent = activityComponent;
		}
	}

	/**
	 * Component for services. Service fields are injected from application-level providers only.
	 */
	private static final class ServiceComponentImpl extends ServiceComponentBase {
		private final AppComponentImpl appComponent;

		private final ServiceComponentImpl serviceComponent;

		ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
			// The component keeps a reference to itself alongside its parent appComponent.
			this.serviceComponent = this;
			this.appComponent = appComponent;
		}

		/**
		 * The public entry point returns nothing. The private helper returns the same instance,
		 * and that value is dropped here.
		 */
		@Override
		public void inject(FCMMessagingService fcmMessagingService) {
			injectFCMMessagingService(fcmMessagingService);
		}

		/**
		 * Fills the five fields of FCMMessagingService from appComponent providers and returns the
		 * same instance it was given.
		 */
		private FCMMessagingService injectFCMMessagingService(FCMMessagingService instance) {
			// Each field gets its own get() call. Whether two fields or two services share one
			// instance depends on how the provider is scoped. The cast, not the provider field's
			// name, decides the type the field receives.
			FCMMessagingServiceMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			FCMMessagingServiceMembersInjector.injectTokenManager(instance, (FcmTokenManager) appComponent.fcmTokenManagerProvider.get());
			FCMMessagingServiceMembersInjector.injectNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
			FCMMessagingServiceMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			FCMMessagingServiceMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			return instance;
		}
	}

	/**
	 * Activity-level component. It injects each supported activity from appComponent providers
	 * plus its own contextProvider.
	 */
	private static final class ActivityComponentImpl extends ActivityComponentBase {
		private final AppComponentImpl appComponent;

		/**
		 * contextProvider is a raw Provider, so get() returns Object and each use needs a cast. If
		 * the binding does not match the cast, the cast throws ClassCastException when the
		 * activity is injected. It is package-private rather than private, so AppComponent and its
		 * nested classes can assign it.
		 */
		Provider contextProvider;

		/**
		 * Every activity injector starts with the same eleven BaseActivityMembersInjector calls in
		 * the same order, then adds the calls for its own class. A field added to the base
		 * injector must be added to each of these methods, or that activity keeps the field unset.
		 */
		private LoginCreateUserLocationActivity injectLoginCreateUserLocationActivity(LoginCreateUserLocationActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			// A new MainHandler is built for every injected activity, so no two activities share
			// one through this path.
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			// createDefaultListener() is called once per injected activity. Whether it returns a
			// fresh listener each time is decided by AppComponentImpl.
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			LoginCreateUserLocationInjector.injectAnalytics(instance, (Analytics) appComponent.analyticsProvider.get());
			LoginCreateUserLocationInjector.injectBlockList(instance, (BlockList) appComponent.blockListProvider.get());
			LoginCreateUserLocationInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
			LoginCreateUserLocationInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
			LoginCreateUserLocationInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
			LoginCreateUserLocationInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
			// This is the only injection here that reads a provider owned by the activity
			// component instead of appComponent. The AppContext therefore comes from this
			// ActivityComponentImpl's contextProvider.
			LoginCreateUserLocationInjector.injectAppContext(instance, (AppContext) contextProvider.get());
			LoginCreateUserLocationInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
			LoginCreateUserLocationInjector.injectProfileRepository(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
			return instance;
		}

		/**
		 * Base fields plus StringUtils. No other LoginMainActivity-specific dependency is
		 * injected.
		 */
		private LoginMainActivity injectLoginMainActivity(LoginMainActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			LoginMainInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
			return instance;
		}

		/**
		 * Base fields plus StringUtils, AttributeRegistry, ApiClient, AuthManager, BillingHelper
		 * and AnalyticsTracker for the social login screen.
		 */
		private LoginSocialAuthorizationActivity injectLoginSocialAuthorizationActivity(LoginSocialAuthorizationActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			LoginSocialInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
			LoginSocialInjector.injectAttributeRegistry(instance, (AttributeRegistry) appComponent.attributeRegistryProvider.get());
			// ApiClient was already injected into the base field above. This subclass field gets
			// its own apiClientProvider.get() and holds the same object only if that provider
			// returns a shared instance.
			LoginSocialInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			LoginSocialInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
			LoginSocialInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
			// As with ApiClient, the subclass analytics field gets a separate
			// networkProvider.get() from the base analytics field injected earlier.
			LoginSocialInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			return instance;
		}

		/**
		 * Injects only the eleven base fields. NoConnectionActivity adds nothing of its own.
		 */
		private NoConnectionActivity injectNoConnectionActivity(NoConnectionActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			return instance;
		}

		/**
		 * Base fields plus StringUtils and AuthManager.
		 */
		private PasswordReminderMainActivity injectPasswordReminderMainActivity(PasswordReminderMainActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			PasswordReminderMainInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
			PasswordReminderMainInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
			return instance;
		}

		/**
		 * Base fields plus FcmTokenManager, AuthManager, BillingHelper and StringUtils.
		 */
		private PasswordReminderNewActivity injectPasswordReminderNewActivity(PasswordReminderNewActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			PasswordReminderNewInjector.injectFcmTokenManager(instance, (FcmTokenManager) appComponent.fcmTokenManagerProvider.get());
			PasswordReminderNewInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
			PasswordReminderNewInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
			PasswordReminderNewInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
			return instance;
		}

		/**
		 * Base fields plus a second ApiClient field and AuthManager.
		 */
		private PasswordReminderNextActivity injectPasswordReminderNextActivity(PasswordReminderNextActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			PasswordReminderNextInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			PasswordReminderNextInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
			return instance;
		}

		/**
		 * Base fields plus the AuthManager that RestoreCodeInjections stores through
		 * injectProfile.
		 */
		private RestoreGooglePasswordEnterCodeActivity injectRestoreGooglePasswordEnterCodeActivity(RestoreGooglePasswordEnterCodeActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			// injectProfile receives the AuthManager binding. The method name does not change the
			// type passed.
			RestoreCodeInjections.injectProfile(instance, (AuthManager) appComponent.authManagerProvider.get());
			return instance;
		}

		/**
		 * Base fields plus StringUtils through injectUser and AuthManager through injectProfile.
		 */
		private RestoreGooglePasswordEnterLoginActivity injectRestoreGooglePasswordEnterLoginActivity(RestoreGooglePasswordEnterLoginActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			RestoreLoginInjections.injectUser(instance, (StringUtils) appComponent.stringUtilsProvider.get());
			RestoreLoginInjections.injectProfile(instance, (AuthManager) appComponent.authManagerProvider.get());
			return instance;
		}

		/**
		 * Base fields plus three RestorePasswordInjections setters.
		 */
		private RestoreGooglePasswordEnterNewPasswordActivity injectRestoreGooglePasswordEnterNewPasswordActivity(RestoreGooglePasswordEnterNewPasswordActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			// In order, injectSession, injectProfile and injectSettings receive FcmTokenManager,
			// AuthManager and BillingHelper, as the casts show.
			RestorePasswordInjections.injectSession(instance, (FcmTokenManager) appComponent.fcmTokenManagerProvider.get());
			RestorePasswordInjections.injectProfile(instance, (AuthManager) appComponent.authManagerProvider.get());
			RestorePasswordInjections.injectSettings(instance, (BillingHelper) appComponent.billingHelperProvider.get());
			return instance;
		}

		/**
		 * Base fields plus AnalyticsTracker, AuthManager, BillingHelper and DictionaryManager.
		 */
		private RestorePasswordActivity injectRestorePasswordActivity(RestorePasswordActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			RestorePasswordMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			RestorePasswordMembersInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
			RestorePasswordMembersInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
			RestorePasswordMembersInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
			return instance;
		}

		/**
		 * Base fields plus one AnalyticsTracker for RestoreProfileActivity.
		 */
		private RestoreProfileActivity injectRestoreProfileActivity(RestoreProfileActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			RestoreProfileMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			return instance;
		}

		/**
		 * Base fields plus BlockList, StringUtils, DictionaryManager, AttributeRegistry,
		 * AuthManager and ActivityLogger for the splash screen.
		 */
		private SplashActivity injectSplashActivity(SplashActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			SplashMembersInjector.injectBlockList(instance, (BlockList) appComponent.blockListProvider.get());
			SplashMembersInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
			SplashMembersInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
			SplashMembersInjector.injectAttributeRegistry(instance, (AttributeRegistry) appComponent.attributeRegistryProvider.get());
			SplashMembersInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
			SplashMembersInjector.injectActivityLogger(instance, (ActivityLogger) appComponent.activityLoggerProvider.get());
			return instance;
		}

		/**
		 * The largest injector. After the base fields it sets sixteen UserHomeActivity fields, one
		 * of which comes from this component rather than appComponent.
		 */
		private UserHomeActivity injectUserHomeActivity(UserHomeActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			// This analytics field takes the Analytics type from analyticsProvider, not the
			// AnalyticsTracker used for the base analytics field.
			UserHomeMembersInjector.injectAnalytics(instance, (Analytics) appComponent.analyticsProvider.get());
			UserHomeMembersInjector.injectPushEventHandler(instance, (PushEventHandler) appComponent.pushEventHandlerProvider.get());
			UserHomeMembersInjector.injectHomePopupController(instance, (HomePopupController) appComponent.homePopupControllerProvider.get());
			UserHomeMembersInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
			UserHomeMembersInjector.injectAttributeRegistry(instance, (AttributeRegistry) appComponent.attributeRegistryProvider.get());
			UserHomeMembersInjector.injectLocationProvider(instance, (LocationProvider) appComponent.locationProvider.get());
			UserHomeMembersInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
			UserHomeMembersInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
			UserHomeMembersInjector.injectPhotoHelper(instance, (PhotoHelper) appComponent.photoHelperProvider.get());
			UserHomeMembersInjector.injectRouterHelper(instance, (RouterHelper) appComponent.routerProvider.get());
			UserHomeMembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
			UserHomeMembersInjector.injectProfileRepository(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
			UserHomeMembersInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
			UserHomeMembersInjector.injectLauncherIconManager(instance, (LauncherIconManager) appComponent.launcherIconManagerProvider.get());
			UserHomeMembersInjector.injectProfileTagsBuilder(instance, (ProfileTagsBuilder) appComponent.profileTagsBuilderProvider.get());
			// The context holder comes from this activity component, not from appComponent, so it
			// is created for the activity being injected.
			UserHomeMembersInjector.injectContextHolder(instance, createContextHolder());
			UserHomeMembersInjector.injectFcmTokenManager(instance, (FcmTokenManager) appComponent.fcmTokenManagerProvider.get());
			return instance;
		}

		/**
		 * Base fields, then the VerifyPhotoBaseInjector fields, then the VerifyPhotoActivity
		 * field.
		 */
		private VerifyPhotoActivity injectVerifyPhotoActivity(VerifyPhotoActivity instance) {
			BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
			BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
			BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
			BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
			BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
			BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
			BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
			BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
			BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
			BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
			// Base-class injector calls come before subclass calls, following the class hierarchy:
			// BaseActivity fields, then VerifyPhotoBaseInjector, then VerifyPhotoMembersInjector.
			VerifyPhotoBaseInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
			VerifyPhotoBaseInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
			VerifyPhotoMembersInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
			return instance;
		}
	}
}
