package ru.zendavex.app;

import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import album.AlbumFragment;
import album.AlbumFragmentInjector;
import app.analytics.AnalyticsTracker;
import auth.AuthViewModelKey;
import auth.AuthViewModelKeyModule;
import base.BaseFragmentInjector;
import app.viewmodels.blocks.BlockAccessGate;
import app.viewmodels.blocks.BlockViewModelTag;
import app.viewmodels.blocks.FilterAccessGate;
import app.viewmodels.blocks.FilterViewModelTag;
import app.attrs.ActivityComponentBase;
import app.attrs.ActivityRetainedComponentBase;
import components.AppSession;
import app.attrs.FragmentComponentBase;
import app.attrs.ServiceComponentBase;
import app.attrs.SingletonComponentBase;
import app.attrs.ViewComponentBase;
import app.attrs.ViewModelComponentBase;
import app.attrs.ViewWithFragmentComponentBase;
import contacts.ContactsViewModelKey;
import contacts.ContactsViewModelKeyModule;
import content.GiftRepository;
import content.StickerRepository;
import core.AccountManager;
import core.ApiService;
import core.FragmentNavigator;
import core.PhotoManager;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import events.EventsViewModelKey;
import events.EventsViewModelKeyModule;
import feed.FeedFragment;
import feed.FeedFragmentInjector;
import flows.FlowFactory;
import gallery.GalleryViewModelKey;
import gallery.GalleryViewModelKeyModule;
import gift.GiftDialog;
import guests.GuestsViewModelKey;
import guests.GuestsViewModelKeyModule;
import guests.VisitsViewModelKey;
import guests.VisitsViewModelKeyModule;
import likes.LikesViewModelKey;
import likes.LikesViewModelKeyModule;
import location.LocationHelper;
import location.LocationHelperFactory;
import match.MatchDialog;
import messages.ConversationFragment;
import messages.ConversationFragmentInjector;
import messages.DialogsFragment;
import messages.DialogsFragmentInjector;
import modules.AppModule;
import navigation.ScreenFactory;
import notifications.NotificationsViewModelKey;
import notifications.NotificationsViewModelKeyModule;
import payment.FeatureFlags;
import app.viewmodel.PaymentLookupKeys;
import photos.PhotoPickerFragment;
import photos.PhotoPickerFragmentInjector;
import popups.PopupManager;
import profile.ProfileFragment;
import rating.RatingViewModelKey;
import rating.RatingViewModelKeyModule;
import report.ReportDialog;
import router.Router;
import screens.Screen;
import screens.Screens;
import search.state.ConfigKeysLegacy;
import search.state.Defaults;
import settings.AccountPreferences;
import app.catalog.AppPreferences;
import storage.ChatStorage;
import storage.CounterStorage;
import storage.ProfileCache;
import stories.StoriesViewModelKey;
import stories.StoriesViewModelKeyModule;
import streams.StreamsViewModelKey;
import streams.StreamsViewModelKeyModule;
import utils.ImageCache;
import utils.TextFormatter;
import wallet.WalletViewModelKey;
import wallet.WalletViewModelKeyModule;

import java.util.Map;

import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.ui.activity.BaseActivity;
import ru.zendavex.ui.activity.BlockedUserActivity;
import ru.zendavex.ui.activity.EnableNotificationsActivity;
import ru.zendavex.ui.activity.EnableNotificationsV2Activity;
import ru.zendavex.ui.activity.NoConnectionActivity;
import ru.zendavex.ui.activity.RestoreProfileActivity;
import ru.zendavex.ui.activity.SplashActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterBirthdayActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterEnterLocation;
import ru.zendavex.ui.activity.createmaster.CreateMasterGenderActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterInterestsActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterNameActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterPrivacyActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterPurposeVideoActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterRequestGeoActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterSetupQuickMessagesActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterUploadMultiPhotoActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterUploadSinglePhotoActivity;
import ru.zendavex.ui.activity.createmaster.VerifyPhotoActivity;
import ru.zendavex.ui.activity.login.AssignPasswordActivity;
import ru.zendavex.ui.activity.login.LoginAuthorizationActivity;
import ru.zendavex.ui.activity.login.LoginCreateUserLocationActivity;
import ru.zendavex.ui.activity.login.LoginMainActivity;
import ru.zendavex.ui.activity.login.LoginSocialAuthorizationActivity;
import ru.zendavex.ui.activity.login.PasswordReminderMainActivity;
import ru.zendavex.ui.activity.login.PasswordReminderNewActivity;
import ru.zendavex.ui.activity.login.PasswordReminderNextActivity;
import ru.zendavex.ui.activity.login.RestorePasswordActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterCodeActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterLoginActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterNewPasswordActivity;
import ru.zendavex.viewmodels.MainViewModelKey;
import ru.zendavex.viewmodels.MainViewModelKeyModule;
import ru.zendavex.viewmodels.ProfileViewModelKey;
import ru.zendavex.viewmodels.ProfileViewModelKeyModule;
import ru.zendavex.viewmodels.UserViewModelKey;
import ru.zendavex.viewmodels.UserViewModelKeyModule;

/**
 * Holds the root component builder and the child component implementations. All nested classes are
 * private, so child components are reached only through the builders defined here.
 */
public abstract class AppComponent {

  /**
   * The constructor is private, so a Builder can only be created from inside AppComponent.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    /**
     * Null is rejected here at the call site, instead of surfacing later in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when applicationContextModule(...) was
     * never called. AppModule falls back to a default instance, so the context module is the only
     * mandatory input.
     */
    public SingletonComponentBase build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (appModule == null) {
        appModule = new AppModule();
      }
      return new AppComponentImpl(applicationContextModule, appModule);
    }

    private Builder() {}
  }

  /**
   * Per-service component. Every dependency it injects comes from the root component's providers,
   * and it keeps no service-level state of its own.
   */
  private static final class ServiceComponentImpl extends ServiceComponentBase {
    private final ServiceComponentImpl serviceComponentImpl = this;

    private final AppComponentImpl appComponent;

    ServiceComponentImpl(AppComponentImpl appComponent, Service serviceParam) {
      this.appComponent = appComponent;
    }

    /**
     * References are fetched from the root providers on every call, so injecting the same service
     * again replaces its fields with whatever the providers return at that time. The casts are
     * needed because the providers are raw Provider types whose get() returns Object.
     */
    private FCMMessagingService injectFCMMessagingService(FCMMessagingService instance) {
      FCMMessagingServiceInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      FCMMessagingServiceInjector.injectAccountManager(instance, (AccountManager) appComponent.accountManagerProvider.get());
      FCMMessagingServiceInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
      FCMMessagingServiceInjector.injectAppPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
      FCMMessagingServiceInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(FCMMessagingService fCMMessagingService) {
      injectFCMMessagingService(fCMMessagingService);
    }
  }

  private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private Service service;

    private final AppComponentImpl appComponent;

    @Override
    public ServiceComponentBase build() {
      // Fails with IllegalStateException unless service(...) was first called with a non-null
      // Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    private ServiceComponentBuilderImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Both the SavedStateHandle and the ViewModelLifecycle must be set before build(). If either is
   * missing, build throws IllegalStateException. The root and activity-retained components are
   * kept so the ViewModel component can reach bindings from both.
   */
  private static final class ViewModelBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    @Override
    public ViewModelComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    private ViewModelBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  /**
   * Carries the root, activity-retained and activity components so a view component can resolve
   * bindings from all three. The View is mandatory.
   */
  private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    private View view;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    @Override
    public ViewComponentBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, view);
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Same as the view builder but for views hosted in a fragment, so it also carries the fragment
   * component as the nearest parent.
   */
  private static final class ViewWithFragmentComponentBuilderImpl implements
      ViewWithFragmentComponentBuilder {
    private View view;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent;

    @Override
    public ViewWithFragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(appComponent, activityRetainedComponent,
          activityComponent, fragmentComponent, view);
    }

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewWithFragmentComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }
  }

  /**
   * The Fragment is mandatory; build throws IllegalStateException when fragment(...) was not
   * called first.
   */
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private Fragment fragment;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * The SavedStateHandleHolder is the only input and is mandatory. Without it, build throws
   * IllegalStateException.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    private final AppComponentImpl appComponent;

    @Override
    public ActivityRetainedComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Activity-level component. Each public inject method delegates to a private method for the same
   * parameter type. Some public names differ from the activity they take; for example,
   * injectCreateMasterMultiPhotoSetup takes CreateMasterSetupQuickMessagesActivity. Match on the
   * parameter type, not the name.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Read lazily by the flow factory in SwitchingProvider, so it has to be set before any Router
     * is requested.
     */
    Provider screenFactoryProvider;

    private final ActivityComponentImpl activityComponentImpl = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    @Override
    public void injectCodeActivity(RestoreGooglePasswordEnterCodeActivity restoreGooglePasswordEnterCodeActivity) {
      injectRestoreGooglePasswordEnterCodeActivity(restoreGooglePasswordEnterCodeActivity);
    }

    @Override
    public void injectCreateMasterMultiPhotoSetup(
        CreateMasterSetupQuickMessagesActivity createMasterSetupQuickMessagesActivity) {
      injectCreateMasterSetupQuickMessagesActivity(createMasterSetupQuickMessagesActivity);
    }

    @Override
    public void injectNewPasswordActivity(RestoreGooglePasswordEnterNewPasswordActivity restoreGooglePasswordEnterNewPasswordActivity) {
      injectRestoreGooglePasswordEnterNewPasswordActivity(restoreGooglePasswordEnterNewPasswordActivity);
    }

    @Override
    public void injectUserHome(UserHomeActivity userHomeActivity) {
      injectUserHomeActivity(userHomeActivity);
    }

    @Override
    public void injectPasswordReminderNext(PasswordReminderNextActivity passwordReminderNextActivity) {
      injectPasswordReminderNextActivity(passwordReminderNextActivity);
    }

    @Override
    public void injectBlockedUser(BlockedUserActivity blockedUserActivity) {
      injectBlockedUserActivity(blockedUserActivity);
    }

    @Override
    public void injectEnableNotificationsV2(
        EnableNotificationsV2Activity enableNotificationsV2Activity) {
      injectEnableNotificationsV2Activity(enableNotificationsV2Activity);
    }

    /**
     * Returns a new LocationHelper on each call. It is built on the application context taken from
     * the root module, not on the activity, and then passed through member injection.
     */
    LocationHelper locationHelper() {
      return injectLocationHelper(LocationHelperFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent))));
    }

    @Override
    public void injectLoginCreateUserLocation(
        LoginCreateUserLocationActivity loginCreateUserLocationActivity) {
      injectLoginCreateUserLocationActivity(loginCreateUserLocationActivity);
    }

    @Override
    public void injectAssignPassword(AssignPasswordActivity assignPasswordActivity) {
      injectAssignPasswordActivity(assignPasswordActivity);
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectVerifyPhoto(VerifyPhotoActivity verifyPhotoActivity) {
      injectVerifyPhotoActivity(verifyPhotoActivity);
    }

    @Override
    public void injectNoConnection(NoConnectionActivity noConnectionActivity) {
      injectNoConnectionActivity(noConnectionActivity);
    }

    @Override
    public void injectCreateMasterGender(CreateMasterGenderActivity createMasterGenderActivity) {
      injectCreateMasterGenderActivity(createMasterGenderActivity);
    }

    /**
     * A new builder is returned per call, each with this activity component as its parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponentImpl);
    }

    @Override
    public void injectCreateMasterMultiPhoto(
        CreateMasterUploadMultiPhotoActivity createMasterUploadMultiPhotoActivity) {
      injectCreateMasterUploadMultiPhotoActivity(createMasterUploadMultiPhotoActivity);
    }

    /**
     * Creates a fresh ViewModelBuilder per call and pairs it with a newly built key map, so the
     * flags in that map are re-evaluated on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelBuilder(appComponent, activityRetainedComponent));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelBuilder(appComponent, activityRetainedComponent);
    }

    /**
     * Builds a new map on every call. Its keys are the string keyName constants rather than Class
     * objects, and LazyClassKeyMap resolves them only when a lookup happens. Each Boolean value is
     * computed while the map is built, so BlockAccessGate, FilterAccessGate, FeatureFlags and the
     * key modules are read again every time this method runs.
     */
    @Override
    public Map getViewModelKeys() {
      // The expected size of 19 matches the number of entries chained below. It is only a capacity
      // hint, so a wrong count costs a resize and does not change the result. If two entries share
      // the same keyName, ImmutableMap's build() throws IllegalArgumentException, so every key
      // class needs a distinct name.
      return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize(19).put(GuestsViewModelKey.keyName, Boolean.valueOf(GuestsViewModelKeyModule.provide()))
          .put(VisitsViewModelKey.keyName, Boolean.valueOf(VisitsViewModelKeyModule.provide())).put(LikesViewModelKey.keyName, Boolean.valueOf(LikesViewModelKeyModule.provide()))
          .put(ContactsViewModelKey.keyName, Boolean.valueOf(ContactsViewModelKeyModule.provide())).put(NotificationsViewModelKey.keyName, Boolean.valueOf(NotificationsViewModelKeyModule.provide()))
          .put(MainViewModelKey.keyName, Boolean.valueOf(MainViewModelKeyModule.provide()))
          .put(BlockViewModelTag.keyName, Boolean.valueOf(BlockAccessGate.isAllowed())).put(EventsViewModelKey.keyName, Boolean.valueOf(EventsViewModelKeyModule.provide()))
          .put(GalleryViewModelKey.keyName, Boolean.valueOf(GalleryViewModelKeyModule.provide())).put(WalletViewModelKey.keyName, Boolean.valueOf(WalletViewModelKeyModule.provide()))
          .put(AuthViewModelKey.keyName, Boolean.valueOf(AuthViewModelKeyModule.provide())).put(PaymentLookupKeys.keyName, Boolean.valueOf(FeatureFlags.isEnabled()))
          .put(FilterViewModelTag.keyName, Boolean.valueOf(FilterAccessGate.isAllowed()))
          .put(ProfileViewModelKey.keyName, Boolean.valueOf(ProfileViewModelKeyModule.provide()))
          .put(StoriesViewModelKey.keyName, Boolean.valueOf(StoriesViewModelKeyModule.provide())).put(StreamsViewModelKey.keyName, Boolean.valueOf(StreamsViewModelKeyModule.provide()))
          .put(UserViewModelKey.keyName, Boolean.valueOf(UserViewModelKeyModule.provide())).put(ConfigKeysLegacy.keyName, Boolean.valueOf(Defaults.provide()))
          .put(RatingViewModelKey.keyName, Boolean.valueOf(RatingViewModelKeyModule.provide())).build());
    }

    @Override
    public void injectPasswordReminderMain(PasswordReminderMainActivity passwordReminderMainActivity) {
      injectPasswordReminderMainActivity(passwordReminderMainActivity);
    }

    @Override
    public void injectLoginActivity(RestoreGooglePasswordEnterLoginActivity restoreGooglePasswordEnterLoginActivity) {
      injectRestoreGooglePasswordEnterLoginActivity(restoreGooglePasswordEnterLoginActivity);
    }

    @Override
    public void injectCreateMasterEnterLocation2(
        CreateMasterEnterLocation createMasterEnterLocation) {
      injectCreateMasterEnterLocation(createMasterEnterLocation);
    }

    @Override
    public void injectLoginAuthorization(LoginAuthorizationActivity loginAuthorizationActivity) {
      injectLoginAuthorizationActivity(loginAuthorizationActivity);
    }

    @Override
    public void injectLoginMain(LoginMainActivity loginMainActivity) {
      injectLoginMainActivity(loginMainActivity);
    }

    @Override
    public void inject(AfterPushLauncher afterPushLauncher) {
      injectAfterPushLauncher(afterPushLauncher);
    }

    @Override
    public void injectCreateMasterName(CreateMasterNameActivity createMasterNameActivity) {
      injectCreateMasterNameActivity(createMasterNameActivity);
    }

    @Override
    public void injectRestoreProfile(RestoreProfileActivity restoreProfileActivity) {
      injectRestoreProfileActivity(restoreProfileActivity);
    }

    @Override
    public void injectPasswordReminderNew(PasswordReminderNewActivity passwordReminderNewActivity) {
      injectPasswordReminderNewActivity(passwordReminderNewActivity);
    }

    @Override
    public void injectCreateMasterRequestGeo(
        CreateMasterRequestGeoActivity createMasterRequestGeoActivity) {
      injectCreateMasterRequestGeoActivity(createMasterRequestGeoActivity);
    }

    @Override
    public void injectSplash(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void injectCreateMasterPurposeVideo(
        CreateMasterPurposeVideoActivity createMasterPurposeVideoActivity) {
      injectCreateMasterPurposeVideoActivity(createMasterPurposeVideoActivity);
    }

    @Override
    public void injectLoginSocialAuthorization(
        LoginSocialAuthorizationActivity loginSocialAuthorizationActivity) {
      injectLoginSocialAuthorizationActivity(loginSocialAuthorizationActivity);
    }

    @Override
    public void injectCreateMasterSinglePhoto(
        CreateMasterUploadSinglePhotoActivity createMasterUploadSinglePhotoActivity) {
      injectCreateMasterUploadSinglePhotoActivity(createMasterUploadSinglePhotoActivity);
    }

    @Override
    public void injectCreateMasterInterests(
        CreateMasterInterestsActivity createMasterInterestsActivity) {
      injectCreateMasterInterestsActivity(createMasterInterestsActivity);
    }

    /**
     * A new builder is returned per call, each with this activity component as its parent.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponentImpl);
    }

    @Override
    public void injectRestorePassword(RestorePasswordActivity restorePasswordActivity) {
      injectRestorePasswordActivity(restorePasswordActivity);
    }

    @Override
    public void injectCreateMasterBirthday(CreateMasterBirthdayActivity createMasterBirthdayActivity) {
      injectCreateMasterBirthdayActivity(createMasterBirthdayActivity);
    }

    @Override
    public void injectCreateMasterPrivacy(CreateMasterPrivacyActivity createMasterPrivacyActivity) {
      injectCreateMasterPrivacyActivity(createMasterPrivacyActivity);
    }

    @Override
    public void injectEnableNotifications(EnableNotificationsActivity enableNotificationsActivity) {
      injectEnableNotificationsActivity(enableNotificationsActivity);
    }

    /**
     * One Provider class serves several activity-level bindings and dispatches on providerId. Ids
     * and the branches in get() must stay in step.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ActivityComponentImpl activityComponent;

      private final int providerId;

      SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ActivityComponentImpl activityComponent, int providerId) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.providerId = providerId;
      }

      /**
       * Static accessor used by the anonymous factories below to reach the activity component of
       * the enclosing provider instance.
       */
      static ActivityComponentImpl getActivityComponent(SwitchingProvider provider) {
        return provider.activityComponent;
      }

      // 0 provides the flow factory, 1 the screen factory
      @Override
      public Object get() {
        // Any id other than 0 or 1 fails with an AssertionError carrying that id. A provider built
        // with an unserved id never returns null.
        int id = providerId;
        if (id != 0) {
          if (id != 1) {
            throw new AssertionError(providerId);
          }
          // A new factory object is returned on each get(). Screens are injected through the
          // activity component this provider holds, so a screen created here is tied to that
          // activity's graph.
          return new ScreenFactory() {
            @Override
            public Screen create(int screenId) {
              return ActivityComponentImpl.injectScreen(SwitchingProvider.getActivityComponent(SwitchingProvider.this), Screens.of(screenId));
            }
          };
        }
        // The screen factory is fetched from screenFactoryProvider each time create runs, not when
        // this flow factory is made. screenFactoryProvider must therefore be assigned before the
        // first Router is created. Each Router gets whatever that provider returns at that moment.
        return new FlowFactory() {
          @Override
          public Router create(int flowId) {
            return new Router(flowId, (ScreenFactory) SwitchingProvider.getActivityComponent(SwitchingProvider.this).screenFactoryProvider.get());
          }
        };
      }
    }
  }

  private static final class ViewComponentImpl extends ViewComponentBase {
    private final ViewComponentImpl viewComponentImpl = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    ViewComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, View viewParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Fragment-level component. The provider fields are filled by initialize from the constructor
   * and stay null until it has run.
   */
  private static final class FragmentComponentImpl extends FragmentComponentBase {
    Provider photoViewerFactoryProvider;

    Provider userListAdapterFactoryProvider;

    Provider chatAdapterFactoryProvider;

    Provider giftAdapterFactoryProvider;

    Provider commentAdapterFactoryProvider;

    Provider likesAdapterFactoryProvider;

    Provider guestsAdapterFactoryProvider;

    Provider searchAdapterFactoryProvider;

    Provider feedAdapterFactoryProvider;

    Provider albumAdapterFactoryProvider;

    Provider stickerAdapterFactoryProvider;

    Provider interestAdapterFactoryProvider;

    Provider paymentAdapterFactoryProvider;

    Provider bannerAdapterFactoryProvider;

    Provider storyAdapterFactoryProvider;

    Provider messageAdapterFactoryProvider;

    Provider eventAdapterFactoryProvider;

    Provider contactAdapterFactoryProvider;

    Provider photoAdapterFactoryProvider;

    Provider notificationAdapterFactoryProvider;

    Provider ratingAdapterFactoryProvider;

    Provider videoAdapterFactoryProvider;

    Provider settingsAdapterFactoryProvider;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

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
     * Static bridge to the private injection method, letting other classes nested in AppComponent
     * inject a ReportDialog through a given fragment component.
     */
    static ReportDialog callInjectReportDialog(FragmentComponentImpl fragmentComponent, ReportDialog dialog) {
      return fragmentComponent.injectReportDialog(dialog);
    }

    /**
     * Base fragment fields are set first, then the chat storage that only DialogsFragment takes. A
     * new TextFormatter is created per injection, and mediaUploader() is called once per
     * injection.
     */
    private DialogsFragment injectDialogsFragment(DialogsFragment instance) {
      BaseFragmentInjector.injectPopupManager(instance, (PopupManager) appComponent.popupManagerProvider.get());
      BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      BaseFragmentInjector.injectApiService(instance, (ApiService) appComponent.apiServiceProvider.get());
      BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
      BaseFragmentInjector.injectProfileCache(instance, (ProfileCache) appComponent.profileCacheProvider.get());
      BaseFragmentInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragmentInjector.injectAccountPreferences(instance, (AccountPreferences) appComponent.accountPreferencesProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
      BaseFragmentInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragmentInjector.injectCounterStorage(instance, (CounterStorage) appComponent.counterStorageProvider.get());
      BaseFragmentInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragmentInjector.injectMediaUploader(instance, appComponent.mediaUploader());
      BaseFragmentInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      DialogsFragmentInjector.injectChatStorage(instance, (ChatStorage) appComponent.chatStorageProvider.get());
      return instance;
    }

    /**
     * AlbumFragment receives only its own injector's fields; none of the BaseFragmentInjector
     * fields are set on it here.
     */
    private AlbumFragment injectAlbumFragment(AlbumFragment instance) {
      AlbumFragmentInjector.injectPhotoManager(instance, (PhotoManager) appComponent.photoManagerProvider.get());
      AlbumFragmentInjector.injectImageCache(instance, (ImageCache) appComponent.imageCacheProvider.get());
      AlbumFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      AlbumFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
      AlbumFragmentInjector.injectPopupManager(instance, (PopupManager) appComponent.popupManagerProvider.get());
      AlbumFragmentInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      return instance;
    }

    /**
     * Static bridge to the private injection method for GiftDialog, taking the fragment component
     * explicitly.
     */
    static GiftDialog callInjectGiftDialog(FragmentComponentImpl fragmentComponent, GiftDialog dialog) {
      return fragmentComponent.injectGiftDialog(dialog);
    }

    /**
     * Only the popup manager is injected into this fragment.
     */
    private PhotoPickerFragment injectPhotoPickerFragment(PhotoPickerFragment instance) {
      PhotoPickerFragmentInjector.injectPopupManager(instance, (PopupManager) appComponent.popupManagerProvider.get());
      return instance;
    }

    /**
     * Runs the same base sequence as injectDialogsFragment, then ConversationFragment's own popup
     * manager, sticker repository and gift repository from the root providers.
     */
    private ConversationFragment injectConversationFragment(ConversationFragment instance) {
      BaseFragmentInjector.injectPopupManager(instance, (PopupManager) appComponent.popupManagerProvider.get());
      BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      BaseFragmentInjector.injectApiService(instance, (ApiService) appComponent.apiServiceProvider.get());
      BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
      BaseFragmentInjector.injectProfileCache(instance, (ProfileCache) appComponent.profileCacheProvider.get());
      BaseFragmentInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragmentInjector.injectAccountPreferences(instance, (AccountPreferences) appComponent.accountPreferencesProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
      BaseFragmentInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragmentInjector.injectCounterStorage(instance, (CounterStorage) appComponent.counterStorageProvider.get());
      BaseFragmentInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragmentInjector.injectMediaUploader(instance, appComponent.mediaUploader());
      BaseFragmentInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      ConversationFragmentInjector.injectPopupManager(instance, (PopupManager) appComponent.popupManagerProvider.get());
      ConversationFragmentInjector.injectStickerRepository(instance, (StickerRepository) appComponent.stickerRepositoryProvider.get());
      ConversationFragmentInjector.injectGiftRepository(instance, (GiftRepository) appComponent.giftRepositoryProvider.get());
      return instance;
    }

    /**
     * Static bridge to the private injection method for MatchDialog, taking the fragment component
     * explicitly.
     */
    static MatchDialog callInjectMatchDialog(FragmentComponentImpl fragmentComponent, MatchDialog dialog) {
      return fragmentComponent.injectMatchDialog(dialog);
    }

    /**
     * Only the base fragment fields are set; no ProfileFragment-specific injector is called here.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseFragmentInjector.injectPopupManager(instance, (PopupManager) appComponent.popupManagerProvider.get());
      BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      BaseFragmentInjector.injectApiService(instance, (ApiService) appComponent.apiServiceProvider.get());
      BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
      BaseFragmentInjector.injectProfileCache(instance, (ProfileCache) appComponent.profileCacheProvider.get());
      BaseFragmentInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragmentInjector.injectAccountPreferences(instance, (AccountPreferences) appComponent.accountPreferencesProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
      BaseFragmentInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragmentInjector.injectCounterStorage(instance, (CounterStorage) appComponent.counterStorageProvider.get());
      BaseFragmentInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragmentInjector.injectMediaUploader(instance, appComponent.mediaUploader());
      BaseFragmentInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      return instance;
    }

    /**
     * Runs the base fragment sequence, then FeedFragmentInjector's session and popup manager,
     * taken from the same root providers as the base ones.
     */
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      BaseFragmentInjector.injectPopupManager(instance, (PopupManager) appComponent.popupManagerProvider.get());
      BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      BaseFragmentInjector.injectApiService(instance, (ApiService) appComponent.apiServiceProvider.get());
      BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
      BaseFragmentInjector.injectProfileCache(instance, (ProfileCache) appComponent.profileCacheProvider.get());
      BaseFragmentInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragmentInjector.injectAccountPreferences(instance, (AccountPreferences) appComponent.accountPreferencesProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
      BaseFragmentInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragmentInjector.injectCounterStorage(instance, (CounterStorage) appComponent.counterStorageProvider.get());
      BaseFragmentInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragmentInjector.injectMediaUploader(instance, appComponent.mediaUploader());
      BaseFragmentInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
      FeedFragmentInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      FeedFragmentInjector.injectPopupManager(instance, (PopupManager) appComponent.popupManagerProvider.get());
      return instance;
    }
  }
}
