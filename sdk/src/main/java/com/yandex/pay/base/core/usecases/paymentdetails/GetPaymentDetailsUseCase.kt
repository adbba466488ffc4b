/*
 * Declares an abstract use case that takes an optional UserCard and produces a
 * PaymentDetailsResponse, running on the dispatcher its subclass passes in.
 */
package com.yandex.pay.base.core.usecases.paymentdetails

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import kotlinx.coroutines.CoroutineDispatcher

public abstract class GetPaymentDetailsUseCase(
    dispatcher: CoroutineDispatcher
) : UseCase<UserCard?, PaymentDetailsResponse>(dispatcher)
