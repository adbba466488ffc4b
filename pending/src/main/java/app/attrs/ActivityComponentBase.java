package app.attrs;

import launch.DeepLinkActivityInjector;
import launch.IntroActivityInjector;
import launch.LoginActivityInjector;
import launch.PermissionActivityInjector;
import launch.RegistrationActivityInjector;
import launch.SplashActivityInjector;
import launch.StartActivityInjector;
import launch.WelcomeActivityInjector;

import main.CallActivityInjector;
import main.CameraActivityInjector;
import main.ChatActivityInjector;
import main.GalleryActivityInjector;
import main.MainActivityInjector;
import main.MapActivityInjector;
import main.ProfileActivityInjector;
import main.SearchActivityInjector;
import main.ShareActivityInjector;
import main.StreamActivityInjector;
import main.VideoActivityInjector;
import main.WebActivityInjector;

import billing.BillingActivityInjector;
import billing.CheckoutActivityInjector;
import billing.OfferActivityInjector;
import billing.PaymentActivityInjector;
import billing.PurchaseActivityInjector;
import billing.ReceiptActivityInjector;
import billing.SubscriptionActivityInjector;
import billing.TopUpActivityInjector;
import billing.WalletActivityInjector;

import app.di.RestoreCodeInjector;
import app.di.RestoreLoginInjector;
import app.di.RestorePasswordInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level component. Hilt reaches an activity's inject method by casting this component to
 * that activity's injector interface, so an activity whose injector is missing from this list
 * cannot be injected. The builder entry points let fragments and views under an activity create
 * their own components from it. The activity view model entry points supply the factories Hilt
 * uses for view models. Order in the list carries no meaning.
 */
public abstract class ActivityComponentBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, AfterPushLauncherInjector, SplashActivityInjector, WelcomeActivityInjector, LoginActivityInjector, RegistrationActivityInjector, IntroActivityInjector, PermissionActivityInjector, DeepLinkActivityInjector, StartActivityInjector, MainActivityInjector, ProfileActivityInjector, ChatActivityInjector, SearchActivityInjector, GalleryActivityInjector, CameraActivityInjector, VideoActivityInjector, StreamActivityInjector, CallActivityInjector, MapActivityInjector, WebActivityInjector, ShareActivityInjector, PaymentActivityInjector, PurchaseActivityInjector, SubscriptionActivityInjector, CheckoutActivityInjector, WalletActivityInjector, OfferActivityInjector, BillingActivityInjector, ReceiptActivityInjector, TopUpActivityInjector, RestoreCodeInjector, RestoreLoginInjector, RestorePasswordInjector {
}
