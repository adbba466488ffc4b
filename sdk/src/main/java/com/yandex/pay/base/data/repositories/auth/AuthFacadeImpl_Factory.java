/*
 * Builds AuthFacadeImpl instances from five providers: the auth-token repository and the card,
 * default-card, billing-contacts and user-settings repositories. create() captures the providers,
 * and get() resolves each once per call and hands the five values to newInstance(), which calls
 * the constructor in the same order. The factory keeps no built facade, so repeated get() calls
 * each produce a separate AuthFacadeImpl.
 */
package com.yandex.pay.base.data.repositories.auth;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.core.network.auth.repositories.IAuthTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The session scope is declared as metadata; get() itself still creates a new facade every time.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class AuthFacadeImpl_Factory implements Factory<AuthFacadeImpl> {
  /**
   * There are five provider fields, one per constructor parameter. They are final and set once, so
   * a given factory always builds from the same providers.
   */
  private final Provider<IAuthTokenRepository> authTokenRepositoryProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<DefaultCardRepository> defaultCardRepositoryProvider;

  private final Provider<BillingContactsRepository> billingContactsRepositoryProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public AuthFacadeImpl_Factory(Provider<IAuthTokenRepository> authTokenRepositoryProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<BillingContactsRepository> billingContactsRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.defaultCardRepositoryProvider = defaultCardRepositoryProvider;
    this.billingContactsRepositoryProvider = billingContactsRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public AuthFacadeImpl get() {
    // Providers are resolved left to right in constructor order, one lookup each. Three get()
    // calls therefore make fifteen lookups and three facades.
    return newInstance(authTokenRepositoryProvider.get(), cardsRepositoryProvider.get(), defaultCardRepositoryProvider.get(), billingContactsRepositoryProvider.get(), userSettingsRepositoryProvider.get());
  }

  public static AuthFacadeImpl_Factory create(
      Provider<IAuthTokenRepository> authTokenRepositoryProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<BillingContactsRepository> billingContactsRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    // A plain wrapper over the constructor; no provider is resolved until get() runs.
    return new AuthFacadeImpl_Factory(authTokenRepositoryProvider, cardsRepositoryProvider, defaultCardRepositoryProvider, billingContactsRepositoryProvider, userSettingsRepositoryProvider);
  }

  /**
   * Used by get(), and callable directly with already-resolved repositories.
   */
  public static AuthFacadeImpl newInstance(IAuthTokenRepository authTokenRepository,
      UserCardsRepository cardsRepository, DefaultCardRepository defaultCardRepository,
      BillingContactsRepository billingContactsRepository,
      UserSettingsRepository userSettingsRepository) {
    return new AuthFacadeImpl(authTokenRepository, cardsRepository, defaultCardRepository, billingContactsRepository, userSettingsRepository);
  }
}
