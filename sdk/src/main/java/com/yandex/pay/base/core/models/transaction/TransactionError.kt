package com.yandex.pay.base.core.models.transaction

import androidx.annotation.StringRes

/**
 * Only the wrapped exception's message and cause are copied; the exception itself is not kept as
 * the cause.
 */
sealed class TransactionError(exception: Throwable) : Throwable(exception.message, exception.cause) {
    /**
     * Both text ids default to null, and the back button stays enabled unless turned off.
     */
    class ErrorReasonCode(
        exception: Throwable,
        @StringRes val textErrorId: Int? = null,
        @StringRes val subtitleErrorTextId: Int? = null,
        /** Enable or disable the "go back" button in error screen */
        val navigateBackEnabled: Boolean = true,
    ) : TransactionError(exception)

    /** Network connection error */
    class ErrorNetworkConnection(exception: Throwable) : TransactionError(exception)

    class Other(exception: Throwable) : TransactionError(exception)
}
