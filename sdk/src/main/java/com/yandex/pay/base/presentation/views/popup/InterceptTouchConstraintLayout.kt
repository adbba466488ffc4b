/*
 * A ConstraintLayout that reports each touch event reaching its intercept step to one optional
 * callback, then leaves the intercept decision to the default layout behavior. Until
 * setInterceptTouchListener is called, events pass with no notification.
 */
package com.yandex.pay.base.presentation.views.popup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Passes every intercepted touch event to the listener without consuming it.
 */
class InterceptTouchConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds at most one callback, and each call to the setter replaces the previous one.
     */
    private var interceptTouchListener: ((MotionEvent?) -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        interceptTouchListener?.invoke(ev)
        // Returns the parent's decision, so the callback cannot claim or block a gesture.
        return super.onInterceptTouchEvent(ev)
    }

    fun setInterceptTouchListener(onListen: (MotionEvent?) -> Unit) {
        interceptTouchListener = onListen
    }
}
