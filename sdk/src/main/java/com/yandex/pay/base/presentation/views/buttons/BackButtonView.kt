/*
 * An image view that sets the SDK's back arrow on itself, so layouts need not give it a source.
 * Its accessibility label reuses the platform's cancel string.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.pay.core.design.R

/**
 * The back arrow of the SDK's screens.
 */
class BackButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.ypay_ic_arrow)
        contentDescription = context.getString(android.R.string.cancel)
    }
}
