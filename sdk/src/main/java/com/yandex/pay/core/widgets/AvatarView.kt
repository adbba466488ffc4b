/*
 * Shows a user avatar clipped to a round background. Assigning stateView stores the state and
 * redraws right away, using the supplied drawable or the placeholder, and sets an accessibility
 * description from the user name when there is one.
 */
package com.yandex.pay.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.core.design.extensions.getCompatDrawable

class AvatarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    @Volatile
    var stateView: AvatarStateView = AvatarStateView.DEFAULT_STATE
        set(value) {
            // Every assignment renders again, even for an equal state, because the setter does not
            // compare values.
            field = value
            render(value)
        }

    private var defaultPlaceholder = com.yandex.pay.core.design.R.drawable.ypay_ic_avatar_placeholder

    init {
        // Clips drawing to the view's outline, which comes from the round background set on the
        // next line.
        this.clipToOutline = true
        this.background = context.getCompatDrawable(com.yandex.pay.core.design.R.drawable.ypay_bg_avatar_round)
        setImageDrawable(
            context.getCompatDrawable(defaultPlaceholder)
        )
    }

    private fun render(stateView: AvatarStateView) {
        this.setImageDrawable(
            stateView.avatar
                ?: ResourcesCompat.getDrawable(
                    resources, defaultPlaceholder, context.theme
                )
        )

        // A null or empty name leaves the previous description in place rather than clearing it.
        if (!stateView.userName.isNullOrEmpty()) {
            contentDescription = context.getString(
                com.yandex.pay.strings.R.string.ypay_accessibility_user_account_format,
                stateView.userName
            )
        }
    }
}
