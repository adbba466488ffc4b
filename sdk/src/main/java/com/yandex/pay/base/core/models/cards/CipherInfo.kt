package com.yandex.pay.base.core.models.cards

import java.security.interfaces.RSAPublicKey

/**
 * The RSA-OAEP transformation for card data: the strongest hash whose padding still leaves room
 * for the whole plaintext in one block of the key.
 */
internal data class CipherInfo(
    val algorithm: String,
    val hashAlgorithm: String,
) {
    companion object {
        private val HASHES = listOf("SHA-512" to 64, "SHA-256" to 32, "SHA-1" to 20)

        fun from(plainTextSize: Int, publicKey: RSAPublicKey): CipherInfo {
            val keySize = (publicKey.modulus.bitLength() + 7) / 8
            val (hash, _) = HASHES.firstOrNull { (_, hashSize) -> plainTextSize <= keySize - 2 * hashSize - 2 }
                ?: throw IllegalArgumentException("$plainTextSize bytes do not fit one RSA block of $keySize bytes")
            return CipherInfo(
                algorithm = "RSA/ECB/OAEPWith${hash}AndMGF1Padding",
                hashAlgorithm = hash.replace("-", ""),
            )
        }
    }
}
