/*
 * Two-argument counterpart of the dispatcher-switching use case base; it does not implement
 * IUseCase, so the Unit-argument extension does not apply to it.
 */
package com.yandex.pay.base.architecture.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class UseCaseTwoParams<TParam1, TParam2, TResult>(
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun execute(firstParam: TParam1, secondParam: TParam2): TResult = withContext(dispatcher) {
        run(firstParam, secondParam)
    }

    protected abstract suspend fun run(firstParam: TParam1, secondParam: TParam2): TResult
}
