package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

/**
 * Payment result
 */
@PublicApi
public sealed interface YPayResult : Parcelable {

    /**
     * Type of payment result
     *
     * @param paymentToken Payment token
     * @param paymentMethodType Type of payment method which has been used
     * @param lastFourDigits Last four digits of selected payment method
     * @param cardNetwork Network of payment method, if known
     * @param billingContact Billing contact of payment method, if known
     */
    @Parcelize
    public data class Success
    /**
     * The internal constructor lets callers read and match a Success but not create one; only this
     * module builds results.
     */
    internal constructor(
        val paymentToken: PaymentToken,
        val paymentMethodType: PaymentMethodType,
        val lastFourDigits: String?,
        val cardNetwork: CardNetwork?,
        val billingContact: BillingContact?,
    ) : YPayResult

    /**
     * @param errorMsg Description of pay processing error
     */
    @Parcelize
    public data class Failure
    /**
     * Internal like Success, so outside code receives Failure values but never constructs them.
     */
    internal constructor(
        val errorMsg: String,
    ) : YPayResult

    /**
     * Payment was cancelled
     */
    @Parcelize
    public object Cancelled : YPayResult
}
