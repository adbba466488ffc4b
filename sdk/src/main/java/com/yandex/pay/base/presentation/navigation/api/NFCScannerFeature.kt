/*
 * NFC scanner feature graph, a distinct type with no extra members.
 */
package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

interface NFCScannerFeature : FeaturesGraph
