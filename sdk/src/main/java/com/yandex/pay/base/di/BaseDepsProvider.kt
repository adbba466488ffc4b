package com.yandex.pay.base.di

import android.content.Context

/**
 * Provides access to base dependencies of Yandex Pay SDK.
 */
internal object BaseDepsProvider {

    /**
     * Volatile so the unlocked first read in getComponent sees a fully published component.
     */
    @Volatile
    private var sdkComponent: BaseComponent? = null

    /**
     * Get an instance of [BaseDeps] containing all base dependencies.
     *
     * Note that lifespan of the components is not tied to [context] but to process.
     *
     * @param context context from which the [context.applicationContext]
     * is derived to create dependencies.
     * @return [BaseDeps] which allows you to access dependencies.
     */
    fun getBaseDeps(
        context: Context,
    ): BaseDeps = getComponent(context)

    // Double-checked lazy creation of the process-wide component.
    internal fun getComponent(context: Context): BaseComponent = sdkComponent ?: synchronized(this) {
        // Rechecked under the lock so racing threads build only one component. The first caller's
        // context is used and later contexts are ignored.
        sdkComponent ?: buildComponent(context).also { sdkComponent = it }
    }

    /**
     * The application context keeps the process-lived component from retaining an activity.
     */
    private fun buildComponent(context: Context) = DaggerBaseComponent.factory().create(
        context = context.applicationContext,
    )
}
