package com.yandex.pay.token.session

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.network.models.session.SessionId
import java.util.UUID
import javax.inject.Inject

/**
 * Makes the id that ties a payment session's requests together when the host gives none: the
 * merchant id and a random UUID.
 */
internal class SessionIdGenerator @Inject constructor(
    private val merchantData: MerchantData,
) {
    fun generateSessionId(): SessionId = SessionId("${merchantData.id.value}-${UUID.randomUUID()}")
}
