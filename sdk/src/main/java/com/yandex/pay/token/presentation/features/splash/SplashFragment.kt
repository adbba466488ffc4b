/*
 * Hosts the splash screen on top of BaseSplashFragment and supplies its SplashViewModel. On first
 * access, the factory finds the activity-level component through ComponentFinder, builds a
 * SplashComponent from it and takes that component's view model factory. The ViewModel is then
 * created with a SavedStateHandle seeded from the fragment's arguments.
 */
package com.yandex.pay.token.presentation.features.splash

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import androidx.fragment.app.viewModels
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.presentation.features.splash.BaseSplashFragment
import com.yandex.pay.token.di.activity.ActivityComponent
import com.yandex.pay.token.presentation.features.splash.di.SplashComponent

class SplashFragment : BaseSplashFragment<Unit>() {

    /**
     * The factory lambda runs on first access of viewModel, and the host's component must be an
     * ActivityComponent or the cast throws.
     */
    override val viewModel: SplashViewModel by viewModels {
        // The splash component is created from the activity component and kept for the fragment's scope
        val component: SplashComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as ActivityComponent)
                .splashComponentFactory()
                .create()
        }
        val viewModelFactory = component.splashViewModelFactory
        // The fragment's arguments become the SavedStateHandle defaults that createWith receives.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

}
