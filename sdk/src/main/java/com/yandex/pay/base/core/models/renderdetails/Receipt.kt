/*
 * Holds a cart item's receipt details: a required integer tax code plus optional codes, agent and
 * supplier.
 */
package com.yandex.pay.base.core.models.renderdetails

class Receipt(
    val tax: Int,
    val title: String?,
    val excise: String?,
    val paymentMethodType: Int?,
    val paymentSubjectType: Int?,
    val measure: Int?,
    val productCode: String?,
    val markQuantity: MarkQuantity?,
    val agent: Agent?,
    val supplier: Supplier?
)
