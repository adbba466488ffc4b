package com.yandex.pay.base.architecture.usecases.converter

/**
 * Maps values between two models in both directions.
 */
interface Converter<From, To> : OneWayConverter<From, To> {
    fun reverse(from: To): From
}
