/*
 * Shows the split payment option as a switch, a list of plans and an info button. Callers register
 * handlers through the setup methods and push data through render. Switch and info clicks go to
 * the stored handlers, while plan changes are wired straight into the plan list. When split is
 * enabled, every plan appears in one flat list. When it is disabled, only each container's root
 * plan appears, together with the number of nested plans it hides.
 */
package com.yandex.pay.feature.splitview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.design.extensions.setOnAwaitClickListener
import com.yandex.pay.feature.splitview.databinding.YpayViewSplitBinding
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemState

internal class SplitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = YpayViewSplitBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Both handlers stay null until their setup method is called, and clicks do nothing while they
     * are null.
     */
    private var changeEnableStateHandler: ((Boolean) -> Unit)? = null
    private var onSplitInfoClick: (() -> Unit)? = null

    init {
        binding.ypaySplitSwitch.setOnClickListener {
            // For example, if isChecked reads true here, the switch is set to false and the
            // handler receives true. The switch shows the real state only after the next render.
            val newCheckedState = !binding.ypaySplitSwitch.isChecked
            binding.ypaySplitSwitch.isChecked = newCheckedState

            // Revert the switch and pass the handler the state it had on click
            changeEnableStateHandler?.invoke(!newCheckedState)
        }
        // The await interval for info clicks is SPLIT_INFO_CLICK_AWAIT_IN_MILLIS.
        binding.ypaySplitInfo.setOnAwaitClickListener(SPLIT_INFO_CLICK_AWAIT_IN_MILLIS) {
            onSplitInfoClick?.invoke()
        }
    }

    fun render(state: SplitViewState) {
        binding.ypaySplitSwitch.isVisible = state.showSwitch
        // This overwrites whatever the click listener left on the switch, so the caller's state
        // decides what is shown.
        binding.ypaySplitSwitch.isChecked = state.isEnabled

        if (state.isEnabled) {
            // Example: container A with nested plans A1 and A2, plus container B with none, gives
            // the list A, A1, A2, B.
            val allPlans = state.plansState.planContainers.flatMap { container ->
                listOf(container.rootSplitPlan) + container.nestedPlans
            }

            binding.ypaySplitPlans.submitList(
                allPlans.map { SplitPlanItemState(it, state) }
            )
        } else {
            // With the same containers this gives only A, carrying a count of 2, and B, carrying
            // 0.
            binding.ypaySplitPlans.submitList(
                state.plansState.planContainers.map { container ->
                    SplitPlanItemState(
                        container.rootSplitPlan,
                        state,
                        container.nestedPlans.size
                    )
                }
            )
        }
    }

    /**
     * The handler receives the switch state from before the click, not the toggled one.
     */
    fun setupEnablingHandler(handler: ((Boolean) -> Unit)?) {
        changeEnableStateHandler = handler
    }

    /**
     * Passed on to the plan list; this view keeps no reference to it.
     */
    fun setupPlanChangingHandler(handler: ((ConstructorId) -> Unit)?) {
        binding.ypaySplitPlans.setupPlanChangingHandler(handler)
    }

    fun setupSplitInfoHandler(handler: (() -> Unit)?) {
        onSplitInfoClick = handler
    }

    companion object {

        /**
         * Milliseconds given to the info button's await click listener.
         */
        private const val SPLIT_INFO_CLICK_AWAIT_IN_MILLIS = 800L
    }
}
