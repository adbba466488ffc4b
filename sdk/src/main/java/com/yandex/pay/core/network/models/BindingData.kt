package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * The card binding the Trust backend started.
 */
@Serializable
internal class BindingData(
    val id: String,
)
