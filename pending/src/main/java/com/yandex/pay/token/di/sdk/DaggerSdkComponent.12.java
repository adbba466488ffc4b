package com.yandex.pay.token.di.sdk;
import com.yandex.pay.base.api.token.TokenData;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.di.BaseDeps;
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider;
import com.yandex.pay.base.presentation.features.auth.di.AuthComponent;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent;
import com.yandex.pay.base.presentation.features.error.di.ErrorComponent;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
import com.yandex.pay.base.presentation.features.nfc.di.NfcComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent;
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent;
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent;
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingContinuousNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ChangeAuthorizedUserNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.NFCScannerNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule;
import com.yandex.pay.core.network.di.AppNetworkModule;
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.PaymentSessionKey;
import com.yandex.pay.token.di.activity.ActivityComponent;
import com.yandex.pay.token.di.activity.NavigationModule;
import com.yandex.pay.token.di.paybutton.PayButtonComponent;
import com.yandex.pay.token.di.session.SessionComponent;
import com.yandex.pay.token.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.token.presentation.features.splash.di.SplashComponent;
import com.yandex.pay.token.presentation.navigation.di.PaymentNavigationModule;
import com.yandex.pay.token.presentation.navigation.di.SplashNavigationModule;
import com.yandex.pay.token.presentation.navigation.di.TokenAuthorizedNavigationModule;
import com.yandex.pay.token.presentation.navigation.di.TokenOneButtonPaymentNavigationModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dependency graph for the token SDK. Components nest as SdkComponent, then SessionComponent, then
 * ActivityComponent or PayButtonComponent, then the per-screen components. Each factory holds the
 * impl of every level above the one it builds, so a child can only be made after all of its
 * parents exist, and it reaches parent bindings through those references.
 */
@DaggerGenerated
public final class DaggerSdkComponent {
  /**
   * Splash screen factory. It captures the three parent impls once and hands the same ones to
   * every component it creates. Each create() returns a new SplashComponentImpl; nothing is cached
   * between calls.
   */
  private static final class SplashComponentFactory implements SplashComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Private, so only this class can pair a factory with a set of parent impls. That keeps the
     * session and activity impls from different graphs from being mixed.
     */
    private SplashComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public SplashComponent create() {
      return new SplashComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Same shape as the splash factory, for the payment flow; every create() yields a fresh
   * PaymentComponentImpl tied to the captured parents.
   */
  private static final class PaymentComponentFactory implements PaymentComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private PaymentComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public PaymentComponent create() {
      return new PaymentComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Error screen factory. It follows the same shape as the splash factory and builds a new
   * ErrorComponentImpl per call.
   */
  private static final class ErrorComponentFactory implements ErrorComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private ErrorComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ErrorComponent create() {
      return new ErrorComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * User settings factory; one new component per create() under the same activity, session and SDK
   * impls.
   */
  private static final class UserSettingsComponentFactory implements UserSettingsComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private UserSettingsComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public UserSettingsComponent create() {
      return new UserSettingsComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Bottom sheet navigation factory. Its components share the captured activity impl, so they see
   * that activity's navigation modules.
   */
  private static final class BottomSheetNavComponentFactory implements BottomSheetNavComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private BottomSheetNavComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public BottomSheetNavComponent create() {
      return new BottomSheetNavComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Split info factory; a new component per call, bound to the captured parents.
   */
  private static final class SplitInfoComponentFactory implements SplitInfoComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private SplitInfoComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public SplitInfoComponent create() {
      return new SplitInfoComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Cart factory; a new component per call, bound to the captured parents.
   */
  private static final class CartComponentFactory implements CartComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private CartComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public CartComponent create() {
      return new CartComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * NFC factory; a new component per call, bound to the captured parents.
   */
  private static final class NfcComponentFactory implements NfcComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private NfcComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public NfcComponent create() {
      return new NfcComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Continuous card-input variant factory; a new component per call, bound to the captured
   * parents.
   */
  private static final class ContinueVariantComponentFactory implements ContinueVariantComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private ContinueVariantComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ContinueVariantComponent create() {
      return new ContinueVariantComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Return card-input variant factory; a new component per call, bound to the captured parents.
   */
  private static final class ReturnVariantComponentFactory implements ReturnVariantComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private ReturnVariantComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ReturnVariantComponent create() {
      return new ReturnVariantComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Card list factory; a new component per call, bound to the captured parents.
   */
  private static final class CardListComponentFactory implements CardListComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private CardListComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public CardListComponent create() {
      return new CardListComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Card binding factory; a new component per call, bound to the captured parents.
   */
  private static final class CardBindingComponentFactory implements CardBindingComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private CardBindingComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public CardBindingComponent create() {
      return new CardBindingComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * External link factory; a new component per call, bound to the captured parents.
   */
  private static final class ExternalLinkComponentFactory implements ExternalLinkComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private ExternalLinkComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ExternalLinkComponent create() {
      return new ExternalLinkComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Cashback factory; a new component per call, bound to the captured parents.
   */
  private static final class CashbackComponentFactory implements CashbackComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private CashbackComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public CashbackComponent create() {
      return new CashbackComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Billing contact list factory; a new component per call, bound to the captured parents.
   */
  private static final class BillingContactListComponentFactory implements BillingContactListComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private BillingContactListComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public BillingContactListComponent create() {
      return new BillingContactListComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Auth factory; a new component per call, bound to the captured parents.
   */
  private static final class AuthComponentFactory implements AuthComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private AuthComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public AuthComponent create() {
      return new AuthComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Holds only the SDK and session impls, because the activity impl is what this factory creates.
   */
  private static final class ActivityComponentFactory implements ActivityComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    /**
     * Every call builds new instances of all navigation modules, so two activity components never
     * share module objects. The modules take no arguments; only tokenData comes from the caller. A
     * null tokenData throws NullPointerException before anything is built.
     */
    @Override
    public ActivityComponent create(TokenData tokenData) {
      Preconditions.checkNotNull(tokenData);
      // The module order here matches the ActivityComponentImpl constructor's parameter order. The
      // impl it returns is the one handed to every per-screen factory below.
      return new ActivityComponentImpl(sdkComponentImpl, sessionComponentImpl, new NavigationModule(), new CashbackNavigationModule(), new PaymentNavigationModule(), new CartNavigationModule(), new CardListNavigationModule(), new ChangeAuthorizedUserNavigationModule(), new AddCardNavigationModule(), new BillingContactsNavigationModule(), new ExternalLinkNavigationModule(), new CardBindingReturnNavigationModule(), new CardBindingContinuousNavigationModule(), new NFCScannerNavigationModule(), new TokenAuthorizedNavigationModule(), new TokenOneButtonPaymentNavigationModule(), new BottomSheetNavNavigationModule(), new UserSettingsNavigationModule(), new SplashNavigationModule(), tokenData);
    }

    /**
     * Private, so factories are built only inside this class and always receive impls from the
     * same graph.
     */
    private ActivityComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
    }
  }

  /**
   * Like the activity factory, it holds only the SDK and session impls; the coroutine scope
   * arrives per call instead of at construction.
   */
  private static final class PayButtonComponentFactory implements PayButtonComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    /**
     * The pay button hangs off the session rather than an activity, so it gets no TokenData and no
     * navigation modules. The caller supplies the coroutine scope, and a null scope is rejected.
     */
    @Override
    public PayButtonComponent create(CoroutineScope coroutineScope) {
      Preconditions.checkNotNull(coroutineScope);
      return new PayButtonComponentImpl(sdkComponentImpl, sessionComponentImpl, coroutineScope);
    }

    private PayButtonComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
    }
  }

  /**
   * Holds only SdkComponentImpl; the session impl is what this factory produces.
   */
  private static final class SessionComponentFactory implements SessionComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    /**
     * Only sessionKey and config are null-checked. hiddenConfig is passed as given, so a null
     * value reaches SessionComponentImpl unchanged.
     */
    @Override
    public SessionComponent create(PaymentSessionKey sessionKey, BaseConfig config,
        HiddenConfig hiddenConfig) {
      Preconditions.checkNotNull(sessionKey);
      Preconditions.checkNotNull(config);
      // A new SessionNetworkModule is made per call, so each session gets its own network module
      // instance. All sessions share the same parent SdkComponentImpl.
      return new SessionComponentImpl(sdkComponentImpl, new SessionNetworkModule(), sessionKey, config, hiddenConfig);
    }

    private SessionComponentFactory(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }
  }

  private static final class Factory implements SdkComponent.Factory {
    /**
     * Root entry point. This factory needs no parent, so it keeps no state. Each call yields an
     * independent SdkComponentImpl with its own AppNetworkModule; nothing here caches it, so
     * keeping a single instance is up to the caller.
     */
    @Override
    public SdkComponent create(BaseDeps baseDeps, WebViewFacadeProvider webViewFacadeProvider) {
      // A null baseDeps or webViewFacadeProvider throws NullPointerException here, before any
      // module is created.
      Preconditions.checkNotNull(baseDeps);
      Preconditions.checkNotNull(webViewFacadeProvider);
      return new SdkComponentImpl(new AppNetworkModule(), baseDeps, webViewFacadeProvider);
    }
  }
}
