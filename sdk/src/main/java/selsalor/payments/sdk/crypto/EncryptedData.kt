/*
 * Carries a ciphertext together with its key, IV and authentication tag.
 */
package selsalor.payments.sdk.crypto

class EncryptedData(val encrypted:ByteArray, val key:ByteArray, val iv:ByteArray, val tag:ByteArray)
