/*
 * Shows a full-screen error whose two buttons both take the user back through the view model. The
 * view model is built lazily on first access. At that point a scoped error component is created
 * from the hosting activity's component and its view model factory is read. A saved-state factory
 * then passes the fragment's arguments and a SavedStateHandle into that factory. The status bar
 * look is fixed, whatever values the caller passes in.
 */
package com.yandex.pay.base.presentation.features.error

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentErrorBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.error.di.ErrorComponent
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.mvi.BaseFragment

internal class ErrorFragment : BaseFragment<Unit, Unit>(R.layout.ypay_fragment_error) {

    private val binding: YpayFragmentErrorBinding by viewBinding(
        YpayFragmentErrorBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The main button and the back control both call the same onBackPressed handler.
        binding.ypayErrorMainButton.setOnClickListener { viewModel.onBackPressed() }
        binding.ypayErrorBack.setOnClickListener { viewModel.onBackPressed() }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Ignores both parameters and always uses ypay_default_50. Text is dark unless the device is
     * in dark mode.
     */
    override fun setupStatusBar(statusBarColor: Int, isDarkText: Boolean) {
        super.setupStatusBar(
            com.yandex.pay.core.design.R.color.ypay_default_50,
            !requireContext().resources.isDarkMode()
        )
    }

    override val viewModel: ErrorViewModel by viewModels {
        // The error component lives in the scope of the hosting activity component
        val component: ErrorComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .errorComponentFactory()
                .create()
        }
        val factory: IViewModelFactory<ErrorViewModel> = component.errorViewModelFactory
        // Builds the view model with the fragment's arguments, handing the SavedStateHandle it
        // receives to the injected factory.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            factory.createWith(savedStateHandle)
        }
    }

}
