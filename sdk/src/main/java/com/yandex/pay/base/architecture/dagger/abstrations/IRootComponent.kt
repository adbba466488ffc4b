package com.yandex.pay.base.architecture.dagger.abstrations

/**
 * A component that screens' components are created from.
 */
interface IRootComponent
