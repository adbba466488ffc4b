/*
 * Groups the number, expiry and CVV field states with a drawable resource id for the card network
 * image.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

import androidx.annotation.DrawableRes

data class CardInputDetails(
    val cardNumberField: CardNumberField,
    val expiryDateField: ExpiryDateField,
    val cvvField: CvvField,
    @DrawableRes val networkImageRes: Int,
)
