/*
 * Holds a receipt's tax and fiscal fields for kotlinx serialization; only tax is required, and
 * other fields default to null so missing keys still decode.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Four properties use SerialName to map snake_case keys; the rest keep their Kotlin names.
 */
@Serializable
class ReceiptDto(
    val tax: Int,
    val title: String? = null,
    val excise: String? = null,
    @SerialName("payment_method_type") val paymentMethodType: Int? = null,
    @SerialName("payment_subject_type") val paymentSubjectType: Int? = null,
    val measure: Int? = null,
    @SerialName("product_code") val productCode: String? = null,
    @SerialName("mark_quantity") val markQuantity: MarkQuantityDto? = null,
    val agent: AgentDto? = null,
    val supplier: SupplierDto? = null,
)
