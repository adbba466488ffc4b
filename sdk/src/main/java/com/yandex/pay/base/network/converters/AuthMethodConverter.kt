/*
 * Maps a server string to an AuthMethod, returning null for any value other than the two known
 * names instead of throwing.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cards.AuthMethod
import javax.inject.Inject

class AuthMethodConverter @Inject constructor() : OneWayConverter<String, AuthMethod?> {

    override fun convert(from: String): AuthMethod? {
        // Matching is exact and case-sensitive, so "pan_only" yields null.
        return when (from) {
            "PAN_ONLY" -> AuthMethod.PanOnly
            "CLOUD_TOKEN" -> AuthMethod.CloudToken
            else -> null
        }
    }
}
