package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the bank card is to the bank's own products; absent flags are read as false.
 */
@Serializable
class YaBankDto(
    @SerialName("is_ya_bank") val isYaBank: Boolean? = null,
    @SerialName("is_split") val isSplit: Boolean? = null,
    @SerialName("is_plus") val isPlus: Boolean? = null,
    @SerialName("is_owner") val isOwner: Boolean? = null,
    @SerialName("is_pro") val isPro: Boolean? = null,
)
