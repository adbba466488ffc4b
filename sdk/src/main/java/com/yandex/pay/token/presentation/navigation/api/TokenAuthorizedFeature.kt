package com.yandex.pay.token.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * The graph shown once the user has signed in.
 */
internal interface TokenAuthorizedFeature : FeaturesGraph
