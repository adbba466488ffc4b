/*
 * Builds UpdateCardsMiddleware from nine dependencies: the cards update initiator, the auth
 * facade, the user cards and default card repositories, use cases for fetching user cards,
 * fetching bank logos and awaiting settings, a user card converter and the base config. The
 * constructor or create stores the nine providers, and nothing touches them until get, which
 * resolves them in field order and passes the values to newInstance. The session scope is only
 * recorded here. No instance is cached, so each get builds a new middleware with freshly resolved
 * dependencies.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetUserCardsUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.base.network.converters.UserCardConverter;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class UpdateCardsMiddleware_Factory implements Factory<UpdateCardsMiddleware> {
  /**
   * The field order matches the parameter order of the middleware constructor, and get reads the
   * fields in that same order.
   */
  private final Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<DefaultCardRepository> defaultCardRepositoryProvider;

  private final Provider<GetUserCardsUseCase> getUserCardsUseCaseProvider;

  private final Provider<GetBankLogosUseCase> getBankLogosUseCaseProvider;

  private final Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider;

  private final Provider<UserCardConverter> userCardsConverterProvider;

  /**
   * BaseConfig comes from a provider like the rest, so it is read each time get runs and not fixed
   * when the factory is made.
   */
  private final Provider<BaseConfig> configProvider;

  /**
   * The constructor only assigns fields, so making the factory is cheap and is not affected by a
   * dependency that is not yet available.
   */
  public UpdateCardsMiddleware_Factory(Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<GetUserCardsUseCase> getUserCardsUseCaseProvider,
      Provider<GetBankLogosUseCase> getBankLogosUseCaseProvider,
      Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider,
      Provider<UserCardConverter> userCardsConverterProvider,
      Provider<BaseConfig> configProvider) {
    this.updateCardsInitiatorProvider = updateCardsInitiatorProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.defaultCardRepositoryProvider = defaultCardRepositoryProvider;
    this.getUserCardsUseCaseProvider = getUserCardsUseCaseProvider;
    this.getBankLogosUseCaseProvider = getBankLogosUseCaseProvider;
    this.awaitSettingsUseCaseProvider = awaitSettingsUseCaseProvider;
    this.userCardsConverterProvider = userCardsConverterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public UpdateCardsMiddleware get() {
    // Each get makes nine provider calls and then one constructor call. Arguments are evaluated
    // left to right, so the initiator provider runs first and the config provider last, and an
    // exception from any of them leaves no middleware built.
    return newInstance(updateCardsInitiatorProvider.get(), authFacadeProvider.get(), cardsRepositoryProvider.get(), defaultCardRepositoryProvider.get(), getUserCardsUseCaseProvider.get(), getBankLogosUseCaseProvider.get(), awaitSettingsUseCaseProvider.get(), userCardsConverterProvider.get(), configProvider.get());
  }

  /**
   * Static counterpart of the constructor: it returns a factory that holds the given providers.
   */
  public static UpdateCardsMiddleware_Factory create(
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<GetUserCardsUseCase> getUserCardsUseCaseProvider,
      Provider<GetBankLogosUseCase> getBankLogosUseCaseProvider,
      Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider,
      Provider<UserCardConverter> userCardsConverterProvider,
      Provider<BaseConfig> configProvider) {
    return new UpdateCardsMiddleware_Factory(updateCardsInitiatorProvider, authFacadeProvider, cardsRepositoryProvider, defaultCardRepositoryProvider, getUserCardsUseCaseProvider, getBankLogosUseCaseProvider, awaitSettingsUseCaseProvider, userCardsConverterProvider, configProvider);
  }

  /**
   * Takes already resolved values and is the only path to the middleware constructor in this
   * class, so get and any direct caller build the middleware the same way.
   */
  public static UpdateCardsMiddleware newInstance(UpdateCardsInitiator updateCardsInitiator,
      IAuthFacade authFacade, UserCardsRepository cardsRepository,
      DefaultCardRepository defaultCardRepository, GetUserCardsUseCase getUserCardsUseCase,
      GetBankLogosUseCase getBankLogosUseCase, AwaitSettingsUseCase awaitSettingsUseCase,
      UserCardConverter userCardsConverter, BaseConfig config) {
    return new UpdateCardsMiddleware(updateCardsInitiator, authFacade, cardsRepository, defaultCardRepository, getUserCardsUseCase, getBankLogosUseCase, awaitSettingsUseCase, userCardsConverter, config);
  }
}
