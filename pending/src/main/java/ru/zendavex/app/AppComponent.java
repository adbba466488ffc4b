package ru.zendavex.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.action.ActionHelper;
import app.action.ActionHelperMembersInjector;
import app.adapter.ListAdapter;
import app.adapter.ListAdapterMembersInjector;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerMembersInjector;
import app.attrs.ActivityComponentBase;
import app.attrs.ActivityRetainedComponentBase;
import app.attrs.BackgroundExecutor;
import app.attrs.CallStateReceiverMembersInjector;
import app.attrs.FragmentComponentBase;
import app.attrs.ServiceComponentBase;
import app.attrs.SingletonComponentBase;
import app.attrs.ViewComponentBase;
import app.auth.ApiService;
import app.auth.AuthManager;
import app.auth.BillingClient;
import app.auth.RequestExecutor;
import app.auth.RequestExecutorMembersInjector;
import app.block.BlockList;
import app.catalog.AppPreferences;
import app.catalog.DictionaryManager;
import app.catalog.DictionaryManagerMembersInjector;
import app.catalog.RemoteConfigManager;
import app.catalog.RemoteConfigManagerMembersInjector;
import app.core.CoreService;
import app.data.BillingSession;
import app.data.BillingSessionMembersInjector;
import app.data.PaymentController;
import app.data.PaymentHelper;
import app.data.PaymentHelperMembersInjector;
import app.editor.BlockEditorRouter;
import app.editor.BlockEditorRouterMembersInjector;
import app.engine.Engine;
import app.filter.DefaultFilterProvider;
import app.filter.DefaultFilterProviderMembersInjector;
import app.helper.ApplicationHelper;
import app.injection.ComplainCallbacks;
import app.navigation.Analytics;
import app.navigation.AnalyticsMembersInjector;
import app.navigation.FcmTokenManager;
import app.navigation.FcmTokenManagerMembersInjector;
import app.navigation.FragmentNavigator;
import app.navigation.ProfileOpener;
import app.navigation.PushEventHandler;
import app.navigation.PushEventHandlerMembersInjector;
import app.navigation.ScreenHelper;
import app.navigation.ScreenHelperMembersInjector;
import app.net.ApiClient;
import app.net.ApiClientMembersInjector;
import app.notify.LogFileSaver;
import app.notify.LogFileSaverMembersInjector;
import app.notify.PhotoActionCallback;
import app.notify.PushNotifier;
import app.notify.SnackbarHelper;
import app.notify.SnackbarHelperMembersInjector;
import app.notify.ToastHelper;
import app.notify.ToastHelperMembersInjector;
import app.rating.AppConfig;
import app.rating.AppConfigMembersInjector;
import app.rating.HomePopupController;
import app.rating.HomePopupControllerMembersInjector;
import app.rating.ProfileRepository;
import app.rating.RatingHelper;
import app.rating.RatingHelperMembersInjector;
import app.registry.AttributeRegistry;
import app.session.UserSession;
import app.session.UserSessionMembersInjector;
import app.state.AppState;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import app.textwatch.StringUtilsMembersInjector;
import app.textwatch.TextWatcherHelper;
import app.textwatch.TextWatcherHelperMembersInjector;

import ru.zendavex.backend.image.ImageLoaderHelper;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds only static members and nested types. The whole object graph is reached through builder().
 */
public abstract class AppComponent {

    /**
     * Short-lived component for one Service. Every dependency it injects comes from the shared
     * appComponent, so each service instance gets the same singletons.
     */
    private static final class ServiceComponentImpl extends ServiceComponentBase {
        private final ServiceComponentImpl self = this;
        private final AppComponentImpl appComponent;

        ServiceComponentImpl(AppComponentImpl appComponentImpl, Service service) {
            appComponent = appComponentImpl;
        }

        /**
         * Each get() below may be the first request for that object. In that case it is
         * constructed on the calling thread at this point, together with anything it depends on.
         * The first message service to be injected can therefore pay for building the executor,
         * token manager and analytics graph.
         */
        private FCMMessagingService injectFCMMessagingService(FCMMessagingService fcmMessagingService) {
            ru.zendavex.app.FcmMessagingServiceMembersInjector.injectExecutor(fcmMessagingService, (BackgroundExecutor) appComponent.serviceProvider.get());
            ru.zendavex.app.FcmMessagingServiceMembersInjector.injectTokenManager(fcmMessagingService, (FcmTokenManager) appComponent.fcmTokenManagerProvider.get());
            // storageProvider is read as a FragmentNavigator here and in every other injector. Any
            // change to what it yields must keep that type.
            ru.zendavex.app.FcmMessagingServiceMembersInjector.injectNavigator(fcmMessagingService, (FragmentNavigator) appComponent.storageProvider.get());
            ru.zendavex.app.FcmMessagingServiceMembersInjector.injectPreferences(fcmMessagingService, (AppPreferences) appComponent.settingsProvider.get());
            // networkProvider is read as an AnalyticsTracker wherever it is used. sessionProvider
            // is read as a RemoteConfigManager, and serviceProvider as a BackgroundExecutor.
            ru.zendavex.app.FcmMessagingServiceMembersInjector.injectAnalytics(fcmMessagingService, (AnalyticsTracker) appComponent.networkProvider.get());
            return fcmMessagingService;
        }

        /**
         * Fills the fields of an already created FCMMessagingService. It does not create the
         * service; the passed instance itself is changed.
         */
        @Override
        public void inject(FCMMessagingService fcmMessagingService) {
            injectFCMMessagingService(fcmMessagingService);
        }
    }

    /**
     * Keeps links to its parent components only. Nothing is injected through it here.
     */
    private static final class ViewComponentImpl extends ViewComponentBase {
        private final ViewComponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        ViewComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, View view) {
            appComponent = appComponentImpl;
            activityRetainedComponent = activityRetainedComponentImpl;
            activityComponent = activityComponentImpl;
        }
    }

    /**
     * Each build() gives a new ServiceComponentImpl over the same appComponent. Service components
     * made from one builder differ, but their singletons are shared.
     */
    private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        private Service service;
        private final AppComponentImpl appComponent;

        @Override
        public ServiceComponentBase build() {
            // Throws IllegalStateException if service(...) was never called before build().
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponent, service);
        }

        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            // Null is rejected at once with NullPointerException, so build() never sees a null
            // service from this path.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        private ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private View view;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        @Override
        public ViewComponentBase build() {
            // Throws IllegalStateException if view(...) was not called first.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, view);
        }

        @Override
        public ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        private ViewComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            appComponent = appComponentImpl;
            activityRetainedComponent = activityRetainedComponentImpl;
            activityComponent = activityComponentImpl;
        }
    }

    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        @Override
        public FragmentComponentBase build() {
            // Throws IllegalStateException if fragment(...) was not called first. The new
            // component shares the parent activity and retained components passed to this builder.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            appComponent = appComponentImpl;
            activityRetainedComponent = activityRetainedComponentImpl;
            activityComponent = activityComponentImpl;
        }
    }

    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Throws IllegalStateException if activity(...) was not called first.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
        }

        private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            appComponent = appComponentImpl;
            activityRetainedComponent = activityRetainedComponentImpl;
        }
    }

    /**
     * Builds the component that outlives configuration changes. It requires a
     * SavedStateHandleHolder and fails at build() without one.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl appComponent;

        @Override
        public ActivityRetainedComponentBase build() {
            // Throws IllegalStateException if savedStateHandleHolder(...) was never called.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
            savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Returns a new builder on every call. Builders hold no shared state.
     */
    public static ApplicationComponentBuilder builder() {
        return new ApplicationComponentBuilder();
    }

    public static final class ApplicationComponentBuilder {
        private ApplicationContextModule contextModule;
        private ApplicationHelper helper;

        /**
         * The only required input. Null throws NullPointerException here, not later in build().
         */
        public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule module) {
            contextModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Each build() returns a new, independent graph. Calling it twice gives two sets of every
         * DoubleCheck and SingleCheck singleton, which share no state.
         */
        public SingletonComponentBase build() {
            // Throws IllegalStateException if applicationContextModule was never called. Null is
            // already rejected by the setter.
            Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
            // No method sets helper, so build() always makes a new ApplicationHelper. The
            // AppComponentImpl constructor therefore never receives a null helper from this
            // builder.
            if (helper == null) {
                helper = new ApplicationHelper();
            }
            return new AppComponentImpl(contextModule, helper);
        }

        private ApplicationComponentBuilder() {}
    }

    /**
     * The application-wide graph. Each Provider field here is created once in the constructor.
     * Scoped fields hand out one instance for the life of this object, and all child components
     * (service, activity, fragment, view) share them.
     */
    private static final class AppComponentImpl extends SingletonComponentBase {
        /**
         * The fields are raw Provider, so every get() result is cast at the call site. The
         * compiler does not check those casts. A provider that yields another type fails only at
         * run time, with ClassCastException, at the first injection that reads it.
         */
        Provider appStateProvider;
        Provider blockListProvider;
        Provider engineProvider;
        Provider complainCallbacksProvider;
        Provider attributeRegistryProvider;
        Provider requestExecutorProvider;
        Provider fcmTokenManagerProvider;
        Provider screenHelperProvider;
        Provider analyticsProvider;
        Provider appConfigProvider;
        Provider pushNotifierProvider;
        Provider pushEventHandlerProvider;
        Provider paymentControllerProvider;
        Provider billingSessionProvider;
        Provider homePopupControllerProvider;
        Provider loggerProvider;
        Provider complaintReporterProvider;
        Provider serviceHelperProvider;
        Provider accountProvider;
        Provider profileOpenerProvider;
        Provider googleBillingHelperProvider;
        Provider logManagerProvider;
        Provider contextProvider;
        Provider serviceProvider;
        Provider sessionProvider;
        Provider localStoreProvider;
        Provider settingsProvider;
        Provider photoActionCallbackProvider;
        Provider imageLoaderProvider;
        Provider snackbarHelperProvider;
        Provider stringUtilsProvider;
        Provider networkProvider;
        Provider storageProvider;
        Provider billingClientProvider;
        Provider authManagerProvider;
        Provider apiServiceProvider;
        Provider billingProvider;
        Provider userSessionProvider;
        Provider apiClientProvider;
        Provider apiConfigProvider;
        Provider imageTaskProvider;
        Provider receiverServiceProvider;
        Provider textWatcherHelperProvider;
        Provider profileRepositoryProvider;
        Provider defaultDictionaryProvider;
        /**
         * A final alias of this is passed to every SwitchingProvider. This lets the providers call
         * back into the component that owns them.
         */
        private final AppComponentImpl self = this;
        private final ApplicationHelper appModule;
        private final ApplicationContextModule contextModule;

        AppComponentImpl(ApplicationContextModule contextModule, ApplicationHelper helper) {
            // Both module fields are assigned before initialize runs. getAppModule and
            // getContextModule read them, so they must already hold their final values when any
            // provider is first asked for an object.
            appModule = helper;
            this.contextModule = contextModule;
            // initialize must run before initialize2. The first pass creates blockListProvider as
            // an empty DelegateFactory, and the second pass fills it in. Swapping the calls would
            // pass a null field to setDelegate.
            initialize(contextModule, helper);
            initialize2(contextModule, helper);
        }

        /**
         * These static delegate methods fill the fields of an instance built elsewhere and hand it
         * back. For the injectors shown here, the returned object is the argument itself, not a
         * copy.
         */
        static AppState delegateAppState(AppComponentImpl component, AppState appState) {
            return component.injectAppState(appState);
        }

        private DefaultFilterProvider injectDefaultFilterProvider(DefaultFilterProvider defaultFilterProvider) {
            DefaultFilterProviderMembersInjector.injectApiClient(defaultFilterProvider, (ApiClient) apiClientProvider.get());
            DefaultFilterProviderMembersInjector.injectPreferences(defaultFilterProvider, (AppPreferences) settingsProvider.get());
            return defaultFilterProvider;
        }

        static BlockList delegateBlockList(AppComponentImpl component, BlockList blockList) {
            return component.injectBlockList(blockList);
        }

        /**
         * Despite the name, this fills a SnackbarHelper. delegateSnackbarHelper is its only caller
         * shown.
         */
        private SnackbarHelper injectImageTask(SnackbarHelper snackbarHelper) {
            SnackbarHelperMembersInjector.injectPhotoActionCallback(snackbarHelper, (PhotoActionCallback) photoActionCallbackProvider.get());
            SnackbarHelperMembersInjector.injectImageLoader(snackbarHelper, (ImageLoaderHelper) imageLoaderProvider.get());
            return snackbarHelper;
        }

        static Engine delegateEngine(AppComponentImpl component, Engine engine) {
            return component.injectEngine(engine);
        }

        /**
         * Fills a ToastHelper. Each call gets its own MainHandler, which is not shared with other
         * injected objects.
         */
        private ToastHelper injectReceiverService(ToastHelper toastHelper) {
            // new MainHandler() is created per injection everywhere in this class. No MainHandler
            // instance is shared between two injected objects.
            ToastHelperMembersInjector.injectHandler(toastHelper, new MainHandler());
            ToastHelperMembersInjector.injectContext(toastHelper, (Context) contextProvider.get());
            return toastHelper;
        }

        static FragmentNavigator delegateFragmentNavigator(AppComponentImpl component, FragmentNavigator fragmentNavigator) {
            return component.injectFragmentNavigator(fragmentNavigator);
        }

        /**
         * Fills a LogFileSaver. Its remote config comes from sessionProvider.
         */
        private LogFileSaver injectDialogFragment(LogFileSaver logFileSaver) {
            LogFileSaverMembersInjector.injectRemoteConfig(logFileSaver, (RemoteConfigManager) sessionProvider.get());
            LogFileSaverMembersInjector.injectMainHandler(logFileSaver, new MainHandler());
            return logFileSaver;
        }

        static CoreService delegateCoreService(AppComponentImpl component, CoreService coreService) {
            return component.injectCoreService(coreService);
        }

        /**
         * Fills an Analytics object. The first such injection can trigger construction of many
         * singletons at once: token manager, API client, screen helper, navigator and others.
         * Where it runs on the main thread, that cost lands there.
         */
        private Analytics injectActivityFields(Analytics analytics) {
            AnalyticsMembersInjector.injectFcmTokenManager(analytics, (FcmTokenManager) fcmTokenManagerProvider.get());
            AnalyticsMembersInjector.injectExecutor(analytics, (BackgroundExecutor) serviceProvider.get());
            AnalyticsMembersInjector.injectStringUtils(analytics, (StringUtils) stringUtilsProvider.get());
            AnalyticsMembersInjector.injectAttributeRegistry(analytics, (AttributeRegistry) attributeRegistryProvider.get());
            AnalyticsMembersInjector.injectApiClient(analytics, (ApiClient) apiClientProvider.get());
            AnalyticsMembersInjector.injectScreenHelper(analytics, (ScreenHelper) screenHelperProvider.get());
            AnalyticsMembersInjector.injectNavigator(analytics, (FragmentNavigator) storageProvider.get());
            AnalyticsMembersInjector.injectComplainCallbacks(analytics, (ComplainCallbacks) complainCallbacksProvider.get());
            AnalyticsMembersInjector.injectRemoteConfig(analytics, (RemoteConfigManager) sessionProvider.get());
            AnalyticsMembersInjector.injectTextWatcherHelper(analytics, (TextWatcherHelper) textWatcherHelperProvider.get());
            AnalyticsMembersInjector.injectAnalyticsTracker(analytics, (AnalyticsTracker) networkProvider.get());
            AnalyticsMembersInjector.injectPreferences(analytics, (AppPreferences) settingsProvider.get());
            AnalyticsMembersInjector.injectProfileRepository(analytics, (ProfileRepository) profileRepositoryProvider.get());
            AnalyticsMembersInjector.injectContext(analytics, (Context) contextProvider.get());
            // Injected after all shared dependencies. Each Analytics gets its own MainHandler.
            AnalyticsMembersInjector.injectMainHandler(analytics, new MainHandler());
            return analytics;
        }

        static ApiService delegateApiService(AppComponentImpl component, ApiService apiService) {
            return component.injectApiService(apiService);
        }

        /**
         * Fills an AppConfig. PushEventHandler receives it through appConfigProvider, so the one
         * scoped AppConfig is filled once, on first get().
         */
        private AppConfig injectNavigator(AppConfig appConfig) {
            AppConfigMembersInjector.injectExecutor(appConfig, (BackgroundExecutor) serviceProvider.get());
            AppConfigMembersInjector.injectApiClient(appConfig, (ApiClient) apiClientProvider.get());
            AppConfigMembersInjector.injectNavigator(appConfig, (FragmentNavigator) storageProvider.get());
            AppConfigMembersInjector.injectImageLoader(appConfig, (ImageLoaderHelper) imageLoaderProvider.get());
            AppConfigMembersInjector.injectAnalyticsTracker(appConfig, (AnalyticsTracker) networkProvider.get());
            return appConfig;
        }

        static ProfileOpener delegateProfileOpener(AppComponentImpl component, ProfileOpener profileOpener) {
            return component.injectProfileOpener(profileOpener);
        }

        /**
         * A receiver only needs the executor and preferences. Both are scoped, so every receiver
         * shares them.
         */
        private onNotifyDeleteReceiver injectOnNotifyDeleteReceiver(onNotifyDeleteReceiver receiver) {
            ru.zendavex.app.OnNotifyDeleteReceiverMembersInjector.injectExecutor(receiver, (BackgroundExecutor) serviceProvider.get());
            ru.zendavex.app.OnNotifyDeleteReceiverMembersInjector.injectPreferences(receiver, (AppPreferences) settingsProvider.get());
            return receiver;
        }

        static PaymentController delegatePaymentController(AppComponentImpl component, PaymentController paymentController) {
            return component.injectPaymentController(paymentController);
        }

        static ProfileRepository delegateProfileRepository(AppComponentImpl component, ProfileRepository profileRepository) {
            return component.injectProfileRepository(profileRepository);
        }

        static ComplainCallbacks delegateComplainCallbacks(AppComponentImpl component, ComplainCallbacks complainCallbacks) {
            return component.injectComplainCallbacks(complainCallbacks);
        }

        static AttributeRegistry delegateAttributeRegistry(AppComponentImpl component, AttributeRegistry attributeRegistry) {
            return component.injectAttributeRegistry(attributeRegistry);
        }

        static DefaultFilterProvider delegateDefaultFilterProvider(AppComponentImpl component, DefaultFilterProvider defaultFilterProvider) {
            return component.injectDefaultFilterProvider(defaultFilterProvider);
        }

        static SnackbarHelper delegateSnackbarHelper(AppComponentImpl component, SnackbarHelper snackbarHelper) {
            return component.injectImageTask(snackbarHelper);
        }

        static LogFileSaver delegateLogFileSaver(AppComponentImpl component, LogFileSaver logFileSaver) {
            return component.injectDialogFragment(logFileSaver);
        }

        static Analytics delegateAnalytics(AppComponentImpl component, Analytics analytics) {
            return component.injectActivityFields(analytics);
        }

        static AppConfig delegateAppConfig(AppComponentImpl component, AppConfig appConfig) {
            return component.injectNavigator(appConfig);
        }

        private void initialize(ApplicationContextModule module, ApplicationHelper helper) {
            // DoubleCheck.provider only wraps the SwitchingProvider and builds nothing here. The
            // first get() creates the object under a lock, and later calls return that same
            // instance for the life of this component. The assignment order in this method
            // therefore does not decide construction order; the first get() at run time does.
            contextProvider = DoubleCheck.provider(new SwitchingProvider(self, 2));
            serviceProvider = DoubleCheck.provider(new SwitchingProvider(self, 3));
            sessionProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
            localStoreProvider = DoubleCheck.provider(new SwitchingProvider(self, 4));
            settingsProvider = DoubleCheck.provider(new SwitchingProvider(self, 5));
            photoActionCallbackProvider = DoubleCheck.provider(new SwitchingProvider(self, 8));
            imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider(self, 9));
            snackbarHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 7));
            stringUtilsProvider = DoubleCheck.provider(new SwitchingProvider(self, 10));
            networkProvider = DoubleCheck.provider(new SwitchingProvider(self, 6));
            storageProvider = DoubleCheck.provider(new SwitchingProvider(self, 0));
            billingClientProvider = DoubleCheck.provider(new SwitchingProvider(self, 14));
            authManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 15));
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 16));
            // SingleCheck caches its first result but takes no lock. Two threads calling get() at
            // the same moment on a cold billingProvider can each build a BillingSession-side
            // object, and only one is kept. Use DoubleCheck if exactly one instance must ever
            // exist.
            billingProvider = SingleCheck.provider(new SwitchingProvider(self, 13));
            userSessionProvider = DoubleCheck.provider(new SwitchingProvider(self, 17));
            apiClientProvider = DoubleCheck.provider(new SwitchingProvider(self, 12));
            apiConfigProvider = DoubleCheck.provider(new SwitchingProvider(self, 11));
            imageTaskProvider = DoubleCheck.provider(new SwitchingProvider(self, 18));
            receiverServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 19));
            textWatcherHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 20));
            profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 22));
            defaultDictionaryProvider = DoubleCheck.provider(new SwitchingProvider(self, 21));
            appStateProvider = DoubleCheck.provider(new SwitchingProvider(self, 24));
            // delegate is set in initialize2 to break a dependency cycle
            blockListProvider = new DelegateFactory<>();
        }

        private void initialize2(ApplicationContextModule module, ApplicationHelper helper) {
            // engineProvider is also SingleCheck. If it is first requested from several threads,
            // more than one Engine may be built, unlike the DoubleCheck fields.
            engineProvider = SingleCheck.provider(new SwitchingProvider(self, 25));
            complainCallbacksProvider = DoubleCheck.provider(new SwitchingProvider(self, 26));
            // This must be the only setDelegate call for blockListProvider; DelegateFactory throws
            // IllegalStateException if a delegate is set twice. Any blockListProvider.get() made
            // before this line would also throw, because no delegate is set yet. So nothing built
            // during initialize may ask for a BlockList.
            DelegateFactory.setDelegate(blockListProvider, DoubleCheck.provider(new SwitchingProvider(self, 23)));
            attributeRegistryProvider = DoubleCheck.provider(new SwitchingProvider(self, 27));
            requestExecutorProvider = DoubleCheck.provider(new SwitchingProvider(self, 28));
            fcmTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 30));
            screenHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 31));
            analyticsProvider = DoubleCheck.provider(new SwitchingProvider(self, 29));
            appConfigProvider = DoubleCheck.provider(new SwitchingProvider(self, 33));
            pushNotifierProvider = DoubleCheck.provider(new SwitchingProvider(self, 34));
            pushEventHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 32));
            paymentControllerProvider = DoubleCheck.provider(new SwitchingProvider(self, 36));
            billingSessionProvider = DoubleCheck.provider(new SwitchingProvider(self, 37));
            homePopupControllerProvider = DoubleCheck.provider(new SwitchingProvider(self, 35));
            loggerProvider = DoubleCheck.provider(new SwitchingProvider(self, 38));
            complaintReporterProvider = DoubleCheck.provider(new SwitchingProvider(self, 39));
            serviceHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 40));
            accountProvider = DoubleCheck.provider(new SwitchingProvider(self, 41));
            profileOpenerProvider = DoubleCheck.provider(new SwitchingProvider(self, 42));
            googleBillingHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 43));
            logManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 44));
        }

        /**
         * ApiClient pulls ApiService, UserSession and AuthManager. Each of those is scoped, so all
         * ApiClient users see the same session and auth state.
         */
        private ApiClient injectApiClient(ApiClient apiClient) {
            ApiClientMembersInjector.injectApiService(apiClient, (ApiService) apiServiceProvider.get());
            ApiClientMembersInjector.injectUserSession(apiClient, (UserSession) userSessionProvider.get());
            ApiClientMembersInjector.injectExecutor(apiClient, (BackgroundExecutor) serviceProvider.get());
            ApiClientMembersInjector.injectAnalyticsTracker(apiClient, (AnalyticsTracker) networkProvider.get());
            ApiClientMembersInjector.injectPreferences(apiClient, (AppPreferences) settingsProvider.get());
            ApiClientMembersInjector.injectContext(apiClient, (Context) contextProvider.get());
            ApiClientMembersInjector.injectMainHandler(apiClient, new MainHandler());
            // createDefaultListener() is called again for each object injected. Unlike the scoped
            // fields, its result is not cached by this component.
            ApiClientMembersInjector.injectToastHelper(apiClient, createDefaultListener());
            ApiClientMembersInjector.injectAuthManager(apiClient, (AuthManager) authManagerProvider.get());
            return apiClient;
        }

        private TextWatcherHelper injectTextWatcherHelper(TextWatcherHelper textWatcherHelper) {
            TextWatcherHelperMembersInjector.injectRemoteConfig(textWatcherHelper, (RemoteConfigManager) sessionProvider.get());
            TextWatcherHelperMembersInjector.injectAnalyticsTracker(textWatcherHelper, (AnalyticsTracker) networkProvider.get());
            return textWatcherHelper;
        }

        private AnalyticsTracker injectAnalyticsTracker(AnalyticsTracker analyticsTracker) {
            AnalyticsTrackerMembersInjector.injectSnackbarHelper(analyticsTracker, (SnackbarHelper) snackbarHelperProvider.get());
            AnalyticsTrackerMembersInjector.injectStringUtils(analyticsTracker, (StringUtils) stringUtilsProvider.get());
            AnalyticsTrackerMembersInjector.injectPreferences(analyticsTracker, (AppPreferences) settingsProvider.get());
            AnalyticsTrackerMembersInjector.injectMainHandler(analyticsTracker, new MainHandler());
            return analyticsTracker;
        }

        private ScreenHelper injectScreenHelper(ScreenHelper screenHelper) {
            ScreenHelperMembersInjector.injectAnalyticsTracker(screenHelper, (AnalyticsTracker) networkProvider.get());
            ScreenHelperMembersInjector.injectNavigator(screenHelper, (FragmentNavigator) storageProvider.get());
            ScreenHelperMembersInjector.injectRemoteConfig(screenHelper, (RemoteConfigManager) sessionProvider.get());
            ScreenHelperMembersInjector.injectTextWatcherHelper(screenHelper, (TextWatcherHelper) textWatcherHelperProvider.get());
            ScreenHelperMembersInjector.injectMainHandler(screenHelper, new MainHandler());
            ScreenHelperMembersInjector.injectExecutor(screenHelper, (BackgroundExecutor) serviceProvider.get());
            return screenHelper;
        }

        /**
         * Only the navigator is injected. It is read from storageProvider, like every other
         * FragmentNavigator here.
         */
        private CallStateReceiver injectCallStateReceiver(CallStateReceiver receiver) {
            CallStateReceiverMembersInjector.injectNavigator(receiver, (FragmentNavigator) storageProvider.get());
            return receiver;
        }

        private RatingHelper injectScreen(RatingHelper ratingHelper) {
            RatingHelperMembersInjector.injectExecutor(ratingHelper, (BackgroundExecutor) serviceProvider.get());
            RatingHelperMembersInjector.injectApiClient(ratingHelper, (ApiClient) apiClientProvider.get());
            RatingHelperMembersInjector.injectAnalyticsTracker(ratingHelper, (AnalyticsTracker) networkProvider.get());
            RatingHelperMembersInjector.injectMainHandler(ratingHelper, new MainHandler());
            RatingHelperMembersInjector.injectToastHelper(ratingHelper, createDefaultListener());
            RatingHelperMembersInjector.injectPhotoActionCallback(ratingHelper, (PhotoActionCallback) photoActionCallbackProvider.get());
            return ratingHelper;
        }

        private PaymentHelper injectDialog(PaymentHelper paymentHelper) {
            PaymentHelperMembersInjector.injectContext(paymentHelper, (Context) contextProvider.get());
            PaymentHelperMembersInjector.injectApiClient(paymentHelper, (ApiClient) apiClientProvider.get());
            PaymentHelperMembersInjector.injectMainHandler(paymentHelper, new MainHandler());
            PaymentHelperMembersInjector.injectExecutor(paymentHelper, (BackgroundExecutor) serviceProvider.get());
            PaymentHelperMembersInjector.injectAnalyticsTracker(paymentHelper, (AnalyticsTracker) networkProvider.get());
            PaymentHelperMembersInjector.injectToastHelper(paymentHelper, createDefaultListener());
            return paymentHelper;
        }

        private ListAdapter injectAdapter(ListAdapter adapter) {
            ListAdapterMembersInjector.injectApiClient(adapter, (ApiClient) apiClientProvider.get());
            ListAdapterMembersInjector.injectRemoteConfig(adapter, (RemoteConfigManager) sessionProvider.get());
            // This relies on the delegate set in initialize2. The constructor runs both passes
            // before returning, so injectAdapter can only be reached on a fully initialized
            // component.
            ListAdapterMembersInjector.injectBlockList(adapter, (BlockList) blockListProvider.get());
            return adapter;
        }

        private StringUtils injectStringUtils(StringUtils stringUtils) {
            StringUtilsMembersInjector.injectExecutor(stringUtils, (BackgroundExecutor) serviceProvider.get());
            StringUtilsMembersInjector.injectContext(stringUtils, (Context) contextProvider.get());
            return stringUtils;
        }

        /**
         * HomePopupController and BillingSession both receive paymentControllerProvider.get().
         * Because that provider is DoubleCheck, they hold the same PaymentController.
         */
        private HomePopupController injectHomePopupController(HomePopupController controller) {
            HomePopupControllerMembersInjector.injectExecutor(controller, (BackgroundExecutor) serviceProvider.get());
            HomePopupControllerMembersInjector.injectStringUtils(controller, (StringUtils) stringUtilsProvider.get());
            HomePopupControllerMembersInjector.injectApiClient(controller, (ApiClient) apiClientProvider.get());
            HomePopupControllerMembersInjector.injectPaymentController(controller, (PaymentController) paymentControllerProvider.get());
            // Getting the BillingSession here may build it first. That in turn requests the
            // PaymentController already fetched on the line above, so both paths get one instance.
            HomePopupControllerMembersInjector.injectBillingSession(controller, (BillingSession) billingSessionProvider.get());
            HomePopupControllerMembersInjector.injectAnalyticsTracker(controller, (AnalyticsTracker) networkProvider.get());
            HomePopupControllerMembersInjector.injectNavigator(controller, (FragmentNavigator) storageProvider.get());
            HomePopupControllerMembersInjector.injectPhotoActionCallback(controller, (PhotoActionCallback) photoActionCallbackProvider.get());
            HomePopupControllerMembersInjector.injectComplainCallbacks(controller, (ComplainCallbacks) complainCallbacksProvider.get());
            HomePopupControllerMembersInjector.injectRemoteConfig(controller, (RemoteConfigManager) sessionProvider.get());
            HomePopupControllerMembersInjector.injectPreferences(controller, (AppPreferences) settingsProvider.get());
            HomePopupControllerMembersInjector.injectMainHandler(controller, new MainHandler());
            HomePopupControllerMembersInjector.injectToastHelper(controller, createDefaultListener());
            return controller;
        }

        private DictionaryManager injectDictionaryManager(DictionaryManager dictionaryManager) {
            DictionaryManagerMembersInjector.injectExecutor(dictionaryManager, (BackgroundExecutor) serviceProvider.get());
            DictionaryManagerMembersInjector.injectPreferences(dictionaryManager, (AppPreferences) settingsProvider.get());
            DictionaryManagerMembersInjector.injectContext(dictionaryManager, (Context) contextProvider.get());
            DictionaryManagerMembersInjector.injectApiClient(dictionaryManager, (ApiClient) apiClientProvider.get());
            DictionaryManagerMembersInjector.injectAnalyticsTracker(dictionaryManager, (AnalyticsTracker) networkProvider.get());
            return dictionaryManager;
        }

        /**
         * Returns the ApplicationHelper passed in at construction. Through
         * ApplicationComponentBuilder it is never null.
         */
        static ApplicationHelper getAppModule(AppComponentImpl component) {
            return component.appModule;
        }

        private ActionHelper injectActionHelper(ActionHelper actionHelper) {
            ActionHelperMembersInjector.injectComplainCallbacks(actionHelper, (ComplainCallbacks) complainCallbacksProvider.get());
            return actionHelper;
        }

        /**
         * Returns the module passed in at construction. The builder requires it, so through the
         * builder it is never null.
         */
        static ApplicationContextModule getContextModule(AppComponentImpl component) {
            return component.contextModule;
        }

        /**
         * analyticsProvider, appConfigProvider and pushNotifierProvider are assigned in
         * initialize2. Injecting a PushEventHandler therefore depends on the constructor having
         * finished both passes.
         */
        private PushEventHandler injectPushEventHandler(PushEventHandler pushEventHandler) {
            PushEventHandlerMembersInjector.injectAnalytics(pushEventHandler, (Analytics) analyticsProvider.get());
            PushEventHandlerMembersInjector.injectExecutor(pushEventHandler, (BackgroundExecutor) serviceProvider.get());
            PushEventHandlerMembersInjector.injectAppConfig(pushEventHandler, (AppConfig) appConfigProvider.get());
            PushEventHandlerMembersInjector.injectPushNotifier(pushEventHandler, (PushNotifier) pushNotifierProvider.get());
            PushEventHandlerMembersInjector.injectApiClient(pushEventHandler, (ApiClient) apiClientProvider.get());
            PushEventHandlerMembersInjector.injectStringUtils(pushEventHandler, (StringUtils) stringUtilsProvider.get());
            PushEventHandlerMembersInjector.injectAnalyticsTracker(pushEventHandler, (AnalyticsTracker) networkProvider.get());
            PushEventHandlerMembersInjector.injectNavigator(pushEventHandler, (FragmentNavigator) storageProvider.get());
            PushEventHandlerMembersInjector.injectProfileRepository(pushEventHandler, (ProfileRepository) profileRepositoryProvider.get());
            PushEventHandlerMembersInjector.injectComplainCallbacks(pushEventHandler, (ComplainCallbacks) complainCallbacksProvider.get());
            PushEventHandlerMembersInjector.injectRemoteConfig(pushEventHandler, (RemoteConfigManager) sessionProvider.get());
            PushEventHandlerMembersInjector.injectContext(pushEventHandler, (Context) contextProvider.get());
            PushEventHandlerMembersInjector.injectMainHandler(pushEventHandler, new MainHandler());
            PushEventHandlerMembersInjector.injectToastHelper(pushEventHandler, createDefaultListener());
            PushEventHandlerMembersInjector.injectImageLoader(pushEventHandler, (ImageLoaderHelper) imageLoaderProvider.get());
            return pushEventHandler;
        }

        static ApiClient delegateApiClient(AppComponentImpl component, ApiClient apiClient) {
            return component.injectApiClient(apiClient);
        }

        /**
         * FcmTokenManager takes ApiClient. Analytics takes both FcmTokenManager and ApiClient, so
         * all three share one scoped ApiClient.
         */
        private FcmTokenManager injectFcmTokenManager(FcmTokenManager fcmTokenManager) {
            FcmTokenManagerMembersInjector.injectExecutor(fcmTokenManager, (BackgroundExecutor) serviceProvider.get());
            FcmTokenManagerMembersInjector.injectApiClient(fcmTokenManager, (ApiClient) apiClientProvider.get());
            return fcmTokenManager;
        }

        static TextWatcherHelper delegateTextWatcherHelper(AppComponentImpl component, TextWatcherHelper textWatcherHelper) {
            return component.injectTextWatcherHelper(textWatcherHelper);
        }

        private BlockEditorRouter injectBlockEditorRouter(BlockEditorRouter router) {
            BlockEditorRouterMembersInjector.injectComplainCallbacks(router, (ComplainCallbacks) complainCallbacksProvider.get());
            return router;
        }

        static AnalyticsTracker delegateAnalyticsTracker(AppComponentImpl component, AnalyticsTracker analyticsTracker) {
            return component.injectAnalyticsTracker(analyticsTracker);
        }

        /**
         * Takes no scoped objects except the executor. It gets its own MainHandler and listener.
         */
        private RemoteConfigManager injectRemoteConfigManager(RemoteConfigManager remoteConfigManager) {
            RemoteConfigManagerMembersInjector.injectMainHandler(remoteConfigManager, new MainHandler());
            RemoteConfigManagerMembersInjector.injectToastHelper(remoteConfigManager, createDefaultListener());
            RemoteConfigManagerMembersInjector.injectExecutor(remoteConfigManager, (BackgroundExecutor) serviceProvider.get());
            return remoteConfigManager;
        }

        static ScreenHelper delegateScreenHelper(AppComponentImpl component, ScreenHelper screenHelper) {
            return component.injectScreenHelper(screenHelper);
        }

        private UserSession injectUserSession(UserSession userSession) {
            UserSessionMembersInjector.injectExecutor(userSession, (BackgroundExecutor) serviceProvider.get());
            UserSessionMembersInjector.injectPreferences(userSession, (AppPreferences) settingsProvider.get());
            UserSessionMembersInjector.injectContext(userSession, (Context) contextProvider.get());
            return userSession;
        }

        static RatingHelper delegateRatingHelper(AppComponentImpl component, RatingHelper ratingHelper) {
            return component.injectScreen(ratingHelper);
        }

        /**
         * BillingSession draws on most shared singletons. The first BillingSession get() may build
         * PaymentController, navigator and analytics if nothing has asked for them yet.
         */
        private BillingSession injectBillingSession(BillingSession billingSession) {
            BillingSessionMembersInjector.injectApiClient(billingSession, (ApiClient) apiClientProvider.get());
            BillingSessionMembersInjector.injectPaymentController(billingSession, (PaymentController) paymentControllerProvider.get());
            BillingSessionMembersInjector.injectExecutor(billingSession, (BackgroundExecutor) serviceProvider.get());
            BillingSessionMembersInjector.injectAnalyticsTracker(billingSession, (AnalyticsTracker) networkProvider.get());
            BillingSessionMembersInjector.injectNavigator(billingSession, (FragmentNavigator) storageProvider.get());
            BillingSessionMembersInjector.injectComplainCallbacks(billingSession, (ComplainCallbacks) complainCallbacksProvider.get());
            BillingSessionMembersInjector.injectStringUtils(billingSession, (StringUtils) stringUtilsProvider.get());
            BillingSessionMembersInjector.injectRemoteConfig(billingSession, (RemoteConfigManager) sessionProvider.get());
            BillingSessionMembersInjector.injectPreferences(billingSession, (AppPreferences) settingsProvider.get());
            BillingSessionMembersInjector.injectContext(billingSession, (Context) contextProvider.get());
            BillingSessionMembersInjector.injectMainHandler(billingSession, new MainHandler());
            BillingSessionMembersInjector.injectToastHelper(billingSession, createDefaultListener());
            return billingSession;
        }

        static PaymentHelper delegatePaymentHelper(AppComponentImpl component, PaymentHelper paymentHelper) {
            return component.injectDialog(paymentHelper);
        }

        /**
         * Uses the same scoped AuthManager and ApiService as ApiClient, so both see one auth
         * state.
         */
        private RequestExecutor injectRequestExecutor(RequestExecutor requestExecutor) {
            RequestExecutorMembersInjector.injectBillingClient(requestExecutor, (BillingClient) billingClientProvider.get());
            RequestExecutorMembersInjector.injectAuthManager(requestExecutor, (AuthManager) authManagerProvider.get());
            RequestExecutorMembersInjector.injectApiService(requestExecutor, (ApiService) apiServiceProvider.get());
            RequestExecutorMembersInjector.injectAnalyticsTracker(requestExecutor, (AnalyticsTracker) networkProvider.get());
            RequestExecutorMembersInjector.injectPreferences(requestExecutor, (AppPreferences) settingsProvider.get());
            return requestExecutor;
        }

        /**
         * Static bridge to injectAdapter. It must not be used before the constructor returns,
         * since the adapter needs blockListProvider to have a delegate.
         */
        static ListAdapter delegateListAdapter(AppComponentImpl component, ListAdapter adapter) {
            return component.injectAdapter(adapter);
        }
    }
}
