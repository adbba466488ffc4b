/*
 * A frame layout that inflates its bar layout into itself and holds three parts. updateState
 * redraws the legal text, the plus view and the main button from one State. The click handlers for
 * the main button, the plus view and the annotations are set through separate methods. The
 * annotation handler is only stored, and the spans look it up when tapped, so it may be set before
 * or after the text.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.yandex.pay.base.core.models.annotation.AnnotationType
import com.yandex.pay.base.databinding.YpayViewBottomBarWithAgrementBinding
import com.yandex.pay.core.widgets.view.PlusStateView

/**
 * The payment screens' bottom bar: the plus points, the legal text with its links, and the main
 * button.
 */
internal class ButtonBottomBarWithAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = YpayViewBottomBarWithAgrementBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at the moment a link is tapped; while null, annotation links do nothing.
     */
    private var onAnnotationClick: ((AnnotationType) -> Unit)? = null

    var mainButtonState: MainButtonStateView
        get() = binding.ypayButton.state
        set(value) {
            binding.ypayButton.state = value
        }

    data class State(
        @StringRes val annotationRes: Int,
        val isPlusViewVisible: Boolean,
        val mainButtonState: MainButtonStateView.State,
        val plusPointsState: PlusStateView,
    )

    fun updateState(state: State) {
        binding.ypayLicenseAgreementText.text = withAnnotationLinks(context.getString(state.annotationRes))
        /**
         * Without LinkMovementMethod the ClickableSpans would not respond to taps.
         */
        binding.ypayLicenseAgreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.ypayPlusViewContainer.isVisible = state.isPlusViewVisible
        binding.ypayPlusView.state = state.plusPointsState
        binding.ypayButton.updateState(state.mainButtonState)
    }

    fun setOnMainButtonClick(action: (() -> Unit)?) {
        // A null action passes a null listener, which removes the previous one.
        binding.ypayButton.setOnClickListener(action?.let { { _: View -> it() } })
    }

    fun setOnPlusPointsViewClick(action: () -> Unit) {
        binding.ypayPlusView.setOnClickListener { action() }
    }

    fun setOnAnnotationClick(action: (AnnotationType) -> Unit) {
        onAnnotationClick = action
    }

    /**
     * Links of the legal text name an [AnnotationType] by its value; a click on one reports it.
     */
    private fun withAnnotationLinks(text: String): CharSequence {
        // fromHtml turns anchor tags of the string resource into URLSpans. SpannableString makes
        // the result mutable so those spans can be swapped.
        val spanned = SpannableString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
        // Links whose URL matches no AnnotationType value keep their URLSpan and open as ordinary
        // links.
        spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { link ->
            val type = AnnotationType.values().firstOrNull { it.value == link.url } ?: return@forEach
            val start = spanned.getSpanStart(link)
            val end = spanned.getSpanEnd(link)
            // The start and end are read before removal, because a removed span no longer has a
            // position.
            spanned.removeSpan(link)
            spanned.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onAnnotationClick?.invoke(type)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanned
    }
}
