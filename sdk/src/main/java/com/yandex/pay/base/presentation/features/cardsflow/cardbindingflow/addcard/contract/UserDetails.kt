/*
 * Holds two user flags: first-card status and whether the NFC hint popup was shown.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

data class UserDetails(
    val isFirstCard: Boolean,
    val isPopupNfcHintShowed: Boolean,
)
