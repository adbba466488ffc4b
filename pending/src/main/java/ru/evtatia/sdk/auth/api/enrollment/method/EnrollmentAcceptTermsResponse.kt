/*
 * Sealed accept-terms response base whose Gson adapter annotation sends parsing through the
 * error-key deserializer.
 */
package ru.evtatia.sdk.auth.api.enrollment.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.api.enrollment.deserializer.EnrollmentAcceptTermsResponseDeserializer

@JsonAdapter(EnrollmentAcceptTermsResponseDeserializer::class)
internal sealed class EnrollmentAcceptTermsResponse
