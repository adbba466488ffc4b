/*
 * Reports which registration rule was broken, as one RegistrationRuleViolationType value that can
 * be parcelled and serialized.
 */
package ru.evtatia.sdk.auth.api.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class RegistrationRuleViolationFailure(
    val rule: RegistrationRuleViolationType
) : Failure()
