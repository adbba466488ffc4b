/*
 * Chooses which error subclass decodes an API error body by reading its "message" string before
 * the rest of the body is decoded. Each constant matches one subclass. The chosen serializer then
 * decodes the whole object, so the subclass fields come from the same JSON.
 */
package com.yandex.pay.core.network.serializer.error

import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.OrderExpiredError
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

public class YPayApiErrorSerializer :
    JsonContentPolymorphicSerializer<YPayApiErrorDetails>(YPayApiErrorDetails::class) {
    private companion object {
        private const val BAD_REQUEST_MSG = "BAD_REQUEST"
        private const val CONTACT_VALIDATION_ERROR_MSG = "CONTACT_VALIDATION_ERROR"
        /**
         * This text equals the default message of OrderExpiredError.
         */
        private const val PAYMENT_URL_EXPIRED = "ORDER_EXPIRED_ERROR"
    }

    /**
     * For example, {"message":"BAD_REQUEST"} selects BadRequestError. If "message" is missing, the
     * lookup yields null and falls to the else branch. Any unlisted text throws
     * SerializationException, so each new server code needs a subclass and a case here.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out YPayApiErrorDetails> =
        when (element.jsonObject["message"]?.jsonPrimitive?.content) {
            CONTACT_VALIDATION_ERROR_MSG -> ContactValidationError.serializer()
            BAD_REQUEST_MSG -> BadRequestError.serializer()
            PAYMENT_URL_EXPIRED -> OrderExpiredError.serializer()
            else -> throw SerializationException(
                "Unknown type. You have to specify correct Serializer for this type."
            )
        }
}
