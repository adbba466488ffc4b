package com.yandex.pay.base.core.models.transaction

import androidx.annotation.StringRes
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface
import com.yandex.pay.feature.splitview.model.SplitPlan

/**
 * Sealed, so a when over these states is exhaustive; adding a state breaks every such when until
 * it handles the new case.
 */
internal sealed interface TransactionState {

    object NotStarted : TransactionState

    object Initial : TransactionState

    data class Fingerprinting(
        val url: String,
    ) : TransactionState

    /**
     * 3DSChallenge - действие, при котором пользователь
     * дополнительно подтверждает покупку на своей карточной системе
     * The process differs from Bank to Bank, and in some cases may not be invoked at all.
     *
     * @param challengeUrl - ссылка для осуществления 3ds-challege
     * @param headers - хедеры, прилетевшие от банка и необходимые для подтверждения трэнзакции
     * @param cookies - cookies необходимые для подтверждения
     */
    data class ThreeDSChallenge(
        val challengeUrl: String,
        val headers: Map<String, String> = emptyMap(),
        val cookies: List<WebViewCookie> = emptyList(),
        val postMessageJavascriptInterfaces: List<PostMessageJavascriptInterface> = emptyList()
    ) : TransactionState

    /**
     * Carries no transaction data, unlike Success.
     */
    object Authorized : TransactionState

    /**
     * Error - All errors, that may occur while creating, processing or confirming
     * a transaction, are represented by this state.
     *
     * @param exception - [TransactionError]
     * @param transactionData - the data about the transaction, which may be null.
     */
    data class Error(
        val exception: TransactionError,
        val transactionData: TransactionData? = null,
    ) : TransactionState

    /**
     * Holds string resource ids rather than text, so the title and subtitle are resolved against
     * the current resources when shown.
     */
    data class Loading(
        @StringRes
        val titleTextId: Int,
        @StringRes
        val subTitleTextId: Int,
    ) : TransactionState

    /**
     * The state of a successfully ended transaction
     *
     * @param transactionData - the data about the transaction.
     */
    data class Success(
        val transactionData: TransactionData,
    ) : TransactionState

    /**
     * Not a state itself: it does not implement TransactionState and is only carried by Success,
     * where it is required, and Error, where it is optional. metadata, cashback and splitPlan may
     * each be null.
     */
    data class TransactionData(
        val currencyCode: CurrencyCode,
        val orderId: OrderId,
        val cart: Cart,
        val merchantData: MerchantData,
        val metadata: Metadata?,
        val userCard: UserCard,
        val cashback: Int?,
        val splitPlan: SplitPlan?,
    )
}
