/*
 * BY_PARTNER enrollment request whose loginContextId property is serialized under the
 * authorizationEndpoint JSON key.
 */
package ru.evtatia.sdk.auth.api.enrollment.method

import com.google.gson.annotations.SerializedName

internal data class EnrollmentByPartnerRequest(
    @SerializedName("authorizationEndpoint") val loginContextId: String,
) : EnrollmentRequest(
    type = EnrollmentRequest.Type.BY_PARTNER
)
