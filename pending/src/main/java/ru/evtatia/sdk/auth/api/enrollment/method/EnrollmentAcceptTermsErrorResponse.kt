/*
 * Error variant of the accept-terms response, chosen when the body carries an "error" key.
 */
package ru.evtatia.sdk.auth.api.enrollment.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.api.model.ProcessError

internal data class EnrollmentAcceptTermsErrorResponse(@SerializedName("error") val error: ProcessError) :
    EnrollmentAcceptTermsResponse()
