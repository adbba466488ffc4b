/*
 * A vertical layout with two text views of the number: the editable field and a masked view. The
 * masked view is given the last four characters unless setTextFieldValueMasked sets it directly.
 * Callers lock the field, focus it and recolour its text for errors. setCardNumberIfNew writes
 * state back into both views.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.yandex.pay.base.databinding.YpayViewCardNumberInputBinding
import com.yandex.pay.core.design.R

/**
 * The card number field: the number as typed, or only its last digits once it is masked.
 */
class CardNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding = YpayViewCardNumberInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun gainFocus() {
        binding.ypayPanInputText.requestFocus()
    }

    fun setLocked(isLocked: Boolean) {
        binding.ypayPanInputText.isEnabled = !isLocked
    }

    fun showError() {
        binding.ypayPanInputText.setTextColor(context.getColor(R.color.ypay_text_negative))
    }

    fun hideError() {
        binding.ypayPanInputText.setTextColor(context.getColor(R.color.ypay_text_primary))
    }

    fun setCardNumberIfNew(cardNumber: String) {
        // Calling setText with the same text would move the cursor and fire text watchers again,
        // so the field is written only when it differs.
        if (binding.ypayPanInputText.text.toString() != cardNumber) {
            binding.ypayPanInputText.setText(cardNumber)
        }
        // The masked view is refreshed even when the field was unchanged. For example, "4111 1111
        // 1111 1234" gives "1234"; fewer than four characters are kept whole.
        binding.ypayPanInputTextMasked.text = cardNumber.takeLast(MASKED_DIGITS)
    }

    fun setTextFieldValueMasked(maskedText: String) {
        binding.ypayPanInputTextMasked.text = maskedText
    }

    /** Puts the cursor after the typed number. */
    fun moveCursor() {
        binding.ypayPanInputText.setSelection(binding.ypayPanInputText.text.length)
    }

    /** Shows the card network's logo at the end of the field (0: none). */
    fun updateCardTypeView(@DrawableRes networkImageRes: Int) {
        // Only the end slot is filled, so any start, top or bottom drawable is cleared at the same
        // time.
        binding.ypayPanInputText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, networkImageRes, 0)
    }

    private companion object {
        const val MASKED_DIGITS = 4
    }
}
