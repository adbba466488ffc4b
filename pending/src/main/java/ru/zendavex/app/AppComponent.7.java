package ru.zendavex.app;

import android.content.Context;
import app.livestream.LiveRoomFragment;
import app.livestream.LiveRoomFragmentInjector;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.UserRepository;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import e1.ViewItem;
import e1.ViewItemInjector;
import app.injection.ComplainCallbacks;
import f5.BlockList;
import g4.ReceiptFragment;
import g4.ReceiptFragmentInjector;
import h1.NetworkStateHelper;
import h1.SessionStore;
import app.navigation.Analytics;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentRouter;
import app.navigation.ProfileOpener;
import app.navigation.ProfileTagsBuilder;
import app.photo.BaseFragmentInjector;
import chat.PaymentFragment;
import chat.PaymentFragmentInjector;
import app.resetpassword.FragmentMembersInjector;
import app.resetpassword.PasswordHostFragment;
import app.resetpassword.PasswordResetFragment;
import app.resetpassword.PasswordResetInjector;
import o2.MessageSender;
import sympathy.SympathyCardFragment;
import sympathy.SympathyInjector;
import app.promo.PromoDialogFragment;
import app.promo.PromoFragment;
import app.promo.PromoFragmentMembersInjector;
import app.promo.PromoInjector;
import q4.ShareSheetFragment;
import q4.SheetFragment;
import q4.SheetFragmentInjector;
import q4.SheetHelper;
import ru.zendavex.backend.image.ImageLoaderHelper;
import valvivel.ThreeDsFragmentInjector;
import logging.LogManager;
import app.analytics.AnalyticsTracker;
import subscription.cancel.CancelOfferFragment;
import subscription.cancel.CancelOfferInjector;
import subscription.cancel.CancelReasonFragment;
import subscription.cancel.CancelSurveyFragment;
import subscription.cancel.SubscriptionCancelDoneFragment;
import subscription.cancel.UnsubscribeOfferFragment;
import app.attrs.ActivityRetainedComponentBase;
import app.attrs.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import app.sympathy.SympathyVoter;
import app.sympathy.SympathyVoterInjector;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import app.textwatch.TextWatchHelper;
import app.loader.StreamListLoader;
import app.loader.StreamListLoaderInjector;
import app.catalog.AppPreferences;
import app.catalog.DictionaryManager;
import app.catalog.RemoteConfigManager;
import x5.DefaultFilterProvider;
import app.net.ApiClient;
import app.vipstatus.BuyVipStatusCloudFragment;
import app.vipstatus.VipPaywallFragment;
import app.vipstatus.VipPromoFragment;
import app.vipstatus.VipStatusFragment;
import app.vipstatus.VipStatusMembersInjector;
import app.notify.LogFileSaver;
import app.notify.PhotoActionCallback;
import app.notify.SnackbarHelper;
import z4.LocationProvider;

/*
 * The builder for activity-retained components and the fragment component's member injectors.
 * Declared elsewhere in this class:
 *   private static final class AppComponentImpl extends SingletonComponentBase
 *   private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase
 *   provideRepository(), provideRepositoryAdapter(), provideFeedLoader() of FragmentComponentImpl
 */
public abstract class AppComponent {

    /**
     * Builder for the activity-retained component. It holds one required input, the
     * SavedStateHandleHolder, and the application-level component that every
     * ActivityRetainedComponentImpl it builds is tied to.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        /**
         * This field stays null until the setter is called. build() checks it before use.
         */
        private SavedStateHandleHolder savedStateHandleHolder;
        /**
         * This field is final and set once in the constructor, so every component built by one
         * builder shares the same parent.
         */
        private final AppComponentImpl appComponent;

        @Override
        public ActivityRetainedComponentBase build() {
            // build() will not run until savedStateHandleHolder has been set. Dagger's
            // checkBuilderRequirement throws IllegalStateException naming SavedStateHandleHolder
            // while the field is still null. Moving the construction above this check would hand a
            // null holder to the new component.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Each call builds a fresh component. Calling build() twice gives two components that
            // share the same appComponent and the same holder object.
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }

        /**
         * This setter returns this, so calls can be chained before build(). Calling it again
         * replaces the earlier holder; the last value set is the one build() uses.
         */
        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
            // A null holder is rejected here with NullPointerException, at the call that passed
            // it. Without this, the mistake would only surface later in build(), reported as a
            // holder that was never set.
            savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        /**
         * The constructor is private, so only code inside AppComponent can create builders.
         */
        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Fragment-level component. Each inject method takes an object that already exists, assigns
     * its dependencies through static injector helpers, and returns the very same instance.
     * Callers may use the result or the argument interchangeably. Nothing here constructs the
     * fragments themselves. Most methods start with the same thirteen BaseFragmentInjector calls.
     * StreamListLoader, ViewItem and SympathyVoter are the exceptions.
     */
    private static final class FragmentComponentImpl extends FragmentComponentBase {
        /**
         * These three providers belong to this fragment component; every other provider here is
         * read from appComponent. Only injectPromoDialogFragment reads them. Each must be assigned
         * before that method runs, or get() on a null field throws NullPointerException partway
         * through the injection.
         */
        Provider messageSenderProvider;
        Provider authManager;
        Provider networkStateHelperProvider;
        /**
         * This is the parent component that owns the shared providers. Every inject method reads
         * most of its dependencies through it.
         */
        private final AppComponentImpl appComponent;

        /**
         * PaymentFragment receives the thirteen base members first, then a payment controller and
         * a billing helper.
         */
        private PaymentFragment injectPaymentFragment(PaymentFragment paymentFragment) {
            // The providers are raw, so get() returns Object and each cast decides the type the
            // slot receives. If a provider hands out an object of another type, the cast throws
            // ClassCastException when the object is injected, not when the code is compiled. Keep
            // each cast in step with what its provider returns. This holds for every cast in this
            // class.
            BaseFragmentInjector.injectApiClient(paymentFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(paymentFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(paymentFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(paymentFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(paymentFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(paymentFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(paymentFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(paymentFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(paymentFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(paymentFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            // MainHandler is created with new for every injection, so no two injected objects
            // share a handler instance.
            BaseFragmentInjector.injectMainHandler(paymentFragment, new MainHandler());
            // createDefaultListener() is called once for each injection; nothing here caches its
            // result.
            BaseFragmentInjector.injectDefaultListener(paymentFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(paymentFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            // Type-specific members come after the thirteen base members, following the
            // supertype-first order of member injection. Keep any added type-specific lines below
            // the base block.
            PaymentFragmentInjector.injectPaymentController(paymentFragment, (PaymentController) this.appComponent.paymentControllerProvider.get());
            PaymentFragmentInjector.injectBillingHelper(paymentFragment, (BillingHelper) this.appComponent.billingHelperProvider.get());
            return paymentFragment;
        }

        /**
         * SympathyCardFragment receives the base members plus string and text-watch helpers, three
         * repository slots and a feed loader.
         */
        private SympathyCardFragment injectSympathyCardFragment(SympathyCardFragment sympathyCardFragment) {
            BaseFragmentInjector.injectApiClient(sympathyCardFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(sympathyCardFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(sympathyCardFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(sympathyCardFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(sympathyCardFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(sympathyCardFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(sympathyCardFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(sympathyCardFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(sympathyCardFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(sympathyCardFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(sympathyCardFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(sympathyCardFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(sympathyCardFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            // stringUtilsProvider and provideEmojiTextWatchHelperProvider are also used by
            // PromoDialogFragment and SubscriptionCancelDoneFragment. A change in what they hand
            // out reaches all of those screens.
            SympathyInjector.injectStringUtils(sympathyCardFragment, (StringUtils) this.appComponent.stringUtilsProvider.get());
            SympathyInjector.injectTextWatchHelper(sympathyCardFragment, (TextWatchHelper) this.appComponent.provideEmojiTextWatchHelperProvider.get());
            // provideRepository() is called separately for each of the three slots. Whether they
            // hold one shared object or three distinct ones depends on that method, not on this
            // code. The slots are filled in the order first, third, second. No slot reads another
            // here, so that order carries no dependency.
            SympathyInjector.injectFirstRepository(sympathyCardFragment, provideRepository());
            SympathyInjector.injectThirdRepository(sympathyCardFragment, provideRepository());
            SympathyInjector.injectSecondRepository(sympathyCardFragment, provideRepository());
            // provideFeedLoader() is a method of this component, not a provider on appComponent.
            SympathyInjector.injectFeedLoader(sympathyCardFragment, provideFeedLoader());
            return sympathyCardFragment;
        }

        /**
         * StreamListLoader does not go through BaseFragmentInjector. It gets only an API client
         * and a context, from the same providers the fragments use.
         */
        private StreamListLoader injectStreamListLoader(StreamListLoader streamListLoader) {
            StreamListLoaderInjector.injectApi(streamListLoader, (ApiClient) this.appComponent.networkProvider.get());
            StreamListLoaderInjector.injectContext(streamListLoader, (Context) this.appComponent.context.get());
            return streamListLoader;
        }

        /**
         * BuyVipStatusCloudFragment, VipPaywallFragment and VipPromoFragment receive the same five
         * extra members through ThreeDsFragmentInjector, in the same order. A change to one of
         * these three lists usually belongs in all three.
         */
        private BuyVipStatusCloudFragment injectBuyVipStatusCloudFragment(BuyVipStatusCloudFragment buyVipStatusCloudFragment) {
            BaseFragmentInjector.injectApiClient(buyVipStatusCloudFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(buyVipStatusCloudFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(buyVipStatusCloudFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(buyVipStatusCloudFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(buyVipStatusCloudFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(buyVipStatusCloudFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(buyVipStatusCloudFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(buyVipStatusCloudFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(buyVipStatusCloudFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(buyVipStatusCloudFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(buyVipStatusCloudFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(buyVipStatusCloudFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(buyVipStatusCloudFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            // Context is set a second time, through ThreeDsFragmentInjector, into that injector's
            // own field. Both assignments read the same appComponent.context provider.
            ThreeDsFragmentInjector.injectContext(buyVipStatusCloudFragment, (Context) this.appComponent.context.get());
            ThreeDsFragmentInjector.injectPaymentController(buyVipStatusCloudFragment, (PaymentController) this.appComponent.paymentControllerProvider.get());
            ThreeDsFragmentInjector.injectComplainCallbacks(buyVipStatusCloudFragment, (ComplainCallbacks) this.appComponent.complainCallbacksProvider.get());
            ThreeDsFragmentInjector.injectDictionaryManager(buyVipStatusCloudFragment, (DictionaryManager) this.appComponent.dictionaryManagerProvider.get());
            ThreeDsFragmentInjector.injectUserRepository(buyVipStatusCloudFragment, (UserRepository) this.appComponent.userRepositoryProvider.get());
            return buyVipStatusCloudFragment;
        }

        /**
         * ShareSheetFragment receives the base members plus a LogManager, set through
         * SheetFragmentInjector.
         */
        private ShareSheetFragment injectShareSheetFragment(ShareSheetFragment shareSheetFragment) {
            BaseFragmentInjector.injectApiClient(shareSheetFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(shareSheetFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(shareSheetFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(shareSheetFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(shareSheetFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(shareSheetFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(shareSheetFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(shareSheetFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(shareSheetFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(shareSheetFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(shareSheetFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(shareSheetFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(shareSheetFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            // This is the same logManagerProvider that SheetFragment reads, but SheetFragment is
            // injected through SheetHelper instead.
            SheetFragmentInjector.injectLogManager(shareSheetFragment, (LogManager) this.appComponent.logManagerProvider.get());
            return shareSheetFragment;
        }

        /**
         * CancelOfferFragment needs nothing beyond the thirteen base members. The same is true for
         * CancelReasonFragment, UnsubscribeOfferFragment and CancelSurveyFragment.
         */
        private CancelOfferFragment injectCancelOfferFragment(CancelOfferFragment cancelOfferFragment) {
            BaseFragmentInjector.injectApiClient(cancelOfferFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(cancelOfferFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(cancelOfferFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(cancelOfferFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(cancelOfferFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(cancelOfferFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(cancelOfferFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(cancelOfferFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(cancelOfferFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(cancelOfferFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(cancelOfferFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(cancelOfferFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(cancelOfferFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            return cancelOfferFragment;
        }

        /**
         * VipStatusFragment receives the base members plus the PaymentController and BillingHelper
         * providers that PaymentFragment also uses. Its injector stores them under billing-manager
         * and payment-helper names.
         */
        private VipStatusFragment injectVipStatusFragment(VipStatusFragment vipStatusFragment) {
            BaseFragmentInjector.injectApiClient(vipStatusFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(vipStatusFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(vipStatusFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(vipStatusFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(vipStatusFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(vipStatusFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(vipStatusFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(vipStatusFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(vipStatusFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(vipStatusFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(vipStatusFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(vipStatusFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(vipStatusFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            VipStatusMembersInjector.injectBillingManager(vipStatusFragment, (PaymentController) this.appComponent.paymentControllerProvider.get());
            VipStatusMembersInjector.injectPaymentHelper(vipStatusFragment, (BillingHelper) this.appComponent.billingHelperProvider.get());
            return vipStatusFragment;
        }

        /**
         * SheetFragment receives the base members plus a LogManager.
         */
        private SheetFragment injectSheetFragment(SheetFragment sheetFragment) {
            BaseFragmentInjector.injectApiClient(sheetFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(sheetFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(sheetFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(sheetFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(sheetFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(sheetFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(sheetFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(sheetFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(sheetFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(sheetFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(sheetFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(sheetFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(sheetFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            SheetHelper.injectLogManager(sheetFragment, (LogManager) this.appComponent.logManagerProvider.get());
            return sheetFragment;
        }

        /**
         * SubscriptionCancelDoneFragment receives the base members plus a StringUtils, set through
         * CancelOfferInjector.
         */
        private SubscriptionCancelDoneFragment injectSubscriptionCancelDoneFragment(SubscriptionCancelDoneFragment subscriptionCancelDoneFragment) {
            BaseFragmentInjector.injectApiClient(subscriptionCancelDoneFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(subscriptionCancelDoneFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(subscriptionCancelDoneFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(subscriptionCancelDoneFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(subscriptionCancelDoneFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(subscriptionCancelDoneFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(subscriptionCancelDoneFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(subscriptionCancelDoneFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(subscriptionCancelDoneFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(subscriptionCancelDoneFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(subscriptionCancelDoneFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(subscriptionCancelDoneFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(subscriptionCancelDoneFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            CancelOfferInjector.injectStringUtils(subscriptionCancelDoneFragment, (StringUtils) this.appComponent.stringUtilsProvider.get());
            return subscriptionCancelDoneFragment;
        }

        /**
         * VipPaywallFragment has the same list as BuyVipStatusCloudFragment and VipPromoFragment.
         */
        private VipPaywallFragment injectVipPaywallFragment(VipPaywallFragment vipPaywallFragment) {
            BaseFragmentInjector.injectApiClient(vipPaywallFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(vipPaywallFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(vipPaywallFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(vipPaywallFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(vipPaywallFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(vipPaywallFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(vipPaywallFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(vipPaywallFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(vipPaywallFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(vipPaywallFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(vipPaywallFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(vipPaywallFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(vipPaywallFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            ThreeDsFragmentInjector.injectContext(vipPaywallFragment, (Context) this.appComponent.context.get());
            ThreeDsFragmentInjector.injectPaymentController(vipPaywallFragment, (PaymentController) this.appComponent.paymentControllerProvider.get());
            ThreeDsFragmentInjector.injectComplainCallbacks(vipPaywallFragment, (ComplainCallbacks) this.appComponent.complainCallbacksProvider.get());
            ThreeDsFragmentInjector.injectDictionaryManager(vipPaywallFragment, (DictionaryManager) this.appComponent.dictionaryManagerProvider.get());
            ThreeDsFragmentInjector.injectUserRepository(vipPaywallFragment, (UserRepository) this.appComponent.userRepositoryProvider.get());
            return vipPaywallFragment;
        }

        /**
         * LiveRoomFragment receives the base members plus six of its own. Among them are the
         * PaymentController, BillingHelper and ComplainCallbacks providers that the payment
         * screens also use.
         */
        private LiveRoomFragment injectLiveRoomFragment(LiveRoomFragment liveRoomFragment) {
            BaseFragmentInjector.injectApiClient(liveRoomFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(liveRoomFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(liveRoomFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(liveRoomFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(liveRoomFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(liveRoomFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(liveRoomFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(liveRoomFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(liveRoomFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(liveRoomFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(liveRoomFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(liveRoomFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(liveRoomFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            LiveRoomFragmentInjector.injectProfileOpener(liveRoomFragment, (ProfileOpener) this.appComponent.profileOpenerProvider.get());
            LiveRoomFragmentInjector.injectDictionaryManager(liveRoomFragment, (DictionaryManager) this.appComponent.dictionaryManagerProvider.get());
            LiveRoomFragmentInjector.injectPaymentController(liveRoomFragment, (PaymentController) this.appComponent.paymentControllerProvider.get());
            LiveRoomFragmentInjector.injectBillingHelper(liveRoomFragment, (BillingHelper) this.appComponent.billingHelperProvider.get());
            LiveRoomFragmentInjector.injectSnackbarHelper(liveRoomFragment, (SnackbarHelper) this.appComponent.snackbarHelperProvider.get());
            LiveRoomFragmentInjector.injectComplainCallbacks(liveRoomFragment, (ComplainCallbacks) this.appComponent.complainCallbacksProvider.get());
            return liveRoomFragment;
        }

        private CancelReasonFragment injectCancelReasonFragment(CancelReasonFragment cancelReasonFragment) {
            BaseFragmentInjector.injectApiClient(cancelReasonFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(cancelReasonFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(cancelReasonFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(cancelReasonFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(cancelReasonFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(cancelReasonFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(cancelReasonFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(cancelReasonFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(cancelReasonFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(cancelReasonFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(cancelReasonFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(cancelReasonFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(cancelReasonFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            return cancelReasonFragment;
        }

        /**
         * ViewItem is not injected through BaseFragmentInjector. It gets four members from its own
         * injector, reusing the network, image-loader and cache-manager providers and adding a
         * ProfileTagsBuilder.
         */
        private ViewItem injectViewItem(ViewItem viewItem) {
            ViewItemInjector.injectApiClient(viewItem, (ApiClient) this.appComponent.networkProvider.get());
            ViewItemInjector.injectImageLoader(viewItem, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            ViewItemInjector.injectRemoteConfig(viewItem, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            ViewItemInjector.injectProfileTagsBuilder(viewItem, (ProfileTagsBuilder) this.appComponent.profileTagsBuilderProvider.get());
            return viewItem;
        }

        /**
         * VipPromoFragment has the same list as BuyVipStatusCloudFragment and VipPaywallFragment,
         * including the second Context assignment.
         */
        private VipPromoFragment injectVipPromoFragment(VipPromoFragment vipPromoFragment) {
            BaseFragmentInjector.injectApiClient(vipPromoFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(vipPromoFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(vipPromoFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(vipPromoFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(vipPromoFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(vipPromoFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(vipPromoFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(vipPromoFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(vipPromoFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(vipPromoFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(vipPromoFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(vipPromoFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(vipPromoFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            ThreeDsFragmentInjector.injectContext(vipPromoFragment, (Context) this.appComponent.context.get());
            ThreeDsFragmentInjector.injectPaymentController(vipPromoFragment, (PaymentController) this.appComponent.paymentControllerProvider.get());
            ThreeDsFragmentInjector.injectComplainCallbacks(vipPromoFragment, (ComplainCallbacks) this.appComponent.complainCallbacksProvider.get());
            ThreeDsFragmentInjector.injectDictionaryManager(vipPromoFragment, (DictionaryManager) this.appComponent.dictionaryManagerProvider.get());
            ThreeDsFragmentInjector.injectUserRepository(vipPromoFragment, (UserRepository) this.appComponent.userRepositoryProvider.get());
            return vipPromoFragment;
        }

        /**
         * ReceiptFragment receives the base members plus a BlockList read from
         * sendMessageInteractorProvider.
         */
        private ReceiptFragment injectReceiptFragment(ReceiptFragment receiptFragment) {
            BaseFragmentInjector.injectApiClient(receiptFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(receiptFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(receiptFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(receiptFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(receiptFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(receiptFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(receiptFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(receiptFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(receiptFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(receiptFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(receiptFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(receiptFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(receiptFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            ReceiptFragmentInjector.injectBlockList(receiptFragment, (BlockList) this.appComponent.sendMessageInteractorProvider.get());
            return receiptFragment;
        }

        private UnsubscribeOfferFragment injectUnsubscribeOfferFragment(UnsubscribeOfferFragment unsubscribeOfferFragment) {
            BaseFragmentInjector.injectApiClient(unsubscribeOfferFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(unsubscribeOfferFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(unsubscribeOfferFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(unsubscribeOfferFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(unsubscribeOfferFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(unsubscribeOfferFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(unsubscribeOfferFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(unsubscribeOfferFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(unsubscribeOfferFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(unsubscribeOfferFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(unsubscribeOfferFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(unsubscribeOfferFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(unsubscribeOfferFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            return unsubscribeOfferFragment;
        }

        /**
         * PromoDialogFragment has the longest list. Executor, API client, analytics and
         * preferences are each assigned twice, once by BaseFragmentInjector and again by
         * PromoInjector, from the same providers. The second assignments go into PromoInjector's
         * own fields, so removing either block leaves one set of fields unassigned.
         */
        private PromoDialogFragment injectPromoDialogFragment(PromoDialogFragment promoDialogFragment) {
            BaseFragmentInjector.injectApiClient(promoDialogFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(promoDialogFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(promoDialogFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(promoDialogFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(promoDialogFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(promoDialogFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(promoDialogFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(promoDialogFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(promoDialogFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(promoDialogFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(promoDialogFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(promoDialogFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(promoDialogFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            PromoInjector.injectExecutor(promoDialogFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            PromoInjector.injectStringUtils(promoDialogFragment, (StringUtils) this.appComponent.stringUtilsProvider.get());
            PromoInjector.injectApiClient(promoDialogFragment, (ApiClient) this.appComponent.networkProvider.get());
            // The message sender, session store and network-state helper come from this fragment
            // component's own fields, not from appComponent.
            PromoInjector.injectMessageSender(promoDialogFragment, (MessageSender) this.messageSenderProvider.get());
            PromoInjector.injectSessionStore(promoDialogFragment, (SessionStore) this.authManager.get());
            PromoInjector.injectLocationProvider(promoDialogFragment, (LocationProvider) this.appComponent.locationProvider.get());
            PromoInjector.injectNetworkStateHelper(promoDialogFragment, (NetworkStateHelper) this.networkStateHelperProvider.get());
            PromoInjector.injectAnalytics(promoDialogFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            PromoInjector.injectTextWatchHelper(promoDialogFragment, (TextWatchHelper) this.appComponent.provideEmojiTextWatchHelperProvider.get());
            PromoInjector.injectPreferences(promoDialogFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            // The default filter provider is the last member set. PromoDialogFragment is fully
            // injected only after this line returns.
            PromoInjector.injectDefaultFilterProvider(promoDialogFragment, (DefaultFilterProvider) this.appComponent.defaultFilterProvider.get());
            return promoDialogFragment;
        }

        private CancelSurveyFragment injectCancelSurveyFragment(CancelSurveyFragment cancelSurveyFragment) {
            BaseFragmentInjector.injectApiClient(cancelSurveyFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(cancelSurveyFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(cancelSurveyFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(cancelSurveyFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(cancelSurveyFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(cancelSurveyFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(cancelSurveyFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(cancelSurveyFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(cancelSurveyFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(cancelSurveyFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(cancelSurveyFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(cancelSurveyFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(cancelSurveyFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            return cancelSurveyFragment;
        }

        /**
         * SympathyVoter takes only an executor, an API client and a fresh MainHandler. It has no
         * base members.
         */
        private SympathyVoter injectSympathyVoter(SympathyVoter sympathyVoter) {
            SympathyVoterInjector.injectExecutor(sympathyVoter, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            SympathyVoterInjector.injectApiClient(sympathyVoter, (ApiClient) this.appComponent.networkProvider.get());
            SympathyVoterInjector.injectHandler(sympathyVoter, new MainHandler());
            return sympathyVoter;
        }

        /**
         * PasswordHostFragment receives the base members plus an Analytics read from
         * swipeAwayLayoutProvider, assigned through injectMapper. PasswordResetFragment reads the
         * same provider.
         */
        private PasswordHostFragment injectPasswordHostFragment(PasswordHostFragment passwordHostFragment) {
            BaseFragmentInjector.injectApiClient(passwordHostFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(passwordHostFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(passwordHostFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(passwordHostFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(passwordHostFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(passwordHostFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(passwordHostFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(passwordHostFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(passwordHostFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(passwordHostFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(passwordHostFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(passwordHostFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(passwordHostFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            FragmentMembersInjector.injectMapper(passwordHostFragment, (Analytics) this.appComponent.swipeAwayLayoutProvider.get());
            return passwordHostFragment;
        }

        /**
         * PromoFragment receives the base members, an adapter from this component's
         * provideRepositoryAdapter(), and a navigator.
         */
        private PromoFragment injectPromoFragment(PromoFragment promoFragment) {
            BaseFragmentInjector.injectApiClient(promoFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(promoFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(promoFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(promoFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(promoFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(promoFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(promoFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(promoFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(promoFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(promoFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(promoFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(promoFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(promoFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            // provideRepositoryAdapter() is called once per injection. Each PromoFragment gets
            // whatever that method returns on that call.
            PromoFragmentMembersInjector.setAdapter(promoFragment, provideRepositoryAdapter());
            // The navigator reads errorStateProvider, the same provider behind the base
            // FragmentRouter slot, with the same cast.
            PromoFragmentMembersInjector.setNavigator(promoFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            return promoFragment;
        }

        /**
         * PasswordResetFragment receives the base members plus one Analytics member.
         */
        private PasswordResetFragment injectPasswordResetFragment(PasswordResetFragment passwordResetFragment) {
            BaseFragmentInjector.injectApiClient(passwordResetFragment, (ApiClient) this.appComponent.networkProvider.get());
            BaseFragmentInjector.injectAnalytics(passwordResetFragment, (AnalyticsTracker) this.appComponent.sharedPreferencesProvider.get());
            BaseFragmentInjector.injectFragmentRouter(passwordResetFragment, (FragmentRouter) this.appComponent.errorStateProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(passwordResetFragment, (FragmentNavigator) this.appComponent.storageProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(passwordResetFragment, (PhotoActionCallback) this.appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(passwordResetFragment, (BackgroundExecutor) this.appComponent.billingClientProvider.get());
            BaseFragmentInjector.injectRemoteConfig(passwordResetFragment, (RemoteConfigManager) this.appComponent.cacheManagerProvider.get());
            BaseFragmentInjector.injectPreferences(passwordResetFragment, (AppPreferences) this.appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectContext(passwordResetFragment, (Context) this.appComponent.context.get());
            BaseFragmentInjector.injectLogFileSaver(passwordResetFragment, (LogFileSaver) this.appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(passwordResetFragment, new MainHandler());
            BaseFragmentInjector.injectDefaultListener(passwordResetFragment, this.appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(passwordResetFragment, (ImageLoaderHelper) this.appComponent.provideImageLoaderHelperProvider.get());
            PasswordResetInjector.injectAnalytics(passwordResetFragment, (Analytics) this.appComponent.swipeAwayLayoutProvider.get());
            return passwordResetFragment;
        }
    }
}
