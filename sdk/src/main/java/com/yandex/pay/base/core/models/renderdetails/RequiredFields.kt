/*
 * Billing and shipping field lists both default to empty when omitted.
 */
package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.base.core.models.contacts.Field

public data class RequiredFields(
    val billingFields: List<Field> = emptyList(),
    val shippingFields: List<Field> = emptyList()
)
