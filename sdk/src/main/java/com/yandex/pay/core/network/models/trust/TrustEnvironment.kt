/*
 * Groups the key resource, service token and region id, and its generated equality needs the same
 * ServiceToken instance.
 */
package com.yandex.pay.core.network.models.trust

public data class TrustEnvironment(
    val cardBindingEncodedKey: CardBindingEncodedKey,
    val serviceToken: ServiceToken,
    val regionId: RegionId,
)
