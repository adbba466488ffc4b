/*
 * Lists the app-wide dependencies the base component exposes; BaseComponent extends it, so Dagger
 * implements each property from its bindings.
 */
package com.yandex.pay.base.di

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes

/**
 * This interface describes what dependencies are provided by the "global" SDK component.
 */
interface BaseDeps {
    /**
     * This qualifier must match the one on BaseComponent's factory parameter, or Dagger finds no
     * binding.
     */
    @get:ApplicationContext
    val context: Context
    val metricaReporter: IReporter
    val coroutineDispatchers: CoroutineDispatchers
    val coroutineScopes: CoroutineScopes
    val storeConfig: StoreConfig
}
