package ru.zendavex.app;

import adapter.AdapterHolder;
import adapter.AdapterHolderMembersInjector;
import app.analytics.AnalyticsTracker;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import app.attrs.ActivityComponentBase;
import attrs.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import app.data.BillingHelper;
import app.data.PaymentController;
import feed.Feed;
import feed.FeedFragment;
import feed.FeedFragmentMembersInjector;
import gallery.GalleryAdapter;
import gallery.GalleryAdapterMembersInjector;
import gallery.GalleryPresenter;
import gallery.GalleryPresenterMembersInjector;
import garnovik.GarnoVikFragment;
import garnovik.GarnoVikFragmentMembersInjector;
import holder.ItemViewHolder;
import holder.ItemViewHolderMembersInjector;
import livestream.LivestreamGalleryFragment;
import livestream.LivestreamGalleryFragmentMembersInjector;
import livestream.LivestreamReaderFragment;
import livestream.LivestreamReaderFragmentMembersInjector;
import loader.DataLoader;
import loading.LoadingController;
import app.navigation.Analytics;
import navigation.FragmentNavigator;
import navigation.MediaUploader;
import app.navigation.ProfileOpener;
import app.net.ApiClient;
import app.notify.LogFileSaver;
import app.notify.PhotoActionCallback;
import paytrial.PayTrialFragment;
import paytrial.PayTrialFragmentMembersInjector;
import app.photo.BaseFragment2;
import photo.BaseFragment2MembersInjector;
import app.photo.PhotoUploadFragment;
import app.photo.PhotoUploadFragmentMembersInjector;
import app.rating.ProfileRepository;
import rating.RatingController;
import app.resetpassword.LoginMembersInjector;
import app.resetpassword.ResetPasswordFragment;
import ru.zendavex.backend.image.ImageLoaderHelper;
import state.AppState;
import app.stickers.ui.StickerSetListFragment;
import app.stickers.ui.StickerSetListFragment_MembersInjector;
import app.stickers.ui.StickersFragment;
import app.stickers.ui.StickersFragment_MembersInjector;
import sympathy.LikesPageFragment;
import sympathy.LikesPageFragmentMembersInjector;
import sympathy.LikesTabsFragment;
import sympathy.LikesTabsFragmentMembersInjector;
import sympathy.SympathyFragment;
import sympathy.SympathyFragmentMembersInjector;
import sympathy.SympathyPageFragment;
import sympathy.SympathyPageMembersInjector;
import sympathy.SympathyTabsFragment;
import sympathy.SympathyTabsFragmentMembersInjector;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import app.loader.VideoStreamLoader;
import viewmodel.ViewModelFactory;

public abstract class AppComponent {

  /**
   * Builder for one activity's component. It holds the app and retained components it was made
   * from, so every activity component built from it hangs off the same parents.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    /**
     * Stays null until activity(...) is called. build() refuses to run while it is still null.
     */
    private Activity activity;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Returns this builder so the setter can be chained straight into build().
     */
    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      // A null activity throws NullPointerException here, at the setter. Without this check the
      // failure would surface later, when some binding asked for the activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Throws IllegalStateException if activity(...) was never called. A component is never built
      // without its activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each call makes a new activity component, but all of them share the two parent components
      // held by this builder.
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }

    /**
     * Private, so this builder is only made from inside AppComponent, by a component that already
     * exists.
     */
    private ActivityComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  /**
   * Component for one fragment. It keeps references to the app, retained and activity components
   * so bindings from every level above can reach it. Bindings of its own live in the provider
   * fields below and are built lazily on first get().
   */
  private static final class FragmentComponentImpl extends FragmentComponentBase {
    /**
     * The Provider fields are raw types, so every get() returns Object and the inject methods cast
     * it. A binding that yields the wrong type only fails with ClassCastException when a fragment
     * is injected, not when the component is built.
     */
    Provider accessProvider;

    Provider analyticsProvider;

    Provider listenerProvider;

    Provider cacheProvider;

    Provider networkStateProvider;

    Provider analyticsProvider2;

    Provider imageLoader;

    Provider authManager;

    Provider loaderProvider;

    Provider dispatcherProvider;

    Provider formatterProvider;

    Provider clockProvider;

    Provider dataSource;

    Provider dialogFragmentInjectorProvider;

    Provider notificationProvider;

    Provider dialogProvider;

    Provider appStateProvider;

    Provider networkClient;

    Provider locationProvider;

    Provider cacheProvider2;

    Provider authProvider;

    Provider clockProvider2;

    Provider analytics;

    /**
     * Passed to each SwitchingProvider so that a binding built later can call back into this same
     * component instance.
     */
    private final FragmentComponentImpl self = this;

    /**
     * Bindings taken from appComponent are shared by every fragment in the app. Bindings held in
     * this class's own provider fields are cached per FragmentComponentImpl only.
     */
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    // Static entry point to the private injector, for callers outside this instance.
    static VideoStreamLoader accessInjectVideoStreamLoader(FragmentComponentImpl component,
        VideoStreamLoader videoStreamLoader) {
      return component.injectVideoStreamLoader(videoStreamLoader);
    }

    /**
     * Every BaseFragment2 subclass gets the same thirteen base members first, then its own. The
     * two groups read several of the same providers, so both end up with whatever those providers
     * return.
     */
    private GarnoVikFragment injectGarnoVikFragment(GarnoVikFragment instance) {
      // The field name does not match the type it is cast to, so go by the cast: this injector
      // expects an ApiClient from apiClientProvider, an AnalyticsTracker from networkProvider, a
      // FragmentNavigator from storageProvider, and so on.
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      // A fresh MainHandler is built for every injected instance. Fragments never share one
      // through this path.
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      // Called once per injected instance, not cached in a provider field here.
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      // From here on the members are specific to GarnoVikFragment. They are set after the base
      // members, so they can rely on the base ones already being in place.
      GarnoVikFragmentMembersInjector.injectAnalytics(instance, (Analytics) appComponent.analyticsProvider.get());
      GarnoVikFragmentMembersInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
      GarnoVikFragmentMembersInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
      GarnoVikFragmentMembersInjector.injectProfileRepository(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
      return instance;
    }

    /**
     * Same base members as the other fragments. The payment pair comes from the same app-level
     * providers GarnoVikFragment uses.
     */
    private PayTrialFragment injectPayTrialFragment(PayTrialFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      PayTrialFragmentMembersInjector.injectPayment(instance, (PaymentController) appComponent.paymentControllerProvider.get());
      PayTrialFragmentMembersInjector.injectPayTrialPurchase(instance, (BillingHelper) appComponent.billingHelperProvider.get());
      return instance;
    }

    // Static entry point to the private injector, for callers outside this instance.
    static DataLoader accessInjectDataLoader(FragmentComponentImpl component,
        DataLoader dataLoader) {
      return component.injectDataLoader(dataLoader);
    }

    /**
     * An AdapterHolder receives one view holder, obtained from createItemViewHolder() each time it
     * is injected.
     */
    private AdapterHolder injectAdapterHolder(AdapterHolder instance) {
      AdapterHolderMembersInjector.injectViewHolder(instance, createItemViewHolder());
      return instance;
    }

    /**
     * FeedFragment reads apiClientProvider twice: once for the base member and once for its own
     * ApiClient member. Both reads go through the same app-level provider.
     */
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      FeedFragmentMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      FeedFragmentMembersInjector.injectFeed(instance, (Feed) appComponent.feedProvider.get());
      return instance;
    }

    /**
     * The only member ItemViewHolder gets is the ApiClient, so it needs no fragment-level
     * bindings.
     */
    private ItemViewHolder injectItemViewHolder(ItemViewHolder instance) {
      ItemViewHolderMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      return instance;
    }

    /**
     * Only the base members plus one app-level Analytics value. No provider local to this
     * component is used.
     */
    private StickerSetListFragment injectStickerSetListFragment(StickerSetListFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      StickerSetListFragment_MembersInjector.injectStickerPresenter(instance, (Analytics) appComponent.analyticsProvider.get());
      return instance;
    }

    /**
     * Uses both app-level bindings and this component's networkStateProvider. A LikesPageFragment
     * can therefore only be injected after initProviders has run.
     */
    private LikesPageFragment injectLikesPageFragment(LikesPageFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      // listRepository() is called per injection rather than read from a provider field.
      LikesPageFragmentMembersInjector.injectListRepository(instance, listRepository());
      LikesPageFragmentMembersInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
      // networkStateProvider is SingleCheck-wrapped. Every fragment injected by this component
      // gets the same cached ViewModelFactory once it exists, but a different component builds its
      // own.
      LikesPageFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelFactory) networkStateProvider.get());
      LikesPageFragmentMembersInjector.injectRatingController(instance, (RatingController) appComponent.ratingControllerProvider.get());
      LikesPageFragmentMembersInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
      LikesPageFragmentMembersInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
      LikesPageFragmentMembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      return instance;
    }

    private StickersFragment injectStickersFragment(StickersFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      StickersFragment_MembersInjector.injectPaymentService(instance, (PaymentController) appComponent.paymentControllerProvider.get());
      StickersFragment_MembersInjector.injectPaymentTarget(instance, (BillingHelper) appComponent.billingHelperProvider.get());
      return instance;
    }

    // Ids 12 and 13 are double-checked (scoped), the rest single-checked.
    private void initProviders(final Fragment fragmentParam) {
      // Wrapping a provider builds nothing: objects are only made on the first get(). So the order
      // of these assignments does not change what gets built. What matters is that all of them are
      // set before any inject method runs, because a null field would throw NullPointerException
      // at get().
      this.analyticsProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 0));
      this.listenerProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 1));
      this.cacheProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 2));
      this.networkStateProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 3));
      this.analyticsProvider2 = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 4));
      this.imageLoader = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 5));
      this.authManager = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 6));
      this.loaderProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 7));
      this.dispatcherProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 8));
      this.formatterProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 9));
      this.clockProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 10));
      this.dataSource = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 11));
      // DoubleCheck locks on the first get(), so exactly one instance per component is ever built
      // for these ids, even across threads.
      this.dialogFragmentInjectorProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 12));
      this.notificationProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 13));
      this.dialogProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 14));
      this.appStateProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 15));
      this.networkClient = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 16));
      this.locationProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 17));
      this.cacheProvider2 = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 18));
      this.authProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 19));
      this.clockProvider2 = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 20));
      this.analytics = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 21));
      // The int id is the only thing that tells SwitchingProvider which binding to build. Ids must
      // stay unique, and each must line up with the field it is stored in. Swapping two ids here
      // silently swaps the objects behind those fields.
      this.accessProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, self, 22));
    }

    /**
     * Same member set as LikesPageFragment, including the component-local ViewModelFactory, so the
     * same ordering rule applies.
     */
    private SympathyFragment injectSympathyFragment(SympathyFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      SympathyFragmentMembersInjector.injectListRepository(instance, listRepository());
      SympathyFragmentMembersInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
      SympathyFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelFactory) networkStateProvider.get());
      SympathyFragmentMembersInjector.injectRatingController(instance, (RatingController) appComponent.ratingControllerProvider.get());
      SympathyFragmentMembersInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
      SympathyFragmentMembersInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
      SympathyFragmentMembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      return instance;
    }

    /**
     * The LoadingController comes from dialogProvider, id 14, which is local to this component.
     * The API and payment members come from the app level.
     */
    private LivestreamReaderFragment injectLivestreamReaderFragment(LivestreamReaderFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      // Cast to LoadingController. Whatever SwitchingProvider builds for id 14 must be of that
      // type, or this line throws ClassCastException.
      LivestreamReaderFragmentMembersInjector.injectLoadingController(instance, (LoadingController) dialogProvider.get());
      LivestreamReaderFragmentMembersInjector.injectApi(instance, (ApiClient) appComponent.apiClientProvider.get());
      LivestreamReaderFragmentMembersInjector.injectIapService(instance, (PaymentController) appComponent.paymentControllerProvider.get());
      LivestreamReaderFragmentMembersInjector.injectPurchaser(instance, (BillingHelper) appComponent.billingHelperProvider.get());
      return instance;
    }

    /**
     * Base members plus a single app-level Analytics value.
     */
    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      LoginMembersInjector.injectPresenter(instance, (Analytics) appComponent.analyticsProvider.get());
      return instance;
    }

    /**
     * Unlike SympathyFragment, it gets no list repository, rating controller or context of its
     * own. It still depends on the component-local networkStateProvider.
     */
    private SympathyPageFragment injectSympathyPageFragment(SympathyPageFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      SympathyPageMembersInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
      SympathyPageMembersInjector.injectViewModelFactory(instance, (ViewModelFactory) networkStateProvider.get());
      SympathyPageMembersInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
      SympathyPageMembersInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
      return instance;
    }

    /**
     * An adapter needs only the image loader helper, taken from the app level.
     */
    private GalleryAdapter injectGalleryAdapter(GalleryAdapter instance) {
      GalleryAdapterMembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      return instance;
    }

    /**
     * For BaseFragment2 itself, or any subclass with no members of its own: only the thirteen base
     * members are set.
     */
    private BaseFragment2 injectBaseFragment2(BaseFragment2 instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      return instance;
    }

    /**
     * The three page fields are filled by three separate likesPageFragment() calls.
     */
    private LikesTabsFragment injectLikesTabsFragment(LikesTabsFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      // The calls go first, third, then second, so the value from the second call ends up in the
      // third page. If likesPageFragment() has side effects, they follow this call order, not the
      // page order.
      LikesTabsFragmentMembersInjector.injectFirstPage(instance, likesPageFragment());
      LikesTabsFragmentMembersInjector.injectThirdPage(instance, likesPageFragment());
      LikesTabsFragmentMembersInjector.injectSecondPage(instance, likesPageFragment());
      return instance;
    }

    /**
     * Gets a presenter from galleryPresenter(), plus the BackgroundExecutor that the base members
     * already read from serviceProvider.
     */
    private LivestreamGalleryFragment injectLivestreamGalleryFragment(LivestreamGalleryFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      // galleryPresenter() is called per injection, so each gallery fragment injected here gets
      // whatever that call returns at the time.
      LivestreamGalleryFragmentMembersInjector.injectPresenter(instance, galleryPresenter());
      LivestreamGalleryFragmentMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      // appStateProvider, id 15, is local to this component and SingleCheck-cached. Gallery
      // fragments injected by this same component share its AppState value.
      LivestreamGalleryFragmentMembersInjector.injectAppState(instance, (AppState) appStateProvider.get());
      return instance;
    }

    /**
     * After the base members it reads serviceProvider, apiClientProvider and
     * profileRepositoryProvider again, along with stringUtilsProvider.
     */
    private PhotoUploadFragment injectPhotoUploadFragment(PhotoUploadFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      // The same app-level provider that filled the base BackgroundExecutor member.
      PhotoUploadFragmentMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      PhotoUploadFragmentMembersInjector.injectUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
      PhotoUploadFragmentMembersInjector.injectUploader(instance, (ApiClient) appComponent.apiClientProvider.get());
      PhotoUploadFragmentMembersInjector.injectLoadingController(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors LikesTabsFragment: three sympathyFragment() calls fill the pages in first, third,
     * second order.
     */
    private SympathyTabsFragment injectSympathyTabsFragment(SympathyTabsFragment instance) {
      BaseFragment2MembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      BaseFragment2MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      BaseFragment2MembersInjector.injectMediaUploader(instance, (MediaUploader) appComponent.mediaUploaderProvider.get());
      BaseFragment2MembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      BaseFragment2MembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
      BaseFragment2MembersInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
      BaseFragment2MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
      BaseFragment2MembersInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
      BaseFragment2MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment2MembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
      BaseFragment2MembersInjector.injectMainHandler(instance, new MainHandler());
      BaseFragment2MembersInjector.injectDefaultListener(instance, appComponent.createDefaultListener());
      BaseFragment2MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      // Each page comes from its own sympathyFragment() call. This method does not decide whether
      // the three values are the same object or different ones.
      SympathyTabsFragmentMembersInjector.injectFirstPage(instance, sympathyFragment());
      SympathyTabsFragmentMembersInjector.injectThirdPage(instance, sympathyFragment());
      SympathyTabsFragmentMembersInjector.injectSecondPage(instance, sympathyFragment());
      return instance;
    }

    /**
     * Not a fragment, so it skips the base members. It only takes app-level bindings and can be
     * injected without any provider local to this component.
     */
    private GalleryPresenter injectGalleryPresenter(GalleryPresenter instance) {
      GalleryPresenterMembersInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
      GalleryPresenterMembersInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
      GalleryPresenterMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
      GalleryPresenterMembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
      GalleryPresenterMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
      GalleryPresenterMembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      return instance;
    }
  }
}
