/*
 * Bottom-sheet navigation steps are expressed here as plain values that a navigator consumes in
 * list order, mapping each variant to one navigation-controller action. Adding a variant means
 * adding a branch to that exhaustive `when`.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.os.Bundle
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.arguments.NavigationArg

internal sealed interface BottomSheetCommand : Command {
    object Back : BottomSheetCommand

    object CloseBottomSheet : BottomSheetCommand

    /**
     * Handled by popping back to the destination with this id, which stays on the stack.
     */
    data class BackToScreen(
        val id: Int
    ) : BottomSheetCommand

    /**
     *  Переход на новый рут бекстака
     */
    data class NewRootChain(
        val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions? = null,
    ) : BottomSheetCommand

    /**
     * Набросить новый флоу поверх стека
     */
    data class NavToGraph(
        val rootLink: String,
        @Deprecated("use args field")
        val arg: String? = null,
        val navOptions: NavOptions? = null,
        val args: Map<String, NavigationArg<*>> = mapOf()
    ) : BottomSheetCommand

    /**
     * Re-enters rootLink. Unless navOptions are given, it first pops the current flow graph
     * inclusively.
     */
    data class RestartFlow(
        val rootLink: String,
        val navOptions: NavOptions? = null,
    ) : BottomSheetCommand

    data class NavLocal(
        val id: Int,
        val bundle: Bundle? = null,
        val navOptions: NavOptions? = null
    ) : BottomSheetCommand
}
