package com.yandex.pay.token.di.sdk;

import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase;
import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver;
import com.yandex.pay.base.data.middleware.Middleware;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateCardsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.pay.YPayNetwork;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.api.trust.TrustNetwork;
import com.yandex.pay.core.network.common.Network;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.token.PaymentSessionKey;
import com.yandex.pay.token.di.session.SessionComponent;
import com.yandex.pay.token.domain.usecases.session.SessionEventsHandlerImpl;
import com.yandex.pay.token.session.SessionIdGenerator;

import dagger.internal.DaggerGenerated;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holder for Dagger's graph implementations. The class is final and exposes no constructor here,
 * so nothing outside this file can subclass it.
 */
@DaggerGenerated
public final class DaggerSdkComponent {
  /**
   * Session-scoped child of the SDK graph. Each instance owns its own providers, so bindings held
   * by one session are never seen by another session's instance.
   */
  private static final class SessionComponentImpl implements SessionComponent {
    /**
     * Points at this same instance, so code that takes the session graph can receive this field
     * the same way it receives sdkComponentImpl.
     */
    private final SessionComponentImpl sessionComponentImpl = this;

    /**
     * The parent SDK graph. Session bindings that need SDK-wide objects reach them through this
     * reference, so it has to be in place before any provider below is used.
     */
    private final SdkComponentImpl sdkComponentImpl;

    /**
     * The provider fields are not final, so they can be filled in after the instance exists.
     * Calling get() on one before it is assigned throws a NullPointerException.
     */
    private Provider<UserContactsMiddleware> userContactsMiddlewareProvider;

    private Provider<SessionIdGenerator> sessionIdGeneratorProvider;

    private Provider<PaymentSessionKey> sessionKeyProvider;

    private Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

    private Provider<VersionInterceptor> versionInterceptorProvider;

    private Provider<RequestsLogger> requestsLogger$core_network_releaseProvider;

    /**
     * This and trustNetwork$core_network_releaseProvider have the same type, Provider<Network>.
     * Only the field tells them apart, so swapping them would send requests through the other
     * network.
     */
    private Provider<Network> ypayNetwork$core_network_releaseProvider;

    private Provider<YPayNetwork> yPayNetworkProvider;

    private Provider<YPayApiImpl> yPayApiImplProvider;

    private Provider<TrustNetwork> trustNetworkProvider;

    private Provider<Network> trustNetwork$core_network_releaseProvider;

    private Provider<TrustApiImpl> trustApiImplProvider;

    private Provider<RequiredFieldsRepositoryImpl> requiredFieldsRepositoryImplProvider;

    private Provider<UserCardsRepositoryImpl> userCardsRepositoryImplProvider;

    private Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

    private Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider;

    private Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

    private Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

    private Provider<ValidateContactUseCase> validateContactUseCaseProvider;

    private Provider<SessionEventsHandlerImpl> sessionEventsHandlerImplProvider;

    private Provider<SessionLifecycleObserver> sessionLifecycleObserverProvider;

    /**
     * Collects every Middleware bound into the set.
     */
    private Provider<Set<Middleware>> setOfMiddlewareProvider;

    private Provider<TriggerUpdateMiddleware> triggerUpdateMiddlewareProvider;

    private Provider<UserSettingsRepositoryImpl> userSettingsRepositoryImplProvider;

    private Provider<UserDetailsMiddleware> userDetailsMiddlewareProvider;

    private Provider<UserDetailsRepositoryImpl> userDetailsRepositoryImplProvider;

    private Provider<UserSettingsMiddleware> userSettingsMiddlewareProvider;

    private Provider<UpdateBillingContactsMiddleware> updateBillingContactsMiddlewareProvider;

    private Provider<UpdateCardsMiddleware> updateCardsMiddlewareProvider;

    private Provider<UpdateSettingsMiddleware> updateSettingsMiddlewareProvider;

    private Provider<UpdateContactUseCase> providesUpdateContactUseCase$base_releaseProvider;

    private Provider<UpdateUserSettingsUseCase> providesUpdateUserSettingsUseCase$base_releaseProvider;

    private Provider<ValidatePaymentSheetUseCase> providesValidatePaymentSheetUseCase$base_releaseProvider;

    private Provider<VerifyCardBindingUseCase> providesVerifyCardBindingUseCase$base_releaseProvider;
  }
}
