package com.yandex.pay.base.presentation.features.usersettings

/**
 * One-off events of the user settings screen; it sends none.
 */
sealed interface UserSettingsEffect
