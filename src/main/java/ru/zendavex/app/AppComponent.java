package ru.zendavex.app;

import android.content.Context;
import activities.BaseActivityMembersInjector;
import app.data.BillingHelper;
import app.di.RestoreCodeInjections;
import app.di.RestoreLoginInjections;
import app.di.RestorePasswordInjections;
import app.navigation.Analytics;
import app.resetpassword.FragmentMembersInjector;
import app.resetpassword.LoginMembersInjector;
import app.resetpassword.PasswordHostFragment;
import app.resetpassword.ResetPasswordFragment;
import app.resetpassword.SettingsFragment;
import profile.settings.ProfileSettingsAdapter;
import profile.settings.ProfileSettingsAdapterMembersInjector;
import ru.zendavex.ui.activity.createmaster.CreateMasterBaseActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterCodeActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterLoginActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterNewPasswordActivity;
import app.analytics.AnalyticsTrackerMembersInjector;
import app.catalog.AppPreferences;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.navigation.FcmTokenManager;
import chat.ChatFragment;
import chat.ChatTabFragment;
import adapter.ScreenTarget;
import adapters.ChatAdapterFactory;
import app.injection.ComplainCallbacks;
import app.lanravo.ui.LanraVoFragment;
import app.lanravo.ui.LanraVoFragment_MembersInjector;
import app.navigation.ProfileOpener;
import app.people.ActivityTitles;
import app.rating.HomePopupController;
import app.util.ScreenUtils;
import controllers.CallOverlayState;
import controllers.ContactsReminder;
import controllers.PhotoUploadController;
import messages.MessageLoaderFactory;
import repository.ChatRepository;
import app.navigation.FragmentNavigator;
import unnamed.MessageHandler;
import app.catalog.DictionaryManager;
import app.catalog.DictionaryManagerMembersInjector;
import app.catalog.RemoteConfigManager;
import app.catalog.RemoteConfigManagerMembersInjector;
import app.client.ClientFactory;
import app.net.ApiClient;
import app.net.ApiClientMembersInjector;
import app.notify.IconAliasProvider;
import app.notify.PhotoActionCallback;
import app.notify.SnackbarHelper;
import app.notify.ToastHelper;
import app.session.AuthManager;
import app.session.UserSession;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import ru.zendavex.backend.image.ImageLoaderHelper;
import unnamed.AnalyticsTracker;
import unnamed.AppExecutors;
import unnamed.AppSettings;
import unnamed.LifecycleHooks;
import unnamed.RemoteConfigHelper;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.PaymentViewModelFactory;
import app.viewmodel.PaymentViewModelInjector;
import app.viewmodels.blocks.BlockViewModel;
import app.viewmodels.blocks.BlockViewModel_MembersInjector;
import app.viewmodels.blocks.FilterViewModel;
import app.viewmodels.blocks.FilterViewModel_MembersInjector;
import ru.zendavex.viewmodels.PushDeeplinkViewModel;
import valvivel.ThreeDsFragment;
import valvivel.ThreeDsFragmentInjector;
import valvivel.ThreeDsFragmentMembersInjector;
import subscription.cancel.UnsubscribeOfferEntryPoint;
import subscription.cancel.UnsubscribeOfferFragment;
import subscription.cancel.CancelSubscriptionEntryPoint;
import subscription.cancel.SubscriptionCancelDoneFragment;
import subscription.cancel.CancelSurveyComponent;
import subscription.cancel.CancelSurveyFragment;
import subscription.cancel.CancelReasonEntryPoint;
import subscription.cancel.CancelReasonFragment;
import subscription.cancel.CancelOfferEntryPoint;
import subscription.cancel.CancelOfferFragment;
import profile.edit.StatusEditFragment;
import profile.edit.StatusEditFragmentInjector;
import profile.edit.StatusEditFragmentMembersInjector;
import profile.edit.BaseEditTextFragment;
import profile.edit.BaseEditTextFragmentInjector;
import profile.edit.AboutMeEditFragment;
import profile.edit.AboutMeEditFragmentInjector;
import profile.edit.AboutMeEditFragmentMembersInjector;
import paywall.WalletFragment;
import paywall.WalletFragmentInjector;
import paywall.PremiumFragment;
import paywall.PremiumFragmentInjector;
import app.premium.RateAppPromoFragment;
import app.adapter.PromoAdapter;
import app.promo.ActivitySearchFragment;
import app.promo.MeetingsListFragment;
import app.promo.PromoFragment;
import app.promo.PromoFragmentMembersInjector;
import app.search.Search;
import app.search.filter.DefaultFilterProvider;
import garnovik.GreetEnterFragmentEntryPoint;
import garnovik.GarnoVikFragmentEntryPoint;
import app.vipstatus.VipStatusFragment;
import app.vipstatus.VipStatusInjector;
import app.vipstatus.VipStatusMembersInjector;
import app.vipstatus.VipPromoFragment;
import app.vipstatus.VipPromoInjector;
import app.vipstatus.VipPaywallFragment;
import app.vipstatus.VipPaywallInjector;
import app.vipstatus.VipInfoFragment;
import app.vipstatus.VipInfoInjector;
import app.vipstatus.VipInfoMembersInjector;
import app.vipstatus.BuyVipStatusCloudFragment;
import app.vipstatus.BuyVipStatusCloudInjector;
import app.ui.trial.TrialPaywallFragment2;
import app.ui.trial.TrialPaywallFragmentEntryPoint;
import app.ui.trial.TrialPaywallFragmentMembersInjector;
import app.ui.trial.TrialPaywallComponent;
import app.ui.trial.TrialPaywallFragment;
import app.stickers.ui.StickersFragment;
import app.stickers.ui.StickersFragmentInjector;
import app.stickers.ui.StickersFragment_MembersInjector;
import app.stickers.ui.StickerSetListFragment;
import app.stickers.ui.StickerSetListFragmentInjector;
import app.stickers.ui.StickerSetListFragment_MembersInjector;
import app.profile.PrivacySettingsFragment;
import app.profile.PrivacySettingsFragmentGeneratedInjector;
import app.profile.PrivacySettingsFragmentMembersInjector;
import app.photoeditor.UploadPhotoFragment;
import app.photoeditor.UploadPhotoFragmentInjector;
import app.photoeditor.UploadPhotoFragmentMembersInjector;
import app.photoeditor.PhotoEditorFragment;
import app.photoeditor.PhotoEditorFragmentInjector;
import app.photoeditor.PhotoEditorFragmentMembersInjector;
import app.photo.PhotoUploadFragment;
import app.photo.PhotoUploadFragmentInjector;
import app.otheruser.OtherUserPhotoFragment;
import app.otheruser.OtherUserPhotoFragmentInjector;
import app.livestream.TopStreamersFragment;
import app.livestream.TopStreamersFragmentInjector;
import app.livestream.StreamersListFragment;
import app.livestream.StreamersListFragmentInjector;
import app.livestream.StreamersListInjections;
import app.livestream.StreamTopTabFragment;
import app.livestream.StreamTopTabFragmentInjector;
import app.livestream.StreamStatsFragment;
import app.livestream.StreamStatsFragmentInjector;
import app.livestream.StreamListFragment;
import app.livestream.StreamListFragmentInjector;
import app.livestream.LiveRoomFragment;
import app.livestream.LiveRoomFragmentInjector;
import app.livestream.LiveGiftFragment;
import app.livestream.LiveGiftFragmentInjector;
import app.factory.PagerFactory;
import app.fragment.PhotoAlbumFragment;
import app.fragment.PhotoAlbumFragmentComponent;
import app.fragment.PhotoAlbumFragmentInjector;
import app.fragment.InterestsFragment;
import app.fragment.InterestsFragmentInjector;
import app.fragment.InterestsFragment_MembersInjector;
import app.adapter.InterestsAdapter;
import app.fragment.ComplainFragment;
import app.fragment.ComplainFragmentComponent;
import app.fragment.ComplainFragmentInjector;
import app.fragment.AlbumsFragment;
import app.fragment.AlbumsFragmentInjector;
import app.fragment.AlbumsFragment_MembersInjector;
import app.photo.PhotoUploadFragmentMembersInjector;
import navigation.PlaceholderProvider;
import app.profile.MyProfileFragment2;
import app.profile.MyProfileFragmentGeneratedInjector;
import app.profile.MyProfileFragmentMembersInjector;
import app.profile.MyGiftsFragment;
import app.profile.GiftsFragmentMembersInjector;
import app.myprofile.MyProfileFragment_MembersInjector;
import app.editors.BlockEditorRouter;
import app.events.EventLogger;
import app.sympathy.SympathyVoterInjector;
import app.sympathy.SympathyVoter;
import sympathy.SympathyFragment;
import sympathy.SympathyFragmentInjector;
import adapters.AdapterFactory;
import app.dating.DatingCardFragment;
import app.dating.DatingCardFragmentInjector;
import app.factory.ViewModelFactory;
import cardconfig.CardConfig;
import activities.UserHomeMembersInjector;
import app.block.BlockList;
import app.data.PaymentControllerMembersInjector;
import app.injection.ComplainCallbacks;
import app.location.LocationProvider;
import app.navigation.NavigatorMembersInjector;
import app.navigation.ProfileOpener;
import app.navigation.ProfileOpenerMembersInjector;
import app.navigation.ProfileTagsBuilder;
import app.navigation.ProfileTagsBuilderInjector;
import app.navigation.PushEventHandler;
import app.notify.LauncherIconManager;
import app.notify.LogFileSaver;
import app.notify.PushNotifier;
import app.notify.PushNotifierMembersInjector;
import app.rating.AppConfig;
import app.rating.AppConfigMembersInjector;
import app.rating.HomePopupController;
import app.rating.HomePopupControllerMembersInjector;
import app.rating.ProfileRepository;
import app.textwatch.MessageFactory;
import i2.AttributeRegistry;
import menu.MenuBadgeHelper;
import navigation.BottomMenuController;
import permissions.PermissionHelper;
import ru.zendavex.ui.activity.BaseActivity;
import ru.zendavex.ui.activity.NoConnectionActivity;
import ru.zendavex.ui.activity.UserHomeActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import android.app.Activity;
import android.app.Service;
import android.view.View;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import java.util.Map;
import java.util.Set;
import app.attrs.ActivityComponentBase;
import app.attrs.ActivityRetainedComponentBase;
import app.attrs.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import app.attrs.ServiceComponentBase;
import app.attrs.SingletonComponentBase;
import app.attrs.ViewComponentBase;
import app.attrs.ViewModelComponentBase;
import app.attrs.ViewWithFragmentComponentBase;
import app.helper.ApplicationHelper;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import app.dating.DatingCardFragment;
import app.factory.ViewModelFactory;
import app.notify.SnackbarHelper;
import app.rating.AppConfig;
import app.sympathy.SympathyVoter;
import garnovik.GarnoVikFragment;
import garnovik.GreetEnterFragment;
import navigation.BottomMenuController;
import sympathy.SympathyFragment;

/**
 * Holds only static members and nested types. The whole object graph is reached through builder().
 */
public abstract class AppComponent {
    /**
     * Returns a new builder on every call. Builders hold no shared state.
     */
    public static ApplicationComponentBuilder builder() {
        return new ApplicationComponentBuilder();
    }

    /**
     * Only way to assemble the root graph. An ApplicationContextModule must be supplied before
     * build.
     */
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
     * Builder for an activity component, bound to the retained component that created it.
     */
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
     * Builder for a fragment component; fragment must be set before build.
     */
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

    /**
     * Builder for a view inside a fragment; it carries all four parent components.
     */
    private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
        private View view;

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;

        @Override
        public ViewWithFragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
        }

        @Override
        public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        private ViewWithFragmentComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * Builder for a view component; view must be set before build.
     */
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

    /**
     * Builder for a view-model component. Both the saved-state handle and the lifecycle must be
     * set before build.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        @Override
        public ViewModelComponentBase build() {
            // Both inputs are mandatory, and the setters may be called in either order. The checks
            // run in this order, so when both are missing the exception names SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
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

    /**
     * Component scoped to a view inside a fragment; it keeps the parent components so it can reach
     * their bindings.
     */
    private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;

        ViewWithFragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, View view) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
        private final ViewWithFragmentComponentImpl viewWithFragmentComponent = this;
    }

    /**
     * Fragment-level component. The provider fields are filled by initialize from the constructor
     * and stay null until it has run.
     */
    private static final class FragmentComponentImpl extends FragmentComponentBase {
        private final FragmentComponentImpl fragmentComponent = this;

        /**
         * Every application-wide member is read through this reference, so one fragment component
         * always draws from one appComponent. The field is final, so it cannot be switched to
         * another appComponent after construction.
         */
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Parent activity component. Here it is used only for the ActivityRouter given to
         * FeedFragment.
         */
        private final ActivityComponentImpl activityComponent;

        FragmentComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            // Called last so that initialize sees the three parent components already assigned above.
            // Moving it earlier would expose null parents to anything it builds from them.
            initialize(fragment);
        }

        /**
         * Sets the fragment-scoped providers of the screens in the build; the screens still in
         * pending/ keep theirs in pending/.../AppComponent.java.
         */
        private void initialize(Fragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse the activity component's view-model factory source. View models
            // obtained in a fragment therefore come from the same activity-retained scope as those
            // obtained in its activity.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes this component as the parent, so views built through it share this fragment's
            // bindings.
            return new ViewWithFragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent);
        }

        @Override
        public void injectChatTabFragment(ChatTabFragment fragment) {
            fragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            fragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            fragment.stringUtils = (StringUtils) appComponent.stringUtilsProvider.get();
            fragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            fragment.billingHelper = (BillingHelper) appComponent.billingProvider.get();
            fragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            fragment.paymentController = (PaymentController) appComponent.paymentControllerProvider.get();
            fragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            fragment.uiHandler = new MainHandler();
            fragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
        }

        /**
         * The chat screen: its base's helpers, then its own; the message adapter's factory, the
         * loaders' factory and the small controllers are made for this screen.
         */
        @Override
        public void injectChatFragment(ChatFragment fragment) {
            fragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            fragment.uiHandler = new MainHandler();
            fragment.toastHelper = appComponent.createDefaultListener();
            fragment.fragmentNavigator = (FragmentNavigator) appComponent.storageProvider.get();
            fragment.screenUtils = new ScreenUtils();
            fragment.avatarLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            fragment.subscriptionRefresher = (AppPreferences) appComponent.settingsProvider.get();
            fragment.paymentAccount = (BillingHelper) appComponent.billingProvider.get();
            fragment.analytics = (Analytics) appComponent.analyticsProvider.get();
            PhotoUploadController photoUploadController = new PhotoUploadController();
            photoUploadController.fragmentNavigator = fragment.fragmentNavigator;
            fragment.photoUploadController = photoUploadController;
            fragment.complainCallbacks = (ComplainCallbacks) appComponent.complainCallbacksProvider.get();
            fragment.accountInfo = (RemoteConfigManager) appComponent.sessionProvider.get();
            ChatAdapterFactory adapterFactory = new ChatAdapterFactory();
            adapterFactory.executor = fragment.executor;
            adapterFactory.imageLoader = fragment.avatarLoader;
            adapterFactory.billingHelper = fragment.paymentAccount;
            adapterFactory.paymentController = (PaymentController) appComponent.paymentControllerProvider.get();
            adapterFactory.complainCallbacks = fragment.complainCallbacks;
            adapterFactory.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            adapterFactory.fragmentNavigator = fragment.fragmentNavigator;
            adapterFactory.toastHelper = fragment.toastHelper;
            adapterFactory.mainHandler = fragment.uiHandler;
            adapterFactory.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            adapterFactory.remoteConfig = fragment.accountInfo;
            fragment.adapterFactory = adapterFactory;
            fragment.messageLoaderFactory = new MessageLoaderFactory((ApiClient) appComponent.apiClientProvider.get(), fragment.executor);
            fragment.onlineStatusFormatter = (HomePopupController) appComponent.homePopupControllerProvider.get();
            fragment.profileOpener = (ProfileOpener) appComponent.profileOpenerProvider.get();
            fragment.callOverlayState = new CallOverlayState();
            ContactsReminder contactsReminder = new ContactsReminder();
            contactsReminder.toastHelper = fragment.toastHelper;
            fragment.contactsReminder = contactsReminder;
            fragment.userSession = (ApiClient) appComponent.apiClientProvider.get();
            fragment.meetingTypes = new ActivityTitles((Context) appComponent.contextProvider.get());
            fragment.paymentManager = (PaymentController) appComponent.paymentControllerProvider.get();
        }

        /** The geo chat (in a live room): its base's helpers, its rows' adapter and its page source. */
        @Override
        public void injectFragment(LanraVoFragment fragment) {
            fragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            fragment.uiHandler = new MainHandler();
            fragment.toastHelper = appComponent.createDefaultListener();
            fragment.fragmentNavigator = (FragmentNavigator) appComponent.storageProvider.get();
            fragment.screenUtils = new ScreenUtils();
            fragment.avatarLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            fragment.subscriptionRefresher = (AppPreferences) appComponent.settingsProvider.get();
            LanraVoFragment_MembersInjector.setMessageAdapter(fragment, new ScreenTarget());
            LanraVoFragment_MembersInjector.setChatRepository(fragment, new ChatRepository((ApiClient) appComponent.apiClientProvider.get()));
            fragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            fragment.analytics = (Analytics) appComponent.analyticsProvider.get();
        }

        /** The go-trend screen: its base's helpers, then the payment and the photo check. */
        @Override
        public void inject(GarnoVikFragment fragment) {
            fragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            fragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            fragment.subscriptionService = (ApiClient) appComponent.apiClientProvider.get();
            fragment.backgroundExecutor = (BackgroundExecutor) appComponent.serviceProvider.get();
            fragment.mainThread = new MainHandler();
            fragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            fragment.toastHelper = appComponent.createDefaultListener();
            fragment.settings = (AppPreferences) appComponent.settingsProvider.get();
            fragment.dialogHelper = (ProfileRepository) appComponent.profileRepositoryProvider.get();
            fragment.paymentService = (PaymentController) appComponent.paymentControllerProvider.get();
            fragment.accessChecker = (Analytics) appComponent.analyticsProvider.get();
            fragment.paymentRequest = (BillingHelper) appComponent.billingProvider.get();
        }

        @Override
        public void inject(GreetEnterFragment fragment) {
            fragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            fragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
        }

        @Override
        public void inject(ResetPasswordFragment fragment) {
            injectResetPasswordFragment(fragment);
        }

        @Override
        public void injectPasswordFragment(PasswordHostFragment passwordHostFragment) {
            injectPasswordHostFragment(passwordHostFragment);
        }

        /**
         * The event log of its base plus a single app-level Analytics value.
         */
        private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
            instance.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            LoginMembersInjector.injectMapper(instance, (Analytics) appComponent.analyticsProvider.get());
            return instance;
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
            settingsFragment.settingsAdapter = createProfileSettingsAdapter();
            settingsFragment.fragmentNavigator = (FragmentNavigator) appComponent.storageProvider.get();
            settingsFragment.uiHandler = new MainHandler();
            settingsFragment.analyticsLogger = (AnalyticsTracker) appComponent.networkProvider.get();
            settingsFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
        }

        /**
         * The settings list's adapter, with the services its rows call.
         */
        private ProfileSettingsAdapter createProfileSettingsAdapter() {
            ProfileSettingsAdapter adapter = new ProfileSettingsAdapter((ApiClient) appComponent.apiClientProvider.get(), (Context) appComponent.contextProvider.get());
            adapter.userActions = (ComplainCallbacks) appComponent.complainCallbacksProvider.get();
            adapter.dictionaryManager = (DictionaryManager) appComponent.defaultDictionaryProvider.get();
            adapter.paymentSource = (BillingHelper) appComponent.billingProvider.get();
            adapter.settingsStore = (RemoteConfigManager) appComponent.sessionProvider.get();
            adapter.toaster = appComponent.createDefaultListener();
            adapter.stringUtils = (StringUtils) appComponent.stringUtilsProvider.get();
            adapter.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            adapter.authManager = (Analytics) appComponent.analyticsProvider.get();
            adapter.mainThread = new MainHandler();
            adapter.paymentRouter = (PaymentController) appComponent.paymentControllerProvider.get();
            adapter.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            adapter.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            ProfileSettingsAdapterMembersInjector.injectProfileService(adapter, (AppPreferences) appComponent.settingsProvider.get());
            return adapter;
        }

        /**
         * PasswordHostFragment receives an Analytics, assigned through injectMapper.
         */
        private PasswordHostFragment injectPasswordHostFragment(PasswordHostFragment passwordHostFragment) {
            FragmentMembersInjector.injectAnalytics(passwordHostFragment, (Analytics) appComponent.analyticsProvider.get());
            return passwordHostFragment;
        }

        @Override
        public void injectDatingCardFragment(DatingCardFragment datingCardFragment) {
            datingCardFragment.profileNavigator = (ProfileOpener) appComponent.profileOpenerProvider.get();
            datingCardFragment.stringUtils = (StringUtils) appComponent.stringUtilsProvider.get();
            datingCardFragment.adapterFactory = new AdapterFactory();
            datingCardFragment.context = (Context) appComponent.contextProvider.get();
            datingCardFragment.paymentHelper = (PaymentController) appComponent.paymentControllerProvider.get();
            datingCardFragment.paymentSource = (BillingHelper) appComponent.billingHelperProvider.get();
            datingCardFragment.navigation = (BottomMenuController) activityComponent.bottomMenuControllerProvider.get();
            datingCardFragment.snackbarHelper = (SnackbarHelper) appComponent.snackbarHelperProvider.get();
            datingCardFragment.router = (ComplainCallbacks) appComponent.complainCallbacksProvider.get();
            datingCardFragment.viewModelFactory = new ViewModelFactory((ApiClient) appComponent.apiClientProvider.get());
            datingCardFragment.cardConfig = new CardConfig();
            datingCardFragment.userFilter = (Analytics) appComponent.analyticsProvider.get();
            datingCardFragment.analytics = (Analytics) appComponent.analyticsProvider.get();
            datingCardFragment.subscriptionService = (ApiClient) appComponent.apiClientProvider.get();
            datingCardFragment.preferencesHolder = (AppPreferences) appComponent.settingsProvider.get();
            datingCardFragment.fragmentNavigator = (FragmentNavigator) appComponent.storageProvider.get();
            datingCardFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
        }

        @Override
        public void injectSympathyFragment(SympathyFragment sympathyFragment) {
            sympathyFragment.viewModelFactory = new ViewModelFactory((ApiClient) appComponent.apiClientProvider.get());
            sympathyFragment.likeRequester = injectSympathyVoter(new SympathyVoter());
            sympathyFragment.likeNotifier = (AppConfig) appComponent.appConfigProvider.get();
            sympathyFragment.premiumPurchaser = (PaymentController) appComponent.paymentControllerProvider.get();
            sympathyFragment.paymentContext = (BillingHelper) appComponent.billingHelperProvider.get();
            sympathyFragment.profileNavigator = (ProfileOpener) appComponent.profileOpenerProvider.get();
            sympathyFragment.context = (Context) appComponent.contextProvider.get();
            sympathyFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            sympathyFragment.subscriptions = (ApiClient) appComponent.apiClientProvider.get();
            sympathyFragment.analytics = (Analytics) appComponent.analyticsProvider.get();
            sympathyFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            sympathyFragment.userRights = (RemoteConfigManager) appComponent.sessionProvider.get();
            sympathyFragment.uiHost = new MainHandler();
        }

        /**
         * SympathyVoter takes only an executor, an API client and a fresh MainHandler. It has no
         * base members.
         */
        private SympathyVoter injectSympathyVoter(SympathyVoter sympathyVoter) {
            SympathyVoterInjector.injectExecutor(sympathyVoter, (BackgroundExecutor) appComponent.serviceProvider.get());
            SympathyVoterInjector.injectApiClient(sympathyVoter, (ApiClient) appComponent.apiClientProvider.get());
            SympathyVoterInjector.injectHandler(sympathyVoter, new MainHandler());
            return sympathyVoter;
        }

        @Override
        public void injectMyProfileFragment(MyProfileFragment2 myProfileFragment2) {
            MyProfileFragmentMembersInjector.injectAnalytics(myProfileFragment2, (Analytics) appComponent.analyticsProvider.get());
            MyProfileFragmentMembersInjector.injectStringUtils(myProfileFragment2, (StringUtils) appComponent.stringUtilsProvider.get());
            MyProfileFragmentMembersInjector.injectPaymentSource(myProfileFragment2, (BillingHelper) appComponent.billingHelperProvider.get());
            MyProfileFragmentMembersInjector.injectPaymentManager(myProfileFragment2, (PaymentController) appComponent.paymentControllerProvider.get());
            MyProfileFragmentMembersInjector.injectRouter(myProfileFragment2, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            myProfileFragment2.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            myProfileFragment2.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            myProfileFragment2.toastHelper = appComponent.createDefaultListener();
            myProfileFragment2.fragmentNavigator = (FragmentNavigator) appComponent.storageProvider.get();
        }

        @Override
        public void inject(AlbumsFragment albumsFragment) {
            AlbumsFragment_MembersInjector.injectUserRepository(albumsFragment, (ApiClient) appComponent.apiClientProvider.get());
            albumsFragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            albumsFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            PhotoUploadFragmentMembersInjector.injectUploader(albumsFragment, (ApiClient) appComponent.apiClientProvider.get());
            PhotoUploadFragmentMembersInjector.injectLoadingController(albumsFragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            PhotoUploadFragmentMembersInjector.injectUtils(albumsFragment, (StringUtils) appComponent.stringUtilsProvider.get());
            PhotoUploadFragmentMembersInjector.injectExecutor(albumsFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
            albumsFragment.toastHelper = appComponent.createDefaultListener();
            albumsFragment.featureFlags = (RemoteConfigManager) appComponent.sessionProvider.get();
        }

        @Override
        public void inject(ComplainFragment complainFragment) {
            ComplainFragmentInjector.injectApiClient(complainFragment, (ApiClient) appComponent.apiClientProvider.get());
            ComplainFragmentInjector.injectExecutor(complainFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
            ComplainFragmentInjector.injectRepository(complainFragment, (BlockList) appComponent.blockListProvider.get());
            ComplainFragmentInjector.injectNavigator(complainFragment, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            complainFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void inject(InterestsFragment interestsFragment) {
            interestsFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            interestsFragment.analytics = (Analytics) appComponent.analyticsProvider.get();
            InterestsFragment_MembersInjector.injectAdapter(interestsFragment, new InterestsAdapter((ApiClient) appComponent.apiClientProvider.get()));
        }

        @Override
        public void injectPhotoAlbum(PhotoAlbumFragment photoAlbumFragment) {
            PhotoAlbumFragmentInjector.injectApiClient(photoAlbumFragment, (ApiClient) appComponent.apiClientProvider.get());
            PhotoAlbumFragmentInjector.injectExecutor(photoAlbumFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
            PhotoAlbumFragmentInjector.injectPagerFactory(photoAlbumFragment, new PagerFactory(new MainHandler(), (PhotoActionCallback) appComponent.photoActionCallbackProvider.get()));
            PhotoAlbumFragmentInjector.injectAnalytics(photoAlbumFragment, (Analytics) appComponent.analyticsProvider.get());
        }

        @Override
        public void injectLiveGiftFragment(LiveGiftFragment liveGiftFragment) {
            liveGiftFragment.dictionaryManager = (DictionaryManager) appComponent.dictionaryManagerProvider.get();
            liveGiftFragment.paymentController = (PaymentController) appComponent.paymentControllerProvider.get();
            liveGiftFragment.billingHelper = (BillingHelper) appComponent.billingHelperProvider.get();
            liveGiftFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            liveGiftFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            liveGiftFragment.mainThread = new MainHandler();
            liveGiftFragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            liveGiftFragment.profileOpener = (ProfileOpener) appComponent.profileOpenerProvider.get();
        }

        @Override
        public void injectLiveRoomFragment(LiveRoomFragment liveRoomFragment) {
            liveRoomFragment.profileOpener = (ProfileOpener) appComponent.profileOpenerProvider.get();
            liveRoomFragment.paymentUser = (BillingHelper) appComponent.billingHelperProvider.get();
            liveRoomFragment.snackbarPresenter = (SnackbarHelper) appComponent.snackbarHelperProvider.get();
            liveRoomFragment.giftRepository = (DictionaryManager) appComponent.dictionaryManagerProvider.get();
            liveRoomFragment.paymentService = (PaymentController) appComponent.paymentControllerProvider.get();
            liveRoomFragment.complainCallbacks = (ComplainCallbacks) appComponent.complainCallbacksProvider.get();
            liveRoomFragment.analytics = (Analytics) appComponent.analyticsProvider.get();
            liveRoomFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            liveRoomFragment.backgroundExecutor = (BackgroundExecutor) appComponent.serviceProvider.get();
            liveRoomFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            liveRoomFragment.uiHandler = new MainHandler();
            liveRoomFragment.toastHelper = appComponent.createDefaultListener();
            liveRoomFragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            liveRoomFragment.appSettings = (AppPreferences) appComponent.settingsProvider.get();
        }

        @Override
        public void injectStreamListFragment(StreamListFragment streamListFragment) {
            streamListFragment.analytics = (Analytics) appComponent.analyticsProvider.get();
            streamListFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            streamListFragment.popupController = (HomePopupController) appComponent.homePopupControllerProvider.get();
            streamListFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            streamListFragment.paymentController = (PaymentController) appComponent.paymentControllerProvider.get();
            streamListFragment.billingHelper = (BillingHelper) appComponent.billingHelperProvider.get();
            streamListFragment.toastHelper = appComponent.createDefaultListener();
            streamListFragment.blockList = (BlockList) appComponent.blockListProvider.get();
            streamListFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            streamListFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            streamListFragment.mainThread = new MainHandler();
            streamListFragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            streamListFragment.profileOpener = (ProfileOpener) appComponent.profileOpenerProvider.get();
        }

        @Override
        public void injectStreamStatsFragment(StreamStatsFragment streamStatsFragment) {
            streamStatsFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            streamStatsFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            streamStatsFragment.mainThread = new MainHandler();
            streamStatsFragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            streamStatsFragment.profileOpener = (ProfileOpener) appComponent.profileOpenerProvider.get();
        }

        @Override
        public void injectStreamTopTabFragment(StreamTopTabFragment streamTopTabFragment) {
            streamTopTabFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            streamTopTabFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            streamTopTabFragment.mainThread = new MainHandler();
            streamTopTabFragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            streamTopTabFragment.profileOpener = (ProfileOpener) appComponent.profileOpenerProvider.get();
        }

        @Override
        public void injectStreamersFragment(StreamersListFragment streamersListFragment) {
            StreamersListInjections.injectAdapterFactory(streamersListFragment, new app.factory.AdapterFactory((ImageLoaderHelper) appComponent.imageLoaderProvider.get()));
            streamersListFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            streamersListFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            streamersListFragment.mainThread = new MainHandler();
            streamersListFragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            streamersListFragment.profileOpener = (ProfileOpener) appComponent.profileOpenerProvider.get();
        }

        @Override
        public void injectTopStreamersFragment(TopStreamersFragment topStreamersFragment) {
            topStreamersFragment.context = (Context) appComponent.contextProvider.get();
            topStreamersFragment.runner = (BackgroundExecutor) appComponent.serviceProvider.get();
            topStreamersFragment.viewModelFactory = new ViewModelFactory((ApiClient) appComponent.apiClientProvider.get());
            topStreamersFragment.loaderFactory = new app.provider.LoaderFactory((ApiClient) appComponent.apiClientProvider.get(),
                    (Context) appComponent.contextProvider.get(), (BlockList) appComponent.blockListProvider.get());
            topStreamersFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            topStreamersFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            topStreamersFragment.mainThread = new MainHandler();
            topStreamersFragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            topStreamersFragment.profileOpener = (ProfileOpener) appComponent.profileOpenerProvider.get();
        }

        @Override
        public void injectOtherUserPhotoFragment(OtherUserPhotoFragment otherUserPhotoFragment) {
            otherUserPhotoFragment.paymentManager = (PaymentController) appComponent.paymentControllerProvider.get();
            otherUserPhotoFragment.adapterFactory = new PagerFactory(new MainHandler(), (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            otherUserPhotoFragment.placeholderProvider = (PlaceholderProvider) appComponent.placeholderProvider.get();
            otherUserPhotoFragment.likeRequester = injectSympathyVoter(new SympathyVoter());
            otherUserPhotoFragment.likeManager = (AppConfig) appComponent.appConfigProvider.get();
            otherUserPhotoFragment.distanceFormatter = (StringUtils) appComponent.stringUtilsProvider.get();
            otherUserPhotoFragment.userActionHelper = (ProfileOpener) appComponent.profileOpenerProvider.get();
            otherUserPhotoFragment.paymentContext = (BillingHelper) appComponent.billingHelperProvider.get();
            otherUserPhotoFragment.navigator = (ComplainCallbacks) appComponent.complainCallbacksProvider.get();
            otherUserPhotoFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            otherUserPhotoFragment.backgroundExecutor = (BackgroundExecutor) appComponent.serviceProvider.get();
            otherUserPhotoFragment.analytics = (Analytics) appComponent.analyticsProvider.get();
            otherUserPhotoFragment.fragmentNavigator = (FragmentNavigator) appComponent.storageProvider.get();
        }

        @Override
        public void inject(app.myprofile.MyProfileFragment myProfileFragment) {
            myProfileFragment.analytics = (Analytics) appComponent.analyticsProvider.get();
            myProfileFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            myProfileFragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            PhotoUploadFragmentMembersInjector.injectUploader(myProfileFragment, (ApiClient) appComponent.apiClientProvider.get());
            PhotoUploadFragmentMembersInjector.injectLoadingController(myProfileFragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            PhotoUploadFragmentMembersInjector.injectUtils(myProfileFragment, (StringUtils) appComponent.stringUtilsProvider.get());
            PhotoUploadFragmentMembersInjector.injectExecutor(myProfileFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
            myProfileFragment.toastHelper = appComponent.createDefaultListener();
            myProfileFragment.featureFlags = (RemoteConfigManager) appComponent.sessionProvider.get();
            MyProfileFragment_MembersInjector.injectTracker(myProfileFragment, (Analytics) appComponent.analyticsProvider.get());
            MyProfileFragment_MembersInjector.injectRowBuilder(myProfileFragment, (ProfileTagsBuilder) appComponent.profileTagsBuilderProvider.get());
            MyProfileFragment_MembersInjector.injectRouter(myProfileFragment, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            MyProfileFragment_MembersInjector.injectBlockRouter(myProfileFragment, new BlockEditorRouter());
        }

        @Override
        public void injectGiftsFragment(MyGiftsFragment myGiftsFragment) {
            GiftsFragmentMembersInjector.injectViewModelFactory(myGiftsFragment, new ViewModelFactory((ApiClient) appComponent.apiClientProvider.get()));
            GiftsFragmentMembersInjector.injectEventLogger(myGiftsFragment, new EventLogger((ApiClient) appComponent.apiClientProvider.get()));
        }

        @Override
        public void injectPhotoUploadFragment(PhotoUploadFragment photoUploadFragment) {
            PhotoUploadFragmentMembersInjector.injectUploader(photoUploadFragment, (ApiClient) appComponent.apiClientProvider.get());
            PhotoUploadFragmentMembersInjector.injectLoadingController(photoUploadFragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            PhotoUploadFragmentMembersInjector.injectUtils(photoUploadFragment, (StringUtils) appComponent.stringUtilsProvider.get());
            PhotoUploadFragmentMembersInjector.injectExecutor(photoUploadFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
            photoUploadFragment.toastHelper = appComponent.createDefaultListener();
            photoUploadFragment.featureFlags = (RemoteConfigManager) appComponent.sessionProvider.get();
        }

        @Override
        public void injectPhotoEditorFragment(PhotoEditorFragment photoEditorFragment) {
            PhotoEditorFragmentMembersInjector.setHelper(photoEditorFragment, (ApiClient) appComponent.apiClientProvider.get());
            PhotoEditorFragmentMembersInjector.setAnalytics(photoEditorFragment, (AnalyticsTracker) appComponent.networkProvider.get());
            photoEditorFragment.fragmentNavigator = (FragmentNavigator) appComponent.storageProvider.get();
            photoEditorFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
        }

        @Override
        public void injectUploadPhotoFragment(UploadPhotoFragment uploadPhotoFragment) {
            UploadPhotoFragmentMembersInjector.injectAvatarUploader(uploadPhotoFragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            UploadPhotoFragmentMembersInjector.injectUserProfile(uploadPhotoFragment, (ApiClient) appComponent.apiClientProvider.get());
            UploadPhotoFragmentMembersInjector.injectAnalytics(uploadPhotoFragment, (AnalyticsTracker) appComponent.networkProvider.get());
            uploadPhotoFragment.fragmentNavigator = (FragmentNavigator) appComponent.storageProvider.get();
            PhotoUploadFragmentMembersInjector.injectUploader(uploadPhotoFragment, (ApiClient) appComponent.apiClientProvider.get());
            PhotoUploadFragmentMembersInjector.injectLoadingController(uploadPhotoFragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            PhotoUploadFragmentMembersInjector.injectUtils(uploadPhotoFragment, (StringUtils) appComponent.stringUtilsProvider.get());
            PhotoUploadFragmentMembersInjector.injectExecutor(uploadPhotoFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
            uploadPhotoFragment.toastHelper = appComponent.createDefaultListener();
            uploadPhotoFragment.featureFlags = (RemoteConfigManager) appComponent.sessionProvider.get();
        }

        @Override
        public void injectPrivacySettingsFragment(PrivacySettingsFragment privacySettingsFragment) {
            PrivacySettingsFragmentMembersInjector.injectApiClient(privacySettingsFragment, (ApiClient) appComponent.apiClientProvider.get());
            PrivacySettingsFragmentMembersInjector.injectAnalytics(privacySettingsFragment, (AnalyticsTracker) appComponent.networkProvider.get());
            PrivacySettingsFragmentMembersInjector.injectExecutor(privacySettingsFragment, (BackgroundExecutor) appComponent.serviceProvider.get());
            PrivacySettingsFragmentMembersInjector.injectPaymentSource(privacySettingsFragment, (BillingHelper) appComponent.billingHelperProvider.get());
            PrivacySettingsFragmentMembersInjector.injectPaymentManager(privacySettingsFragment, (PaymentController) appComponent.paymentControllerProvider.get());
            privacySettingsFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void injectStickerSetListFragment(StickerSetListFragment stickerSetListFragment) {
            StickerSetListFragment_MembersInjector.injectStickerPresenter(stickerSetListFragment, (Analytics) appComponent.analyticsProvider.get());
            stickerSetListFragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
            stickerSetListFragment.fragmentNavigator = (FragmentNavigator) appComponent.storageProvider.get();
        }

        @Override
        public void injectStickersFragment(StickersFragment stickersFragment) {
            StickersFragment_MembersInjector.injectPaymentTarget(stickersFragment, (BillingHelper) appComponent.billingHelperProvider.get());
            StickersFragment_MembersInjector.injectPaymentService(stickersFragment, (PaymentController) appComponent.paymentControllerProvider.get());
            stickersFragment.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
        }

        @Override
        public void inject(TrialPaywallFragment trialPaywallFragment) {
            trialPaywallFragment.priceFormatter = (StringUtils) appComponent.stringUtilsProvider.get();
            trialPaywallFragment.billing = (BillingHelper) appComponent.billingHelperProvider.get();
            trialPaywallFragment.promoController = (PaymentController) appComponent.paymentControllerProvider.get();
            trialPaywallFragment.context = (Context) appComponent.contextProvider.get();
            trialPaywallFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            trialPaywallFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            trialPaywallFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            trialPaywallFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            trialPaywallFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            trialPaywallFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            trialPaywallFragment.mainHandler = new MainHandler();
            trialPaywallFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void inject(TrialPaywallFragment2 trialPaywallFragment2) {
            TrialPaywallFragmentMembersInjector.injectContext(trialPaywallFragment2, (Context) appComponent.contextProvider.get());
            TrialPaywallFragmentMembersInjector.injectPaymentFlow(trialPaywallFragment2, (PaymentController) appComponent.paymentControllerProvider.get());
            TrialPaywallFragmentMembersInjector.injectBilling(trialPaywallFragment2, (BillingHelper) appComponent.billingHelperProvider.get());
            trialPaywallFragment2.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            trialPaywallFragment2.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            trialPaywallFragment2.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            trialPaywallFragment2.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            trialPaywallFragment2.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            trialPaywallFragment2.preferences = (AppPreferences) appComponent.settingsProvider.get();
            trialPaywallFragment2.mainHandler = new MainHandler();
            trialPaywallFragment2.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void inject(BuyVipStatusCloudFragment buyVipStatusCloudFragment) {
            buyVipStatusCloudFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            buyVipStatusCloudFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            buyVipStatusCloudFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            buyVipStatusCloudFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            buyVipStatusCloudFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            buyVipStatusCloudFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            buyVipStatusCloudFragment.mainHandler = new MainHandler();
            buyVipStatusCloudFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void inject(VipInfoFragment vipInfoFragment) {
            VipInfoMembersInjector.injectBillingManager(vipInfoFragment, (PaymentController) appComponent.paymentControllerProvider.get());
            VipInfoMembersInjector.injectPaymentHelper(vipInfoFragment, (BillingHelper) appComponent.billingHelperProvider.get());
            vipInfoFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            vipInfoFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            vipInfoFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            vipInfoFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            vipInfoFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            vipInfoFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            vipInfoFragment.mainHandler = new MainHandler();
            vipInfoFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void inject(VipPaywallFragment vipPaywallFragment) {
            vipPaywallFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            vipPaywallFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            vipPaywallFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            vipPaywallFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            vipPaywallFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            vipPaywallFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            vipPaywallFragment.mainHandler = new MainHandler();
            vipPaywallFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void inject(VipPromoFragment vipPromoFragment) {
            vipPromoFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            vipPromoFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            vipPromoFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            vipPromoFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            vipPromoFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            vipPromoFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            vipPromoFragment.mainHandler = new MainHandler();
            vipPromoFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void inject(VipStatusFragment vipStatusFragment) {
            VipStatusMembersInjector.injectBillingManager(vipStatusFragment, (PaymentController) appComponent.paymentControllerProvider.get());
            VipStatusMembersInjector.injectPaymentHelper(vipStatusFragment, (BillingHelper) appComponent.billingHelperProvider.get());
            vipStatusFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            vipStatusFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            vipStatusFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            vipStatusFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            vipStatusFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            vipStatusFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            vipStatusFragment.mainHandler = new MainHandler();
            vipStatusFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void inject(PremiumFragment premiumFragment) {
            premiumFragment.paymentController = (PaymentController) appComponent.paymentControllerProvider.get();
            premiumFragment.billing = (BillingHelper) appComponent.billingHelperProvider.get();
            premiumFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            premiumFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            premiumFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            premiumFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            premiumFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            premiumFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            premiumFragment.mainHandler = new MainHandler();
            premiumFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void inject(RateAppPromoFragment fragment) {
            fragment.reviewHelper = (StringUtils) appComponent.stringUtilsProvider.get();
            fragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            fragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            fragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            fragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            fragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            fragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            fragment.mainHandler = new MainHandler();
            fragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void inject(WalletFragment walletFragment) {
            walletFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            walletFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            walletFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            walletFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            walletFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            walletFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            walletFragment.mainHandler = new MainHandler();
            walletFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void injectAboutMeFragment(AboutMeEditFragment aboutMeEditFragment) {
            AboutMeEditFragmentMembersInjector.injectProfileRepository(aboutMeEditFragment, (Analytics) appComponent.analyticsProvider.get());
            aboutMeEditFragment.analytics = (Analytics) appComponent.analyticsProvider.get();
        }

        @Override
        public void injectBaseEditTextFragment(BaseEditTextFragment baseEditTextFragment) {
            baseEditTextFragment.analytics = (Analytics) appComponent.analyticsProvider.get();
        }

        @Override
        public void injectStatusFragment(StatusEditFragment statusEditFragment) {
            StatusEditFragmentMembersInjector.injectProfileRepository(statusEditFragment, (Analytics) appComponent.analyticsProvider.get());
            statusEditFragment.analytics = (Analytics) appComponent.analyticsProvider.get();
        }

        @Override
        public void injectCancelOfferFragment(CancelOfferFragment cancelOfferFragment) {
            cancelOfferFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            cancelOfferFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            cancelOfferFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            cancelOfferFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            cancelOfferFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            cancelOfferFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            cancelOfferFragment.mainHandler = new MainHandler();
            cancelOfferFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void injectCancelReasonFragment(CancelReasonFragment cancelReasonFragment) {
            cancelReasonFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            cancelReasonFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            cancelReasonFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            cancelReasonFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            cancelReasonFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            cancelReasonFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            cancelReasonFragment.mainHandler = new MainHandler();
            cancelReasonFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void injectCancelSurveyFragment(CancelSurveyFragment cancelSurveyFragment) {
            cancelSurveyFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            cancelSurveyFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            cancelSurveyFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            cancelSurveyFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            cancelSurveyFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            cancelSurveyFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            cancelSurveyFragment.mainHandler = new MainHandler();
            cancelSurveyFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void injectCancelSubscriptionFragment(SubscriptionCancelDoneFragment subscriptionCancelDoneFragment) {
            subscriptionCancelDoneFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            subscriptionCancelDoneFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            subscriptionCancelDoneFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            subscriptionCancelDoneFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            subscriptionCancelDoneFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            subscriptionCancelDoneFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            subscriptionCancelDoneFragment.mainHandler = new MainHandler();
            subscriptionCancelDoneFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void injectUnsubscribeOfferFragment(UnsubscribeOfferFragment unsubscribeOfferFragment) {
            unsubscribeOfferFragment.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            unsubscribeOfferFragment.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            unsubscribeOfferFragment.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            unsubscribeOfferFragment.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
            unsubscribeOfferFragment.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            unsubscribeOfferFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            unsubscribeOfferFragment.mainHandler = new MainHandler();
            unsubscribeOfferFragment.toastHelper = appComponent.createDefaultListener();
        }

        @Override
        public void injectFragment(ThreeDsFragment threeDsFragment) {
            ThreeDsFragmentMembersInjector.injectLogger(threeDsFragment, (StringUtils) appComponent.stringUtilsProvider.get());
            ThreeDsFragmentMembersInjector.injectMainHandler(threeDsFragment, new MainHandler());
        }

        /**
         * PromoFragment receives its base's helpers, an adapter from this component's
         * provideRepositoryAdapter(), and a navigator.
         */
        @Override
        public void injectPromoFragment(PromoFragment promoFragment) {
            promoFragment.eventLogger = (Analytics) appComponent.analyticsProvider.get();
            promoFragment.fragmentNavigator = (FragmentNavigator) appComponent.storageProvider.get();
            promoFragment.preferences = (AppPreferences) appComponent.settingsProvider.get();
            // provideRepositoryAdapter() is called once per injection. Each PromoFragment gets
            // whatever that method returns on that call.
            PromoFragmentMembersInjector.setAdapter(promoFragment, provideRepositoryAdapter());
            PromoFragmentMembersInjector.setNavigator(promoFragment, (FragmentNavigator) appComponent.storageProvider.get());
        }

        private PromoAdapter provideRepositoryAdapter() {
            return new PromoAdapter((Context) appComponent.contextProvider.get());
        }

        /** The meetings section holds no injected fields of its own. */
        @Override
        public void injectMeetingsListFragment(MeetingsListFragment fragment) {
        }

        /**
         * The meetings search: its base's helpers, then the people adapter's factory, the page
         * loaders' factory (SearchLoader gets location, ApiClient and remote config), the filter's
         * sources and the activities' names.
         */
        @Override
        public void injectActivitySearchFragment(ActivitySearchFragment instance) {
            instance.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
            instance.fragmentNavigator = (FragmentNavigator) appComponent.storageProvider.get();
            instance.backgroundExecutor = (BackgroundExecutor) appComponent.serviceProvider.get();
            instance.peopleAdapterFactory = new app.adapter.Analytics((ProfileOpener) appComponent.profileOpenerProvider.get());
            instance.locationProvider = (LocationProvider) appComponent.locationProvider.get();
            instance.searchLoaderFactory = new Search((ApiClient) appComponent.apiClientProvider.get(),
                    (RemoteConfigManager) appComponent.sessionProvider.get(), (LocationProvider) appComponent.locationProvider.get());
            instance.filterProvider = new DefaultFilterProvider((ApiClient) appComponent.apiClientProvider.get());
            instance.tabTitles = new ActivityTitles((Context) appComponent.contextProvider.get());
            instance.preferences = (AppPreferences) appComponent.settingsProvider.get();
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
     * Activity-level component. It injects each supported activity from appComponent providers
     * plus its own contextProvider.
     */
    private static final class ActivityComponentImpl extends ActivityComponentBase {
        private final ActivityComponentImpl activityComponent = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        ActivityComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // initialize() must follow the parent field assignments, because the providers it
            // creates copy appComponentImpl and activityRetainedComponentImpl at construction.
            initialize(activity);
        }

        /**
         * Sets the activity-scoped providers of the activities in the build (see
         * FragmentComponentImpl.initialize).
         */
        private void initialize(Activity activity) {
            menuBadgeHelperProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, 0));
            bottomMenuControllerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, 1));
        }

        /**
         * One entry per @HiltViewModel class in the build; the full list waits in pending/.
         */
        @Override
        public Map getViewModelKeys() {
            return LazyClassKeyMap.of(ImmutableMap.of("app.viewmodel.PaymentViewModel", Boolean.TRUE, "app.viewmodels.blocks.FilterViewModel", Boolean.TRUE, "app.viewmodels.blocks.BlockViewModel", Boolean.TRUE, "ru.zendavex.viewmodels.PushDeeplinkViewModel", Boolean.TRUE));
        }

        private final ActivityComponentImpl activityComponentImpl = this;

        /**
         * A new builder is returned per call, each with this activity component as its parent.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponentImpl);
        }

        /**
         * Creates a fresh ViewModelBuilder per call and pairs it with a newly built key map, so the
         * flags in that map are re-evaluated on each call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent));
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent);
        }

        /**
         * A new builder is returned per call, each with this activity component as its parent.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponentImpl);
        }

        @Override
        public void injectCodeActivity(RestoreGooglePasswordEnterCodeActivity restoreGooglePasswordEnterCodeActivity) {
            injectRestoreGooglePasswordEnterCodeActivity(restoreGooglePasswordEnterCodeActivity);
        }

        @Override
        public void injectNewPasswordActivity(RestoreGooglePasswordEnterNewPasswordActivity restoreGooglePasswordEnterNewPasswordActivity) {
            injectRestoreGooglePasswordEnterNewPasswordActivity(restoreGooglePasswordEnterNewPasswordActivity);
        }

        @Override
        public void injectLoginActivity(RestoreGooglePasswordEnterLoginActivity restoreGooglePasswordEnterLoginActivity) {
            injectRestoreGooglePasswordEnterLoginActivity(restoreGooglePasswordEnterLoginActivity);
        }

        /** BaseActivity's services, the base fields of every activity injected here. */
        private void injectBaseActivity(BaseActivity instance) {
            BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
            BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
        }

        /**
         * The base fields of the restore screens: BaseActivity's services, and the event log and
         * API client that CreateMasterBaseActivity names.
         */
        private void injectCreateMasterBaseActivity(CreateMasterBaseActivity instance) {
            injectBaseActivity(instance);
            instance.analytics = (Analytics) appComponent.analyticsProvider.get();
            instance.apiClient = (ApiClient) appComponent.apiClientProvider.get();
        }

        /**
         * Base fields plus the AuthManager that RestoreCodeInjections stores through
         * injectProfile.
         */
        private RestoreGooglePasswordEnterCodeActivity injectRestoreGooglePasswordEnterCodeActivity(RestoreGooglePasswordEnterCodeActivity instance) {
            injectCreateMasterBaseActivity(instance);
            // injectProfile receives the AuthManager binding. The method name does not change the
            // type passed.
            RestoreCodeInjections.injectProfile(instance, (AuthManager) appComponent.authManagerProvider.get());
            return instance;
        }

        /**
         * Base fields plus StringUtils through injectUser and AuthManager through injectProfile.
         */
        private RestoreGooglePasswordEnterLoginActivity injectRestoreGooglePasswordEnterLoginActivity(RestoreGooglePasswordEnterLoginActivity instance) {
            injectCreateMasterBaseActivity(instance);
            RestoreLoginInjections.injectUser(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            RestoreLoginInjections.injectProfile(instance, (AuthManager) appComponent.authManagerProvider.get());
            return instance;
        }

        /**
         * Base fields plus three RestorePasswordInjections setters.
         */
        private RestoreGooglePasswordEnterNewPasswordActivity injectRestoreGooglePasswordEnterNewPasswordActivity(RestoreGooglePasswordEnterNewPasswordActivity instance) {
            injectCreateMasterBaseActivity(instance);
            // In order, injectSession, injectProfile and injectSettings receive FcmTokenManager,
            // AuthManager and BillingHelper, as the casts show.
            RestorePasswordInjections.injectSession(instance, (FcmTokenManager) appComponent.fcmTokenManagerProvider.get());
            RestorePasswordInjections.injectProfile(instance, (AuthManager) appComponent.authManagerProvider.get());
            RestorePasswordInjections.injectSettings(instance, (BillingHelper) appComponent.billingProvider.get());
            return instance;
        }

        @Override
        public void injectUserHome(UserHomeActivity userHomeActivity) {
            injectUserHomeActivity(userHomeActivity);
        }

        /**
         * The largest injector. After the base fields it sets seventeen UserHomeActivity fields, two
         * of which come from this component rather than appComponent.
         */
        private UserHomeActivity injectUserHomeActivity(UserHomeActivity instance) {
            injectBaseActivity(instance);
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
            UserHomeMembersInjector.injectPermissionHelper(instance, (PermissionHelper) appComponent.permissionHelperProvider.get());
            UserHomeMembersInjector.injectBottomMenuController(instance, (BottomMenuController) bottomMenuControllerProvider.get());
            UserHomeMembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
            UserHomeMembersInjector.injectProfileRepository(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            UserHomeMembersInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            UserHomeMembersInjector.injectLauncherIconManager(instance, (LauncherIconManager) appComponent.launcherIconManagerProvider.get());
            UserHomeMembersInjector.injectProfileTagsBuilder(instance, (ProfileTagsBuilder) appComponent.profileTagsBuilderProvider.get());
            // The side menu comes from this activity component, not from appComponent, so it
            // is created for the activity being injected.
            UserHomeMembersInjector.injectMenuBadgeHelper(instance, (MenuBadgeHelper) menuBadgeHelperProvider.get());
            UserHomeMembersInjector.injectFcmTokenManager(instance, (FcmTokenManager) appComponent.fcmTokenManagerProvider.get());
            return instance;
        }

        @Override
        public void injectNoConnection(NoConnectionActivity noConnectionActivity) {
            injectNoConnectionActivity(noConnectionActivity);
        }

        /**
         * The base fields, and the API client, analytics and executor that its Hilt base
         * (BaseActivity2) names. NoConnectionActivity adds nothing of its own.
         */
        private NoConnectionActivity injectNoConnectionActivity(NoConnectionActivity instance) {
            injectBaseActivity(instance);
            instance.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            instance.analyticsTracker = (AnalyticsTracker) appComponent.networkProvider.get();
            instance.backgroundExecutor = (BackgroundExecutor) appComponent.serviceProvider.get();
            return instance;
        }

        /**
         * The shell's side menu and bottom bar: one of each per activity, so the screens it shows
         * read the bar the activity binds.
         */
        Provider menuBadgeHelperProvider;
        Provider bottomMenuControllerProvider;

        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final ActivityComponentImpl activityComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityComponentImpl activityComponent, int id) {
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return new MenuBadgeHelper((FragmentNavigator) appComponent.storageProvider.get());
                    case 1:
                        return new BottomMenuController((MenuBadgeHelper) activityComponent.menuBadgeHelperProvider.get());
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds one provider per view model, plus the RequestFactory that is shared within this
     * component. A new component is made on each build() of ViewModelComponentBuilderImpl.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {
        private final ViewModelComponentImpl viewModelComponent = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        ViewModelComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle handle,
                ViewModelLifecycle lifecycle) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // initialize() must run after both parent fields are assigned. Each SwitchingProvider
            // copies appComponentImpl and activityRetainedComponentImpl when it is constructed, so
            // calling this earlier would store nulls.
            initialize(handle, lifecycle);
        }

        private void initialize(SavedStateHandle handle, ViewModelLifecycle lifecycle) {
            paymentViewModelProvider = new SwitchingProvider(appComponent, viewModelComponent, 0);
            filterViewModelProvider = new SwitchingProvider(appComponent, viewModelComponent, 1);
            blockViewModelProvider = new SwitchingProvider(appComponent, viewModelComponent, 2);
            pushDeeplinkViewModelProvider = new SwitchingProvider(appComponent, viewModelComponent, 3);
        }

        /**
         * Maps each view model in the build to its provider; keys as in getViewModelKeys.
         */
        @Override
        public Map getHiltViewModelMap() {
            return LazyClassKeyMap.of(ImmutableMap.of("app.viewmodel.PaymentViewModel", paymentViewModelProvider, "app.viewmodels.blocks.FilterViewModel", filterViewModelProvider, "app.viewmodels.blocks.BlockViewModel", blockViewModelProvider, "ru.zendavex.viewmodels.PushDeeplinkViewModel", pushDeeplinkViewModelProvider));
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // No view model in this component takes assisted arguments, so this map is empty
            // rather than null.
            return ImmutableMap.of();
        }

        Provider paymentViewModelProvider;
        Provider filterViewModelProvider;
        Provider blockViewModelProvider;
        Provider pushDeeplinkViewModelProvider;

        private PaymentViewModel injectPaymentViewModel(PaymentViewModel viewModel) {
            PaymentViewModelInjector.injectPaymentConfig(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            PaymentViewModelInjector.injectGateway(viewModel, (BackgroundExecutor) appComponent.serviceProvider.get());
            return viewModel;
        }

        private FilterViewModel injectFilterViewModel(FilterViewModel viewModel) {
            FilterViewModel_MembersInjector.injectAppState(viewModel, (Analytics) appComponent.analyticsProvider.get());
            FilterViewModel_MembersInjector.injectUserStore(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            return viewModel;
        }

        private BlockViewModel injectBlockViewModel(BlockViewModel viewModel) {
            BlockViewModel_MembersInjector.injectFilterConfig(viewModel, (AttributeRegistry) appComponent.attributeRegistryProvider.get());
            BlockViewModel_MembersInjector.injectFilterStore(viewModel, (BackgroundExecutor) appComponent.serviceProvider.get());
            BlockViewModel_MembersInjector.injectAppState(viewModel, (Analytics) appComponent.analyticsProvider.get());
            BlockViewModel_MembersInjector.injectUserStore(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            return viewModel;
        }

        private PushDeeplinkViewModel injectPushDeeplinkViewModel(PushDeeplinkViewModel viewModel) {
            viewModel.backgroundExecutor = (BackgroundExecutor) appComponent.serviceProvider.get();
            viewModel.navigator = (FragmentNavigator) appComponent.storageProvider.get();
            viewModel.apiClient = (ApiClient) appComponent.apiClientProvider.get();
            viewModel.paymentController = (PaymentController) appComponent.paymentControllerProvider.get();
            viewModel.billingHelper = (BillingHelper) appComponent.billingHelperProvider.get();
            viewModel.analyticsTracker = (AnalyticsTracker) appComponent.networkProvider.get();
            viewModel.profileOpener = (ProfileOpener) appComponent.profileOpenerProvider.get();
            viewModel.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
            viewModel.mainHandler = new MainHandler();
            viewModel.homePopupController = (HomePopupController) appComponent.homePopupControllerProvider.get();
            viewModel.appPreferences = (AppPreferences) appComponent.settingsProvider.get();
            viewModel.toastHelper = appComponent.createDefaultListener();
            viewModel.messageFactory = new MessageFactory();
            return viewModel;
        }

        /**
         * Builds the view models of the build, each with its injected fields; the id is the one
         * initialize gives its provider.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final ViewModelComponentImpl viewModelComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ViewModelComponentImpl viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return viewModelComponent.injectPaymentViewModel(PaymentViewModelFactory.create());
                    case 1:
                        return viewModelComponent.injectFilterViewModel(new FilterViewModel());
                    case 2:
                        return viewModelComponent.injectBlockViewModel(new BlockViewModel((Context) appComponent.contextProvider.get()));
                    case 3:
                        return viewModelComponent.injectPushDeeplinkViewModel(new PushDeeplinkViewModel());
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component that survives configuration changes of an activity. It owns one memoized lifecycle
     * and creates activity builders bound to itself.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        Provider activityRetainedLifecycleProvider;
        private final ActivityRetainedComponentImpl activityRetainedComponent = this;
        private final AppComponentImpl appComponent;

        /**
         * The holder is passed to initialize before any provider of this component is used. The
         * lifecycle provider is ready as soon as the constructor returns.
         */
        ActivityRetainedComponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder holder) {
            this.appComponent = appComponent;
            initialize(holder);
        }

        private void initialize(SavedStateHandleHolder holder) {
            // DoubleCheck memoizes the provider, so every getActivityRetainedLifecycle call on one
            // retained component returns the same lifecycle object. A new retained component gets
            // a new one.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl(appComponent, activityRetainedComponent);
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
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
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
         * The messaging service's fields: the start-up executors, the token store, the push handler,
         * the preferences and the analytics tracker, all the app's singletons.
         */
        @Override
        public void inject(FCMMessagingService service) {
            service.dispatcher = new AppExecutors((BackgroundExecutor) appComponent.serviceProvider.get());
            service.tokenRepository = (FcmTokenManager) appComponent.fcmTokenManagerProvider.get();
            service.messageHandler = (MessageHandler) appComponent.messageHandlerProvider.get();
            service.preferences = (AppPreferences) appComponent.settingsProvider.get();
            service.remoteConfig = (AppSettings) appComponent.settingsProvider.get();
            service.analytics = (AnalyticsTracker) appComponent.networkProvider.get();
        }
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
        Provider messageHandlerProvider;
        Provider billingHelperProvider;
        Provider logFileSaverProvider;
        Provider launcherIconManagerProvider;
        Provider profileTagsBuilderProvider;
        Provider locationProvider;
        Provider permissionHelperProvider;
        Provider dictionaryManagerProvider;
        Provider placeholderProvider;
        /**
         * A final alias of this is passed to every SwitchingProvider. This lets the providers call
         * back into the component that owns them.
         */
        private final AppComponentImpl self = this;
        private final AppComponentImpl appComponent = this;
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
         * Returns the ApplicationHelper passed in at construction. Through
         * ApplicationComponentBuilder it is never null.
         */
        static ApplicationHelper getAppModule(AppComponentImpl component) {
            return component.appModule;
        }

        /**
         * Returns the module passed in at construction. The builder requires it, so through the
         * builder it is never null.
         */
        static ApplicationContextModule getContextModule(AppComponentImpl component) {
            return component.contextModule;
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
            return new ActivityRetainedComponentBuilderImpl(appComponent);
        }

        /**
         * Like retainedComponentBuilder, a new builder is returned on every call.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilderImpl(appComponent);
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
            messageHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 45));
            logFileSaverProvider = DoubleCheck.provider(new SwitchingProvider(self, 46));
            launcherIconManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 47));
            profileTagsBuilderProvider = DoubleCheck.provider(new SwitchingProvider(self, 48));
            locationProvider = DoubleCheck.provider(new SwitchingProvider(self, 49));
            permissionHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 50));
            placeholderProvider = DoubleCheck.provider(new SwitchingProvider(self, 51));
            // Second names of one binding: one instance each.
            billingHelperProvider = billingProvider;
            dictionaryManagerProvider = defaultDictionaryProvider;
        }
        /**
         * Self-reference handed to child builders and switching providers, so every child reads
         * the same provider fields as this component.
         */

        /**
         * The application's start-up fields: its executors, API client, settings, remote config,
         * analytics and dictionaries, all the component's singletons.
         */
        @Override
        public void inject(LPApplication application) {
            application.executors = new AppExecutors((BackgroundExecutor) serviceProvider.get());
            application.appProvider = () -> apiClientProvider.get();
            application.preferencesStore = (AppSettings) settingsProvider.get();
            application.rcHelper = (RemoteConfigHelper) sessionProvider.get();
            application.analyticsProvider = () -> networkProvider.get();
            application.remoteProvider = () -> sessionProvider.get();
            application.configListenerProvider = () -> defaultDictionaryProvider.get();
        }

        private ToastHelper createDefaultListener() {
            ToastHelper toastHelper = new ToastHelper();
            toastHelper.context = (Context) contextProvider.get();
            toastHelper.handler = new MainHandler();
            return toastHelper;
        }

        static AppConfig delegateAppConfig(AppComponentImpl component, AppConfig appConfig) {
            return component.injectNavigator(appConfig);
        }

        /**
         * Fills an AppConfig. PushEventHandler receives it through appConfigProvider, so the one
         * scoped AppConfig is filled once, on first get().
         */
        private AppConfig injectNavigator(AppConfig appConfig) {
            AppConfigMembersInjector.injectNavigator(appConfig, (FragmentNavigator) storageProvider.get());
            return appConfig;
        }

        /**
         * HomePopupController and BillingHelper both receive paymentControllerProvider.get().
         * Because that provider is DoubleCheck, they hold the same PaymentController.
         */
        private HomePopupController injectHomePopupController(HomePopupController controller) {
            HomePopupControllerMembersInjector.setExecutor(controller, (BackgroundExecutor) serviceProvider.get());
            HomePopupControllerMembersInjector.setReviewHelper(controller, (StringUtils) stringUtilsProvider.get());
            HomePopupControllerMembersInjector.setPrefs(controller, (ApiClient) apiClientProvider.get());
            HomePopupControllerMembersInjector.setPaymentManager(controller, (PaymentController) paymentControllerProvider.get());
            HomePopupControllerMembersInjector.setUserState(controller, (BillingHelper) billingHelperProvider.get());
            HomePopupControllerMembersInjector.setAnalytics(controller, (AnalyticsTracker) networkProvider.get());
            HomePopupControllerMembersInjector.setPopupManager(controller, (FragmentNavigator) storageProvider.get());
            HomePopupControllerMembersInjector.setLayoutHelper(controller, (PhotoActionCallback) photoActionCallbackProvider.get());
            HomePopupControllerMembersInjector.setFeatureFlags(controller, (ComplainCallbacks) complainCallbacksProvider.get());
            HomePopupControllerMembersInjector.setAppSettings(controller, (RemoteConfigManager) sessionProvider.get());
            HomePopupControllerMembersInjector.setRatingSettings(controller, (AppPreferences) settingsProvider.get());
            HomePopupControllerMembersInjector.setHandlers(controller, new MainHandler());
            HomePopupControllerMembersInjector.setToaster(controller, createDefaultListener());
            return controller;
        }

        /**
         * analyticsProvider, appConfigProvider and pushNotifierProvider are assigned in
         * initialize2. Injecting a PushEventHandler therefore depends on the constructor having
         * finished both passes.
         */
        private PushEventHandler injectPushEventHandler(PushEventHandler pushEventHandler) {
            ProfileTagsBuilderInjector.injectUiRunner(pushEventHandler, (Analytics) analyticsProvider.get());
            ProfileTagsBuilderInjector.injectTaskRunner(pushEventHandler, (BackgroundExecutor) serviceProvider.get());
            ProfileTagsBuilderInjector.injectUserNotifier(pushEventHandler, (AppConfig) appConfigProvider.get());
            ProfileTagsBuilderInjector.injectLikeNotifier(pushEventHandler, (PushNotifier) pushNotifierProvider.get());
            ProfileTagsBuilderInjector.injectUserRepository(pushEventHandler, (ApiClient) apiClientProvider.get());
            ProfileTagsBuilderInjector.injectTimeFormatter(pushEventHandler, (StringUtils) stringUtilsProvider.get());
            ProfileTagsBuilderInjector.injectAnalytics(pushEventHandler, (AnalyticsTracker) networkProvider.get());
            ProfileTagsBuilderInjector.injectNavigator(pushEventHandler, (FragmentNavigator) storageProvider.get());
            ProfileTagsBuilderInjector.injectProfileRepository(pushEventHandler, (ProfileRepository) profileRepositoryProvider.get());
            ProfileTagsBuilderInjector.injectComplainCallbacks(pushEventHandler, (ComplainCallbacks) complainCallbacksProvider.get());
            ProfileTagsBuilderInjector.injectFeatureFlags(pushEventHandler, (RemoteConfigManager) sessionProvider.get());
            ProfileTagsBuilderInjector.injectContext(pushEventHandler, (Context) contextProvider.get());
            ProfileTagsBuilderInjector.injectMainHandler(pushEventHandler, new MainHandler());
            ProfileTagsBuilderInjector.injectDataSource(pushEventHandler, createDefaultListener());
            ProfileTagsBuilderInjector.injectImageLoader(pushEventHandler, (ImageLoaderHelper) imageLoaderProvider.get());
            return pushEventHandler;
        }

        static FragmentNavigator delegateFragmentNavigator(AppComponentImpl component, FragmentNavigator fragmentNavigator) {
            return component.injectFragmentNavigator(fragmentNavigator);
        }

        private FragmentNavigator injectFragmentNavigator(FragmentNavigator fragmentNavigator) {
            NavigatorMembersInjector.injectAnalyticsTracker(fragmentNavigator, (AnalyticsTracker) networkProvider.get());
            NavigatorMembersInjector.injectBackgroundExecutor(fragmentNavigator, (BackgroundExecutor) serviceProvider.get());
            NavigatorMembersInjector.injectPrefs(fragmentNavigator, (RemoteConfigManager) sessionProvider.get());
            NavigatorMembersInjector.injectUiHandler(fragmentNavigator, new MainHandler());
            NavigatorMembersInjector.injectFeatureFlags(fragmentNavigator, (AppPreferences) settingsProvider.get());
            NavigatorMembersInjector.injectLogFileSaver(fragmentNavigator, (LogFileSaver) logFileSaverProvider.get());
            return fragmentNavigator;
        }

        static ProfileOpener delegateProfileOpener(AppComponentImpl component, ProfileOpener profileOpener) {
            return component.injectProfileOpener(profileOpener);
        }

        private ProfileOpener injectProfileOpener(ProfileOpener profileOpener) {
            ProfileOpenerMembersInjector.injectExecutor(profileOpener, (BackgroundExecutor) serviceProvider.get());
            ProfileOpenerMembersInjector.injectAnalytics(profileOpener, (AnalyticsTracker) networkProvider.get());
            ProfileOpenerMembersInjector.injectRouter(profileOpener, (FragmentNavigator) storageProvider.get());
            return profileOpener;
        }

        static PaymentController delegatePaymentController(AppComponentImpl component, PaymentController paymentController) {
            return component.injectPaymentController(paymentController);
        }

        private PaymentController injectPaymentController(PaymentController paymentController) {
            PaymentControllerMembersInjector.injectSession(paymentController, (ApiClient) apiClientProvider.get());
            PaymentControllerMembersInjector.injectAnalytics(paymentController, (AnalyticsTracker) networkProvider.get());
            PaymentControllerMembersInjector.injectBillingApi(paymentController, (StringUtils) stringUtilsProvider.get());
            PaymentControllerMembersInjector.injectContext(paymentController, (Context) contextProvider.get());
            PaymentControllerMembersInjector.injectTaskRunner(paymentController, (BackgroundExecutor) serviceProvider.get());
            PaymentControllerMembersInjector.injectUserRights(paymentController, (RemoteConfigManager) sessionProvider.get());
            PaymentControllerMembersInjector.injectMainHandlers(paymentController, new MainHandler());
            PaymentControllerMembersInjector.injectFragmentStack(paymentController, (FragmentNavigator) storageProvider.get());
            PaymentControllerMembersInjector.injectScreenNavigator(paymentController, (ComplainCallbacks) complainCallbacksProvider.get());
            PaymentControllerMembersInjector.injectPreferences(paymentController, (AppPreferences) settingsProvider.get());
            PaymentControllerMembersInjector.injectMessenger(paymentController, createDefaultListener());
            PaymentControllerMembersInjector.injectViewHelper(paymentController, (LogFileSaver) logFileSaverProvider.get());
            return paymentController;
        }

        static ComplainCallbacks delegateComplainCallbacks(AppComponentImpl component, ComplainCallbacks complainCallbacks) {
            return component.injectComplainCallbacks(complainCallbacks);
        }

        private ComplainCallbacks injectComplainCallbacks(ComplainCallbacks complainCallbacks) {
            complainCallbacks.navigator = (FragmentNavigator) storageProvider.get();
            complainCallbacks.profileOpener = (ProfileOpener) profileOpenerProvider.get();
            return complainCallbacks;
        }

        /**
         * The Google Play billing session: the app context and the PaymentController that confirms
         * its purchases.
         */
        private BillingHelper injectBillingHelper(BillingHelper billingHelper) {
            billingHelper.context = (Context) contextProvider.get();
            billingHelper.paymentController = (PaymentController) paymentControllerProvider.get();
            return billingHelper;
        }

        private PushNotifier injectPushNotifier(PushNotifier pushNotifier) {
            PushNotifierMembersInjector.injectUserService(pushNotifier, (ApiClient) apiClientProvider.get());
            PushNotifierMembersInjector.injectMessageFactory(pushNotifier, new MessageFactory());
            PushNotifierMembersInjector.injectAnalytics(pushNotifier, (AnalyticsTracker) networkProvider.get());
            PushNotifierMembersInjector.injectAppConfig(pushNotifier, (RemoteConfigManager) sessionProvider.get());
            PushNotifierMembersInjector.injectMainHandler(pushNotifier, new MainHandler());
            PushNotifierMembersInjector.injectPreferences(pushNotifier, (AppPreferences) settingsProvider.get());
            PushNotifierMembersInjector.injectSnackbarHelper(pushNotifier, (SnackbarHelper) snackbarHelperProvider.get());
            return pushNotifier;
        }

        /**
         * Creates the singleton bindings of the build; the id is the one initialize and
         * initialize2 give each provider field. A binding whose class still waits in pending/
         * has no case yet, and its provider is never read by a class in the build.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 2:
                        return ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
                    case 3:
                        return new BackgroundExecutor();
                    case 5:
                        return new AppSettings((Context) appComponent.contextProvider.get(), (RemoteConfigManager) appComponent.sessionProvider.get());
                    case 1: {
                        RemoteConfigHelper remoteConfig = new RemoteConfigHelper();
                        RemoteConfigManagerMembersInjector.injectMainHandler(remoteConfig, new MainHandler());
                        RemoteConfigManagerMembersInjector.injectToaster(remoteConfig, appComponent.createDefaultListener());
                        RemoteConfigManagerMembersInjector.injectTaskRunner(remoteConfig, (BackgroundExecutor) appComponent.serviceProvider.get());
                        remoteConfig.executors = new AppExecutors((BackgroundExecutor) appComponent.serviceProvider.get());
                        return remoteConfig;
                    }
                    case 6: {
                        AnalyticsTracker tracker = new AnalyticsTracker((Context) appComponent.contextProvider.get(), (BackgroundExecutor) appComponent.serviceProvider.get());
                        AnalyticsTrackerMembersInjector.injectSnackbarHelper(tracker, (SnackbarHelper) appComponent.snackbarHelperProvider.get());
                        AnalyticsTrackerMembersInjector.injectStringUtils(tracker, (StringUtils) appComponent.stringUtilsProvider.get());
                        AnalyticsTrackerMembersInjector.injectPreferences(tracker, (AppPreferences) appComponent.settingsProvider.get());
                        AnalyticsTrackerMembersInjector.injectMainHandler(tracker, new MainHandler());
                        return tracker;
                    }
                    case 7: {
                        SnackbarHelper snackbarHelper = new SnackbarHelper();
                        snackbarHelper.iconAlias = new IconAliasProvider();
                        snackbarHelper.imageLoader = (ImageLoaderHelper) appComponent.imageLoaderProvider.get();
                        return snackbarHelper;
                    }
                    case 8:
                        return new PhotoActionCallback();
                    case 9:
                        return new ImageLoaderHelper((Context) appComponent.contextProvider.get(), new LifecycleHooks());
                    case 10:
                        return new StringUtils();
                    case 12: {
                        ApiClient apiClient = new ApiClient(new ClientFactory());
                        ApiClientMembersInjector.injectUserSession(apiClient, (UserSession) appComponent.userSessionProvider.get());
                        ApiClientMembersInjector.injectExecutor(apiClient, (BackgroundExecutor) appComponent.serviceProvider.get());
                        ApiClientMembersInjector.injectAnalyticsTracker(apiClient, (AnalyticsTracker) appComponent.networkProvider.get());
                        ApiClientMembersInjector.injectPreferences(apiClient, (AppPreferences) appComponent.settingsProvider.get());
                        ApiClientMembersInjector.injectContext(apiClient, (Context) appComponent.contextProvider.get());
                        ApiClientMembersInjector.injectMainHandler(apiClient, new MainHandler());
                        ApiClientMembersInjector.injectToastHelper(apiClient, appComponent.createDefaultListener());
                        ApiClientMembersInjector.injectAuthManager(apiClient, (AuthManager) appComponent.authManagerProvider.get());
                        ApiClientMembersInjector.injectLocationProvider(apiClient, LPApplication.getInstance().getGeoLocation());
                        return apiClient;
                    }
                    case 15:
                        return new AuthManager();
                    case 17:
                        return new UserSession();
                    case 21: {
                        DictionaryManager dictionaryManager = new DictionaryManager();
                        DictionaryManagerMembersInjector.setRequestService(dictionaryManager, (ApiClient) appComponent.apiClientProvider.get());
                        DictionaryManagerMembersInjector.setAnalytics(dictionaryManager, (AnalyticsTracker) appComponent.networkProvider.get());
                        DictionaryManagerMembersInjector.setAppContext(dictionaryManager, (Context) appComponent.contextProvider.get());
                        DictionaryManagerMembersInjector.setExecutor(dictionaryManager, (BackgroundExecutor) appComponent.serviceProvider.get());
                        DictionaryManagerMembersInjector.setPreferences(dictionaryManager, (AppPreferences) appComponent.settingsProvider.get());
                        return dictionaryManager;
                    }
                    case 30: {
                        FcmTokenManager tokenManager = new FcmTokenManager();
                        tokenManager.preferences = (AppPreferences) appComponent.settingsProvider.get();
                        tokenManager.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
                        return tokenManager;
                    }
                    case 45: {
                        MessageHandler messageHandler = new MessageHandler();
                        messageHandler.context = (Context) appComponent.contextProvider.get();
                        messageHandler.navigator = (FragmentNavigator) appComponent.storageProvider.get();
                        messageHandler.remoteConfig = (RemoteConfigManager) appComponent.sessionProvider.get();
                        return messageHandler;
                    }
                    case 29: {
                        Analytics analytics = new Analytics();
                        analytics.analyticsTracker = (AnalyticsTracker) appComponent.networkProvider.get();
                        analytics.apiClient = (ApiClient) appComponent.apiClientProvider.get();
                        analytics.executor = (BackgroundExecutor) appComponent.serviceProvider.get();
                        return analytics;
                    }
                    case 13:
                        return appComponent.injectBillingHelper(new BillingHelper());
                    case 0:
                        return AppComponentImpl.delegateFragmentNavigator(appComponent, new FragmentNavigator());
                    case 22:
                        return new ProfileRepository();
                    case 23:
                        return new BlockList();
                    case 26:
                        return AppComponentImpl.delegateComplainCallbacks(appComponent, new ComplainCallbacks());
                    case 27:
                        return new AttributeRegistry();
                    case 32:
                        return appComponent.injectPushEventHandler(new PushEventHandler());
                    case 33:
                        return AppComponentImpl.delegateAppConfig(appComponent, new AppConfig());
                    case 34:
                        return appComponent.injectPushNotifier(new PushNotifier((BackgroundExecutor) appComponent.serviceProvider.get(), (FragmentNavigator) appComponent.storageProvider.get()));
                    case 35:
                        return appComponent.injectHomePopupController(new HomePopupController());
                    case 36:
                        return AppComponentImpl.delegatePaymentController(appComponent, new PaymentController());
                    case 42:
                        return AppComponentImpl.delegateProfileOpener(appComponent, new ProfileOpener());
                    case 46:
                        return new LogFileSaver();
                    case 47:
                        return new LauncherIconManager();
                    case 48:
                        return new ProfileTagsBuilder((Context) appComponent.contextProvider.get(), (BackgroundExecutor) appComponent.serviceProvider.get());
                    case 49:
                        return LPApplication.getInstance().getGeoLocation();
                    case 50:
                        return new PermissionHelper((AppPreferences) appComponent.settingsProvider.get());
                    case 51:
                        return new PlaceholderProvider();
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
