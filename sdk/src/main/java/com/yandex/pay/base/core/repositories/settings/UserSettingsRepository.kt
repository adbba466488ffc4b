/*
 * A state-flow repository of user settings; subclasses pass the starting state through the
 * constructor.
 */
package com.yandex.pay.base.core.repositories.settings

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.base.BaseStateFlowRepository

abstract class UserSettingsRepository(
    initialValue: UserSettingsState
) : BaseStateFlowRepository<UserSettingsState>(initialValue)
