/*
 * Decodes a JSON response whose "binding" object is read into BindingData.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NewCardBindingResponseDto(

    @SerialName("binding")
    val bindingData: BindingData,
)
