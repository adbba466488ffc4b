/*
 * Declares the Dagger subcomponent for one payment session, created from a session key, a config
 * and an optional hidden config. It exposes child factories for activity and pay button
 * components, plus session-level services. SessionScope bindings live as long as this component
 * instance.
 */
package com.yandex.pay.token.di.session

import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.data.di.BaseSessionDataModule
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.token.HiddenConfig
import com.yandex.pay.token.PaymentSessionKey
import com.yandex.pay.token.di.activity.ActivityComponent
import com.yandex.pay.token.di.paybutton.PayButtonComponent
import com.yandex.pay.token.presentation.navigation.IntentFactory
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Компонент, детерминированный временем жизни сессии
 */
@[SessionScope Subcomponent(
    modules = [SessionModule::class, BaseSessionDataModule::class]
)]
interface SessionComponent {
    /**
     * Activity components created here see every session binding.
     */
    fun activityComponentFactory(): ActivityComponent.Factory

    /**
     * Each button subcomponent inherits session bindings and adds its own ButtonScope.
     */
    fun buttonComponentFactory(): PayButtonComponent.Factory

    val intentFactory: IntentFactory

    val sessionLifecycleObserver: ISessionLifecycleObserver

    @[Subcomponent.Factory]
    interface Factory {
        // hiddenConfig may be null; SessionModule then generates the SessionId and provides no
        // MerchantOrigin.
        fun create(
            @BindsInstance
            sessionKey: PaymentSessionKey,
            @BindsInstance
            config: BaseConfig,
            @BindsInstance
            hiddenConfig: HiddenConfig?,
        ): SessionComponent
    }
}
