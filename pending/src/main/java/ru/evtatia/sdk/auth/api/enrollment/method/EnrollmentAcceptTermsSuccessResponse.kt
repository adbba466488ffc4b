/*
 * Success variant, chosen when no "error" key exists, holding the enrollment process read from the
 * "process" key.
 */
package ru.evtatia.sdk.auth.api.enrollment.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

internal data class EnrollmentAcceptTermsSuccessResponse(
    @SerializedName("process") val process: EnrollmentProcess
) : EnrollmentAcceptTermsResponse()
