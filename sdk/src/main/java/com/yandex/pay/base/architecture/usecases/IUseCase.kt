/*
 * Contract for suspending use cases mapping parameters to one result.
 */
package com.yandex.pay.base.architecture.usecases

interface IUseCase<TParams, TResult> {
    suspend fun execute(params: TParams): TResult
}
