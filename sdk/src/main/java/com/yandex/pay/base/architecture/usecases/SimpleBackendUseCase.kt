package com.yandex.pay.base.architecture.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

/**
 * The implementation of [BackendUseCase] that doesn't accept any parameters and returns only
 * result.
 */
abstract class SimpleBackendUseCase<TResponse, TResult>(
    dispatchers: CoroutineDispatchers,
) : BackendUseCase<Unit, Unit, TResponse, TResult>(dispatchers) {
    override suspend fun performRequest(request: Unit): Result<TResponse> =
        performRequest()

    /**
     * The request is always Unit, so subclasses only implement the argument-free performRequest
     * below.
     */
    override fun transformRequest(params: Unit) {
    }

    protected abstract suspend fun performRequest(): Result<TResponse>
}
