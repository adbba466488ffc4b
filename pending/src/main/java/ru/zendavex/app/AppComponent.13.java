package ru.zendavex.app;

import dating.DatingFragment;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.DiffUtil;
import app.livestream.LiveRoomFragment;
import livestream.LiveStreamFragment;
import livestream.LiveStreamListFragment;
import livestream.LiveStreamViewersFragment;

import app.analytics.AnalyticsTracker;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.navigation.FcmTokenManager;
import app.navigation.FragmentNavigator;
import chat.ChatFragment;
import chat.ChatListFragment;
import chat.ChatMessagesFragment;
import chat.ChatSettingsFragment;

import java.util.ArrayList;

import resetpassword.ResetPasswordPhoneFragment;
import app.resetpassword.RestorePasswordFragment;

import sympathy.SympathyVotingFragment;

import wallet.WalletBonusFragment;
import wallet.WalletFragment;
import wallet.WalletPaymentFragment;
import wallet.WalletTariffsFragment;
import ru.zendavex.data.lanravo.LanraVo;
import ru.zendavex.data.user.OtherUser;

import app.attrs.ActivityComponentBase;
import app.attrs.ActivityRetainedComponentBase;
import di.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import app.attrs.ServiceComponentBase;
import app.attrs.SingletonComponentBase;
import app.attrs.ViewComponentBase;
import app.attrs.ViewModelComponentBase;
import app.attrs.ViewWithFragmentComponentBase;

import modules.AppModule;
import app.catalog.AppPreferences;

/**
 * Holds the whole component graph as nested classes. Parent links run app → activity-retained →
 * activity → fragment → view-with-fragment, with view under activity, view-model under
 * activity-retained and service directly under app. Each child keeps a reference to every
 * ancestor, so a binding from any outer scope is reachable without walking a chain.
 */
public abstract class AppComponent {

    /**
     * Entry builder for the app-level component. The ApplicationContextModule is the only input a
     * caller must supply.
     */
    public static final class ApplicationComponentBuilder {

        private ApplicationContextModule contextModule;
        private AppModule helper;

        public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule module) {
            // A null module fails here with NullPointerException, at the setter rather than later
            // in build(). Every builder setter below follows the same rule.
            this.contextModule = Preconditions.checkNotNull(module);
            return this;
        }

        public SingletonComponentBase build() {
            // Throws IllegalStateException when applicationContextModule(...) was never called.
            // There is no default application context.
            Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
            // When no AppModule is held, a default one is created here. The same instance then
            // goes to the component.
            if (helper == null) {
                this.helper = new AppModule();
            }
            return new AppComponentImpl(contextModule, helper);
        }

        /**
         * Because the constructor is private, builders can only be created from inside
         * AppComponent.
         */
        private ApplicationComponentBuilder() {
        }
    }

    /**
     * Builds the activity-retained component under the app component. Its only required input is
     * the SavedStateHandleHolder.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {

        private final AppComponentImpl appComponent;
        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            // Calling build() without savedStateHandleHolder(...) throws IllegalStateException.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }
    }

    /**
     * The view-model component sits under the activity-retained one. View models can reach
     * retained and app bindings but have no activity or fragment parent.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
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

        @Override
        public ViewModelComponentBase build() {
            // Both inputs are mandatory, and the setters may be called in either order. The checks
            // run in this order, so when both are missing the exception names SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * The activity is the only per-instance input. Both parents are fixed when the builder is
     * created.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private Activity activity;

        private ActivityComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Calling build() without activity(...) throws IllegalStateException.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Carries all three ancestors so the fragment component can resolve activity, retained and app
     * bindings directly.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private Fragment fragment;

        private FragmentComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponentBase build() {
            // Calling build() without fragment(...) throws IllegalStateException.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Used for views inside a fragment. The extra fragment parent is what separates it from
     * ViewComponentBuilderImpl, which stops at the activity.
     */
    private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private View view;

        private ViewWithFragmentComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }

        @Override
        public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewWithFragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
        }
    }

    /**
     * Used for views with an activity parent and no fragment parent. Fragment-scoped bindings are
     * out of reach from here.
     */
    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private View view;

        private ViewComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, view);
        }
    }

    /**
     * Services hang directly off the app component, with no activity or retained scope above them.
     */
    private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {

        private final AppComponentImpl appComponent;
        private Service service;

        private ServiceComponentBuilderImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponentBase build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponent, service);
        }
    }

    /**
     * The fragment-scoped component. Each inject... method fills the members of one fragment type
     * by forwarding to the matching inject...Members helper.
     */
    private static final class FragmentComponentImpl extends FragmentComponentBase {

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        /**
         * A self-reference handed to child builders and to SwitchingProvider, so every child sees
         * this exact fragment scope.
         */
        private final FragmentComponentImpl fragmentComponent = this;
        Provider bannerControllerProvider;
        Provider defaultSheetProvider;
        Provider userActionsHandlerFactoryProvider;
        Provider photoViewerAdapterFactoryProvider;

        @Override
        public void injectSearchFragment(search.SearchFragment fragment) {
            injectSearchFragmentMembers(fragment);
        }

        @Override
        public void injectWalletHistoryFragment(wallet.WalletHistoryFragment fragment) {
            injectWalletHistoryFragmentMembers(fragment);
        }

        @Override
        public void injectPhotosFragment(photos.PhotosFragment fragment) {
            injectPhotosFragmentMembers(fragment);
        }

        @Override
        public void injectSettingsFragment(app.resetpassword.SettingsFragment fragment) {
            injectSettingsFragmentMembers(fragment);
        }

        @Override
        public void injectWalletTopUpFragment(wallet.WalletTopUpFragment fragment) {
            injectWalletTopUpFragmentMembers(fragment);
        }

        @Override
        public void injectGiftsFragment(gifts.GiftsFragment fragment) {
            injectGiftsFragmentMembers(fragment);
        }

        @Override
        public void injectSearchFiltersFragment(search.SearchFiltersFragment fragment) {
            injectSearchFiltersFragmentMembers(fragment);
        }

        @Override
        public void injectWalletBonusFragment(WalletBonusFragment fragment) {
            injectWalletBonusFragmentMembers(fragment);
        }

        @Override
        public void injectGuestsFragment(guests.GuestsFragment fragment) {
            injectGuestsFragmentMembers(fragment);
        }

        @Override
        public void injectFavoritesFragment(favorites.FavoritesFragment fragment) {
            injectFavoritesFragmentMembers(fragment);
        }

        @Override
        public void injectSympathyFragment(sympathy.SympathyFragment fragment) {
            injectSympathyFragmentMembers(fragment);
        }

        @Override
        public void injectVerificationFragment(verification.VerificationFragment fragment) {
            injectVerificationFragmentMembers(fragment);
        }

        @Override
        public void injectRestorePasswordFragment(RestorePasswordFragment fragment) {
            injectRestorePasswordFragmentMembers(fragment);
        }

        @Override
        public void injectChatFragment(ChatFragment fragment) {
            injectChatFragmentMembers(fragment);
        }

        @Override
        public void injectLiveStreamFragment(LiveStreamFragment fragment) {
            injectLiveStreamFragmentMembers(fragment);
        }

        @Override
        public void injectChatListFragment(ChatListFragment fragment) {
            injectChatListFragmentMembers(fragment);
        }

        @Override
        public void injectProfileFragment(profile.ProfileFragment fragment) {
            injectProfileFragmentMembers(fragment);
        }

        @Override
        public void injectRatingFragment(rating.RatingFragment fragment) {
            injectRatingFragmentMembers(fragment);
        }

        @Override
        public void injectWalletServicesFragment(wallet.WalletServicesFragment fragment) {
            injectWalletServicesFragmentMembers(fragment);
        }

        @Override
        public void injectSearchResultsFragment(search.SearchResultsFragment fragment) {
            injectSearchResultsFragmentMembers(fragment);
        }

        @Override
        public void injectPromoFragment(app.promo.PromoFragment fragment) {
            injectPromoFragmentMembers(fragment);
        }

        @Override
        public void injectOnboardingFragment(onboarding.OnboardingFragment fragment) {
            injectOnboardingFragmentMembers(fragment);
        }

        @Override
        public void injectProfileEditFragment(profile.ProfileEditFragment fragment) {
            injectProfileEditFragmentMembers(fragment);
        }

        @Override
        public void injectFeedFragment(feed.FeedFragment fragment) {
            injectFeedFragmentMembers(fragment);
        }

        @Override
        public void injectRegistrationFragment(registration.RegistrationFragment fragment) {
            injectRegistrationFragmentMembers(fragment);
        }

        @Override
        public void injectLanraVoListFragment(geo.LanraVoListFragment fragment) {
            injectLanraVoListFragmentMembers(fragment);
        }

        @Override
        public void injectResetPasswordCodeFragment(resetpassword.ResetPasswordCodeFragment fragment) {
            injectResetPasswordCodeFragmentMembers(fragment);
        }

        @Override
        public void injectLanraVoRoomFragment(geo.LanraVoRoomFragment fragment) {
            injectLanraVoRoomFragmentMembers(fragment);
        }

        @Override
        public void injectEventsFragment(events.EventsFragment fragment) {
            injectEventsFragmentMembers(fragment);
        }

        @Override
        public void injectPremiumFragment(premium.PremiumFragment fragment) {
            injectPremiumFragmentMembers(fragment);
        }

        @Override
        public void injectSympathyVotingFragment(SympathyVotingFragment fragment) {
            injectSympathyVotingFragmentMembers(fragment);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse the activity component's view-model factory source. View models
            // obtained in a fragment therefore come from the same activity-retained scope as those
            // obtained in its activity.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectDatingFragment(DatingFragment fragment) {
            injectDatingFragmentMembers(fragment);
        }

        @Override
        public void injectWalletFragment(WalletFragment fragment) {
            injectWalletFragmentMembers(fragment);
        }

        @Override
        public void injectContactsFragment(contacts.ContactsFragment fragment) {
            injectContactsFragmentMembers(fragment);
        }

        @Override
        public void injectLoginFragment(login.LoginFragment fragment) {
            injectLoginFragmentMembers(fragment);
        }

        @Override
        public void injectSupportFragment(support.SupportFragment fragment) {
            injectSupportFragmentMembers(fragment);
        }

        @Override
        public void injectComplaintsFragment(complaints.ComplaintsFragment fragment) {
            injectComplaintsFragmentMembers(fragment);
        }

        @Override
        public void injectAlbumFragment(albums.AlbumFragment fragment) {
            injectAlbumFragmentMembers(fragment);
        }

        @Override
        public void injectStoriesFragment(stories.StoriesFragment fragment) {
            injectStoriesFragmentMembers(fragment);
        }

        @Override
        public void injectChatMessagesFragment(ChatMessagesFragment fragment) {
            injectChatMessagesFragmentMembers(fragment);
        }

        @Override
        public void injectChatAttachmentsFragment(chat.ChatAttachmentsFragment fragment) {
            injectChatAttachmentsFragmentMembers(fragment);
        }

        @Override
        public void injectWalletTariffsFragment(WalletTariffsFragment fragment) {
            injectWalletTariffsFragmentMembers(fragment);
        }

        @Override
        public void injectPhotoViewFragment(photos.PhotoViewFragment fragment) {
            injectPhotoViewFragmentMembers(fragment);
        }

        @Override
        public void injectWalletCardsFragment(wallet.WalletCardsFragment fragment) {
            injectWalletCardsFragmentMembers(fragment);
        }

        @Override
        public void injectContactRequestsFragment(contacts.ContactRequestsFragment fragment) {
            injectContactRequestsFragmentMembers(fragment);
        }

        @Override
        public void injectLiveStreamListFragment(LiveStreamListFragment fragment) {
            injectLiveStreamListFragmentMembers(fragment);
        }

        @Override
        public void injectLiveStreamViewersFragment(LiveStreamViewersFragment fragment) {
            injectLiveStreamViewersFragmentMembers(fragment);
        }

        @Override
        public void injectChatStickersFragment(chat.ChatStickersFragment fragment) {
            injectChatStickersFragmentMembers(fragment);
        }

        @Override
        public void injectLiveRoomFragment(LiveRoomFragment fragment) {
            injectLiveRoomFragmentMembers(fragment);
        }

        @Override
        public void injectContactsSearchFragment(contacts.ContactsSearchFragment fragment) {
            injectContactsSearchFragmentMembers(fragment);
        }

        @Override
        public void injectWalletPaymentFragment(WalletPaymentFragment fragment) {
            injectWalletPaymentFragmentMembers(fragment);
        }

        @Override
        public void injectProfileAboutFragment(profile.ProfileAboutFragment fragment) {
            injectProfileAboutFragmentMembers(fragment);
        }

        @Override
        public void injectResetPasswordEmailFragment(resetpassword.ResetPasswordEmailFragment fragment) {
            injectResetPasswordEmailFragmentMembers(fragment);
        }

        @Override
        public void injectRegistrationDetailsFragment(registration.RegistrationDetailsFragment fragment) {
            injectRegistrationDetailsFragmentMembers(fragment);
        }

        @Override
        public void injectDatingFiltersFragment(dating.DatingFiltersFragment fragment) {
            injectDatingFiltersFragmentMembers(fragment);
        }

        @Override
        public void injectLoginSocialFragment(login.LoginSocialFragment fragment) {
            injectLoginSocialFragmentMembers(fragment);
        }

        @Override
        public void injectContactsBlockedFragment(contacts.ContactsBlockedFragment fragment) {
            injectContactsBlockedFragmentMembers(fragment);
        }

        @Override
        public void injectSearchParamsFragment(search.SearchParamsFragment fragment) {
            injectSearchParamsFragmentMembers(fragment);
        }

        @Override
        public void injectComplaintFormFragment(complaints.ComplaintFormFragment fragment) {
            injectComplaintFormFragmentMembers(fragment);
        }

        @Override
        public void injectInviteFragment(invite.InviteFragment fragment) {
            injectInviteFragmentMembers(fragment);
        }

        @Override
        public void injectSympathyLikesFragment(sympathy.SympathyLikesFragment fragment) {
            injectSympathyLikesFragmentMembers(fragment);
        }

        @Override
        public void injectFavoritesListFragment(favorites.FavoritesListFragment fragment) {
            injectFavoritesListFragmentMembers(fragment);
        }

        @Override
        public void injectWalletGiftsFragment(wallet.WalletGiftsFragment fragment) {
            injectWalletGiftsFragmentMembers(fragment);
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes this component as the parent, so views built through it share this fragment's
            // bindings.
            return new ViewWithFragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent);
        }

        @Override
        public void injectEventDetailsFragment(events.EventDetailsFragment fragment) {
            injectEventDetailsFragmentMembers(fragment);
        }

        @Override
        public void injectProfilePhotosFragment(profile.ProfilePhotosFragment fragment) {
            injectProfilePhotosFragmentMembers(fragment);
        }

        @Override
        public void injectChatSettingsFragment(ChatSettingsFragment fragment) {
            injectChatSettingsFragmentMembers(fragment);
        }

        @Override
        public void injectResetPasswordPhoneFragment(ResetPasswordPhoneFragment fragment) {
            injectResetPasswordPhoneFragmentMembers(fragment);
        }

        /**
         * Each call creates a fresh PopupHelper and injects its members before returning it.
         * Nothing is cached here.
         */
        popups.PopupHelper popupHelper() {
            return injectPopupHelperMembers(popups.PopupHelper_Factory.newInstance());
        }

        @Override
        public void injectPremiumOffersFragment(premium.PremiumOffersFragment fragment) {
            injectPremiumOffersFragmentMembers(fragment);
        }

        @Override
        public void injectSympathyMatchesFragment(sympathy.SympathyMatchesFragment fragment) {
            injectSympathyMatchesFragmentMembers(fragment);
        }

        /**
         * Follows the same pattern as popupHelper(): a new HintHelper per call, with members
         * injected before it is returned.
         */
        hints.HintHelper hintHelper() {
            return injectHintHelperMembers(hints.HintHelper_Factory.newInstance());
        }

        @Override
        public void injectWalletSubscriptionFragment(wallet.WalletSubscriptionFragment fragment) {
            injectWalletSubscriptionFragmentMembers(fragment);
        }

        @Override
        public void injectNotificationSettingsFragment(settings.NotificationSettingsFragment fragment) {
            injectNotificationSettingsFragmentMembers(fragment);
        }

        /**
         * Creates a new fragment instance and runs the same member injection as
         * injectSympathyMatchesFragment. It returns that injected instance.
         */
        sympathy.SympathyMatchesFragment sympathyMatchesFragment() {
            return injectSympathyMatchesFragmentMembers(sympathy.SympathyMatchesFragment_Factory.newInstance());
        }

        // Builds the fragment-scoped bindings and assisted factories, selected by id.
        private static final class SwitchingProvider implements Provider {

            /**
             * All four scopes are kept because the anonymous factories made in get() reach
             * bindings from any of them, and they do so later, when create(...) runs.
             */
            private final AppComponent.AppComponentImpl appComponent;
            private final AppComponent.ActivityRetainedComponentImpl retainedComponent;
            private final ActivityComponentImpl activityComponent;
            private final FragmentComponentImpl fragmentComponent;
            /**
             * Selects the branch taken in get(). Only 0 to 22 are handled.
             */
            private final int id;

            SwitchingProvider(AppComponent.AppComponentImpl appComponent, AppComponent.ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.activityComponent = activityComponent;
                this.fragmentComponent = fragmentComponent;
                this.id = id;
            }

            /**
             * These static accessors let the anonymous factory classes in get() read this
             * provider's fields through SwitchingProvider.this.
             */
            static FragmentComponentImpl getFragmentComponent(SwitchingProvider provider) {
                return provider.fragmentComponent;
            }

            static AppComponent.AppComponentImpl getAppComponent(SwitchingProvider provider) {
                return provider.appComponent;
            }

            /**
             * Every call builds a new object. For most ids that is a factory whose create(...)
             * makes and member-injects a fresh instance on each call. For ids 12 and 13 it is the
             * injected object itself.
             */
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return new useractions.UserActionsHandlerFactory() {
                            @Override
                            public useractions.UserActionsHandler create(OtherUser user, callbacks.UserActionsCallback callback) {
                                // Only the user and the callback vary per call. Member injection
                                // always goes through this fragment component.
                                return FragmentComponentImpl.injectUserActionsHandler(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), useractions.UserActionsHandler_Factory.newInstance(user, callback));
                            }
                        };
                    case 1:
                        return new adapterfactory.PhotoViewerAdapterFactory() {
                            @Override
                            public gallery.PhotoViewerAdapter create(media.MediaItem item) {
                                return FragmentComponentImpl.injectPhotoViewerAdapter(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), gallery.PhotoViewerAdapter_Factory.newInstance(item));
                            }
                        };
                    case 2:
                        return new adapterfactory.GalleryAdapterFactory() {
                            @Override
                            public gallery.GalleryAdapter create(gallery.GalleryAdapter.Listener listener) {
                                // The caller supplies only the listener. The context added is
                                // always the application context from ApplicationContextModule,
                                // never the fragment's or the activity's.
                                return FragmentComponentImpl.injectGalleryAdapter(SwitchingProvider.getFragmentComponent(SwitchingProvider.this),
                                        gallery.GalleryAdapter_Factory.newInstance(listener,
                                        ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.AppComponentImpl.getApplicationContextModule(SwitchingProvider.getAppComponent(SwitchingProvider.this)))));
                            }
                        };
                    case 3:
                        return new badgefactory.CounterBadgeHelperFactory() {
                            @Override
                            public badges.CounterBadgeHelper create(int count) {
                                // The count is passed on as given, and no range check happens
                                // here, so a negative or zero value reaches the helper unchanged.
                                return FragmentComponentImpl.injectCounterBadgeHelper(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), badges.CounterBadgeHelper_Factory.newInstance(count));
                            }
                        };
                    case 4:
                        return new handlerfactory.LanraVoHandlerFactory() {
                            @Override
                            public geochats.LanraVoHandler create(LanraVo lanraVo) {
                                return FragmentComponentImpl.injectLanraVoHandler(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), geochats.LanraVoHandler_Factory.newInstance(lanraVo));
                            }
                        };
                    case 5:
                        return new handlerfactory.ReportHandlerFactory() {
                            @Override
                            public reports.ReportHandler create(String text, int position, AppPreferences preferences, actions.ActionCallback callback) {
                                // Takes the same inputs as case 10 without reason. The preferences
                                // come from the caller, not from the graph.
                                return FragmentComponentImpl.injectReportHandler(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), reports.ReportHandler_Factory.newInstance(text, position, preferences, callback));
                            }
                        };
                    case 6:
                        return new adapterfactory.ItemListAdapterFactory() {
                            @Override
                            public lists.ItemListAdapter create(ArrayList list, int position, lists.ItemListAdapter.Listener listener) {
                                // The arguments to newInstance go in this order: list, position,
                                // listener, application context, style provider. The style
                                // provider is fetched from the app component on every create(...)
                                // call, not once per factory.
                                return FragmentComponentImpl.injectItemListAdapter(SwitchingProvider.getFragmentComponent(SwitchingProvider.this),
                                        lists.ItemListAdapter_Factory.newInstance(list, position, listener,
                                        ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.AppComponentImpl.getApplicationContextModule(SwitchingProvider.getAppComponent(SwitchingProvider.this))),
                                        (lists.ItemStyleProvider) SwitchingProvider.getAppComponent(SwitchingProvider.this).itemStyleProviderProvider.get()));
                            }
                        };
                    case 7:
                        return new adapterfactory.ItemDetailsAdapterFactory() {
                            @Override
                            public lists.ItemDetailsAdapter create(lists.ItemSource source, int position) {
                                // Built with a plain constructor and never passed to an
                                // inject...Members helper, so no member injection runs for
                                // ItemDetailsAdapter. Its argument order puts the style provider
                                // before the application context, the reverse of case 6.
                                return new lists.ItemDetailsAdapter(source, position, (lists.ItemStyleProvider) SwitchingProvider.getAppComponent(SwitchingProvider.this).itemStyleProviderProvider.get(),
                                        ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.AppComponentImpl.getApplicationContextModule(SwitchingProvider.getAppComponent(SwitchingProvider.this))));
                            }
                        };
                    case 8:
                        return new adapterfactory.CardListAdapterFactory() {
                            @Override
                            public cards.CardListAdapter create(ArrayList list, filters.CardFilter filter, int position, clicks.CardClickListener clickListener, cardfactory.CardAdapterFactory cardAdapterFactory) {
                                // The CardAdapterFactory is an argument of create(...) and is
                                // passed through unchanged. It is not looked up in this component.
                                return FragmentComponentImpl.injectCardListAdapter(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), cards.CardListAdapter_Factory.newInstance(list, filter, position, clickListener, cardAdapterFactory));
                            }
                        };
                    case 9:
                        return new cardfactory.CardAdapterFactory() {
                            @Override
                            public cards.CardAdapter create(clicks.CardClickListener clickListener) {
                                return FragmentComponentImpl.injectCardAdapter(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), cards.CardAdapter_Factory.newInstance(clickListener));
                            }
                        };
                    case 10:
                        return new handlerfactory.ReportReasonHandlerFactory() {
                            @Override
                            public reportreasons.ReportReasonHandler create(String text, int position, String reason, AppPreferences preferences, actions.ActionCallback callback) {
                                // text and reason are both Strings, so swapping them at a call
                                // site still compiles and only shows up as wrong content. The
                                // order is text, position, reason, preferences, callback.
                                return FragmentComponentImpl.injectReportReasonHandler(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), reportreasons.ReportReasonHandler_Factory.newInstance(text, position, reason, preferences, callback));
                            }
                        };
                    case 11:
                        return new adapterfactory.UserGridAdapterFactory() {
                            @Override
                            public userlists.UserGridAdapter create(ArrayList list, livestream.LiveStreamListener listener) {
                                return FragmentComponentImpl.injectUserGridAdapter(SwitchingProvider.getFragmentComponent(SwitchingProvider.this),
                                        userlists.UserGridAdapter_Factory.newInstance(list, listener,
                                        ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.AppComponentImpl.getApplicationContextModule(SwitchingProvider.getAppComponent(SwitchingProvider.this)))));
                            }
                        };
                    case 12:
                        // Not a factory. It returns the controller itself, built with the
                        // application context and then member-injected. Fields are used directly
                        // because this branch is not inside an anonymous class.
                        return FragmentComponentImpl.injectBannerController(fragmentComponent,
                                banners.BannerController_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.AppComponentImpl.getApplicationContextModule(appComponent))));
                    case 13:
                        // Also a direct instance. DefaultSheet takes no constructor arguments, and
                        // only member injection supplies its dependencies.
                        return FragmentComponentImpl.injectDefaultSheet(fragmentComponent, sheets.DefaultSheet_Factory.newInstance());
                    case 14:
                        return new adapterfactory.UserListAdapterFactory() {
                            @Override
                            public userlists.UserListAdapter create(ArrayList list, userlists.UserListAdapter.Listener listener) {
                                return FragmentComponentImpl.injectUserListAdapter(SwitchingProvider.getFragmentComponent(SwitchingProvider.this),
                                        userlists.UserListAdapter_Factory.newInstance(list, listener,
                                        ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.AppComponentImpl.getApplicationContextModule(SwitchingProvider.getAppComponent(SwitchingProvider.this)))));
                            }
                        };
                    case 15:
                        return new handlerfactory.TitledSheetFactory() {
                            @Override
                            public sheets.TitledSheet create(int position, String title) {
                                return FragmentComponentImpl.injectTitledSheet(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), sheets.TitledSheet_Factory.newInstance(position, title));
                            }
                        };
                    case 16:
                        return new adapterfactory.UserPagerAdapterFactory() {
                            @Override
                            public userlists.UserPagerAdapter create(Context context, int position, Fragment fragment) {
                                // Unlike cases 2, 6, 11, 14 and 19, the Context here comes from
                                // the caller and not from ApplicationContextModule. The adapter
                                // holds whatever Context is passed, which can be an activity.
                                return FragmentComponentImpl.injectUserPagerAdapter(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), userlists.UserPagerAdapter_Factory.newInstance(context, position, fragment));
                            }
                        };
                    case 17:
                        return new sheetfactory.IndexedSheetFactory() {
                            @Override
                            public sheets.IndexedSheet create(int position) {
                                return FragmentComponentImpl.injectIndexedSheet(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), sheets.IndexedSheet_Factory.newInstance(position));
                            }
                        };
                    case 18:
                        return new adapterfactory.UserRowAdapterFactory() {
                            @Override
                            public userlists.UserRowAdapter create(int position, albums.AlbumFragment albumFragment) {
                                return FragmentComponentImpl.injectUserRowAdapter(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), userlists.UserRowAdapter_Factory.newInstance(position, albumFragment));
                            }
                        };
                    case 19:
                        return new sheetfactory.ResourceSheetFactory() {
                            @Override
                            public sheets.ResourceSheet create(int position) {
                                // The arguments go in this order: position, the ResourceRepository
                                // from the app component, then the application context. The
                                // repository is fetched on every create(...) call.
                                return FragmentComponentImpl.injectResourceSheet(SwitchingProvider.getFragmentComponent(SwitchingProvider.this),
                                        sheets.ResourceSheet_Factory.newInstance(position, (repository.ResourceRepository) SwitchingProvider.getAppComponent(SwitchingProvider.this).resourceRepositoryProvider.get(),
                                        ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.AppComponentImpl.getApplicationContextModule(SwitchingProvider.getAppComponent(SwitchingProvider.this)))));
                            }
                        };
                    case 20:
                        return new adapterfactory.TooltipControllerFactory() {
                            @Override
                            public tooltips.TooltipController create(View view, Fragment fragment) {
                                // Both the view and the fragment come from the caller. Neither is
                                // taken from this component's fragment.
                                return FragmentComponentImpl.injectTooltipController(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), tooltips.TooltipController_Factory.newInstance(view, fragment));
                            }
                        };
                    case 21:
                        return new handlerfactory.TextInputHandlerFactory() {
                            @Override
                            public textinput.TextInputHandler create(String text) {
                                return FragmentComponentImpl.injectTextInputHandler(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), textinput.TextInputHandler_Factory.newInstance(text));
                            }
                        };
                    case 22:
                        return new adapterfactory.DiffListAdapterFactory() {
                            @Override
                            public diffing.DiffListAdapter create(DiffUtil.ItemCallback itemCallback) {
                                // The caller's ItemCallback decides item identity and content
                                // equality when the adapter diffs lists. The factory adds only
                                // member injection.
                                return FragmentComponentImpl.injectDiffListAdapter(SwitchingProvider.getFragmentComponent(SwitchingProvider.this), diffing.DiffListAdapter_Factory.newInstance(itemCallback));
                            }
                        };
                    default:
                        // Reached only for an id outside 0 to 22. The id becomes the
                        // AssertionError message.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds only parent links. Any binding it offers resolves through the activity, retained or
     * app component.
     */
    private static final class ViewComponentImpl extends ViewComponentBase {

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final ViewComponentImpl selfComponent = this;

        ViewComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, View view) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Holds only parent links, like ViewComponentImpl, plus the fragment parent, so fragment
     * bindings resolve too.
     */
    private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private final ViewWithFragmentComponentImpl viewWithFragmentComponent = this;

        ViewWithFragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, View view) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * FCMMessagingService takes every one of its dependencies from app-level providers, since no
     * narrower scope sits above a service.
     */
    private static final class ServiceComponentImpl extends ServiceComponentBase {

        private final ServiceComponentImpl serviceComponent = this;
        private final AppComponentImpl appComponent;

        ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
            this.appComponent = appComponent;
        }

        private FCMMessagingService injectFCMMessagingService(FCMMessagingService instance) {
            // Each provider result is cast to the injector's parameter type. If a provider yields
            // another type, injection stops here with ClassCastException and the fields after it
            // stay unset, so the order of these lines decides which ones were already filled.
            FCMMessagingServiceInjector.injectBackgroundExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            FCMMessagingServiceInjector.injectFcmTokenManager(instance, (FcmTokenManager) appComponent.fcmTokenManagerProvider.get());
            FCMMessagingServiceInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.storageProvider.get());
            FCMMessagingServiceInjector.injectAppPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            FCMMessagingServiceInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            return instance;
        }

        @Override
        public void inject(FCMMessagingService arg0) {
            // Injection fills the given instance in place. The returned reference is the same
            // object and is not used.
            injectFCMMessagingService(arg0);
        }
    }
}
