/*
 * A vertical layout around the expiry field that callers cap, focus, lock and mark for errors on
 * the label. setTextIfNew lets state updates write the formatted date back without disturbing
 * typing when the text already matches.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.pay.base.databinding.YpayViewExpirationDateInputBinding
import com.yandex.pay.core.design.R

/**
 * The card's expiry date field, typed as "MM/YY".
 */
class ExpirationDateInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding = YpayViewExpirationDateInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /** Limits the field to "MM/YY". */
    fun setInputFilters() {
        // Five characters are two digits, a slash and two digits. This replaces any filters
        // already on the field.
        binding.ypayExpirationDateInputText.filters = arrayOf(InputFilter.LengthFilter(5))
    }

    fun gainFocus() {
        binding.ypayExpirationDateInputText.requestFocus()
    }

    fun setLocked(isLocked: Boolean) {
        binding.ypayExpirationDateInputText.isEnabled = !isLocked
    }

    fun showError() {
        binding.ypayExpirationDateInputLabel.setTextColor(context.getColor(R.color.ypay_text_negative))
    }

    fun hideError() {
        binding.ypayExpirationDateInputLabel.setTextColor(context.getColor(R.color.ypay_text_secondary))
    }

    fun setTextIfNew(text: String) {
        // Writing identical text would move the cursor and fire text watchers again, so it is
        // skipped.
        if (binding.ypayExpirationDateInputText.text.toString() != text) {
            binding.ypayExpirationDateInputText.setText(text)
        }
    }
}
