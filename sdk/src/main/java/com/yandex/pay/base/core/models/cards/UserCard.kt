/*
 * Describes one user payment card as an immutable data class, so equality and copy cover every
 * field.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid

/**
 * Only trustCardId and bankLogo may be null, and no field has a default value.
 */
public data class UserCard(
    public val id: CardId,
    public val uid: Uid,
    public val trustCardId: TrustCardId?,
    public val isEnabled: Boolean,
    public val allowedAuthMethods: List<AuthMethod>,
    public val issuerBank: String,
    public val cardNetwork: CardNetwork,
    public val last4Digits: String,
    public val bankLogo: BankLogo?,
    public val yaBankData: YaBankData,
)
