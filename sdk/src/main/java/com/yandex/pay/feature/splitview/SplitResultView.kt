/*
 * Shows a split payment plan as it looks right after the first payment succeeds: render rewrites
 * every payment's status by its position and hands the new plan and the currency to the progress
 * view in the inflated layout.
 */
package com.yandex.pay.feature.splitview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.feature.splitview.databinding.YpayViewSplitResultBinding
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitStatus
import java.util.Currency

internal class SplitResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as its parent.
     */
    private val binding = YpayViewSplitResultBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun render(plan: SplitPlan, splitCurrency: Currency) {
        // Statuses in the incoming plan are ignored; only positions count. For example, three
        // payments become PAID, EXPECTED, COMING, and an empty payment list stays empty.
        binding.ypayProgressView.render(plan.toFirstPaymentSuccessPlan(), splitCurrency)
    }

    // First payment is paid, the second one is expected, the rest are coming
    private fun SplitPlan.toFirstPaymentSuccessPlan(): SplitPlan = copy(
        payments = payments.mapIndexed { index, payment ->
            payment.copy(
                status = when (index) {
                    0 -> SplitStatus.PAID
                    1 -> SplitStatus.EXPECTED
                    else -> SplitStatus.COMING
                }
            )
        }
    )
}
