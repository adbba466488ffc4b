/*
 * Builds SplashViewModel instances from seven dependency providers. The providers are stored once,
 * through the constructor or the static create method. Each call to get asks every provider for a
 * value and passes the results to newInstance, which calls the SplashViewModel constructor
 * directly. The class does not implement Dagger's Factory interface; SplashViewModel_Factory_Impl
 * wraps it to expose it as SplashViewModel.Factory.
 */
package com.yandex.pay.token.presentation.features.splash;

import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata are both empty, so nothing here caches the result, and every
 * get call constructs a new SplashViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory {
  // Each provider is final and is set once in the constructor, but none is read until get. A null
  // provider is therefore not caught at construction; it shows up as a NullPointerException on the
  // first get.
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<DefaultCardRepository> defaultCardRepositoryProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider;

  private final Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

  public SplashViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.defaultCardRepositoryProvider = defaultCardRepositoryProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.getTokenPaymentDetailsUseCaseProvider = getTokenPaymentDetailsUseCaseProvider;
    this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
  }

  public static SplashViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider) {
    return new SplashViewModel_Factory(storeConfigProvider, routerProvider, getCardsUseCaseProvider, defaultCardRepositoryProvider, getUserDetailsUseCaseProvider, getTokenPaymentDetailsUseCaseProvider, getBillingContactsFlowUseCaseProvider);
  }

  // Skips the providers entirely and takes already-resolved dependencies, in the same order as the
  // SplashViewModel constructor.
  public static SplashViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router,
      GetCardsUseCase getCardsUseCase, DefaultCardRepository defaultCardRepository,
      GetUserDetailsUseCase getUserDetailsUseCase,
      GetTokenPaymentDetailsUseCase getTokenPaymentDetailsUseCase,
      GetBillingContactsFlowUseCase getBillingContactsFlowUseCase) {
    return new SplashViewModel(storeConfig, router, getCardsUseCase, defaultCardRepository, getUserDetailsUseCase, getTokenPaymentDetailsUseCase, getBillingContactsFlowUseCase);
  }

  // Queries all seven providers on every call, left to right as Java evaluates arguments. Whether
  // two view models share a dependency therefore depends only on how that provider is bound.
  public SplashViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), getCardsUseCaseProvider.get(), defaultCardRepositoryProvider.get(), getUserDetailsUseCaseProvider.get(), getTokenPaymentDetailsUseCaseProvider.get(), getBillingContactsFlowUseCaseProvider.get());
  }
}
