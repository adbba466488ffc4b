/*
 * A vertical layout around the CVV text field that callers cap in length, focus, lock and mark for
 * errors. An error recolours the label, not the typed digits.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.pay.base.databinding.YpayViewCvnInputBinding
import com.yandex.pay.core.design.R

/**
 * The card's CVV field.
 */
class CvnInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding = YpayViewCvnInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /** Limits the field to a CVV's length. */
    fun updateLengthFilter(length: Int = 3) {
        // Replaces every input filter already on the field with this single cap. With no argument
        // the cap is three characters.
        binding.ypayCvnInputText.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun gainFocus() {
        binding.ypayCvnInputText.requestFocus()
    }

    fun setLocked(isLocked: Boolean) {
        binding.ypayCvnInputText.isEnabled = !isLocked
    }

    fun showError() {
        binding.ypayCvnInputLabel.setTextColor(context.getColor(R.color.ypay_text_negative))
    }

    fun hideError() {
        // Clearing the error restores the label's secondary colour.
        binding.ypayCvnInputLabel.setTextColor(context.getColor(R.color.ypay_text_secondary))
    }
}
