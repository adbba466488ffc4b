/*
 * Builds AddCardViewModelGraph objects for Dagger from four providers: a bottom-sheet router, a
 * card-binding interactor, a map of feature graphs keyed by class, and a billing-contact use case.
 * The static create() stores the providers. Each get() then resolves all four at call time and
 * passes them to newInstance(), which calls the constructor. AddCardViewModelGraph_Factory_Impl
 * calls get() whenever a caller asks its Factory interface for a graph.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

/**
 * The class does not implement dagger.internal.Factory, so only the _Impl adapter exposes it to
 * callers, through AddCardViewModelGraph.Factory.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AddCardViewModelGraph_Factory {
  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  /**
   * Yields the map of destination graphs keyed by their FeaturesGraph subclass, passed to the
   * graph unchanged.
   */
  private final Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider;

  private final Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

  public AddCardViewModelGraph_Factory(
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider,
      Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.destinationsProvider = destinationsProvider;
    this.getBillingContactCandidateUseCaseProvider = getBillingContactCandidateUseCaseProvider;
  }

  public static AddCardViewModelGraph_Factory create(Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider,
      Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider) {
    return new AddCardViewModelGraph_Factory(routerProvider, cardBindingInteractorProvider, destinationsProvider, getBillingContactCandidateUseCaseProvider);
  }

  /**
   * Arguments go to the constructor in the same order, and all four types differ, so swapping two
   * of them fails to compile.
   */
  public static AddCardViewModelGraph newInstance(BottomSheetRouter router,
      CardBindingInteractor cardBindingInteractor,
      Map<Class<? extends FeaturesGraph>, FeaturesGraph> destinations,
      GetBillingContactCandidateUseCase getBillingContactCandidateUseCase) {
    return new AddCardViewModelGraph(router, cardBindingInteractor, destinations, getBillingContactCandidateUseCase);
  }

  /**
   * Every call builds a new graph because newInstance uses new. The providers are read in argument
   * order, so a dependency that throws stops construction before any later provider is touched.
   */
  public AddCardViewModelGraph get() {
    return newInstance(routerProvider.get(), cardBindingInteractorProvider.get(), destinationsProvider.get(), getBillingContactCandidateUseCaseProvider.get());
  }
}
