/*
 * Ties a main-thread coroutine scope to window attachment for LinearLayout subclasses: each attach
 * builds and stores a new scope and hands it to onScopeCreated, and each detach cancels and clears
 * it before calling onScopeCleared.
 */
package com.yandex.pay.core.widgets.layouts.coroutunes

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal abstract class CoroutinesLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    protected var scope: CoroutineScope? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // SupervisorJob keeps one failing child coroutine from cancelling its siblings; the field
        // is set before the callback runs, so subclasses can use either the argument or the field.
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
            .apply { scope = this }
            .also { onScopeCreated(coroutineScope = it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope?.cancel()
        scope = null
        onScopeCleared()
    }

    protected abstract fun onScopeCreated(coroutineScope: CoroutineScope)

    protected  open fun onScopeCleared() = Unit
}
