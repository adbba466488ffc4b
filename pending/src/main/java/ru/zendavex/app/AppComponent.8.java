package ru.zendavex.app;

import app.analytics.AnalyticsTracker;
import android.content.Context;

import app.attrs.ActivityRetainedComponentBase;
import app.attrs.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import banner.BannerFragment;
import banner.BannerInjector;
import banner.BannerProvider;
import blocklist.BlockList;
import app.catalog.AppPreferences;
import app.catalog.DictionaryManager;
import app.catalog.RemoteConfigManager;
import chat.ChatFragment;
import chat.ProfileView;
import chat.ProfileViewInjector;
import chat.PurchaseScreen;
import chat.PurchaseScreenInjector;
import chat.SearchScreen;
import chat.SearchScreenInjector;
import app.chatlist.AdapterMembersInjector;
import app.chatlist.ChatMessagesAdapter;
import chatlist.ChatMessagesAdapterMembersInjector;
import app.chatlist.UserChatListAdapter;
import app.fragment.ComplainFragment;
import app.fragment.ComplainFragmentInjector;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.data.BillingHelper;
import data.DataStore;
import app.data.PaymentController;
import dating.DatingLocationInjector;
import dating.DatingScreen;
import filter.DefaultFilterProvider;
import garnovik.GarnoVikPresenter;
import garnovik.GarnoVikPresenterInjector;
import app.injection.ComplainCallbacks;
import app.livestream.StreamersListFragment;
import app.livestream.StreamersListInjections;
import app.livestream.TopStreamersFragment;
import livestream.TopStreamersInjections;
import app.loader.TopStreamersLoader;
import app.loader.TopStreamersLoaderInjector;
import loaders.LoaderFactory;
import location.LocationProvider;
import love.DataRepository;
import love.LoveDialog;
import love.LoveDialogInjector;
import app.navigation.FragmentNavigator;
import navigation.Navigator;
import app.navigation.ProfileOpener;
import app.net.ApiClient;
import app.notify.LogFileSaver;
import app.notify.PhotoActionCallback;
import photo.BaseFragmentInjector;
import app.profile.GiftsFragmentMembersInjector;
import app.profile.MyGiftsFragment;
import app.promo.ActivitySearchFragment;
import promo.ActivitySearchInjector;
import providers.AccessController;
import providers.AdapterFactory;
import providers.AuthManager;
import providers.CacheFactory;
import providers.ViewModelFactory;
import app.search.request.SearchLoader;
import request.SearchLoaderInjector;
import ru.zendavex.backend.image.ImageLoaderHelper;
import search.SearchViewModelFactory;
import services.AnalyticsLogger;
import services.EventLogger;
import services.ImageLoader;
import streamers.StreamersAdapter;
import streamers.StreamersAdapterInjector;
import streamers.TopStreamersAdapter;
import streamers.TopStreamersAdapterInjector;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import textwatch.TextWatcherHelper;
import valvivel.AccountFragmentInjector;
import valvivel.ThreeDsFragment;
import valvivel.ThreeDsFragmentMembersInjector;
import tracking.EventAnalytics;
import tracking.EventAnalyticsInjector;
import tracking.LocationTracker;
import tracking.LocationTrackerInjector;
import usersearch.UserSearchService;
import usersearch.UserSearchServiceInjector;
import wallet.WalletHistoryFragment;
import wallet.WalletInfoFragment;

/*
 * Dependency graph of the app: nested builders and component implementations
 * that wire dependencies into screens, fragments, adapters and services.
 */
public abstract class AppComponent {

    /**
     * Builder for the activity-retained component. It needs exactly one input, a
     * SavedStateHandleHolder, before build().
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl appComponent;

        @Override
        public ActivityRetainedComponentBase build() {
            // build() throws an exception from the dagger checkBuilderRequirement call when
            // savedStateHandleHolder(...) was never called. A caller must therefore set the holder
            // before build(), and no retained component is ever created without one.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Every build() creates a new ActivityRetainedCImpl. All of them share the single
            // appComponent this builder was given.
            return new ActivityRetainedCImpl(appComponent, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // A null holder is rejected here, when it is set, rather than later in build(), so the
            // stack trace points at the caller that passed null. Calling this method again
            // replaces the earlier holder, and only the last one reaches build(). Returning this
            // lets the setter and build() be chained.
            savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        /**
         * The constructor is private, so only code inside AppComponent creates this builder. The
         * appComponent it keeps is passed on to every retained component it builds.
         */
        private ActivityRetainedCBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    // Member-injection helpers that fill the fields of screens, adapters and services.
    private static final class FragmentComponentImpl extends FragmentComponentBase {
        /**
         * These providers belong to this component and are read by the inject methods below. Each
         * must be assigned before the first method that reads it runs; otherwise get() on a null
         * field throws NullPointerException during injection. Readers: cacheFactoryProvider in
         * ProfileView; searchViewModelFactoryProvider in SearchScreen; imageLoaderProvider and
         * authManagerProvider in ActivitySearchFragment; adapterFactoryProvider in
         * StreamersListFragment; viewModelFactoryProvider and loaderFactoryProvider in
         * TopStreamersFragment; eventLoggerProvider and accessControllerProvider in
         * MyGiftsFragment.
         */
        Provider accessControllerProvider;
        Provider cacheFactoryProvider;
        Provider searchViewModelFactoryProvider;
        /**
         * This provider yields ImageLoader, a different type from the ImageLoaderHelper taken from
         * appComponent. ActivitySearchFragment receives both.
         */
        Provider imageLoaderProvider;
        Provider authManagerProvider;
        Provider adapterFactoryProvider;
        Provider viewModelFactoryProvider;
        Provider loaderFactoryProvider;
        Provider eventLoggerProvider;
        /**
         * appComponent supplies the app-wide providers, and the inject methods read its fields
         * directly. Every provider they name there must be initialized before any injection runs.
         */
        private final AppComponentImpl appComponent;

        /**
         * LoveDialog receives only these three fields and none of the base fragment set.
         */
        private LoveDialog injectLoveDialog(LoveDialog instance) {
            // The Provider fields are raw, so get() returns Object and this cast is the only type
            // check. A binding of the wrong type fails here with ClassCastException when the
            // object is injected, not when the code is compiled. The same holds for every cast in
            // the methods below.
            LoveDialogInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            LoveDialogInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            LoveDialogInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * ThreeDsFragment gets only StringUtils and its own MainHandler. None of the base fragment
         * fields are set here.
         */
        private ThreeDsFragment injectThreeDsFragment(ThreeDsFragment instance) {
            ThreeDsFragmentMembersInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            // Each injection constructs its own MainHandler, so no two injected objects ever share
            // one instance through this wiring. Code that needs a shared handler cannot get one
            // from here.
            ThreeDsFragmentMembersInjector.injectMainHandler(instance, new MainHandler());
            return instance;
        }

        /**
         * The thirteen BaseFragmentInjector calls in this method appear in the same order in every
         * fragment method below that takes the base set. A base field added here must be added to
         * each of those methods too, or the fragments left out keep it null. Like every inject
         * method in this class, this one returns the instance it was given, so a call site can
         * wire an object and use it in one expression.
         */
        private ChatFragment injectChatFragment(ChatFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            // The listener comes from createDefaultListener(), called once for each injected
            // object, and not from a provider field.
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * Base fragment fields come first, then the ActivitySearchInjector fields. AppPreferences
         * is set twice, once through each injector, from two separate get() calls on the same
         * provider. ImageLoader and AuthManager come from this component's own fields; the rest
         * come from appComponent.
         */
        private ActivitySearchFragment injectActivitySearchFragment(ActivitySearchFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            // The ImageLoader set here is separate from the ImageLoaderHelper set by the base
            // injector above; each field keeps its own type.
            ActivitySearchInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
            ActivitySearchInjector.injectAuthManager(instance, (AuthManager) authManagerProvider.get());
            ActivitySearchInjector.injectLocationProvider(instance, (LocationProvider) appComponent.locationProviderProvider.get());
            ActivitySearchInjector.injectDataRepository(instance, (DataRepository) appComponent.dataRepositoryProvider.get());
            ActivitySearchInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivitySearchInjector.injectDefaultFilterProvider(instance, (DefaultFilterProvider) appComponent.defaultFilterProviderProvider.get());
            return instance;
        }

        /**
         * Context and BackgroundExecutor are supplied twice, first through the base injector and
         * then through TopStreamersInjections, each from its own get() call. ViewModelFactory and
         * LoaderFactory come from this component's fields, not from appComponent.
         */
        private TopStreamersFragment injectTopStreamersFragment(TopStreamersFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            TopStreamersInjections.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
            TopStreamersInjections.injectLoaderFactory(instance, (LoaderFactory) loaderFactoryProvider.get());
            TopStreamersInjections.injectContext(instance, (Context) appComponent.appContextProvider.get());
            TopStreamersInjections.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            return instance;
        }

        /**
         * The adapter is wired through AdapterMembersInjector with its seven fields only. It gets
         * no MainHandler, no listener and no navigator.
         */
        private UserChatListAdapter injectUserChatListAdapter(UserChatListAdapter instance) {
            AdapterMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            AdapterMembersInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            AdapterMembersInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
            AdapterMembersInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
            AdapterMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            AdapterMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            AdapterMembersInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * SearchLoader receives only location, ApiClient and remote config. All three come from
         * appComponent.
         */
        private SearchLoader injectSearchLoader(SearchLoader instance) {
            SearchLoaderInjector.injectLocationProvider(instance, (LocationProvider) appComponent.locationProviderProvider.get());
            SearchLoaderInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            SearchLoaderInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            return instance;
        }

        /**
         * The adapter gets a MainHandler of its own; no other object shares it.
         */
        private TopStreamersAdapter injectTopStreamersAdapter(TopStreamersAdapter instance) {
            TopStreamersAdapterInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            TopStreamersAdapterInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
            TopStreamersAdapterInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            TopStreamersAdapterInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            TopStreamersAdapterInjector.injectMainHandler(instance, new MainHandler());
            TopStreamersAdapterInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * WalletInfoFragment and WalletHistoryFragment receive the same base set plus the same
         * five AccountFragmentInjector fields, in the same order. Keep the two methods in step
         * when both types should get the same fields.
         */
        private WalletInfoFragment injectWalletInfoFragment(WalletInfoFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            // Context is set a second time here, from a separate get() call on the same provider
            // used by the base injector.
            AccountFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            AccountFragmentInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
            AccountFragmentInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            AccountFragmentInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            AccountFragmentInjector.injectDataStore(instance, (DataStore) appComponent.dataStoreProvider.get());
            return instance;
        }

        /**
         * BackgroundExecutor, ApiClient and AnalyticsTracker are each set by both
         * BaseFragmentInjector and PurchaseScreenInjector. Each of these comes from its own get()
         * call.
         */
        private PurchaseScreen injectPurchaseScreen(PurchaseScreen instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            PurchaseScreenInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            PurchaseScreenInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            PurchaseScreenInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            PurchaseScreenInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            PurchaseScreenInjector.injectTextWatcherHelper(instance, (TextWatcherHelper) appComponent.textWatcherHelperProvider.get());
            PurchaseScreenInjector.injectBlockList(instance, (BlockList) appComponent.blockListProvider.get());
            return instance;
        }

        /**
         * The loader receives Context, BlockList and ApiClient only, all from appComponent.
         */
        private TopStreamersLoader injectTopStreamersLoader(TopStreamersLoader instance) {
            TopStreamersLoaderInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            TopStreamersLoaderInjector.injectBlockList(instance, (BlockList) appComponent.blockListProvider.get());
            TopStreamersLoaderInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            return instance;
        }

        /**
         * This method must stay in step with injectWalletInfoFragment for the shared base and
         * AccountFragmentInjector fields.
         */
        private WalletHistoryFragment injectWalletHistoryFragment(WalletHistoryFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            AccountFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            AccountFragmentInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
            AccountFragmentInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            AccountFragmentInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            AccountFragmentInjector.injectDataStore(instance, (DataStore) appComponent.dataStoreProvider.get());
            return instance;
        }

        /**
         * CacheFactory comes from this component's own field. The other ProfileViewInjector fields
         * come from appComponent, and BackgroundExecutor, ApiClient and AnalyticsTracker are each
         * set by both injectors.
         */
        private ProfileView injectProfileView(ProfileView instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            ProfileViewInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            ProfileViewInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            ProfileViewInjector.injectCacheFactory(instance, (CacheFactory) cacheFactoryProvider.get());
            ProfileViewInjector.injectAnalyticsLogger(instance, (AnalyticsLogger) appComponent.analyticsLoggerProvider.get());
            ProfileViewInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ProfileViewInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            ProfileViewInjector.injectBlockList(instance, (BlockList) appComponent.blockListProvider.get());
            return instance;
        }

        /**
         * LocationTracker is wired with four fields and receives no MainHandler.
         */
        private LocationTracker injectLocationTracker(LocationTracker instance) {
            LocationTrackerInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
            LocationTrackerInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            LocationTrackerInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            LocationTrackerInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * StreamersAdapter receives three fields; it gets no MainHandler, unlike
         * TopStreamersAdapter.
         */
        private StreamersAdapter injectStreamersAdapter(StreamersAdapter instance) {
            StreamersAdapterInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            StreamersAdapterInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            StreamersAdapterInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * The service gets Context, BackgroundExecutor and ApiClient only, all from appComponent.
         */
        private UserSearchService injectUserSearchService(UserSearchService instance) {
            UserSearchServiceInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            UserSearchServiceInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            UserSearchServiceInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            return instance;
        }

        /**
         * After the base set, DatingScreen takes its LocationTracker from provideLocationTracker()
         * on this component rather than from a provider field.
         */
        private DatingScreen injectDatingScreen(DatingScreen instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            // provideLocationTracker() is called once for each DatingScreen that is injected.
            DatingLocationInjector.injectLocationTracker(instance, provideLocationTracker());
            return instance;
        }

        /**
         * The only extra beyond the base set is AdapterFactory, read from this component's own
         * field.
         */
        private StreamersListFragment injectStreamersListFragment(StreamersListFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            StreamersListInjections.injectAdapterFactory(instance, (AdapterFactory) adapterFactoryProvider.get());
            return instance;
        }

        /**
         * SearchViewModelFactory comes from this component's field. BackgroundExecutor and
         * ApiClient are each set twice, once by the base injector and once by
         * SearchScreenInjector.
         */
        private SearchScreen injectSearchScreen(SearchScreen instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            SearchScreenInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
            SearchScreenInjector.injectViewModelFactory(instance, (SearchViewModelFactory) searchViewModelFactoryProvider.get());
            SearchScreenInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            SearchScreenInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            SearchScreenInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
            SearchScreenInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
            SearchScreenInjector.injectTextWatcherHelper(instance, (TextWatcherHelper) appComponent.textWatcherHelperProvider.get());
            return instance;
        }

        /**
         * EventAnalytics gets its own MainHandler along with five fields from appComponent. It
         * receives none of the base fragment set.
         */
        private EventAnalytics injectEventAnalytics(EventAnalytics instance) {
            EventAnalyticsInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
            EventAnalyticsInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            EventAnalyticsInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            EventAnalyticsInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            EventAnalyticsInjector.injectMainHandler(instance, new MainHandler());
            EventAnalyticsInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            return instance;
        }

        /**
         * BackgroundExecutor and ApiClient are each set by both the base injector and
         * ComplainFragmentInjector, from separate get() calls.
         */
        private ComplainFragment injectComplainFragment(ComplainFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            ComplainFragmentInjector.injectBlockList(instance, (BlockList) appComponent.blockListProvider.get());
            ComplainFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            ComplainFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            ComplainFragmentInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            return instance;
        }

        /**
         * The only extra beyond the base set is the BannerProvider from appComponent.
         */
        private BannerFragment injectBannerFragment(BannerFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            BannerInjector.injectBannerProvider(instance, (BannerProvider) appComponent.bannerProviderProvider.get());
            return instance;
        }

        /**
         * GarnoVikPresenter receives the full base fragment set. It then takes its EventAnalytics
         * from provideAnalytics() on this component rather than from a provider field.
         */
        private GarnoVikPresenter injectGarnoVikPresenter(GarnoVikPresenter instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            GarnoVikPresenterInjector.injectEventAnalytics(instance, provideAnalytics());
            return instance;
        }

        /**
         * ChatMessagesAdapter is the only non-fragment here that also gets a listener from
         * createDefaultListener(). Like the others, it receives a MainHandler of its own.
         */
        private ChatMessagesAdapter injectChatMessagesAdapter(ChatMessagesAdapter instance) {
            ChatMessagesAdapterMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            ChatMessagesAdapterMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            ChatMessagesAdapterMembersInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
            ChatMessagesAdapterMembersInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
            ChatMessagesAdapterMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ChatMessagesAdapterMembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            ChatMessagesAdapterMembersInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            ChatMessagesAdapterMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ChatMessagesAdapterMembersInjector.injectMainHandler(instance, new MainHandler());
            ChatMessagesAdapterMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            ChatMessagesAdapterMembersInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * EventLogger and AccessController come from this component's own fields. Both must be
         * assigned before this method runs.
         */
        private MyGiftsFragment injectMyGiftsFragment(MyGiftsFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            GiftsFragmentMembersInjector.injectEventLogger(instance, (EventLogger) eventLoggerProvider.get());
            GiftsFragmentMembersInjector.injectAccessController(instance, (AccessController) accessControllerProvider.get());
            return instance;
        }
    }
}
