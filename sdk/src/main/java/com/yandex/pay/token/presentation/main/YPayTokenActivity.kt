/*
 * Hosts the token payment flow: a Dagger activity component is built from the session key,
 * configuration and token data parsed from the launching intent, and both view models get their
 * factories from it. onCreate inflates the layout before the lazy insets and snackbar controllers
 * are touched, since both capture the binding. It then builds the navigation graph from the base
 * graph plus every feature graph the component supplies, and picks the start destination by
 * whether the view model reports an authorized user. Pause and fragment-resume events are passed
 * to the view model, the latter together with the navigator.
 */
package com.yandex.pay.token.presentation.main

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.activity.insets.ActivityInsetsController
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.activity.localization.LocalizedActivity
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarController
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel
import com.yandex.pay.base.presentation.features.nfc.NfcOwner
import com.yandex.pay.base.presentation.features.nfc.tools.NfcController
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.token.R
import com.yandex.pay.token.authFailureIntent
import com.yandex.pay.token.base.converters.toBaseTokenData
import com.yandex.pay.token.di.activity.ActivityComponent
import com.yandex.pay.token.di.sdk.SdkComponentHolder
import com.yandex.pay.token.isInternal
import com.yandex.pay.token.presentation.activity.intentparser.TokenConfigIntentParser
import com.yandex.pay.token.presentation.activity.intentparser.TokenDataIntentParser
import com.yandex.pay.token.presentation.activity.intentparser.TokenSessionKeyParser
import com.yandex.pay.token.presentation.navigation.TokenNavigator

internal class YPayTokenActivity : LocalizedActivity(), InsetsOwner, NfcOwner,
    IActivityComponentHost<com.yandex.pay.token.di.activity.ActivityComponent> {

    private lateinit var binding: YpayActivityBinding

    private val sessionKeyIntentParser = TokenSessionKeyParser(this)
    private val configDataIntentParser = TokenConfigIntentParser(this)
    private val tokenDataIntentParser = TokenDataIntentParser(this)

    /**
     * The SDK holder's session facade yields a session component keyed by the parsed session key
     * and configs; that component then creates the activity component from the parsed token data,
     * converted to its base form.
     */
    override val component: com.yandex.pay.token.di.activity.ActivityComponent by scopedComponent {
        SdkComponentHolder.getInstance(this).paymentSessionFacade
            .sessionComponent(
                sessionKey = sessionKeyIntentParser.getSessionKey(),
                config = configDataIntentParser.getPayConfig(),
                hiddenConfig = configDataIntentParser.getHiddenConfig()
            )
            .activityComponentFactory()
            .create(
                tokenData = tokenDataIntentParser.getTokenData().toBaseTokenData()
            )
    }

    private val networkSnackBarViewModel: NetworkSnackBarViewModel by viewModels {
        ViewModelSavedStateFactory(
            owner = this,
            defaultArgs = intent.extras,
            viewModelProvider = { component.networkSnackBarViewModelFactory.create() }
        )
    }

    /**
     * The provider lambda's argument comes from ViewModelSavedStateFactory and goes straight to
     * the component's factory, with the intent extras as defaults.
     */
    private val viewModel: YPayTokenActivityViewModel by viewModels {
        ViewModelSavedStateFactory(
            owner = this,
            defaultArgs = intent.extras,
            viewModelProvider = { component.activityViewModelFactory.create(it) }
        )
    }

    /**
     * Lazy because getNavController needs the binding and the NavHostFragment; its first use is in
     * onResumeFragments, after onCreate has set the graph.
     */
    private val navigator: TokenNavigator by lazy {
        TokenNavigator(
            FullscreenNavigatorSettings(
                activityResolver = { this },
                navController = getNavController()
            )
        )
    }

    /**
     * Lazy so that the binding, assigned in onCreate, exists before the controller captures it.
     */
    private val networkSnackBarController: NetworkSnackBarController by lazy {
        NetworkSnackBarController(this, binding, networkSnackBarViewModel)
    }

    /**
     * Created eagerly, unlike the other controllers, because it needs no binding.
     */
    override val nfcController: NfcController = NfcController()
    override val insetsController: ActivityInsetsController by lazy {
        ActivityInsetsController(this, binding, lifecycleScope)
    }

    private fun createGraph(): NavController {
        val navHost = supportFragmentManager
            .findFragmentById(binding.ypayContainer.id) as NavHostFragment

        val navController = navHost.navController

        val graph = navController.navInflater.inflate(R.navigation.ypay_token_graph)

        // Each entry contributes its own graph, built against this navController and added as a
        // nested destination of the base graph.
        component.navigation().forEach {
            val navGraph = it.value.provideFeaturesGraph(navController)
            graph.addDestination(navGraph)
        }

        if (viewModel.authorized) {
            graph.setStartDestination(R.id.splash_graph)
        } else {
            // For internal launches without an authorized user, the activity sets
            // RESULT_FIRST_USER with the auth failure intent and finishes. finish() does not
            // return early, so the graph below is still configured.
            if (isInternal()) {
                finishWithFailure()
            }
            graph.setStartDestination(com.yandex.pay.base.R.id.change_authorized_user_graph)
        }

        // Assigning the graph makes the controller navigate to the chosen start destination.
        navController.graph = graph
        return navController
    }

    private fun finishWithFailure() {
        setResult(Activity.RESULT_FIRST_USER, authFailureIntent)
        finish()
    }

    /**
     * Looks up the same NavHostFragment as createGraph but leaves the graph alone; only the
     * navigator uses it.
     */
    private fun getNavController(): NavController {
        val navHost = supportFragmentManager
            .findFragmentById(binding.ypayContainer.id) as NavHostFragment
        return navHost.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YpayActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These calls run after the binding is set and force the lazy controllers to be built now.
        lifecycle.addObserver(insetsController)
        lifecycle.addObserver(networkSnackBarController)
        lifecycle.addObserver(nfcController)
        // This is the first access to viewModel, so it creates the view model and, through its
        // provider, the activity component.
        viewModel.updateConfiguration(resources.configuration)

        createGraph()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /**
     * Called once the fragments have resumed, so the navigator's NavHostFragment is ready when it
     * is handed to the view model.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        viewModel.onResume(navigator)
    }
}
