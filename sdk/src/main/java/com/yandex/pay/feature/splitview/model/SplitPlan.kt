/*
 * Describes one split plan and works out three values once, at construction: the average payment,
 * whether a fee applies, and the rough span of the payments. These values are built from fee, loan
 * and payments in declaration order. So payments must not be empty, and fee and loan must parse as
 * decimals before the fee check runs.
 */
package com.yandex.pay.feature.splitview.model

import com.yandex.pay.feature.splitview.anim.AnimatedItemState
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

data class SplitPlan(
    val id: SplitPlanId,
    val constructorId: ConstructorId,
    val fee: String,
    val loan: String,
    val payments: List<SplitPayment>,
    val isFirstPayRequired: Boolean,
    val paletteOverlay: PlanColorsPalette? = null
) : AnimatedItemState {
    /**
     * Plans that share a constructor id also share this animation identity.
     */
    override val uuid = constructorId.value
    /**
     * Divides fee plus loan by the payment count, keeping the sum's scale and rounding half-even.
     * Fee 0 and loan 1000.00 over 4 payments gives 250.00, while 100 over 3 gives 33.
     */
    val averagePaymentAmount = (fee.toBigDecimal() + loan.toBigDecimal())
        .divide(payments.size.toBigDecimal(), RoundingMode.HALF_EVEN)
        .toString()

    val overpaymentType: OverpaymentType = parseOverpayment()
    val paymentsInterval: PaymentsInterval = approximatePaymentInterval()

    // Estimates the span between the first and the last payment in months, weeks or days.
    private fun approximatePaymentInterval(): PaymentsInterval {
        // Only the first and last dates count, and abs makes the span independent of list order.
        val milliseconds = abs(payments.last().datetime.time - payments.first().datetime.time)
        // Truncates to whole days, so 13 days and 23 hours counts as 13.
        val daysCount = TimeUnit.MILLISECONDS.toDays(milliseconds).toInt()
        val weeksCount = daysCount.toFloat() / 7f
        val monthCount = daysCount.toFloat() / 30f

        // Months apply from 28 days (28/30 > 0.9), so 60 days gives 2.0 and is reported as 3.
        // Weeks apply from 7 days, so 14 days gives 2. Six days stays 6 days.
        return if (monthCount > 0.9) {
            PaymentsInterval(monthCount.roundToInt() + 1, PaymentIntervalsType.MOUTH)
        } else if (weeksCount > 0.9) {
            PaymentsInterval(weeksCount.roundToInt(), PaymentIntervalsType.WEEKS)
        } else {
            PaymentsInterval(daysCount, PaymentIntervalsType.DAYS)
        }
    }

    private fun parseOverpayment(): OverpaymentType {
        val feeValue = fee.toBigDecimalOrNull() ?: return OverpaymentType.WithoutOverpayment

        // compareTo ignores scale, so "0.00" also means no overpayment.
        return if (feeValue.compareTo(BigDecimal.ZERO) == 0) {
            OverpaymentType.WithoutOverpayment
        } else {
            OverpaymentType.Overpayment(feeValue.toString())
        }
    }
}
