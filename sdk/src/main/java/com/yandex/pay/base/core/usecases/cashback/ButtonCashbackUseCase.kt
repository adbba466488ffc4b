/*
 * Exposes the repository's button cashback stream as a use case run on the io dispatcher, passing
 * both success and failure Results through to collectors.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.base.core.repositories.cashback.IButtonCashbackRepository
import com.yandex.pay.core.di.scopes.ButtonScope
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@ButtonScope
class ButtonCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val buttonCashbackRepository: IButtonCashbackRepository
) : FlowUseCase<Unit, Result<ButtonCashback?>>(dispatchers.io) {

    override fun run(params: Unit): Flow<Result<ButtonCashback?>> {
        // Consecutive emissions that compare equal are dropped, so collectors only react when the
        // cashback Result actually changes.
        return buttonCashbackRepository.buttonCashbackFlow.distinctUntilChanged()
    }
}
