/*
 * Creates TriggerUpdateMiddleware objects that combine an IAuthFacade, a UserCardsRepository and
 * an UpdateCardsInitiator. The constructor and the static create only store the three providers,
 * and get resolves all three before calling newInstance. Since nothing is resolved when the
 * factory is made, a failing provider only fails at get. The session scope annotation is metadata,
 * and the factory keeps no built middleware.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class TriggerUpdateMiddleware_Factory implements Factory<TriggerUpdateMiddleware> {
  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

  public TriggerUpdateMiddleware_Factory(Provider<IAuthFacade> authFacadeProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider) {
    this.authFacadeProvider = authFacadeProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.updateCardsInitiatorProvider = updateCardsInitiatorProvider;
  }

  @Override
  public TriggerUpdateMiddleware get() {
    // One get makes three provider calls, in the order auth facade, cards repository, initiator,
    // followed by one constructor call.
    return newInstance(authFacadeProvider.get(), cardsRepositoryProvider.get(), updateCardsInitiatorProvider.get());
  }

  public static TriggerUpdateMiddleware_Factory create(Provider<IAuthFacade> authFacadeProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider) {
    return new TriggerUpdateMiddleware_Factory(authFacadeProvider, cardsRepositoryProvider, updateCardsInitiatorProvider);
  }

  /**
   * Takes already resolved values, so the middleware can be built without Providers, through the
   * same constructor call that get uses.
   */
  public static TriggerUpdateMiddleware newInstance(IAuthFacade authFacade,
      UserCardsRepository cardsRepository, UpdateCardsInitiator updateCardsInitiator) {
    return new TriggerUpdateMiddleware(authFacade, cardsRepository, updateCardsInitiator);
  }
}
