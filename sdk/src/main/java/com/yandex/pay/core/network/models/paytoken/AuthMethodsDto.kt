/*
 * Two authentication method values, each serialized by kotlinx as its constant name.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

@Serializable
enum class AuthMethodsDto {
    PAN_ONLY,
    CLOUD_TOKEN;
}
