/*
 * Shows the user settings screen as a list whose contents come from a view model. The view model
 * comes from a component scoped to this fragment and built from the hosting activity's component.
 * Each state from render that carries items is handed to the adapter. Row clicks and the back
 * button are forwarded to the view model.
 */
package com.yandex.pay.base.presentation.features.usersettings

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.View
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.injectedViewModel
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentUserSettingsBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.usersettings.adapter.SettingsAdapter
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation

internal class UserSettingsFragment :
    BaseFragment<UserSettingsState, UserSettingsEffect>(R.layout.ypay_fragment_user_settings) {

    private val binding by viewBinding(YpayFragmentUserSettingsBinding::bind)

    /**
     * The host found by ComponentFinder must expose a BaseActivityComponent, or the cast throws.
     */
    override val viewModel: UserSettingsViewModel by injectedViewModel {
        // Component is scoped to this fragment and built from the hosting activity's component
        val component: UserSettingsComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .userSettingsComponentFactory()
                .create()
        }
        component.getUserSettingsViewModel().createWith(it)
    }

    /**
     * Created on first access and kept for the fragment's whole life, across view recreations. The
     * bound reference captures the view model when the adapter is built.
     */
    private val adapter by lazyUnsafe {
        SettingsAdapter(viewModel::onListItemClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ypaySettingsList.adapter = adapter
        binding.ypaySettingsList.disableUpdatesAnimation()
        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    /**
     * The adapter outlives each view, so it is detached from the old list before super runs. The
     * next onViewCreated attaches the same instance to the new list.
     */
    override fun onDestroyView() {
        // The view's lifecycle has already ended here, so the delegate's binding must not be read.
        YpayFragmentUserSettingsBinding.bind(requireView()).ypaySettingsList.adapter = null
        super.onDestroyView()
    }

    override fun render(state: UserSettingsState) {
        super.render(state)

        when (state) {
            is UserSettingsState.UserSettingsList -> {
                adapter.submitList(state.items)
            }
            // The list already held by the adapter stays on screen while loading.
            UserSettingsState.Loading -> {
                // empty
            }
        }
    }
}
