package ru.zendavex.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import adapters.ProfileListAdapter;
import adapters.ProfileListAdapterMembersInjector;
import albums.AlbumRepository;
import albums.AlbumRepositoryMembersInjector;
import app.analytics.AnalyticsTracker;
import app.net.ApiClient;
import base.BaseFragmentMembersInjector;
import billing.BillingSession;
import app.data.PaymentController;
import callbacks.PagerCallbacks;
import cards.ProfileCardFragment;
import cards.ProfileCardFragmentMembersInjector;
import app.injection.ComplainCallbacks;
import app.rating.AppConfig;
import controller.ProfileCardController;
import controller.ProfileCardControllerMembersInjector;
import app.attrs.ActivityComponentBase;
import app.attrs.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import app.attrs.SingletonComponentBase;
import app.attrs.ViewComponentBase;
import events.EventsFragment;
import app.loader.FavoritesLoader;
import gallery.GalleryLoader;
import likes.LikesFragment;
import likes.LikesFragmentMembersInjector;
import loaders.StatsLoader;
import messages.MessagesFragment;
import modules.ApplicationHelper;
import navigation.Analytics;
import app.navigation.FragmentNavigator;
import navigation.NavigationHelper;
import navigation.NavigationRouter;
import app.navigation.ProfileOpener;
import network.NetworkService;
import app.notify.LogFileSaver;
import app.notify.PhotoActionCallback;
import pager.PagerFactory;
import app.photo.BaseFragment;
import photo.KeyboardUtils;
import photo.KeyboardUtilsMembersInjector;
import photos.PhotoRepository;
import photos.PhotoRepositoryMembersInjector;
import presenters.PreviewPresenter;
import app.myprofile.ProfilePreviewFragment;
import preview.ProfilePreviewFragmentMembersInjector;
import profile.ProfileEditFragment;
import profile.ProfileEditFragmentMembersInjector;
import profile.ProfileFragment;
import purchase.PurchaseFragment;
import purchase.PurchaseFragmentMembersInjector;
import app.resetpassword.SettingsFragment;
import resetpassword.SettingsFragmentMembersInjector;
import app.search.request.SearchLoader;
import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import settings.SettingsStore;
import stats.StatsDetailsFragment;
import stats.StatsDetailsFragmentMembersInjector;
import stats.StatsFragment;
import stats.StatsFragmentMembersInjector;
import stats.StatsPagerFragment;
import stats.StatsPagerFragmentMembersInjector;
import subscription.SubscriptionFragment;
import subscription.SubscriptionFragmentMembersInjector;
import app.sympathy.SympathyVoter;
import upload.UploadManager;
import app.otheruser.OtherUserPhotoFragment;
import userphoto.OtherUserPhotoMembersInjector;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import validation.InputValidator;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zendavex.backend.image.ImageLoaderHelper;

/**
 * Holds the component implementations and their builders. Each child level keeps references to its
 * parent components so its bindings can reach upward.
 */
public abstract class AppComponent {

        /**
         * Innermost component. It stores references to the application, retained and activity
         * components so view-level bindings can reach any of them.
         */
        private static final class ViewComponentImpl extends ViewComponentBase {
                private final ViewComponentImpl selfComponent = this;
                private final AppComponentImpl appComponent;
                private final ActivityRetainedComponentImpl activityRetainedComponent;
                private final ActivityComponentImpl activityComponent;

                ViewComponentImpl(AppComponentImpl appComponent,
                                ActivityRetainedComponentImpl activityRetainedComponent,
                                ActivityComponentImpl activityComponent, View view) {
                        this.appComponent = appComponent;
                        this.activityRetainedComponent = activityRetainedComponent;
                        this.activityComponent = activityComponent;
                }
        }

        private static final class FragmentComponentImpl extends FragmentComponentBase {
                /**
                 * These are fragment-level providers read by the inject methods below. Each must
                 * be assigned before any inject method that uses it runs, or its get() call throws
                 * NullPointerException. They are raw Provider types, so every value taken from
                 * them needs a cast.
                 */
                Provider statsLoaderProvider;

                Provider profileListAdapterProvider;

                Provider photoRepositoryProvider;

                Provider scopeProvider;

                private final AppComponentImpl appComponent;

                // Static forwarders let other components reach the private injectors.
                static ProfileListAdapter delegateProfileListAdapter(FragmentComponentImpl fragmentComponentImpl,
                                ProfileListAdapter profileListAdapter) {
                        // Returns the same adapter it was given, after its four members are set.
                        return fragmentComponentImpl.injectProfileListAdapter(profileListAdapter);
                }

                /**
                 * Injects the thirteen members every BaseFragment subclass shares. The providers
                 * are raw, so get() returns Object and each value is cast here. A binding of the
                 * wrong type fails with ClassCastException at injection time, not at compile time.
                 * The provider field names do not match the types they are cast to:
                 * networkProvider yields the AnalyticsTracker, storageProvider the
                 * FragmentNavigator, serviceProvider the BackgroundExecutor, sessionProvider the
                 * RemoteConfigManager and settingsProvider the AppPreferences. Trace a dependency
                 * by its cast, not by its field name.
                 */
                private BaseFragment injectBaseFragment(BaseFragment baseFragment) {
                        BaseFragmentMembersInjector.injectApiClient(baseFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(baseFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(baseFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(baseFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(baseFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(baseFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(baseFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(baseFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(baseFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(baseFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        // Every injected object gets a new MainHandler; no two targets share one.
                        BaseFragmentMembersInjector.injectMainHandler(baseFragment, new MainHandler());
                        // createDefaultListener() is called once per target; this method keeps no
                        // copy between injections.
                        BaseFragmentMembersInjector.injectDefaultListener(baseFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(baseFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        return baseFragment;
                }

                /**
                 * These are the same thirteen base members as injectBaseFragment, in the same
                 * order, and ProfileFragment gets nothing of its own here. If BaseFragment gains
                 * or loses a member, every copy of this block in this class has to change with it.
                 */
                private ProfileFragment injectProfileFragment(ProfileFragment profileFragment) {
                        BaseFragmentMembersInjector.injectApiClient(profileFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(profileFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(profileFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(profileFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(profileFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(profileFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(profileFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(profileFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(profileFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(profileFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(profileFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(profileFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(profileFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        return profileFragment;
                }

                /**
                 * Base members come first, then the photo-screen members. Apart from the
                 * PagerFactory, the members after the base set come through appComponent or from
                 * provideTimer().
                 */
                private OtherUserPhotoFragment injectOtherUserPhotoFragment(OtherUserPhotoFragment otherUserPhotoFragment) {
                        BaseFragmentMembersInjector.injectApiClient(otherUserPhotoFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(otherUserPhotoFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(otherUserPhotoFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(otherUserPhotoFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(otherUserPhotoFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(otherUserPhotoFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(otherUserPhotoFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(otherUserPhotoFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(otherUserPhotoFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(otherUserPhotoFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(otherUserPhotoFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(otherUserPhotoFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(otherUserPhotoFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        OtherUserPhotoMembersInjector.injectAnalytics(otherUserPhotoFragment, (Analytics) appComponent.analytics.get());
                        OtherUserPhotoMembersInjector.injectProfileOpener(otherUserPhotoFragment, (ProfileOpener) appComponent.profileOpenerProvider.get());
                        OtherUserPhotoMembersInjector.injectAppConfig(otherUserPhotoFragment, (AppConfig) appComponent.appConfigProvider.get());
                        OtherUserPhotoMembersInjector.injectStringUtils(otherUserPhotoFragment, (StringUtils) appComponent.stringUtilsProvider.get());
                        OtherUserPhotoMembersInjector.injectPaymentController(otherUserPhotoFragment, (PaymentController) appComponent.paymentControllerProvider.get());
                        OtherUserPhotoMembersInjector.injectBillingSession(otherUserPhotoFragment, (BillingSession) appComponent.billingSessionProvider.get());
                        // PagerFactory is the only dependency in this method taken from this
                        // component's own scopeProvider rather than through appComponent.
                        OtherUserPhotoMembersInjector.injectPagerFactory(otherUserPhotoFragment, (PagerFactory) scopeProvider.get());
                        OtherUserPhotoMembersInjector.injectComplainCallbacks(otherUserPhotoFragment, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
                        // SympathyVoter comes from provideTimer(), called once per injected
                        // fragment.
                        OtherUserPhotoMembersInjector.injectSympathyVoter(otherUserPhotoFragment, provideTimer());
                        return otherUserPhotoFragment;
                }

                /**
                 * Returns the same PhotoRepository it was given, after injectPhotoRepository sets
                 * its UploadManager and ApiClient.
                 */
                static PhotoRepository delegatePhotoRepository(FragmentComponentImpl fragmentComponentImpl,
                                PhotoRepository photoRepository) {
                        return fragmentComponentImpl.injectPhotoRepository(photoRepository);
                }

                /**
                 * KeyboardUtils is passed to the BaseFragmentMembersInjector methods, so it must
                 * stay assignable to the type they accept or this block no longer compiles. On top
                 * of the base set it gets only Analytics.
                 */
                private KeyboardUtils injectKeyboardUtils(KeyboardUtils keyboardUtils) {
                        BaseFragmentMembersInjector.injectApiClient(keyboardUtils, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(keyboardUtils, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(keyboardUtils, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(keyboardUtils, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(keyboardUtils, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(keyboardUtils, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(keyboardUtils, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(keyboardUtils, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(keyboardUtils, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(keyboardUtils, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(keyboardUtils, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(keyboardUtils, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(keyboardUtils, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        KeyboardUtilsMembersInjector.injectAnalytics(keyboardUtils, (Analytics) appComponent.analytics.get());
                        return keyboardUtils;
                }

                private ProfilePreviewFragment injectProfilePreviewFragment(ProfilePreviewFragment profilePreviewFragment) {
                        BaseFragmentMembersInjector.injectApiClient(profilePreviewFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(profilePreviewFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(profilePreviewFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(profilePreviewFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(profilePreviewFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(profilePreviewFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(profilePreviewFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(profilePreviewFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(profilePreviewFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(profilePreviewFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(profilePreviewFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(profilePreviewFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(profilePreviewFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        ProfilePreviewFragmentMembersInjector.injectAnalytics(profilePreviewFragment, (Analytics) appComponent.analytics.get());
                        // The preview injector sets BackgroundExecutor and ApiClient again, from
                        // the same providers the base calls used above. Each get() runs a second
                        // time for this fragment.
                        ProfilePreviewFragmentMembersInjector.injectBackgroundExecutor(profilePreviewFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        ProfilePreviewFragmentMembersInjector.injectApiClient(profilePreviewFragment, (ApiClient) appComponent.apiClient.get());
                        ProfilePreviewFragmentMembersInjector.injectNavigationHelper(profilePreviewFragment, (NavigationHelper) appComponent.navigationHelperProvider.get());
                        // PreviewPresenter comes from providePreviewPresenter(), called once per
                        // injected fragment.
                        ProfilePreviewFragmentMembersInjector.injectPreviewPresenter(profilePreviewFragment, providePreviewPresenter());
                        return profilePreviewFragment;
                }

                /**
                 * Repositories get only UploadManager and ApiClient, none of the base-fragment
                 * set.
                 */
                private AlbumRepository injectAlbumRepository(AlbumRepository albumRepository) {
                        AlbumRepositoryMembersInjector.injectUploadManager(albumRepository, (UploadManager) appComponent.uploadManagerProvider.get());
                        AlbumRepositoryMembersInjector.injectApiClient(albumRepository, (ApiClient) appComponent.apiClient.get());
                        return albumRepository;
                }

                static FavoritesLoader delegateFavoritesLoader(FragmentComponentImpl fragmentComponentImpl,
                                FavoritesLoader favoritesLoader) {
                        return fragmentComponentImpl.injectFavoritesLoader(favoritesLoader);
                }

                private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
                        BaseFragmentMembersInjector.injectApiClient(settingsFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(settingsFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(settingsFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(settingsFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(settingsFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(settingsFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(settingsFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(settingsFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(settingsFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(settingsFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(settingsFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(settingsFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(settingsFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        // InputValidator is the only member SettingsFragment gets beyond the base
                        // set.
                        SettingsFragmentMembersInjector.injectInputValidator(settingsFragment, (InputValidator) appComponent.inputValidatorProvider.get());
                        return settingsFragment;
                }

                private PurchaseFragment injectPurchaseFragment(PurchaseFragment purchaseFragment) {
                        BaseFragmentMembersInjector.injectApiClient(purchaseFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(purchaseFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(purchaseFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(purchaseFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(purchaseFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(purchaseFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(purchaseFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(purchaseFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(purchaseFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(purchaseFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(purchaseFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(purchaseFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(purchaseFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        // BackgroundExecutor, ApiClient and AnalyticsTracker are set again through
                        // the purchase injector, from the same providers as the base calls.
                        PurchaseFragmentMembersInjector.injectBackgroundExecutor(purchaseFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        PurchaseFragmentMembersInjector.injectApiClient(purchaseFragment, (ApiClient) appComponent.apiClient.get());
                        // The PaymentController and BillingSession pair also goes to
                        // OtherUserPhotoFragment, StatsDetailsFragment, SubscriptionFragment and
                        // ProfileCardController. A change to either binding reaches all of them.
                        PurchaseFragmentMembersInjector.injectPaymentController(purchaseFragment, (PaymentController) appComponent.paymentControllerProvider.get());
                        PurchaseFragmentMembersInjector.injectBillingSession(purchaseFragment, (BillingSession) appComponent.billingSessionProvider.get());
                        PurchaseFragmentMembersInjector.injectAnalyticsTracker(purchaseFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        return purchaseFragment;
                }

                private StatsFragment injectStatsFragment(StatsFragment statsFragment) {
                        BaseFragmentMembersInjector.injectApiClient(statsFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(statsFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(statsFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(statsFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(statsFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(statsFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(statsFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(statsFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(statsFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(statsFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(statsFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(statsFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(statsFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        StatsFragmentMembersInjector.injectProfileOpener(statsFragment, (ProfileOpener) appComponent.profileOpenerProvider.get());
                        // StatsLoader comes from this component's statsLoaderProvider, the same
                        // provider injectStatsDetailsFragment reads. Both screens built from one
                        // fragment component draw from it.
                        StatsFragmentMembersInjector.injectStatsLoader(statsFragment, (StatsLoader) statsLoaderProvider.get());
                        // Context is set a second time through StatsFragment's own injector, again
                        // from contextProvider.
                        StatsFragmentMembersInjector.injectContext(statsFragment, (Context) appComponent.contextProvider.get());
                        return statsFragment;
                }

                static GalleryLoader delegateGalleryLoader(FragmentComponentImpl fragmentComponentImpl,
                                GalleryLoader galleryLoader) {
                        return fragmentComponentImpl.injectGalleryLoader(galleryLoader);
                }

                private LikesFragment injectLikesFragment(LikesFragment likesFragment) {
                        BaseFragmentMembersInjector.injectApiClient(likesFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(likesFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(likesFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(likesFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(likesFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(likesFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(likesFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(likesFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(likesFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(likesFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(likesFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(likesFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(likesFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        // The adapter and repository come from this component's own providers, not
                        // from appComponent.
                        LikesFragmentMembersInjector.injectProfileListAdapter(likesFragment, (ProfileListAdapter) profileListAdapterProvider.get());
                        LikesFragmentMembersInjector.injectPhotoRepository(likesFragment, (PhotoRepository) photoRepositoryProvider.get());
                        LikesFragmentMembersInjector.injectBackgroundExecutor(likesFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        LikesFragmentMembersInjector.injectApiClient(likesFragment, (ApiClient) appComponent.apiClient.get());
                        return likesFragment;
                }

                /**
                 * ProfileCardController is not injected as a BaseFragment. It gets its own
                 * MainHandler and DefaultListener directly. It receives no ApiClient, Context,
                 * ImageLoaderHelper, NavigationRouter, PhotoActionCallback or LogFileSaver.
                 */
                private ProfileCardController injectProfileCardController(ProfileCardController profileCardController) {
                        ProfileCardControllerMembersInjector.injectBackgroundExecutor(profileCardController, (BackgroundExecutor) appComponent.serviceProvider.get());
                        ProfileCardControllerMembersInjector.injectAnalytics(profileCardController, (Analytics) appComponent.analytics.get());
                        ProfileCardControllerMembersInjector.injectStringUtils(profileCardController, (StringUtils) appComponent.stringUtilsProvider.get());
                        ProfileCardControllerMembersInjector.injectSettingsStore(profileCardController, (SettingsStore) appComponent.settingsStoreProvider.get());
                        ProfileCardControllerMembersInjector.injectPaymentController(profileCardController, (PaymentController) appComponent.paymentControllerProvider.get());
                        ProfileCardControllerMembersInjector.injectBillingSession(profileCardController, (BillingSession) appComponent.billingSessionProvider.get());
                        ProfileCardControllerMembersInjector.injectAnalyticsTracker(profileCardController, (AnalyticsTracker) appComponent.networkProvider.get());
                        ProfileCardControllerMembersInjector.injectFragmentNavigator(profileCardController, (FragmentNavigator) appComponent.storageProvider.get());
                        ProfileCardControllerMembersInjector.injectComplainCallbacks(profileCardController, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
                        ProfileCardControllerMembersInjector.injectRemoteConfigManager(profileCardController, (RemoteConfigManager) appComponent.sessionProvider.get());
                        ProfileCardControllerMembersInjector.injectAppPreferences(profileCardController, (AppPreferences) appComponent.settingsProvider.get());
                        ProfileCardControllerMembersInjector.injectMainHandler(profileCardController, new MainHandler());
                        ProfileCardControllerMembersInjector.injectDefaultListener(profileCardController, appComponent.createDefaultListener());
                        return profileCardController;
                }

                private StatsDetailsFragment injectStatsDetailsFragment(StatsDetailsFragment statsDetailsFragment) {
                        BaseFragmentMembersInjector.injectApiClient(statsDetailsFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(statsDetailsFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(statsDetailsFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(statsDetailsFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(statsDetailsFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(statsDetailsFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(statsDetailsFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(statsDetailsFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(statsDetailsFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(statsDetailsFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(statsDetailsFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(statsDetailsFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(statsDetailsFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        StatsDetailsFragmentMembersInjector.injectProfileOpener(statsDetailsFragment, (ProfileOpener) appComponent.profileOpenerProvider.get());
                        // Same statsLoaderProvider as injectStatsFragment.
                        StatsDetailsFragmentMembersInjector.injectStatsLoader(statsDetailsFragment, (StatsLoader) statsLoaderProvider.get());
                        StatsDetailsFragmentMembersInjector.injectPaymentController(statsDetailsFragment, (PaymentController) appComponent.paymentControllerProvider.get());
                        StatsDetailsFragmentMembersInjector.injectBillingSession(statsDetailsFragment, (BillingSession) appComponent.billingSessionProvider.get());
                        return statsDetailsFragment;
                }

                static SearchLoader delegateSearchLoader(FragmentComponentImpl fragmentComponentImpl,
                                SearchLoader searchLoader) {
                        return fragmentComponentImpl.injectSearchLoader(searchLoader);
                }

                /**
                 * Injects the adapter's four members. Other components reach this method through
                 * delegateProfileListAdapter.
                 */
                private ProfileListAdapter injectProfileListAdapter(ProfileListAdapter profileListAdapter) {
                        ProfileListAdapterMembersInjector.injectProfileOpener(profileListAdapter, (ProfileOpener) appComponent.profileOpenerProvider.get());
                        ProfileListAdapterMembersInjector.injectAnalyticsTracker(profileListAdapter, (AnalyticsTracker) appComponent.networkProvider.get());
                        ProfileListAdapterMembersInjector.injectFragmentNavigator(profileListAdapter, (FragmentNavigator) appComponent.storageProvider.get());
                        ProfileListAdapterMembersInjector.injectImageLoaderHelper(profileListAdapter, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        return profileListAdapter;
                }

                private ProfileCardFragment injectProfileCardFragment(ProfileCardFragment profileCardFragment) {
                        BaseFragmentMembersInjector.injectApiClient(profileCardFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(profileCardFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(profileCardFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(profileCardFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(profileCardFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(profileCardFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(profileCardFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(profileCardFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(profileCardFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(profileCardFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(profileCardFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(profileCardFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(profileCardFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        // The controller comes from provideProfileCardController(), one call per
                        // fragment injection.
                        ProfileCardFragmentMembersInjector.injectProfileCardController(profileCardFragment, provideProfileCardController());
                        return profileCardFragment;
                }

                private StatsPagerFragment injectStatsPagerFragment(StatsPagerFragment statsPagerFragment) {
                        BaseFragmentMembersInjector.injectApiClient(statsPagerFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(statsPagerFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(statsPagerFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(statsPagerFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(statsPagerFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(statsPagerFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(statsPagerFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(statsPagerFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(statsPagerFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(statsPagerFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(statsPagerFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(statsPagerFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(statsPagerFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        // AnalyticsTracker is set again through the pager's own injector, from the
                        // same provider as the base call.
                        StatsPagerFragmentMembersInjector.injectAnalyticsTracker(statsPagerFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        // Three separate provideStatsFragment() calls fill the three slots. They
                        // run in the order first, third, second, so any side effect of the call is
                        // seen in that order, not in slot order.
                        StatsPagerFragmentMembersInjector.injectFirstStatsFragment(statsPagerFragment, provideStatsFragment());
                        StatsPagerFragmentMembersInjector.injectThirdStatsFragment(statsPagerFragment, provideStatsFragment());
                        StatsPagerFragmentMembersInjector.injectSecondStatsFragment(statsPagerFragment, provideStatsFragment());
                        return statsPagerFragment;
                }

                static PagerCallbacks delegatePagerCallbacks(FragmentComponentImpl fragmentComponentImpl,
                                PagerCallbacks pagerCallbacks) {
                        return fragmentComponentImpl.injectPagerCallbacks(pagerCallbacks);
                }

                /**
                 * Same two members as injectAlbumRepository, from the same providers.
                 */
                private PhotoRepository injectPhotoRepository(PhotoRepository photoRepository) {
                        PhotoRepositoryMembersInjector.injectUploadManager(photoRepository, (UploadManager) appComponent.uploadManagerProvider.get());
                        PhotoRepositoryMembersInjector.injectApiClient(photoRepository, (ApiClient) appComponent.apiClient.get());
                        return photoRepository;
                }

                private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
                        BaseFragmentMembersInjector.injectApiClient(subscriptionFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(subscriptionFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(subscriptionFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(subscriptionFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(subscriptionFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(subscriptionFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(subscriptionFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(subscriptionFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(subscriptionFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(subscriptionFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(subscriptionFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(subscriptionFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(subscriptionFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        SubscriptionFragmentMembersInjector.injectPaymentController(subscriptionFragment, (PaymentController) appComponent.paymentControllerProvider.get());
                        SubscriptionFragmentMembersInjector.injectBillingSession(subscriptionFragment, (BillingSession) appComponent.billingSessionProvider.get());
                        return subscriptionFragment;
                }

                /**
                 * MessagesFragment receives only the base set.
                 */
                private MessagesFragment injectMessagesFragment(MessagesFragment messagesFragment) {
                        BaseFragmentMembersInjector.injectApiClient(messagesFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(messagesFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(messagesFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(messagesFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(messagesFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(messagesFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(messagesFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(messagesFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(messagesFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(messagesFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(messagesFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(messagesFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(messagesFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        return messagesFragment;
                }

                static NetworkService delegateNetworkService(FragmentComponentImpl fragmentComponentImpl,
                                NetworkService networkService) {
                        return fragmentComponentImpl.injectNetworkService(networkService);
                }

                /**
                 * EventsFragment receives only the base set.
                 */
                private EventsFragment injectEventsFragment(EventsFragment eventsFragment) {
                        BaseFragmentMembersInjector.injectApiClient(eventsFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(eventsFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(eventsFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(eventsFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(eventsFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(eventsFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(eventsFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(eventsFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(eventsFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(eventsFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(eventsFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(eventsFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(eventsFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        return eventsFragment;
                }

                private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
                        BaseFragmentMembersInjector.injectApiClient(profileEditFragment, (ApiClient) appComponent.apiClient.get());
                        BaseFragmentMembersInjector.injectAnalyticsTracker(profileEditFragment, (AnalyticsTracker) appComponent.networkProvider.get());
                        BaseFragmentMembersInjector.injectNavigationRouter(profileEditFragment, (NavigationRouter) appComponent.navigationRouterProvider.get());
                        BaseFragmentMembersInjector.injectFragmentNavigator(profileEditFragment, (FragmentNavigator) appComponent.storageProvider.get());
                        BaseFragmentMembersInjector.injectPhotoActionCallback(profileEditFragment, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
                        BaseFragmentMembersInjector.injectBackgroundExecutor(profileEditFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
                        BaseFragmentMembersInjector.injectRemoteConfigManager(profileEditFragment, (RemoteConfigManager) appComponent.sessionProvider.get());
                        BaseFragmentMembersInjector.injectAppPreferences(profileEditFragment, (AppPreferences) appComponent.settingsProvider.get());
                        BaseFragmentMembersInjector.injectContext(profileEditFragment, (Context) appComponent.contextProvider.get());
                        BaseFragmentMembersInjector.injectLogFileSaver(profileEditFragment, (LogFileSaver) appComponent.logFileSaverProvider.get());
                        BaseFragmentMembersInjector.injectMainHandler(profileEditFragment, new MainHandler());
                        BaseFragmentMembersInjector.injectDefaultListener(profileEditFragment, appComponent.createDefaultListener());
                        BaseFragmentMembersInjector.injectImageLoaderHelper(profileEditFragment, (ImageLoaderHelper) appComponent.imageLoaderHelper.get());
                        // StringUtils is the only member ProfileEditFragment gets beyond the base
                        // set.
                        ProfileEditFragmentMembersInjector.injectStringUtils(profileEditFragment, (StringUtils) appComponent.stringUtilsProvider.get());
                        return profileEditFragment;
                }
        }

  /**
   * Builds the application-level component. applicationContextModule(...) is the only input that
   * must be supplied.
   */
  public static final class ApplicationComponentBuilder {
    private ApplicationContextModule contextModule;

    private ApplicationHelper helper;

    public ApplicationComponentBuilder applicationContextModule(
            ApplicationContextModule contextModule) {
      // Null is rejected at the setter, not at build(), so the failure points at the caller that
      // passed it. Calling this again replaces the earlier module.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Creates a new application-level component on every call; nothing here caches the result.
     */
    public SingletonComponentBase build() {
      // Throws if applicationContextModule(...) was never called. The check runs before the helper
      // default, so a failed build leaves helper unset.
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      // The builder has no setter for helper, so it is always null on the first build() and a new
      // ApplicationHelper is made here. A second build() on the same builder reuses that helper
      // but still creates a new AppComponentImpl around it.
      if (helper == null) {
        this.helper = new ApplicationHelper();
      }
      return new AppComponentImpl(contextModule, helper);
    }

    /**
     * Private, so only code inside AppComponent can create this builder.
     */
    private ApplicationComponentBuilder() {}
  }

  /**
   * Its parent components are fixed at construction; only the Activity is supplied per build.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl
      activityRetainedComponent;


    private Activity activity;

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      // Null is rejected here immediately. Calling this again replaces the earlier activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Throws if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build() creates a new ActivityComponentImpl. One builder can build repeatedly with
      // the last activity set.
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }

    /**
     * Private, so only code inside AppComponent can create this builder. Its parents stay fixed
     * for its whole life.
     */
    private ActivityComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  /**
   * Its three parent components are fixed at construction; only the Fragment is supplied per
   * build.
   */
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl
      activityRetainedComponent;

    private final ActivityComponentImpl
      activityComponent;

    private Fragment fragment;

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      // Null is rejected here immediately. Calling this again replaces the earlier fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      // Throws if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build() creates a new FragmentComponentImpl for the last fragment set.
      return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
    }

    /**
     * Private, so only code inside AppComponent can create this builder.
     */
    private FragmentComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

}
