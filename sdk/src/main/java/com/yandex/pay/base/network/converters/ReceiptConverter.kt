/*
 * Converts receipt data between the Receipt model and ReceiptDto in both directions. Plain fields
 * such as title, tax and excise are copied as they are. Supplier, agent and mark quantity are
 * handed to their own converters: convert calls their convert, and reverse calls their reverse.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.Receipt
import com.yandex.pay.core.network.models.ReceiptDto
import javax.inject.Inject

internal class ReceiptConverter @Inject constructor(
    private val supplierConverter: SupplierConverter,
    private val agentConverter: AgentConverter,
    private val markQuantityConverter: MarkQuantityConverter
) : Converter<Receipt?, ReceiptDto?> {

    override fun convert(from: Receipt?): ReceiptDto? {
        // A null receipt returns null before any nested converter runs. Otherwise, a null
        // markQuantity is passed on and comes back null.
        if (from == null) return null
        return ReceiptDto(
            title = from.title,
            tax = from.tax,
            paymentMethodType = from.paymentMethodType,
            paymentSubjectType = from.paymentSubjectType,
            measure = from.measure,
            supplier = supplierConverter.convert(from.supplier),
            agent = agentConverter.convert(from.agent),
            productCode = from.productCode,
            excise = from.excise,
            markQuantity = markQuantityConverter.convert(from.markQuantity)
        )
    }

    override fun reverse(from: ReceiptDto?): Receipt? {
        // Keep the field lists of both methods in step. A field added to only one side is lost
        // when a receipt goes through convert and then reverse.
        if (from == null) return null
        return Receipt(
            title = from.title,
            tax = from.tax,
            paymentMethodType = from.paymentMethodType,
            paymentSubjectType = from.paymentSubjectType,
            measure = from.measure,
            supplier = supplierConverter.reverse(from.supplier),
            agent = agentConverter.reverse(from.agent),
            productCode = from.productCode,
            excise = from.excise,
            markQuantity = markQuantityConverter.reverse(from.markQuantity)
        )
    }
}
