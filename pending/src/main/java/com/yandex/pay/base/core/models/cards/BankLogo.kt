package com.yandex.pay.base.core.models.cards

/**
 * Only the short logo is modelled; null means there is no logo.
 */
internal data class BankLogo(
    val shortLogo: BankLogoItem?,
)
