package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import androidx.annotation.DrawableRes
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import javax.inject.Inject

/**
 * The network logo shown in the card number field while the number is typed.
 */
class NetworkImageFacade @Inject constructor(
    private val cardNetworkChecker: CardNetworkWithPatternChecker,
) {

    @DrawableRes
    fun getCardNetworkImage(cardNumber: CardNumber): Int = CardDetailsFormatter.getCardNetworkImage(
        cardNetworkChecker.getCardNetworkWithPattern(cardNumber.value).cardNetwork,
        isDarkColorScheme = false,
    )
}
