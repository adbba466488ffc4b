/*
 * Wraps the value of the network Metadata in the API Metadata, which is aliased as ApiMetadata
 * because both types share a name. The conversion runs one way only.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.core.network.models.metadata.Metadata
import javax.inject.Inject
import com.yandex.pay.base.api.Metadata as ApiMetadata

internal class MetadataConverter @Inject constructor() :
    OneWayConverter<Metadata, ApiMetadata> {

    override fun convert(from: Metadata): ApiMetadata {
        return ApiMetadata(from.value)
    }
}
