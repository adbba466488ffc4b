/*
 * Builds AddCardViewModel objects for Dagger from twelve providers covering store configuration,
 * navigation, card binding, input validation and formatting, card loading, NFC checks, the NFC
 * hint cache and Metrica. The static create() stores the providers. get() resolves all twelve at
 * call time and hands them to newInstance(), which calls the AddCardViewModel constructor.
 * AddCardViewModel_Factory_Impl calls get() whenever a caller asks AddCardViewModel.Factory for a
 * view model, so each request yields a new instance.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope value is recorded here, and nothing in this class caches the view model it returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddCardViewModel_Factory {
  /**
   * The twelve provider fields are kept in the order the constructor, create(), newInstance() and
   * get() all use. A dependency added to AddCardViewModel needs a field, a parameter in both
   * factory methods and an argument in get(), in matching positions.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  /**
   * Supplies the validators behind the add-card form.
   */
  private final Provider<ValidationFacade> validationFacadeProvider;

  /**
   * Supplies the object that picks the card network image. Its own factory builds it from a
   * CardNetworkWithPatternChecker.
   */
  private final Provider<NetworkImageFacade> networkImageFacadeProvider;

  /**
   * The formatter is built on a CardNetworkWithPatternChecker, as CardNumberFormatter_Factory
   * shows.
   */
  private final Provider<CardNumberFormatter> cardNumberFormatterProvider;

  private final Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

  private final Provider<ExpirationDateParser> expirationDateParserProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider;

  /**
   * Cache for the NFC hint popup, read together with the NFC support use case by the view model.
   */
  private final Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

  private final Provider<Metrica> metricaProvider;

  public AddCardViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<ValidationFacade> validationFacadeProvider,
      Provider<NetworkImageFacade> networkImageFacadeProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<ExpirationDateFormatter> expirationDateFormatterProvider,
      Provider<ExpirationDateParser> expirationDateParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider,
      Provider<PopupNfcHintCache> popupNfcHintCacheProvider, Provider<Metrica> metricaProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.validationFacadeProvider = validationFacadeProvider;
    this.networkImageFacadeProvider = networkImageFacadeProvider;
    this.cardNumberFormatterProvider = cardNumberFormatterProvider;
    this.expirationDateFormatterProvider = expirationDateFormatterProvider;
    this.expirationDateParserProvider = expirationDateParserProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.isNfcSupportedAndRequiredUseCaseProvider = isNfcSupportedAndRequiredUseCaseProvider;
    this.popupNfcHintCacheProvider = popupNfcHintCacheProvider;
    this.metricaProvider = metricaProvider;
  }

  /**
   * Only stores the providers and resolves none of them, so a missing dependency does not surface
   * until get() runs.
   */
  public static AddCardViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<ValidationFacade> validationFacadeProvider,
      Provider<NetworkImageFacade> networkImageFacadeProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<ExpirationDateFormatter> expirationDateFormatterProvider,
      Provider<ExpirationDateParser> expirationDateParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider,
      Provider<PopupNfcHintCache> popupNfcHintCacheProvider, Provider<Metrica> metricaProvider) {
    return new AddCardViewModel_Factory(storeConfigProvider, routerProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, isNfcSupportedAndRequiredUseCaseProvider, popupNfcHintCacheProvider, metricaProvider);
  }

  /**
   * All twelve parameter types are distinct, so an argument placed in the wrong position is a
   * compile error rather than a silent mix-up.
   */
  public static AddCardViewModel newInstance(StoreConfig storeConfig, BottomSheetRouter router,
      CardBindingInteractor cardBindingInteractor, ValidationFacade validationFacade,
      NetworkImageFacade networkImageFacade, CardNumberFormatter cardNumberFormatter,
      ExpirationDateFormatter expirationDateFormatter,
      ExpirationDateParser expirationDateParser, GetCardsUseCase getCardsUseCase,
      IsNfcSupportedAndRequiredUseCase isNfcSupportedAndRequiredUseCase,
      PopupNfcHintCache popupNfcHintCache, Metrica metrica) {
    return new AddCardViewModel(storeConfig, router, cardBindingInteractor, validationFacade, networkImageFacade, cardNumberFormatter, expirationDateFormatter, expirationDateParser, getCardsUseCase, isNfcSupportedAndRequiredUseCase, popupNfcHintCache, metrica);
  }

  /**
   * Providers are read left to right, from storeConfig to metrica. If an earlier provider throws,
   * the later ones are never asked and no view model is built.
   */
  public AddCardViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), cardBindingInteractorProvider.get(), validationFacadeProvider.get(), networkImageFacadeProvider.get(), cardNumberFormatterProvider.get(), expirationDateFormatterProvider.get(), expirationDateParserProvider.get(), getCardsUseCaseProvider.get(), isNfcSupportedAndRequiredUseCaseProvider.get(), popupNfcHintCacheProvider.get(), metricaProvider.get());
  }
}
