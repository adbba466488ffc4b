/*
 * Defines the closed set of full-screen navigation commands as Command variants. Each carries what
 * a handler needs: a root link or a local destination id, optional NavOptions, arguments or a
 * Parcelable result. Because the interface is sealed, a when expression over FullscreenCommand can
 * be exhaustive.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.arguments.NavigationArg

public sealed interface FullscreenCommand : Command {

    /**
     * The args map replaces the deprecated single-string arg, which defaults to null while args
     * defaults to an empty map.
     */
    public data class NavToGraph(
        val rootLink: String,
        @Deprecated("use args field")
        val arg: String? = null,
        val navOptions: NavOptions? = null,
        val args: Map<String, NavigationArg<*>> = mapOf(),
    ) : FullscreenCommand

    public data class NavLocal(
        val id: Int,
        val bundle: Bundle? = null,
        val navOptions: NavOptions? = null,
    ) : FullscreenCommand

    public data class RestartFlow(
        val rootLink: String,
        val navOptions: NavOptions? = null,
    ) : FullscreenCommand

    public data class NewRootChain(
        val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions? = null,
    ) : FullscreenCommand

    public object Back : FullscreenCommand

    public data class BackToScreen(val id: Int) : FullscreenCommand

    /**
     * The Result type is bounded by Parcelable, so the finishing payload can be written into a
     * Bundle.
     */
    public data class Finish<Result : Parcelable>(
        val result: Result,
    ) : FullscreenCommand
}
