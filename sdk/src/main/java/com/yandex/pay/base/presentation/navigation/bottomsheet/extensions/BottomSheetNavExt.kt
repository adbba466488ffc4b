/*
 * Two Router extensions open the BottomSheetNavFeature flow through navToFlow. Each passes a
 * starting point plus the caller's arguments, packed into a single Bundle under nested_args_key.
 * One overload starts from a graph id and the other from a ScreenRoute's route string.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import android.os.Bundle
import androidx.navigation.NavType
import com.yandex.pay.base.presentation.navigation.api.BottomSheetNavFeature
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.arguments.toBundle
import com.yandex.pay.core.navigation.arguments.toNavArg

/**
 * startGraph is sent under start_destination_id. With the default empty map, the nested Bundle is
 * built from an empty map.
 */
fun Router.openBottomSheetWith(
    startGraph: Int,
    nestedArgs: Map<String, NavigationArg<*>> = emptyMap(),
) {
    navToFlow(
        BottomSheetNavFeature::class.java,
        args = mapOf(
            "start_destination_id" to startGraph.toNavArg(),
            "nested_args_key" to NavigationArg(
                type = NavType.ParcelableType(Bundle::class.java),
                value = nestedArgs.toBundle()
            ),
        ),
    )
}

/**
 * Sends the route string under start_route instead of start_destination_id. The ScreenRoute's own
 * args become the nested Bundle.
 */
fun Router.openBottomSheetWith(
    screenRoute: ScreenRoute,
) {
    navToFlow(
        BottomSheetNavFeature::class.java,
        args = mapOf(
            "start_route" to screenRoute.route.toNavArg(),
            "nested_args_key" to NavigationArg(
                type = NavType.ParcelableType(Bundle::class.java),
                value = screenRoute.args.toBundle()
            ),
        ),
    )
}
