/*
 * Runs a backend call as transformRequest, then performRequest, then transformResponse, and folds
 * any thrown exception into Result.failure. The IO dispatcher is handed to the base UseCase.
 */
package com.yandex.pay.base.architecture.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import java.text.ParseException

abstract class BackendUseCase<TParams, TRequest, TResponse, TResult>(
    dispatchers: CoroutineDispatchers,
) : UseCase<TParams, Result<TResult>>(
    dispatcher = dispatchers.io,
) {
    override suspend fun run(params: TParams): Result<TResult> {
        // A failed Result from performRequest passes through map, so transformResponse runs only
        // on success; a ParseException from it is caught below.
        return try {
            performRequest(transformRequest(params))
                .map { response -> transformResponse(response) }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    protected abstract suspend fun performRequest(
        request: TRequest,
    ): Result<TResponse>

    protected abstract fun transformRequest(params: TParams): TRequest

    @Throws(ParseException::class)
    protected abstract fun transformResponse(response: TResponse): TResult
}
