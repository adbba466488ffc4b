/*
 * Maps core split-payment plans into the split view's state model. toSplitStateView builds that
 * state: it picks the initially selected constructor, converts each plan with its payments and
 * statuses into view types, and creates a Currency from the payment currency code. The private
 * helpers are pure extension functions that feed only that entry point.
 */
package com.yandex.pay.base.presentation.features.payment.split

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.split.SplitPlan
import com.yandex.pay.base.core.models.split.SplitPlanPaymentStatus
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.PlansState as SplitViewPlansState
import com.yandex.pay.feature.splitview.model.SplitPayment as SplitViewPayment
import com.yandex.pay.feature.splitview.model.SplitPlan as SplitViewPlan
import com.yandex.pay.feature.splitview.model.SplitPlanContainer as SplitViewPlanContainer
import com.yandex.pay.feature.splitview.model.SplitPlanId as SplitViewSplitPlanId
import com.yandex.pay.feature.splitview.model.SplitStatus
import com.yandex.pay.feature.splitview.model.SplitViewState
import java.math.BigDecimal
import java.util.Currency

/**
 * Uses the explicit default constructor when it is present. Otherwise it falls back to the first
 * plan's constructor, and it yields null when there is no default and no plans.
 */
private fun SplitPlans.parseDefaultConstructor() =
    defaultPlanConstructor?.let {
        ConstructorId(it.constructorName)
    } ?: plans.firstOrNull()?.constructorSplit?.let {
        ConstructorId(it.constructorName)
    }

private fun SplitPlan.parseStatePlan(): SplitViewPlan {
    return SplitViewPlan(
        id = SplitViewSplitPlanId(value = id),
        constructorId = ConstructorId(constructorSplit.constructorName),
        fee = annotation.fee,
        loan = annotation.loan,
        payments = payments.map {
            SplitViewPayment(
                status = it.status.toSplitStatus(),
                amount = it.amount,
                datetime = it.datetime
            )
        },
        isFirstPayRequired = parseZeroFirstPayment()
    )
}

// True unless the first payment amount is exactly zero.
private fun SplitPlan.parseZeroFirstPayment() =
    !(payments.firstOrNull()?.amount?.let { it.toBigDecimalOrNull() }?.let {
        // compareTo is used instead of equals, so an amount such as "0.00" counts as zero despite
        // its scale. An empty payment list or an unparsable amount makes the result true.
        it.compareTo(BigDecimal.ZERO) == 0
    } ?: false)

internal fun SplitPlans.toSplitStateView(
    paymentCurrencyCode: CurrencyCode,
    isEnabled: Boolean = false,
    showSwitch: Boolean = true
): SplitViewState {
    return SplitViewState(
        isEnabled = isEnabled,
        splitCurrency = Currency.getInstance(paymentCurrencyCode.toString()),
        plansState = SplitViewPlansState(
            selectedConstructor = parseDefaultConstructor(),
            planContainers = plans.map { SplitViewPlanContainer(it.parseStatePlan()) }
        ),
        showSwitch = showSwitch
    )
}

/**
 * This when has no else branch, so a new SplitPlanPaymentStatus value stops compilation until it
 * is mapped here.
 */
private fun SplitPlanPaymentStatus.toSplitStatus() =
    when (this) {
        SplitPlanPaymentStatus.CANCELED -> SplitStatus.CANCELED
        SplitPlanPaymentStatus.COMING -> SplitStatus.COMING
        SplitPlanPaymentStatus.EXPECTED -> SplitStatus.EXPECTED
        SplitPlanPaymentStatus.FAILED -> SplitStatus.FAILED
        SplitPlanPaymentStatus.PAID -> SplitStatus.PAID
    }
