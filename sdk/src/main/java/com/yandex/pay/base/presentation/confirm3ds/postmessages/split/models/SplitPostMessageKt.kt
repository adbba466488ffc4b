/*
 * Maps each split error kind to a TransactionError.ErrorReasonCode. The when covers every
 * ErrorType constant without an else, so adding a constant fails to compile until it gets a branch
 * here.
 */
@file:JvmName("SplitPostMessageKt")

package com.yandex.pay.base.presentation.confirm3ds.postmessages.split.models

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.strings.R

/**
 * Every branch builds a fresh Throwable with no message and passes false last; only the two string
 * resource arguments differ.
 */
internal fun SplitPostMessage.ErrorType.toErrorReasonCode(): TransactionError.ErrorReasonCode {
    return when (this) {
        // NOT_FOUND, UNKNOWN, FORBIDDEN and PAYMENT_ERROR pass null for both the title and the
        // subtitle resource.
        SplitPostMessage.ErrorType.NOT_FOUND -> TransactionError.ErrorReasonCode(Throwable(), null, null, false)
        SplitPostMessage.ErrorType.UNKNOWN -> TransactionError.ErrorReasonCode(Throwable(), null, null, false)
        SplitPostMessage.ErrorType.FORBIDDEN -> TransactionError.ErrorReasonCode(Throwable(), null, null, false)
        SplitPostMessage.ErrorType.TIMEOUT -> TransactionError.ErrorReasonCode(
            Throwable(),
            R.string.ypay_payment_result_error_order_expired,
            R.string.ypay_payment_result_error_order_expired_subtitle,
            false,
        )
        SplitPostMessage.ErrorType.REJECTED -> TransactionError.ErrorReasonCode(
            Throwable(),
            R.string.ypay_payment_result_error_transaction_aqcuiring_error,
            R.string.ypay_payment_result_error_transaction_aqcuiring_error_subtitle,
            false,
        )
        // REJECTED_WITH_FULLPAYMENT reuses the REJECTED title and subtitle, so the two produce
        // identical reason codes apart from the Throwable instance.
        SplitPostMessage.ErrorType.REJECTED_WITH_FULLPAYMENT -> TransactionError.ErrorReasonCode(
            Throwable(),
            R.string.ypay_payment_result_error_transaction_aqcuiring_error,
            R.string.ypay_payment_result_error_transaction_aqcuiring_error_subtitle,
            false,
        )
        SplitPostMessage.ErrorType.PAYMENT_ERROR -> TransactionError.ErrorReasonCode(Throwable(), null, null, false)
    }
}
