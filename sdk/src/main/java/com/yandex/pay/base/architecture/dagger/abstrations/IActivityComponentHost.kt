package com.yandex.pay.base.architecture.dagger.abstrations

/**
 * An activity that holds the root component of its screens.
 */
interface IActivityComponentHost<T : IRootComponent> {
    val component: T
}
