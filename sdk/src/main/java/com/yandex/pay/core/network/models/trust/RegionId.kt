/*
 * Serializable data class around an integer region id, so two instances are equal when their
 * numbers match.
 */
package com.yandex.pay.core.network.models.trust

import kotlinx.serialization.Serializable

@Serializable
public data class RegionId(val value: Int)
