package com.yandex.pay.base.presentation.views.cardbinding.contract

/**
 * Whether the card number field shows the whole number or only its last digits.
 */
enum class TextState {
    REGULAR,
    MASKED,
}
