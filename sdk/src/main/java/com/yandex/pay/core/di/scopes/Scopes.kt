package com.yandex.pay.core.di.scopes

import javax.inject.Scope

/**
 * Dagger scopes of the SDK's components, from the widest to the narrowest.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkScope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionScope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ButtonScope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
