/*
 * Dagger subcomponent in fragment scope that hands out the UserSettingsViewModel factory; its
 * nested Factory lets a parent build it through IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.usersettings.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface UserSettingsComponent {

    fun getUserSettingsViewModel(): UserSettingsViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<UserSettingsComponent>
}
