/*
 * Holds one session's type, two DateTime bounds, a phone string, a code length and a
 * remaining-attempts count, with value-based toString, hashCode and equals over all six fields. It
 * also implements Parcelable: writeToParcel writes the fields in a fixed order, and the nested
 * Creator, published as CREATOR, reads them back in that same order to rebuild an equal instance.
 */
package ru.evtatia.sdk.two_fa.domain

import android.os.Parcel
import android.os.Parcelable

import unnamed.DateTime

/**
 * A two-fa session type SessionSms.
 *
 * @param type - The value of type.
 * @param validUntil - The value of validUntil.
 * @param nextAvailableFrom - The value of nextAvailableFrom.
 * @param phone - The value of phone.
 * @param codeLength - The value of codeLength.
 * @param attemptsLeft - The value of attemptsLeft.
 */
data class SessionSms(
    override val type: SessionType,
    override val validUntil: DateTime,
    override val nextAvailableFrom: DateTime,
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int
) : Session(), Parcelable {

    override fun toString(): String {
        return "SessionSms(type=$type, validUntil=$validUntil, nextAvailableFrom=$nextAvailableFrom, phone=$phone, codeLength=$codeLength, attemptsLeft=$attemptsLeft)"
    }

    /**
     * Folds each field in declaration order with multiplier 31, covering exactly the fields equals
     * compares, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + validUntil.hashCode()
        result = 31 * result + nextAvailableFrom.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + codeLength.hashCode()
        result = 31 * result + attemptsLeft.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SessionSms) return false

        if (type != other.type) return false
        if (validUntil != other.validUntil) return false
        if (nextAvailableFrom != other.nextAvailableFrom) return false
        if (phone != other.phone) return false
        if (codeLength != other.codeLength) return false
        return attemptsLeft == other.attemptsLeft
    }

    override fun describeContents(): Int = 0

    /**
     * The type is written by its enum name and both DateTimes as Serializable. Any change here
     * must be mirrored in createFromParcel, because fields are read purely by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeSerializable(validUntil)
        dest.writeSerializable(nextAvailableFrom)
        dest.writeString(phone)
        dest.writeInt(codeLength)
        dest.writeInt(attemptsLeft)
    }

    class Creator : Parcelable.Creator<SessionSms> {

        /**
         * valueOf throws if the stored name is no longer a SessionType constant, and a null string
         * fails at the not-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): SessionSms = SessionSms(
            SessionType.valueOf(parcel.readString()!!),
            parcel.readSerializable() as DateTime,
            parcel.readSerializable() as DateTime,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<SessionSms?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SessionSms> = Creator()
    }
}
