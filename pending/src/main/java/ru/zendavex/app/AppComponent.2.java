package ru.zendavex.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableSet;

import ads.AdManager;
import ads.AdManager_Factory;
import ads.AdManager_MembersInjector;

import app.analytics.AnalyticsTracker;
import analytics.AnalyticsTracker_Factory;
import analytics.EventLogger;
import analytics.EventLogger_Factory;
import analytics.EventLogger_MembersInjector;

import api.ApiService;
import api.ApiService_Factory;

import billing.BillingManager;
import billing.BillingManager_Factory;
import billing.BillingManager_MembersInjector;

import cache.DiskCache;
import cache.DiskCache_Factory;
import cache.DiskCache_MembersInjector;

import calls.CallManager;
import calls.CallManager_Factory;

import app.attrs.ActivityComponentBase;
import app.attrs.ActivityRetainedComponentBase;
import components.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import app.attrs.ServiceComponentBase;
import app.attrs.SingletonComponentBase;
import app.attrs.ViewComponentBase;
import app.attrs.ViewModelComponentBase;
import app.attrs.ViewWithFragmentComponentBase;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import data.ChatRepository;
import data.ChatRepository_Factory;
import data.ChatRepository_MembersInjector;
import data.DeviceInfo;
import data.ErrorHandler;
import data.ErrorHandler_Factory;
import data.LifecycleTracker;
import data.ProfileCache;
import data.ProfileCache_Factory;
import data.UserRepository;
import data.UserRepository_Factory;

import feed.FeedRepository;
import feed.FeedRepository_Factory;
import feed.FeedRepository_MembersInjector;

import gifts.GiftManager;
import gifts.GiftManager_Factory;

import java.util.Set;

import likes.LikesRepository;
import likes.LikesRepository_Factory;
import likes.LikesRepository_MembersInjector;

import loaders.PageLoaderFactory;

import location.LocationHelper;
import location.LocationHelper_Factory;

import media.MediaUploader;
import media.MediaUploader_Factory;
import media.MediaUploader_MembersInjector;

import messaging.ChatNotifier;
import messaging.ChatNotifier_Factory;
import messaging.ChatNotifier_MembersInjector;
import messaging.MessageCache_Factory;
import messaging.MessageSender_Factory;
import messaging.Messenger;
import messaging.Messenger_Factory;
import messaging.Messenger_MembersInjector;
import messaging.NotificationChannels;
import messaging.NotificationChannels_Factory;
import messaging.NotificationHelper;
import messaging.PushHandler;
import messaging.PushHandler_Factory;

import modules.AppModule;
import modules.AppModule_ProvideContextFactory;

import network.ApiRequest;
import network.ApiRequest_Factory;
import network.AppCookieManager;
import network.AppCookieManager_Factory;
import network.AppCookieManager_MembersInjector;
import network.HttpClientHolder;
import network.HttpClientHolder_Factory;
import network.HttpClientHolder_MembersInjector;
import network.NetworkMonitor;
import network.RequestParams;

import paging.PageLoader;
import paging.PageLoader_Factory;

import payments.PaymentManager;
import payments.PaymentManager_Factory;
import payments.PaymentManager_MembersInjector;
import payments.PurchaseHistory;
import payments.PurchaseHistory_Factory;
import payments.TariffRepository_Factory;

import profile.GuestsRepository_Factory;
import profile.PhotoUploader_Factory;
import profile.ProfileLoader;
import profile.ProfileLoader_Factory;
import app.rating.ProfileRepository;
import profile.ProfileRepository_Factory;
import profile.ProfileRepository_MembersInjector;

import requests.ApiRequestFactory;

import ru.zendavex.backend.image.ImageLoaderHelper;

import stickers.StickerRepository_Factory;

import app.catalog.AppPreferences;
import app.catalog.DictionaryManager;
import storage.DictionaryManager_Factory;
import storage.UserSettings;
import storage.UserSettings_Factory;

import ui.DialogHelper;
import ui.DialogHelper_Factory;
import ui.TextFormatter;
import ui.ThemeManager;
import ui.ThemeManager_Factory;

/**
 * Dependency graph of the application: the component builders and the
 * component implementations that wire the application's objects.
 */
public abstract class AppComponent {

    /**
     * Only way to assemble the root graph. An ApplicationContextModule must be supplied before
     * build.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;
        private AppModule appModule;

        /**
         * Passing null throws NullPointerException at once, not later inside build.
         */
        public Builder applicationContextModule(ApplicationContextModule module) {
            applicationContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * build fails with IllegalStateException if applicationContextModule was never set.
         * Nothing in this class assigns appModule, so it is always null here and a fresh AppModule
         * is created on every build.
         */
        public SingletonComponentBase build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing module type
            // when the value is null.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (appModule == null) {
                appModule = new AppModule();
            }
            return new AppComponentImpl(applicationContextModule, appModule);
        }

        /**
         * The private constructor means instances come only from code inside AppComponent.
         */
        private Builder() {}
    }

    /**
     * Component scoped to a view inside a fragment; it keeps the parent components so it can reach
     * their bindings.
     */
    private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
        /**
         * Self-reference kept alongside the parent references.
         */
        private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final FragmentComponentImpl fragmentComponentImpl;

        /**
         * The view argument is accepted but not stored in any field.
         */
        ViewWithFragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, View view) {
            appComponentImpl = appComponent;
            activityRetainedComponentImpl = activityRetainedComponent;
            activityComponentImpl = activityComponent;
            fragmentComponentImpl = fragmentComponent;
        }
    }

    /**
     * Builder for a view-model component. Both the saved-state handle and the lifecycle must be
     * set before build.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public ViewModelComponentBase build() {
            // Either missing value makes build throw IllegalStateException. Setting them in either
            // order works.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
        }

        /**
         * Null is rejected here with NullPointerException, so build never sees a null that was
         * passed in explicitly.
         */
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        /**
         * Parent components are fixed at creation; only the two per-view-model values are set
         * afterwards.
         */
        private ViewModelCBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            appComponentImpl = appComponent;
            activityRetainedComponentImpl = activityRetainedComponent;
        }
    }

    /**
     * Builder for a view component; view must be set before build.
     */
    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private View view;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        /**
         * Without a prior view call this throws IllegalStateException.
         */
        @Override
        public ViewComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
        }

        @Override
        public ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        private ViewComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent) {
            appComponentImpl = appComponent;
            activityRetainedComponentImpl = activityRetainedComponent;
            activityComponentImpl = activityComponent;
        }
    }

    /**
     * Builder for a view inside a fragment; it carries all four parent components.
     */
    private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
        private View view;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final FragmentComponentImpl fragmentComponentImpl;

        /**
         * Throws IllegalStateException unless view was set; the new component gets the parents
         * captured at construction.
         */
        @Override
        public ViewWithFragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl,
                    fragmentComponentImpl, view);
        }

        @Override
        public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        private ViewWithFragmentComponentBuilderImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent) {
            appComponentImpl = appComponent;
            activityRetainedComponentImpl = activityRetainedComponent;
            activityComponentImpl = activityComponent;
            fragmentComponentImpl = fragmentComponent;
        }
    }

    /**
     * Builder for a fragment component; fragment must be set before build.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        /**
         * Throws IllegalStateException if no fragment was supplied.
         */
        @Override
        public FragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentComponentBuilderImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            appComponentImpl = appComponent;
            activityRetainedComponentImpl = activityRetainedComponent;
            activityComponentImpl = activityComponent;
        }
    }

    /**
     * Builder for an activity component, bound to the retained component that created it.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Rejects null with NullPointerException; calling it again replaces the activity set
         * before.
         */
        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Throws IllegalStateException if activity was never set.
         */
        @Override
        public ActivityComponentBase build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }

        private ActivityComponentBuilderImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            appComponentImpl = appComponent;
            activityRetainedComponentImpl = activityRetainedComponent;
        }
    }

    /**
     * Builder for the component that outlives configuration changes. The SavedStateHandleHolder is
     * required.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl appComponentImpl;

        /**
         * Throws IllegalStateException if the holder is missing.
         */
        @Override
        public ActivityRetainedComponentBase build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
            savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
            appComponentImpl = appComponent;
        }
    }

    /**
     * Root graph of the application. Child components and services reach shared objects through
     * the provider fields below, which are package-private so nested classes can read them
     * directly.
     */
    private static final class AppComponentImpl extends SingletonComponentBase {
        /**
         * Providers are raw types; every caller casts the result of get. The cast is only as
         * correct as the id mapping in SwitchingProvider.
         */
        Provider chatNotifierProvider;
        Provider feedRepositoryProvider;
        Provider pageLoaderFactoryProvider;
        Provider likesRepositoryProvider;
        Provider mediaUploaderProvider;
        Provider eventLoggerProvider;
        Provider pushHandlerProvider;
        Provider messageSenderProvider;
        Provider messageCacheProvider;
        Provider notificationChannelsProvider;
        Provider photoUploaderProvider;
        Provider chatRepositoryProvider;
        Provider profileLoaderProvider;
        Provider paymentManagerProvider;
        Provider purchaseHistoryProvider;
        Provider notificationHelperProvider;
        Provider contextProvider;
        Provider backgroundExecutorProvider;
        Provider userSettingsProvider;
        Provider userRepositoryProvider;
        Provider appPreferencesProvider;
        Provider profileCacheProvider;
        Provider dialogHelperProvider;
        Provider analyticsTrackerProvider;
        Provider messengerProvider;
        Provider cookieManagerProvider;
        Provider networkMonitorProvider;
        Provider apiRequestFactoryProvider;
        Provider httpClientHolderProvider;
        Provider apiServiceProvider;
        Provider dictionaryManagerProvider;
        Provider adManagerProvider;
        Provider lifecycleTrackerProvider;
        Provider themeManagerProvider;
        Provider profileRepositoryProvider;
        /**
         * Self-reference handed to child builders and switching providers, so every child reads
         * the same provider fields as this component.
         */
        private final AppComponentImpl appComponentImpl = this;
        private final AppModule appModule;
        private final ApplicationContextModule applicationContextModule;

        /**
         * Fields are set in the order listed. Each provider get may itself build and inject other
         * objects before the next field is assigned.
         */
        private ChatRepository injectChatRepository(ChatRepository repository) {
            ChatRepository_MembersInjector.injectAnalyticsTracker(repository, (AnalyticsTracker) analyticsTrackerProvider.get());
            ChatRepository_MembersInjector.injectProfileCache(repository, (ProfileCache) profileCacheProvider.get());
            ChatRepository_MembersInjector.injectApiService(repository, (ApiService) apiServiceProvider.get());
            ChatRepository_MembersInjector.injectUserSettings(repository, (UserSettings) userSettingsProvider.get());
            ChatRepository_MembersInjector.injectThemeManager(repository, (ThemeManager) themeManagerProvider.get());
            ChatRepository_MembersInjector.injectAppPreferences(repository, (AppPreferences) appPreferencesProvider.get());
            // TextFormatter is created with new for each injection, so no two injected objects
            // share one instance. The same holds in the other inject methods that use new
            // TextFormatter().
            ChatRepository_MembersInjector.injectTextFormatter(repository, new TextFormatter());
            return repository;
        }

        /**
         * Static bridge that lets the nested SwitchingProvider call the private inject method. It
         * returns the same instance it was given, now with its fields set.
         */
        static DialogHelper accessInjectDialogHelper(AppComponentImpl component, DialogHelper dialogHelper) {
            return component.injectDialogHelper(dialogHelper);
        }

        private EventLogger injectEventLogger(EventLogger eventLogger) {
            EventLogger_MembersInjector.injectAnalyticsTracker(eventLogger, (AnalyticsTracker) analyticsTrackerProvider.get());
            EventLogger_MembersInjector.injectAppPreferences(eventLogger, (AppPreferences) appPreferencesProvider.get());
            EventLogger_MembersInjector.injectBackgroundExecutor(eventLogger, (BackgroundExecutor) backgroundExecutorProvider.get());
            return eventLogger;
        }

        static ProfileLoader accessInjectProfileLoader(AppComponentImpl component, ProfileLoader profileLoader) {
            return component.injectProfileLoader(profileLoader);
        }

        /**
         * Member injection of an application object that already exists; nothing is constructed
         * for LPApplication itself. Each provider lookup may build its dependency the first time
         * it is used.
         */
        private LPApplication injectLPApplication(LPApplication application) {
            ru.zendavex.app.LPApplication_MembersInjector.injectBackgroundExecutor(application, (BackgroundExecutor) backgroundExecutorProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectAnalyticsTracker(application, (AnalyticsTracker) analyticsTrackerProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectDictionaryManager(application, (DictionaryManager) dictionaryManagerProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectAdManager(application, (AdManager) adManagerProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectUserSettings(application, (UserSettings) userSettingsProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectAppPreferences(application, (AppPreferences) appPreferencesProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectLifecycleTracker(application, (LifecycleTracker) lifecycleTrackerProvider.get());
            return application;
        }

        static DictionaryManager accessInjectDictionaryManager(AppComponentImpl component, DictionaryManager dictionaryManager) {
            return component.injectDictionaryManager(dictionaryManager);
        }

        /**
         * The cookie manager gets its Context from contextProvider, the AppModule-provided
         * context, not the raw application context.
         */
        private AppCookieManager injectCookieManager(AppCookieManager cookieManager) {
            AppCookieManager_MembersInjector.injectContext(cookieManager, (Context) contextProvider.get());
            return cookieManager;
        }

        static GiftManager accessInjectGiftManager(AppComponentImpl component, GiftManager giftManager) {
            return component.injectGiftManager(giftManager);
        }

        /**
         * AdManager receives a newly created ErrorHandler, not one shared with other objects.
         */
        private AdManager injectAdManager(AdManager adManager) {
            AdManager_MembersInjector.injectErrorHandler(adManager, errorHandler());
            AdManager_MembersInjector.injectUserRepository(adManager, (UserRepository) userRepositoryProvider.get());
            return adManager;
        }

        static NotificationChannels accessInjectNotificationChannels(AppComponentImpl component, NotificationChannels channels) {
            return component.injectNotificationChannels(channels);
        }

        /**
         * FeedRepository pulls Messenger both directly and through ChatNotifier. With a memoizing
         * messengerProvider both references point to one object; otherwise they are two.
         */
        private FeedRepository injectFeedRepository(FeedRepository repository) {
            FeedRepository_MembersInjector.injectChatNotifier(repository, (ChatNotifier) chatNotifierProvider.get());
            FeedRepository_MembersInjector.injectBackgroundExecutor(repository, (BackgroundExecutor) backgroundExecutorProvider.get());
            FeedRepository_MembersInjector.injectApiService(repository, (ApiService) apiServiceProvider.get());
            FeedRepository_MembersInjector.injectPageLoaderFactory(repository, (PageLoaderFactory) pageLoaderFactoryProvider.get());
            FeedRepository_MembersInjector.injectMessenger(repository, (Messenger) messengerProvider.get());
            FeedRepository_MembersInjector.injectLikesRepository(repository, (LikesRepository) likesRepositoryProvider.get());
            FeedRepository_MembersInjector.injectTextFormatter(repository, new TextFormatter());
            FeedRepository_MembersInjector.injectErrorHandler(repository, errorHandler());
            return repository;
        }

        static PushHandler accessInjectPushHandler(AppComponentImpl component, PushHandler pushHandler) {
            return component.injectPushHandler(pushHandler);
        }

        private DiskCache injectDiskCache(DiskCache diskCache) {
            DiskCache_MembersInjector.injectContext(diskCache, (Context) contextProvider.get());
            return diskCache;
        }

        static CallManager accessInjectCallManager(AppComponentImpl component, CallManager callManager) {
            return component.injectCallManager(callManager);
        }

        /**
         * Messenger is a dependency of many injectors above. Its own dependencies are resolved
         * whenever messengerProvider builds a new one.
         */
        private Messenger injectMessenger(Messenger messenger) {
            Messenger_MembersInjector.injectUserSettings(messenger, (UserSettings) userSettingsProvider.get());
            Messenger_MembersInjector.injectUserRepository(messenger, (UserRepository) userRepositoryProvider.get());
            Messenger_MembersInjector.injectAppPreferences(messenger, (AppPreferences) appPreferencesProvider.get());
            Messenger_MembersInjector.injectTextFormatter(messenger, new TextFormatter());
            Messenger_MembersInjector.injectAnalyticsTracker(messenger, (AnalyticsTracker) analyticsTrackerProvider.get());
            Messenger_MembersInjector.injectBackgroundExecutor(messenger, (BackgroundExecutor) backgroundExecutorProvider.get());
            return messenger;
        }

        static UserSettings accessInjectUserSettings(AppComponentImpl component, UserSettings userSettings) {
            return component.injectUserSettings(userSettings);
        }

        private BillingManager injectBillingManager(BillingManager billingManager) {
            BillingManager_MembersInjector.injectAnalyticsTracker(billingManager, (AnalyticsTracker) analyticsTrackerProvider.get());
            BillingManager_MembersInjector.injectAppPreferences(billingManager, (AppPreferences) appPreferencesProvider.get());
            BillingManager_MembersInjector.injectProfileRepository(billingManager, (ProfileRepository) profileRepositoryProvider.get());
            return billingManager;
        }

        static LocationHelper accessInjectLocationHelper(AppComponentImpl component, LocationHelper locationHelper) {
            return component.injectLocationHelper(locationHelper);
        }

        /**
         * The HTTP holder takes its cookie manager from cookieManagerProvider, the same source
         * getCookieManager reads.
         */
        private HttpClientHolder injectHttpClientHolder(HttpClientHolder holder) {
            HttpClientHolder_MembersInjector.injectCookieManager(holder, (AppCookieManager) cookieManagerProvider.get());
            return holder;
        }

        static PurchaseHistory accessInjectPurchaseHistory(AppComponentImpl component, PurchaseHistory purchaseHistory) {
            return component.injectPurchaseHistory(purchaseHistory);
        }

        /**
         * ChatNotifier needs Messenger, so building case 24 also triggers Messenger construction
         * and injection on first use.
         */
        private ChatNotifier injectChatNotifier(ChatNotifier chatNotifier) {
            ChatNotifier_MembersInjector.injectBackgroundExecutor(chatNotifier, (BackgroundExecutor) backgroundExecutorProvider.get());
            ChatNotifier_MembersInjector.injectAnalyticsTracker(chatNotifier, (AnalyticsTracker) analyticsTrackerProvider.get());
            ChatNotifier_MembersInjector.injectMessenger(chatNotifier, (Messenger) messengerProvider.get());
            return chatNotifier;
        }

        static ApiRequest accessInjectApiRequest(AppComponentImpl component, ApiRequest request) {
            return component.injectApiRequest(request);
        }

        /**
         * PaymentManager draws on more providers than any other injector here. Getting it the
         * first time can construct most of the graph, including ApiService and its request
         * factory.
         */
        private PaymentManager injectPaymentManager(PaymentManager paymentManager) {
            PaymentManager_MembersInjector.injectContext(paymentManager, (Context) contextProvider.get());
            PaymentManager_MembersInjector.injectBackgroundExecutor(paymentManager, (BackgroundExecutor) backgroundExecutorProvider.get());
            PaymentManager_MembersInjector.injectDialogHelper(paymentManager, (DialogHelper) dialogHelperProvider.get());
            PaymentManager_MembersInjector.injectApiService(paymentManager, (ApiService) apiServiceProvider.get());
            PaymentManager_MembersInjector.injectAnalyticsTracker(paymentManager, (AnalyticsTracker) analyticsTrackerProvider.get());
            PaymentManager_MembersInjector.injectLikesRepository(paymentManager, (LikesRepository) likesRepositoryProvider.get());
            PaymentManager_MembersInjector.injectMessenger(paymentManager, (Messenger) messengerProvider.get());
            PaymentManager_MembersInjector.injectUserSettings(paymentManager, (UserSettings) userSettingsProvider.get());
            PaymentManager_MembersInjector.injectUserRepository(paymentManager, (UserRepository) userRepositoryProvider.get());
            PaymentManager_MembersInjector.injectAppPreferences(paymentManager, (AppPreferences) appPreferencesProvider.get());
            PaymentManager_MembersInjector.injectTextFormatter(paymentManager, new TextFormatter());
            PaymentManager_MembersInjector.injectErrorHandler(paymentManager, errorHandler());
            return paymentManager;
        }

        static ChatRepository accessInjectChatRepository(AppComponentImpl component, ChatRepository repository) {
            return component.injectChatRepository(repository);
        }

        /**
         * ProfileRepository is also injected into BillingManager through
         * profileRepositoryProvider. Changing what it depends on changes what BillingManager
         * construction pulls in.
         */
        private ProfileRepository injectProfileRepository(ProfileRepository repository) {
            ProfileRepository_MembersInjector.injectMessenger(repository, (Messenger) messengerProvider.get());
            ProfileRepository_MembersInjector.injectUserSettings(repository, (UserSettings) userSettingsProvider.get());
            ProfileRepository_MembersInjector.injectTextFormatter(repository, new TextFormatter());
            return repository;
        }

        static EventLogger accessInjectEventLogger(AppComponentImpl component, EventLogger eventLogger) {
            return component.injectEventLogger(eventLogger);
        }

        private LikesRepository injectLikesRepository(LikesRepository repository) {
            LikesRepository_MembersInjector.injectMessenger(repository, (Messenger) messengerProvider.get());
            LikesRepository_MembersInjector.injectUserSettings(repository, (UserSettings) userSettingsProvider.get());
            LikesRepository_MembersInjector.injectUserRepository(repository, (UserRepository) userRepositoryProvider.get());
            LikesRepository_MembersInjector.injectAppPreferences(repository, (AppPreferences) appPreferencesProvider.get());
            LikesRepository_MembersInjector.injectTextFormatter(repository, new TextFormatter());
            LikesRepository_MembersInjector.injectApiService(repository, (ApiService) apiServiceProvider.get());
            return repository;
        }

        static AppCookieManager accessInjectCookieManager(AppComponentImpl component, AppCookieManager cookieManager) {
            return component.injectCookieManager(cookieManager);
        }

        private MediaUploader injectMediaUploader(MediaUploader uploader) {
            MediaUploader_MembersInjector.injectApiService(uploader, (ApiService) apiServiceProvider.get());
            MediaUploader_MembersInjector.injectAnalyticsTracker(uploader, (AnalyticsTracker) analyticsTrackerProvider.get());
            MediaUploader_MembersInjector.injectAppPreferences(uploader, (AppPreferences) appPreferencesProvider.get());
            MediaUploader_MembersInjector.injectContext(uploader, (Context) contextProvider.get());
            return uploader;
        }

        // A new, injected error handler for every request; it is not kept as a singleton.
        ErrorHandler errorHandler() {
            // Each call to errorHandler gives the caller its own instance. AdManager,
            // FeedRepository and PaymentManager therefore never share an ErrorHandler with each
            // other.
            return injectErrorHandler(ErrorHandler_Factory.newInstance());
        }

        /**
         * Sets the fields of an application object that already exists. Calling it twice
         * re-assigns every field from the providers.
         */
        @Override
        public void inject(LPApplication application) {
            injectLPApplication(application);
        }

        @Override
        public void inject(onNotifyDeleteReceiver receiver) {
            injectOnNotifyDeleteReceiver(receiver);
        }

        @Override
        public void inject(CallStateReceiver receiver) {
            injectCallStateReceiver(receiver);
        }

        /**
         * Returns whatever cookieManagerProvider yields; the cast relies on case 15 producing an
         * AppCookieManager.
         */
        @Override
        public AppCookieManager getCookieManager() {
            return (AppCookieManager) cookieManagerProvider.get();
        }

        /**
         * Always an empty immutable set, so no fragment is listed here. Callers cannot add to it.
         */
        @Override
        public Set getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Each call returns a new builder bound to this component. The retained component is
         * created only when build is called on that builder.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
        }

        /**
         * Like retainedComponentBuilder, a new builder is returned on every call.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilderImpl(appComponentImpl);
        }

        /** Creates the singleton bindings; the id selects which one. */
        private static final class SwitchingProvider implements Provider {
            /**
             * Component whose provider fields and inject methods the cases read; fixed for the
             * life of this provider.
             */
            private final AppComponentImpl appComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                appComponentImpl = appComponent;
                this.id = id;
            }

            /**
             * Accessor used by the anonymous factories in cases 13 and 25 to reach the component
             * from inside their create methods.
             */
            static AppComponentImpl accessAppComponent(SwitchingProvider provider) {
                return provider.appComponentImpl;
            }

            /**
             * Every call builds and injects a new object; this method keeps nothing between calls.
             * The id is fixed when the provider is constructed, so a provider created with an id
             * outside 0 to 44 only fails at its first get, not when it is constructed.
             */
            @Override
            public Object get() {
                // Each case number has to match the id given to the SwitchingProvider assigned to
                // the matching provider field. A mismatch returns an object of the wrong type, and
                // the caller's cast then throws ClassCastException at injection time.
                switch (id) {
                    case 0:
                        return AppComponentImpl.accessInjectMessenger(appComponentImpl, Messenger_Factory.newInstance());
                    case 1:
                        return AppComponentImpl.accessInjectUserSettings(appComponentImpl, UserSettings_Factory.newInstance());
                    case 2:
                        // The Context handed out here goes through AppModule.provideContext, which
                        // receives the application context as input. Whatever AppModule returns is
                        // what every contextProvider user gets, and that may differ from the raw
                        // application context used directly by other cases.
                        return AppModule_ProvideContextFactory.provideContext(AppComponentImpl.accessAppModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponentImpl)));
                    case 3:
                        return new BackgroundExecutor();
                    case 4:
                        return AppComponentImpl.accessInjectUserRepository(appComponentImpl, UserRepository_Factory.newInstance());
                    case 5:
                        // AppPreferences gets the application context directly but takes
                        // UserSettings through its provider. Resolving case 5 therefore resolves
                        // UserSettings first.
                        return new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponentImpl)),
                                (UserSettings) appComponentImpl.userSettingsProvider.get());
                    case 6:
                        // AnalyticsTracker needs the application context and the background
                        // executor at construction, and it is member-injected afterwards. The
                        // executor is therefore resolved before any injected field is set.
                        return AppComponentImpl.accessInjectAnalyticsTracker(appComponentImpl,
                                AnalyticsTracker_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponentImpl)),
                                (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get()));
                    case 7:
                        return AppComponentImpl.accessInjectProfileCache(appComponentImpl, ProfileCache_Factory.newInstance());
                    case 8:
                        return new DeviceInfo(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponentImpl)));
                    case 9:
                        return new ImageLoaderHelper(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponentImpl)),
                                (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
                    case 10:
                        return AppComponentImpl.accessInjectDialogHelper(appComponentImpl, DialogHelper_Factory.newInstance());
                    case 11:
                        return AppComponentImpl.accessInjectDictionaryManager(appComponentImpl, DictionaryManager_Factory.newInstance());
                    case 12:
                        // ApiService is constructed with the ApiRequestFactory from case 13.
                        // Building it pulls that factory from apiRequestFactoryProvider before the
                        // service is member-injected.
                        return AppComponentImpl.accessInjectApiService(appComponentImpl,
                                ApiService_Factory.newInstance((ApiRequestFactory) appComponentImpl.apiRequestFactoryProvider.get()));
                    case 13:
                        // The factory returned here is built once per get, but every create call
                        // makes a new ApiRequest. Each request gets its own params, the
                        // application context and member injection, so requests never share state
                        // through this factory.
                        return new ApiRequestFactory() {
                            @Override
                            public ApiRequest create(RequestParams params) {
                                // The anonymous class reaches the component through
                                // SwitchingProvider.this rather than a captured local. The
                                // component it uses is always the one that owns this provider.
                                return AppComponentImpl.accessInjectApiRequest(SwitchingProvider.accessAppComponent(SwitchingProvider.this),
                                        ApiRequest_Factory.newInstance(params,
                                        ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(SwitchingProvider.accessAppComponent(SwitchingProvider.this)))));
                            }
                        };
                    case 14:
                        return new NetworkMonitor((Context) appComponentImpl.contextProvider.get());
                    case 15:
                        return AppComponentImpl.accessInjectCookieManager(appComponentImpl, AppCookieManager_Factory.newInstance());
                    case 16:
                        return AppComponentImpl.accessInjectHttpClientHolder(appComponentImpl, HttpClientHolder_Factory.newInstance());
                    case 17:
                        return AppComponentImpl.accessInjectLocationHelper(appComponentImpl, LocationHelper_Factory.newInstance());
                    case 18:
                        return AppComponentImpl.accessInjectAdManager(appComponentImpl,
                                AdManager_Factory.newInstance((BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get()));
                    case 19:
                        return new LifecycleTracker();
                    case 20:
                        return AppComponentImpl.accessInjectThemeManager(appComponentImpl, ThemeManager_Factory.newInstance());
                    case 21:
                        return AppComponentImpl.accessInjectBillingManager(appComponentImpl, BillingManager_Factory.newInstance());
                    case 22:
                        return AppComponentImpl.accessInjectProfileRepository(appComponentImpl, ProfileRepository_Factory.newInstance());
                    case 23:
                        return AppComponentImpl.accessInjectFeedRepository(appComponentImpl, FeedRepository_Factory.newInstance());
                    case 24:
                        return AppComponentImpl.accessInjectChatNotifier(appComponentImpl, ChatNotifier_Factory.newInstance());
                    case 25:
                        // Each create call returns a new PageLoader for the given page number,
                        // injected from the same component. Two calls with the same page still
                        // give two separate loaders.
                        return new PageLoaderFactory() {
                            @Override
                            public PageLoader create(int page) {
                                return AppComponentImpl.accessInjectPageLoader(SwitchingProvider.accessAppComponent(SwitchingProvider.this),
                                        PageLoader_Factory.newInstance(page));
                            }
                        };
                    case 26:
                        return AppComponentImpl.accessInjectLikesRepository(appComponentImpl, LikesRepository_Factory.newInstance());
                    case 27:
                        return AppComponentImpl.accessInjectMediaUploader(appComponentImpl, MediaUploader_Factory.newInstance());
                    case 28:
                        return AppComponentImpl.accessInjectEventLogger(appComponentImpl, EventLogger_Factory.newInstance());
                    case 29:
                        return AppComponentImpl.accessInjectMessageSender(appComponentImpl, MessageSender_Factory.newInstance());
                    case 30:
                        return AppComponentImpl.accessInjectPushHandler(appComponentImpl, PushHandler_Factory.newInstance());
                    case 31:
                        return AppComponentImpl.accessInjectMessageCache(appComponentImpl, MessageCache_Factory.newInstance());
                    case 32:
                        return AppComponentImpl.accessInjectNotificationChannels(appComponentImpl, NotificationChannels_Factory.newInstance());
                    case 33:
                        return AppComponentImpl.accessInjectPhotoUploader(appComponentImpl, PhotoUploader_Factory.newInstance());
                    case 34:
                        // ChatRepository takes the executor and Messenger as constructor
                        // arguments, then receives more fields from injectChatRepository. Both
                        // Messenger paths use the same messengerProvider.
                        return AppComponentImpl.accessInjectChatRepository(appComponentImpl,
                                ChatRepository_Factory.newInstance((BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get(),
                                (Messenger) appComponentImpl.messengerProvider.get()));
                    case 35:
                        return AppComponentImpl.accessInjectProfileLoader(appComponentImpl, ProfileLoader_Factory.newInstance());
                    case 36:
                        return AppComponentImpl.accessInjectPaymentManager(appComponentImpl, PaymentManager_Factory.newInstance());
                    case 37:
                        return AppComponentImpl.accessInjectPurchaseHistory(appComponentImpl, PurchaseHistory_Factory.newInstance());
                    case 38:
                        return new NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponentImpl)),
                                (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
                    case 39:
                        return AppComponentImpl.accessInjectGuestsRepository(appComponentImpl, GuestsRepository_Factory.newInstance());
                    case 40:
                        return AppComponentImpl.accessInjectDiskCache(appComponentImpl, DiskCache_Factory.newInstance());
                    case 41:
                        return AppComponentImpl.accessInjectStickerRepository(appComponentImpl, StickerRepository_Factory.newInstance());
                    case 42:
                        return AppComponentImpl.accessInjectTariffRepository(appComponentImpl, TariffRepository_Factory.newInstance());
                    case 43:
                        return AppComponentImpl.accessInjectCallManager(appComponentImpl, CallManager_Factory.newInstance());
                    case 44:
                        return AppComponentImpl.accessInjectGiftManager(appComponentImpl, GiftManager_Factory.newInstance());
                    default:
                        // An unknown id is reported with its value in the AssertionError. This is
                        // a programming error, not a runtime condition to recover from.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component for a single service. Injected values come from the application graph's providers,
     * so a service shares those objects with the rest of the app.
     */
    private static final class ServiceComponentImpl extends ServiceComponentBase {
        private final ServiceComponentImpl serviceComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The service argument is accepted but not kept in any field.
         */
        ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
            appComponentImpl = appComponent;
        }

        /**
         * Sets the fields of a service that already exists. PushHandler and Messenger are built on
         * first use if nothing has requested them yet.
         */
        private FCMMessagingService injectFCMMessagingService(FCMMessagingService service) {
            ru.zendavex.app.FCMMessagingService_MembersInjector.injectBackgroundExecutor(service, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            ru.zendavex.app.FCMMessagingService_MembersInjector.injectPushHandler(service, (PushHandler) appComponentImpl.pushHandlerProvider.get());
            ru.zendavex.app.FCMMessagingService_MembersInjector.injectMessenger(service, (Messenger) appComponentImpl.messengerProvider.get());
            ru.zendavex.app.FCMMessagingService_MembersInjector.injectAppPreferences(service, (AppPreferences) appComponentImpl.appPreferencesProvider.get());
            ru.zendavex.app.FCMMessagingService_MembersInjector.injectAnalyticsTracker(service, (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            return service;
        }

        @Override
        public void inject(FCMMessagingService service) {
            injectFCMMessagingService(service);
        }
    }

    /**
     * Component that survives configuration changes of an activity. It owns one memoized lifecycle
     * and creates activity builders bound to itself.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        Provider activityRetainedLifecycleProvider;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The holder is passed to initialize before any provider of this component is used. The
         * lifecycle provider is ready as soon as the constructor returns.
         */
        ActivityRetainedComponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder holder) {
            appComponentImpl = appComponent;
            initialize(holder);
        }

        private void initialize(SavedStateHandleHolder holder) {
            // DoubleCheck memoizes the provider, so every getActivityRetainedLifecycle call on one
            // retained component returns the same lifecycle object. A new retained component gets
            // a new one.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
        }

        /**
         * Returns the single memoized lifecycle object of this retained component; the cast relies
         * on id 0 producing an ActivityRetainedLifecycle.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        /**
         * Provider for the bindings scoped to one activity-retained component; it holds both the
         * application graph and the retained component that created it.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                appComponentImpl = appComponent;
                activityRetainedComponentImpl = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // This provider has one binding only; any id other than 0 throws AssertionError
                // with that id.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }
}
