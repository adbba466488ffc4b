/*
 * An expiry date is either Empty or a month and year held as integers.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

sealed interface ExpiryDate {
    object Empty : ExpiryDate
    data class NonEmpty(
        val month: Int,
        val year: Int,
    ) : ExpiryDate
}
