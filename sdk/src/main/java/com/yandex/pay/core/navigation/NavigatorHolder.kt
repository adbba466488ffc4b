package com.yandex.pay.core.navigation

import androidx.annotation.MainThread

/**
 * Holds the navigator that the commands of a router go to while it is attached.
 */
public interface NavigatorHolder<T : Navigator<*>> {

    @MainThread
    public fun setNavigator(navigator: T)

    @MainThread
    public fun removeNavigator()
}
