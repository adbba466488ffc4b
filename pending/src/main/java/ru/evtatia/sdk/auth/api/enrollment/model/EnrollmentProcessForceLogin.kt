/*
 * Holds the data for a force-login enrollment step, adding a uid string to the id, expiry and
 * back-stack flag overridden from EnrollmentProcess.
 */
package ru.evtatia.sdk.auth.api.enrollment.model

import kotlinx.parcelize.Parcelize

import unnamed.dx7
import unnamed.vaa

/**
 * Unlike the other overridden fields, uid is declared only here, so only this subtype carries it.
 */
@Parcelize
internal data class EnrollmentProcessForceLogin(
        @vaa("id")
        override val id: String,
        @vaa("expireAt")
        override val expireAt: dx7,
        @vaa("addToBackStack")
        override val addToBackStack: Boolean,
        @vaa("uid")
        val uid: String
) : EnrollmentProcess()
