/*
 * Logo entry with only a nullable light variant string; it has no field for a dark variant.
 */
package com.yandex.pay.base.core.models.cards

data class BankLogoItem(
    val light: String?,
)
