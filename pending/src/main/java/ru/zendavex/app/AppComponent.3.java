package ru.zendavex.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import analytics.Analytics4Tracker;
import auth.AuthManager;
import baseactivity.AssignPasswordInjector;
import app.data.BillingHelper;
import billing.SubscriptionManager;
import billingscreen.BillingViewModel;
import billingscreen.BillingViewModelKeys;
import complaint.ComplaintViewModel;
import complaint.ComplaintViewModelFactory;
import complaint.ComplaintViewModelInjector;
import complaint.ComplaintViewModelKeys;
import app.attrs.ActivityComponentBase;
import components.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import app.attrs.ServiceComponentBase;
import app.attrs.SingletonComponentBase;
import app.attrs.ViewComponentBase;
import app.attrs.ViewModelComponentBase;
import app.attrs.ViewWithFragmentComponentBase;
import app.catalog.AppPreferences;
import app.catalog.DictionaryManager;
import app.catalog.RemoteConfigManager;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import deeplink.DeeplinkViewModel;
import deeplink.DeeplinkViewModelFactory;
import deeplink.DeeplinkViewModelInjector;
import deeplink.DeeplinkViewModelKeys;
import dialog.DialogViewModel;
import dialog.DialogViewModelFactory;
import dialog.DialogViewModelInjector;
import dialog.DialogViewModelKeys;
import factories.RequestFactory;
import filter.DefaultFilterProvider;
import app.viewmodels.blocks.FilterViewModel;
import app.viewmodels.blocks.FilterViewModelFactory;
import filter.FilterViewModelInjector;
import app.viewmodels.blocks.FilterViewModelKeys;
import filterstorage.FilterStorageViewModel;
import filterstorage.FilterStorageViewModelFactory;
import filterstorage.FilterStorageViewModelInjector;
import filterstorage.FilterStorageViewModelKeys;
import helpers.ActivityHelper;

import java.util.Map;

import logging.LogManager;
import managers.BlockList;
import app.navigation.FcmTokenManager;
import managers.FragmentNavigator;
import managers.NotesManager;
import managers.UserManager;
import managers.UserStore;
import media.MediaManager;
import messages.MessagesViewModel;
import messages.MessagesViewModelFactory;
import messages.MessagesViewModelInjector;
import messages.MessagesViewModelKeys;
import modules.AppModule;
import app.net.ApiClient;
import notes.AddNoteViewModel;
import notes.AddNoteViewModelFactory;
import notes.AddNoteViewModelInjector;
import notes.AddNoteViewModelKeys;
import notes.GiftViewModel;
import notes.GiftViewModelFactory;
import notes.GiftViewModelInjector;
import notes.GiftViewModelKeys;
import notifications.NotificationHelper;
import app.data.PaymentController;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.PaymentViewModelFactory;
import app.viewmodel.PaymentViewModelInjector;
import paymentscreen.PaymentViewModelKeys;
import reports.ReportSender;
import requests.RequestViewModel;
import requests.RequestViewModelFactory;
import requests.RequestViewModelInjector;
import requests.RequestViewModelKeys;
import ru.zendavex.ui.activity.login.AssignPasswordActivity;
import ru.zendavex.ui.activity.login.LoginActivityInjector;
import ru.zendavex.viewmodels.NotificationViewModel;
import ru.zendavex.viewmodels.NotificationViewModelFactory;
import ru.zendavex.viewmodels.NotificationViewModelInjector;
import ru.zendavex.viewmodels.NotificationViewModelKeys;
import ru.zendavex.viewmodels.SearchSettingsViewModel;
import ru.zendavex.viewmodels.SearchSettingsViewModelFactory;
import ru.zendavex.viewmodels.SearchSettingsViewModelInjector;
import ru.zendavex.viewmodels.SearchSettingsViewModelKeys;
import ru.zendavex.viewmodels.UserStoreViewModel;
import ru.zendavex.viewmodels.UserStoreViewModelFactory;
import ru.zendavex.viewmodels.UserStoreViewModelInjector;
import ru.zendavex.viewmodels.UserStoreViewModelKeys;
import search.PhotoViewModel;
import search.PhotoViewModelKeys;
import search.state.SearchViewModel;
import search.SearchViewModelFactory;
import search.SearchViewModelInjector;
import search.SearchViewModelKeys;
import searchsettings.SearchSettingsStore;
import session.SessionManager;
import settingsdialog.SettingsDialogViewModel;
import settingsdialog.SettingsDialogViewModelKeys;
import shared.SharedViewModel;
import shared.SharedViewModelKeys;
import tags.TagsViewModel;
import tags.TagsViewModelFactory;
import tags.TagsViewModelInjector;
import tags.TagsViewModelKeys;
import app.textwatch.MainHandler;
import uihelpers.TextWatcherHelper;
import userrequests.UserRequest;
import userrequests.UserRequestFactory;
import userrequests.UserRequestInjector;
import utils.AttributeRegistry;
import app.notify.LogFileSaver;
import app.notify.PhotoActionCallback;

/**
 * Root of the app's Hilt component graph. Each nested builder creates a child component that keeps
 * references to its parent components, and every child binding reaches app-level objects through
 * appComponentImpl.
 */
public abstract class AppComponent {

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;
        private AppModule appModule;

        public Builder applicationContextModule(ApplicationContextModule module) {
            // checkNotNull rejects a null module at this setter. A module that was never set is
            // reported by build() instead.
            applicationContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only the application context module is required. No method in this builder sets
         * appModule, so every build() creates a new AppModule.
         */
        public SingletonComponentBase build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (appModule == null) {
                appModule = new AppModule();
            }
            return new AppComponentImpl(applicationContextModule, appModule);
        }

        /**
         * The constructor is private, so only code inside AppComponent can create a builder.
         */
        private Builder() {}
    }

    private static final class ServiceComponentImpl extends ServiceComponentBase {
        private final ServiceComponentImpl serviceComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        ServiceComponentImpl(AppComponentImpl appComponentImpl, Service service) {
            this.appComponentImpl = appComponentImpl;
        }

        private FCMMessagingService injectFCMMessagingService2(FCMMessagingService service) {
            // The providers are raw, so get() returns Object and each value is cast to the
            // member's type. A provider that returns another type fails here with
            // ClassCastException. Whether two targets share an instance depends on how each
            // provider is set up in AppComponentImpl.
            FcmMembersInjector.injectExecutor(service, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            FcmMembersInjector.injectTokenManager(service, (FcmTokenManager) appComponentImpl.fcmTokenManagerProvider.get());
            FcmMembersInjector.injectNavigator(service, (FragmentNavigator) appComponentImpl.fragmentNavigatorProvider.get());
            FcmMembersInjector.injectPreferences(service, (AppPreferences) appComponentImpl.appPreferencesProvider.get());
            FcmMembersInjector.injectAnalytics(service, (Analytics4Tracker) appComponentImpl.analyticsProvider.get());
            return service;
        }

        @Override
        public void injectFCMMessagingService(FCMMessagingService service) {
            injectFCMMessagingService2(service);
        }
    }

    private static final class ViewComponentImpl extends ViewComponentBase {
        private final ViewComponentImpl viewComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        /**
         * Only the parent components are kept. Bindings in view scope reach app, retained and
         * activity scope through them.
         */
        ViewComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, View view) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
        private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final FragmentComponentImpl fragmentComponentImpl;

        /**
         * This component keeps the fragment component as well as the activity chain, so views
         * inside a fragment can reach fragment scope.
         */
        ViewWithFragmentComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl, View view) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }
    }

    private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        private Service service;
        private final AppComponentImpl appComponentImpl;

        @Override
        public ServiceComponentBase build() {
            // build() fails if service() was never called.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponentImpl, service);
        }

        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        private ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public ViewModelComponentBase build() {
            // Both the saved-state handle and the lifecycle must be set first; build() fails if
            // either is missing.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // View model components hang under the activity-retained component, not the activity
            // component. They therefore hold no reference to one Activity instance, which a
            // configuration change replaces.
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle,
                    viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
            viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private View view;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        @Override
        public ViewComponentBase build() {
            // build() fails if view() was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
        }

        @Override
        public ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        private ViewComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
        private View view;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final FragmentComponentImpl fragmentComponentImpl;

        @Override
        public ViewWithFragmentComponentBase build() {
            // build() fails if view() was never called; the fragment component is fixed when this
            // builder is constructed.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl,
                    activityComponentImpl, fragmentComponentImpl, view);
        }

        @Override
        public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        private ViewWithFragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }
    }

    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        @Override
        public FragmentComponentBase build() {
            // build() fails if fragment() was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl,
                    fragment);
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // build() fails if activity() was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }

        private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    /**
     * Holds one provider per view model, plus the RequestFactory that is shared within this
     * component. A new component is made on each build() of ViewModelComponentBuilderImpl.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {
        Provider searchViewModelProvider;
        Provider photoViewModelProvider;
        Provider sharedViewModelProvider;
        Provider requestFactoryProvider;
        Provider messagesViewModelProvider;
        Provider dialogViewModelProvider;
        Provider userStoreViewModelProvider;
        Provider addNoteViewModelProvider;
        Provider complaintViewModelProvider;
        Provider requestViewModelProvider;
        Provider billingViewModelProvider;
        Provider paymentViewModelProvider;
        Provider tagsViewModelProvider;
        Provider giftViewModelProvider;
        Provider notificationViewModelProvider;
        Provider filterViewModelProvider;
        Provider filterStorageViewModelProvider;
        Provider searchSettingsViewModelProvider;
        Provider settingsDialogViewModelProvider;
        Provider deeplinkViewModelProvider;
        private final ViewModelComponentImpl viewModelComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        ViewModelComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle handle,
                ViewModelLifecycle lifecycle) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            // initialize() must run after both parent fields are assigned. Each SwitchingProvider
            // copies appComponentImpl and activityRetainedComponentImpl when it is constructed, so
            // calling this earlier would store nulls.
            initialize(handle, lifecycle);
        }

        private GiftViewModel injectGiftViewModel(GiftViewModel viewModel) {
            GiftViewModelInjector.injectNotesManager(viewModel, (NotesManager) appComponentImpl.notesManagerProvider.get());
            GiftViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponentImpl.apiClientProvider.get());
            return viewModel;
        }

        /**
         * NotificationViewModel gets thirteen members. MainHandler is always new, the default
         * listener comes from createDefaultListener(), and the rest come from app providers.
         */
        private NotificationViewModel injectNotificationViewModel(NotificationViewModel viewModel) {
            NotificationViewModelInjector.injectUserManager(viewModel, (UserManager) appComponentImpl.userManagerProvider.get());
            NotificationViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            NotificationViewModelInjector.injectNotificationHelper(viewModel, (NotificationHelper) appComponentImpl.notificationHelperProvider.get());
            NotificationViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponentImpl.apiClientProvider.get());
            NotificationViewModelInjector.injectSubscriptionManager(viewModel, (SubscriptionManager) appComponentImpl.subscriptionManagerProvider.get());
            NotificationViewModelInjector.injectBillingHelper(viewModel, (BillingHelper) appComponentImpl.billingHelperProvider.get());
            NotificationViewModelInjector.injectAnalytics(viewModel, (Analytics4Tracker) appComponentImpl.analyticsProvider.get());
            NotificationViewModelInjector.injectNavigator(viewModel, (FragmentNavigator) appComponentImpl.fragmentNavigatorProvider.get());
            NotificationViewModelInjector.injectRemoteConfig(viewModel, (RemoteConfigManager) appComponentImpl.remoteConfigManagerProvider.get());
            NotificationViewModelInjector.injectMainHandler(viewModel, new MainHandler());
            NotificationViewModelInjector.injectPreferences(viewModel, (AppPreferences) appComponentImpl.appPreferencesProvider.get());
            NotificationViewModelInjector.injectDefaultListener(viewModel, appComponentImpl.createDefaultListener());
            NotificationViewModelInjector.injectTextWatcher(viewModel, (TextWatcherHelper) appComponentImpl.textWatcherHelperProvider.get());
            return viewModel;
        }

        private FilterViewModel injectFilterViewModel(FilterViewModel viewModel) {
            FilterViewModelInjector.injectPreferences(viewModel, (AppPreferences) appComponentImpl.appPreferencesProvider.get());
            return viewModel;
        }

        /**
         * UserRequest is not a view model. This method runs from the RequestFactory's create(),
         * once for each request built.
         */
        private UserRequest injectUserRequest(UserRequest request) {
            UserRequestInjector.injectApiClient(request, (ApiClient) appComponentImpl.apiClientProvider.get());
            UserRequestInjector.injectContext(request, (Context) appComponentImpl.applicationContextProvider.get());
            UserRequestInjector.injectSessionManager(request, (SessionManager) appComponentImpl.sessionManagerProvider.get());
            UserRequestInjector.injectRemoteConfig(request, (RemoteConfigManager) appComponentImpl.remoteConfigManagerProvider.get());
            return request;
        }

        private FilterStorageViewModel injectFilterStorageViewModel(FilterStorageViewModel viewModel) {
            FilterStorageViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            FilterStorageViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponentImpl.apiClientProvider.get());
            return viewModel;
        }

        private SearchSettingsViewModel injectSearchSettingsViewModel(SearchSettingsViewModel viewModel) {
            SearchSettingsViewModelInjector.injectSearchSettingsStore(viewModel, (SearchSettingsStore) appComponentImpl.searchSettingsStoreProvider.get());
            SearchSettingsViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            SearchSettingsViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponentImpl.apiClientProvider.get());
            return viewModel;
        }

        private DeeplinkViewModel injectDeeplinkViewModel(DeeplinkViewModel viewModel) {
            DeeplinkViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            return viewModel;
        }

        /**
         * These static bridges let SwitchingProvider reach the private inject methods for a
         * component passed in explicitly. Each one returns the same instance it was given.
         */
        static SearchViewModel accessInjectSearchViewModel(ViewModelComponentImpl component, SearchViewModel viewModel) {
            return component.injectSearchViewModel(viewModel);
        }

        static MessagesViewModel accessInjectMessagesViewModel(ViewModelComponentImpl component,
                MessagesViewModel viewModel) {
            return component.injectMessagesViewModel(viewModel);
        }

        static DialogViewModel accessInjectDialogViewModel(ViewModelComponentImpl component, DialogViewModel viewModel) {
            return component.injectDialogViewModel(viewModel);
        }

        static UserStoreViewModel accessInjectUserStoreViewModel(ViewModelComponentImpl component,
                UserStoreViewModel viewModel) {
            return component.injectUserStoreViewModel(viewModel);
        }

        static AddNoteViewModel accessInjectAddNoteViewModel(ViewModelComponentImpl component,
                AddNoteViewModel viewModel) {
            return component.injectAddNoteViewModel(viewModel);
        }

        static ComplaintViewModel accessInjectComplaintViewModel(ViewModelComponentImpl component,
                ComplaintViewModel viewModel) {
            return component.injectComplaintViewModel(viewModel);
        }

        static RequestViewModel accessInjectRequestViewModel(ViewModelComponentImpl component,
                RequestViewModel viewModel) {
            return component.injectRequestViewModel(viewModel);
        }

        static PaymentViewModel accessInjectPaymentViewModel(ViewModelComponentImpl component,
                PaymentViewModel viewModel) {
            return component.injectPaymentViewModel(viewModel);
        }

        static TagsViewModel accessInjectTagsViewModel(ViewModelComponentImpl component, TagsViewModel viewModel) {
            return component.injectTagsViewModel(viewModel);
        }

        static GiftViewModel accessInjectGiftViewModel(ViewModelComponentImpl component, GiftViewModel viewModel) {
            return component.injectGiftViewModel(viewModel);
        }

        static NotificationViewModel accessInjectNotificationViewModel(ViewModelComponentImpl component,
                NotificationViewModel viewModel) {
            return component.injectNotificationViewModel(viewModel);
        }

        static FilterViewModel accessInjectFilterViewModel(ViewModelComponentImpl component, FilterViewModel viewModel) {
            return component.injectFilterViewModel(viewModel);
        }

        static UserRequest accessInjectUserRequest(ViewModelComponentImpl component, UserRequest request) {
            return component.injectUserRequest(request);
        }

        static FilterStorageViewModel accessInjectFilterStorageViewModel(ViewModelComponentImpl component,
                FilterStorageViewModel viewModel) {
            return component.injectFilterStorageViewModel(viewModel);
        }

        static SearchSettingsViewModel accessInjectSearchSettingsViewModel(ViewModelComponentImpl component,
                SearchSettingsViewModel viewModel) {
            return component.injectSearchSettingsViewModel(viewModel);
        }

        static DeeplinkViewModel accessInjectDeeplinkViewModel(ViewModelComponentImpl component,
                DeeplinkViewModel viewModel) {
            return component.injectDeeplinkViewModel(viewModel);
        }

        private void initialize(SavedStateHandle handle, ViewModelLifecycle lifecycle) {
            // Providers are only created here, so no view model is built until its provider's
            // get() is called. An id with no matching case fails in get() with AssertionError, not
            // here.
            searchViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
            photoViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
            sharedViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
            // Only the RequestFactory provider is wrapped in SingleCheck, so every get() in this
            // component returns the same factory. The other providers build a new object on each
            // call. Ids do not follow field order: this one is 4 and messages is 3. Each id must
            // match its case in SwitchingProvider.get().
            requestFactoryProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4));
            messagesViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
            dialogViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
            userStoreViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
            addNoteViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
            complaintViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
            requestViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
            billingViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
            paymentViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
            tagsViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
            giftViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
            notificationViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
            filterViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
            filterStorageViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
            searchSettingsViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
            settingsDialogViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
            deeplinkViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
        }

        /**
         * Member injection runs after the view model is constructed, so these members are still
         * unset while its constructor runs.
         */
        private SearchViewModel injectSearchViewModel(SearchViewModel viewModel) {
            SearchViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            SearchViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponentImpl.apiClientProvider.get());
            return viewModel;
        }

        private MessagesViewModel injectMessagesViewModel(MessagesViewModel viewModel) {
            MessagesViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            MessagesViewModelInjector.injectSessionManager(viewModel, (SessionManager) appComponentImpl.sessionManagerProvider.get());
            MessagesViewModelInjector.injectAnalytics(viewModel, (Analytics4Tracker) appComponentImpl.analyticsProvider.get());
            return viewModel;
        }

        private DialogViewModel injectDialogViewModel(DialogViewModel viewModel) {
            // A new MainHandler is created for every target; no two view models share one.
            DialogViewModelInjector.injectMainHandler(viewModel, new MainHandler());
            return viewModel;
        }

        /**
         * UserStoreViewModel gets nine members. MainHandler is always new, the default listener
         * comes from createDefaultListener(), and the rest come from app providers.
         */
        private UserStoreViewModel injectUserStoreViewModel(UserStoreViewModel viewModel) {
            UserStoreViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            UserStoreViewModelInjector.injectUserStore(viewModel, (UserStore) appComponentImpl.userStoreProvider.get());
            UserStoreViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponentImpl.apiClientProvider.get());
            UserStoreViewModelInjector.injectAttributeRegistry(viewModel, (AttributeRegistry) appComponentImpl.attributeRegistryProvider.get());
            UserStoreViewModelInjector.injectBlockList(viewModel, (BlockList) appComponentImpl.blockListProvider.get());
            UserStoreViewModelInjector.injectNavigator(viewModel, (FragmentNavigator) appComponentImpl.fragmentNavigatorProvider.get());
            UserStoreViewModelInjector.injectMainHandler(viewModel, new MainHandler());
            UserStoreViewModelInjector.injectDefaultListener(viewModel, appComponentImpl.createDefaultListener());
            UserStoreViewModelInjector.injectRemoteConfig(viewModel, (RemoteConfigManager) appComponentImpl.remoteConfigManagerProvider.get());
            return viewModel;
        }

        private AddNoteViewModel injectAddNoteViewModel(AddNoteViewModel viewModel) {
            AddNoteViewModelInjector.injectNotesManager(viewModel, (NotesManager) appComponentImpl.notesManagerProvider.get());
            AddNoteViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            AddNoteViewModelInjector.injectMediaManager(viewModel, (MediaManager) appComponentImpl.mediaManagerProvider.get());
            AddNoteViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponentImpl.apiClientProvider.get());
            return viewModel;
        }

        private ComplaintViewModel injectComplaintViewModel(ComplaintViewModel viewModel) {
            ComplaintViewModelInjector.injectReportSender(viewModel, (ReportSender) appComponentImpl.reportSenderProvider.get());
            ComplaintViewModelInjector.injectAnalytics(viewModel, (Analytics4Tracker) appComponentImpl.analyticsProvider.get());
            ComplaintViewModelInjector.injectPreferences(viewModel, (AppPreferences) appComponentImpl.appPreferencesProvider.get());
            return viewModel;
        }

        private RequestViewModel injectRequestViewModel(RequestViewModel viewModel) {
            RequestViewModelInjector.injectPreferences(viewModel, (AppPreferences) appComponentImpl.appPreferencesProvider.get());
            RequestViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponentImpl.apiClientProvider.get());
            RequestViewModelInjector.injectRemoteConfig(viewModel, (RemoteConfigManager) appComponentImpl.remoteConfigManagerProvider.get());
            return viewModel;
        }

        /**
         * PaymentViewModel is the only target here that receives the PaymentController.
         */
        private PaymentViewModel injectPaymentViewModel(PaymentViewModel viewModel) {
            PaymentViewModelInjector.injectUserManager(viewModel, (UserManager) appComponentImpl.userManagerProvider.get());
            PaymentViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            PaymentViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponentImpl.apiClientProvider.get());
            PaymentViewModelInjector.injectAnalytics(viewModel, (Analytics4Tracker) appComponentImpl.analyticsProvider.get());
            PaymentViewModelInjector.injectNavigator(viewModel, (FragmentNavigator) appComponentImpl.fragmentNavigatorProvider.get());
            PaymentViewModelInjector.injectPaymentController(viewModel, (PaymentController) appComponentImpl.paymentControllerProvider.get());
            return viewModel;
        }

        private TagsViewModel injectTagsViewModel(TagsViewModel viewModel) {
            TagsViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            TagsViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponentImpl.apiClientProvider.get());
            return viewModel;
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // No view model in this component takes assisted arguments, so this map is empty
            // rather than null.
            return ImmutableMap.of();
        }

        // Maps each view model's key to the provider that builds it.
        @Override
        public Map getHiltViewModelMap() {
            // The expected size of 19 matches the 19 view model entries. The RequestFactory
            // provider is not a view model and stays out of this map. Guava's build() throws
            // IllegalArgumentException if two entries share a key, so each KEY must be distinct.
            // The values are providers, so an entry here builds nothing by itself.
            return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize(19)
                    .put(SearchViewModelKeys.KEY, searchViewModelProvider)
                    .put(PhotoViewModelKeys.KEY, photoViewModelProvider)
                    .put(SharedViewModelKeys.KEY, sharedViewModelProvider)
                    .put(MessagesViewModelKeys.KEY, messagesViewModelProvider)
                    .put(DialogViewModelKeys.KEY, dialogViewModelProvider)
                    .put(UserStoreViewModelKeys.KEY, userStoreViewModelProvider)
                    .put(AddNoteViewModelKeys.KEY, addNoteViewModelProvider)
                    .put(ComplaintViewModelKeys.KEY, complaintViewModelProvider)
                    .put(RequestViewModelKeys.KEY, requestViewModelProvider)
                    .put(BillingViewModelKeys.KEY, billingViewModelProvider)
                    .put(PaymentViewModelKeys.KEY, paymentViewModelProvider)
                    .put(TagsViewModelKeys.KEY, tagsViewModelProvider)
                    .put(GiftViewModelKeys.KEY, giftViewModelProvider)
                    .put(NotificationViewModelKeys.KEY, notificationViewModelProvider)
                    .put(FilterViewModelKeys.KEY, filterViewModelProvider)
                    .put(FilterStorageViewModelKeys.KEY, filterStorageViewModelProvider)
                    .put(SearchSettingsViewModelKeys.KEY, searchSettingsViewModelProvider)
                    .put(SettingsDialogViewModelKeys.KEY, settingsDialogViewModelProvider)
                    .put(DeeplinkViewModelKeys.KEY, deeplinkViewModelProvider).build());
        }

        /**
         * One class serves every binding of this component. The int id picks what get() builds, so
         * the id given in initialize is the only link between a field and its case.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final ViewModelComponentImpl viewModelComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            /**
             * This static accessor lets the anonymous RequestFactory in case 4 reach the component
             * stored in its enclosing provider.
             */
            static ViewModelComponentImpl accessViewModelComponentImpl(SwitchingProvider provider) {
                return provider.viewModelComponentImpl;
            }

            // Builds the binding selected by id.
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return ViewModelComponentImpl.accessInjectSearchViewModel(viewModelComponentImpl,
                                SearchViewModelFactory.newInstance());
                    case 1:
                        // PhotoViewModel, SharedViewModel, BillingViewModel and
                        // SettingsDialogViewModel have no injected members, so a plain constructor
                        // is the whole binding.
                        return new PhotoViewModel();
                    case 2:
                        return new SharedViewModel();
                    case 3:
                        // The RequestFactory comes from the cached provider, so every
                        // MessagesViewModel built by this component shares one factory.
                        return ViewModelComponentImpl.accessInjectMessagesViewModel(viewModelComponentImpl,
                                MessagesViewModelFactory.newInstance((ApiClient) appComponentImpl.apiClientProvider.get(),
                                        (RequestFactory) viewModelComponentImpl.requestFactoryProvider.get(),
                                        (AppPreferences) appComponentImpl.appPreferencesProvider.get(),
                                        (DefaultFilterProvider) appComponentImpl.defaultFilterProviderProvider.get()));
                    case 4:
                        // A new anonymous factory is built on each call to this case, but
                        // SingleCheck keeps only the first one. Each create() makes a fresh
                        // UserRequest from its arguments and then sets its members, so the
                        // constructor never sees the API client, context, session manager or
                        // remote config.
                        return new RequestFactory() {
                            @Override
                            public UserRequest create(String firstString, int number, String secondString,
                                    AppPreferences preferences, DefaultFilterProvider filterProvider) {
                                // SwitchingProvider.this names the enclosing provider, because
                                // plain this here would be the RequestFactory. The component is
                                // read from that provider through the static accessor.
                                return ViewModelComponentImpl.accessInjectUserRequest(
                                        SwitchingProvider.accessViewModelComponentImpl(SwitchingProvider.this),
                                        UserRequestFactory.newInstance(firstString, number, secondString, preferences,
                                                filterProvider));
                            }
                        };
                    case 5:
                        return ViewModelComponentImpl.accessInjectDialogViewModel(viewModelComponentImpl,
                                DialogViewModelFactory.newInstance());
                    case 6:
                        return ViewModelComponentImpl.accessInjectUserStoreViewModel(viewModelComponentImpl,
                                UserStoreViewModelFactory.newInstance());
                    case 7:
                        // AddNoteViewModel gets the application context from
                        // ApplicationContextModule, not an activity context.
                        return ViewModelComponentImpl.accessInjectAddNoteViewModel(viewModelComponentImpl,
                                AddNoteViewModelFactory.newInstance(ApplicationContextModule_ProvideContextFactory
                                        .provideContext(AppComponentImpl.accessApplicationContextModule(appComponentImpl))));
                    case 8:
                        return ViewModelComponentImpl.accessInjectComplaintViewModel(viewModelComponentImpl,
                                ComplaintViewModelFactory.newInstance());
                    case 9:
                        return ViewModelComponentImpl.accessInjectRequestViewModel(viewModelComponentImpl,
                                RequestViewModelFactory.newInstance());
                    case 10:
                        return new BillingViewModel();
                    case 11:
                        return ViewModelComponentImpl.accessInjectPaymentViewModel(viewModelComponentImpl,
                                PaymentViewModelFactory.newInstance());
                    case 12:
                        return ViewModelComponentImpl.accessInjectTagsViewModel(viewModelComponentImpl,
                                TagsViewModelFactory.newInstance());
                    case 13:
                        return ViewModelComponentImpl.accessInjectGiftViewModel(viewModelComponentImpl,
                                GiftViewModelFactory.newInstance());
                    case 14:
                        return ViewModelComponentImpl.accessInjectNotificationViewModel(viewModelComponentImpl,
                                NotificationViewModelFactory.newInstance());
                    case 15:
                        // FilterViewModel gets the API client and the default filter provider
                        // through its constructor. Only preferences are set afterwards by member
                        // injection.
                        return ViewModelComponentImpl.accessInjectFilterViewModel(viewModelComponentImpl,
                                FilterViewModelFactory.newInstance((ApiClient) appComponentImpl.apiClientProvider.get(),
                                        (DefaultFilterProvider) appComponentImpl.defaultFilterProviderProvider.get()));
                    case 16:
                        return ViewModelComponentImpl.accessInjectFilterStorageViewModel(viewModelComponentImpl,
                                FilterStorageViewModelFactory.newInstance());
                    case 17:
                        return ViewModelComponentImpl.accessInjectSearchSettingsViewModel(viewModelComponentImpl,
                                SearchSettingsViewModelFactory.newInstance());
                    case 18:
                        return new SettingsDialogViewModel();
                    case 19:
                        return ViewModelComponentImpl.accessInjectDeeplinkViewModel(viewModelComponentImpl,
                                DeeplinkViewModelFactory.newInstance());
                    default:
                        // This is reached only by a provider created with an id that has no case.
                        // Ids 0 to 19 are all handled, so the providers made in initialize never
                        // get here.
                        throw new AssertionError(id);
                }
            }
        }
    }

    private static final class ActivityComponentImpl extends ActivityComponentBase {
        Provider scopeProvider;
        Provider contextProvider;
        private final ActivityComponentImpl activityComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        ActivityComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            // initialize() must follow the parent field assignments, because the providers it
            // creates copy appComponentImpl and activityRetainedComponentImpl at construction.
            initialize(activity);
        }

        static ActivityHelper accessInjectActivityHelper(ActivityComponentImpl component, ActivityHelper helper) {
            return component.injectActivityHelper(helper);
        }

        private void initialize(Activity activity) {
            // Both providers are wrapped in SingleCheck, so each activity component reuses the
            // first scope and context it builds. Ids 1 and 0 do not follow field order, and each
            // must match its case in the provider.
            scopeProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 1));
            contextProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 0));
        }

        /**
         * AfterPushLauncher gets four members from app providers plus its own new MainHandler.
         */
        private AfterPushLauncher injectAfterPushLauncher2(AfterPushLauncher launcher) {
            AfterPushLauncherInjector.injectApiClient(launcher, (ApiClient) appComponentImpl.apiClientProvider.get());
            AfterPushLauncherInjector.injectAnalytics(launcher, (Analytics4Tracker) appComponentImpl.analyticsProvider.get());
            AfterPushLauncherInjector.injectExecutor(launcher, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            AfterPushLauncherInjector.injectPreferences(launcher, (AppPreferences) appComponentImpl.appPreferencesProvider.get());
            AfterPushLauncherInjector.injectMainHandler(launcher, new MainHandler());
            return launcher;
        }

        /**
         * Members are set in two groups: first those handled by AssignPasswordInjector, then those
         * handled by LoginActivityInjector. Analytics is passed in both groups, so
         * analyticsProvider.get() is called twice for one activity.
         */
        private AssignPasswordActivity injectAssignPasswordActivity2(AssignPasswordActivity activity) {
            AssignPasswordInjector.injectExecutor(activity, (BackgroundExecutor) appComponentImpl.backgroundExecutorProvider.get());
            AssignPasswordInjector.injectRemoteConfig(activity, (RemoteConfigManager) appComponentImpl.remoteConfigManagerProvider.get());
            AssignPasswordInjector.injectTextWatcher(activity, (TextWatcherHelper) appComponentImpl.textWatcherHelperProvider.get());
            AssignPasswordInjector.injectLogFileSaver(activity, (LogFileSaver) appComponentImpl.logFileSaverProvider.get());
            AssignPasswordInjector.injectApiClient(activity, (ApiClient) appComponentImpl.apiClientProvider.get());
            AssignPasswordInjector.injectAnalytics(activity, (Analytics4Tracker) appComponentImpl.analyticsProvider.get());
            AssignPasswordInjector.injectPreferences(activity, (AppPreferences) appComponentImpl.appPreferencesProvider.get());
            AssignPasswordInjector.injectMainHandler(activity, new MainHandler());
            AssignPasswordInjector.injectDefaultListener(activity, appComponentImpl.createDefaultListener());
            AssignPasswordInjector.injectLogManager(activity, (LogManager) appComponentImpl.logManagerProvider.get());
            AssignPasswordInjector.injectPhotoActionCallback(activity, (PhotoActionCallback) appComponentImpl.photoActionCallbackProvider.get());
            LoginActivityInjector.injectAnalytics(activity, (Analytics4Tracker) appComponentImpl.analyticsProvider.get());
            LoginActivityInjector.injectAuthManager(activity, (AuthManager) appComponentImpl.authManagerProvider.get());
            LoginActivityInjector.injectBillingHelper(activity, (BillingHelper) appComponentImpl.billingHelperProvider.get());
            LoginActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponentImpl.dictionaryManagerProvider.get());
            return activity;
        }
    }
}
