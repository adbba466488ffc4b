package com.yandex.pay.base.presentation.features.usersettings

/**
 * Loading carries no items. UserSettingsList always holds the full list to show.
 */
internal sealed interface UserSettingsState {

    object Loading : UserSettingsState

    data class UserSettingsList(
        val items: List<UserSettingsItem>,
    ) : UserSettingsState
}
