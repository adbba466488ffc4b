package ru.zendavex.app;

import android.content.Context;

import dagger.internal.Provider;

import ru.zendavex.backend.image.ImageLoaderHelper;

import app.fragment.AlbumsFragment;
import app.fragment.AlbumsFragment_MembersInjector;
import app.fragment.PhotoAlbumFragment;
import app.fragment.PhotoAlbumFragmentInjector;
import app.analytics.AnalyticsTracker;
import attrs.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import avatar.ProfileAvatarHelper;
import avatar.ProfileAvatarInjector;
import base.BaseFragmentMembersInjector;
import app.photo.PhotoUploadFragmentMembersInjector;
import app.catalog.AppPreferences;
import app.catalog.DictionaryManager;
import app.catalog.RemoteConfigManager;
import changepassword.ChangePasswordFragment;
import changepassword.ChangePasswordHelper;
import chat.ChatFragment;
import chat.ChatFragmentMembersInjector;
import contacts.ContactsFragment;
import contacts.ContactsFragmentMembersInjector;
import app.data.BillingHelper;
import app.data.PaymentController;
import gallery.GalleryAdapter;
import gallery.GalleryInjector;
import app.lanravo.ui.LanraVoFragment;
import app.lanravo.ui.LanraVoFragment_MembersInjector;
import app.injection.ComplainCallbacks;
import limits.ChatLimitHelper;
import location.LocationHelper;
import app.mapping.ItemMapper;
import navigation.Analytics;
import navigation.FragmentNavigator;
import navigation.NavigationHelper;
import navigation.NavigationState;
import app.navigation.ProfileOpener;
import app.net.ApiClient;
import app.notify.PhotoActionCallback;
import app.notify.SnackbarHelper;
import app.notify.ToastHelper;
import otheruser.OtherUserDetailFragment;
import otheruser.OtherUserFragment;
import otheruser.OtherUserFragmentMembersInjector;
import otheruser.OtherUserMembersInjector;
import pager.ChatNotifier;
import pager.ChatPagerHelper;
import pager.PagerFactory;
import app.photoeditor.PhotoEditorFragment;
import app.photoeditor.PhotoEditorFragmentMembersInjector;
import app.photoeditor.UploadPhotoFragment;
import app.photoeditor.UploadPhotoFragmentMembersInjector;
import app.photoeditor.UploadPhotoTipsFragment;
import photoeditor.UploadPhotoTipsFragmentMembersInjector;
import app.photos.ui.FullscreenPhotoPagerAdapter;
import app.photos.ui.FullscreenPhotoPagerAdapterMembersInjector;
import app.photos.ui.PhotoPagerAdapter;
import app.photos.ui.PhotoPagerAdapterMembersInjector;
import app.profile.MyProfileFragment;
import app.profile.MyProfileFragment2;
import app.profile.MyProfileFragmentMembersInjector;
import app.profile.MyProfileMembersInjector;
import app.rating.AppConfig;
import app.rating.HomePopupController;
import app.rating.ProfileRepository;
import rating.RatingPopup;
import rating.RatingPopupInjector;
import rating.RatingSettings;
import resetpassword.ResetPasswordFragment;
import resetpassword.ResetPasswordMembersInjector;
import screens.ScreenTarget;
import screens.ScreenTargetInjector;
import sync.SyncHelper;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import textwatch.TextWatchCallback;
import garnovik.TrendsPromoFragment;

public abstract class AppComponent {

    /**
     * Injects fragments and adapters with dependencies taken from the application component.
     */
    private static final class FragmentComponentImpl extends FragmentComponentBase {
        /**
         * These six providers belong to this fragment-level component, not to appComponent, and
         * they are neither final nor initialised here. Each one must be assigned before any inject
         * method that reads it runs, because get() is called with no null check. ChatFragment
         * reads chatLimitHelperProvider and pagerFactoryProvider, LanraVoFragment reads
         * syncHelperProvider, ContactsFragment reads chatNotifierProvider and itemMapperProvider,
         * and PhotoAlbumFragment reads chatPagerHelperProvider. A null one throws
         * NullPointerException partway through injection, leaving the earlier members already set.
         */
        Provider chatLimitHelperProvider;
        Provider pagerFactoryProvider;
        Provider syncHelperProvider;
        Provider chatNotifierProvider;
        Provider itemMapperProvider;
        Provider chatPagerHelperProvider;
        /**
         * Every application-wide member is read through this reference, so one fragment component
         * always draws from one appComponent. The field is final, so it cannot be switched to
         * another appComponent after construction.
         */
        private final AppComponentImpl appComponent;

        /**
         * Each inject method mutates and returns the very instance it was given, so a caller can
         * use the result or the argument interchangeably. The thirteen-line base block below
         * recurs unchanged in every fragment injector in this class, so a member added to the base
         * set has to be added to each of them.
         */
        private TrendsPromoFragment injectTrendsPromoFragment(TrendsPromoFragment fragment) {
            // Provider names do not always match the type each value is cast to. AnalyticsTracker
            // comes from networkProvider, FragmentNavigator from storageProvider,
            // BackgroundExecutor from serviceProvider and AppPreferences from settingsProvider.
            // The cast alone fixes the type. Because Provider is used raw, a provider bound to
            // another type compiles fine and only fails with ClassCastException when a fragment is
            // injected.
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            // Unlike the provider-backed members, a new MainHandler is constructed for every
            // injected object, so no two fragments or adapters here ever receive the same
            // MainHandler instance.
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            // createDefaultListener() is called once per injection, and this component keeps no
            // reference to what it returns.
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            return fragment;
        }

        /**
         * Members are filled in three blocks following the class hierarchy from base to leaf: the
         * base block, then the photo-upload block, then the chat block. ApiClient is fetched three
         * times, and BackgroundExecutor, AnalyticsTracker, RemoteConfigManager and
         * ProfileRepository twice each, once per level that declares them. Every get() is a
         * separate call, so whether the levels end up holding one shared instance depends on how
         * each provider is scoped.
         */
        private ChatFragment injectChatFragment(ChatFragment chatFragment) {
            BaseFragmentMembersInjector.injectApiClient(chatFragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(chatFragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(chatFragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(chatFragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(chatFragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(chatFragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(chatFragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(chatFragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(chatFragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(chatFragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(chatFragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(chatFragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(chatFragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            // The same four photo-upload lines, in the same order, also fill UploadPhotoFragment
            // and AlbumsFragment, so keep the three copies identical.
            PhotoUploadFragmentMembersInjector.injectBackgroundExecutor(chatFragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            PhotoUploadFragmentMembersInjector.injectStringUtils(chatFragment, (StringUtils)appComponent.stringUtilsProvider.get());
            PhotoUploadFragmentMembersInjector.injectApiClient(chatFragment, (ApiClient)appComponent.apiClientProvider.get());
            PhotoUploadFragmentMembersInjector.injectProfileRepository(chatFragment, (ProfileRepository)appComponent.profileRepositoryProvider.get());
            // ChatLimitHelper and, at the end, PagerFactory are the two members of ChatFragment
            // supplied by this component's own providers. Both providers must be set before this
            // method is reached.
            ChatFragmentMembersInjector.injectChatLimitHelper(chatFragment, (ChatLimitHelper)chatLimitHelperProvider.get());
            ChatFragmentMembersInjector.injectAnalytics(chatFragment, (Analytics)appComponent.analyticsProvider.get());
            ChatFragmentMembersInjector.injectProfileOpener(chatFragment, (ProfileOpener)appComponent.profileOpenerProvider.get());
            ChatFragmentMembersInjector.injectRatingSettings(chatFragment, (RatingSettings)appComponent.ratingSettingsProvider.get());
            ChatFragmentMembersInjector.injectHomePopupController(chatFragment, (HomePopupController)appComponent.homePopupControllerProvider.get());
            ChatFragmentMembersInjector.injectApiClient(chatFragment, (ApiClient)appComponent.apiClientProvider.get());
            ChatFragmentMembersInjector.injectLocationHelper(chatFragment, (LocationHelper)appComponent.locationHelperProvider.get());
            ChatFragmentMembersInjector.injectPaymentController(chatFragment, (PaymentController)appComponent.paymentControllerProvider.get());
            ChatFragmentMembersInjector.injectBillingHelper(chatFragment, (BillingHelper)appComponent.billingHelperProvider.get());
            ChatFragmentMembersInjector.injectAnalyticsTracker(chatFragment, (AnalyticsTracker)appComponent.networkProvider.get());
            ChatFragmentMembersInjector.injectProfileRepository(chatFragment, (ProfileRepository)appComponent.profileRepositoryProvider.get());
            ChatFragmentMembersInjector.injectComplainCallbacks(chatFragment, (ComplainCallbacks)appComponent.complainCallbacksProvider.get());
            ChatFragmentMembersInjector.injectRemoteConfigManager(chatFragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            ChatFragmentMembersInjector.injectPagerFactory(chatFragment, (PagerFactory)pagerFactoryProvider.get());
            return chatFragment;
        }

        /**
         * This fragment receives the same five extra members in the same order as
         * MyProfileFragment below, but through MyProfileFragmentMembersInjector instead of
         * MyProfileMembersInjector. The two lists are identical here, so a change to one normally
         * needs the same change in the other.
         */
        private MyProfileFragment2 injectMyProfileFragment2(MyProfileFragment2 fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            MyProfileFragmentMembersInjector.injectAnalytics(fragment, (Analytics)appComponent.analyticsProvider.get());
            MyProfileFragmentMembersInjector.injectStringUtils(fragment, (StringUtils)appComponent.stringUtilsProvider.get());
            MyProfileFragmentMembersInjector.injectPaymentController(fragment, (PaymentController)appComponent.paymentControllerProvider.get());
            MyProfileFragmentMembersInjector.injectBillingHelper(fragment, (BillingHelper)appComponent.billingHelperProvider.get());
            MyProfileFragmentMembersInjector.injectComplainCallbacks(fragment, (ComplainCallbacks)appComponent.complainCallbacksProvider.get());
            return fragment;
        }

        /**
         * RatingPopup gets the full base block plus a single StringUtils.
         */
        private RatingPopup injectRatingPopup(RatingPopup popup) {
            BaseFragmentMembersInjector.injectApiClient(popup, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(popup, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(popup, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(popup, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(popup, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(popup, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(popup, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(popup, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(popup, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(popup, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(popup, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(popup, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(popup, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            RatingPopupInjector.injectStringUtils(popup, (StringUtils)appComponent.stringUtilsProvider.get());
            return popup;
        }

        /**
         * Neither of the two extra members comes from appComponent. The ScreenTarget is taken from
         * this component's provideHandler(), called afresh for each injection, and the SyncHelper
         * from this component's own syncHelperProvider.
         */
        private LanraVoFragment injectLanraVoFragment(LanraVoFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            LanraVoFragment_MembersInjector.injectScreenTarget(fragment, provideHandler());
            LanraVoFragment_MembersInjector.injectSyncHelper(fragment, (SyncHelper)syncHelperProvider.get());
            return fragment;
        }

        /**
         * Mirrors injectMyProfileFragment2 member for member, using MyProfileMembersInjector.
         */
        private MyProfileFragment injectMyProfileFragment(MyProfileFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            MyProfileMembersInjector.injectAnalytics(fragment, (Analytics)appComponent.analyticsProvider.get());
            MyProfileMembersInjector.injectStringUtils(fragment, (StringUtils)appComponent.stringUtilsProvider.get());
            MyProfileMembersInjector.injectPaymentController(fragment, (PaymentController)appComponent.paymentControllerProvider.get());
            MyProfileMembersInjector.injectBillingHelper(fragment, (BillingHelper)appComponent.billingHelperProvider.get());
            MyProfileMembersInjector.injectComplainCallbacks(fragment, (ComplainCallbacks)appComponent.complainCallbacksProvider.get());
            return fragment;
        }

        /**
         * PhotoUploadFragmentMembersInjector and UploadPhotoFragmentMembersInjector each receive a
         * ProfileRepository and an ApiClient, each from its own get() call. The
         * UploadPhotoFragment block runs last, after the base and photo-upload blocks.
         */
        private UploadPhotoFragment injectUploadPhotoFragment(UploadPhotoFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            PhotoUploadFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            PhotoUploadFragmentMembersInjector.injectStringUtils(fragment, (StringUtils)appComponent.stringUtilsProvider.get());
            PhotoUploadFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            PhotoUploadFragmentMembersInjector.injectProfileRepository(fragment, (ProfileRepository)appComponent.profileRepositoryProvider.get());
            UploadPhotoFragmentMembersInjector.injectProfileRepository(fragment, (ProfileRepository)appComponent.profileRepositoryProvider.get());
            UploadPhotoFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            UploadPhotoFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            return fragment;
        }

        /**
         * ScreenTarget does not go through BaseFragmentMembersInjector. It gets nine members,
         * including a DictionaryManager that no other target here receives. It gets no
         * NavigationHelper, PhotoActionCallback, RemoteConfigManager, AppPreferences, Context or
         * SnackbarHelper.
         */
        private ScreenTarget injectScreen(ScreenTarget target) {
            ScreenTargetInjector.injectBackgroundExecutor(target, (BackgroundExecutor)appComponent.serviceProvider.get());
            ScreenTargetInjector.injectApiClient(target, (ApiClient)appComponent.apiClientProvider.get());
            ScreenTargetInjector.injectDictionaryManager(target, (DictionaryManager)appComponent.dictionaryManagerProvider.get());
            ScreenTargetInjector.injectStringUtils(target, (StringUtils)appComponent.stringUtilsProvider.get());
            ScreenTargetInjector.injectAnalyticsTracker(target, (AnalyticsTracker)appComponent.networkProvider.get());
            ScreenTargetInjector.injectFragmentNavigator(target, (FragmentNavigator)appComponent.storageProvider.get());
            ScreenTargetInjector.injectMainHandler(target, new MainHandler());
            ScreenTargetInjector.injectDefaultListener(target, appComponent.createDefaultListener());
            ScreenTargetInjector.injectImageLoaderHelper(target, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            return target;
        }

        /**
         * The one extra member is a FragmentNavigator from storageProvider, fetched again after
         * the base block has already set one through its own injector.
         */
        private OtherUserFragment injectOtherUserFragment(OtherUserFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            OtherUserMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            return fragment;
        }

        private UploadPhotoTipsFragment injectUploadPhotoTipsFragment(UploadPhotoTipsFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            // PaymentController and BillingHelper are injected as a pair, PaymentController first,
            // by every injector in this class that sets either one. That covers ChatFragment, both
            // profile fragments, this one, ContactsFragment, OtherUserDetailFragment and
            // ChangePasswordFragment.
            UploadPhotoTipsFragmentMembersInjector.injectPaymentController(fragment, (PaymentController)appComponent.paymentControllerProvider.get());
            UploadPhotoTipsFragmentMembersInjector.injectBillingHelper(fragment, (BillingHelper)appComponent.billingHelperProvider.get());
            return fragment;
        }

        /**
         * ContactsFragment receives Context and NavigationHelper a second time through its own
         * injector, after the base block has set them. ChatNotifier and ItemMapper come from this
         * component's providers rather than from appComponent.
         */
        private ContactsFragment injectContactsFragment(ContactsFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            ContactsFragmentMembersInjector.injectProfileOpener(fragment, (ProfileOpener)appComponent.profileOpenerProvider.get());
            ContactsFragmentMembersInjector.injectStringUtils(fragment, (StringUtils)appComponent.stringUtilsProvider.get());
            ContactsFragmentMembersInjector.injectChatNotifier(fragment, (ChatNotifier)chatNotifierProvider.get());
            ContactsFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            ContactsFragmentMembersInjector.injectPaymentController(fragment, (PaymentController)appComponent.paymentControllerProvider.get());
            ContactsFragmentMembersInjector.injectBillingHelper(fragment, (BillingHelper)appComponent.billingHelperProvider.get());
            ContactsFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            ContactsFragmentMembersInjector.injectToastHelper(fragment, (ToastHelper)appComponent.toastHelperProvider.get());
            ContactsFragmentMembersInjector.injectComplainCallbacks(fragment, (ComplainCallbacks)appComponent.complainCallbacksProvider.get());
            ContactsFragmentMembersInjector.injectTextWatchCallback(fragment, (TextWatchCallback)appComponent.textWatchCallbackProvider.get());
            ContactsFragmentMembersInjector.injectItemMapper(fragment, (ItemMapper)itemMapperProvider.get());
            ContactsFragmentMembersInjector.injectAnalytics(fragment, (Analytics)appComponent.analyticsProvider.get());
            return fragment;
        }

        /**
         * OtherUserDetailFragment is filled through OtherUserFragmentMembersInjector, while
         * OtherUserFragment above uses OtherUserMembersInjector. Match the injector to the class
         * by these calls, not by the names. This is the widest injector in the component, with
         * eleven members beyond the base block. BackgroundExecutor is set last, after the base
         * block has already set one.
         */
        private OtherUserDetailFragment injectOtherUserDetailFragment(OtherUserDetailFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            OtherUserFragmentMembersInjector.injectAnalytics(fragment, (Analytics)appComponent.analyticsProvider.get());
            OtherUserFragmentMembersInjector.injectProfileOpener(fragment, (ProfileOpener)appComponent.profileOpenerProvider.get());
            OtherUserFragmentMembersInjector.injectAppConfig(fragment, (AppConfig)appComponent.appConfigProvider.get());
            OtherUserFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            OtherUserFragmentMembersInjector.injectNavigationState(fragment, (NavigationState)appComponent.navigationStateProvider.get());
            OtherUserFragmentMembersInjector.injectPaymentController(fragment, (PaymentController)appComponent.paymentControllerProvider.get());
            OtherUserFragmentMembersInjector.injectBillingHelper(fragment, (BillingHelper)appComponent.billingHelperProvider.get());
            OtherUserFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            OtherUserFragmentMembersInjector.injectComplainCallbacks(fragment, (ComplainCallbacks)appComponent.complainCallbacksProvider.get());
            // The PhotoPagerAdapter and the user-actions delegate come from this component's own
            // provide methods, one call each per injection. This fragment is the only target in
            // the class that is handed an adapter.
            OtherUserFragmentMembersInjector.injectPhotoPagerAdapter(fragment, providePhotoPagerAdapter());
            OtherUserFragmentMembersInjector.injectUserActionsDelegate(fragment, provideUserActionsDelegate());
            OtherUserFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            return fragment;
        }

        /**
         * For one AlbumsFragment, ApiClient is fetched three times. The base, photo-upload and
         * albums blocks each call get() themselves.
         */
        private AlbumsFragment injectAlbumsFragment(AlbumsFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            PhotoUploadFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            PhotoUploadFragmentMembersInjector.injectStringUtils(fragment, (StringUtils)appComponent.stringUtilsProvider.get());
            PhotoUploadFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            PhotoUploadFragmentMembersInjector.injectProfileRepository(fragment, (ProfileRepository)appComponent.profileRepositoryProvider.get());
            AlbumsFragment_MembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            return fragment;
        }

        /**
         * Only the ApiClient is set. None of the base members are injected into the helper.
         */
        private ProfileAvatarHelper injectProfileAvatarHelper(ProfileAvatarHelper helper) {
            ProfileAvatarInjector.injectApiClient(helper, (ApiClient)appComponent.apiClientProvider.get());
            return helper;
        }

        private PhotoEditorFragment injectPhotoEditorFragment(PhotoEditorFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            PhotoEditorFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            PhotoEditorFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            return fragment;
        }

        /**
         * ChatPagerHelper is the only member here that comes from this component's provider.
         * Analytics, BackgroundExecutor and ApiClient are fetched from appComponent, the last two
         * again after the base block.
         */
        private PhotoAlbumFragment injectPhotoAlbumFragment(PhotoAlbumFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            PhotoAlbumFragmentInjector.injectAnalytics(fragment, (Analytics)appComponent.analyticsProvider.get());
            PhotoAlbumFragmentInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            PhotoAlbumFragmentInjector.injectChatPagerHelper(fragment, (ChatPagerHelper)chatPagerHelperProvider.get());
            PhotoAlbumFragmentInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            return fragment;
        }

        /**
         * Fills a PhotoPagerAdapter by setting only its ImageLoaderHelper.
         */
        private PhotoPagerAdapter injectImageLoad(PhotoPagerAdapter adapter) {
            PhotoPagerAdapterMembersInjector.injectImageLoaderHelper(adapter, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            return adapter;
        }

        /**
         * The adapter gets its own new MainHandler, as the fragments do, plus a
         * PhotoActionCallback from appComponent.
         */
        private FullscreenPhotoPagerAdapter injectFullscreenPhotoPagerAdapter(FullscreenPhotoPagerAdapter adapter) {
            FullscreenPhotoPagerAdapterMembersInjector.injectPhotoActionCallback(adapter, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            FullscreenPhotoPagerAdapterMembersInjector.injectMainHandler(adapter, new MainHandler());
            return adapter;
        }

        /**
         * Three members, all from appComponent, with no MainHandler or default listener.
         */
        private GalleryAdapter injectGalleryAdapter(GalleryAdapter adapter) {
            GalleryInjector.injectStringUtils(adapter, (StringUtils)appComponent.stringUtilsProvider.get());
            GalleryInjector.injectProfileOpener(adapter, (ProfileOpener)appComponent.profileOpenerProvider.get());
            GalleryInjector.injectImageLoaderHelper(adapter, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            return adapter;
        }

        /**
         * After the base block, BackgroundExecutor and ApiClient are fetched again for the
         * reset-password level, together with ComplainCallbacks and Analytics.
         */
        private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            ResetPasswordMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            ResetPasswordMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            ResetPasswordMembersInjector.injectComplainCallbacks(fragment, (ComplainCallbacks)appComponent.complainCallbacksProvider.get());
            ResetPasswordMembersInjector.injectAnalytics(fragment, (Analytics)appComponent.analyticsProvider.get());
            return fragment;
        }

        /**
         * PaymentController and BillingHelper are set through ChangePasswordHelper, the injector
         * this fragment uses for its own members.
         */
        private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment fragment) {
            BaseFragmentMembersInjector.injectApiClient(fragment, (ApiClient)appComponent.apiClientProvider.get());
            BaseFragmentMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)appComponent.networkProvider.get());
            BaseFragmentMembersInjector.injectNavigationHelper(fragment, (NavigationHelper)appComponent.navigationHelperProvider.get());
            BaseFragmentMembersInjector.injectFragmentNavigator(fragment, (FragmentNavigator)appComponent.storageProvider.get());
            BaseFragmentMembersInjector.injectPhotoActionCallback(fragment, (PhotoActionCallback)appComponent.photoActionCallbackProvider.get());
            BaseFragmentMembersInjector.injectBackgroundExecutor(fragment, (BackgroundExecutor)appComponent.serviceProvider.get());
            BaseFragmentMembersInjector.injectRemoteConfigManager(fragment, (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get());
            BaseFragmentMembersInjector.injectAppPreferences(fragment, (AppPreferences)appComponent.settingsProvider.get());
            BaseFragmentMembersInjector.injectContext(fragment, (Context)appComponent.contextProvider.get());
            BaseFragmentMembersInjector.injectSnackbarHelper(fragment, (SnackbarHelper)appComponent.snackbarHelperProvider.get());
            BaseFragmentMembersInjector.injectMainHandler(fragment, new MainHandler());
            BaseFragmentMembersInjector.injectDefaultListener(fragment, appComponent.createDefaultListener());
            BaseFragmentMembersInjector.injectImageLoaderHelper(fragment, (ImageLoaderHelper)appComponent.imageLoaderProvider.get());
            ChangePasswordHelper.injectPaymentController(fragment, (PaymentController)appComponent.paymentControllerProvider.get());
            ChangePasswordHelper.injectBillingHelper(fragment, (BillingHelper)appComponent.billingHelperProvider.get());
            return fragment;
        }
    }
}
