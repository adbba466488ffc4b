/*
 * Maps network failures from transaction calls onto TransactionState.Error values. The public
 * function sorts failures by exception kind and hands API exceptions to a private extension, which
 * sorts them by the error details attached. Neither when expression has an else branch, so each
 * must cover every subtype of its sealed type. A new exception or details type will not compile
 * until it gets a branch here.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.OrderExpiredError

internal fun transactionErrorMapNetworkThrowable(
    throwable: NetworkException
): TransactionState.Error =
    when (throwable) {
        is NetworkException.MissingNetworkException,
        is NetworkException.OkHttpCommonException,
        is NetworkException.EmptyBodyException -> {
            TransactionState.Error(TransactionError.ErrorNetworkConnection(throwable))
        }
        is NetworkException.YPayApiException -> {
            throwable.toTransactionState()
        }
        is NetworkException.BadCodeException -> {
            TransactionState.Error(TransactionError.Other(throwable))
        }
    }

private fun NetworkException.YPayApiException.toTransactionState() =
    when (details) {
        is OrderExpiredError -> TransactionState.Error(
            TransactionError.ErrorReasonCode(
                exception = this,
                textErrorId = TrxPollingHandler.ReasonCode.ORDER_TTL_REACHED.errorText,
                subtitleErrorTextId = TrxPollingHandler.ReasonCode.ORDER_TTL_REACHED.subtitleText,
                navigateBackEnabled = false
            )
        )
        is BadRequestError,
        is ContactValidationError -> TransactionState.Error(
            TransactionError.Other(exception = this)
        )
    }
