/*
 * Gathers the card form's checks behind one injectable class, and each method hands raw strings to
 * a single validator. The number and CVV checks resolve the network pattern from the current card
 * number through CardNetworkWithPatternChecker on every call. So a CVV is judged by whatever
 * network its number points to at that moment. The expiry checks need no pattern.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import javax.inject.Inject

/**
 * The rules of the card form, each against the pattern of the network the number belongs to.
 */
class ValidationFacade @Inject constructor(
    private val cardNetworkChecker: CardNetworkWithPatternChecker,
    private val numberLengthValidator: NumberLengthValidator,
    private val luhnValidator: LuhnValidator,
    private val expiryDateNonEmptyValidator: ExpiryDateNonEmptyValidator,
    private val expiryDateValidator: ExpiryDateValidator,
    private val cvvLengthValidator: CvvLengthValidator,
) {

    /** A complete number: a length its network issues and a correct checksum. */
    fun validateCardNumber(cardNumber: CardNumber): Boolean =
        validateCardNumberLength(cardNumber) && luhnValidator.validate(cardNumber.value)

    /**
     * Only digits are counted, so spaces in the typed number do not change the length. The pattern
     * is looked up again on each call rather than cached.
     */
    fun validateCardNumberLength(cardNumber: CardNumber): Boolean =
        numberLengthValidator.validate(cardNumber.value, cardNetworkChecker.getCardNetworkWithPattern(cardNumber.value).pattern)

    fun validateExpiryNonEmpty(expiryDate: ExpiryDate): Boolean = expiryDateNonEmptyValidator.validate(expiryDate)

    fun validateExpiryDate(expiryDate: ExpiryDate): Boolean = expiryDateValidator.validate(expiryDate)

    /**
     * A CVV that was never typed (null) becomes the empty string, which fails for any pattern
     * whose cvvLength is above zero.
     */
    fun validateCvv(cvv: Cvv, cardNumber: CardNumber): Boolean =
        cvvLengthValidator.validate(cvv.value.orEmpty(), cardNetworkChecker.getCardNetworkWithPattern(cardNumber.value).pattern)
}
