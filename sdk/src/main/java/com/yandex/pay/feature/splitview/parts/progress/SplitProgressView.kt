/*
 * Draws the progress bar of a split plan as SplitProgressItemView cells inside a ConstraintLayout.
 * render picks a layout by payment count. More than four payments give a fixed-width first-payment
 * cell plus a tail cell that sums up the rest, placed with a ConstraintSet. Four or fewer give one
 * cell per payment, spread across the width by a Flow helper. Each redraw first removes the cells
 * tracked in insertedViews, and the plan's paletteOverlay, when present, replaces the default
 * status colours.
 */
package com.yandex.pay.feature.splitview.parts.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.feature.splitview.model.PlanColorsPalette
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitStatus
import java.util.Currency

internal class SplitProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The two-cell layout connects its cells to this layout by id, so a view created without
        // one gets a generated id.
        if (id == View.NO_ID) id = View.generateViewId()
    }

    private var inflatedPlan: SplitPlan? = null
    private val flow = Flow(context)
    private val horizontalGap =
        context.resources.getDimensionPixelSize(R.dimen.ypay_grid_6)
    private val defaultItemWidth =
        context.resources.getDimensionPixelSize(R.dimen.ypay_grid_60)

    private var insertedViews: List<SplitProgressItemView> = emptyList()

    private val defaultPalette = getDefaultPalette()

    private fun getDefaultPalette(): PlanColorsPalette {
        return PlanColorsPalette(
            mapOf(
                SplitStatus.COMING to getColor(R.color.ypay_default_200),
                SplitStatus.PAID to getColor(R.color.ypay_color_4_200),
                SplitStatus.EXPECTED to getColor(R.color.ypay_color_4_400),
                SplitStatus.CANCELED to getColor(R.color.ypay_default_200),
                SplitStatus.FAILED to getColor(R.color.ypay_color_1_400)
            )
        )
    }

    init {
        flow.id = View.generateViewId()
        flow.setHorizontalGap(horizontalGap)
        flow.setOrientation(Flow.HORIZONTAL)
        // Spread-inside puts the first and last cells at the edges and shares the remaining space
        // between the cells, with horizontalGap set as the gap between neighbours.
        flow.setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
        flow.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(flow)
    }

    private fun getItemView(currency: Currency): SplitProgressItemView {
        return SplitProgressItemView(context, currency)
            .apply {
                // Each cell needs its own id because ConstraintSet entries and Flow references are
                // keyed by view id.
                id = View.generateViewId()
            }
    }

    private fun putCommonProgressViewsToLayout(
        startView: SplitProgressItemView,
        tailView: SplitProgressItemView
    ) {
        val constraintSet = ConstraintSet().apply {
            clone(this@SplitProgressView)
            constrainHeight(startView.id, ConstraintSet.MATCH_CONSTRAINT)
            // The first cell has the fixed ypay_grid_60 width. The tail cell takes the width left
            // between that cell's end, after a horizontalGap margin, and this layout's end, and it
            // shares the first cell's top and bottom.
            constrainWidth(startView.id, defaultItemWidth)
            connect(startView.id, ConstraintSet.START, this@SplitProgressView.id, ConstraintSet.START)
            connect(startView.id, ConstraintSet.TOP, this@SplitProgressView.id, ConstraintSet.TOP)

            constrainHeight(tailView.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainWidth(tailView.id, ConstraintSet.MATCH_CONSTRAINT)
            setMargin(tailView.id, ConstraintSet.START, horizontalGap)
            connect(tailView.id, ConstraintSet.START, startView.id, ConstraintSet.END)
            connect(tailView.id, ConstraintSet.TOP, startView.id, ConstraintSet.TOP)
            connect(tailView.id, ConstraintSet.BOTTOM, startView.id, ConstraintSet.BOTTOM)
            connect(tailView.id, ConstraintSet.END, this@SplitProgressView.id, ConstraintSet.END)
        }

        addView(startView)
        addView(tailView)
        // The set is applied only after both cells are added, so it has children with these ids to
        // constrain.
        constraintSet.applyTo(this@SplitProgressView)
    }

    private fun renderCommonProgress(
        splitPlan: SplitPlan,
        currency: Currency
    ) {
        // Old cells are detached and the Flow is emptied first, so the Flow never references ids
        // of removed views; in this layout the new cells stay out of the Flow.
        insertedViews.forEach { removeView(it) }
        flow.referencedIds = intArrayOf()

        val startView = getItemView(currency)
        val tailView = getItemView(currency)

        startView.renderItemState(
            payment = splitPlan.payments[0],
            palette = splitPlan.paletteOverlay ?: defaultPalette
        )

        tailView.renderTailState(
            payments = splitPlan.payments,
            isFirstPayRequired = splitPlan.isFirstPayRequired,
            palette = splitPlan.paletteOverlay ?: defaultPalette
        )
        putCommonProgressViewsToLayout(startView, tailView)

        insertedViews = listOf(startView, tailView)
        requestLayout()
    }

    private fun renderSteppedProgress(splitPlan: SplitPlan, currency: Currency) {
        insertedViews.forEach { removeView(it) }
        flow.referencedIds = intArrayOf()

        // One new cell is made per payment, so payments and views share indices in the loop below.
        val views = splitPlan.payments.map { getItemView(currency) }

        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        views.forEachIndexed { index, splitProgressItemView ->
            constraintSet.constrainDefaultHeight(splitProgressItemView.id, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.constrainDefaultWidth(splitProgressItemView.id, ConstraintSet.MATCH_CONSTRAINT)
            addView(splitProgressItemView)
            splitProgressItemView.renderItemState(
                payment = splitPlan.payments[index],
                palette = splitPlan.paletteOverlay ?: defaultPalette
            )
        }
        constraintSet.applyTo(this@SplitProgressView)

        // References are set after the cells are added, and they follow payment order, which is
        // the order the horizontal Flow lays them out in.
        flow.referencedIds = views.map { it.id }.toIntArray()

        insertedViews = views
        requestLayout()
    }

    fun render(splitPlan: SplitPlan, currency: Currency) {
        if (inflatedPlan == splitPlan) {
            return
        }
        // Five or more payments collapse into two cells, the first payment and a tail summary.
        // Four or fewer payments get one cell each, so a 4-payment plan shows four cells.
        if (splitPlan.payments.size > 4) {
            renderCommonProgress(splitPlan, currency)
        } else {
            renderSteppedProgress(splitPlan, currency)
        }
    }
}
