package ru.evtatia.sdk.two_fa.domain

import unnamed.DateTime

/**
 * A two-fa session type SessionPushCode.
 *
 * @param type - The value of type.
 * @param validUntil - The value of validUntil.
 * @param nextAvailableFrom - The value of nextAvailableFrom.
 * @param codeLength - The value of codeLength.
 * @param attemptsLeft - The value of attemptsLeft.
 */
data class SessionPushCode(
    override val type: SessionType,
    override val validUntil: DateTime,
    override val nextAvailableFrom: DateTime,
    val codeLength: Int,
    val attemptsLeft: Int
) : Session() {

    override fun toString(): String {
        return "SessionPushCode(type=$type, validUntil=$validUntil, nextAvailableFrom=$nextAvailableFrom, codeLength=$codeLength, attemptsLeft=$attemptsLeft)"
    }

    /**
     * Covers exactly the five fields that equals checks, so a field added to one must also go into
     * the other.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + validUntil.hashCode()
        result = 31 * result + nextAvailableFrom.hashCode()
        // Int.hashCode() is the value itself, so a codeLength of 6 adds 6.
        result = 31 * result + codeLength.hashCode()
        result = 31 * result + attemptsLeft.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Only another SessionPushCode qualifies, so a SessionSms with matching fields still
        // compares unequal.
        if (other !is SessionPushCode) return false

        if (type != other.type) return false
        if (validUntil != other.validUntil) return false
        if (nextAvailableFrom != other.nextAvailableFrom) return false
        if (codeLength != other.codeLength) return false
        return attemptsLeft == other.attemptsLeft
    }
}
