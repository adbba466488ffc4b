/*
 * Wires the middleware layer for Dagger. One binding supplies MiddlewareBinderImpl wherever
 * MiddlewareBinder is requested. Seven @IntoSet bindings each add one Middleware implementation to
 * the multibound Set<Middleware> that MiddlewareBinderImpl receives and starts together. A
 * middleware joins that set through an @IntoSet binding like these.
 */
package com.yandex.pay.base.data.di

import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.base.data.middleware.MiddlewareBinder
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware
import com.yandex.pay.base.data.middleware.UpdateCardsMiddleware
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal interface MiddlewareModule {

    @Binds
    fun middlewareBinder(impl: MiddlewareBinderImpl): MiddlewareBinder

    @Binds
    @IntoSet
    fun updateCardsMiddleware(impl: UpdateCardsMiddleware): Middleware

    @Binds
    @IntoSet
    fun triggerUpdateMiddleware(impl: TriggerUpdateMiddleware): Middleware

    @Binds
    @IntoSet
    fun updateContactsMiddleware(impl: UserContactsMiddleware): Middleware

    @Binds
    @IntoSet
    fun userDetailsMiddleware(impl: UserDetailsMiddleware): Middleware

    @Binds
    @IntoSet
    fun userSettingsMiddleware(impl: UserSettingsMiddleware): Middleware

    @Binds
    @IntoSet
    fun updateSettingsMiddleware(impl: UpdateSettingsMiddleware): Middleware

    @Binds
    @IntoSet
    fun billingContactMiddleware(impl: UpdateBillingContactsMiddleware): Middleware
}
