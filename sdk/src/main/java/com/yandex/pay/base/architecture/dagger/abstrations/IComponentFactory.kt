package com.yandex.pay.base.architecture.dagger.abstrations

/**
 * A subcomponent factory that needs no arguments.
 */
interface IComponentFactory<T> {
    fun create(): T
}
