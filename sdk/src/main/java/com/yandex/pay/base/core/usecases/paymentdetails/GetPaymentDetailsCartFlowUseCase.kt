/*
 * Builds the payment details for the cart flow. run loads the payment sheet and render details,
 * turns the render details into cart details, asks for cashback on the given card, and publishes
 * cart info before returning a Success response. Along the way the required fields, the cashback
 * and the cart info are written through each repository's reduce, in that order. Any throwable
 * from these steps, including missing render details, is returned as an Error response rather than
 * thrown.
 */
package com.yandex.pay.base.core.usecases.paymentdetails

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.order.IRenderDetailsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.metrica.events.EventBillingContact
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartItemList
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartMerchantData
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

/**
 * The io dispatcher from coroutineDispatchers is passed to the base use case. merchantData is used
 * twice: converted for the cart info and placed unchanged in the response.
 */
internal class GetPaymentDetailsCartFlowUseCase @Inject constructor(
    coroutineDispatchers : CoroutineDispatchers,
    private val paymentSheetRepository : IPaymentSheetRepository,
    private val requiredFieldsRepository : RequiredFieldsRepository,
    private val cashbackRepository : CashbackRepository,
    private val renderDetailsRepository : IRenderDetailsRepository,
    private val requestBoltCashbackUseCase : RequestBoltCashbackUseCase,
    internal val merchantData : MerchantData,
    private val cartInfoRepository : CartInfoRepository,
    private val metrica : Metrica
) : GetPaymentDetailsUseCase(coroutineDispatchers.io) {

    /**
     * Sends the billing-contact metric only when some billing field is requested. For example,
     * billing fields {PHONE} send phoneRequested true and emailRequested false, while an empty set
     * sends nothing.
     */
    private fun analyzeRequiredFields(requiredFields : RequiredFields) {
        if (requiredFields.billingFields.isNotEmpty()) {
            metrica.send(
                EventBillingContact.FieldsRequested(
                    phoneRequested = requiredFields.billingFields.contains(Field.PHONE),
                    emailRequested = requiredFields.billingFields.contains(Field.EMAIL)
                )
            )
        }
    }

    /**
     * The merchant id comes from the payment sheet, while the total and currency come from the
     * cart details. cardId is null when there is no default card.
     */
    private suspend fun getCashbackOrNull(
        defaultCard : UserCard?,
        paymentSheet : PaymentSheet,
        cartDetails : CartDetails
    ) : Cashback? {
        val cashbackOwner = CashbackOwner(
            merchantId = paymentSheet.merchantData.id,
            cardId = defaultCard?.id?.value,
            total = cartDetails.cart.total,
            currencyCode = cartDetails.currencyCode,
        )
        // getOrNull turns a failed request into null, and the reducer on the next line ignores the
        // previous state. A failure therefore stores null as the cashback.
        val cashback = requestBoltCashbackUseCase.execute(cashbackOwner).getOrNull()
        cashbackRepository.reduce { cashback }
        return cashback
    }

    /**
     * Returns null when the repository has no render details. Only non-null details send the
     * metric and store the required fields, and the metric is sent first.
     */
    private suspend fun getRenderDetails() : RenderDetails? {
        val renderDetails = renderDetailsRepository.getRenderDetails()
        if (renderDetails != null) {
            analyzeRequiredFields(renderDetails.requiredFields)
            requiredFieldsRepository.reduce { renderDetails.requiredFields }
        }

        return renderDetails
    }

    private fun toCartDetails(renderDetails : RenderDetails) = CartDetails(
        currencyCode = renderDetails.currencyCode,
        cart = renderDetails.cart
    )

    override suspend fun run(params : UserCard?) : PaymentDetailsResponse {
        return try {
            val defaultCard = params
            val paymentSheet = paymentSheetRepository.getPaymentSheet()
            // requireNotNull throws when render details are missing. The catch below turns that
            // into an Error, so cashback is never requested and no cart info is stored, although
            // the payment sheet has already been fetched.
            val cartDetails = requireNotNull(getRenderDetails()?.let { toCartDetails(it) })

            val cashback = getCashbackOrNull(
                defaultCard = defaultCard,
                paymentSheet = paymentSheet,
                cartDetails = cartDetails
            )
            // The cart info uses the same total and currency as the response. plusPoints is null
            // whenever cashback is null, for example after a failed cashback request.
            cartInfoRepository.reduce {
                CartInfo(
                    merchant = merchantData.toCartMerchantData(),
                    amount = Amount(cartDetails.cart.total),
                    currencyCode = cartDetails.currencyCode,
                    items = cartDetails.toCartItemList(),
                    plusPoints = cashback?.let { PlusPoints(it.amount) }
                )
            }
            // In this flow split is always null and card always true.
            PaymentDetailsResponse.Success(
                paymentDetails = PaymentDetails(
                    cartDetails = cartDetails,
                    defaultCard = defaultCard,
                    cashback = cashback,
                    merchantData = merchantData,
                    paymentFlowsDetails = PaymentFlowDetails(
                        split = null,
                        card = true
                    )
                )
            )
        } catch (throwable : Throwable) {
            // Failures from the repositories, from requireNotNull and from the reduce calls all
            // end here, carried inside the Error.
            PaymentDetailsResponse.Error(throwable)
        }
    }
}
