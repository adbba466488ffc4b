/*
 * Bank logo model holding an optional short logo entry.
 */
package com.yandex.pay.base.core.models.cards

data class BankLogo(
    val shortLogo: BankLogoItem?,
)
