/*
 * Holds an encrypted card payload, a hash algorithm name, a service token and a region id as one
 * JSON body.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fields are private, but kotlinx.serialization still writes them under the snake_case keys.
 */
@Serializable
internal data class NewCardBindingRequestDto(

    @SerialName("card_data_encrypted")
    private val cardDataEncrypted: String,

    @SerialName("hash_algo")
    private val hashAlgorithm: String,

    @SerialName("service_token")
    private val serviceToken: String,

    @SerialName("region_id")
    private val regionId: Int,
)
