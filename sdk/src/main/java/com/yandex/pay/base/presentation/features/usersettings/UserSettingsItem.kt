/*
 * Rows of the settings list; subtitle and thirdTitle default to Hidden.
 */
package com.yandex.pay.base.presentation.features.usersettings

sealed interface UserSettingsItem {

    data class ListItem(
        val itemId: String,
        val title: SettingsText,
        val subtitle: SettingsText = SettingsText.Hidden,
        val thirdTitle: SettingsText = SettingsText.Hidden,
    ) : UserSettingsItem
}
