/*
 * Renders one row for a split payment plan. The row shows a title built from the average payment
 * and the payment count, an annotation about the first payment or overpayment, a payment-interval
 * tag, a progress view, a radio indicator and a delimiter. Both public render paths first fill in
 * the content through renderInternal and then set visibility. The animated path returns an
 * Animator and reapplies renderVisibility once that Animator completes. Selection comes from the
 * shared SplitViewState: a row counts as checked only when split is enabled and its constructor id
 * equals the selected constructor.
 */
package com.yandex.pay.feature.splitview.parts.item

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.yandex.pay.core.design.R.color.ypay_color_6_500
import com.yandex.pay.core.design.R.color.ypay_text_positive
import com.yandex.pay.core.design.R.color.ypay_text_secondary
import com.yandex.pay.core.design.R.drawable.ypay_ic_card_item_radio_checked
import com.yandex.pay.core.design.R.drawable.ypay_ic_card_item_radio_not_checked
import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.feature.splitview.anim.AnimatedConstraintLayout
import com.yandex.pay.feature.splitview.anim.AnimationAction
import com.yandex.pay.feature.splitview.anim.animateHide
import com.yandex.pay.feature.splitview.anim.animateResize
import com.yandex.pay.feature.splitview.anim.animateShow
import com.yandex.pay.feature.splitview.anim.onComplete
import com.yandex.pay.feature.splitview.databinding.YpayViewSplitItemBinding
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.OverpaymentType
import com.yandex.pay.feature.splitview.model.PaymentIntervalsType
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.strings.R

/**
 * onPlanSelect receives the constructor id of this row's plan on each click on the row root.
 */
internal class SplitPlanItemView(
    context: Context,
    private val onPlanSelect: (ConstructorId) -> Unit
) : AnimatedConstraintLayout<SplitPlanItemState>(context) {

    /**
     * The binding is inflated with this view passed as the parent, and it is created during
     * construction, so every render method can use it.
     */
    private val binding = YpayViewSplitItemBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    private fun renderInternal(state: SplitPlanItemState) {

        // The listener is set again on each render, so a click reports the constructor id from the
        // most recent state and not from an earlier one.
        binding.root.setOnClickListener {
            onPlanSelect(state.plan.constructorId)
        }

        binding.ypayProgressView.render(
            state.plan,
            state.splitViewState.splitCurrency
        )
        renderTitles(state, state.splitViewState)
        renderRadio(state.plan, state.splitViewState)
        renderAnnotation(state.plan, state.splitViewState)
        renderAnnotationTags(state.plan)
    }

    @SuppressLint("SetTextI18n")
    private fun renderAnnotationTags(plan: SplitPlan) {
        // Each entry in the list gets its own leading separator, so the single interval entry
        // gives " • " followed by the short interval text, for example a count of 2 with the WEEKS
        // type.
        binding.ypayAnnotationTags.text = buildString {
            listOf(
                wrapInterval(plan.paymentsInterval.count, plan.paymentsInterval.type)
            )
                .forEach { append(SPLIT_PLAN_TAG_FORMAT.format(it)) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderTitles(itemState: SplitPlanItemState, splitViewState: SplitViewState) {
        with(binding) {
            // nestedPlansCount serves both to pick the plural form and as its format argument.
            ypayExpandDescription.text = resources.getQuantityString(
                R.plurals.ypay_split_options_format,
                itemState.nestedPlansCount,
                itemState.nestedPlansCount
            )
            // The nested-options text appears only when there are nested plans and split is
            // disabled. With zero nested plans, or with split enabled, it is hidden.
            if (itemState.nestedPlansCount != 0 && !(itemState.splitViewState.isEnabled)) {
                ypayExpandDescription.show()
            } else {
                ypayExpandDescription.hide()
            }
            // Joins the formatted average payment and the plural payment-count text with the title
            // format, giving "<price> × <count text>".
            ypayItemTitleText.text = SPLIT_PLAN_TITLE_FORMAT.format(
                itemState.plan.averagePaymentAmount.toPrice(
                    context,
                    splitViewState.splitCurrency
                ),
                getPaymentsCountDescription(itemState.plan)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderRadio(plan: SplitPlan, splitViewState: SplitViewState) {
        // When split is disabled the radio stays unchecked, even if selectedConstructor matches
        // this plan.
        val isChecked = splitViewState.isEnabled &&
                (splitViewState.plansState.selectedConstructor == plan.constructorId)

        setRadioChecked(binding, isChecked)
    }

    @SuppressLint("SetTextI18n")
    private fun renderAnnotation(plan: SplitPlan, splitViewState: SplitViewState) {
        // Branches are checked in order, so a plan with no required first payment always gets the
        // no-first-payment text, whatever its overpayment type. The when has no else branch. If a
        // first payment is required and the type matches neither branch, the annotation keeps its
        // earlier text and color.
        when {
            !plan.isFirstPayRequired -> {
                // With split enabled the text shows today's sum filled with ZERO_SUM. With split
                // disabled it shows the without-first-pay wording.
                binding.ypayAnnotation.text = if (splitViewState.isEnabled) {
                    context.getString(
                        R.string.ypay_split_payment_today_sum_format,
                        ZERO_SUM
                    )
                } else {
                    context.getString(R.string.ypay_split_payment_without_first_pay)
                }

                binding.ypayAnnotation.setTextColor(
                    getColor(ypay_color_6_500)
                )
            }
            plan.overpaymentType is OverpaymentType.Overpayment -> {
                // The explicit cast repeats the type check that the branch condition has already
                // passed.
                binding.ypayAnnotation.text = context.getString(
                    R.string.ypay_split_overpayment_format,
                    (plan.overpaymentType as OverpaymentType.Overpayment).amount.toPrice(
                        context, splitViewState.splitCurrency
                    )
                )
                binding.ypayAnnotation.setTextColor(
                    getColor(ypay_text_secondary)
                )
            }
            plan.overpaymentType is OverpaymentType.WithoutOverpayment -> {
                binding.ypayAnnotation.text =
                    context.getString(R.string.ypay_split_payment_without_overpayment)
                binding.ypayAnnotation.setTextColor(
                    getColor(ypay_text_positive)
                )
            }
        }
    }

    /**
     * The delimiter is set to INVISIBLE, not hidden, for the root plan of the last plan container,
     * so the row keeps its space but has no separator. If planContainers is empty, lastOrNull
     * gives null, the comparison fails, and the delimiter stays visible.
     */
    private fun renderVisibility(state: SplitPlanItemState, splitViewState: SplitViewState) {

        val isChecked = splitViewState.isEnabled &&
                (splitViewState.plansState.selectedConstructor == state.plan.constructorId)

        val lastPlanContainer = splitViewState.plansState.planContainers.lastOrNull()?.rootSplitPlan
        val isLastPlan = lastPlanContainer?.constructorId == state.plan.constructorId

        with(binding) {
            if (splitViewState.isEnabled) {
                ypaySplitItemRadio.show()
            } else {
                ypaySplitItemRadio.hide()
            }

            if (isChecked) {
                ypayProgressView.show()
            } else {
                ypayProgressView.hide()
            }

            ypayDelimiter.visibility = if (isLastPlan) {
                INVISIBLE
            } else {
                VISIBLE
            }
        }
    }

    /**
     * Only showing the radio is animated. Hiding the radio, the progress toggle and the delimiter
     * all take effect at once. A REMOVE action also shrinks this view from its current root height
     * to 0 while it is hidden.
     */
    private fun renderVisibilityAnimated(
        state: SplitPlanItemState,
        splitViewState: SplitViewState,
        action: AnimationAction
    ): Animator {
        val animations = mutableListOf<Animator>()
        val isChecked = splitViewState.isEnabled &&
                (splitViewState.plansState.selectedConstructor == state.plan.constructorId)

        val lastPlanContainer = splitViewState.plansState.planContainers.lastOrNull()?.rootSplitPlan
        val isLastPlan = lastPlanContainer?.constructorId == state.plan.constructorId

        with(binding) {
            if (splitViewState.isEnabled) {
                animations += ypaySplitItemRadio.animateShow()
            } else {
                ypaySplitItemRadio.hide()
            }

            if (isChecked) {
                ypayProgressView.show()
            } else {
                ypayProgressView.hide()
            }

            ypayDelimiter.visibility = if (isLastPlan) {
                INVISIBLE
            } else {
                VISIBLE
            }

            when (action) {
                AnimationAction.REMOVE -> {
                    animations += AnimatorSet().apply {
                        playTogether(
                            this@SplitPlanItemView.animateResize(root.height, 0),
                            this@SplitPlanItemView.animateHide()
                        )
                    }
                }
                else -> Unit
            }
        }

        // All collected animators run together. If split is disabled and the action is not REMOVE,
        // the list is empty and the returned set has nothing to play.
        return AnimatorSet().apply {
            playTogether(animations)
        }
    }

    /**
     * Only the drawable changes here. Visibility of the radio is set separately in the visibility
     * methods.
     */
    private fun setRadioChecked(binding: YpayViewSplitItemBinding, isChecked: Boolean) {
        binding.ypaySplitItemRadio.setImageResource(
            if (isChecked) {
                ypay_ic_card_item_radio_checked
            } else {
                ypay_ic_card_item_radio_not_checked
            }
        )
    }

    /**
     * The plural form depends on the number of payments in the plan, and that number is also the
     * format argument.
     */
    private fun getPaymentsCountDescription(plan: SplitPlan): String = resources.getQuantityString(
        R.plurals.ypay_split_payment_format,
        plan.payments.count(),
        plan.payments.count()
    )

    /**
     * The when is an expression with no else branch, so a new interval type needs its own
     * short-unit format branch here before this compiles.
     */
    private fun wrapInterval(count: Int, intervalsType: PaymentIntervalsType): String =
        when (intervalsType) {
            PaymentIntervalsType.DAYS -> {
                context.getString(
                    R.string.ypay_split_days_short_time_unit_format,
                    count
                )
            }
            PaymentIntervalsType.WEEKS -> {
                context.getString(
                    R.string.ypay_split_weeks_short_time_unit_format,
                    count
                )
            }
            PaymentIntervalsType.MOUTH -> {
                context.getString(
                    R.string.ypay_split_month_short_time_unit_format,
                    count
                )
            }
            PaymentIntervalsType.YEARS -> {
                context.getString(
                    R.string.ypay_split_years_short_time_unit_format,
                    count
                )
            }
        }

    /**
     * Content is rendered before visibility. Visibility reads the same state, so neither step
     * depends on the other's output.
     */
    override fun render(state: SplitPlanItemState) {
        renderInternal(state)
        renderVisibility(state, state.splitViewState)
    }

    /**
     * Content updates at once and visibility animates. The onComplete callback runs
     * renderVisibility with the same state, so the final visibility of the radio, progress view
     * and delimiter matches what render would set.
     */
    override fun renderAnimated(state: SplitPlanItemState, action: AnimationAction): Animator {
        renderInternal(state)
        return renderVisibilityAnimated(state, state.splitViewState, action)
            .onComplete {
                renderVisibility(state, state.splitViewState)
            }
    }

    private companion object {
        /**
         * Holds two %s slots: the formatted price first, then the payment-count text.
         */
        private const val SPLIT_PLAN_TITLE_FORMAT = "%s × %s"
        private const val SPLIT_PLAN_TAG_FORMAT = " • %s"
        /**
         * Passed as the amount in today's-sum text, whatever splitCurrency is.
         */
        private const val ZERO_SUM = "0 ₽"
    }
}
