/*
 * Holds the data for an accept-terms enrollment step: the id, expiry and back-stack flag it
 * overrides from EnrollmentProcess.
 */
package ru.evtatia.sdk.auth.api.enrollment.model

import kotlinx.parcelize.Parcelize

import unnamed.dx7
import unnamed.vaa

/**
 * Parcelize builds the Parcelable code from constructor properties only, so each field must stay
 * in the primary constructor.
 */
@Parcelize
internal data class EnrollmentProcessAcceptTerms(
    @vaa("id")
    override val id: String,
    @vaa("expireAt")
    override val expireAt: dx7,
    @vaa("addToBackStack")
    override val addToBackStack: Boolean
) : EnrollmentProcess()
