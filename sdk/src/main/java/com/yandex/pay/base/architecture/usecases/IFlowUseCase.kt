/*
 * Contract for use cases that return a Flow of results.
 */
package com.yandex.pay.base.architecture.usecases

import kotlinx.coroutines.flow.Flow

interface IFlowUseCase<TParams, TResult> {
    fun execute(params: TParams): Flow<TResult>
}
