/*
 * Declares the backend calls as suspend functions, so each must be called from a coroutine and may
 * suspend while its request is in flight. Ids that address a resource, such as a checkout order or
 * transaction id, are passed apart from the request data. Calls with nothing to hand back give
 * Result<Unit>.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.network.models.ButtonCashbackDto
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.CheckoutResponseDto
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.ContactsResponseDto
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.CreateResponseDto
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.models.GetMerchantIdResponseDto
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlResponseDto
import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.network.models.RenderResponseDto
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.models.UserCardDto
import com.yandex.pay.core.network.models.UserCardsDto
import com.yandex.pay.core.network.models.UserInfoDto
import com.yandex.pay.core.network.models.UserSettingsResponseDto
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.request.paytoken.CheckoutRequest
import com.yandex.pay.core.network.request.paytoken.ValidatePaymentSheetRequest
import com.yandex.pay.core.network.request.user.CreateUserContactRequest
import com.yandex.pay.core.network.request.user.DeleteContactRequest
import com.yandex.pay.core.network.request.user.GetUserCardsRequest
import com.yandex.pay.core.network.request.user.GetUserContactRequest
import com.yandex.pay.core.network.request.user.GetUserContactsRequest
import com.yandex.pay.core.network.request.user.GetUserInfoRequest
import com.yandex.pay.core.network.request.user.GetUserSettingsRequest
import com.yandex.pay.core.network.request.user.UpdateUserContactRequest
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest

/**
 * The payment backend's API: each call returns its decoded data or the failure.
 */
interface YPayApi {
    /**
     * Ties the current session to the checkout order with this id; success carries no data.
     */
    suspend fun bindSession(checkoutOrderId: String, request: SessionBindingRequestDto): Result<Unit>

    /**
     * pollingHandler turns each status response of this transaction into a PollingStep, so the
     * caller decides when checking ends.
     */
    suspend fun checkTransaction(transactionId: String, pollingHandler: suspend (response: CheckTrxResponseDto) -> PollingStep): Result<CheckTrxResponseDto>

    suspend fun checkout(request: CheckoutRequest): Result<CheckoutResponseDto>

    suspend fun create(createRequestDto: CreateRequestDto): Result<CreateResponseDto>

    /**
     * Creating and updating a contact answer with the same response type.
     */
    suspend fun createContact(request: CreateUserContactRequest): Result<ContactsUpdateResponseDto>

    /**
     * Reports only whether the deletion succeeded.
     */
    suspend fun deleteContact(request: DeleteContactRequest): Result<Unit>

    /**
     * Bank logos come as a map from a string key to BankLogoDto.
     */
    suspend fun getBankLogos(): Result<Map<String, BankLogoDto>>

    /**
     * Cashback for the pay button is asked for with merchant data, while getCashback takes a full
     * cashback request.
     */
    suspend fun getButtonCashback(merchantDataDto: MerchantDataDto): Result<ButtonCashbackDto>

    suspend fun getCashback(cashbackRequestDto: CashbackRequestDto): Result<CashbackResponseDto>

    /**
     * Looks up a merchant id from a URL given in the request.
     */
    suspend fun getMerchantIdByUrl(request: GetMerchantIdByUrlRequestDto): Result<GetMerchantIdResponseDto>

    /**
     * Looks up an order from a URL given in the request.
     */
    suspend fun getOrderByUrl(request: GetOrderByUrlRequestDto): Result<GetOrderByUrlResponseDto>

    suspend fun getSplitPlans(request: SplitPlansRequestDto): Result<SplitPlansResponseDto>

    suspend fun getUserCards(request: GetUserCardsRequest): Result<UserCardsDto>

    suspend fun getUserContact(request: GetUserContactRequest): Result<ContactDto>

    suspend fun getUserContacts(request: GetUserContactsRequest): Result<ContactsResponseDto>

    suspend fun getUserInfo(request: GetUserInfoRequest): Result<UserInfoDto>

    suspend fun getUserSettings(request: GetUserSettingsRequest): Result<UserSettingsResponseDto>

    suspend fun render(renderRequestDto: RenderRequestDto): Result<RenderResponseDto>

    /**
     * Writing settings answers with the same response type as reading them.
     */
    suspend fun setUserSettings(request: SetUserSettingsRequest): Result<UserSettingsResponseDto>

    /**
     * The checkout order id is passed separately from the start request data.
     */
    suspend fun startTransaction(checkoutOrderId: String, requestDto: StartTrxRequestDto): Result<StartTrxResponseDto>

    /**
     * Answers with the synced card as a single UserCardDto.
     */
    suspend fun syncCard(requestData: SyncUserCardRequestDto): Result<UserCardDto>

    suspend fun updateContact(request: UpdateUserContactRequest): Result<ContactsUpdateResponseDto>

    /**
     * Reports only whether the payment sheet passed validation.
     */
    suspend fun validatePaymentSheet(request: ValidatePaymentSheetRequest): Result<Unit>
}
