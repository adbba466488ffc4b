/*
 * Defines the view model for adding one card, built by Dagger through an assisted factory that
 * takes no runtime arguments. Every dependency it receives, including the router, card binding
 * interactor, validation facade, formatters, date parser, card and NFC use cases, NFC hint cache
 * and metrics, goes unchanged to BaseAddCardViewModel. This class fixes the base's generic state
 * type to SigleAddCardState and starts it from a wrapper around AddCardUiState.empty. Its one
 * override, copyState, lets the base put each new AddCardUiState into that wrapper. The base stays
 * unaware of the concrete state class.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SigleAddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Single-card variant of the base flow: its state is a SigleAddCardState wrapping one
 * AddCardUiState, and the constructor only forwards dependencies to BaseAddCardViewModel.
 */
class AddCardViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: BottomSheetRouter,
    cardBindingInteractor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    isNfcSupportedAndRequiredUseCase: IsNfcSupportedAndRequiredUseCase,
    popupNfcHintCache: PopupNfcHintCache,
    metrica: Metrica,
) : BaseAddCardViewModel<SigleAddCardState>(
    storeConfig = storeConfig,
    router = router,
    initialState = SigleAddCardState(AddCardUiState.empty),
    cardBindingInteractor = cardBindingInteractor,
    validationFacade = validationFacade,
    networkImageFacade = networkImageFacade,
    cardNumberFormatter = cardNumberFormatter,
    expirationDateFormatter = expirationDateFormatter,
    expirationDateParser = expirationDateParser,
    getCardsUseCase = getCardsUseCase,
    isNfcSupportedAndRequiredUseCase = isNfcSupportedAndRequiredUseCase,
    popupNfcHintCache = popupNfcHintCache,
    metrica = metrica,
) {

    /**
     * The generic base cannot build SigleAddCardState itself, so it calls this to swap in a new
     * AddCardUiState. copy replaces the first constructor property and keeps any others unchanged.
     */
    override fun copyState(state: SigleAddCardState, addCardUiState: AddCardUiState): SigleAddCardState {
        // The incoming state object is left as it is, and a new instance is returned. The argument
        // is passed by position, not by name. If the properties of SigleAddCardState were
        // reordered, this call would set a different field, or fail to compile if the types did
        // not match.
        return state.copy(addCardUiState)
    }

    /**
     * No assisted arguments: every constructor parameter comes from the Dagger graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardViewModel>
}
