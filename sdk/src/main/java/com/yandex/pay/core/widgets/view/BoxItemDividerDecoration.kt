package com.yandex.pay.core.widgets.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable

/**
 * Extend recycler view item decoration for divider drawing
 * below each item except the last one.
 * Supports paddings for keep offset at the begin and the end of linear container
 *
 * @see RecyclerView.ItemDecoration
 */
public class BoxItemDividerDecoration(
    context: Context,
    private val dividerLeftPadding: Int,
    private val dividerRightPadding: Int,
    private val dividerSize: Int = DEFAULT_DIVIDER_SIZE,
) : RecyclerView.ItemDecoration() {

    /**
     * Throws at construction if the divider drawable cannot be resolved, so a missing resource
     * fails early instead of drawing nothing.
     */
    private val divider: Drawable = requireNotNull(context.getCompatDrawable(R.drawable.ypay_bg_line_divider_decorator))

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Stops one before the last attached child, so nothing is drawn below it. With zero or one
        // child the range is empty. Only attached children count, not adapter items.
        for (i in 0 until parent.childCount - 1) {
            val view: View = parent.getChildAt(i)
            // The divider starts at the child's bottom edge and extends dividerSize pixels
            // downward.
            val top: Int = view.bottom
            val bottom: Int = view.bottom + dividerSize
            val left: Int = parent.paddingStart + dividerLeftPadding
            // Example: width 400, paddingEnd 16, dividerRightPadding 8 gives right = 376.
            val right: Int = parent.width - parent.paddingEnd - dividerRightPadding
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    private companion object {
        const val DEFAULT_DIVIDER_SIZE = 2
    }
}
