/*
 * Declares the root Dagger component of the SDK, built from BaseDeps plus a web view provider. It
 * hands out the session subcomponent factory and the payment session facade.
 */
package com.yandex.pay.token.di.sdk

import com.yandex.pay.base.data.di.BaseAppDataModule
import com.yandex.pay.base.di.BaseDeps
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.token.data.session.PaymentSessionFacade
import com.yandex.pay.token.di.session.SessionComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Top-level достигаемый компонент
 */
@[SdkScope Component(
    dependencies = [BaseDeps::class],
    modules = [BaseAppDataModule::class]
)]
interface SdkComponent {
    fun sessionComponentFactory(): SessionComponent.Factory

    val paymentSessionFacade: PaymentSessionFacade

    @[Component.Factory]
    interface Factory {
        // baseDeps is a component dependency, so its exposed getters become bindings;
        // webViewFacadeProvider is bound directly as an instance.
        fun create(
            baseDeps: BaseDeps,
            @BindsInstance webViewFacadeProvider: WebViewFacadeProvider,
        ): SdkComponent
    }
}
