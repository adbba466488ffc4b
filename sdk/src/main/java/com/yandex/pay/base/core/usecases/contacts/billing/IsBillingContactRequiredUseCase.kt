package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Use case to check whether a billing contact is required
 * by its requirements.
 *
 * @property getCurrentRequiredFieldsUseCase Use case to get current required fields
 */
internal class IsBillingContactRequiredUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase
) : UseCase<Unit, Boolean>(dispatcher = dispatchers.default) {

    override suspend fun run(params: Unit): Boolean {
        val requiredFields = getCurrentRequiredFieldsUseCase.execute(Unit)
        // Any billing field in the current requirements makes a billing contact required; no
        // billing fields means the order needs none.
        return requiredFields.billingFields.isNotEmpty()
    }
}
