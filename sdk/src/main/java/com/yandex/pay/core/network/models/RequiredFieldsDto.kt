/*
 * Pairs billing and shipping requirement objects under the billing_contact and shipping_contact
 * keys; a missing key leaves that side null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RequiredFieldsDto(
    @SerialName("billing_contact") val billingFields: RequiredBillingFieldsDto? = null,
    @SerialName("shipping_contact") val shippingFields: RequiredShippingFieldsDto? = null
)
