package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import androidx.annotation.DrawableRes
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import javax.inject.Inject

/**
 * The network logo shown in the card number field while the number is typed.
 */
class NetworkImageFacade @Inject constructor(
    private val cardNetworkChecker: CardNetworkWithPatternChecker,
) {

    @DrawableRes
    fun getCardNetworkImage(cardNumber: String): Int = CardDetailsFormatter.getCardNetworkImage(
        cardNetworkChecker.getCardNetworkWithPattern(cardNumber).cardNetwork,
        isDarkColorScheme = false,
    )
}
