package ru.evtatia.sdk.two_fa.domain

import unnamed.DateTime

/**
 * A two-fa session type SessionPushApp.
 *
 * @param type - The value of type.
 * @param validUntil - The value of validUntil.
 * @param nextAvailableFrom - The value of nextAvailableFrom.
 */
data class SessionPushApp(
    override val type: SessionType,
    override val validUntil: DateTime,
    override val nextAvailableFrom: DateTime
) : Session() {

    override fun toString(): String {
        return "SessionPushApp(type=$type, validUntil=$validUntil, nextAvailableFrom=$nextAvailableFrom)"
    }

    /**
     * Mixes the same three fields that equals compares, multiplying by 31 at each step, so equal
     * sessions always hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + validUntil.hashCode()
        result = 31 * result + nextAvailableFrom.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // A different Session subclass is never equal, even when it holds identical values.
        if (other !is SessionPushApp) return false

        if (type != other.type) return false
        if (validUntil != other.validUntil) return false
        if (nextAvailableFrom != other.nextAvailableFrom) return false
        return true
    }
}
