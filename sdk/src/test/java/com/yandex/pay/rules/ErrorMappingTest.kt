/*
 * Builds backend error answers from JSON through the SDK's KotlinSerializer, wraps each as a
 * YPayApiException with code 400, and feeds them to the contact-changes error mapper. Only a
 * CONTACT_VALIDATION_ERROR whose response_status is known names a field; every other input the
 * tests give maps to UNKNOWN.
 */
package com.yandex.pay.rules

import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState.Error.Reason
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.decodeFromJson
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the backend's error answers are read and turned into the reasons the screens show. */
class ErrorMappingTest {
    private val serializer = KotlinSerializer()
    private val mapper = BackendMapContactChangesErrorUseCase()

    /**
     * requestName, requestId and code are fixed and only details vary between cases, so the
     * mapper's answer here depends on the JSON alone.
     */
    private fun apiError(json: String) = NetworkException.YPayApiException(
        requestName = "contacts", requestId = "r-1", code = 400,
        details = serializer.decodeFromJson<YPayApiErrorDetails>(json),
    )

    @Test
    fun contactValidationErrorsNameTheField() {
        val mail = apiError("""{"message":"CONTACT_VALIDATION_ERROR","params":{"response_status":"mail_validation_error"}}""")
        val phone = apiError("""{"message":"CONTACT_VALIDATION_ERROR","params":{"response_status":"phone_validation_error"}}""")
        assertEquals(Reason.INVALID_EMAIL, mapper.map(mail).reason)
        assertEquals(Reason.INVALID_PHONE, mapper.map(phone).reason)
    }

    @Test
    fun anyOtherFailureIsUnknown() {
        val other = apiError("""{"message":"CONTACT_VALIDATION_ERROR","params":{"response_status":"address_error"}}""")
        assertEquals(Reason.UNKNOWN, mapper.map(other).reason)
        // Failures without backend details, such as a missing network or an IllegalStateException,
        // also give UNKNOWN, so map accepts exceptions of any kind.
        assertEquals(Reason.UNKNOWN, mapper.map(NetworkException.MissingNetworkException("contacts")).reason)
        assertEquals(Reason.UNKNOWN, mapper.map(IllegalStateException()).reason)
    }

    /**
     * The failure comes from decodeFromJson itself: a message the details type does not know
     * throws SerializationException before any mapping takes place.
     */
    @Test(expected = SerializationException::class)
    fun unknownErrorMessagesAreNotGuessed() {
        serializer.decodeFromJson<YPayApiErrorDetails>("""{"message":"SOMETHING_NEW"}""")
    }
}
