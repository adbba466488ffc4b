package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkPattern
import javax.inject.Inject

/**
 * Whether a CVV has exactly the digits its card network asks for.
 */
class CvvLengthValidator @Inject constructor() {

    fun validate(cvv: String, pattern: CardNetworkPattern): Boolean =
        cvv.length == pattern.cvvLength && cvv.all(Char::isDigit)
}
