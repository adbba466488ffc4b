/*
 * Shows the auth screen and turns view-model side effects into activity-result launches. The view
 * model comes from a factory built lazily through a fragment-scoped DI component, with saved state
 * passed in. Both launchers are obtained in onCreate, before the fragment starts, as
 * activity-result registration requires. Each side effect launches its flow with the authScope
 * read from the current state.
 */
package com.yandex.pay.base.presentation.features.auth

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.auth.OAuthScope
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.core.mvi.BaseFragment
import kotlin.properties.Delegates

internal class AuthFragment : BaseFragment<AuthUiState, AuthSideEffect>(
    R.layout.ypay_fragment_checkout_auth
) {

    /**
     * The factoryProducer runs only on first access to viewModel. It takes the activity's
     * BaseActivityComponent and builds the auth component. The component's factory then receives
     * the SavedStateHandle created from this fragment's arguments.
     */
    @Suppress("UseRequire")
    override val viewModel: AuthViewModel
            by viewModels(
                factoryProducer = {
                    // Auth component scoped to this fragment, built from the activity component
                    val authComponent by scopedComponent {
                        (ComponentFinder.find(IActivityComponentHost::class.java, this@AuthFragment)
                            .component as BaseActivityComponent)
                            .authComponentFactory()
                            .create()
                    }
                    val viewModelFactory = authComponent.authViewModelFactory
                    ViewModelSavedStateFactory(this@AuthFragment, arguments) { savedStateHandle ->
                        viewModelFactory.createWith(savedStateHandle)
                    }
                }
            )

    /**
     * Delegates.notNull makes a read before onCreate throw IllegalStateException.
     */
    @Suppress("TopLevelPropertyNaming")
    private var authLauncher: ActivityResultLauncher<OAuthScope> by Delegates.notNull()

    @Suppress("TopLevelPropertyNaming")
    private var selectUserLauncher: ActivityResultLauncher<OAuthScope> by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must happen in onCreate, not when a side effect arrives, because launchers have to be
        // registered before the fragment starts.
        authLauncher = viewModel.authLauncher(this)
        selectUserLauncher = viewModel.selectUserLauncher(this)
    }

    override fun sideEffect(sideEffect: AuthSideEffect) {
        when (sideEffect) {
            AuthSideEffect.OpenYandexAuth -> {
                // Reads the state value at the moment the effect is handled, so a later scope
                // change is not seen by this launch.
                authLauncher.launch(viewModel.store.stateFlow.value.authScope)
            }
            AuthSideEffect.SelectUser -> {
                selectUserLauncher.launch(viewModel.store.stateFlow.value.authScope)
            }
        }
    }
}
