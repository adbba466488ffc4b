/*
 * Internal suspending lookup of SDK Metadata, whose result may be null.
 */
package com.yandex.pay.base.core.repositories.metadata

import com.yandex.pay.base.api.Metadata

internal interface IMetadataRepository {

    suspend fun getMetadata(): Metadata?
}
