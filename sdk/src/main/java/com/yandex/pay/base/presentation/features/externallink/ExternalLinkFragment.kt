/*
 * Shows an external web page in a fragment. newInstance stores the url in the fragment arguments.
 * The viewModels delegate builds a scoped component from the activity's component, plus a
 * saved-state factory that hands those arguments to the ViewModel. The ViewModel turns the url
 * into an OpenUrl state, and render loads it into a WebView. That WebView has geolocation, file,
 * content, database and DOM storage access turned off once the view is created.
 */
package com.yandex.pay.base.presentation.features.externallink

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentExternalLinkBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent
import com.yandex.pay.core.design.extensions.getScreenHeight
import com.yandex.pay.core.mvi.BaseFragment

class ExternalLinkFragment : BaseFragment<ExternalLinkUiState, ExternalLinkSideEffect>() {

    private val binding by viewBinding(YpayFragmentExternalLinkBinding::bind)

    override val viewModel: ExternalLinkViewModel by viewModels {
        // The component lives as long as the fragment scope and supplies the assisted factory
        val component: ExternalLinkComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .externalLinkComponentFactory().create()
        }
        val viewModelFactory: IViewModelFactory<ExternalLinkViewModel> = component.viewModelFactory
        // Passing the fragment arguments here lets the SavedStateHandle given to the assisted
        // factory see the url under EXTERNAL_LINK_HANDLE_KEY.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    companion object {

        fun newInstance(url: String): Fragment {
            return ExternalLinkFragment().apply {
                // The key must match the one the ViewModel reads; otherwise it finds null and
                // navigates back instead of loading the page.
                arguments = bundleOf(ExternalLinkViewModel.EXTERNAL_LINK_HANDLE_KEY to url)
            }
        }
    }

    private fun initWebView() {
        binding.webView.apply {
            settings.setGeolocationEnabled(false)
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.databaseEnabled = false
            settings.domStorageEnabled = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.ypay_fragment_external_link, container, false)
        // Forces the root view's height to the full screen height, overriding whatever height the
        // layout declares.
        view.layoutParams = view.layoutParams.apply {
            height = getScreenHeight()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the WebView's resources when the view is torn down; a recreated view inflates a
        // fresh WebView rather than reusing this one.
        binding.webView.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

    override fun render(state: ExternalLinkUiState) {
        when (state) {
            is ExternalLinkUiState.Initial -> Unit
            is ExternalLinkUiState.OpenUrl -> {
                // Initial leaves the WebView blank until the ViewModel emits OpenUrl with the url
                // to load.
                binding.webView.loadUrl(state.url)
            }
        }
    }
}
