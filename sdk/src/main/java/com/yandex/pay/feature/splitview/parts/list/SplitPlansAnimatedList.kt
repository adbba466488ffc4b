/*
 * Builds the rows of an animated list of split plans: each SplitPlanItemState gets a full-width,
 * wrap-content SplitPlanItemView, and a plan picked in any row is passed to the handler set
 * through setupPlanChangingHandler.
 */
package com.yandex.pay.feature.splitview.parts.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.yandex.pay.feature.splitview.anim.AnimatedConstraintLayout
import com.yandex.pay.feature.splitview.anim.AnimatedListLayout
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemState
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemView

internal class SplitPlansAnimatedList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AnimatedListLayout<SplitPlanItemState>(context, attrs, defStyleAttr) {

    private var changeCurrentPlanHandler: ((ConstructorId) -> Unit)? = null

    fun setupPlanChangingHandler(handler: ((ConstructorId) -> Unit)?) {
        changeCurrentPlanHandler = handler
    }

    override fun createItemView(state: SplitPlanItemState): AnimatedConstraintLayout<SplitPlanItemState> {
        // The lambda reads the field at each call instead of capturing the handler, so a handler
        // set or cleared after the rows exist still applies; while it is null, selections are
        // dropped.
        return SplitPlanItemView(context) { changeCurrentPlanHandler?.invoke(it) }.apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
