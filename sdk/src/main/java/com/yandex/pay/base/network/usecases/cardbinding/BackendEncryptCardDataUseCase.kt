/*
 * Encrypts a new card's number, expiry and CVN for binding. The card is serialized to JSON and
 * encrypted with an RSA public key kept as a raw resource, which the Trust environment selects.
 * The result is returned as Base64 together with the hash name that goes with the chosen cipher.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import android.content.Context
import android.util.Base64
import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.cards.CipherInfo
import com.yandex.pay.base.core.models.cards.EncryptedCardData
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.network.models.NewCardDto
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class BackendEncryptCardDataUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val trustEnvironment: TrustEnvironment,
    coroutineDispatchers: CoroutineDispatchers,
) : UseCase<NewCard, EncryptedCardData>(coroutineDispatchers.io) {

    @Suppress("TooGenericExceptionThrown")
    override suspend fun run(params: NewCard): EncryptedCardData {
        val text = serializeCard(params).toByteArray()

        // The resource holds an X.509-encoded public key. It is read in full and closed before
        // parsing, and a key that is not RSA fails the cast.
        val publicKey = KeyFactory.getInstance(KEY_ALGORITHM)
            .generatePublic(
                X509EncodedKeySpec(
                    context.resources
                        .openRawResource(trustEnvironment.cardBindingEncodedKey.value)
                        .use { it.readBytes() }
                ),
            ) as RSAPublicKey

        // The algorithm and hash are chosen from the plaintext length and the key. The cipher
        // below must use this algorithm, and the hash name is returned alongside the data.
        val cipherInfo = CipherInfo.from(text.size, publicKey)

        val data = Cipher.getInstance(cipherInfo.algorithm).apply {
            init(Cipher.ENCRYPT_MODE, publicKey)
        }.let {
            it.doFinal(text)
        }

        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        return EncryptedCardData(
            dataEncryptedBase64 = Base64.encodeToString(data, Base64.NO_WRAP),
            hashAlgorithm = cipherInfo.hashAlgorithm,
        )
    }

    private fun serializeCard(newCard: NewCard) =
        NewCardDto(
            number = newCard.cardNumber,
            month = newCard.expirationMonth,
            year = newCard.expirationYear,
            cvv = newCard.cvn,
        ).let { Json.encodeToString<NewCardDto>(it) }

    private companion object {
        const val KEY_ALGORITHM = "RSA"
    }
}
