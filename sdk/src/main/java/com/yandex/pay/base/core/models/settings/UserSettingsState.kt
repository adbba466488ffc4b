/*
 * Sealed, so a `when` over it can be exhaustive. Initial and Updated each carry UserSettings,
 * while Empty and Error carry nothing.
 */
package com.yandex.pay.base.core.models.settings

public sealed interface UserSettingsState {
    public data class Initial(val value: UserSettings) : UserSettingsState
    public data class Updated(val value: UserSettings) : UserSettingsState
    public object Empty : UserSettingsState
    public object Error : UserSettingsState
}
