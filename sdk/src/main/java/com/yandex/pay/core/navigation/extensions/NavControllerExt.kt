package com.yandex.pay.core.navigation.extensions

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions

/**
 * Navigates to the destination [link] matches, handing it [args] besides the link's own arguments.
 * (A back stack entry's arguments are a copy, so they cannot be added to after navigating.)
 */
public fun NavController.navigate(link: Uri, args: Bundle?, navOptions: NavOptions?) {
    val match = if (args == null || args.isEmpty) {
        null
    } else {
        graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(link).build())
    }
    if (match == null) {
        navigate(link, navOptions)
    } else {
        val allArgs = Bundle().apply {
            match.matchingArgs?.let { putAll(it) }
            putAll(args)
        }
        navigate(match.destination.id, allArgs, navOptions)
    }
}
