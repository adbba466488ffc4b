/*
 * Maps EncryptedCardData to a CardBindingId through BackendMediatorUseCase. The star projections
 * accept a backend with any types in its two middle parameters, as long as its input and output
 * match.
 */
package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cards.EncryptedCardData
import com.yandex.pay.core.network.models.cards.CardBindingId

class NewCardBindingUseCase(
    backendUseCase: BackendUseCase<EncryptedCardData, *, *, CardBindingId>
) : BackendMediatorUseCase<EncryptedCardData, CardBindingId>(backendUseCase)
