package com.yandex.pay.base.presentation.views.cardbinding.contract

/**
 * The CVV as typed; null before anything was typed.
 */
data class Cvv(val value: String? = null)
