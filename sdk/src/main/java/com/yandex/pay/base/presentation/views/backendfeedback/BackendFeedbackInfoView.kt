/*
 * Shows the progress of a backend operation as an image with a title and subtitle, and inflates
 * its layout into itself. Callers pass a State and a StateDescriptor to update. The view starts in
 * Loading with empty texts. The image is replaced only when the state differs from lastState, so
 * repeated same-state updates just refresh the texts and leave a running spinner alone.
 */
package com.yandex.pay.base.presentation.views.backendfeedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.databinding.YpayViewBackendFeedbackBinding
import com.yandex.pay.core.design.R

internal class BackendFeedbackInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayViewBackendFeedbackBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until the init call, so the first update always sets an image.
     */
    private var lastState: State? = null

    init {
        update(State.Loading, StateDescriptor("", ""))
    }

    fun update(
        state: State,
        stateDescriptor: StateDescriptor
    ) = with(binding) {
        // The image is only replaced when the state actually changes
        if (state != lastState) {
            when (state) {
                is State.Loading -> {
                    val spinner = AnimatedVectorDrawableCompat.create(context, R.drawable.ypay_ic_backend_feedback_spinner)
                    ypayProgressImage.setImageDrawable(spinner)
                    // create returns a nullable drawable, hence the safe call.
                    spinner?.start()
                }

                is State.Success -> ypayProgressImage.setImageResource(R.drawable.ypay_ic_success)
                is State.Error -> ypayProgressImage.setImageResource(R.drawable.ypay_ic_backend_feedback_error)
            }
        }

        ypayProgressTitle.text = stateDescriptor.title
        ypayProgressSubtitle.text = stateDescriptor.subtitle

        // The title also serves as the image's accessibility description.
        ypayProgressImage.contentDescription = stateDescriptor.title

        lastState = state
    }

    data class StateDescriptor(
        val title: String,
        val subtitle: String,
    )

    sealed interface State {
        object Loading : State
        /**
         * Data-class equality compares bankLogo, so a Success with a different logo counts as a
         * state change and reapplies the success image.
         */
        data class Success(val bankLogo: BankLogo?) : State
        object Error : State
    }
}
