/*
 * Declares a Dagger subcomponent held in fragment scope that exposes the splash screen's
 * view-model factory; parent components build it through the nested Factory.
 */
package com.yandex.pay.token.presentation.features.splash.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.token.presentation.features.splash.SplashViewModel
import dagger.Subcomponent

@Subcomponent
@FragmentScope
interface SplashComponent {
    val splashViewModelFactory: SplashViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<SplashComponent>
}
