/*
 * Copies length, height, width and weight between the Measurements model and MeasurementsDto,
 * passing null through in both directions.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.Measurements
import com.yandex.pay.core.network.models.MeasurementsDto
import javax.inject.Inject

internal class MeasurementsConverter @Inject constructor() :
    Converter<Measurements?, MeasurementsDto?> {

    override fun convert(from: Measurements?): MeasurementsDto? {
        // Null input returns null. No units are converted and nothing is rounded, so both sides
        // hold the same numbers; for example, a length of 10 stays 10 and a weight of 0.5 stays
        // 0.5.
        if (from == null) return null
        return MeasurementsDto(
            length = from.length,
            height = from.height,
            width = from.width,
            weight = from.weight
        )
    }

    override fun reverse(from: MeasurementsDto?): Measurements? {
        if (from == null) return null
        return Measurements(
            length = from.length,
            height = from.height,
            width = from.width,
            weight = from.weight
        )
    }
}
