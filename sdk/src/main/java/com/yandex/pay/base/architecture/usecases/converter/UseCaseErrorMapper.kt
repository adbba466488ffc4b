/*
 * Contract for turning any thrown failure into a caller-chosen result type.
 */
package com.yandex.pay.base.architecture.usecases.converter

interface UseCaseErrorMapper<T> {

    fun map(from: Throwable): T
}
