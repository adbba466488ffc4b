/*
 * A card entry form that holds number, expiration date and CVV inputs and switches between two
 * constraint layouts: one with the number field expanded and one with it collapsed.
 * switchToCardNumber and switchToCardDetails check isExpandedNumber, so each one applies its
 * ConstraintSet and animates only when the state actually changes. Whether the NFC icon shows
 * depends on two things: the availability last passed to updateScanAction and the expanded state.
 * Collapsing hides the icon, and expanding restores it from isScanAvailable. Focus, lock state and
 * editor actions are passed on to the three child inputs.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.runLayoutChangesAnimation
import com.yandex.pay.core.design.extensions.show

@Suppress("TooManyFunctions")
internal class CardInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayViewCardInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts as true because the view inflates the same layout that expandedConstrainSet is cloned
     * from, so the first layout shown is the expanded one.
     */
    private var isExpandedNumber = true
    /**
     * Keeps the availability even while collapsed, so expandCardNumber can show the icon again.
     */
    private var isScanAvailable = false

    /**
     * Holds the default layout's constraints so that expanding can return to them after the
     * collapsed set was applied.
     */
    private val expandedConstrainSet = ConstraintSet().also {
        it.clone(context, R.layout.ypay_view_card_input)
    }

    private val collapsedCardInput = ConstraintSet().also {
        it.clone(context, R.layout.ypay_view_card_input_collapsed_card_number)
    }
    private val animationDuration: Long = resources.getInteger(
        android.R.integer.config_longAnimTime
    ).toLong()

    val cardNumberInput: CardNumberInput = binding.ypayCardNumberInput
    val cardExpirationDateInput = binding.ypayCardExpirationDateInput
    val cardCvvInput = binding.ypayCardCvvInput

    init {
        // Stays hidden until updateScanAction reports that scanning is available.
        binding.ypayNfcIcon.isVisible = false
    }

    internal fun gainFocusNumber() {
        cardNumberInput.gainFocus()
    }

    internal fun gainFocusExpirationDate() {
        cardExpirationDateInput.gainFocus()
    }

    internal fun gainFocusCvv() {
        cardCvvInput.gainFocus()
    }

    internal fun switchToCardNumber() {
        if (isExpandedNumber) {
            return
        }
        isExpandedNumber = true

        expandCardNumber()
    }

    internal fun switchToCardDetails() {
        if (!isExpandedNumber) {
            return
        }
        isExpandedNumber = false

        collapseCardNumber()
    }

    internal fun updateCardNumberInput(details: CardInputDetails) {
        cardNumberInput.apply {
            // Only the last four characters are shown in the masked field, so "1234567890123456"
            // becomes "3456". A number shorter than four characters is shown whole.
            setTextFieldValueMasked(maskedText = "%s".format(details.cardNumberField.cardNumber.value.takeLast(4)))
            moveCursor()
            updateCardTypeView(details.networkImageRes)
        }
    }

    internal fun updateCardNumberTextState(state: TextState) {
        // REGULAR shows the editable field and hides the masked one, and MASKED does the reverse.
        // Any other state leaves both fields as they are.
        when (state) {
            TextState.REGULAR -> {
                cardNumberInput.binding.ypayPanInputText.show()
                cardNumberInput.binding.ypayPanInputTextMasked.hide()
            }
            TextState.MASKED -> {
                cardNumberInput.binding.ypayPanInputText.hide()
                cardNumberInput.binding.ypayPanInputTextMasked.show()
            }
            else -> {
                // do nothing
            }
        }
    }

    internal fun updateEditorActions(commonAction: (() -> Unit)?) {
        // The same callback is used for all three fields.
        setEditorActions(commonAction, commonAction, commonAction)
    }

    fun updateScanAction(isAvailable: Boolean, onScanAction: (() -> Unit)?) {
        // The icon shows only while the number is expanded. When collapsed, the stored
        // availability takes effect on the next expand.
        val isReallyVisible = isAvailable && isExpandedNumber
        binding.ypayNfcIcon.isVisible = isReallyVisible
        isScanAvailable = isAvailable
        // The listener is replaced on every call, and a null action makes taps do nothing.
        binding.ypayNfcIcon.setOnClickListener { onScanAction?.invoke() }
    }

    fun setLocked(isLocked: Boolean) {
        cardNumberInput.setLocked(isLocked)
        cardCvvInput.setLocked(isLocked)
        cardExpirationDateInput.setLocked(isLocked)
    }

    private fun collapseCardNumber() {
        collapsedCardInput.applyTo(binding.root)
        // Hidden in the collapsed layout whatever scanning availability is.
        binding.ypayNfcIcon.isVisible = false
        binding.root.runLayoutChangesAnimation(animationDuration)
    }

    private fun expandCardNumber() {
        expandedConstrainSet.applyTo(binding.root)
        binding.ypayNfcIcon.isVisible = isScanAvailable
        binding.root.runLayoutChangesAnimation(animationDuration)
    }

    private fun setEditorActions(
        onCardEditDone: (() -> Unit)? = null,
        onExpirationDateEditDone: (() -> Unit)? = null,
        onCvvEditDone: (() -> Unit)? = null
    ) {
        cardNumberInput.binding.ypayPanInputText
            .setOnEditorActionListener(createNextActionListener(onCardEditDone))
        cardExpirationDateInput.binding.ypayExpirationDateInputText
            .setOnEditorActionListener(createNextActionListener(onExpirationDateEditDone))
        cardCvvInput.binding.ypayCvnInputText
            .setOnEditorActionListener(createNextActionListener(onCvvEditDone))
    }

    private fun createNextActionListener(action: (() -> Unit)?): TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Runs only for the Next action. A null action means Next does nothing.
                action?.invoke()
            }
            // Returning true marks every editor action as handled, including actions other than
            // Next, so the IME's default handling never runs.
            true
        }

}
