/*
 * Gives Dagger a no-argument, session-scoped UserSettingsRepository whose state starts as
 * UserSettingsState.Empty; all other behaviour is inherited from the base class.
 */
package com.yandex.pay.base.data.repositories.settings

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class UserSettingsRepositoryImpl @Inject constructor()
    : UserSettingsRepository(initialValue = UserSettingsState.Empty)
