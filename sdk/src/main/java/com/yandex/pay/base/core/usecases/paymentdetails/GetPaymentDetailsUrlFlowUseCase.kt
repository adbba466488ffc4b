/*
 * Builds the payment details for an order that is loaded by URL, and turns any failure along the
 * way into an error response. run first loads the order details and reports and stores its
 * required fields. It then requests cashback for the card and order total. If the order allows
 * split payment, it fetches split plans and checks whether the user has a phone. The cashback and
 * cart data are written to the cashback and cart-info repositories before the Success response is
 * built, so those repositories hold this order's data once run returns.
 */
package com.yandex.pay.base.core.usecases.paymentdetails

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.models.split.SplitPlansRequest
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.metrica.events.EventBillingContact
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartItemList
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartMerchantData
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Passes the IO dispatcher to the base GetPaymentDetailsUseCase; the repositories it is given are
 * updated as a side effect of run.
 */
@Suppress("LongParameterList")
internal class GetPaymentDetailsUrlFlowUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val requiredFieldsRepository: RequiredFieldsRepository,
    private val cashbackRepository: CashbackRepository,
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
    private val requestBoltCashbackUseCase: RequestBoltCashbackUseCase,
    private val merchantData: MerchantData,
    private val cartInfoRepository: CartInfoRepository,
    private val metrica: Metrica,
    private val getSplitPlansUseCase: GetSplitPlansUseCase,
    private val isUserPhoneAvailableUseCase: GetUserDetailsUseCase,
) : GetPaymentDetailsUseCase(coroutineDispatchers.io) {

    /**
     * Sends a metrica event only when billing fields are requested; for example, billingFields
     * [PHONE] reports phoneRequested true and emailRequested false, and an empty list sends
     * nothing.
     */
    private fun analyzeRequiredFields(requiredFields: RequiredFields) {
        requiredFields.billingFields.takeIf { it.isNotEmpty() }?.let {
            metrica.send(
                EventBillingContact.FieldsRequested(
                    phoneRequested = requiredFields.billingFields.contains(Field.PHONE),
                    emailRequested = requiredFields.billingFields.contains(Field.EMAIL),
                )
            )
        }
    }

    /**
     * Cashback is optional, so a failed request returns null instead of aborting run, and that
     * null still reaches cashbackRepository.
     */
    private suspend fun getCashbackOrNull(
        defaultCard: UserCard?,
        merchantId: MerchantId,
        cartDetails: CartDetails,
    ): Cashback? {
        // A null default card gives a null cardId, so cashback can be requested before any card is
        // chosen.
        val owner = CashbackOwner(
            merchantId = merchantId,
            cardId = defaultCard?.id?.value,
            total = cartDetails.cart.total,
            currencyCode = cartDetails.currencyCode,
        )
        // getOrNull turns a failed result into null rather than throwing.
        val cashback = requestBoltCashbackUseCase
            .execute(owner)
            .getOrNull()

        // Runs on both success and failure, so the repository also gets the null from a failed
        // request.
        cashbackRepository.reduce { cashback }
        return cashback
    }

    /**
     * Returns null when the repository has no order; required fields are reported and stored only
     * when an order exists.
     */
    private suspend fun getOrderDetails(): OrderByUrlDetails? {
        return orderByUrlDetailsRepository.getOrderByUrlDetails()?.let { data ->
            analyzeRequiredFields(data.requiredFields)
            // Stores the order's required fields, which are only known once the order has been
            // loaded.
            requiredFieldsRepository.reduce { data.requiredFields }
            data
        }
    }

    /**
     * Keeps only the currency code and cart from the order for the rest of the pricing steps.
     */
    private fun toCartDetails(orderByUrlDetails: OrderByUrlDetails): CartDetails {
        return CartDetails(orderByUrlDetails.currencyCode, orderByUrlDetails.cart)
    }

    /**
     * Any exception thrown here, including the checkNotNull failure below, is caught and returned
     * as PaymentDetailsResponse.Error.
     */
    override suspend fun run(card: UserCard?): PaymentDetailsResponse {
        return try {
            // A missing order throws IllegalStateException, which the catch below turns into an
            // Error response.
            val orderDetails = checkNotNull(getOrderDetails()) { NULL_DETAILS_ERROR_MESSAGE }
            val cartDetails = toCartDetails(orderDetails)
            val cartMerchantId = merchantData.id
            // Cashback uses the merchant id from the injected MerchantData, not an id from the
            // order.
            val cashback = getCashbackOrNull(card, cartMerchantId, cartDetails)

            // split stays null unless the order lists SPLIT among its payment methods.
            val split =
                if (orderDetails.availablePaymentMethods.contains(PaymentMethodType.SPLIT)) {
                    val plans = getSplitPlansUseCase.execute(
                        SplitPlansRequest(
                            merchantId = merchantData.id,
                            currencyCode = cartDetails.currencyCode,
                            orderAmount = cartDetails.cart.total
                        )
                    ).getOrNull()

                    // Missing or empty plans both give NoScoring, so a failed plans request is not
                    // treated as an error.
                    if (plans == null || plans.plans.isEmpty()) {
                        PaymentFlowDetails.Split.NoScoring
                    } else {
                        // Waits for the first non-null user details emitted by the flow before
                        // deciding between Available and NoPhone.
                        val userPhone = with(isUserPhoneAvailableUseCase) {
                            execute().filterNotNull().first().hasPhone
                        }
                        // Non-empty plans with no phone give NoPhone; with a phone, the plans are
                        // passed on inside Available.
                        if (userPhone) PaymentFlowDetails.Split.Available(plans)
                        else PaymentFlowDetails.Split.NoPhone
                    }
                } else {
                    null
                }

            // Cart info shows plus points only when cashback was received; a null cashback leaves
            // plusPoints null.
            cartInfoRepository.reduce {
                CartInfo(
                    merchant = merchantData.toCartMerchantData(),
                    amount = Amount(cartDetails.cart.total),
                    currencyCode = cartDetails.currencyCode,
                    items = cartDetails.toCartItemList(),
                    plusPoints = cashback?.let { cashbackDetails ->
                        PlusPoints(cashbackDetails.amount)
                    }
                )
            }
            // The card flow is enabled only when the order lists CARD, whatever split result was
            // found.
            PaymentDetailsResponse.Success(
                PaymentDetails(
                    cartDetails = cartDetails,
                    defaultCard = card,
                    cashback = cashback,
                    merchantData = merchantData,
                    paymentFlowsDetails = PaymentFlowDetails(
                        split = split,
                        card = orderDetails.availablePaymentMethods.contains(PaymentMethodType.CARD)
                    )
                )
            )
        } catch (exception: Throwable) {
            // Each failure in the steps above ends up here, so callers get an Error response
            // instead of an exception.
            PaymentDetailsResponse.Error(exception)
        }
    }

    private companion object {
        /**
         * The message that checkNotNull gives when the order details are null.
         */
        private const val NULL_DETAILS_ERROR_MESSAGE = "Got null instead of OrderByUrlDetails"
    }
}
