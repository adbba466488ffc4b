package com.yandex.pay.base.architecture.usecases.converter

/**
 * Maps values of one model to another.
 */
interface OneWayConverter<From, To> {
    fun convert(from: From): To
}
