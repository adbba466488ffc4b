/*
 * Renders one cell of a split payment progress bar: a coloured status indicator, a date line and
 * an amount. renderItemState shows a single payment with its own date and amount. renderTailState
 * sums up the remaining payments as a count, an optional shared day of month and the largest
 * amount. Both tint the indicator from a status-to-colour palette and fall back to a default
 * colour for statuses the palette lacks.
 */
package com.yandex.pay.feature.splitview.parts.progress

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.feature.splitview.databinding.YpayViewSplitProgressItemBinding
import com.yandex.pay.feature.splitview.model.PlanColorsPalette
import com.yandex.pay.feature.splitview.model.SplitPayment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency

// ktlint-disable max-line-length
@SuppressLint("ViewConstructor")
internal class SplitProgressItemView(
    context: Context,
    private val splitCurrency: Currency
) : ConstraintLayout(context) {

    private val binding = YpayViewSplitProgressItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private fun applyStatus(indicator: View, payment: SplitPayment, palette: PlanColorsPalette) {
        val tintColor = palette.colorMap[payment.status] ?: indicator.resources.getColor(
            R.color.ypay_default_200,
            indicator.context.theme
        )
        DrawableCompat.setTint(indicator.background, tintColor)
    }

    private fun getDateDay(payment: SplitPayment): Int {
        // The day of month is read in the device's default time zone, which is the one
        // Calendar.getInstance() uses.
        val cal = Calendar.getInstance().apply { time = payment.datetime }
        return cal.get(Calendar.DAY_OF_MONTH)
    }

    private fun getDateDescription(payment: SplitPayment): String {
        // A payment due today shows a localized "today" string; any other payment shows day and
        // abbreviated month in the context's locale.
        return if (DateUtils.isToday(payment.datetime.time)) {
            context.getString(com.yandex.pay.strings.R.string.ypay_split_payment_today)
        } else {
            val locale = context.currentLocale
            val sdf = SimpleDateFormat(DATE_FORMAT, locale)
            sdf.format(payment.datetime)
        }
    }

    // Day of month shared by more than half of the payments, if any
    private fun getMonthlyPaymentsDate(payments: List<SplitPayment>): Int? {
        // This is a strict majority check with integer division. With 5 payments, 3 of them on day
        // 15 gives 3 > 2, so 15 is returned. With 4 payments, 2 on one day gives 2 > 2, which is
        // false, so the result is null. At most one group can pass, so firstOrNull just picks it
        // out.
        val paymentsByDay = payments.groupBy { getDateDay(it) }
        return paymentsByDay
            .filter { (_, group) -> group.size > payments.size / 2 }
            .keys
            .firstOrNull()
    }

    private fun getTailStateNextPayments(
        payments: List<SplitPayment>,
        isFirstPayRequired: Boolean
    ): String {
        val monthlyDate = getMonthlyPaymentsDate(payments)
        // The count leaves out the first payment when it is required up front, so 6 payments with
        // isFirstPayRequired give 5. The same count selects the plural form and fills the first
        // format argument.
        val paymentsLeftCount = payments.size - (if (isFirstPayRequired) 1 else 0)

        return if (monthlyDate != null) {
            resources.getQuantityString(
                com.yandex.pay.strings.R.plurals.ypay_split_payment_announcement_format,
                paymentsLeftCount,
                paymentsLeftCount,
                monthlyDate
            )
        } else {
            resources.getQuantityString(
                com.yandex.pay.strings.R.plurals.ypay_split_payment_announcement_common_format,
                paymentsLeftCount,
                paymentsLeftCount
            )
        }
    }

    private fun getTailStateNextPaymentsAmount(payments: List<SplitPayment>): String {
        // The largest single amount is shown, compared as BigDecimal; the list must be non-empty
        // for maxBy to return.
        val paymentWithMaxAmount = payments.maxBy { it.amount.toBigDecimal() }
        val priceString = paymentWithMaxAmount.amount.toPrice(
            context,
            splitCurrency,
        )
        return context.getString(
            com.yandex.pay.strings.R.string.ypay_split_next_dates_amount_format,
            priceString
        )
    }

    fun renderItemState(
        payment: SplitPayment,
        palette: PlanColorsPalette
    ) {
        with(binding) {
            ypayAmount.text = payment.amount.toPrice(context, splitCurrency)
            ypayProgressDate.text = getDateDescription(payment)
            applyStatus(ypayProgressIndicator, payment, palette)
        }
    }

    fun renderTailState(
        payments: List<SplitPayment>,
        isFirstPayRequired: Boolean,
        palette: PlanColorsPalette
    ) {
        with(binding) {
            ypayProgressDate.text = getTailStateNextPayments(payments, isFirstPayRequired)
            ypayAmount.text = getTailStateNextPaymentsAmount(payments)
            // This needs at least two payments, because the second payment's status, not the first
            // one's, colours the tail indicator.
            applyStatus(ypayProgressIndicator, payments[1], palette)
        }
    }

    private companion object {
        @Deprecated("Use dd MMMM or dd MMM depending on locale")
        const val DATE_FORMAT = "dd MMM"
    }
}
