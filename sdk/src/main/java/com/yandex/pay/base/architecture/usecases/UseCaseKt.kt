/*
 * Lets a use case that takes Unit be executed with no argument.
 */
@file:JvmName("UseCaseKt")

package com.yandex.pay.base.architecture.usecases

suspend inline fun <T> IUseCase<Unit, T>.execute() = execute(Unit)
