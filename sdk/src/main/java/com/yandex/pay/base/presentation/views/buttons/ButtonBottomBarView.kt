/*
 * A frame layout that inflates the bottom bar layout into itself. It lets callers set the main
 * button's state, title and click action in one call.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.yandex.pay.base.databinding.YpayViewBottomBarBinding

/**
 * The bottom bar with the screen's main button.
 */
class ButtonBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = YpayViewBottomBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateButton(state: MainButtonStateView.State, title: String, onClick: () -> Unit) {
        // Copying the current state keeps every other field of the button's state as it was.
        binding.ypayButton.state = binding.ypayButton.state.copy(buttonState = state, titleText = title)
        binding.ypayButton.setOnClickListener { onClick() }
    }
}
