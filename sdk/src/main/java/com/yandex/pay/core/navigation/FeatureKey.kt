package com.yandex.pay.core.navigation

import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Map key of a feature's [FeaturesGraph] in the features map.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
public annotation class FeatureKey(val value: KClass<out FeaturesGraph>)
