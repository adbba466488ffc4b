package ru.zendavex.app;

import account.AccountService;
import activity.ActivityRouter;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import auth.AuthManager;
import base.BaseFragment_MembersInjector;
import base.HelpFragment;
import base.InfoFragment;
import billing.BillingManager;
import billing.PurchaseHelper;
import chat.ChatFragment;
import chat.ChatListFragment;
import chat.ChatManager;
import app.attrs.ActivityComponentBase;
import components.AppSession;
import app.attrs.FragmentComponentBase;
import app.attrs.ServiceComponentBase;
import app.attrs.SingletonComponentBase;
import app.attrs.ViewComponentBase;
import app.attrs.ViewModelComponentBase;
import config.RemoteConfig;
import contests.ContestFragment;
import contests.ContestResultsFragment;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dialogs.ConfirmDialog;
import dialogs.ConfirmDialog_Factory;
import dialogs.RateAppDialog;
import dialogs.RateAppDialog_Factory;
import dispatch.AppDispatchers;
import events.EventsFragment;
import feed.FeedFilterFragment;
import feed.FeedFragment;
import feed.FeedFragment_MembersInjector;
import feed.NearbyFragment;
import feed.NearbyFragment_MembersInjector;
import filters.FilterCityFragment;
import filters.FilterFragment;
import gallery.GalleryFragment;
import gallery.GalleryFragment_Factory;
import games.GameFragment;
import games.GameResultsFragment;
import gifts.GiftsFragment;
import guests.GuestsFragment;
import likes.LikesFragment;
import likes.LikesFragment_Factory;
import likes.LikesTabsFragment;
import likes.MutualLikesFragment;
import likes.MutualLikesFragment_Factory;
import location.LocationProvider;
import login.LoginFragment;
import login.LoginFragment_MembersInjector;
import map.MapFragment;
import media.MediaPicker;
import media.MediaStorage;
import meetings.MeetingDetailsFragment;
import meetings.MeetingsFragment;
import messages.AttachmentsFragment;
import messages.ContactsFragment;
import messages.ContactsFragment_MembersInjector;
import messages.ConversationFragment;
import messages.ConversationFragment_MembersInjector;
import messages.InboxFragment;
import messages.InboxFragment_MembersInjector;
import messages.MessageListFragment;
import messages.MessageListFragment_MembersInjector;
import messages.StickersFragment;
import moderation.ComplaintFragment;
import modules.ApplicationComponentHelper;
import navigation.DeepLinkHandler;
import navigation.Navigator;
import navigation.Router;
import network.NetworkClient;
import onboarding.WelcomeFragment;
import onboarding.WelcomeFragment_MembersInjector;
import payment.PaymentFragment;
import payment.TariffsFragment;
import permissions.PermissionChecker;
import permissions.PermissionManager;
import app.fragment.PhotoAlbumFragment;
import photos.PhotoEditFragment;
import photos.PhotoGridFragment;
import app.photo.PhotoUploadFragment;
import photos.PhotoUploadFragment_MembersInjector;
import photos.PhotoViewerFragment;
import profile.ProfileEditFragment;
import profile.ProfileFragment;
import profile.ProfilePhotosFragment;
import promo.PromoBanner;
import promo.PromoBanner_Factory;
import quiz.QuizFragment;
import rating.RatingFragment;
import rating.RatingFragment_Factory;
import rating.RatingInfoFragment;
import rating.TopUsersFragment;
import rating.TopUsersFragment_Factory;
import register.RegisterFragment;
import ru.zendavex.backend.image.ImageLoaderHelper;
import search.SearchFilterFragment;
import search.SearchFragment;
import search.SearchFragment_MembersInjector;
import session.Session;
import session.SessionSettings;
import settings.NotificationSettingsFragment;
import settings.NotificationSettingsFragment_Factory;
import settings.SettingsFragment;
import stories.StoriesFragment;
import stories.StoriesFragment_Factory;
import streams.StreamsFragment;
import support.SupportFragment;
import text.ResourceStrings;
import app.textwatch.StringUtils;
import text.TextFormatter;
import verification.VerificationFragment;
import verification.VerificationFragment_Factory;
import views.AvatarView;
import views.OnlineIndicatorView;
import views.OnlineIndicatorView_Factory;
import views.ProfileCardView;
import vip.VipBenefitsFragment;
import vip.VipFragment;
import vip.VipOffersFragment;
import vip.VipPurchaseFragment;
import vip.VipPurchaseFragment_Factory;
import app.vipstatus.VipStatusFragment;
import visitors.VisitorsFragment;

/**
 * Hilt component graph of the application: builders for the child components and
 * member injection for fragment-scoped targets.
 */
public abstract class AppComponent {

  /**
   * Builder for the root graph. The application context module is required, and the
   * ApplicationComponentHelper is optional and defaulted in build2().
   */
  public static final class ApplicationComponentBuilder {
    private ApplicationContextModule contextModule;

    private ApplicationComponentHelper helper;

    public ApplicationComponentBuilder applicationContextModule(
        ApplicationContextModule contextModule) {
      // Null is rejected when it is set, so the failure points at the caller that passed it. If
      // this check were dropped, build2() would report the module as merely missing.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Fails with an exception naming ApplicationContextModule if applicationContextModule(...) was
     * never called. The helper is created here only when none is set, and nothing else in this
     * builder assigns it. A second build2() on the same builder therefore reuses the first helper
     * but still returns a new AppComponentImpl, so the two graphs share that helper and nothing
     * else.
     */
    public SingletonComponentBase build2() {
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      if (helper == null) {
        this.helper = new ApplicationComponentHelper();
      }
      return new AppComponentImpl(contextModule, helper);
    }

    /**
     * Private so that only AppComponent can create the builder.
     */
    private ApplicationComponentBuilder() {
    }
  }

  /**
   * Builder for a service-scoped component. The app graph is fixed at construction, and one
   * Service must be supplied before build().
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private Service service;

    private final AppComponentImpl appComponent;

    @Override
    public ServiceComponentBase build() {
      // Throws if service(...) was never called, so a service component never exists without its
      // Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(appComponent, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected when it is set. Calling service(...) again before build() replaces the
      // earlier value.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    private ServiceCBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builder for a view-model component. It is tied to one app graph and one activity-retained
   * component, both fixed at construction.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    @Override
    public ViewModelComponentBase build() {
      // Both inputs are required, and the checks run in this order. If both are missing, the error
      // names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected when it is set. The setters may be called in any order before build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    private ViewModelCBuilder(AppComponentImpl appComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  /**
   * Builder for a view-scoped component. It carries all three ancestors so the view component can
   * reach app, activity-retained and activity bindings.
   */
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private View view;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    @Override
    public ViewComponentBase build() {
      // Throws if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(appComponent, activityRetainedComponent, activityComponent, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewCBuilder(AppComponentImpl appComponent,
        ActivityRetainedCImpl activityRetainedComponent,
        ActivityCImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Builder for an activity-scoped component under a given activity-retained component. The
   * Activity must be supplied before build().
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Throws if activity(...) was never called. Each build() returns a new ActivityCImpl that
      // shares the same app and retained parents.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponent, activityRetainedComponent, activity);
    }

    private ActivityCBuilder(AppComponentImpl appComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  /** Fragment-scoped component: member injection for fragments, dialogs and views. */
  private static final class FragmentCImpl extends FragmentComponentBase {
    /**
     * Holds a provider owned by this fragment component, so anything it keeps lives and dies with
     * this component.
     */
    Provider scopedHelperProvider;

    /**
     * Read only by the NearbyFragment injector to supply its LocationProvider. It must be assigned
     * before any NearbyFragment is injected, or get() is called on null.
     */
    Provider locationProviderProvider;

    /**
     * Holds a provider owned by this fragment component, alongside the other two provider fields.
     */
    Provider scopedStateProvider;

    /**
     * Parent graph that supplies every application-level binding used by the injectors below.
     */
    private final AppComponentImpl appComponent;

    /**
     * Parent activity component. Here it is used only for the ActivityRouter given to
     * FeedFragment.
     */
    private final ActivityCImpl activityComponent;

    /**
     * The BaseFragment fields are injected first and the SearchFragment fields after them. The
     * same thirteen base fields, in the same order, open every fragment injector below that
     * includes them. A new base field must be added to each of those methods, or the fragments
     * they cover will be left without it.
     */
    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      BaseFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      BaseFragment_MembersInjector.injectRouter(instance, (Router) appComponent.routerProvider.get());
      BaseFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) appComponent.permissionManagerProvider.get());
      BaseFragment_MembersInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      BaseFragment_MembersInjector.injectSessionSettings(instance, (SessionSettings) appComponent.settingsProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment_MembersInjector.injectPermissionChecker(instance, (PermissionChecker) appComponent.permissionCheckerProvider.get());
      // A new TextFormatter is built on every injection, so each fragment owns its own formatter.
      // Every other base field comes from a provider or from appComponent.screenHelper(), which is
      // also called once per injection.
      BaseFragment_MembersInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragment_MembersInjector.injectScreenHelper(instance, appComponent.screenHelper());
      BaseFragment_MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderProvider.get());
      SearchFragment_MembersInjector.injectBillingManager(instance, (BillingManager) appComponent.billingManagerProvider.get());
      SearchFragment_MembersInjector.injectPurchaseHelper(instance, (PurchaseHelper) appComponent.purchaseHelperProvider.get());
      return instance;
    }

    /**
     * Static form of the private injector. It returns the same instance it was given, already
     * injected, so callers can chain on the result.
     */
    static SettingsFragment injectSettingsFragmentWith(FragmentCImpl component,
        SettingsFragment instance) {
      return component.injectSettingsFragment2(instance);
    }

    /**
     * GiftsFragment receives only the base fields and has no fields of its own to inject.
     */
    private GiftsFragment injectGiftsFragment2(GiftsFragment instance) {
      BaseFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      BaseFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      BaseFragment_MembersInjector.injectRouter(instance, (Router) appComponent.routerProvider.get());
      BaseFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) appComponent.permissionManagerProvider.get());
      BaseFragment_MembersInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      BaseFragment_MembersInjector.injectSessionSettings(instance, (SessionSettings) appComponent.settingsProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment_MembersInjector.injectPermissionChecker(instance, (PermissionChecker) appComponent.permissionCheckerProvider.get());
      BaseFragment_MembersInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragment_MembersInjector.injectScreenHelper(instance, appComponent.screenHelper());
      BaseFragment_MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderProvider.get());
      return instance;
    }

    /**
     * PhotoAlbumFragment receives only the base fields.
     */
    private PhotoAlbumFragment injectPhotoAlbumFragment2(PhotoAlbumFragment instance) {
      BaseFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      BaseFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      BaseFragment_MembersInjector.injectRouter(instance, (Router) appComponent.routerProvider.get());
      BaseFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) appComponent.permissionManagerProvider.get());
      BaseFragment_MembersInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      BaseFragment_MembersInjector.injectSessionSettings(instance, (SessionSettings) appComponent.settingsProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment_MembersInjector.injectPermissionChecker(instance, (PermissionChecker) appComponent.permissionCheckerProvider.get());
      BaseFragment_MembersInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragment_MembersInjector.injectScreenHelper(instance, appComponent.screenHelper());
      BaseFragment_MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderProvider.get());
      return instance;
    }

    private ConversationFragment injectConversationFragment2(ConversationFragment instance) {
      BaseFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      BaseFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      BaseFragment_MembersInjector.injectRouter(instance, (Router) appComponent.routerProvider.get());
      BaseFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) appComponent.permissionManagerProvider.get());
      BaseFragment_MembersInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      BaseFragment_MembersInjector.injectSessionSettings(instance, (SessionSettings) appComponent.settingsProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment_MembersInjector.injectPermissionChecker(instance, (PermissionChecker) appComponent.permissionCheckerProvider.get());
      BaseFragment_MembersInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragment_MembersInjector.injectScreenHelper(instance, appComponent.screenHelper());
      BaseFragment_MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderProvider.get());
      // ConversationFragment gets Context a second time through its own injector, from the same
      // contextProvider as the base-class field. Changing the binding behind contextProvider
      // changes both fields together.
      ConversationFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      ConversationFragment_MembersInjector.injectBillingManager(instance, (BillingManager) appComponent.billingManagerProvider.get());
      ConversationFragment_MembersInjector.injectPurchaseHelper(instance, (PurchaseHelper) appComponent.purchaseHelperProvider.get());
      return instance;
    }

    /**
     * Static form of the LoginFragment injector, returning the instance it was given.
     */
    static LoginFragment injectLoginFragmentWith(FragmentCImpl component, LoginFragment instance) {
      return component.injectLoginFragment2(instance);
    }

    /**
     * GuestsFragment receives only the base fields.
     */
    private GuestsFragment injectGuestsFragment2(GuestsFragment instance) {
      BaseFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      BaseFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      BaseFragment_MembersInjector.injectRouter(instance, (Router) appComponent.routerProvider.get());
      BaseFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) appComponent.permissionManagerProvider.get());
      BaseFragment_MembersInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      BaseFragment_MembersInjector.injectSessionSettings(instance, (SessionSettings) appComponent.settingsProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment_MembersInjector.injectPermissionChecker(instance, (PermissionChecker) appComponent.permissionCheckerProvider.get());
      BaseFragment_MembersInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragment_MembersInjector.injectScreenHelper(instance, appComponent.screenHelper());
      BaseFragment_MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderProvider.get());
      return instance;
    }

    /**
     * PhotoUploadFragment adds StringUtils and AuthManager to the base fields. Both come from
     * appComponent, so every upload fragment shares whatever those providers return.
     */
    private PhotoUploadFragment injectPhotoUploadFragment2(PhotoUploadFragment instance) {
      BaseFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      BaseFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      BaseFragment_MembersInjector.injectRouter(instance, (Router) appComponent.routerProvider.get());
      BaseFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) appComponent.permissionManagerProvider.get());
      BaseFragment_MembersInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      BaseFragment_MembersInjector.injectSessionSettings(instance, (SessionSettings) appComponent.settingsProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment_MembersInjector.injectPermissionChecker(instance, (PermissionChecker) appComponent.permissionCheckerProvider.get());
      BaseFragment_MembersInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragment_MembersInjector.injectScreenHelper(instance, appComponent.screenHelper());
      BaseFragment_MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderProvider.get());
      PhotoUploadFragment_MembersInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
      PhotoUploadFragment_MembersInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
      return instance;
    }

    /**
     * MessageListFragment adds the billing pair to the base fields. The same BillingManager and
     * PurchaseHelper providers feed the Search, Conversation, Contacts, Inbox and Feed fragments.
     */
    private MessageListFragment injectMessageListFragment2(MessageListFragment instance) {
      BaseFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      BaseFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      BaseFragment_MembersInjector.injectRouter(instance, (Router) appComponent.routerProvider.get());
      BaseFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) appComponent.permissionManagerProvider.get());
      BaseFragment_MembersInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      BaseFragment_MembersInjector.injectSessionSettings(instance, (SessionSettings) appComponent.settingsProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment_MembersInjector.injectPermissionChecker(instance, (PermissionChecker) appComponent.permissionCheckerProvider.get());
      BaseFragment_MembersInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragment_MembersInjector.injectScreenHelper(instance, appComponent.screenHelper());
      BaseFragment_MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderProvider.get());
      MessageListFragment_MembersInjector.injectBillingManager(instance, (BillingManager) appComponent.billingManagerProvider.get());
      MessageListFragment_MembersInjector.injectPurchaseHelper(instance, (PurchaseHelper) appComponent.purchaseHelperProvider.get());
      return instance;
    }

    /**
     * Static form of the AvatarView injector, returning the instance it was given.
     */
    static AvatarView injectAvatarViewWith(FragmentCImpl component, AvatarView instance) {
      return component.injectAvatarView2(instance);
    }

    private ContactsFragment injectContactsFragment2(ContactsFragment instance) {
      BaseFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      BaseFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      BaseFragment_MembersInjector.injectRouter(instance, (Router) appComponent.routerProvider.get());
      BaseFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) appComponent.permissionManagerProvider.get());
      BaseFragment_MembersInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      BaseFragment_MembersInjector.injectSessionSettings(instance, (SessionSettings) appComponent.settingsProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment_MembersInjector.injectPermissionChecker(instance, (PermissionChecker) appComponent.permissionCheckerProvider.get());
      BaseFragment_MembersInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragment_MembersInjector.injectScreenHelper(instance, appComponent.screenHelper());
      BaseFragment_MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderProvider.get());
      ContactsFragment_MembersInjector.injectBillingManager(instance, (BillingManager) appComponent.billingManagerProvider.get());
      ContactsFragment_MembersInjector.injectPurchaseHelper(instance, (PurchaseHelper) appComponent.purchaseHelperProvider.get());
      return instance;
    }

    /**
     * FeedFragment has the largest set of dependencies here. The base fields come first, then its
     * own injector, which includes the single activity-scoped binding.
     */
    private FeedFragment injectFeedFragment2(FeedFragment instance) {
      BaseFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      BaseFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      BaseFragment_MembersInjector.injectRouter(instance, (Router) appComponent.routerProvider.get());
      BaseFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) appComponent.permissionManagerProvider.get());
      BaseFragment_MembersInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      BaseFragment_MembersInjector.injectSessionSettings(instance, (SessionSettings) appComponent.settingsProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment_MembersInjector.injectPermissionChecker(instance, (PermissionChecker) appComponent.permissionCheckerProvider.get());
      BaseFragment_MembersInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragment_MembersInjector.injectScreenHelper(instance, appComponent.screenHelper());
      BaseFragment_MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderProvider.get());
      // FeedFragment gets AccountService and NetworkClient a second time through its own injector.
      // Both come from the same providers as the base-class fields, so the two fields hold
      // whatever those providers return on separate get() calls. If either provider stops
      // returning one shared instance, the two fields can differ.
      FeedFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      // ActivityRouter is the only dependency in this class read from activityComponent rather
      // than appComponent. A FeedFragment can therefore only be injected through a FragmentCImpl
      // whose ActivityCImpl holds activityRouterProvider; every other injector here depends only
      // on the app-level graph and on this component's own providers.
      FeedFragment_MembersInjector.injectActivityRouter(instance, (ActivityRouter) activityComponent.activityRouterProvider.get());
      FeedFragment_MembersInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
      FeedFragment_MembersInjector.injectBillingManager(instance, (BillingManager) appComponent.billingManagerProvider.get());
      FeedFragment_MembersInjector.injectPurchaseHelper(instance, (PurchaseHelper) appComponent.purchaseHelperProvider.get());
      FeedFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      FeedFragment_MembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
      FeedFragment_MembersInjector.injectChatManager(instance, (ChatManager) appComponent.chatManagerProvider.get());
      return instance;
    }

    /**
     * Static form of the RegisterFragment injector, returning the instance it was given.
     */
    static RegisterFragment injectRegisterFragmentWith(FragmentCImpl component,
        RegisterFragment instance) {
      return component.injectRegisterFragment2(instance);
    }

    private InboxFragment injectInboxFragment2(InboxFragment instance) {
      BaseFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      BaseFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      BaseFragment_MembersInjector.injectRouter(instance, (Router) appComponent.routerProvider.get());
      BaseFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) appComponent.permissionManagerProvider.get());
      BaseFragment_MembersInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      BaseFragment_MembersInjector.injectSessionSettings(instance, (SessionSettings) appComponent.settingsProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment_MembersInjector.injectPermissionChecker(instance, (PermissionChecker) appComponent.permissionCheckerProvider.get());
      BaseFragment_MembersInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragment_MembersInjector.injectScreenHelper(instance, appComponent.screenHelper());
      BaseFragment_MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderProvider.get());
      InboxFragment_MembersInjector.injectBillingManager(instance, (BillingManager) appComponent.billingManagerProvider.get());
      InboxFragment_MembersInjector.injectPurchaseHelper(instance, (PurchaseHelper) appComponent.purchaseHelperProvider.get());
      return instance;
    }

    /**
     * NearbyFragment combines app-level bindings, a fragment-level location provider and a new
     * PromoBanner built for each injection.
     */
    private NearbyFragment injectNearbyFragment2(NearbyFragment instance) {
      BaseFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      BaseFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      BaseFragment_MembersInjector.injectRouter(instance, (Router) appComponent.routerProvider.get());
      BaseFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) appComponent.permissionManagerProvider.get());
      BaseFragment_MembersInjector.injectAppSession(instance, (AppSession) appComponent.appSessionProvider.get());
      BaseFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      BaseFragment_MembersInjector.injectSessionSettings(instance, (SessionSettings) appComponent.settingsProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      BaseFragment_MembersInjector.injectPermissionChecker(instance, (PermissionChecker) appComponent.permissionCheckerProvider.get());
      BaseFragment_MembersInjector.injectTextFormatter(instance, new TextFormatter());
      BaseFragment_MembersInjector.injectScreenHelper(instance, appComponent.screenHelper());
      BaseFragment_MembersInjector.injectImageLoaderHelper(instance, (ImageLoaderHelper) appComponent.imageLoaderProvider.get());
      // promoBanner() builds and injects a new PromoBanner on each call. Every NearbyFragment
      // injection gets its own banner, not a shared one.
      NearbyFragment_MembersInjector.injectPromoBanner(instance, promoBanner());
      NearbyFragment_MembersInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
      // Unlike the other dependencies of this fragment, the location provider comes from this
      // component's own locationProviderProvider field. Its lifetime therefore follows the
      // fragment component, not the application graph.
      NearbyFragment_MembersInjector.injectLocationProvider(instance, (LocationProvider) locationProviderProvider.get());
      NearbyFragment_MembersInjector.injectRemoteConfig(instance, (RemoteConfig) appComponent.remoteConfigProvider.get());
      NearbyFragment_MembersInjector.injectNetworkClient(instance, (NetworkClient) appComponent.networkProvider.get());
      NearbyFragment_MembersInjector.injectResourceStrings(instance, (ResourceStrings) appComponent.resourceStringsProvider.get());
      NearbyFragment_MembersInjector.injectAppDispatchers(instance, (AppDispatchers) appComponent.appDispatchersProvider.get());
      return instance;
    }

    /**
     * Static form of the ProfileCardView injector, returning the instance it was given.
     */
    static ProfileCardView injectProfileCardViewWith(FragmentCImpl component,
        ProfileCardView instance) {
      return component.injectProfileCardView2(instance);
    }

    /**
     * Sets only AccountService. None of the BaseFragment_MembersInjector fields are written for a
     * WelcomeFragment, so any code in it that relies on those fields gets nothing from this
     * component.
     */
    private WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      return instance;
    }

    /**
     * Sets only the four LoginFragment fields. The BaseFragment fields are not written here,
     * unlike in the fragment injectors above.
     */
    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectAccountService(instance, (AccountService) appComponent.accountServiceProvider.get());
      LoginFragment_MembersInjector.injectContext(instance, (Context) appComponent.contextProvider.get());
      LoginFragment_MembersInjector.injectRemoteConfig(instance, (RemoteConfig) appComponent.remoteConfigProvider.get());
      LoginFragment_MembersInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
      return instance;
    }

    /**
     * Public entry used for fragments created outside this component. The injected instance
     * returned by the private method is discarded, because the caller already holds it.
     */
    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectHelpFragment(HelpFragment helpFragment) {
      injectHelpFragment2(helpFragment);
    }

    /**
     * Creates a new LikesFragment through its factory and injects it before returning, so every
     * call yields a distinct, fully injected instance. The same pattern holds for the other
     * no-argument builders in this class.
     */
    LikesFragment likesFragment() {
      return injectLikesFragment2(LikesFragment_Factory.newInstance());
    }

    @Override
    public void injectVisitorsFragment(VisitorsFragment visitorsFragment) {
      injectVisitorsFragment2(visitorsFragment);
    }

    @Override
    public void injectGameFragment(GameFragment gameFragment) {
      injectGameFragment2(gameFragment);
    }

    MutualLikesFragment mutualLikesFragment() {
      return injectMutualLikesFragment2(MutualLikesFragment_Factory.newInstance());
    }

    @Override
    public void injectGameResultsFragment(GameResultsFragment gameResultsFragment) {
      injectGameResultsFragment2(gameResultsFragment);
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
      injectPaymentFragment2(paymentFragment);
    }

    /**
     * Returns a new MediaPicker on each call. The Context passed in is the application context
     * from the module held by appComponent, never the hosting activity.
     */
    MediaPicker mediaPicker() {
      return new MediaPicker((MediaStorage) appComponent.mediaStorageProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent)));
    }

    @Override
    public void injectAttachmentsFragment(AttachmentsFragment attachmentsFragment) {
      injectAttachmentsFragment2(attachmentsFragment);
    }

    @Override
    public void injectSupportFragment(SupportFragment supportFragment) {
      injectSupportFragment2(supportFragment);
    }

    /**
     * Constructor arguments and member injection are both needed. The factory receives
     * AccountService and the application context, and the returned fragment is then passed through
     * injectStoriesFragment2 before the caller sees it.
     */
    StoriesFragment storiesFragment() {
      return injectStoriesFragment2(StoriesFragment_Factory.newInstance((AccountService) appComponent.accountServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent))));
    }

    @Override
    public void injectPhotoGridFragment(PhotoGridFragment photoGridFragment) {
      injectPhotoGridFragment2(photoGridFragment);
    }

    @Override
    public void injectChatFragment(ChatFragment chatFragment) {
      injectChatFragment2(chatFragment);
    }

    /**
     * The banner is built by its factory and then member-injected. Each call yields a new banner,
     * and there is no cached instance.
     */
    PromoBanner promoBanner() {
      return injectPromoBanner2(PromoBanner_Factory.newInstance());
    }

    @Override
    public void injectSearchFilterFragment(SearchFilterFragment searchFilterFragment) {
      injectSearchFilterFragment2(searchFilterFragment);
    }

    @Override
    public void injectComplaintFragment(ComplaintFragment complaintFragment) {
      injectComplaintFragment2(complaintFragment);
    }

    GalleryFragment galleryFragment() {
      return injectGalleryFragment2(GalleryFragment_Factory.newInstance());
    }

    OnlineIndicatorView onlineIndicatorView() {
      // The view is constructed with the application context from ApplicationContextModule, not an
      // activity context, and is member-injected before it is returned. Each call yields a new
      // view.
      return injectOnlineIndicatorView2(OnlineIndicatorView_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent))));
    }

    @Override
    public void injectVipFragment(VipFragment vipFragment) {
      injectVipFragment2(vipFragment);
    }

    @Override
    public void injectEventsFragment(EventsFragment eventsFragment) {
      injectEventsFragment2(eventsFragment);
    }

    NotificationSettingsFragment notificationSettingsFragment() {
      return injectNotificationSettingsFragment2(NotificationSettingsFragment_Factory.newInstance());
    }

    VerificationFragment verificationFragment() {
      return injectVerificationFragment2(VerificationFragment_Factory.newInstance());
    }

    @Override
    public void injectFilterFragment(FilterFragment filterFragment) {
      injectFilterFragment2(filterFragment);
    }

    @Override
    public void injectChatListFragment(ChatListFragment chatListFragment) {
      injectChatListFragment2(chatListFragment);
    }

    /**
     * Each call returns a new, injected RateAppDialog.
     */
    RateAppDialog rateAppDialog() {
      return injectRateAppDialog2(RateAppDialog_Factory.newInstance());
    }

    @Override
    public void injectFeedFilterFragment(FeedFilterFragment feedFilterFragment) {
      injectFeedFilterFragment2(feedFilterFragment);
    }

    @Override
    public void injectProfilePhotosFragment(ProfilePhotosFragment profilePhotosFragment) {
      injectProfilePhotosFragment2(profilePhotosFragment);
    }

    /**
     * Each call returns a new, injected ConfirmDialog.
     */
    ConfirmDialog confirmDialog() {
      return injectConfirmDialog2(ConfirmDialog_Factory.newInstance());
    }

    @Override
    public void injectMeetingsFragment(MeetingsFragment meetingsFragment) {
      injectMeetingsFragment2(meetingsFragment);
    }

    @Override
    public void injectVipOffersFragment(VipOffersFragment vipOffersFragment) {
      injectVipOffersFragment2(vipOffersFragment);
    }

    VipPurchaseFragment vipPurchaseFragment() {
      return injectVipPurchaseFragment2(VipPurchaseFragment_Factory.newInstance());
    }

    @Override
    public void injectLikesTabsFragment(LikesTabsFragment likesTabsFragment) {
      injectLikesTabsFragment2(likesTabsFragment);
    }

    @Override
    public void injectMessageListFragment(MessageListFragment messageListFragment) {
      injectMessageListFragment2(messageListFragment);
    }

    RatingFragment ratingFragment() {
      return injectRatingFragment2(RatingFragment_Factory.newInstance());
    }

    @Override
    public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
      injectProfileEditFragment2(profileEditFragment);
    }

    @Override
    public void injectVipStatusFragment(VipStatusFragment vipStatusFragment) {
      injectVipStatusFragment2(vipStatusFragment);
    }

    TopUsersFragment topUsersFragment() {
      return injectTopUsersFragment2(TopUsersFragment_Factory.newInstance());
    }

    @Override
    public void injectContestFragment(ContestFragment contestFragment) {
      injectContestFragment2(contestFragment);
    }

    @Override
    public void injectPhotoViewerFragment(PhotoViewerFragment photoViewerFragment) {
      injectPhotoViewerFragment2(photoViewerFragment);
    }

    @Override
    public void injectNearbyFragment(NearbyFragment nearbyFragment) {
      injectNearbyFragment2(nearbyFragment);
    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {
      injectMapFragment2(mapFragment);
    }

    @Override
    public void injectMeetingDetailsFragment(MeetingDetailsFragment meetingDetailsFragment) {
      injectMeetingDetailsFragment2(meetingDetailsFragment);
    }

    @Override
    public void injectInfoFragment(InfoFragment infoFragment) {
      injectInfoFragment2(infoFragment);
    }

    @Override
    public void injectFilterCityFragment(FilterCityFragment filterCityFragment) {
      injectFilterCityFragment2(filterCityFragment);
    }

    @Override
    public void injectRatingInfoFragment(RatingInfoFragment ratingInfoFragment) {
      injectRatingInfoFragment2(ratingInfoFragment);
    }

    @Override
    public void injectContestResultsFragment(ContestResultsFragment contestResultsFragment) {
      injectContestResultsFragment2(contestResultsFragment);
    }

    @Override
    public void injectVipBenefitsFragment(VipBenefitsFragment vipBenefitsFragment) {
      injectVipBenefitsFragment2(vipBenefitsFragment);
    }

    /**
     * Injects an existing VipPurchaseFragment. vipPurchaseFragment() creates one and runs the same
     * injector on it.
     */
    @Override
    public void injectVipPurchaseFragment(VipPurchaseFragment vipPurchaseFragment) {
      injectVipPurchaseFragment2(vipPurchaseFragment);
    }

    @Override
    public void injectGuestsFragment(GuestsFragment guestsFragment) {
      injectGuestsFragment2(guestsFragment);
    }

    @Override
    public void injectStreamsFragment(StreamsFragment streamsFragment) {
      injectStreamsFragment2(streamsFragment);
    }

    @Override
    public void injectStickersFragment(StickersFragment stickersFragment) {
      injectStickersFragment2(stickersFragment);
    }

    @Override
    public void injectQuizFragment(QuizFragment quizFragment) {
      injectQuizFragment2(quizFragment);
    }

    @Override
    public void injectTariffsFragment(TariffsFragment tariffsFragment) {
      injectTariffsFragment2(tariffsFragment);
    }

    /**
     * Injects a LikesFragment created elsewhere. likesFragment() performs the same injection on an
     * instance it creates itself, so both paths must stay in step.
     */
    @Override
    public void injectLikesFragment(LikesFragment likesFragment) {
      injectLikesFragment2(likesFragment);
    }

    @Override
    public void injectPhotoEditFragment(PhotoEditFragment photoEditFragment) {
      injectPhotoEditFragment2(photoEditFragment);
    }
  }
}
