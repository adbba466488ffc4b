/*
 * A text view that shows the NFC hint, starts hidden, and fades in and out over ALPHA_ANIM_TIME.
 * The flag canChangeVisibleState links the three visibility methods. A fade-out clears the flag,
 * and it is set again when that fade ends. While the flag is clear, disappear() and any further
 * fade-out do nothing. appearWithAnim() sets the flag again.
 */
package com.yandex.pay.base.presentation.views.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import com.yandex.pay.base.R
import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.core.design.extensions.getCompatDrawable

class PopupNfcHint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val DELAY_BEFORE_HINT: Long = 500
        /**
         * Duration of both the fade-in and the fade-out, in milliseconds, as passed to
         * setDuration.
         */
        const val ALPHA_ANIM_TIME: Long = 400
    }

    /**
     * The view starts GONE, so nothing shows until appearWithAnim. The 20 px bottom padding lifts
     * the centered text inside the background.
     */
    init {
        background = getCompatDrawable(R.drawable.ypay_ic_nfc_popup_hint)
        text = context.resources.getString(com.yandex.pay.strings.R.string.ypay_nfc_popup_hint)
        setTextColor(getColor(com.yandex.pay.core.design.R.color.ypay_text_primary_dark))
        visibility = GONE
        gravity = Gravity.CENTER
        setPadding(0, 0, 0, 20)
    }

    // Blocks visibility changes while the disappear animation is running
    private var canChangeVisibleState = true
    fun appearWithAnim() {
        // Starting from zero alpha makes every fade-in begin fully transparent, whatever alpha a
        // fade-out left behind.
        alpha = 0f
        canChangeVisibleState = true
        visibility = VISIBLE
        animate()
            .alpha(1f)
            .setDuration(ALPHA_ANIM_TIME)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                }

                override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                }
            })
        // When clickable, the hint consumes touches on itself rather than letting them pass to
        // views behind it.
        isClickable = true
    }

    fun disappear() {
        // This call is ignored during a fade-out, because that fade already ends by setting GONE.
        if (canChangeVisibleState) {
            visibility = GONE
        }
    }

    fun disappearWithAnim(): Boolean {
        // Returns true only when a fade-out starts. For example, two quick calls on a visible hint
        // return true and then false.
        if (visibility == VISIBLE && canChangeVisibleState) {
            canChangeVisibleState = false
            animate()
                .alpha(0f)
                .setDuration(ALPHA_ANIM_TIME)
                .setListener(object : AnimatorListenerAdapter() {

                    // When the fade ends, the flag is set again and the view is hidden, so later
                    // calls take effect.
                    override fun onAnimationEnd(animation: Animator?) {
                        canChangeVisibleState = true
                        visibility = GONE
                        super.onAnimationEnd(animation)
                    }

                    override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {
                        canChangeVisibleState = true
                        visibility = GONE
                        super.onAnimationEnd(animation, isReverse)
                    }
                })
            return true
        }
        return false
    }
}
