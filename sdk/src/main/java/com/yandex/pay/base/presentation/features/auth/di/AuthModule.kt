/*
 * Provides a YandexAuthSdk built on the application context; @FragmentScope keeps one instance per
 * fragment-scoped component.
 */
package com.yandex.pay.base.presentation.features.auth.di

import android.content.Context
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Module
import dagger.Provides

@Module
object AuthModule {
    @Provides
    @FragmentScope
    fun provideAuthSdk(@ApplicationContext context: Context): YandexAuthSdk = YandexAuthSdk(context)
}
