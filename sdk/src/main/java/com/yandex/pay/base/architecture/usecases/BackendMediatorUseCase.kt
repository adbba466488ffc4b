/*
 * Exposes a wrapped BackendUseCase through IUseCase by forwarding execute unchanged, hiding its
 * request and response types.
 */
package com.yandex.pay.base.architecture.usecases

abstract class BackendMediatorUseCase<TParams, TResult>(
    private val backendUseCase: BackendUseCase<TParams, *, *, TResult>,
) : IUseCase<TParams, Result<TResult>> {
    override suspend fun execute(params: TParams): Result<TResult> =
        backendUseCase.execute(params)
}
