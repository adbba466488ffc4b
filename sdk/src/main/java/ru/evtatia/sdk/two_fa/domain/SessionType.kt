package ru.evtatia.sdk.two_fa.domain

/**
 * A Two-fa session type.
 */
enum class SessionType {
    /**
     * SessionSms parcels these by name, so renaming a constant breaks reading it back.
     */
    SMS,
    EMAIL,
    PUSH_APP,
    PUSH_CODE,
    PHONE_CALL,
    UNKNOWN_ENUM,
}
