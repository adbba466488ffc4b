/*
 * A validation outcome is either Success or an Error that carries a string resource id for its
 * message.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

import androidx.annotation.StringRes

sealed interface ValidationStatus {
    object Success : ValidationStatus
    data class Error(@StringRes val errorMsgRes: Int) : ValidationStatus
}

/**
 * Returns true only for Success; every Error gives false.
 */
fun ValidationStatus.isSuccess() = this is ValidationStatus.Success
