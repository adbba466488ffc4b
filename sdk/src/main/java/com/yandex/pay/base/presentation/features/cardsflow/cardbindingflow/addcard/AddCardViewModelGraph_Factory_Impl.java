/*
 * Adapts AddCardViewModelGraph_Factory to the no-argument AddCardViewModelGraph.Factory interface,
 * so every create() yields a new graph from the delegate's providers.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class AddCardViewModelGraph_Factory_Impl implements AddCardViewModelGraph.Factory {
  private final AddCardViewModelGraph_Factory delegateFactory;

  AddCardViewModelGraph_Factory_Impl(AddCardViewModelGraph_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddCardViewModelGraph create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one adapter in a Provider that always returns that same adapter object, not a new one
   * per lookup.
   */
  public static Provider<AddCardViewModelGraph.Factory> create(
      AddCardViewModelGraph_Factory delegateFactory) {
    return InstanceFactory.create(new AddCardViewModelGraph_Factory_Impl(delegateFactory));
  }
}
