/*
 * Turns a NewCard into EncryptedCardData by delegating every IUseCase member to the injected use
 * case, adding no logic of its own.
 */
package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.base.architecture.usecases.IUseCase
import com.yandex.pay.base.core.models.cards.EncryptedCardData
import com.yandex.pay.base.core.models.cards.NewCard

class EncryptCardDataUseCase(
    backendUseCase: IUseCase<NewCard, EncryptedCardData>
) : IUseCase<NewCard, EncryptedCardData> by backendUseCase
