/*
 * Runs one token checkout for the current default card and publishes how it goes. process takes
 * the flow built by processFlow, runs its work on the default dispatcher, and copies each state
 * into a shared StateFlow that observers read through tokenTransactionState. The flow is cold, so
 * nothing runs until process() is collected, and each collection repeats the whole checkout. On
 * success, the result is saved to the result repository before the Success state is emitted.
 */
package com.yandex.pay.token.domain.usecases.payment

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.core.models.paytoken.CheckoutParams
import com.yandex.pay.base.core.models.paytoken.TokenCheckoutState
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.network.models.session.MerchantOrigin
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.token.YPayResult
import com.yandex.pay.token.base.converters.toTokenCardNetwork
import com.yandex.pay.token.base.converters.toTokenPaymentMethodType
import com.yandex.pay.token.base.converters.toTokenPaymentToken
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

@FragmentScope
class TokenCheckoutInteractor @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val merchantData: MerchantData,
    private val merchantOrigin: MerchantOrigin?,
    private val tokenData: TokenData,
    private val getCurrentDefaultCardUseCase: GetCurrentDefaultCardUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val getCurrentSelectedBillingContactUseCase: GetCurrentSelectedBillingContactUseCase,
    private val resultRepository: ITokenResultRepository,
) {

    /**
     * Starts at NotStart and keeps only the latest state; a StateFlow does not re-deliver a value
     * equal to its current one.
     */
    private val internalTokenTransactionState = MutableStateFlow<TokenCheckoutState>(TokenCheckoutState.NotStart)
    val tokenTransactionState: StateFlow<TokenCheckoutState> = internalTokenTransactionState


    private fun processFlow(): Flow<TokenCheckoutState> = flow<TokenCheckoutState> {
        try {
            emit(TokenCheckoutState.InProgress)
            // A missing default card, or a card with a null id, throws IllegalArgumentException,
            // which the catch below turns into an Error state.
            val cardId = requireNotNull(getCurrentDefaultCardUseCase.execute(Unit)?.id)
            val contact = getCurrentSelectedBillingContactUseCase.execute(Unit)
            val billingContact = getCurrentSelectedBillingContactUseCase.execute(Unit)
            val checkoutParams = CheckoutParams(
                cardId = cardId,
                merchantOrigin = merchantOrigin,
                merchantData = merchantData,
                tokenData = tokenData,
                billingContact = billingContact,
            )
            // getOrThrow rethrows a failed result, so a failed checkout also ends in Error.
            val result = checkoutUseCase.execute(checkoutParams).getOrThrow()

            val success = YPayResult.Success(
                result.paymentToken.toTokenPaymentToken(),
                result.paymentMethodType.toTokenPaymentMethodType(),
                result.lastFourDigits,
                result.cardNetwork?.toTokenCardNetwork(),
                contact?.email?.let { com.yandex.pay.token.BillingContact(it) },
            )
            resultRepository.save(success)
            emit(TokenCheckoutState.Success)
        } catch (e: Throwable) {
            // Any exception from the steps above ends the flow with one Error state that carries
            // it, and nothing is rethrown to the collector.
            emit(TokenCheckoutState.Error(e))
        }
    }

    fun process(): Flow<TokenCheckoutState> = processFlow()
        .flowOn(coroutineDispatchers.default)
        .onEach {
            internalTokenTransactionState.emit(it)
        }
}
