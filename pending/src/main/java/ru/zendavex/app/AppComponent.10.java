package ru.zendavex.app;

import profile.edit.AboutMeEditFragment;
import profile.edit.AboutMeEditFragmentMembersInjector;
import app.analytics.AnalyticsTracker;
import android.content.Context;
import android.view.View;
import app.attrs.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import app.attrs.ViewComponentBase;
import blockeditor.BlockEditorFragment;
import blockeditor.BlockEditorFragment_MembersInjector;
import blockeditor.BlockEditorRouter;
import blocking.BlockList;
import cache.FileCache;
import cache.ImageCache;
import cardpay.CardPaymentFragment;
import app.catalog.AppPreferences;
import app.catalog.DictionaryManager;
import app.catalog.RemoteConfigManager;
import chat.ChatFragment;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import data.BillingSession;
import app.data.PaymentController;
import data.PaymentData;
import app.injection.ComplainCallbacks;
import livestream.StreamFragment;
import livestream.StreamFragment_MembersInjector;
import livestream.StreamListFragment;
import livestream.StreamListFragment_MembersInjector;
import livestream.StreamPagerFragment;
import livestream.StreamPagerFragment_MembersInjector;
import app.loader.VideoStreamLoader;
import app.loader.VideoStreamLoaderInjector;
import loading.LoaderCache;
import loading.LoaderFactory;
import logging.LogManager;
import app.myprofile.EditTextFragment;
import myprofile.EditTextFragment_MembersInjector;
import app.myprofile.MyProfileFragment;
import app.myprofile.MyProfileFragment_MembersInjector;
import app.navigation.Analytics;
import app.navigation.FragmentNavigator;
import navigation.Navigator;
import app.navigation.ProfileOpener;
import app.navigation.ProfileTagsBuilder;
import app.net.ApiClient;
import app.notify.LogFileSaver;
import app.notify.PhotoActionCallback;
import paywall.PremiumOfferFragment;
import photo.FragmentInjector;
import app.photo.PhotoUploadFragmentMembersInjector;
import photo.SubFragment;
import app.photo.SubFragmentMembersInjector;
import premium.PremiumFragment;
import premium.PremiumInjector;
import premium.PremiumPaymentFragment;
import app.rating.HomePopupController;
import app.rating.ProfileRepository;
import ru.zendavex.backend.image.ImageLoaderHelper;
import sessionlist.SessionListFragment;
import sessionlist.SessionListFragment_MembersInjector;
import streamers.StreamersFragment;
import streamers.StreamersInjector;
import textinput.TextInputFragment;
import textinput.TextInputFragment_MembersInjector;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import textwatch.TextWatcher;
import valvivel.ThreeDsInjector;
import trial.TrialOfferFragment;
import trial.TrialOfferFragment_MembersInjector;
import app.ui.trial.TrialPaywallFragment;
import app.ui.trial.TrialPaywallFragmentMembersInjector;

/*
 * Hilt component: the view-component builder and the fragment component, which inject
 * their targets from the app-wide providers.
 */
public abstract class AppComponent {

    /**
     * Builder for the view component. The three parent components are fixed when the builder is
     * created, and the view is the only value supplied for each build.
     */
    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private View view;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        @Override // dagger.hilt.android.internal.builders.ViewComponentBuilder
        public ViewComponentBase build() {
            // A view must be set through view() before build(). If it is missing, Dagger's builder
            // check throws IllegalStateException, so no component is created without a view.
            Preconditions.checkBuilderRequirement(this.view, View.class);
            // Each build() returns a new ViewComponentImpl. It keeps references to the same app,
            // retained and activity components and is bound to the view given to this builder.
            return new ViewComponentImpl(this.appComponent, this.activityRetainedComponent, this.activityComponent, this.view);
        }

        @Override // dagger.hilt.android.internal.builders.ViewComponentBuilder
        public ViewComponentBuilderImpl view(View view) {
            // A null view is rejected here with NullPointerException, so build() never sees a null
            // view that was set explicitly.
            this.view = Preconditions.checkNotNull(view);
            // Returns the builder itself so the calls can be chained, as in view(v).build().
            return this;
        }

        /**
         * The constructor is private, so a builder can only be created from inside AppComponent.
         * It is created with its parent components already fixed.
         */
        private ViewComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.appComponent = appComponentImpl;
            this.activityRetainedComponent = activityRetainedComponentImpl;
            this.activityComponent = activityComponentImpl;
        }
    }

    /**
     * Fragment-level component. Almost every binding comes from appComponent. The exceptions are
     * the three Provider fields below, which only StreamFragment uses, and activityComponent,
     * which only EditTextFragment uses.
     */
    private static final class FragmentComponentImpl extends FragmentComponentBase {
        /**
         * These three fields are not final and are read only in injectStreamFragment. They must be
         * assigned before any StreamFragment is injected, or get() fails with
         * NullPointerException.
         */
        Provider authProvider;
        Provider cacheProvider2;
        private final AppComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        Provider locationProvider;

        /**
         * Every fragment injector below, except StreamersFragment and VideoStreamLoader, first
         * runs the same thirteen FragmentInjector steps in the same order, then adds the fields
         * specific to its type. The steps that follow the shared block run last, so a field set in
         * both places ends with the later value.
         */
        private SessionListFragment injectSessionListFragment(SessionListFragment fragment) {
            // Each step calls get() on its provider separately and casts the result. The providers
            // are raw, so a binding of the wrong type shows up here as a ClassCastException at
            // injection time, not at compile time.
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            // A new MainHandler is constructed for every injected fragment, so this path never
            // hands one instance to two fragments.
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            // chatPreferencesProvider() is a method on appComponent, not a provider field, so it
            // is called once per injection and its result is passed as-is without a cast.
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            // The session factory comes from this fragment component's own createSessionFactory(),
            // not from appComponent. It is only assigned after the shared block has run.
            SessionListFragment_MembersInjector.injectSessionFactory(fragment, createSessionFactory());
            return fragment;
        }

        /**
         * Only the shared block is applied, so the fragment gets exactly the thirteen common
         * fields and nothing more.
         */
        private ChatFragment injectChatFragment(ChatFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            return fragment;
        }

        private PremiumPaymentFragment injectPremiumPaymentFragment(PremiumPaymentFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            // Payment screens get a second layer through ThreeDsInjector, which
            // CardPaymentFragment also uses. Context is read from applicationProvider again here,
            // separately from the shared-block call above.
            ThreeDsInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            // The PaymentController binding comes from remoteGeoCheckerProvider. The premium,
            // card, streamers, edit-text and trial screens all draw it from that same provider.
            ThreeDsInjector.injectPaymentController(fragment, (PaymentController) this.appComponent.remoteGeoCheckerProvider.get());
            ThreeDsInjector.injectComplainCallbacks(fragment, (ComplainCallbacks) this.appComponent.disposableHandlerProvider.get());
            ThreeDsInjector.injectDictionaryManager(fragment, (DictionaryManager) this.appComponent.versionControllerProvider.get());
            // Every fragment that takes PaymentData reads it from apiModuleProvider, and here it
            // is cast to PaymentData.
            ThreeDsInjector.injectPaymentData(fragment, (PaymentData) this.appComponent.apiModuleProvider.get());
            return fragment;
        }

        /**
         * Like ChatFragment, this fragment receives only the shared block.
         */
        private PremiumOfferFragment injectPremiumOfferFragment(PremiumOfferFragment premiumOfferFragment) {
            FragmentInjector.injectApiClient(premiumOfferFragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(premiumOfferFragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(premiumOfferFragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(premiumOfferFragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(premiumOfferFragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(premiumOfferFragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(premiumOfferFragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(premiumOfferFragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(premiumOfferFragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(premiumOfferFragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(premiumOfferFragment, new MainHandler());
            FragmentInjector.injectListener(premiumOfferFragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(premiumOfferFragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            return premiumOfferFragment;
        }

        /**
         * SubFragment adds six fields after the shared block. The executor and uploader are read
         * again from the same settings and imageLoader providers the shared block already used,
         * with a separate get() call for each.
         */
        private SubFragment injectSubFragment(SubFragment subFragment) {
            FragmentInjector.injectApiClient(subFragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(subFragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(subFragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(subFragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(subFragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(subFragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(subFragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(subFragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(subFragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(subFragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(subFragment, new MainHandler());
            FragmentInjector.injectListener(subFragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(subFragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            // ProfileOpener is read from apiProvider, not profileOpenerProvider.
            // profileOpenerProvider is cast to RemoteConfigManager everywhere it is used.
            SubFragmentMembersInjector.injectUtils(subFragment, (ProfileOpener) this.appComponent.apiProvider.get());
            SubFragmentMembersInjector.injectExecutor(subFragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            SubFragmentMembersInjector.injectUploader(subFragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            // The user field is typed TextWatcher and comes from githubReleaseParserProvider. Only
            // this fragment reads that provider.
            SubFragmentMembersInjector.injectUser(subFragment, (TextWatcher) this.appComponent.githubReleaseParserProvider.get());
            // The photo-file field receives the same AppPreferences binding that the shared block
            // injects as preferences, through a separate get() call.
            SubFragmentMembersInjector.injectPhotoFile(subFragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            SubFragmentMembersInjector.injectFileStore(subFragment, (LogManager) this.appComponent.profileEditorProvider.get());
            return subFragment;
        }

        /**
         * The injection steps here are identical to PremiumPaymentFragment's: the shared block
         * plus the five ThreeDsInjector fields, in the same order. A change to one usually belongs
         * in both.
         */
        private CardPaymentFragment injectCardPaymentFragment(CardPaymentFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            ThreeDsInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            ThreeDsInjector.injectPaymentController(fragment, (PaymentController) this.appComponent.remoteGeoCheckerProvider.get());
            ThreeDsInjector.injectComplainCallbacks(fragment, (ComplainCallbacks) this.appComponent.disposableHandlerProvider.get());
            ThreeDsInjector.injectDictionaryManager(fragment, (DictionaryManager) this.appComponent.versionControllerProvider.get());
            ThreeDsInjector.injectPaymentData(fragment, (PaymentData) this.appComponent.apiModuleProvider.get());
            return fragment;
        }

        /**
         * StreamListFragment sets its own executor, API client and analytics fields after the
         * shared block. They come from the same three providers, each read once more.
         */
        private StreamListFragment injectStreamListFragment(StreamListFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            StreamListFragment_MembersInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            StreamListFragment_MembersInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            StreamListFragment_MembersInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            return fragment;
        }

        /**
         * Adds a single field after the shared block.
         */
        private AboutMeEditFragment injectAboutMeEditFragment(AboutMeEditFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            // The field is named profileRepository but receives the Analytics binding from
            // locationServiceProvider. EditTextFragment and MyProfileFragment inject that same
            // binding as their tracker.
            AboutMeEditFragmentMembersInjector.injectProfileRepository(fragment, (Analytics) this.appComponent.locationServiceProvider.get());
            return fragment;
        }

        /**
         * PremiumFragment adds context, payment controller and billing session after the shared
         * block. Context is read from applicationProvider a second time.
         */
        private PremiumFragment injectPremiumFragment(PremiumFragment premiumFragment) {
            FragmentInjector.injectApiClient(premiumFragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(premiumFragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(premiumFragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(premiumFragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(premiumFragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(premiumFragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(premiumFragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(premiumFragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(premiumFragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(premiumFragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(premiumFragment, new MainHandler());
            FragmentInjector.injectListener(premiumFragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(premiumFragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            PremiumInjector.injectContext(premiumFragment, (Context) this.appComponent.applicationProvider.get());
            PremiumInjector.injectPaymentController(premiumFragment, (PaymentController) this.appComponent.remoteGeoCheckerProvider.get());
            // BillingSession always comes from billingSessionProvider. The premium, streamers,
            // edit-text, trial-offer and trial-paywall screens all read it from there.
            PremiumInjector.injectBillingSession(premiumFragment, (BillingSession) this.appComponent.billingSessionProvider.get());
            return premiumFragment;
        }

        /**
         * Only StreamersInjector is applied here, not the shared block. Fields that only
         * FragmentInjector sets, such as navigator, analytics, preferences, log saver and main
         * handler, are not assigned by this method.
         */
        private StreamersFragment injectStreamersFragment(StreamersFragment fragment) {
            StreamersInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            StreamersInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            StreamersInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            // StringUtils is read from sharedXmlCredentialsStoreProvider. TextInputFragment,
            // TrialOfferFragment and MyProfileFragment read it from the same provider.
            StreamersInjector.injectStringUtils(fragment, (StringUtils) this.appComponent.sharedXmlCredentialsStoreProvider.get());
            StreamersInjector.injectPaymentController(fragment, (PaymentController) this.appComponent.remoteGeoCheckerProvider.get());
            StreamersInjector.injectBillingSession(fragment, (BillingSession) this.appComponent.billingSessionProvider.get());
            StreamersInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            StreamersInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            StreamersInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            StreamersInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            return fragment;
        }

        /**
         * The API client is injected twice: once by the shared block and once by
         * BlockEditorFragment_MembersInjector, each with its own get() call on
         * imageLoaderProvider.
         */
        private BlockEditorFragment injectBlockEditorFragment(BlockEditorFragment blockEditorFragment) {
            FragmentInjector.injectApiClient(blockEditorFragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(blockEditorFragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(blockEditorFragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(blockEditorFragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(blockEditorFragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(blockEditorFragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(blockEditorFragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(blockEditorFragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(blockEditorFragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(blockEditorFragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(blockEditorFragment, new MainHandler());
            FragmentInjector.injectListener(blockEditorFragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(blockEditorFragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            BlockEditorFragment_MembersInjector.injectApiClient(blockEditorFragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            return blockEditorFragment;
        }

        /**
         * Adds a single StringUtils field after the shared block.
         */
        private TextInputFragment injectTextInputFragment(TextInputFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            TextInputFragment_MembersInjector.injectStringUtils(fragment, (StringUtils) this.appComponent.sharedXmlCredentialsStoreProvider.get());
            return fragment;
        }

        /**
         * VideoStreamLoader is not given the shared block. It receives only a block list and a
         * remote-config value.
         */
        private VideoStreamLoader injectVideoStreamLoader(VideoStreamLoader baseStreamer) {
            // The block list is read from premiumConfigProvider and cast to BlockList. No other
            // injector here reads this provider.
            VideoStreamLoaderInjector.injectBlockList(baseStreamer, (BlockList) this.appComponent.premiumConfigProvider.get());
            // The userApi field receives the RemoteConfigManager binding, the same one the shared
            // block injects as remoteConfig.
            VideoStreamLoaderInjector.injectUserApi(baseStreamer, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            return baseStreamer;
        }

        /**
         * EditTextFragment adds four fields after the shared block. One of them comes from the
         * activity component.
         */
        private EditTextFragment injectEditTextFragment(EditTextFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            EditTextFragment_MembersInjector.injectTracker(fragment, (Analytics) this.appComponent.locationServiceProvider.get());
            // ImageCache is the only binding in this component taken from activityComponent rather
            // than appComponent. It is read from activityProvider, so its value comes from the
            // activity-level component this fragment component was created with.
            EditTextFragment_MembersInjector.injectImageCache(fragment, (ImageCache) this.activityComponent.activityProvider.get());
            EditTextFragment_MembersInjector.injectPaymentController(fragment, (PaymentController) this.appComponent.remoteGeoCheckerProvider.get());
            EditTextFragment_MembersInjector.injectBillingSession(fragment, (BillingSession) this.appComponent.billingSessionProvider.get());
            return fragment;
        }

        /**
         * TrialOfferFragment adds context, payment controller, billing session and StringUtils.
         * Context and the other values are read again from the same providers the shared block and
         * other paywalls use.
         */
        private TrialOfferFragment injectTrialOfferFragment(TrialOfferFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            TrialOfferFragment_MembersInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            TrialOfferFragment_MembersInjector.injectPaymentController(fragment, (PaymentController) this.appComponent.remoteGeoCheckerProvider.get());
            TrialOfferFragment_MembersInjector.injectBillingSession(fragment, (BillingSession) this.appComponent.billingSessionProvider.get());
            TrialOfferFragment_MembersInjector.injectStringUtils(fragment, (StringUtils) this.appComponent.sharedXmlCredentialsStoreProvider.get());
            return fragment;
        }

        /**
         * StreamFragment is the only target that reads this component's own cacheProvider2,
         * locationProvider and authProvider fields.
         */
        private StreamFragment injectStreamFragment(StreamFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            // FileCache is read from cacheProvider2, and the cast makes the bound object's type
            // matter here.
            StreamFragment_MembersInjector.injectFileCache(fragment, (FileCache) this.cacheProvider2.get());
            // LoaderFactory is read from locationProvider and LoaderCache from authProvider. The
            // casts tie each field to whatever those providers return.
            StreamFragment_MembersInjector.injectLoaderFactory(fragment, (LoaderFactory) this.locationProvider.get());
            StreamFragment_MembersInjector.injectLoaderCache(fragment, (LoaderCache) this.authProvider.get());
            // Context and executor are read again from the app-wide providers, separately from the
            // shared-block calls.
            StreamFragment_MembersInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            StreamFragment_MembersInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            return fragment;
        }

        /**
         * MyProfileFragment is injected in three layers: the shared block, then the
         * PhotoUploadFragmentMembersInjector fields, then its own. When the same field is set by
         * more than one layer, the later layer wins.
         */
        private MyProfileFragment injectMyProfileFragment(MyProfileFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            PhotoUploadFragmentMembersInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            PhotoUploadFragmentMembersInjector.injectStringUtils(fragment, (StringUtils) this.appComponent.sharedXmlCredentialsStoreProvider.get());
            PhotoUploadFragmentMembersInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            // ProfileRepository comes from getRemoteConfigEnvironmentProvider. Only this method
            // reads that provider.
            PhotoUploadFragmentMembersInjector.injectProfileRepository(fragment, (ProfileRepository) this.appComponent.getRemoteConfigEnvironmentProvider.get());
            MyProfileFragment_MembersInjector.injectTracker(fragment, (Analytics) this.appComponent.locationServiceProvider.get());
            // The router field is typed ComplainCallbacks and shares disposableHandlerProvider
            // with the ThreeDsInjector payment screens.
            MyProfileFragment_MembersInjector.injectRouter(fragment, (ComplainCallbacks) this.appComponent.disposableHandlerProvider.get());
            // The row builder is a ProfileTagsBuilder from packageNameProvider, and the block
            // router is a BlockEditorRouter from orientationObserverProvider. Neither provider is
            // read anywhere else in this component.
            MyProfileFragment_MembersInjector.injectRowBuilder(fragment, (ProfileTagsBuilder) this.appComponent.packageNameProvider.get());
            MyProfileFragment_MembersInjector.injectBlockRouter(fragment, (BlockEditorRouter) this.appComponent.orientationObserverProvider.get());
            return fragment;
        }

        /**
         * TrialPaywallFragment injects the billing session through injectBilling. The other
         * paywalls use injectBillingSession, but the provider is the same billingSessionProvider.
         */
        private TrialPaywallFragment injectTrialPaywallFragment(TrialPaywallFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            TrialPaywallFragmentMembersInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            TrialPaywallFragmentMembersInjector.injectPaymentController(fragment, (PaymentController) this.appComponent.remoteGeoCheckerProvider.get());
            TrialPaywallFragmentMembersInjector.injectBilling(fragment, (BillingSession) this.appComponent.billingSessionProvider.get());
            return fragment;
        }

        /**
         * StreamPagerFragment adds a popup controller and three stream fields after the shared
         * block.
         */
        private StreamPagerFragment injectStreamPagerFragment(StreamPagerFragment fragment) {
            FragmentInjector.injectApiClient(fragment, (ApiClient) this.appComponent.imageLoaderProvider.get());
            FragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) this.appComponent.imageCacheProvider.get());
            FragmentInjector.injectNavigator(fragment, (Navigator) this.appComponent.googleAccountAvailabilityProvider.get());
            FragmentInjector.injectFragmentNavigator(fragment, (FragmentNavigator) this.appComponent.profileCacheProvider.get());
            FragmentInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback) this.appComponent.referrerClientProvider.get());
            FragmentInjector.injectExecutor(fragment, (BackgroundExecutor) this.appComponent.settingsProvider.get());
            FragmentInjector.injectRemoteConfig(fragment, (RemoteConfigManager) this.appComponent.profileOpenerProvider.get());
            FragmentInjector.injectPreferences(fragment, (AppPreferences) this.appComponent.promoRepositoryProvider.get());
            FragmentInjector.injectContext(fragment, (Context) this.appComponent.applicationProvider.get());
            FragmentInjector.injectLogFileSaver(fragment, (LogFileSaver) this.appComponent.crashLoggerProvider.get());
            FragmentInjector.injectMainHandler(fragment, new MainHandler());
            FragmentInjector.injectListener(fragment, this.appComponent.chatPreferencesProvider());
            FragmentInjector.injectImageLoader(fragment, (ImageLoaderHelper) this.appComponent.imageLoaderHelperProvider.get());
            // HomePopupController is read from homeNotificationsControllerProvider. Only this
            // fragment reads that provider.
            StreamPagerFragment_MembersInjector.injectPopupController(fragment, (HomePopupController) this.appComponent.homeNotificationsControllerProvider.get());
            // each page gets its own fresh stream fragment
            StreamPagerFragment_MembersInjector.injectThirdStream(fragment, provideDatabase());
            // The calls run third, second, first. Any order-dependent work inside
            // provideDatabase() sees the third stream created before the other two.
            StreamPagerFragment_MembersInjector.injectSecondStream(fragment, provideDatabase());
            StreamPagerFragment_MembersInjector.injectFirstStream(fragment, provideDatabase());
            return fragment;
        }
    }
}
