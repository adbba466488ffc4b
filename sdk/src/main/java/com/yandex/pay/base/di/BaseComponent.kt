/*
 * Defines the process-wide Dagger component built from the two listed modules; it exposes the
 * BaseDeps bindings under AppScope and takes only the application context.
 */
package com.yandex.pay.base.di

import android.content.Context
import com.yandex.pay.base.metrica.di.BaseMetricaModule
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.AppScope
import dagger.BindsInstance
import dagger.Component

/**
 * The "global" SDK Dagger component.
 */
@Component(modules = [
    BaseComponentsModule::class,
    BaseMetricaModule::class,
])
@AppScope
internal interface BaseComponent : BaseDeps {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance @ApplicationContext context: Context,
        ): BaseComponent
    }
}
