/*
 * Base for use cases whose execute switches to the constructor's dispatcher, then hands params to
 * the subclass's run.
 */
package com.yandex.pay.base.architecture.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class UseCase<TParams, TResult>(
    private val dispatcher: CoroutineDispatcher,
) : IUseCase<TParams, TResult> {

    /**
     * The caller's coroutine resumes on its own context after run returns or throws.
     */
    override suspend fun execute(params: TParams) = withContext(dispatcher) {
        run(params)
    }

    protected abstract suspend fun run(params: TParams): TResult
}
