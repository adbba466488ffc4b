/*
 * Turns each transaction poll response into a TransactionState emitted on the given collector, and
 * a PollingStep that tells the poller whether to keep polling. The handler is invoked once per
 * response and remembers the last transaction it accepted. A response with the same version as
 * that one returns Retry without emitting. Challenge statuses emit a URL to open, while failed,
 * authorized and charged statuses end polling with Done. Failures are mapped through ReasonCode to
 * string resources for the error screen.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import android.net.Uri
import androidx.annotation.StringRes
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.TrxDto
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.strings.R
import kotlinx.coroutines.flow.FlowCollector

internal class TrxPollingHandler(
    private val collector: FlowCollector<TransactionState>,
) : suspend (CheckTrxResponseDto) -> PollingStep {

    /**
     * Holds the last accepted transaction across invocations; only its version is compared, and it
     * starts null so the first response is always processed.
     */
    @Volatile
    private var lastStepTransaction: TrxDto? = null

    override suspend operator fun invoke(response: CheckTrxResponseDto): PollingStep {
        val trx = response.transaction

        // Repeated versions are skipped, so polls that see no change emit nothing: versions 3, 3,
        // 4 emit for the first and third responses only.
        if (lastStepTransaction != null && lastStepTransaction?.version == trx.version) {
            return PollingStep.Retry
        } else {
            lastStepTransaction = trx
        }

        when (trx.status) {
            STATUS_FINGERPRINTING -> {
                // A missing URL throws IllegalArgumentException out of invoke instead of emitting
                // a state.
                val actionUrl = requireNotNull(trx.actionUrl)
                collector.emit(TransactionState.Fingerprinting(actionUrl))
                return PollingStep.Retry
            }

            STATUS_THREEDS_CHALLENGE,
            STATUS_TFA_CHALLENGE -> {
                // For SPLIT_IFRAME the URL gains three query parameters; for any other action the
                // server URL is used unchanged.
                val actionUrl = when (trx.action) {
                    ACTION_SPLIT_IFRAME -> Uri.parse(trx.actionUrl)
                        .buildUpon()
                        .appendQueryParameter("showErrorScreen", "false")
                        .appendQueryParameter("showHeader", "false")
                        .appendQueryParameter("layout", "withPaddings")
                        .build()
                        .toString()
                    else -> trx.actionUrl
                }
                collector.emit(TransactionState.ThreeDSChallenge(requireNotNull(actionUrl)))
                return PollingStep.Retry
            }

            // FAILED is terminal: the mapped error is emitted and Done stops polling.
            STATUS_FAILED -> {
                val error = mapTransactionStateError(response)
                collector.emit(TransactionState.Error(error))
                return PollingStep.Done
            }

            // NEW emits Initial but keeps polling until the status changes.
            STATUS_NEW -> {
                collector.emit(TransactionState.Initial)
                return PollingStep.Retry
            }

            // AUTHORIZED and CHARGED both end as Authorized with Done.
            STATUS_AUTHORIZED,
            STATUS_CHARGED -> {
                collector.emit(TransactionState.Authorized)
                return PollingStep.Done
            }

            else -> return PollingStep.Retry
        }
    }

    /**
     * A null or unrecognized reason code gives TransactionError.Other. A known code gives
     * ErrorReasonCode with that code's title and subtitle, and navigateBackEnabled is false only
     * for ORDER_TTL_REACHED. For example, "NOT_ENOUGH_FUNDS" gives its funds title, the default
     * repeat-payment subtitle and navigateBackEnabled true.
     */
    private fun mapTransactionStateError(response: CheckTrxResponseDto): TransactionError {
        val e = Throwable("failed transaction status")
        val material = when (ReasonCode.searchReasonCode(response.transaction.reasonCode)) {
            null -> TransactionError.Other(e)
            else -> {
                val isRecoverable = ReasonCode.searchReasonCode(response.transaction.reasonCode) != ReasonCode.ORDER_TTL_REACHED
                val errorReasonCode = ReasonCode.searchReasonCode(response.transaction.reasonCode)
                TransactionError.ErrorReasonCode(
                    exception = e,
                    textErrorId = errorReasonCode?.errorText,
                    subtitleErrorTextId = errorReasonCode?.subtitleText,
                    navigateBackEnabled = isRecoverable,
                )
            }
        }
        return material
    }

    /**
     * Pairs each server reason code text with a title and subtitle string resource for the error
     * screen.
     */
    internal enum class ReasonCode(
        private val reasonCodeText: String,
        @StringRes val errorText: Int,
        @StringRes val subtitleText: Int,
    ) {
        INVALID_CONFIRMATION_CODE(
            "INVALID_CONFIRMATION_CODE",
            R.string.ypay_payment_result_error_invalid_confirmation_code,
            R.string.ypay_payment_result_error_invalid_confirmation_code_subtitle,
        ),
        NOT_ENOUGH_FUNDS(
            "NOT_ENOUGH_FUNDS",
            R.string.ypay_payment_result_error_not_enough_funds,
            R.string.ypay_repeat_payment_subtitle_default,
        ),
        CARD_LIMIT_EXCEEDED(
            "CARD_LIMIT_EXCEEDED",
            R.string.ypay_payment_result_error_card_limit_exceeded,
            R.string.ypay_payment_result_error_card_limit_exceeded_subtitle,
        ),
        CARD_EXPIRED(
            "CARD_EXPIRED",
            R.string.ypay_payment_result_error_card_expired,
            R.string.ypay_payment_result_error_card_expired_subtitle,
        ),
        CARD_OPERATION_NOT_AVAILABLE(
            "CARD_OPERATION_NOT_AVAILABLE",
            R.string.ypay_payment_result_error_card_operation_not_available,
            R.string.ypay_payment_result_error_card_operation_not_available_subtitle,
        ),
        PAYMENT_TIMEOUT(
            "PAYMENT_TIMEOUT",
            R.string.ypay_payment_result_error_card_payment_timeout,
            R.string.ypay_payment_result_error_card_payment_timeout_subtitle,
        ),
        INVALID_AMOUNT(
            "INVALID_AMOUNT",
            R.string.ypay_payment_result_error_card_invalid_amount,
            R.string.ypay_payment_result_error_card_invalid_amount_subtitle,
        ),
        TRANSACTION_AQCUIRING_ERROR(
            "TRANSACTION_AQCUIRING_ERROR",
            R.string.ypay_payment_result_error_transaction_aqcuiring_error,
            R.string.ypay_payment_result_error_transaction_aqcuiring_error_subtitle,
        ),
        ORDER_TTL_REACHED(
            "ORDER_TTL_REACHED",
            R.string.ypay_payment_result_error_order_expired,
            R.string.ypay_payment_result_error_card_payment_timeout_subtitle,
        );

        companion object {
            /**
             * Built once from all entries and keyed by the exact server text, so lookups are
             * case-sensitive.
             */
            private val reasonCodeMap = values().associateBy(ReasonCode::reasonCodeText)

            /**
             * Returns null for a null argument or for any text that matches no entry.
             */
            fun searchReasonCode(
                reasonCode: String?
            ) = reasonCodeMap[reasonCode]
        }

    }


    /**
     * Each status is matched by exact string equality against trx.status, and any status not
     * listed here falls to Retry.
     */
    private companion object {
        private const val ACTION_SPLIT_IFRAME = "SPLIT_IFRAME"

        private const val STATUS_AUTHORIZED = "AUTHORIZED"

        private const val STATUS_CHARGED = "CHARGED"

        private const val STATUS_FAILED = "FAILED"

        private const val STATUS_FINGERPRINTING = "FINGERPRINTING"

        private const val STATUS_NEW = "NEW"

        private const val STATUS_TFA_CHALLENGE = "TFA_CHALLENGE"

        private const val STATUS_THREEDS_CHALLENGE = "THREEDS_CHALLENGE"
    }
}
