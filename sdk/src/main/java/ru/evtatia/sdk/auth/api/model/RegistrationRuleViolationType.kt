package ru.evtatia.sdk.auth.api.model

/**
 * Rules a registration can break; kotlinx serialization uses constant names by default, so
 * renaming one changes its serialized form.
 */
public enum class RegistrationRuleViolationType {
    /**
     * Указанный email привязан к другому аккаунту.
     */
    EMAIL_ALREADY_TAKEN,

    /**
     * Превышено максимальное кол-во аккаунтов для одного номера телефона
     */
    PHONE_NUMBER_LIMIT_REACHED
}
