package com.yandex.pay.core.navigation

import androidx.annotation.MainThread

/**
 * Navigator that applies navigation commands.
 *
 * @param T type of specific [Command].
 */
public interface Navigator<T : Command> {

    /**
     * Apply specific to navigator commands, that affect navigation.
     *
     * @param commands Specific commands.
     */
    @MainThread
    public fun applyCommands(commands: List<T>)
}
