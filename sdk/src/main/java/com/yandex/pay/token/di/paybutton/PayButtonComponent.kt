/*
 * Defines the per-button Dagger subcomponent, which is created with a coroutine scope and hands
 * out the button's store host.
 */
package com.yandex.pay.token.di.paybutton

import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonStoreHost
import com.yandex.pay.base.presentation.ypaybutton.di.BaseButtonComponentsModule
import com.yandex.pay.core.di.scopes.ButtonScope
import dagger.BindsInstance
import dagger.Subcomponent
import kotlinx.coroutines.CoroutineScope

/**
 * Bindings under ButtonScope are cached for the life of one component instance, so each button
 * gets its own set.
 */
@[ButtonScope Subcomponent(modules = [BaseButtonComponentsModule::class])]
interface PayButtonComponent {
    val buttonStoreHost: ButtonStoreHost

    @Subcomponent.Factory
    interface Factory {
        /**
         * The supplied scope becomes injectable as CoroutineScope inside
         * BaseButtonComponentsModule bindings.
         */
        fun create(
            @BindsInstance buttonCoroutineScope: CoroutineScope,
        ): PayButtonComponent
    }
}
