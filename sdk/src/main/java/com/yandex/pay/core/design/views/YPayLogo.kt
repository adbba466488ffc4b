/*
 * Wraps a Lottie loader view that plays a looping logo animation, chosen by color scheme and by a
 * nested two-value locale enum. Changing colorScheme or locale reloads the animation resource, and
 * changing state starts or cancels playback. Each setter ignores a value equal to the current one.
 * Both the animation and the playback state are applied again whenever the view is attached to a
 * window.
 */
package com.yandex.pay.core.design.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.databinding.YpayLogoBinding

class YPayLogo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: YpayLogoBinding =
        YpayLogoBinding.inflate(LayoutInflater.from(context), this, true)

    private fun initView() {
        updateLottieLoaderImageView()
        render()
    }

    private lateinit var loadingImageView: LottieAnimationView

    var locale: Locale = Locale.RU
        set(value) {
            if (value != field) {
                field = value
                updateLottieLoaderImageView()
            }
        }

    var colorScheme: ColorScheme = ColorScheme.LIGHT
        set(value) {
            if (field != value) {
                field = value
                updateLottieLoaderImageView()
            }
        }

    var state: YPayLogoState = YPayLogoState.Normal
        set(value) {
            if (field != value) {
                field = value
                render()
            }
        }

    private fun render() {
        // Copied to a local so that each when branch smart-casts it and calls the matching
        // setState overload.
        when (val state = state) {
            is YPayLogoState.Loading -> setState(state)
            is YPayLogoState.Normal -> setState(state)
        }
    }

    /**
     * Keys are (colorScheme, locale) pairs. All four combinations are present, so the throw below
     * is reached only if an enum gains a value without an entry.
     */
    private val mapLoopAnimations = mapOf(
        ColorScheme.DARK to Locale.RU to R.raw.yapay_logo_loading_white_ru,
        ColorScheme.LIGHT to Locale.RU to R.raw.yapay_logo_loading_black_ru,
        ColorScheme.DARK to Locale.EN to R.raw.ypay_logo_loading_white_en,
        ColorScheme.LIGHT to Locale.EN to R.raw.yapay_logo_loading_black_en,
    )

    init {
        loadingImageView = binding.ypayLogoLoader
    }

    private fun updateLottieLoaderImageView() {
        val lottieFileResourceId: Int = mapLoopAnimations[colorScheme to locale]
            ?: throw NullPointerException(
                "YPay Logo loader not found with config: colorScheme=$colorScheme, locale=$locale"
            )

        loadingImageView.setAnimation(lottieFileResourceId)
    }

    /**
     * Loads the default animation, which no setter has loaded yet, and reapplies the current state
     * on each attach.
     */
    override fun onAttachedToWindow() {
        initView()
        super.onAttachedToWindow()
    }

    private fun setState(state: YPayLogoState.Normal) {
        loadingImageView.cancelAnimation()
    }

    /**
     * Loops the current animation without end, restarting from the first frame each cycle, until
     * Normal cancels it.
     */
    private fun setState(state: YPayLogoState.Loading) {
        loadingImageView.run {
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            playAnimation()
        }
    }

    sealed interface YPayLogoState {
        object Normal : YPayLogoState
        object Loading : YPayLogoState
    }

    enum class ColorScheme {
        LIGHT,
        DARK,
    }

    enum class Locale {
        RU,
        EN,
    }
}
