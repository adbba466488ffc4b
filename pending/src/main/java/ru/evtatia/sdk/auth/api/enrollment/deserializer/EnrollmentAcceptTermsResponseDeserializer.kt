/*
 * Chooses the concrete subtype of the sealed accept-terms response by checking whether the parsed
 * JSON object has an "error" key. It then hands the same element back to Gson's context to be read
 * as that subclass.
 */
package ru.evtatia.sdk.auth.api.enrollment.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsSuccessResponse
import java.lang.reflect.Type

internal class EnrollmentAcceptTermsResponseDeserializer : JsonDeserializer<EnrollmentAcceptTermsResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EnrollmentAcceptTermsResponse {
        // The key's presence alone decides the branch, so a body with both "error" and "process"
        // keys still parses as an error; asJsonObject throws if the body is not a JSON object.
        return if (json.asJsonObject.has("error")) {
            context.deserialize(json, EnrollmentAcceptTermsErrorResponse::class.java)
        } else {
            context.deserialize(json, EnrollmentAcceptTermsSuccessResponse::class.java)
        }
    }
}
