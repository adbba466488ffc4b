/*
 * Sets the root view's margins from the system-bar and keyboard insets and publishes whether the
 * keyboard is shown. As a lifecycle observer, onCreate turns off system-window fitting, then
 * installs this object as the root's insets listener and installs a keyboard animation callback.
 * Both write the shared top and bottom fields. The callback moves the bottom margin on each
 * animation frame. The listener reconciles bottom with the final insets, using animationComplete
 * from onStart and onEnd. executeWithHideKeyboard reads the published state to close the keyboard
 * before running an action.
 */
package com.yandex.pay.base.presentation.activity.insets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.views.keyboard.Keyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.math.max

class ActivityInsetsController(
    private val activity: Activity,
    private val binding: YpayActivityBinding,
    private val lifecycleScope: CoroutineScope
) : DefaultLifecycleObserver, OnApplyWindowInsetsListener {

    /**
     * Stays Idle until the first insets pass; each later pass emits KeyboardShowed or KeyboardHide
     * from ime visibility.
     */
    private val _keyboardState = MutableStateFlow<KeyboardState>(KeyboardState.Idle)
    val keyboardState: StateFlow<KeyboardState> = _keyboardState

    /**
     * Margins last applied to the root; bottom is also rewritten on every animation frame, so the
     * listener can compare it with new insets.
     */
    private var top: Int = 0
    private var bottom: Int = 0
    private var left: Int = 0
    private var right: Int = 0


    /**
     * True only after an animation's onEnd and before the next onStart.
     */
    private var animationComplete = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        startListening()
    }

    private fun animateKeyboardDisplay() {
        // Clears any earlier callback before this one is attached.
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, null)

        val animationCallback = object : WindowInsetsAnimationCompat.Callback(
            DISPATCH_MODE_STOP
        ) {

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: List<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {

                val aniIns = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Takes the larger of keyboard and bar height, e.g. keyboard 600 and bars 48 give
                // 600; as the keyboard shrinks to 0 the margin falls back to 48.
                bottom = max(aniIns.bottom, bars.bottom)

                binding.root.run {
                    // The cast requires the parent to supply MarginLayoutParams, or it throws.
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(params.leftMargin, top, params.rightMargin, bottom)
                    layoutParams = params
                }

                return insets
            }

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                animationComplete = false
                return super.onStart(animation, bounds)
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                super.onEnd(animation)
                animationComplete = true
            }
        }

        ViewCompat.setWindowInsetsAnimationCallback(
            binding.root,
            animationCallback
        )
    }

    private fun startListening() {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, this)
        animateKeyboardDisplay()
    }


    /**
     * Hides the keyboard only if the last published state is KeyboardShowed, then waits 200 ms
     * before running action; otherwise action runs at once.
     */
    suspend fun executeWithHideKeyboard(
        action: () -> Unit = {}
    ) {
        if (keyboardState.value is KeyboardState.KeyboardShowed) {
            Keyboard.hide(binding.root)
            delay(200)
        }
        action()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        left = bars.left
        top = bars.top
        right = bars.right

        val aniIns = insets.getInsets(WindowInsetsCompat.Type.ime())
        val imeIns = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Keep the bottom margin driven by the animation callback unless it no longer matches the insets
        val isAnimationPlaying = bottom == aniIns.bottom || bottom == imeIns.bottom
        val justOpened = bottom == imeIns.bottom && animationComplete && keyboardState.value is KeyboardState.KeyboardShowed
        // Example: stale bottom 300, ime 600, bars 48 gives 600.
        if (!isAnimationPlaying) bottom = max(aniIns.bottom, imeIns.bottom)
        // Prefers the ime inset and uses the bar inset only when ime is 0, e.g. bottom 48 with
        // justOpened and ime 600 gives 600.
        if (bottom == 0 || justOpened) bottom = if (aniIns.bottom == 0) imeIns.bottom else aniIns.bottom

        (view.layoutParams as ViewGroup.MarginLayoutParams).run {
            setMargins(left, top, right, bottom)
            view.layoutParams = this
        }

        // StateFlow drops a value equal to the current one, so repeated passes with unchanged
        // visibility notify no collector.
        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            lifecycleScope.launch {
                _keyboardState.emit(KeyboardState.KeyboardShowed)
            }
        } else {
            lifecycleScope.launch {
                _keyboardState.emit(KeyboardState.KeyboardHide)
            }
        }
        // Insets are returned unconsumed, so children still receive them.
        return insets
    }
}
