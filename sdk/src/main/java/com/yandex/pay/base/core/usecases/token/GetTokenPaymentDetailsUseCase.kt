/*
 * Builds a TokenDetailsResponse for the injected token and merchant data, taking an optional
 * default card as input and running on the io dispatcher passed to UseCase. run validates the
 * payment sheet first, then records the token's required billing fields, fetches and stores
 * cashback, and finally wraps the results in Success and writes a cart derived from it into
 * CartInfoRepository. Any Throwable thrown along this path is returned as Error instead of
 * propagating.
 */
package com.yandex.pay.base.core.usecases.token

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.paytoken.TokenCashbackParams
import com.yandex.pay.base.core.models.paytoken.TokenDetails
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.core.models.paytoken.ValidatePaymentSheetParams
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.usecases.network.cashback.RequestTokenCashbackUseCase
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase
import com.yandex.pay.base.metrica.events.EventBillingContact
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.base.presentation.features.cart.realization.token.converters.toCartInfo
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.session.MerchantOrigin
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

/**
 * Use case для получения деталей платежного токена.
 *
 * Выполняет валидацию токена, получение кешбэка, загрузку необходимой информации в
 * репозитории.
 */
class GetTokenPaymentDetailsUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val metrica: Metrica,
    private val merchantData: MerchantData,
    private val merchantOrigin: MerchantOrigin?,
    private val tokenData: TokenData,
    private val cashbackRepository: CashbackRepository,
    private val requiredFieldsRepository: RequiredFieldsRepository,
    private val validatePaymentSheetUseCase: ValidatePaymentSheetUseCase,
    private val requestTokenCashbackUseCase: RequestTokenCashbackUseCase,
    private val cartInfoRepository: CartInfoRepository,
) : UseCase<UserCard?, TokenDetailsResponse>(coroutineDispatchers.io) {

    /**
     * Sends an analytics event only when at least one billing field is required, so empty
     * requirements produce no event.
     */
    private fun analyzeRequiredFields(requiredFields: RequiredFields) {
        requiredFields.billingFields.let { billingFields ->
            if (billingFields.isNotEmpty()) {
                metrica.send(
                    EventBillingContact.FieldsRequested(
                        phoneRequested = Field.PHONE in billingFields,
                        emailRequested = Field.EMAIL in billingFields
                    )
                )
            }
        }
    }

    /**
     * A failed cashback request never aborts the flow: the failure becomes null, and that null is
     * both stored and returned.
     */
    private suspend fun getCashbackOrNull(
        defaultCard: UserCard?,
        merchantData: MerchantData,
        tokenData: TokenData,
    ): Cashback? {
        val cashback = requestTokenCashbackUseCase.execute(
            params = TokenCashbackParams(
                cardId = defaultCard?.id,
                merchantData = merchantData,
                tokenData = tokenData
            )
        ).getOrNull()
        // The lambda ignores the current state, so the repository's cashback is replaced outright,
        // including with null on failure.
        cashbackRepository.reduce { cashback }
        return cashback
    }

    // Сохраняет данные о requiredFields из токена в репозиторий
    private fun reduceRequiredFields(tokenData: TokenData) {
        // Only EMAIL can enter this list, and only when the token's email flag is exactly true; a
        // null requiredFields, billingContact or flag gives an empty list. For example, email =
        // true gives [EMAIL], which makes analyzeRequiredFields send phoneRequested = false and
        // emailRequested = true.
        val requiredFields = RequiredFields(
            billingFields = listOfNotNull(Field.EMAIL.takeIf { tokenData.requiredFields?.billingContact?.email == true }),
        )
        analyzeRequiredFields(requiredFields)
        // Only billingFields is overwritten and the rest of the repository's RequiredFields is
        // kept, so an empty list also clears fields set earlier.
        requiredFieldsRepository.reduce { it.copy(billingFields = requiredFields.billingFields) }
    }

    override suspend fun run(params: UserCard?): TokenDetailsResponse {
        return try {
            // getOrThrow turns a failed validation into an exception that lands in the catch
            // below, before any repository is written.
            validatePaymentSheetUseCase.execute(
                ValidatePaymentSheetParams(
                    merchantOrigin = merchantOrigin?.value,
                    merchantData = merchantData,
                    tokenData = tokenData
                )
            ).getOrThrow()
            // Runs only after validation succeeds, so an invalid sheet leaves the required-fields,
            // cashback and cart repositories untouched.
            reduceRequiredFields(tokenData)
            // A null card is passed on as a null cardId in the cashback request.
            val cashback = getCashbackOrNull(
                defaultCard = params,
                merchantData = merchantData,
                tokenData = tokenData
            )
            val tokenDetails = TokenDetails(
                tokenData = tokenData,
                defaultCard = params,
                cashback = cashback,
                merchantData = merchantData
            )
            // The cart is written through also before the value is returned, so callers that get
            // Success find the cart repository already filled.
            return TokenDetailsResponse.Success(tokenDetails)
                .also { success ->
                    cartInfoRepository.reduce {
                        success.toCartInfo()
                    }
                }
        } catch (error: Throwable) {
            // Exceptions from the required-fields, cashback, details or cart steps are caught here
            // too, so repositories written before the failure keep their new values.
            TokenDetailsResponse.Error(error)
        }
    }
}
