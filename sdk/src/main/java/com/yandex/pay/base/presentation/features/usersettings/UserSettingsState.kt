/*
 * Screen states: Loading, or a list whose items fill the adapter.
 */
package com.yandex.pay.base.presentation.features.usersettings

sealed interface UserSettingsState {

    object Loading : UserSettingsState

    data class UserSettingsList(
        val items: List<UserSettingsItem>,
    ) : UserSettingsState
}
