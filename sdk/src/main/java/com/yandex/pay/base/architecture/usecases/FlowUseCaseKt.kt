/*
 * Lets parameterless flow use cases be executed without passing Unit.
 */
@file:JvmName("FlowUseCaseKt")

package com.yandex.pay.base.architecture.usecases

import kotlinx.coroutines.flow.Flow

fun <T> IFlowUseCase<Unit, T>.execute(): Flow<T> = execute(Unit)
