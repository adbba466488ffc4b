/*
 * Turns the network's per-group contact flags into lists of Field values for billing and shipping.
 * A null DTO yields RequiredFields with its default values.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.network.models.RequiredFieldsDto
import javax.inject.Inject

internal class OrderRequiredFieldsConverter @Inject constructor() :
    OneWayConverter<RequiredFieldsDto?, RequiredFields> {

    override fun convert(from: RequiredFieldsDto?): RequiredFields = from?.let {
        RequiredFields(
            billingFields = from.billingFields.let {
                // Only a flag that is exactly true adds a field; false or null drops it, and a
                // null group gives an empty list. For example, email true and phone null yield
                // [EMAIL]. EMAIL always comes before PHONE.
                listOfNotNull(
                    it?.email?.takeIf { it }?.let { Field.EMAIL },
                    it?.phone?.takeIf { it }?.let { Field.PHONE }
                )
            },
            shippingFields = from.shippingFields.let {
                listOfNotNull(
                    it?.email?.takeIf { it }?.let { Field.EMAIL },
                    it?.phone?.takeIf { it }?.let { Field.PHONE }
                )
            }
        )
    } ?: RequiredFields()
}
