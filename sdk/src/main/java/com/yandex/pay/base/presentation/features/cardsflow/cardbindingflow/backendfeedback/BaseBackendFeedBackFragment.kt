/*
 * Shows a card-binding backend error screen that displays the session id with a copy icon and
 * copies the id to the clipboard when tapped. Subclasses supply the view model and the snackbar.
 * The fragment renders each state the view model emits. Back press and the bottom button call
 * restartFlow, and the close button calls close.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentAddcardBackendFeedbackBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.mvi.components.observe

abstract class BaseBackendFeedBackFragment : Fragment(R.layout.ypay_fragment_addcard_backend_feedback) {

    protected val binding: YpayFragmentAddcardBackendFeedbackBinding by viewBinding(YpayFragmentAddcardBackendFeedbackBinding::bind)

    abstract val viewModel: BaseBackendFeedBackViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is tied to this fragment's lifecycle, so while the fragment is started a
        // back press restarts the flow instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.restartFlow()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner so they stop when the view is destroyed, because
        // binding is valid only while the view exists.
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::sideEffect)
        setBottomButtonClick()
        setCloseButtonClick()
    }

    private fun setBottomButtonClick() {
        binding.ypayButton.setOnClickListener { viewModel.restartFlow() }
    }

    private fun setCloseButtonClick() {
        binding.ypayClose.setOnClickListener { viewModel.close() }
    }

    private fun render(state: AddCardBackendFeedbackUiState) {
        setErrorText(state)
        setErrorTextClick(state)
    }

    private fun setErrorText(state: AddCardBackendFeedbackUiState) {
        val contentCopyDrawable = requireContext().getCompatDrawable(
            com.yandex.pay.core.design.R.drawable.ypay_ic_content_copy
        )
        // Square bounds equal to the session-id text size in pixels make the icon match the line
        // height, since a drawable without bounds would draw at zero size.
        contentCopyDrawable?.setBounds(
            0,
            0,
            binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.textSize.toInt(),
            binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.textSize.toInt(),
        )

        // The trailing <img> tag is resolved to the copy icon, sized to the text height.
        binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.text = Html.fromHtml(
            TextUtils.htmlEncode(state.sessionId.value) + "<img src=\"image\"/>",
            Html.FROM_HTML_MODE_COMPACT,
            { _ ->
                contentCopyDrawable
            },
            null
        )
    }

    private fun setErrorTextClick(state: AddCardBackendFeedbackUiState) {
        // The listener is replaced on each render and captures that state, so a tap copies the
        // session id from the latest render.
        binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.setOnClickListener {
            val cm =
                binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("", state.sessionId.value)
            cm.setPrimaryClip(clip)
            val message = getString(com.yandex.pay.strings.R.string.ypay_payment_result_error_copy_code)
            createSnackBar(message, SNACK_BAR_DURATION)
        }
    }

    /**
     * By default this does nothing, so side effects are dropped unless a subclass overrides it.
     */
    protected open fun sideEffect(addCardBackendFeedbackSideEffect: AddCardBackendFeedbackSideEffect) {}

    /**
     * Subclasses decide how the message is shown; this fragment always passes SNACK_BAR_DURATION
     * as the duration.
     */
    protected abstract fun createSnackBar(message: String, duration: Int)

    private companion object {
        const val SNACK_BAR_DURATION = 1000
    }
}
