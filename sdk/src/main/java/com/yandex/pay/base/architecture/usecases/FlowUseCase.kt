/*
 * Builds a flow via run and moves its upstream work onto the given dispatcher with flowOn;
 * collectors keep their own context.
 */
package com.yandex.pay.base.architecture.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<TParams, TResult>(
    private val dispatcher: CoroutineDispatcher,
) : IFlowUseCase<TParams, TResult> {
    override fun execute(params: TParams): Flow<TResult> =
        run(params).flowOn(dispatcher)

    protected abstract fun run(params: TParams): Flow<TResult>
}
