package ru.zendavex.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.DiffUtil;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Map;

import app.action.ActionHelper;
import app.action.ActionHelperMembersInjector;
import app.adapter.ListAdapter;
import app.adapter.ListAdapterMembersInjector;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerMembersInjector;
import app.attrs.ActivityComponentBase;
import app.attrs.BackgroundExecutor;
import app.attrs.CallStateReceiverMembersInjector;
import app.attrs.FragmentComponentBase;
import app.attrs.ServiceComponentBase;
import app.attrs.SingletonComponentBase;
import app.attrs.ViewModelComponentBase;
import app.auth.ApiService;
import app.auth.AuthManager;
import app.auth.BillingClient;
import app.auth.RequestExecutor;
import app.auth.RequestExecutorMembersInjector;
import app.block.BlockList;
import app.catalog.AppPreferences;
import app.catalog.DictionaryManager;
import app.catalog.DictionaryManagerMembersInjector;
import app.catalog.RemoteConfigManager;
import app.catalog.RemoteConfigManagerMembersInjector;
import app.chatlist.AdapterMembersInjector;
import app.chatlist.ChatMessagesAdapter;
import app.chatlist.UserChatListAdapter;
import app.core.CoreService;
import app.data.BillingHelper;
import app.data.BillingSession;
import app.data.BillingSessionMembersInjector;
import app.data.PaymentController;
import app.data.PaymentHelper;
import app.data.PaymentHelperMembersInjector;
import app.di.RestoreCodeInjections;
import app.di.RestoreLoginInjections;
import app.di.RestorePasswordInjections;
import app.editor.BlockEditorRouter;
import app.editor.BlockEditorRouterMembersInjector;
import app.engine.Engine;
import app.filter.DefaultFilterProvider;
import app.filter.DefaultFilterProviderMembersInjector;
import app.fragment.AlbumsFragment;
import app.fragment.AlbumsFragment_MembersInjector;
import app.fragment.ComplainFragment;
import app.fragment.ComplainFragmentInjector;
import app.fragment.PhotoAlbumFragment;
import app.fragment.PhotoAlbumFragmentInjector;
import app.injection.ComplainCallbacks;
import app.lanravo.ui.LanraVoFragment;
import app.lanravo.ui.LanraVoFragment_MembersInjector;
import app.livestream.LiveRoomFragment;
import app.livestream.LiveRoomFragmentInjector;
import app.livestream.StreamersListFragment;
import app.livestream.StreamersListInjections;
import app.livestream.TopStreamersFragment;
import app.loader.FavoritesLoader;
import app.loader.StreamListLoader;
import app.loader.StreamListLoaderInjector;
import app.loader.TopStreamersLoader;
import app.loader.TopStreamersLoaderInjector;
import app.loader.VideoStreamLoader;
import app.loader.VideoStreamLoaderInjector;
import app.mapping.ItemMapper;
import app.myprofile.EditTextFragment;
import app.myprofile.MyProfileFragment_MembersInjector;
import app.myprofile.ProfilePreviewFragment;
import app.navigation.Analytics;
import app.navigation.AnalyticsMembersInjector;
import app.navigation.FcmTokenManager;
import app.navigation.FcmTokenManagerMembersInjector;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentRouter;
import app.navigation.ProfileOpener;
import app.navigation.ProfileTagsBuilder;
import app.navigation.PushEventHandler;
import app.navigation.PushEventHandlerMembersInjector;
import app.navigation.ScreenHelper;
import app.navigation.ScreenHelperMembersInjector;
import app.net.ApiClient;
import app.net.ApiClientMembersInjector;
import app.notify.LauncherIconManager;
import app.notify.LogFileSaver;
import app.notify.LogFileSaverMembersInjector;
import app.notify.PhotoActionCallback;
import app.notify.PushNotifier;
import app.notify.SnackbarHelper;
import app.notify.SnackbarHelperMembersInjector;
import app.notify.ToastHelper;
import app.notify.ToastHelperMembersInjector;
import app.otheruser.OtherUserPhotoFragment;
import app.photo.BaseFragment;
import app.photo.BaseFragment2;
import app.photo.PhotoUploadFragment;
import app.photo.PhotoUploadFragmentMembersInjector;
import app.photo.SubFragmentMembersInjector;
import app.photoeditor.PhotoEditorFragment;
import app.photoeditor.PhotoEditorFragmentMembersInjector;
import app.photoeditor.UploadPhotoFragment;
import app.photoeditor.UploadPhotoFragmentMembersInjector;
import app.photoeditor.UploadPhotoTipsFragment;
import app.photos.ui.FullscreenPhotoPagerAdapter;
import app.photos.ui.FullscreenPhotoPagerAdapterMembersInjector;
import app.photos.ui.PhotoPagerAdapter;
import app.photos.ui.PhotoPagerAdapterMembersInjector;
import app.profile.GiftsFragmentMembersInjector;
import app.profile.MyGiftsFragment;
import app.profile.MyProfileFragment;
import app.profile.MyProfileFragment2;
import app.profile.MyProfileFragmentMembersInjector;
import app.profile.MyProfileMembersInjector;
import app.promo.ActivitySearchFragment;
import app.promo.PromoDialogFragment;
import app.promo.PromoFragment;
import app.promo.PromoFragmentMembersInjector;
import app.promo.PromoInjector;
import app.rating.AppConfig;
import app.rating.AppConfigMembersInjector;
import app.rating.HomePopupController;
import app.rating.HomePopupControllerMembersInjector;
import app.rating.ProfileRepository;
import app.rating.RatingHelper;
import app.rating.RatingHelperMembersInjector;
import app.registry.AttributeRegistry;
import app.resetpassword.FragmentMembersInjector;
import app.resetpassword.LoginMembersInjector;
import app.resetpassword.PasswordHostFragment;
import app.resetpassword.PasswordResetFragment;
import app.resetpassword.PasswordResetInjector;
import app.resetpassword.ResetPasswordFragment;
import app.resetpassword.RestorePasswordFragment;
import app.resetpassword.SettingsFragment;
import app.search.request.SearchLoader;
import app.session.UserSession;
import app.session.UserSessionMembersInjector;
import app.state.AppState;
import app.stickers.ui.StickerSetListFragment;
import app.stickers.ui.StickerSetListFragment_MembersInjector;
import app.stickers.ui.StickersFragment;
import app.stickers.ui.StickersFragment_MembersInjector;
import app.sympathy.SympathyVoter;
import app.sympathy.SympathyVoterInjector;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import app.textwatch.StringUtilsMembersInjector;
import app.textwatch.TextWatchHelper;
import app.textwatch.TextWatcherHelper;
import app.textwatch.TextWatcherHelperMembersInjector;
import app.ui.trial.TrialPaywallFragment;
import app.ui.trial.TrialPaywallFragmentMembersInjector;
import app.viewmodel.PaymentLookupKeys;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.PaymentViewModelFactory;
import app.viewmodel.PaymentViewModelInjector;
import app.viewmodels.blocks.BlockAccessGate;
import app.viewmodels.blocks.BlockViewModelTag;
import app.viewmodels.blocks.FilterAccessGate;
import app.viewmodels.blocks.FilterViewModel;
import app.viewmodels.blocks.FilterViewModelFactory;
import app.viewmodels.blocks.FilterViewModelKeys;
import app.viewmodels.blocks.FilterViewModelTag;
import app.vipstatus.BuyVipStatusCloudFragment;
import app.vipstatus.VipPaywallFragment;
import app.vipstatus.VipPromoFragment;
import app.vipstatus.VipStatusFragment;
import app.vipstatus.VipStatusMembersInjector;

import account.AccountService;
import activities.BaseActivityMembersInjector;
import activities.RestoreProfileMembersInjector;
import activities.UserHomeMembersInjector;
import activity.ActivityRouter;
import activityinject.ActivityInjector;
import activityinject.BlockedUserInjector;
import activityinject.EnableNotificationsInjector;
import activityinject.EnableNotificationsV2Injector;
import adapter.AdapterHolder;
import adapter.AdapterHolderMembersInjector;
import adapters.ProfileListAdapter;
import adapters.ProfileListAdapterMembersInjector;
import ads.AdManager;
import ads.AdManager_Factory;
import ads.AdManager_MembersInjector;
import album.AlbumFragment;
import album.AlbumFragmentInjector;
import albums.AlbumRepository;
import albums.AlbumRepositoryMembersInjector;
import analytics.ActivityLogger;
import analytics.Analytics4Tracker;
import analytics.AnalyticsTracker_Factory;
import analytics.EventLogger;
import analytics.EventLogger_Factory;
import analytics.EventLogger_MembersInjector;
import api.ApiService_Factory;
import appcontext.AppContext;
import auth.AuthViewModelKey;
import auth.AuthViewModelKeyModule;
import avatar.ProfileAvatarHelper;
import avatar.ProfileAvatarInjector;
import banner.BannerFragment;
import banner.BannerInjector;
import banner.BannerProvider;
import base.BaseFragmentInjector;
import base.BaseFragmentMembersInjector;
import base.BaseFragment_MembersInjector;
import base.HelpFragment;
import base.InfoFragment;
import baseactivity.AssignPasswordInjector;
import billing.BillingManager;
import billing.BillingManager_Factory;
import billing.BillingManager_MembersInjector;
import billing.PurchaseHelper;
import billing.SubscriptionManager;
import billingscreen.BillingViewModel;
import billingscreen.BillingViewModelKeys;
import blockeditor.BlockEditorFragment;
import blockeditor.BlockEditorFragment_MembersInjector;
import cache.DiskCache;
import cache.DiskCache_Factory;
import cache.DiskCache_MembersInjector;
import cache.FileCache;
import callbacks.PagerCallbacks;
import calls.CallManager;
import calls.CallManager_Factory;
import cardpay.CardPaymentFragment;
import cards.ProfileCardFragment;
import cards.ProfileCardFragmentMembersInjector;
import changepassword.ChangePasswordFragment;
import changepassword.ChangePasswordHelper;
import chat.ChatFragment;
import chat.ChatFragmentMembersInjector;
import chat.ChatListFragment;
import chat.ChatManager;
import chat.ChatMessagesFragment;
import chat.ChatSettingsFragment;
import chat.PaymentFragment;
import chat.PaymentFragmentInjector;
import chat.ProfileView;
import chat.ProfileViewInjector;
import chat.PurchaseScreen;
import chat.PurchaseScreenInjector;
import chat.SearchScreen;
import chat.SearchScreenInjector;
import chatlist.ChatMessagesAdapterMembersInjector;
import complaint.ComplaintViewModel;
import complaint.ComplaintViewModelFactory;
import complaint.ComplaintViewModelInjector;
import complaint.ComplaintViewModelKeys;
import components.AppSession;
import config.RemoteConfig;
import contacts.ContactsFragment;
import contacts.ContactsFragmentMembersInjector;
import contacts.ContactsViewModelKey;
import contacts.ContactsViewModelKeyModule;
import content.GiftRepository;
import content.StickerRepository;
import contests.ContestFragment;
import contests.ContestResultsFragment;
import controller.ProfileCardController;
import controller.ProfileCardControllerMembersInjector;
import core.AccountManager;
import core.AppStorage;
import core.PhotoManager;
import createmasterinject.LocationInjector;
import createmasterinject.MultiPhotoInjector;
import createmasterinject.ProfileSettingsInjector;
import createmasterinject.RequestGeoInjector;
import createmasterinject.SinglePhotoInjector;
import createmasterinject.UploadPhotoInjector;
import data.ChatRepository;
import data.ChatRepository_Factory;
import data.ChatRepository_MembersInjector;
import data.DataStore;
import data.DeviceInfo;
import data.ErrorHandler;
import data.ErrorHandler_Factory;
import data.LifecycleTracker;
import data.PaymentData;
import data.ProfileCache;
import data.ProfileCache_Factory;
import data.UserRepository;
import data.UserRepository_Factory;
import dating.DatingFragment;
import dating.DatingLocationInjector;
import dating.DatingScreen;
import deeplink.DeeplinkViewModel;
import deeplink.DeeplinkViewModelFactory;
import deeplink.DeeplinkViewModelInjector;
import deeplink.DeeplinkViewModelKeys;
import dialog.DialogViewModel;
import dialog.DialogViewModelFactory;
import dialog.DialogViewModelInjector;
import dialog.DialogViewModelKeys;
import dialogs.ConfirmDialog;
import dialogs.ConfirmDialog_Factory;
import dialogs.DialogHelperInjector;
import dialogs.RateAppDialog;
import dialogs.RateAppDialog_Factory;
import dispatch.AppDispatchers;
import e1.ViewItem;
import e1.ViewItemInjector;
import events.EventsFragment;
import events.EventsViewModelKey;
import events.EventsViewModelKeyModule;
import factories.RequestFactory;
import feed.Feed;
import feed.FeedFilterFragment;
import feed.FeedFragment;
import feed.FeedFragmentInjector;
import feed.FeedFragmentMembersInjector;
import feed.FeedFragment_MembersInjector;
import feed.FeedRepository;
import feed.FeedRepository_Factory;
import feed.FeedRepository_MembersInjector;
import feed.NearbyFragment;
import feed.NearbyFragment_MembersInjector;
import filter.FilterViewModelInjector;
import filters.FilterCityFragment;
import filters.FilterFragment;
import filterstorage.FilterStorageViewModel;
import filterstorage.FilterStorageViewModelFactory;
import filterstorage.FilterStorageViewModelInjector;
import filterstorage.FilterStorageViewModelKeys;
import flows.FlowFactory;
import g4.ReceiptFragment;
import g4.ReceiptFragmentInjector;
import gallery.GalleryAdapter;
import gallery.GalleryAdapterMembersInjector;
import gallery.GalleryFragment;
import gallery.GalleryFragment_Factory;
import gallery.GalleryInjector;
import gallery.GalleryLoader;
import gallery.GalleryPresenter;
import gallery.GalleryPresenterMembersInjector;
import gallery.GalleryViewModelKey;
import gallery.GalleryViewModelKeyModule;
import games.GameFragment;
import games.GameResultsFragment;
import garnovik.GarnoVikFragment;
import garnovik.GarnoVikFragmentMembersInjector;
import garnovik.GarnoVikPresenter;
import garnovik.GarnoVikPresenterInjector;
import garnovik.TrendsPromoFragment;
import geo.AddressResolver;
import gift.GiftDialog;
import gifts.GiftManager;
import gifts.GiftManager_Factory;
import gifts.GiftsFragment;
import guests.GuestsFragment;
import guests.GuestsViewModelKey;
import guests.GuestsViewModelKeyModule;
import guests.VisitsViewModelKey;
import guests.VisitsViewModelKeyModule;
import h1.NetworkStateHelper;
import h1.SessionStore;
import helpers.ActivityHelper;
import holder.ItemViewHolder;
import holder.ItemViewHolderMembersInjector;
import likes.LikesFragment;
import likes.LikesFragmentMembersInjector;
import likes.LikesFragment_Factory;
import likes.LikesRepository;
import likes.LikesRepository_Factory;
import likes.LikesRepository_MembersInjector;
import likes.LikesViewModelKey;
import likes.LikesViewModelKeyModule;
import likes.MutualLikesFragment;
import likes.MutualLikesFragment_Factory;
import limits.ChatLimitHelper;
import livestream.LiveStreamFragment;
import livestream.LiveStreamListFragment;
import livestream.LiveStreamViewersFragment;
import livestream.LivestreamGalleryFragment;
import livestream.LivestreamGalleryFragmentMembersInjector;
import livestream.LivestreamReaderFragment;
import livestream.LivestreamReaderFragmentMembersInjector;
import livestream.StreamFragment;
import livestream.StreamFragment_MembersInjector;
import livestream.StreamListFragment;
import livestream.StreamListFragment_MembersInjector;
import livestream.StreamPagerFragment;
import livestream.StreamPagerFragment_MembersInjector;
import livestream.TopStreamersInjections;
import loader.DataLoader;
import loaders.LoaderFactory;
import loaders.PageLoaderFactory;
import loaders.StatsLoader;
import loading.LoaderCache;
import loading.LoadingController;
import location.LocationHelper;
import location.LocationHelperFactory;
import location.LocationHelper_Factory;
import location.LocationProvider;
import logging.LogManager;
import login.LoginCreateUserLocationInjector;
import login.LoginFragment;
import login.LoginFragment_MembersInjector;
import login.LoginMainInjector;
import login.LoginSocialInjector;
import login.PasswordReminderMainInjector;
import login.PasswordReminderNewInjector;
import login.PasswordReminderNextInjector;
import logininject.LoginAuthorizationInjector;
import love.DataRepository;
import love.LoveDialog;
import love.LoveDialogInjector;
import managers.CityManager;
import managers.NotesManager;
import managers.UserManager;
import managers.UserStore;
import map.MapFragment;
import match.MatchDialog;
import media.MediaManager;
import media.MediaPicker;
import media.MediaStorage;
import media.MediaUploader;
import media.MediaUploader_Factory;
import media.MediaUploader_MembersInjector;
import meetings.MeetingDetailsFragment;
import meetings.MeetingsFragment;
import messages.AttachmentsFragment;
import messages.ContactsFragment_MembersInjector;
import messages.ConversationFragment;
import messages.ConversationFragmentInjector;
import messages.ConversationFragment_MembersInjector;
import messages.DialogsFragment;
import messages.DialogsFragmentInjector;
import messages.InboxFragment;
import messages.InboxFragment_MembersInjector;
import messages.MessageListFragment;
import messages.MessageListFragment_MembersInjector;
import messages.MessagesFragment;
import messages.MessagesViewModel;
import messages.MessagesViewModelFactory;
import messages.MessagesViewModelInjector;
import messages.MessagesViewModelKeys;
import messaging.ChatNotifier;
import messaging.ChatNotifier_Factory;
import messaging.ChatNotifier_MembersInjector;
import messaging.MessageCache_Factory;
import messaging.MessageSender_Factory;
import messaging.Messenger;
import messaging.Messenger_Factory;
import messaging.Messenger_MembersInjector;
import messaging.NotificationChannels;
import messaging.NotificationChannels_Factory;
import messaging.NotificationHelper;
import messaging.PushHandler;
import messaging.PushHandler_Factory;
import moderation.ComplaintFragment;
import modules.AppModule;
import modules.AppModule_ProvideContextFactory;
import modules.ApplicationComponentHelper;
import myprofile.EditTextFragment_MembersInjector;
import navigation.DeepLinkHandler;
import navigation.NavigationHelper;
import navigation.NavigationRouter;
import navigation.NavigationState;
import navigation.Navigator;
import navigation.RouterHelper;
import navigation.ScreenFactory;
import network.ApiRequest;
import network.ApiRequest_Factory;
import network.AppCookieManager;
import network.AppCookieManager_Factory;
import network.AppCookieManager_MembersInjector;
import network.HttpClientHolder;
import network.HttpClientHolder_Factory;
import network.HttpClientHolder_MembersInjector;
import network.NetworkClient;
import network.NetworkMonitor;
import network.NetworkService;
import network.RequestParams;
import notes.AddNoteViewModel;
import notes.AddNoteViewModelFactory;
import notes.AddNoteViewModelInjector;
import notes.AddNoteViewModelKeys;
import notes.GiftViewModel;
import notes.GiftViewModelFactory;
import notes.GiftViewModelInjector;
import notes.GiftViewModelKeys;
import notifications.NotificationsHelper;
import notifications.NotificationsViewModelKey;
import notifications.NotificationsViewModelKeyModule;
import o2.MessageSender;
import onboarding.WelcomeFragment;
import onboarding.WelcomeFragment_MembersInjector;
import otheruser.OtherUserDetailFragment;
import otheruser.OtherUserFragment;
import otheruser.OtherUserFragmentMembersInjector;
import otheruser.OtherUserMembersInjector;
import pager.ChatPagerHelper;
import pager.PagerFactory;
import paging.PageLoader;
import paging.PageLoader_Factory;
import payment.FeatureFlags;
import payment.TariffsFragment;
import payments.PaymentManager;
import payments.PaymentManager_Factory;
import payments.PaymentManager_MembersInjector;
import payments.PurchaseHistory;
import payments.PurchaseHistory_Factory;
import payments.TariffRepository_Factory;
import paymentscreen.PaymentViewModelKeys;
import paytrial.PayTrialFragment;
import paytrial.PayTrialFragmentMembersInjector;
import paywall.PremiumOfferFragment;
import permissions.PermissionChecker;
import permissions.PermissionManager;
import photo.BaseFragment2MembersInjector;
import photo.FragmentInjector;
import photo.KeyboardUtils;
import photo.KeyboardUtilsMembersInjector;
import photo.SubFragment;
import photoeditor.UploadPhotoTipsFragmentMembersInjector;
import photos.PhotoEditFragment;
import photos.PhotoGridFragment;
import photos.PhotoHelper;
import photos.PhotoPickerFragment;
import photos.PhotoPickerFragmentInjector;
import photos.PhotoRepository;
import photos.PhotoRepositoryMembersInjector;
import photos.PhotoUploadFragment_MembersInjector;
import photos.PhotoViewerFragment;
import popups.PopupManager;
import premium.PremiumFragment;
import premium.PremiumInjector;
import premium.PremiumPaymentFragment;
import presenters.PreviewPresenter;
import preview.ProfilePreviewFragmentMembersInjector;
import profile.GuestsRepository_Factory;
import profile.PhotoUploader_Factory;
import profile.ProfileEditFragment;
import profile.ProfileEditFragmentMembersInjector;
import profile.ProfileFragment;
import profile.ProfileLoader;
import profile.ProfileLoader_Factory;
import profile.ProfilePhotosFragment;
import profile.ProfileRepository_Factory;
import profile.ProfileRepository_MembersInjector;
import profile.edit.AboutMeEditFragment;
import profile.edit.AboutMeEditFragmentMembersInjector;
import promo.ActivitySearchInjector;
import promo.PromoBanner;
import promo.PromoBanner_Factory;
import providers.AccessController;
import providers.AdapterFactory;
import providers.CacheFactory;
import purchase.PurchaseFragment;
import purchase.PurchaseFragmentMembersInjector;
import q4.ShareSheetFragment;
import q4.SheetFragment;
import q4.SheetFragmentInjector;
import q4.SheetHelper;
import quiz.QuizFragment;
import rating.RatingController;
import rating.RatingFragment;
import rating.RatingFragment_Factory;
import rating.RatingInfoFragment;
import rating.RatingPopup;
import rating.RatingPopupInjector;
import rating.RatingSettings;
import rating.RatingViewModelKey;
import rating.RatingViewModelKeyModule;
import rating.TopUsersFragment;
import rating.TopUsersFragment_Factory;
import register.RegisterFragment;
import report.ReportDialog;
import reports.ReportSender;
import request.SearchLoaderInjector;
import requests.ApiRequestFactory;
import requests.RequestViewModel;
import requests.RequestViewModelFactory;
import requests.RequestViewModelInjector;
import requests.RequestViewModelKeys;
import resetpassword.ResetPasswordMembersInjector;
import resetpassword.ResetPasswordPhoneFragment;
import resetpassword.SettingsFragmentMembersInjector;
import retained.RetainedHelper;
import router.Router;
import screens.Screen;
import screens.ScreenTarget;
import screens.ScreenTargetInjector;
import screens.Screens;
import search.PhotoViewModel;
import search.PhotoViewModelKeys;
import search.SearchFilterFragment;
import search.SearchFragment;
import search.SearchFragment_MembersInjector;
import search.SearchViewModelFactory;
import search.SearchViewModelInjector;
import search.SearchViewModelKeys;
import search.state.ConfigKeysLegacy;
import search.state.Defaults;
import search.state.SearchViewModel;
import searchsettings.SearchSettingsStore;
import services.AnalyticsLogger;
import services.ImageLoader;
import session.Session;
import session.SessionManager;
import session.SessionSettings;
import sessionlist.SessionListFragment;
import sessionlist.SessionListFragment_MembersInjector;
import settings.AccountPreferences;
import settings.NotificationSettingsFragment;
import settings.NotificationSettingsFragment_Factory;
import settings.SettingsDialog;
import settings.SettingsHelperInjector;
import settings.SettingsStore;
import settingsdialog.SettingsDialogViewModel;
import settingsdialog.SettingsDialogViewModelKeys;
import shared.SharedViewModel;
import shared.SharedViewModelKeys;
import state.ConnectionMonitor;
import state.SessionListener;
import stats.StatsDetailsFragment;
import stats.StatsDetailsFragmentMembersInjector;
import stats.StatsFragment;
import stats.StatsFragmentMembersInjector;
import stats.StatsPagerFragment;
import stats.StatsPagerFragmentMembersInjector;
import stickers.StickerRepository_Factory;
import storage.ChatStorage;
import storage.CounterStorage;
import storage.DictionaryManager_Factory;
import storage.UserSettings;
import storage.UserSettings_Factory;
import stories.StoriesFragment;
import stories.StoriesFragment_Factory;
import stories.StoriesViewModelKey;
import stories.StoriesViewModelKeyModule;
import streamers.StreamersAdapter;
import streamers.StreamersAdapterInjector;
import streamers.StreamersFragment;
import streamers.StreamersInjector;
import streamers.TopStreamersAdapter;
import streamers.TopStreamersAdapterInjector;
import streams.StreamsFragment;
import streams.StreamsViewModelKey;
import streams.StreamsViewModelKeyModule;
import subscription.SubscriptionFragment;
import subscription.SubscriptionFragmentMembersInjector;
import subscription.cancel.CancelOfferFragment;
import subscription.cancel.CancelOfferInjector;
import subscription.cancel.CancelReasonFragment;
import subscription.cancel.CancelSurveyFragment;
import subscription.cancel.SubscriptionCancelDoneFragment;
import subscription.cancel.UnsubscribeOfferFragment;
import support.PermissionHelper;
import support.SupportFragment;
import sympathy.LikesPageFragment;
import sympathy.LikesPageFragmentMembersInjector;
import sympathy.LikesTabsFragment;
import sympathy.LikesTabsFragmentMembersInjector;
import sympathy.SympathyCardFragment;
import sympathy.SympathyFragment;
import sympathy.SympathyFragmentMembersInjector;
import sympathy.SympathyInjector;
import sympathy.SympathyPageFragment;
import sympathy.SympathyPageMembersInjector;
import sympathy.SympathyTabsFragment;
import sympathy.SympathyTabsFragmentMembersInjector;
import sympathy.SympathyVotingFragment;
import sync.SyncHelper;
import tags.TagsViewModel;
import tags.TagsViewModelFactory;
import tags.TagsViewModelInjector;
import tags.TagsViewModelKeys;
import text.ResourceStrings;
import textinput.TextInputFragment;
import textinput.TextInputFragment_MembersInjector;
import textwatch.ErrorReporter;
import textwatch.TextWatchCallback;
import textwatch.TextWatcher;
import tracking.EventAnalytics;
import tracking.EventAnalyticsInjector;
import tracking.LocationTracker;
import tracking.LocationTrackerInjector;
import trial.TrialOfferFragment;
import trial.TrialOfferFragment_MembersInjector;
import ui.DialogHelper;
import ui.DialogHelper_Factory;
import ui.TextFormatter;
import ui.ThemeManager;
import ui.ThemeManager_Factory;
import upload.UploadManager;
import userphoto.OtherUserPhotoMembersInjector;
import userrequests.UserRequest;
import userrequests.UserRequestFactory;
import userrequests.UserRequestInjector;
import usersearch.UserSearchService;
import usersearch.UserSearchServiceInjector;
import utils.ImageCache;
import validation.InputValidator;
import valvivel.AccountFragmentInjector;
import valvivel.ThreeDsFragment;
import valvivel.ThreeDsFragmentInjector;
import valvivel.ThreeDsFragmentMembersInjector;
import valvivel.ThreeDsInjector;
import verification.VerificationFragment;
import verification.VerificationFragment_Factory;
import verification.VerifyPhotoBaseInjector;
import viewmodel.ViewModelFactory;
import views.AvatarView;
import views.OnlineIndicatorView;
import views.OnlineIndicatorView_Factory;
import views.ProfileCardView;
import vip.VipBenefitsFragment;
import vip.VipFragment;
import vip.VipOffersFragment;
import vip.VipPurchaseFragment;
import vip.VipPurchaseFragment_Factory;
import visitors.VisitorsFragment;
import wallet.WalletBonusFragment;
import wallet.WalletFragment;
import wallet.WalletHistoryFragment;
import wallet.WalletInfoFragment;
import wallet.WalletPaymentFragment;
import wallet.WalletTariffsFragment;
import wallet.WalletViewModelKey;
import wallet.WalletViewModelKeyModule;

import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.lanravo.LanraVo;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.activity.BaseActivity;
import ru.zendavex.ui.activity.BlockedUserActivity;
import ru.zendavex.ui.activity.EnableNotificationsActivity;
import ru.zendavex.ui.activity.EnableNotificationsV2Activity;
import ru.zendavex.ui.activity.RestoreProfileActivity;
import ru.zendavex.ui.activity.SplashActivity;
import ru.zendavex.ui.activity.SplashMembersInjector;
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
import ru.zendavex.ui.activity.createmaster.VerifyPhotoMembersInjector;
import ru.zendavex.ui.activity.login.AssignPasswordActivity;
import ru.zendavex.ui.activity.login.LoginActivityInjector;
import ru.zendavex.ui.activity.login.LoginAuthorizationActivity;
import ru.zendavex.ui.activity.login.LoginCreateUserLocationActivity;
import ru.zendavex.ui.activity.login.LoginMainActivity;
import ru.zendavex.ui.activity.login.LoginSocialAuthorizationActivity;
import ru.zendavex.ui.activity.login.PasswordReminderMainActivity;
import ru.zendavex.ui.activity.login.PasswordReminderNewActivity;
import ru.zendavex.ui.activity.login.PasswordReminderNextActivity;
import ru.zendavex.ui.activity.login.RestorePasswordActivity;
import ru.zendavex.ui.activity.login.RestorePasswordMembersInjector;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterCodeActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterLoginActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterNewPasswordActivity;
import ru.zendavex.viewmodels.MainViewModelKey;
import ru.zendavex.viewmodels.MainViewModelKeyModule;
import ru.zendavex.viewmodels.NotificationViewModel;
import ru.zendavex.viewmodels.NotificationViewModelFactory;
import ru.zendavex.viewmodels.NotificationViewModelInjector;
import ru.zendavex.viewmodels.NotificationViewModelKeys;
import ru.zendavex.viewmodels.ProfileViewModelKey;
import ru.zendavex.viewmodels.ProfileViewModelKeyModule;
import ru.zendavex.viewmodels.SearchSettingsViewModel;
import ru.zendavex.viewmodels.SearchSettingsViewModelFactory;
import ru.zendavex.viewmodels.SearchSettingsViewModelInjector;
import ru.zendavex.viewmodels.SearchSettingsViewModelKeys;
import ru.zendavex.viewmodels.UserStoreViewModel;
import ru.zendavex.viewmodels.UserStoreViewModelFactory;
import ru.zendavex.viewmodels.UserStoreViewModelInjector;
import ru.zendavex.viewmodels.UserStoreViewModelKeys;
import ru.zendavex.viewmodels.UserViewModelKey;
import ru.zendavex.viewmodels.UserViewModelKeyModule;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds only static members and nested types. The whole object graph is reached through builder().
 */
public abstract class AppComponent {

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
         * Public entry used for fragments created outside this component. The injected instance
         * returned by the private method is discarded, because the caller already holds it.
         */
        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
            injectProfileFragment2(profileFragment);
        }

        /**
         * FeedFragment reads apiClientProvider twice: once for the base member and once for its own
         * ApiClient member. Both reads go through the same app-level provider.
         */
        private FeedFragment injectFeedFragmentMembers(FeedFragment instance) {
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
        /**
         * These three fields are not final and are read only in injectStreamFragment. They must be
         * assigned before any StreamFragment is injected, or get() fails with
         * NullPointerException.
         */
        Provider authProvider;

        Provider clockProvider2;

        Provider analytics;

        /**
         * Passed to each SwitchingProvider so that a binding built later can call back into this same
         * component instance.
         */
        private final FragmentComponentImpl self = this;

        // Static entry point to the private injector, for callers outside this instance.
        static VideoStreamLoader accessInjectVideoStreamLoader(FragmentComponentImpl component,
                VideoStreamLoader videoStreamLoader) {
            return component.injectVideoStreamLoader(videoStreamLoader);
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
         * The only member ItemViewHolder gets is the ApiClient, so it needs no fragment-level
         * bindings.
         */
        private ItemViewHolder injectItemViewHolder(ItemViewHolder instance) {
            ItemViewHolderMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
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

        @Override
        public void injectLikesTabsFragment(LikesTabsFragment likesTabsFragment) {
            injectLikesTabsFragment2(likesTabsFragment);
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
        /**
         * These three providers belong to this fragment component; every other provider here is
         * read from appComponent. Only injectPromoDialogFragment reads them. Each must be assigned
         * before that method runs, or get() on a null field throws NullPointerException partway
         * through the injection.
         */
        Provider messageSenderProvider;
        Provider networkStateHelperProvider;

        @Override
        public void injectPaymentFragment(PaymentFragment paymentFragment) {
            injectPaymentFragment2(paymentFragment);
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
        /**
         * These providers belong to this component and are read by the inject methods below. Each
         * must be assigned before the first method that reads it runs; otherwise get() on a null
         * field throws NullPointerException during injection. Readers: cacheFactoryProvider in
         * ProfileView; searchViewModelFactoryProvider in SearchScreen; imageLoaderProvider and
         * authManagerProvider in ActivitySearchFragment; adapterFactoryProvider in
         * StreamersListFragment; viewModelFactoryProvider and loaderFactoryProvider in
         * TopStreamersFragment; eventLoggerProvider and accessControllerProvider in
         * MyGiftsFragment.
         */
        Provider accessControllerProvider;
        Provider cacheFactoryProvider;
        Provider searchViewModelFactoryProvider;
        /**
         * This provider yields ImageLoader, a different type from the ImageLoaderHelper taken from
         * appComponent. ActivitySearchFragment receives both.
         */
        Provider imageLoaderProvider;
        Provider authManagerProvider;
        Provider adapterFactoryProvider;
        Provider viewModelFactoryProvider;
        Provider loaderFactoryProvider;
        Provider eventLoggerProvider;

        /**
         * LoveDialog receives only these three fields and none of the base fragment set.
         */
        private LoveDialog injectLoveDialog(LoveDialog instance) {
            // The Provider fields are raw, so get() returns Object and this cast is the only type
            // check. A binding of the wrong type fails here with ClassCastException when the
            // object is injected, not when the code is compiled. The same holds for every cast in
            // the methods below.
            LoveDialogInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            LoveDialogInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            LoveDialogInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * The adapter is wired through AdapterMembersInjector with its seven fields only. It gets
         * no MainHandler, no listener and no navigator.
         */
        private UserChatListAdapter injectUserChatListAdapter(UserChatListAdapter instance) {
            AdapterMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            AdapterMembersInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            AdapterMembersInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
            AdapterMembersInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
            AdapterMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            AdapterMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            AdapterMembersInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * SearchLoader receives only location, ApiClient and remote config. All three come from
         * appComponent.
         */
        private SearchLoader injectSearchLoader(SearchLoader instance) {
            SearchLoaderInjector.injectLocationProvider(instance, (LocationProvider) appComponent.locationProviderProvider.get());
            SearchLoaderInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            SearchLoaderInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            return instance;
        }

        /**
         * The adapter gets a MainHandler of its own; no other object shares it.
         */
        private TopStreamersAdapter injectTopStreamersAdapter(TopStreamersAdapter instance) {
            TopStreamersAdapterInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            TopStreamersAdapterInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
            TopStreamersAdapterInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            TopStreamersAdapterInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            TopStreamersAdapterInjector.injectMainHandler(instance, new MainHandler());
            TopStreamersAdapterInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * WalletInfoFragment and WalletHistoryFragment receive the same base set plus the same
         * five AccountFragmentInjector fields, in the same order. Keep the two methods in step
         * when both types should get the same fields.
         */
        private WalletInfoFragment injectWalletInfoFragment(WalletInfoFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            // Context is set a second time here, from a separate get() call on the same provider
            // used by the base injector.
            AccountFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            AccountFragmentInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
            AccountFragmentInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            AccountFragmentInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            AccountFragmentInjector.injectDataStore(instance, (DataStore) appComponent.dataStoreProvider.get());
            return instance;
        }

        /**
         * BackgroundExecutor, ApiClient and AnalyticsTracker are each set by both
         * BaseFragmentInjector and PurchaseScreenInjector. Each of these comes from its own get()
         * call.
         */
        private PurchaseScreen injectPurchaseScreen(PurchaseScreen instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            PurchaseScreenInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            PurchaseScreenInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            PurchaseScreenInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            PurchaseScreenInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            PurchaseScreenInjector.injectTextWatcherHelper(instance, (TextWatcherHelper) appComponent.textWatcherHelperProvider.get());
            PurchaseScreenInjector.injectBlockList(instance, (BlockList) appComponent.blockListProvider.get());
            return instance;
        }

        /**
         * The loader receives Context, BlockList and ApiClient only, all from appComponent.
         */
        private TopStreamersLoader injectTopStreamersLoader(TopStreamersLoader instance) {
            TopStreamersLoaderInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            TopStreamersLoaderInjector.injectBlockList(instance, (BlockList) appComponent.blockListProvider.get());
            TopStreamersLoaderInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            return instance;
        }

        /**
         * This method must stay in step with injectWalletInfoFragment for the shared base and
         * AccountFragmentInjector fields.
         */
        private WalletHistoryFragment injectWalletHistoryFragmentMembers(WalletHistoryFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            AccountFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            AccountFragmentInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
            AccountFragmentInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            AccountFragmentInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            AccountFragmentInjector.injectDataStore(instance, (DataStore) appComponent.dataStoreProvider.get());
            return instance;
        }

        /**
         * CacheFactory comes from this component's own field. The other ProfileViewInjector fields
         * come from appComponent, and BackgroundExecutor, ApiClient and AnalyticsTracker are each
         * set by both injectors.
         */
        private ProfileView injectProfileView(ProfileView instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            ProfileViewInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            ProfileViewInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            ProfileViewInjector.injectCacheFactory(instance, (CacheFactory) cacheFactoryProvider.get());
            ProfileViewInjector.injectAnalyticsLogger(instance, (AnalyticsLogger) appComponent.analyticsLoggerProvider.get());
            ProfileViewInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ProfileViewInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            ProfileViewInjector.injectBlockList(instance, (BlockList) appComponent.blockListProvider.get());
            return instance;
        }

        /**
         * LocationTracker is wired with four fields and receives no MainHandler.
         */
        private LocationTracker injectLocationTracker(LocationTracker instance) {
            LocationTrackerInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
            LocationTrackerInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            LocationTrackerInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            LocationTrackerInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * StreamersAdapter receives three fields; it gets no MainHandler, unlike
         * TopStreamersAdapter.
         */
        private StreamersAdapter injectStreamersAdapter(StreamersAdapter instance) {
            StreamersAdapterInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            StreamersAdapterInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            StreamersAdapterInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * The service gets Context, BackgroundExecutor and ApiClient only, all from appComponent.
         */
        private UserSearchService injectUserSearchService(UserSearchService instance) {
            UserSearchServiceInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            UserSearchServiceInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            UserSearchServiceInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            return instance;
        }

        /**
         * After the base set, DatingScreen takes its LocationTracker from provideLocationTracker()
         * on this component rather than from a provider field.
         */
        private DatingScreen injectDatingScreen(DatingScreen instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            // provideLocationTracker() is called once for each DatingScreen that is injected.
            DatingLocationInjector.injectLocationTracker(instance, provideLocationTracker());
            return instance;
        }

        /**
         * SearchViewModelFactory comes from this component's field. BackgroundExecutor and
         * ApiClient are each set twice, once by the base injector and once by
         * SearchScreenInjector.
         */
        private SearchScreen injectSearchScreen(SearchScreen instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            SearchScreenInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
            SearchScreenInjector.injectViewModelFactory(instance, (SearchViewModelFactory) searchViewModelFactoryProvider.get());
            SearchScreenInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            SearchScreenInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            SearchScreenInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
            SearchScreenInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
            SearchScreenInjector.injectTextWatcherHelper(instance, (TextWatcherHelper) appComponent.textWatcherHelperProvider.get());
            return instance;
        }

        /**
         * EventAnalytics gets its own MainHandler along with five fields from appComponent. It
         * receives none of the base fragment set.
         */
        private EventAnalytics injectEventAnalytics(EventAnalytics instance) {
            EventAnalyticsInjector.injectProfileOpener(instance, (ProfileOpener) appComponent.profileOpenerProvider.get());
            EventAnalyticsInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            EventAnalyticsInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            EventAnalyticsInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            EventAnalyticsInjector.injectMainHandler(instance, new MainHandler());
            EventAnalyticsInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            return instance;
        }

        /**
         * The only extra beyond the base set is the BannerProvider from appComponent.
         */
        private BannerFragment injectBannerFragment(BannerFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            BannerInjector.injectBannerProvider(instance, (BannerProvider) appComponent.bannerProviderProvider.get());
            return instance;
        }

        /**
         * GarnoVikPresenter receives the full base fragment set. It then takes its EventAnalytics
         * from provideAnalytics() on this component rather than from a provider field.
         */
        private GarnoVikPresenter injectGarnoVikPresenter(GarnoVikPresenter instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            GarnoVikPresenterInjector.injectEventAnalytics(instance, provideAnalytics());
            return instance;
        }

        /**
         * ChatMessagesAdapter is the only non-fragment here that also gets a listener from
         * createDefaultListener(). Like the others, it receives a MainHandler of its own.
         */
        private ChatMessagesAdapter injectChatMessagesAdapter(ChatMessagesAdapter instance) {
            ChatMessagesAdapterMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            ChatMessagesAdapterMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            ChatMessagesAdapterMembersInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
            ChatMessagesAdapterMembersInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
            ChatMessagesAdapterMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ChatMessagesAdapterMembersInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            ChatMessagesAdapterMembersInjector.injectComplainCallbacks(instance, (ComplainCallbacks) appComponent.complainCallbacksProvider.get());
            ChatMessagesAdapterMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ChatMessagesAdapterMembersInjector.injectMainHandler(instance, new MainHandler());
            ChatMessagesAdapterMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            ChatMessagesAdapterMembersInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return instance;
        }

        /**
         * EventLogger and AccessController come from this component's own fields. Both must be
         * assigned before this method runs.
         */
        private MyGiftsFragment injectMyGiftsFragment(MyGiftsFragment instance) {
            BaseFragmentInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseFragmentInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
            BaseFragmentInjector.injectFragmentNavigator(instance, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            BaseFragmentInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            BaseFragmentInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.executorProvider.get());
            BaseFragmentInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            BaseFragmentInjector.injectPreferences(instance, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseFragmentInjector.injectContext(instance, (Context) appComponent.appContextProvider.get());
            BaseFragmentInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseFragmentInjector.injectMainHandler(instance, new MainHandler());
            BaseFragmentInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseFragmentInjector.injectImageLoader(instance, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            GiftsFragmentMembersInjector.injectEventLogger(instance, (EventLogger) eventLoggerProvider.get());
            GiftsFragmentMembersInjector.injectAccessController(instance, (AccessController) accessControllerProvider.get());
            return instance;
        }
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
        private ContactsFragment injectContactsFragmentMembers(ContactsFragment fragment) {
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
         * Only the ApiClient is set. None of the base members are injected into the helper.
         */
        private ProfileAvatarHelper injectProfileAvatarHelper(ProfileAvatarHelper helper) {
            ProfileAvatarInjector.injectApiClient(helper, (ApiClient)appComponent.apiClientProvider.get());
            return helper;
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
         * PremiumFragment adds context, payment controller and billing session after the shared
         * block. Context is read from applicationProvider a second time.
         */
        private PremiumFragment injectPremiumFragmentMembers(PremiumFragment premiumFragment) {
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

        /**
         * Injects a LikesFragment created elsewhere. likesFragment() performs the same injection on an
         * instance it creates itself, so both paths must stay in step.
         */
        @Override
        public void injectLikesFragment(LikesFragment likesFragment) {
            injectLikesFragment2(likesFragment);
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

        @Override
        public void injectEventsFragment(EventsFragment eventsFragment) {
            injectEventsFragment2(eventsFragment);
        }

        @Override
        public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
            injectProfileEditFragment2(profileEditFragment);
        }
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
        static SettingsFragment injectSettingsFragmentWith(FragmentComponentImpl component,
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
        static LoginFragment injectLoginFragmentWith(FragmentComponentImpl component, LoginFragment instance) {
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
        static AvatarView injectAvatarViewWith(FragmentComponentImpl component, AvatarView instance) {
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
        static RegisterFragment injectRegisterFragmentWith(FragmentComponentImpl component,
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
        static ProfileCardView injectProfileCardViewWith(FragmentComponentImpl component,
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
        public void injectMessageListFragment(MessageListFragment messageListFragment) {
            injectMessageListFragment2(messageListFragment);
        }

        RatingFragment ratingFragment() {
            return injectRatingFragment2(RatingFragment_Factory.newInstance());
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
        public void injectQuizFragment(QuizFragment quizFragment) {
            injectQuizFragment2(quizFragment);
        }

        @Override
        public void injectTariffsFragment(TariffsFragment tariffsFragment) {
            injectTariffsFragment2(tariffsFragment);
        }

        @Override
        public void injectPhotoEditFragment(PhotoEditFragment photoEditFragment) {
            injectPhotoEditFragment2(photoEditFragment);
        }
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
        public void injectVerificationFragment(verification.VerificationFragment fragment) {
            injectVerificationFragmentMembers(fragment);
        }

        @Override
        public void injectRestorePasswordFragment(RestorePasswordFragment fragment) {
            injectRestorePasswordFragmentMembers(fragment);
        }

        @Override
        public void injectLiveStreamFragment(LiveStreamFragment fragment) {
            injectLiveStreamFragmentMembers(fragment);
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
     * Activity-level component. It injects each supported activity from appComponent providers
     * plus its own contextProvider.
     */
    private static final class ActivityComponentImpl extends ActivityComponentBase {
        Provider scopeProvider;

        /**
         * contextProvider is a raw Provider, so get() returns Object and each use needs a cast. If
         * the binding does not match the cast, the cast throws ClassCastException when the
         * activity is injected. It is package-private rather than private, so AppComponent and its
         * nested classes can assign it.
         */
        Provider contextProvider;

        static ActivityHelper accessInjectActivityHelper(ActivityComponentImpl component, ActivityHelper helper) {
            return component.injectActivityHelper(helper);
        }

        private void initialize(Activity activity) {
            // Both providers are wrapped in SingleCheck, so each activity component reuses the
            // first scope and context it builds. Ids 1 and 0 do not follow field order, and each
            // must match its case in the provider.
            scopeProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, 1));
            contextProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, activityComponent, 0));
        }

        /**
         * AfterPushLauncher gets four members from app providers plus its own new MainHandler.
         */
        private AfterPushLauncher injectAfterPushLauncher2(AfterPushLauncher launcher) {
            AfterPushLauncherInjector.injectApiClient(launcher, (ApiClient) appComponent.apiClientProvider.get());
            AfterPushLauncherInjector.injectAnalytics(launcher, (Analytics4Tracker) appComponent.analyticsProvider.get());
            AfterPushLauncherInjector.injectExecutor(launcher, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            AfterPushLauncherInjector.injectPreferences(launcher, (AppPreferences) appComponent.appPreferencesProvider.get());
            AfterPushLauncherInjector.injectMainHandler(launcher, new MainHandler());
            return launcher;
        }

        /**
         * Members are set in two groups: first those handled by AssignPasswordInjector, then those
         * handled by LoginActivityInjector. Analytics is passed in both groups, so
         * analyticsProvider.get() is called twice for one activity.
         */
        private AssignPasswordActivity injectAssignPasswordActivity2(AssignPasswordActivity activity) {
            AssignPasswordInjector.injectExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            AssignPasswordInjector.injectRemoteConfig(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            AssignPasswordInjector.injectTextWatcher(activity, (TextWatcherHelper) appComponent.textWatcherHelperProvider.get());
            AssignPasswordInjector.injectLogFileSaver(activity, (LogFileSaver) appComponent.logFileSaverProvider.get());
            AssignPasswordInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            AssignPasswordInjector.injectAnalytics(activity, (Analytics4Tracker) appComponent.analyticsProvider.get());
            AssignPasswordInjector.injectPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            AssignPasswordInjector.injectMainHandler(activity, new MainHandler());
            AssignPasswordInjector.injectDefaultListener(activity, appComponent.createDefaultListener());
            AssignPasswordInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            AssignPasswordInjector.injectPhotoActionCallback(activity, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            LoginActivityInjector.injectAnalytics(activity, (Analytics4Tracker) appComponent.analyticsProvider.get());
            LoginActivityInjector.injectAuthManager(activity, (AuthManager) appComponent.authManagerProvider.get());
            LoginActivityInjector.injectBillingHelper(activity, (BillingHelper) appComponent.billingHelperProvider.get());
            LoginActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            return activity;
        }

        /**
         * Every activity injector starts with the same eleven BaseActivityMembersInjector calls in
         * the same order, then adds the calls for its own class. A field added to the base
         * injector must be added to each of these methods, or that activity keeps the field unset.
         */
        private LoginCreateUserLocationActivity injectLoginCreateUserLocationActivity(LoginCreateUserLocationActivity instance) {
            BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
            BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
            BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            // A new MainHandler is built for every injected activity, so no two activities share
            // one through this path.
            BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
            // createDefaultListener() is called once per injected activity. Whether it returns a
            // fresh listener each time is decided by AppComponentImpl.
            BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
            BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            LoginCreateUserLocationInjector.injectAnalytics(instance, (Analytics) appComponent.analyticsProvider.get());
            LoginCreateUserLocationInjector.injectBlockList(instance, (BlockList) appComponent.blockListProvider.get());
            LoginCreateUserLocationInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            LoginCreateUserLocationInjector.injectPaymentController(instance, (PaymentController) appComponent.paymentControllerProvider.get());
            LoginCreateUserLocationInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
            LoginCreateUserLocationInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            // This is the only injection here that reads a provider owned by the activity
            // component instead of appComponent. The AppContext therefore comes from this
            // ActivityComponentImpl's contextProvider.
            LoginCreateUserLocationInjector.injectAppContext(instance, (AppContext) contextProvider.get());
            LoginCreateUserLocationInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
            LoginCreateUserLocationInjector.injectProfileRepository(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return instance;
        }

        /**
         * Base fields plus StringUtils. No other LoginMainActivity-specific dependency is
         * injected.
         */
        private LoginMainActivity injectLoginMainActivity(LoginMainActivity instance) {
            BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
            BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
            BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
            BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
            BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            LoginMainInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            return instance;
        }

        /**
         * Base fields plus StringUtils, AttributeRegistry, ApiClient, AuthManager, BillingHelper
         * and AnalyticsTracker for the social login screen.
         */
        private LoginSocialAuthorizationActivity injectLoginSocialAuthorizationActivity(LoginSocialAuthorizationActivity instance) {
            BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
            BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
            BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
            BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
            BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            LoginSocialInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            LoginSocialInjector.injectAttributeRegistry(instance, (AttributeRegistry) appComponent.attributeRegistryProvider.get());
            // ApiClient was already injected into the base field above. This subclass field gets
            // its own apiClientProvider.get() and holds the same object only if that provider
            // returns a shared instance.
            LoginSocialInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            LoginSocialInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
            LoginSocialInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
            // As with ApiClient, the subclass analytics field gets a separate
            // networkProvider.get() from the base analytics field injected earlier.
            LoginSocialInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            return instance;
        }


        /**
         * Base fields plus StringUtils and AuthManager.
         */
        private PasswordReminderMainActivity injectPasswordReminderMainActivity(PasswordReminderMainActivity instance) {
            BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
            BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
            BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
            BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
            BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            PasswordReminderMainInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            PasswordReminderMainInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
            return instance;
        }

        /**
         * Base fields plus FcmTokenManager, AuthManager, BillingHelper and StringUtils.
         */
        private PasswordReminderNewActivity injectPasswordReminderNewActivity(PasswordReminderNewActivity instance) {
            BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
            BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
            BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
            BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
            BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            PasswordReminderNewInjector.injectFcmTokenManager(instance, (FcmTokenManager) appComponent.fcmTokenManagerProvider.get());
            PasswordReminderNewInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
            PasswordReminderNewInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
            PasswordReminderNewInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            return instance;
        }

        /**
         * Base fields plus a second ApiClient field and AuthManager.
         */
        private PasswordReminderNextActivity injectPasswordReminderNextActivity(PasswordReminderNextActivity instance) {
            BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
            BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
            BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
            BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
            BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            PasswordReminderNextInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            PasswordReminderNextInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
            return instance;
        }

        /**
         * Base fields plus AnalyticsTracker, AuthManager, BillingHelper and DictionaryManager.
         */
        private RestorePasswordActivity injectRestorePasswordActivity(RestorePasswordActivity instance) {
            BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
            BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
            BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
            BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
            BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            RestorePasswordMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            RestorePasswordMembersInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
            RestorePasswordMembersInjector.injectBillingHelper(instance, (BillingHelper) appComponent.billingHelperProvider.get());
            RestorePasswordMembersInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            return instance;
        }

        /**
         * Base fields plus one AnalyticsTracker for RestoreProfileActivity.
         */
        private RestoreProfileActivity injectRestoreProfileActivity(RestoreProfileActivity instance) {
            BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
            BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
            BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
            BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
            BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            RestoreProfileMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            return instance;
        }

        /**
         * Base fields plus BlockList, StringUtils, DictionaryManager, AttributeRegistry,
         * AuthManager and ActivityLogger for the splash screen.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
            BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
            BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
            BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
            BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            SplashMembersInjector.injectBlockList(instance, (BlockList) appComponent.blockListProvider.get());
            SplashMembersInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            SplashMembersInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            SplashMembersInjector.injectAttributeRegistry(instance, (AttributeRegistry) appComponent.attributeRegistryProvider.get());
            SplashMembersInjector.injectAuthManager(instance, (AuthManager) appComponent.authManagerProvider.get());
            SplashMembersInjector.injectActivityLogger(instance, (ActivityLogger) appComponent.activityLoggerProvider.get());
            return instance;
        }

        /**
         * Base fields, then the VerifyPhotoBaseInjector fields, then the VerifyPhotoActivity
         * field.
         */
        private VerifyPhotoActivity injectVerifyPhotoActivity(VerifyPhotoActivity instance) {
            BaseActivityMembersInjector.injectExecutor(instance, (BackgroundExecutor) appComponent.serviceProvider.get());
            BaseActivityMembersInjector.injectRemoteConfig(instance, (RemoteConfigManager) appComponent.sessionProvider.get());
            BaseActivityMembersInjector.injectErrorReporter(instance, (ErrorReporter) appComponent.errorReporterProvider.get());
            BaseActivityMembersInjector.injectLogFileSaver(instance, (LogFileSaver) appComponent.logFileSaverProvider.get());
            BaseActivityMembersInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            BaseActivityMembersInjector.injectAnalytics(instance, (AnalyticsTracker) appComponent.networkProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, (AppPreferences) appComponent.settingsProvider.get());
            BaseActivityMembersInjector.injectMainHandler(instance, new MainHandler());
            BaseActivityMembersInjector.injectListener(instance, appComponent.createDefaultListener());
            BaseActivityMembersInjector.injectLogManager(instance, (LogManager) appComponent.logManagerProvider.get());
            BaseActivityMembersInjector.injectPhotoActionCallback(instance, (PhotoActionCallback) appComponent.photoActionCallbackProvider.get());
            // Base-class injector calls come before subclass calls, following the class hierarchy:
            // BaseActivity fields, then VerifyPhotoBaseInjector, then VerifyPhotoMembersInjector.
            VerifyPhotoBaseInjector.injectStringUtils(instance, (StringUtils) appComponent.stringUtilsProvider.get());
            VerifyPhotoBaseInjector.injectApiClient(instance, (ApiClient) appComponent.apiClientProvider.get());
            VerifyPhotoMembersInjector.injectDictionaryManager(instance, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            return instance;
        }
        /**
         * Read lazily by the flow factory in SwitchingProvider, so it has to be set before any Router
         * is requested.
         */
        Provider screenFactoryProvider;

        @Override
        public void injectCreateMasterMultiPhotoSetup(
                CreateMasterSetupQuickMessagesActivity createMasterSetupQuickMessagesActivity) {
            injectCreateMasterSetupQuickMessagesActivity(createMasterSetupQuickMessagesActivity);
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
        public void injectCreateMasterGender(CreateMasterGenderActivity createMasterGenderActivity) {
            injectCreateMasterGenderActivity(createMasterGenderActivity);
        }

        @Override
        public void injectCreateMasterMultiPhoto(
                CreateMasterUploadMultiPhotoActivity createMasterUploadMultiPhotoActivity) {
            injectCreateMasterUploadMultiPhotoActivity(createMasterUploadMultiPhotoActivity);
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
        /**
         * This field must be non-null before injectCreateMasterEnterLocation2 runs, since that method
         * reads it directly.
         */
        Provider addressResolverProvider;

        /**
         * Every activity injector in this class writes the same eleven base members in this order
         * before any screen-specific ones. A new base member has to be added to each method below in
         * the same place.
         */
        private BaseActivity injectBaseActivity2(BaseActivity activity) {
            // The providers are raw, so each get() returns Object and needs this cast. A wrong binding
            // fails with ClassCastException when the activity is injected, not at compile time.
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            // StringUtils is constructed directly rather than taken from a provider, so each injected
            // activity gets its own instance.
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            // The delegate comes from a factory method on the singleton component, called once for every
            // activity injection.
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            return activity;
        }

        private BlockedUserActivity injectBlockedUserActivity2(BlockedUserActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            // BlockedUserInjector runs after the base writes and sets the analytics tracker a second
            // time from the same provider, then adds the permission helper.
            BlockedUserInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BlockedUserInjector.injectPermissionHelper(activity, (PermissionHelper) appComponent.permissionHelperProvider.get());
            return activity;
        }

        /**
         * Screens with no injector of their own (birthday, gender, interests, name, purpose video,
         * quick messages) receive only the base set.
         */
        private CreateMasterBirthdayActivity injectCreateMasterBirthdayActivity2(CreateMasterBirthdayActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            return activity;
        }

        private CreateMasterGenderActivity injectCreateMasterGenderActivity2(CreateMasterGenderActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            return activity;
        }

        private CreateMasterInterestsActivity injectCreateMasterInterestsActivity2(CreateMasterInterestsActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            return activity;
        }

        private CreateMasterNameActivity injectCreateMasterNameActivity2(CreateMasterNameActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            return activity;
        }

        private CreateMasterPrivacyActivity injectCreateMasterPrivacyActivity2(CreateMasterPrivacyActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            // On top of the base set, this screen receives the ProfileSettingsInjector members: account
            // manager, block list, city manager, location provider, auth manager, both repositories,
            // permission helper and payment controller.
            ProfileSettingsInjector.injectAccountManager(activity, (AccountManager) appComponent.accountManagerProvider.get());
            ProfileSettingsInjector.injectBlockList(activity, (BlockList) appComponent.blockListProvider.get());
            ProfileSettingsInjector.injectCityManager(activity, (CityManager) appComponent.cityManagerProvider.get());
            ProfileSettingsInjector.injectLocationProvider(activity, (LocationProvider) appComponent.locationProvider.get());
            ProfileSettingsInjector.injectAuthManager(activity, (AuthManager) appComponent.authManagerProvider.get());
            ProfileSettingsInjector.injectProfileRepository(activity, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            ProfileSettingsInjector.injectUserRepository(activity, (UserRepository) appComponent.userRepositoryProvider.get());
            ProfileSettingsInjector.injectPermissionHelper(activity, (PermissionHelper) appComponent.permissionHelperProvider.get());
            ProfileSettingsInjector.injectPaymentController(activity, (PaymentController) appComponent.paymentControllerProvider.get());
            return activity;
        }

        private CreateMasterPurposeVideoActivity injectCreateMasterPurposeVideoActivity2(CreateMasterPurposeVideoActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            return activity;
        }

        private CreateMasterRequestGeoActivity injectCreateMasterRequestGeoActivity2(CreateMasterRequestGeoActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            // RequestGeoInjector adds only the location provider on top of the base set.
            RequestGeoInjector.injectLocationProvider(activity, (LocationProvider) appComponent.locationProvider.get());
            return activity;
        }

        private CreateMasterSetupQuickMessagesActivity injectCreateMasterSetupQuickMessagesActivity2(CreateMasterSetupQuickMessagesActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            return activity;
        }

        private CreateMasterUploadMultiPhotoActivity injectCreateMasterUploadMultiPhotoActivity2(CreateMasterUploadMultiPhotoActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            // These two UploadPhotoInjector members are shared with the single-photo injection. The
            // remote config manager is written again after the base write, and MultiPhotoInjector then
            // adds the notifications helper.
            UploadPhotoInjector.injectPermissionHelper(activity, (PermissionHelper) appComponent.permissionHelperProvider.get());
            UploadPhotoInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            MultiPhotoInjector.injectNotificationsHelper(activity, (NotificationsHelper) appComponent.notificationsHelperProvider.get());
            return activity;
        }

        private CreateMasterUploadSinglePhotoActivity injectCreateMasterUploadSinglePhotoActivity2(CreateMasterUploadSinglePhotoActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            // This uses the same two upload members as the multi-photo screen. SinglePhotoInjector then
            // adds the notifications helper and the image loader helper.
            UploadPhotoInjector.injectPermissionHelper(activity, (PermissionHelper) appComponent.permissionHelperProvider.get());
            UploadPhotoInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            SinglePhotoInjector.injectNotificationsHelper(activity, (NotificationsHelper) appComponent.notificationsHelperProvider.get());
            SinglePhotoInjector.injectImageLoaderHelper(activity, (ImageLoaderHelper) appComponent.imageLoaderHelperProvider.get());
            return activity;
        }

        /**
         * DialogHelper does not go through ActivityInjector, so none of the base activity members are
         * set on it; it receives only these five.
         */
        private DialogHelper injectDialogHelper2(DialogHelper dialogHelper) {
            DialogHelperInjector.injectRemoteConfigManager(dialogHelper, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            DialogHelperInjector.injectAnalyticsTracker(dialogHelper, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            DialogHelperInjector.injectAppStorage(dialogHelper, (AppStorage) appComponent.appStorageProvider.get());
            DialogHelperInjector.injectApiClient(dialogHelper, (ApiClient) appComponent.apiClientProvider.get());
            DialogHelperInjector.injectDictionaryManager(dialogHelper, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            return dialogHelper;
        }

        private EnableNotificationsActivity injectEnableNotificationsActivity2(EnableNotificationsActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            // The screen injector sets the analytics tracker again after the base write, then adds the
            // notifications helper.
            EnableNotificationsInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            EnableNotificationsInjector.injectNotificationsHelper(activity, (NotificationsHelper) appComponent.notificationsHelperProvider.get());
            return activity;
        }

        private EnableNotificationsV2Activity injectEnableNotificationsV2Activity2(EnableNotificationsV2Activity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            // This follows the same pattern as the first enable-notifications screen, through its own
            // injector.
            EnableNotificationsV2Injector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            EnableNotificationsV2Injector.injectNotificationsHelper(activity, (NotificationsHelper) appComponent.notificationsHelperProvider.get());
            return activity;
        }

        /**
         * The settings dialog receives only the remote config manager.
         */
        private SettingsDialog injectSettingsDialog2(SettingsDialog settingsDialog) {
            SettingsHelperInjector.injectRemoteConfigManager(settingsDialog, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            return settingsDialog;
        }

        private LoginAuthorizationActivity injectLoginAuthorizationActivity2(LoginAuthorizationActivity activity) {
            ActivityInjector.injectBackgroundExecutor(activity, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            ActivityInjector.injectDictionaryManager(activity, (DictionaryManager) appComponent.dictionaryManagerProvider.get());
            ActivityInjector.injectApiClient(activity, (ApiClient) appComponent.apiClientProvider.get());
            ActivityInjector.injectConnectionMonitor(activity, (ConnectionMonitor) appComponent.connectionMonitorProvider.get());
            ActivityInjector.injectRemoteConfigManager(activity, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            ActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ActivityInjector.injectStringUtils(activity, new StringUtils());
            ActivityInjector.injectActivityDelegate(activity, appComponent.createActivityDelegate());
            ActivityInjector.injectLogManager(activity, (LogManager) appComponent.logManagerProvider.get());
            ActivityInjector.injectSessionListener(activity, (SessionListener) appComponent.sessionListenerProvider.get());
            // The login screen adds the account manager, permission helper and user repository after the
            // base set.
            LoginAuthorizationInjector.injectAccountManager(activity, (AccountManager) appComponent.accountManagerProvider.get());
            LoginAuthorizationInjector.injectPermissionHelper(activity, (PermissionHelper) appComponent.permissionHelperProvider.get());
            LoginAuthorizationInjector.injectUserRepository(activity, (UserRepository) appComponent.userRepositoryProvider.get());
            return activity;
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

        private GiftViewModel injectGiftViewModel(GiftViewModel viewModel) {
            GiftViewModelInjector.injectNotesManager(viewModel, (NotesManager) appComponent.notesManagerProvider.get());
            GiftViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            return viewModel;
        }

        /**
         * NotificationViewModel gets thirteen members. MainHandler is always new, the default
         * listener comes from createDefaultListener(), and the rest come from app providers.
         */
        private NotificationViewModel injectNotificationViewModel(NotificationViewModel viewModel) {
            NotificationViewModelInjector.injectUserManager(viewModel, (UserManager) appComponent.userManagerProvider.get());
            NotificationViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            NotificationViewModelInjector.injectNotificationHelper(viewModel, (NotificationHelper) appComponent.notificationHelperProvider.get());
            NotificationViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            NotificationViewModelInjector.injectSubscriptionManager(viewModel, (SubscriptionManager) appComponent.subscriptionManagerProvider.get());
            NotificationViewModelInjector.injectBillingHelper(viewModel, (BillingHelper) appComponent.billingHelperProvider.get());
            NotificationViewModelInjector.injectAnalytics(viewModel, (Analytics4Tracker) appComponent.analyticsProvider.get());
            NotificationViewModelInjector.injectNavigator(viewModel, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            NotificationViewModelInjector.injectRemoteConfig(viewModel, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            NotificationViewModelInjector.injectMainHandler(viewModel, new MainHandler());
            NotificationViewModelInjector.injectPreferences(viewModel, (AppPreferences) appComponent.appPreferencesProvider.get());
            NotificationViewModelInjector.injectDefaultListener(viewModel, appComponent.createDefaultListener());
            NotificationViewModelInjector.injectTextWatcher(viewModel, (TextWatcherHelper) appComponent.textWatcherHelperProvider.get());
            return viewModel;
        }

        /**
         * UserRequest is not a view model. This method runs from the RequestFactory's create(),
         * once for each request built.
         */
        private UserRequest injectUserRequest(UserRequest request) {
            UserRequestInjector.injectApiClient(request, (ApiClient) appComponent.apiClientProvider.get());
            UserRequestInjector.injectContext(request, (Context) appComponent.applicationContextProvider.get());
            UserRequestInjector.injectSessionManager(request, (SessionManager) appComponent.sessionManagerProvider.get());
            UserRequestInjector.injectRemoteConfig(request, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            return request;
        }

        private FilterStorageViewModel injectFilterStorageViewModel(FilterStorageViewModel viewModel) {
            FilterStorageViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            FilterStorageViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            return viewModel;
        }

        private SearchSettingsViewModel injectSearchSettingsViewModel(SearchSettingsViewModel viewModel) {
            SearchSettingsViewModelInjector.injectSearchSettingsStore(viewModel, (SearchSettingsStore) appComponent.searchSettingsStoreProvider.get());
            SearchSettingsViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            SearchSettingsViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            return viewModel;
        }

        private DeeplinkViewModel injectDeeplinkViewModel(DeeplinkViewModel viewModel) {
            DeeplinkViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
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
            searchViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 0);
            photoViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 1);
            sharedViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 2);
            // Only the RequestFactory provider is wrapped in SingleCheck, so every get() in this
            // component returns the same factory. The other providers build a new object on each
            // call. Ids do not follow field order: this one is 4 and messages is 3. Each id must
            // match its case in SwitchingProvider.get().
            requestFactoryProvider = SingleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 4));
            messagesViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 3);
            dialogViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 5);
            userStoreViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 6);
            addNoteViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 7);
            complaintViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 8);
            requestViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 9);
            billingViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 10);
            paymentViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 11);
            tagsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 12);
            giftViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 13);
            notificationViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 14);
            filterViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 15);
            filterStorageViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 16);
            searchSettingsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 17);
            settingsDialogViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 18);
            deeplinkViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 19);
        }

        /**
         * Member injection runs after the view model is constructed, so these members are still
         * unset while its constructor runs.
         */
        private SearchViewModel injectSearchViewModel(SearchViewModel viewModel) {
            SearchViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            SearchViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            return viewModel;
        }

        private MessagesViewModel injectMessagesViewModel(MessagesViewModel viewModel) {
            MessagesViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            MessagesViewModelInjector.injectSessionManager(viewModel, (SessionManager) appComponent.sessionManagerProvider.get());
            MessagesViewModelInjector.injectAnalytics(viewModel, (Analytics4Tracker) appComponent.analyticsProvider.get());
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
            UserStoreViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            UserStoreViewModelInjector.injectUserStore(viewModel, (UserStore) appComponent.userStoreProvider.get());
            UserStoreViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            UserStoreViewModelInjector.injectAttributeRegistry(viewModel, (AttributeRegistry) appComponent.attributeRegistryProvider.get());
            UserStoreViewModelInjector.injectBlockList(viewModel, (BlockList) appComponent.blockListProvider.get());
            UserStoreViewModelInjector.injectNavigator(viewModel, (FragmentNavigator) appComponent.fragmentNavigatorProvider.get());
            UserStoreViewModelInjector.injectMainHandler(viewModel, new MainHandler());
            UserStoreViewModelInjector.injectDefaultListener(viewModel, appComponent.createDefaultListener());
            UserStoreViewModelInjector.injectRemoteConfig(viewModel, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            return viewModel;
        }

        private AddNoteViewModel injectAddNoteViewModel(AddNoteViewModel viewModel) {
            AddNoteViewModelInjector.injectNotesManager(viewModel, (NotesManager) appComponent.notesManagerProvider.get());
            AddNoteViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            AddNoteViewModelInjector.injectMediaManager(viewModel, (MediaManager) appComponent.mediaManagerProvider.get());
            AddNoteViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            return viewModel;
        }

        private ComplaintViewModel injectComplaintViewModel(ComplaintViewModel viewModel) {
            ComplaintViewModelInjector.injectReportSender(viewModel, (ReportSender) appComponent.reportSenderProvider.get());
            ComplaintViewModelInjector.injectAnalytics(viewModel, (Analytics4Tracker) appComponent.analyticsProvider.get());
            ComplaintViewModelInjector.injectPreferences(viewModel, (AppPreferences) appComponent.appPreferencesProvider.get());
            return viewModel;
        }

        private RequestViewModel injectRequestViewModel(RequestViewModel viewModel) {
            RequestViewModelInjector.injectPreferences(viewModel, (AppPreferences) appComponent.appPreferencesProvider.get());
            RequestViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            RequestViewModelInjector.injectRemoteConfig(viewModel, (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get());
            return viewModel;
        }

        private TagsViewModel injectTagsViewModel(TagsViewModel viewModel) {
            TagsViewModelInjector.injectExecutor(viewModel, (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
            TagsViewModelInjector.injectApiClient(viewModel, (ApiClient) appComponent.apiClientProvider.get());
            return viewModel;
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
                    .put(TagsViewModelKeys.KEY, tagsViewModelProvider)
                    .put(GiftViewModelKeys.KEY, giftViewModelProvider)
                    .put(NotificationViewModelKeys.KEY, notificationViewModelProvider)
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
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ViewModelComponentImpl viewModelComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent,
                    ViewModelComponentImpl viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            /**
             * This static accessor lets the anonymous RequestFactory in case 4 reach the component
             * stored in its enclosing provider.
             */
            static ViewModelComponentImpl accessViewModelComponentImpl(SwitchingProvider provider) {
                return provider.viewModelComponent;
            }

            // Builds the binding selected by id.
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return ViewModelComponentImpl.accessInjectSearchViewModel(viewModelComponent,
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
                        return ViewModelComponentImpl.accessInjectMessagesViewModel(viewModelComponent,
                                MessagesViewModelFactory.newInstance((ApiClient) appComponent.apiClientProvider.get(),
                                        (RequestFactory) viewModelComponent.requestFactoryProvider.get(),
                                        (AppPreferences) appComponent.appPreferencesProvider.get(),
                                        (DefaultFilterProvider) appComponent.defaultFilterProviderProvider.get()));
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
                        return ViewModelComponentImpl.accessInjectDialogViewModel(viewModelComponent,
                                DialogViewModelFactory.newInstance());
                    case 6:
                        return ViewModelComponentImpl.accessInjectUserStoreViewModel(viewModelComponent,
                                UserStoreViewModelFactory.newInstance());
                    case 7:
                        // AddNoteViewModel gets the application context from
                        // ApplicationContextModule, not an activity context.
                        return ViewModelComponentImpl.accessInjectAddNoteViewModel(viewModelComponent,
                                AddNoteViewModelFactory.newInstance(ApplicationContextModule_ProvideContextFactory
                                        .provideContext(AppComponentImpl.accessApplicationContextModule(appComponent))));
                    case 8:
                        return ViewModelComponentImpl.accessInjectComplaintViewModel(viewModelComponent,
                                ComplaintViewModelFactory.newInstance());
                    case 9:
                        return ViewModelComponentImpl.accessInjectRequestViewModel(viewModelComponent,
                                RequestViewModelFactory.newInstance());
                    case 10:
                        return new BillingViewModel();
                    case 12:
                        return ViewModelComponentImpl.accessInjectTagsViewModel(viewModelComponent,
                                TagsViewModelFactory.newInstance());
                    case 13:
                        return ViewModelComponentImpl.accessInjectGiftViewModel(viewModelComponent,
                                GiftViewModelFactory.newInstance());
                    case 14:
                        return ViewModelComponentImpl.accessInjectNotificationViewModel(viewModelComponent,
                                NotificationViewModelFactory.newInstance());
                    case 16:
                        return ViewModelComponentImpl.accessInjectFilterStorageViewModel(viewModelComponent,
                                FilterStorageViewModelFactory.newInstance());
                    case 17:
                        return ViewModelComponentImpl.accessInjectSearchSettingsViewModel(viewModelComponent,
                                SearchSettingsViewModelFactory.newInstance());
                    case 18:
                        return new SettingsDialogViewModel();
                    case 19:
                        return ViewModelComponentImpl.accessInjectDeeplinkViewModel(viewModelComponent,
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

    /**
     * Short-lived component for one Service. Every dependency it injects comes from the shared
     * appComponent, so each service instance gets the same singletons.
     */
    private static final class ServiceComponentImpl extends ServiceComponentBase {

        /**
         * Each get() below may be the first request for that object. In that case it is
         * constructed on the calling thread at this point, together with anything it depends on.
         * The first message service to be injected can therefore pay for building the executor,
         * token manager and analytics graph.
         */
        private FCMMessagingService injectFCMMessagingService(FCMMessagingService fcmMessagingService) {
            ru.zendavex.app.FcmMessagingServiceMembersInjector.injectExecutor(fcmMessagingService, (BackgroundExecutor) appComponent.serviceProvider.get());
            ru.zendavex.app.FcmMessagingServiceMembersInjector.injectTokenManager(fcmMessagingService, (FcmTokenManager) appComponent.fcmTokenManagerProvider.get());
            // storageProvider is read as a FragmentNavigator here and in every other injector. Any
            // change to what it yields must keep that type.
            ru.zendavex.app.FcmMessagingServiceMembersInjector.injectNavigator(fcmMessagingService, (FragmentNavigator) appComponent.storageProvider.get());
            ru.zendavex.app.FcmMessagingServiceMembersInjector.injectPreferences(fcmMessagingService, (AppPreferences) appComponent.settingsProvider.get());
            // networkProvider is read as an AnalyticsTracker wherever it is used. sessionProvider
            // is read as a RemoteConfigManager, and serviceProvider as a BackgroundExecutor.
            ru.zendavex.app.FcmMessagingServiceMembersInjector.injectAnalytics(fcmMessagingService, (AnalyticsTracker) appComponent.networkProvider.get());
            return fcmMessagingService;
        }

        /**
         * Fills the fields of an already created FCMMessagingService. It does not create the
         * service; the passed instance itself is changed.
         */
        @Override
        public void inject(FCMMessagingService fcmMessagingService) {
            injectFCMMessagingService(fcmMessagingService);
        }
    }

    /**
     * The application-wide graph. Each Provider field here is created once in the constructor.
     * Scoped fields hand out one instance for the life of this object, and all child components
     * (service, activity, fragment, view) share them.
     */
    private static final class AppComponentImpl extends SingletonComponentBase {

        /**
         * These static delegate methods fill the fields of an instance built elsewhere and hand it
         * back. For the injectors shown here, the returned object is the argument itself, not a
         * copy.
         */
        static AppState delegateAppState(AppComponentImpl component, AppState appState) {
            return component.injectAppState(appState);
        }

        private DefaultFilterProvider injectDefaultFilterProvider(DefaultFilterProvider defaultFilterProvider) {
            DefaultFilterProviderMembersInjector.injectApiClient(defaultFilterProvider, (ApiClient) apiClientProvider.get());
            DefaultFilterProviderMembersInjector.injectPreferences(defaultFilterProvider, (AppPreferences) settingsProvider.get());
            return defaultFilterProvider;
        }

        static Engine delegateEngine(AppComponentImpl component, Engine engine) {
            return component.injectEngine(engine);
        }

        static CoreService delegateCoreService(AppComponentImpl component, CoreService coreService) {
            return component.injectCoreService(coreService);
        }

        static ApiService delegateApiService(AppComponentImpl component, ApiService apiService) {
            return component.injectApiService(apiService);
        }

        /**
         * A receiver only needs the executor and preferences. Both are scoped, so every receiver
         * shares them.
         */
        private onNotifyDeleteReceiver injectOnNotifyDeleteReceiver(onNotifyDeleteReceiver receiver) {
            ru.zendavex.app.OnNotifyDeleteReceiverMembersInjector.injectExecutor(receiver, (BackgroundExecutor) serviceProvider.get());
            ru.zendavex.app.OnNotifyDeleteReceiverMembersInjector.injectPreferences(receiver, (AppPreferences) settingsProvider.get());
            return receiver;
        }

        static ProfileRepository delegateProfileRepository(AppComponentImpl component, ProfileRepository profileRepository) {
            return component.injectProfileRepository(profileRepository);
        }

        static AttributeRegistry delegateAttributeRegistry(AppComponentImpl component, AttributeRegistry attributeRegistry) {
            return component.injectAttributeRegistry(attributeRegistry);
        }

        static DefaultFilterProvider delegateDefaultFilterProvider(AppComponentImpl component, DefaultFilterProvider defaultFilterProvider) {
            return component.injectDefaultFilterProvider(defaultFilterProvider);
        }

        private TextWatcherHelper injectTextWatcherHelper(TextWatcherHelper textWatcherHelper) {
            TextWatcherHelperMembersInjector.injectRemoteConfig(textWatcherHelper, (RemoteConfigManager) sessionProvider.get());
            TextWatcherHelperMembersInjector.injectAnalyticsTracker(textWatcherHelper, (AnalyticsTracker) networkProvider.get());
            return textWatcherHelper;
        }

        private AnalyticsTracker injectAnalyticsTracker(AnalyticsTracker analyticsTracker) {
            AnalyticsTrackerMembersInjector.injectSnackbarHelper(analyticsTracker, (SnackbarHelper) snackbarHelperProvider.get());
            AnalyticsTrackerMembersInjector.injectStringUtils(analyticsTracker, (StringUtils) stringUtilsProvider.get());
            AnalyticsTrackerMembersInjector.injectPreferences(analyticsTracker, (AppPreferences) settingsProvider.get());
            AnalyticsTrackerMembersInjector.injectMainHandler(analyticsTracker, new MainHandler());
            return analyticsTracker;
        }

        private ScreenHelper injectScreenHelper(ScreenHelper screenHelper) {
            ScreenHelperMembersInjector.injectAnalyticsTracker(screenHelper, (AnalyticsTracker) networkProvider.get());
            ScreenHelperMembersInjector.injectNavigator(screenHelper, (FragmentNavigator) storageProvider.get());
            ScreenHelperMembersInjector.injectRemoteConfig(screenHelper, (RemoteConfigManager) sessionProvider.get());
            ScreenHelperMembersInjector.injectTextWatcherHelper(screenHelper, (TextWatcherHelper) textWatcherHelperProvider.get());
            ScreenHelperMembersInjector.injectMainHandler(screenHelper, new MainHandler());
            ScreenHelperMembersInjector.injectExecutor(screenHelper, (BackgroundExecutor) serviceProvider.get());
            return screenHelper;
        }

        /**
         * Only the navigator is injected. It is read from storageProvider, like every other
         * FragmentNavigator here.
         */
        private CallStateReceiver injectCallStateReceiver(CallStateReceiver receiver) {
            CallStateReceiverMembersInjector.injectNavigator(receiver, (FragmentNavigator) storageProvider.get());
            return receiver;
        }

        private RatingHelper injectScreen(RatingHelper ratingHelper) {
            RatingHelperMembersInjector.injectExecutor(ratingHelper, (BackgroundExecutor) serviceProvider.get());
            RatingHelperMembersInjector.injectApiClient(ratingHelper, (ApiClient) apiClientProvider.get());
            RatingHelperMembersInjector.injectAnalyticsTracker(ratingHelper, (AnalyticsTracker) networkProvider.get());
            RatingHelperMembersInjector.injectMainHandler(ratingHelper, new MainHandler());
            RatingHelperMembersInjector.injectToastHelper(ratingHelper, createDefaultListener());
            RatingHelperMembersInjector.injectPhotoActionCallback(ratingHelper, (PhotoActionCallback) photoActionCallbackProvider.get());
            return ratingHelper;
        }

        private PaymentHelper injectDialog(PaymentHelper paymentHelper) {
            PaymentHelperMembersInjector.injectContext(paymentHelper, (Context) contextProvider.get());
            PaymentHelperMembersInjector.injectApiClient(paymentHelper, (ApiClient) apiClientProvider.get());
            PaymentHelperMembersInjector.injectMainHandler(paymentHelper, new MainHandler());
            PaymentHelperMembersInjector.injectExecutor(paymentHelper, (BackgroundExecutor) serviceProvider.get());
            PaymentHelperMembersInjector.injectAnalyticsTracker(paymentHelper, (AnalyticsTracker) networkProvider.get());
            PaymentHelperMembersInjector.injectToastHelper(paymentHelper, createDefaultListener());
            return paymentHelper;
        }

        private ListAdapter injectAdapter(ListAdapter adapter) {
            ListAdapterMembersInjector.injectApiClient(adapter, (ApiClient) apiClientProvider.get());
            ListAdapterMembersInjector.injectRemoteConfig(adapter, (RemoteConfigManager) sessionProvider.get());
            // This relies on the delegate set in initialize2. The constructor runs both passes
            // before returning, so injectAdapter can only be reached on a fully initialized
            // component.
            ListAdapterMembersInjector.injectBlockList(adapter, (BlockList) blockListProvider.get());
            return adapter;
        }

        private StringUtils injectStringUtils(StringUtils stringUtils) {
            StringUtilsMembersInjector.injectExecutor(stringUtils, (BackgroundExecutor) serviceProvider.get());
            StringUtilsMembersInjector.injectContext(stringUtils, (Context) contextProvider.get());
            return stringUtils;
        }

        private DictionaryManager injectDictionaryManager(DictionaryManager dictionaryManager) {
            DictionaryManagerMembersInjector.injectExecutor(dictionaryManager, (BackgroundExecutor) serviceProvider.get());
            DictionaryManagerMembersInjector.injectPreferences(dictionaryManager, (AppPreferences) settingsProvider.get());
            DictionaryManagerMembersInjector.injectContext(dictionaryManager, (Context) contextProvider.get());
            DictionaryManagerMembersInjector.injectApiClient(dictionaryManager, (ApiClient) apiClientProvider.get());
            DictionaryManagerMembersInjector.injectAnalyticsTracker(dictionaryManager, (AnalyticsTracker) networkProvider.get());
            return dictionaryManager;
        }

        private ActionHelper injectActionHelper(ActionHelper actionHelper) {
            ActionHelperMembersInjector.injectComplainCallbacks(actionHelper, (ComplainCallbacks) complainCallbacksProvider.get());
            return actionHelper;
        }

        static TextWatcherHelper delegateTextWatcherHelper(AppComponentImpl component, TextWatcherHelper textWatcherHelper) {
            return component.injectTextWatcherHelper(textWatcherHelper);
        }

        private BlockEditorRouter injectBlockEditorRouter(BlockEditorRouter router) {
            BlockEditorRouterMembersInjector.injectComplainCallbacks(router, (ComplainCallbacks) complainCallbacksProvider.get());
            return router;
        }

        static AnalyticsTracker delegateAnalyticsTracker(AppComponentImpl component, AnalyticsTracker analyticsTracker) {
            return component.injectAnalyticsTracker(analyticsTracker);
        }

        static ScreenHelper delegateScreenHelper(AppComponentImpl component, ScreenHelper screenHelper) {
            return component.injectScreenHelper(screenHelper);
        }

        private UserSession injectUserSession(UserSession userSession) {
            UserSessionMembersInjector.injectExecutor(userSession, (BackgroundExecutor) serviceProvider.get());
            UserSessionMembersInjector.injectPreferences(userSession, (AppPreferences) settingsProvider.get());
            UserSessionMembersInjector.injectContext(userSession, (Context) contextProvider.get());
            return userSession;
        }

        static RatingHelper delegateRatingHelper(AppComponentImpl component, RatingHelper ratingHelper) {
            return component.injectScreen(ratingHelper);
        }

        /**
         * BillingSession draws on most shared singletons. The first BillingSession get() may build
         * PaymentController, navigator and analytics if nothing has asked for them yet.
         */
        private BillingSession injectBillingSession(BillingSession billingSession) {
            BillingSessionMembersInjector.injectApiClient(billingSession, (ApiClient) apiClientProvider.get());
            BillingSessionMembersInjector.injectPaymentController(billingSession, (PaymentController) paymentControllerProvider.get());
            BillingSessionMembersInjector.injectExecutor(billingSession, (BackgroundExecutor) serviceProvider.get());
            BillingSessionMembersInjector.injectAnalyticsTracker(billingSession, (AnalyticsTracker) networkProvider.get());
            BillingSessionMembersInjector.injectNavigator(billingSession, (FragmentNavigator) storageProvider.get());
            BillingSessionMembersInjector.injectComplainCallbacks(billingSession, (ComplainCallbacks) complainCallbacksProvider.get());
            BillingSessionMembersInjector.injectStringUtils(billingSession, (StringUtils) stringUtilsProvider.get());
            BillingSessionMembersInjector.injectRemoteConfig(billingSession, (RemoteConfigManager) sessionProvider.get());
            BillingSessionMembersInjector.injectPreferences(billingSession, (AppPreferences) settingsProvider.get());
            BillingSessionMembersInjector.injectContext(billingSession, (Context) contextProvider.get());
            BillingSessionMembersInjector.injectMainHandler(billingSession, new MainHandler());
            BillingSessionMembersInjector.injectToastHelper(billingSession, createDefaultListener());
            return billingSession;
        }

        static PaymentHelper delegatePaymentHelper(AppComponentImpl component, PaymentHelper paymentHelper) {
            return component.injectDialog(paymentHelper);
        }

        /**
         * Uses the same scoped AuthManager and ApiService as ApiClient, so both see one auth
         * state.
         */
        private RequestExecutor injectRequestExecutor(RequestExecutor requestExecutor) {
            RequestExecutorMembersInjector.injectBillingClient(requestExecutor, (BillingClient) billingClientProvider.get());
            RequestExecutorMembersInjector.injectAuthManager(requestExecutor, (AuthManager) authManagerProvider.get());
            RequestExecutorMembersInjector.injectApiService(requestExecutor, (ApiService) apiServiceProvider.get());
            RequestExecutorMembersInjector.injectAnalyticsTracker(requestExecutor, (AnalyticsTracker) networkProvider.get());
            RequestExecutorMembersInjector.injectPreferences(requestExecutor, (AppPreferences) settingsProvider.get());
            return requestExecutor;
        }

        /**
         * Static bridge to injectAdapter. It must not be used before the constructor returns,
         * since the adapter needs blockListProvider to have a delegate.
         */
        static ListAdapter delegateListAdapter(AppComponentImpl component, ListAdapter adapter) {
            return component.injectAdapter(adapter);
        }
        /**
         * Providers are raw types; every caller casts the result of get. The cast is only as
         * correct as the id mapping in SwitchingProvider.
         */
        Provider chatNotifierProvider;
        Provider feedRepositoryProvider;
        Provider pageLoaderFactoryProvider;
        Provider likesRepositoryProvider;
        Provider mediaUploaderProvider;
        Provider eventLoggerProvider;
        Provider pushHandlerProvider;
        Provider messageSenderProvider;
        Provider messageCacheProvider;
        Provider notificationChannelsProvider;
        Provider photoUploaderProvider;
        Provider chatRepositoryProvider;
        Provider profileLoaderProvider;
        Provider paymentManagerProvider;
        Provider purchaseHistoryProvider;
        Provider notificationHelperProvider;
        Provider backgroundExecutorProvider;
        Provider userSettingsProvider;
        Provider userRepositoryProvider;
        Provider appPreferencesProvider;
        Provider profileCacheProvider;
        Provider dialogHelperProvider;
        Provider analyticsTrackerProvider;
        Provider messengerProvider;
        Provider cookieManagerProvider;
        Provider networkMonitorProvider;
        Provider apiRequestFactoryProvider;
        Provider httpClientHolderProvider;
        Provider dictionaryManagerProvider;
        Provider adManagerProvider;
        Provider lifecycleTrackerProvider;
        Provider themeManagerProvider;
        private final ApplicationContextModule applicationContextModule;

        /**
         * Fields are set in the order listed. Each provider get may itself build and inject other
         * objects before the next field is assigned.
         */
        private ChatRepository injectChatRepository(ChatRepository repository) {
            ChatRepository_MembersInjector.injectAnalyticsTracker(repository, (AnalyticsTracker) analyticsTrackerProvider.get());
            ChatRepository_MembersInjector.injectProfileCache(repository, (ProfileCache) profileCacheProvider.get());
            ChatRepository_MembersInjector.injectApiService(repository, (ApiService) apiServiceProvider.get());
            ChatRepository_MembersInjector.injectUserSettings(repository, (UserSettings) userSettingsProvider.get());
            ChatRepository_MembersInjector.injectThemeManager(repository, (ThemeManager) themeManagerProvider.get());
            ChatRepository_MembersInjector.injectAppPreferences(repository, (AppPreferences) appPreferencesProvider.get());
            // TextFormatter is created with new for each injection, so no two injected objects
            // share one instance. The same holds in the other inject methods that use new
            // TextFormatter().
            ChatRepository_MembersInjector.injectTextFormatter(repository, new TextFormatter());
            return repository;
        }

        /**
         * Static bridge that lets the nested SwitchingProvider call the private inject method. It
         * returns the same instance it was given, now with its fields set.
         */
        static DialogHelper accessInjectDialogHelper(AppComponentImpl component, DialogHelper dialogHelper) {
            return component.injectDialogHelper(dialogHelper);
        }

        private EventLogger injectEventLogger(EventLogger eventLogger) {
            EventLogger_MembersInjector.injectAnalyticsTracker(eventLogger, (AnalyticsTracker) analyticsTrackerProvider.get());
            EventLogger_MembersInjector.injectAppPreferences(eventLogger, (AppPreferences) appPreferencesProvider.get());
            EventLogger_MembersInjector.injectBackgroundExecutor(eventLogger, (BackgroundExecutor) backgroundExecutorProvider.get());
            return eventLogger;
        }

        static ProfileLoader accessInjectProfileLoader(AppComponentImpl component, ProfileLoader profileLoader) {
            return component.injectProfileLoader(profileLoader);
        }

        /**
         * Member injection of an application object that already exists; nothing is constructed
         * for LPApplication itself. Each provider lookup may build its dependency the first time
         * it is used.
         */
        private LPApplication injectLPApplication(LPApplication application) {
            ru.zendavex.app.LPApplication_MembersInjector.injectBackgroundExecutor(application, (BackgroundExecutor) backgroundExecutorProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectAnalyticsTracker(application, (AnalyticsTracker) analyticsTrackerProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectDictionaryManager(application, (DictionaryManager) dictionaryManagerProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectAdManager(application, (AdManager) adManagerProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectUserSettings(application, (UserSettings) userSettingsProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectAppPreferences(application, (AppPreferences) appPreferencesProvider.get());
            ru.zendavex.app.LPApplication_MembersInjector.injectLifecycleTracker(application, (LifecycleTracker) lifecycleTrackerProvider.get());
            return application;
        }

        static DictionaryManager accessInjectDictionaryManager(AppComponentImpl component, DictionaryManager dictionaryManager) {
            return component.injectDictionaryManager(dictionaryManager);
        }

        /**
         * The cookie manager gets its Context from contextProvider, the AppModule-provided
         * context, not the raw application context.
         */
        private AppCookieManager injectCookieManager(AppCookieManager cookieManager) {
            AppCookieManager_MembersInjector.injectContext(cookieManager, (Context) contextProvider.get());
            return cookieManager;
        }

        static GiftManager accessInjectGiftManager(AppComponentImpl component, GiftManager giftManager) {
            return component.injectGiftManager(giftManager);
        }

        /**
         * AdManager receives a newly created ErrorHandler, not one shared with other objects.
         */
        private AdManager injectAdManager(AdManager adManager) {
            AdManager_MembersInjector.injectErrorHandler(adManager, errorHandler());
            AdManager_MembersInjector.injectUserRepository(adManager, (UserRepository) userRepositoryProvider.get());
            return adManager;
        }

        static NotificationChannels accessInjectNotificationChannels(AppComponentImpl component, NotificationChannels channels) {
            return component.injectNotificationChannels(channels);
        }

        /**
         * FeedRepository pulls Messenger both directly and through ChatNotifier. With a memoizing
         * messengerProvider both references point to one object; otherwise they are two.
         */
        private FeedRepository injectFeedRepository(FeedRepository repository) {
            FeedRepository_MembersInjector.injectChatNotifier(repository, (ChatNotifier) chatNotifierProvider.get());
            FeedRepository_MembersInjector.injectBackgroundExecutor(repository, (BackgroundExecutor) backgroundExecutorProvider.get());
            FeedRepository_MembersInjector.injectApiService(repository, (ApiService) apiServiceProvider.get());
            FeedRepository_MembersInjector.injectPageLoaderFactory(repository, (PageLoaderFactory) pageLoaderFactoryProvider.get());
            FeedRepository_MembersInjector.injectMessenger(repository, (Messenger) messengerProvider.get());
            FeedRepository_MembersInjector.injectLikesRepository(repository, (LikesRepository) likesRepositoryProvider.get());
            FeedRepository_MembersInjector.injectTextFormatter(repository, new TextFormatter());
            FeedRepository_MembersInjector.injectErrorHandler(repository, errorHandler());
            return repository;
        }

        static PushHandler accessInjectPushHandler(AppComponentImpl component, PushHandler pushHandler) {
            return component.injectPushHandler(pushHandler);
        }

        private DiskCache injectDiskCache(DiskCache diskCache) {
            DiskCache_MembersInjector.injectContext(diskCache, (Context) contextProvider.get());
            return diskCache;
        }

        static CallManager accessInjectCallManager(AppComponentImpl component, CallManager callManager) {
            return component.injectCallManager(callManager);
        }

        /**
         * Messenger is a dependency of many injectors above. Its own dependencies are resolved
         * whenever messengerProvider builds a new one.
         */
        private Messenger injectMessenger(Messenger messenger) {
            Messenger_MembersInjector.injectUserSettings(messenger, (UserSettings) userSettingsProvider.get());
            Messenger_MembersInjector.injectUserRepository(messenger, (UserRepository) userRepositoryProvider.get());
            Messenger_MembersInjector.injectAppPreferences(messenger, (AppPreferences) appPreferencesProvider.get());
            Messenger_MembersInjector.injectTextFormatter(messenger, new TextFormatter());
            Messenger_MembersInjector.injectAnalyticsTracker(messenger, (AnalyticsTracker) analyticsTrackerProvider.get());
            Messenger_MembersInjector.injectBackgroundExecutor(messenger, (BackgroundExecutor) backgroundExecutorProvider.get());
            return messenger;
        }

        static UserSettings accessInjectUserSettings(AppComponentImpl component, UserSettings userSettings) {
            return component.injectUserSettings(userSettings);
        }

        private BillingManager injectBillingManager(BillingManager billingManager) {
            BillingManager_MembersInjector.injectAnalyticsTracker(billingManager, (AnalyticsTracker) analyticsTrackerProvider.get());
            BillingManager_MembersInjector.injectAppPreferences(billingManager, (AppPreferences) appPreferencesProvider.get());
            BillingManager_MembersInjector.injectProfileRepository(billingManager, (ProfileRepository) profileRepositoryProvider.get());
            return billingManager;
        }

        static LocationHelper accessInjectLocationHelper(AppComponentImpl component, LocationHelper locationHelper) {
            return component.injectLocationHelper(locationHelper);
        }

        /**
         * The HTTP holder takes its cookie manager from cookieManagerProvider, the same source
         * getCookieManager reads.
         */
        private HttpClientHolder injectHttpClientHolder(HttpClientHolder holder) {
            HttpClientHolder_MembersInjector.injectCookieManager(holder, (AppCookieManager) cookieManagerProvider.get());
            return holder;
        }

        static PurchaseHistory accessInjectPurchaseHistory(AppComponentImpl component, PurchaseHistory purchaseHistory) {
            return component.injectPurchaseHistory(purchaseHistory);
        }

        /**
         * ChatNotifier needs Messenger, so building case 24 also triggers Messenger construction
         * and injection on first use.
         */
        private ChatNotifier injectChatNotifier(ChatNotifier chatNotifier) {
            ChatNotifier_MembersInjector.injectBackgroundExecutor(chatNotifier, (BackgroundExecutor) backgroundExecutorProvider.get());
            ChatNotifier_MembersInjector.injectAnalyticsTracker(chatNotifier, (AnalyticsTracker) analyticsTrackerProvider.get());
            ChatNotifier_MembersInjector.injectMessenger(chatNotifier, (Messenger) messengerProvider.get());
            return chatNotifier;
        }

        static ApiRequest accessInjectApiRequest(AppComponentImpl component, ApiRequest request) {
            return component.injectApiRequest(request);
        }

        /**
         * PaymentManager draws on more providers than any other injector here. Getting it the
         * first time can construct most of the graph, including ApiService and its request
         * factory.
         */
        private PaymentManager injectPaymentManager(PaymentManager paymentManager) {
            PaymentManager_MembersInjector.injectContext(paymentManager, (Context) contextProvider.get());
            PaymentManager_MembersInjector.injectBackgroundExecutor(paymentManager, (BackgroundExecutor) backgroundExecutorProvider.get());
            PaymentManager_MembersInjector.injectDialogHelper(paymentManager, (DialogHelper) dialogHelperProvider.get());
            PaymentManager_MembersInjector.injectApiService(paymentManager, (ApiService) apiServiceProvider.get());
            PaymentManager_MembersInjector.injectAnalyticsTracker(paymentManager, (AnalyticsTracker) analyticsTrackerProvider.get());
            PaymentManager_MembersInjector.injectLikesRepository(paymentManager, (LikesRepository) likesRepositoryProvider.get());
            PaymentManager_MembersInjector.injectMessenger(paymentManager, (Messenger) messengerProvider.get());
            PaymentManager_MembersInjector.injectUserSettings(paymentManager, (UserSettings) userSettingsProvider.get());
            PaymentManager_MembersInjector.injectUserRepository(paymentManager, (UserRepository) userRepositoryProvider.get());
            PaymentManager_MembersInjector.injectAppPreferences(paymentManager, (AppPreferences) appPreferencesProvider.get());
            PaymentManager_MembersInjector.injectTextFormatter(paymentManager, new TextFormatter());
            PaymentManager_MembersInjector.injectErrorHandler(paymentManager, errorHandler());
            return paymentManager;
        }

        static ChatRepository accessInjectChatRepository(AppComponentImpl component, ChatRepository repository) {
            return component.injectChatRepository(repository);
        }

        /**
         * ProfileRepository is also injected into BillingManager through
         * profileRepositoryProvider. Changing what it depends on changes what BillingManager
         * construction pulls in.
         */
        private ProfileRepository injectProfileRepository(ProfileRepository repository) {
            ProfileRepository_MembersInjector.injectMessenger(repository, (Messenger) messengerProvider.get());
            ProfileRepository_MembersInjector.injectUserSettings(repository, (UserSettings) userSettingsProvider.get());
            ProfileRepository_MembersInjector.injectTextFormatter(repository, new TextFormatter());
            return repository;
        }

        static EventLogger accessInjectEventLogger(AppComponentImpl component, EventLogger eventLogger) {
            return component.injectEventLogger(eventLogger);
        }

        private LikesRepository injectLikesRepository(LikesRepository repository) {
            LikesRepository_MembersInjector.injectMessenger(repository, (Messenger) messengerProvider.get());
            LikesRepository_MembersInjector.injectUserSettings(repository, (UserSettings) userSettingsProvider.get());
            LikesRepository_MembersInjector.injectUserRepository(repository, (UserRepository) userRepositoryProvider.get());
            LikesRepository_MembersInjector.injectAppPreferences(repository, (AppPreferences) appPreferencesProvider.get());
            LikesRepository_MembersInjector.injectTextFormatter(repository, new TextFormatter());
            LikesRepository_MembersInjector.injectApiService(repository, (ApiService) apiServiceProvider.get());
            return repository;
        }

        static AppCookieManager accessInjectCookieManager(AppComponentImpl component, AppCookieManager cookieManager) {
            return component.injectCookieManager(cookieManager);
        }

        private MediaUploader injectMediaUploader(MediaUploader uploader) {
            MediaUploader_MembersInjector.injectApiService(uploader, (ApiService) apiServiceProvider.get());
            MediaUploader_MembersInjector.injectAnalyticsTracker(uploader, (AnalyticsTracker) analyticsTrackerProvider.get());
            MediaUploader_MembersInjector.injectAppPreferences(uploader, (AppPreferences) appPreferencesProvider.get());
            MediaUploader_MembersInjector.injectContext(uploader, (Context) contextProvider.get());
            return uploader;
        }

        // A new, injected error handler for every request; it is not kept as a singleton.
        ErrorHandler errorHandler() {
            // Each call to errorHandler gives the caller its own instance. AdManager,
            // FeedRepository and PaymentManager therefore never share an ErrorHandler with each
            // other.
            return injectErrorHandler(ErrorHandler_Factory.newInstance());
        }

        /**
         * Sets the fields of an application object that already exists. Calling it twice
         * re-assigns every field from the providers.
         */
        @Override
        public void inject(LPApplication application) {
            injectLPApplication(application);
        }

        @Override
        public void inject(onNotifyDeleteReceiver receiver) {
            injectOnNotifyDeleteReceiver(receiver);
        }

        @Override
        public void inject(CallStateReceiver receiver) {
            injectCallStateReceiver(receiver);
        }

        /**
         * Returns whatever cookieManagerProvider yields; the cast relies on case 15 producing an
         * AppCookieManager.
         */
        @Override
        public AppCookieManager getCookieManager() {
            return (AppCookieManager) cookieManagerProvider.get();
        }

        /** Creates the singleton bindings; the id selects which one. */
        private static final class SwitchingProvider implements Provider {
            /**
             * Component whose provider fields and inject methods the cases read; fixed for the
             * life of this provider.
             */
            private final AppComponentImpl appComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            /**
             * Accessor used by the anonymous factories in cases 13 and 25 to reach the component
             * from inside their create methods.
             */
            static AppComponentImpl accessAppComponent(SwitchingProvider provider) {
                return provider.appComponent;
            }

            /**
             * Every call builds and injects a new object; this method keeps nothing between calls.
             * The id is fixed when the provider is constructed, so a provider created with an id
             * outside 0 to 44 only fails at its first get, not when it is constructed.
             */
            @Override
            public Object get() {
                // Each case number has to match the id given to the SwitchingProvider assigned to
                // the matching provider field. A mismatch returns an object of the wrong type, and
                // the caller's cast then throws ClassCastException at injection time.
                switch (id) {
                    case 0:
                        return AppComponentImpl.accessInjectMessenger(appComponent, Messenger_Factory.newInstance());
                    case 1:
                        return AppComponentImpl.accessInjectUserSettings(appComponent, UserSettings_Factory.newInstance());
                    case 2:
                        // The Context handed out here goes through AppModule.provideContext, which
                        // receives the application context as input. Whatever AppModule returns is
                        // what every contextProvider user gets, and that may differ from the raw
                        // application context used directly by other cases.
                        return AppModule_ProvideContextFactory.provideContext(AppComponentImpl.accessAppModule(appComponent),
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponent)));
                    case 3:
                        return new BackgroundExecutor();
                    case 4:
                        return AppComponentImpl.accessInjectUserRepository(appComponent, UserRepository_Factory.newInstance());
                    case 5:
                        // AppPreferences gets the application context directly but takes
                        // UserSettings through its provider. Resolving case 5 therefore resolves
                        // UserSettings first.
                        return new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponent)),
                                (UserSettings) appComponent.userSettingsProvider.get());
                    case 6:
                        // AnalyticsTracker needs the application context and the background
                        // executor at construction, and it is member-injected afterwards. The
                        // executor is therefore resolved before any injected field is set.
                        return AppComponentImpl.accessInjectAnalyticsTracker(appComponent,
                                AnalyticsTracker_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponent)),
                                (BackgroundExecutor) appComponent.backgroundExecutorProvider.get()));
                    case 7:
                        return AppComponentImpl.accessInjectProfileCache(appComponent, ProfileCache_Factory.newInstance());
                    case 8:
                        return new DeviceInfo(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponent)));
                    case 9:
                        return new ImageLoaderHelper(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponent)),
                                (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
                    case 10:
                        return AppComponentImpl.accessInjectDialogHelper(appComponent, DialogHelper_Factory.newInstance());
                    case 11:
                        return AppComponentImpl.accessInjectDictionaryManager(appComponent, DictionaryManager_Factory.newInstance());
                    case 12:
                        // ApiService is constructed with the ApiRequestFactory from case 13.
                        // Building it pulls that factory from apiRequestFactoryProvider before the
                        // service is member-injected.
                        return AppComponentImpl.accessInjectApiService(appComponent,
                                ApiService_Factory.newInstance((ApiRequestFactory) appComponent.apiRequestFactoryProvider.get()));
                    case 13:
                        // The factory returned here is built once per get, but every create call
                        // makes a new ApiRequest. Each request gets its own params, the
                        // application context and member injection, so requests never share state
                        // through this factory.
                        return new ApiRequestFactory() {
                            @Override
                            public ApiRequest create(RequestParams params) {
                                // The anonymous class reaches the component through
                                // SwitchingProvider.this rather than a captured local. The
                                // component it uses is always the one that owns this provider.
                                return AppComponentImpl.accessInjectApiRequest(SwitchingProvider.accessAppComponent(SwitchingProvider.this),
                                        ApiRequest_Factory.newInstance(params,
                                        ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(SwitchingProvider.accessAppComponent(SwitchingProvider.this)))));
                            }
                        };
                    case 14:
                        return new NetworkMonitor((Context) appComponent.contextProvider.get());
                    case 15:
                        return AppComponentImpl.accessInjectCookieManager(appComponent, AppCookieManager_Factory.newInstance());
                    case 16:
                        return AppComponentImpl.accessInjectHttpClientHolder(appComponent, HttpClientHolder_Factory.newInstance());
                    case 17:
                        return AppComponentImpl.accessInjectLocationHelper(appComponent, LocationHelper_Factory.newInstance());
                    case 18:
                        return AppComponentImpl.accessInjectAdManager(appComponent,
                                AdManager_Factory.newInstance((BackgroundExecutor) appComponent.backgroundExecutorProvider.get()));
                    case 19:
                        return new LifecycleTracker();
                    case 20:
                        return AppComponentImpl.accessInjectThemeManager(appComponent, ThemeManager_Factory.newInstance());
                    case 21:
                        return AppComponentImpl.accessInjectBillingManager(appComponent, BillingManager_Factory.newInstance());
                    case 22:
                        return AppComponentImpl.accessInjectProfileRepository(appComponent, ProfileRepository_Factory.newInstance());
                    case 23:
                        return AppComponentImpl.accessInjectFeedRepository(appComponent, FeedRepository_Factory.newInstance());
                    case 24:
                        return AppComponentImpl.accessInjectChatNotifier(appComponent, ChatNotifier_Factory.newInstance());
                    case 25:
                        // Each create call returns a new PageLoader for the given page number,
                        // injected from the same component. Two calls with the same page still
                        // give two separate loaders.
                        return new PageLoaderFactory() {
                            @Override
                            public PageLoader create(int page) {
                                return AppComponentImpl.accessInjectPageLoader(SwitchingProvider.accessAppComponent(SwitchingProvider.this),
                                        PageLoader_Factory.newInstance(page));
                            }
                        };
                    case 26:
                        return AppComponentImpl.accessInjectLikesRepository(appComponent, LikesRepository_Factory.newInstance());
                    case 27:
                        return AppComponentImpl.accessInjectMediaUploader(appComponent, MediaUploader_Factory.newInstance());
                    case 28:
                        return AppComponentImpl.accessInjectEventLogger(appComponent, EventLogger_Factory.newInstance());
                    case 29:
                        return AppComponentImpl.accessInjectMessageSender(appComponent, MessageSender_Factory.newInstance());
                    case 30:
                        return AppComponentImpl.accessInjectPushHandler(appComponent, PushHandler_Factory.newInstance());
                    case 31:
                        return AppComponentImpl.accessInjectMessageCache(appComponent, MessageCache_Factory.newInstance());
                    case 32:
                        return AppComponentImpl.accessInjectNotificationChannels(appComponent, NotificationChannels_Factory.newInstance());
                    case 33:
                        return AppComponentImpl.accessInjectPhotoUploader(appComponent, PhotoUploader_Factory.newInstance());
                    case 34:
                        // ChatRepository takes the executor and Messenger as constructor
                        // arguments, then receives more fields from injectChatRepository. Both
                        // Messenger paths use the same messengerProvider.
                        return AppComponentImpl.accessInjectChatRepository(appComponent,
                                ChatRepository_Factory.newInstance((BackgroundExecutor) appComponent.backgroundExecutorProvider.get(),
                                (Messenger) appComponent.messengerProvider.get()));
                    case 35:
                        return AppComponentImpl.accessInjectProfileLoader(appComponent, ProfileLoader_Factory.newInstance());
                    case 36:
                        return AppComponentImpl.accessInjectPaymentManager(appComponent, PaymentManager_Factory.newInstance());
                    case 37:
                        return AppComponentImpl.accessInjectPurchaseHistory(appComponent, PurchaseHistory_Factory.newInstance());
                    case 38:
                        return new NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.accessApplicationContextModule(appComponent)),
                                (BackgroundExecutor) appComponent.backgroundExecutorProvider.get());
                    case 39:
                        return AppComponentImpl.accessInjectGuestsRepository(appComponent, GuestsRepository_Factory.newInstance());
                    case 40:
                        return AppComponentImpl.accessInjectDiskCache(appComponent, DiskCache_Factory.newInstance());
                    case 41:
                        return AppComponentImpl.accessInjectStickerRepository(appComponent, StickerRepository_Factory.newInstance());
                    case 42:
                        return AppComponentImpl.accessInjectTariffRepository(appComponent, TariffRepository_Factory.newInstance());
                    case 43:
                        return AppComponentImpl.accessInjectCallManager(appComponent, CallManager_Factory.newInstance());
                    case 44:
                        return AppComponentImpl.accessInjectGiftManager(appComponent, GiftManager_Factory.newInstance());
                    default:
                        // An unknown id is reported with its value in the AssertionError. This is
                        // a programming error, not a runtime condition to recover from.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
