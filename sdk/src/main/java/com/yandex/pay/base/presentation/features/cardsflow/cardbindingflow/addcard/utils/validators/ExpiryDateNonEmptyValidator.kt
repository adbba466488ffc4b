/*
 * Tells only whether an expiry date was entered: true for ExpiryDate.NonEmpty, whatever its month
 * or year.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import javax.inject.Inject

class ExpiryDateNonEmptyValidator @Inject constructor() {

    fun validate(expiryDate: ExpiryDate): Boolean = expiryDate is ExpiryDate.NonEmpty
}
