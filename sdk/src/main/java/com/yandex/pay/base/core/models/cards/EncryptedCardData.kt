/*
 * Carries encrypted card data as Base64 text with a hash algorithm name.
 */
package com.yandex.pay.base.core.models.cards

data class EncryptedCardData(
    val dataEncryptedBase64: String,
    val hashAlgorithm: String
)
