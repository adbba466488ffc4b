package com.yandex.pay.core.navigation

import android.os.Bundle

import androidx.annotation.AnyThread
import androidx.navigation.NavOptions

import com.yandex.pay.core.navigation.arguments.NavigationArg

public interface Router {

    /**
     * Kept for existing callers; new code should build a ScreenRoute and use navToScreenRoute.
     */
    @Deprecated("migrate to navToScreenRoute")
    @AnyThread
    public fun navToFlow(
        flow: Class<out FeaturesGraph>,
        screenName: String? = null,
        navOptions: NavOptions? = null,
        args: Map<String, NavigationArg<*>> = emptyMap()
    )

    /**
     * Every Router method may be called from any thread, unlike Navigator.applyCommands, which is
     * marked MainThread.
     */
    @AnyThread
    public fun navToScreenRoute(screenRoute: ScreenRoute)

    @AnyThread
    public fun newRootChainFlow(
        flow: Class<out FeaturesGraph>,
        screenName: String? = null,
        navOptions: NavOptions? = null
    )

    @AnyThread
    public fun restartFlow(
        flow: Class<out FeaturesGraph>,
        navOptions: NavOptions? = null
    )

    /** Navigates to a local destination in the current NavGraph or
     * to a top level destination in another NavGraph.
     *
     * @param destId an action id to match.
     * @param args arguments to pass and match to action's arguments.
     * @param navOptions NavOptions special options for this navigation operation
     */
    @AnyThread
    public fun navToLocal(
        destId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null
    )

    @AnyThread
    public fun goBack()

    @AnyThread
    public fun backToScreen(screenId: Int)

    public companion object {
        // Scheme prefix shared by route strings in this navigation layer.
        public const val HOST: String = "yandex-pay://"
    }
}
