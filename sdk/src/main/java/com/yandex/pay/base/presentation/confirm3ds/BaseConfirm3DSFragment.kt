/*
 * Shows a 3-D Secure challenge page in a web view, with the screen driven by a store's state. Once
 * the state becomes Open3DS, a facade from the view model is created and initialized once, put
 * into the stub's place, and given the challenge URL only if it has loaded nothing yet. System
 * back and the close button both go to the view model's onBackPressed. The facade is destroyed
 * together with the view. Subclasses supply the store, the view model and the bottom-sheet flag.
 */
package com.yandex.pay.base.presentation.confirm3ds

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentConfirm3dsBinding
import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacade
import com.yandex.pay.core.design.extensions.setTextOrHide
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.observe
import kotlinx.coroutines.launch

internal abstract class BaseConfirm3DSFragment : Fragment() {

    private val binding by viewBinding(YpayFragmentConfirm3dsBinding::bind)

    /**
     * Null until the first Open3DS render and set back to null in onDestroyView, so a recreated
     * view builds a new facade.
     */
    private var webViewFacade: WebViewFacade? = null

    protected open val isBottomSheetFragment: Boolean = false

    protected abstract val storeHost: StoreHost<State, Confirm3DsSideEffect>

    protected abstract val confrim3DSViewModel: Confrim3DSViewModelFacade

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The fragment is the owner, so this callback stays active only while the fragment's
        // lifecycle allows it. Back presses go to the view model rather than popping the back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            confrim3DSViewModel.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.ypay_fragment_confirm_3ds, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the web view so it does not outlive the view hierarchy it was inserted into.
        clearWebView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Tied to viewLifecycleOwner, so render never touches the binding after the view is gone.
        storeHost.observe(viewLifecycleOwner, state = ::render, sideEffect = ::sideEffect)
    }

    private fun clearWebView() {
        webViewFacade?.destroy()
        webViewFacade = null
    }

    private fun initViews() {
        binding.ypayClose.setOnClickListener {
            confrim3DSViewModel.onBackPressed()
        }
    }

    private suspend fun initWebViewFacade(
        postMessageJavascriptInterfaces: List<PostMessageJavascriptInterface>,
    ): WebViewFacade {
        // Must run after onViewCreated, since it uses requireView and the binding.
        return confrim3DSViewModel.provideWebViewFacade().also { facade ->
            facade.init(
                requireView().context,
                postMessageJavascriptInterfaces,
                isBottomSheetFragment,
            )

            // The web view takes the stub's place and layout params in the root layout
            binding.ypayWebviewStub.replaceWithView(
                view = facade.getView(),
                parent = requireView() as ViewGroup,
            )
        }
    }

    private fun open3DS(state: Confirm3DsUiState.Open3DS) {
        lifecycleScope.launch {
            // A repeated Open3DS render reuses the facade instead of initializing and inserting a
            // second web view.
            val facade = webViewFacade ?: initWebViewFacade(state.postMessageJavascriptInterfaces)
            webViewFacade = facade

            // A non-null URL means a page is already loaded, so re-rendering the same state does
            // not restart the challenge.
            if (facade.getUrl() == null) {
                facade.loadUrl(
                    state.challengeUrl,
                    state.additionalHttpHeaders,
                    state.additionalCookies,
                )
            }
        }
    }

    private fun render(state: State) {
        renderDescription(state.description)
        render3dsState(state.confirm3DsUiState)
    }

    private fun render3dsState(state: Confirm3DsUiState) {
        when (state) {
            is Confirm3DsUiState.Initial -> Unit
            is Confirm3DsUiState.Open3DS -> open3DS(state)
        }
    }

    private fun renderDescription(description: Description) {
        with(binding) {
            ypayConfirm3dsTitle.setTextOrHide(description.title)
            ypayConfirm3dsSubtitle.setTextOrHide(description.subTitle)
        }
    }

    private fun sideEffect(confirm3DsSideEffect: Confirm3DsSideEffect) {
    }

    private fun View.replaceWithView(view: View, parent: ViewGroup) {
        // The position is saved so the new view keeps the stub's slot among its siblings.
        val index = parent.indexOfChild(this)

        parent.removeViewInLayout(this)
        parent.addView(view, index, layoutParams)
    }

    protected data class ContentDescription(
        @StringRes val textRes: Int?
    )
}
