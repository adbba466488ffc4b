/*
 * A pay button view that inflates its layout, draws a rippled rounded background and renders a
 * YPayButtonState through a configurator. bindWithComponent builds a store host from a factory in
 * a child coroutine scope, asks it to load personalized data and collects its state flow into
 * render. render updates the views and reports the result back to the host. Detaching cancels
 * those collectors; reattaching rebuilds the host from the saved factory. Width is measured to a
 * minimum, and each size change picks a size range and re-renders the last state.
 */
package com.yandex.pay.token

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.use
import androidx.core.view.doOnPreDraw
import com.yandex.pay.base.api.extensions.currentPayLocale
import com.yandex.pay.base.databinding.YpayViewPayButtonBinding
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import com.yandex.pay.base.presentation.ypaybutton.configurator.YandexPayClassicViewConfigurator
import com.yandex.pay.base.presentation.ypaybutton.configurator.YandexPayViewConfigurator
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonStoreHost
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonSideEffect
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.base.presentation.ypaybutton.contract.cardOrNull
import com.yandex.pay.base.utils.getCode
import com.yandex.pay.base.utils.lazyMutable
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.spellOut
import com.yandex.pay.base.utils.subScope
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.dp
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.token.base.converters.toBaseButtonColorScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.strings.R as StringsR

/**
 * Pay button which allows user to make payment in Yandex Pay.
 */
public class YPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until bindWithComponent runs; while null, a click only logs an error.
     */
    private var storeHost: ButtonStoreHost? = null
    private val binding = YpayViewPayButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built from the binding on first use; the second block re-renders lastState with the
     * configurator.
     */
    private var configurator: YandexPayViewConfigurator by lazyMutable({
        YandexPayClassicViewConfigurator(binding)
    }, {
        setState(lastState)
    })

    /**
     * Starts at LARGE and is replaced in onSizeChanged once the real width is known.
     */
    private var sizeRange = YandexPayButtonSizeRange.LARGE
    private val minAllowedWidth: Int = resources.getDimension(DesignR.dimen.ypay_button_min_width).roundToInt()

    /**
     * SupervisorJob keeps one failing collector from cancelling the other or the scope.
     * Main.immediate runs view updates on the main thread without redispatching when already
     * there. Only its children are ever cancelled, so the scope is reused after reattach.
     */
    private val buttonScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Kept so onAttachedToWindow can rebuild the host after a detach cancelled its coroutines.
     */
    private var hostFactory: ((CoroutineScope) -> ButtonStoreHost)? = null
    /**
     * Set on detach and cleared when the host is rebuilt.
     */
    private var isScopeStopped = false

    /**
     * Listener is invoked when pay button is clicked.
     */
    public interface OnClickListener {
        public fun onClick()
    }

    /**
     * Declared before init, so it is already set when init builds the accessibility description.
     */
    internal var lastState = YPayButtonState(
        buttonState = YPayButtonState.ButtonState.PERSONALIZED,
        userInformation = ButtonUserInformation.NoPersonalized,
        buttonCashback = null,
    )

    /**
     * Changes YPay Button color scheme. See [YPayButtonColorScheme]
     */
    public var colorScheme: YPayButtonColorScheme = extractColorSchemeAttributes(attrs)
        set(value) {
            // The equality check skips a needless re-render and drawable rebuild. The state is
            // re-rendered because the configurator takes the scheme, and the background is rebuilt
            // because dark and light use different drawables.
            if (field != value) {
                field = value
                setState(lastState)
                applyBackground()
            }
        }

    /**
     * Changes YPay Button corner radius.
     */
    public var cornerRadius: Float = extractCornerRadiusAttributes(attrs)
        set(value) {
            // Only the background depends on the radius, so no re-render is done.
            if (field != value) {
                field = value
                applyBackground()
            }
        }

    init {
        binding.ypayAvatar.clipToOutline = true
        binding.root.setAccessibilityNodeClass(Button::class.java)
        updateAccessibilityDescription()
    }

    /**
     * Sets click listener. See [YPayButton.OnClickListener]
     */
    public fun setOnClickListener(listener: OnClickListener?) {
        // Calls super directly to bypass the throwing override below. The host is notified before
        // the caller's listener, and neither runs while the button is unbound.
        super.setOnClickListener {
            storeHost?.let {
                it.onButtonClick()
                listener?.onClick()
            } ?: Log.e(TAG, "Please, bind YPayButton with the payment session via paymentSession::bindTo function")
        }
    }

    /**
     * Always throws, so listeners can only be set through the wrapping overload above.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        throw IllegalStateException(
            "Use setOnClickListener(YPayButton.OnClickListener) override for setting the listener"
        )
    }

    /**
     * Builds a fresh drawable on each call, so both the scheme and the radius take effect.
     */
    private fun applyBackground() {
        val backgroundDrawable =
            context.getCompatDrawable(getBackgroundRes()) as? GradientDrawable

        // The safe cast yields null when the resource is not a GradientDrawable, so the check
        // fails with this message.
        check(backgroundDrawable != null) {
            "Wrong drawable res for YandexPayButton. " +
                "You should define in an XML file with the <shape> element "
        }
        // Mutating first keeps the radius change from reaching other drawables that share the same
        // resource state.
        backgroundDrawable.mutate()
        backgroundDrawable.cornerRadius = cornerRadius

        // With a null mask, the ripple is bounded by the shape layer.
        background = RippleDrawable(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(resources, DesignR.color.ypay_payment_button_edge_effect, context.theme)
            ),
            backgroundDrawable,
            null
        )
    }

    @SuppressLint("Recycle")
    private fun extractColorSchemeAttributes(attrs: AttributeSet?): YPayButtonColorScheme {
        // The attribute is an index into the enum's declaration order; an absent attribute gives
        // 0, which is the first constant. An index past the end throws from checkNotNull.
        val schemeId = context.obtainStyledAttributes(attrs, R.styleable.YPayButton, 0, 0).use {
            it.getInt(R.styleable.YPayButton_ypay_color_scheme, 0)
        }

        return checkNotNull(YPayButtonColorScheme.values().getOrNull(schemeId)) {
            "Unsupported color scheme: $schemeId"
        }
    }

    @SuppressLint("Recycle")
    private fun extractCornerRadiusAttributes(attrs: AttributeSet?): Float {
        // This design dimension is the fallback when the XML sets no radius.
        val cornerRadius = resources.getDimension(DesignR.dimen.ypay_corner_radius)
        return context.obtainStyledAttributes(attrs, R.styleable.YPayButton, 0, 0).use {
            it.getDimension(R.styleable.YPayButton_ypay_corner_radius, cornerRadius)
        }
    }

    @DrawableRes
    private fun getBackgroundRes(): Int =
        if (isButtonDarkColorScheme()) {
            DesignR.drawable.ypay_bg_checkout_button_dark
        } else {
            DesignR.drawable.ypay_bg_checkout_button_light
        }

    /**
     * SYSTEM follows the night mode of the current resources, so the result can change with
     * configuration.
     */
    private fun isButtonDarkColorScheme(): Boolean {
        return when (this@YPayButton.colorScheme) {
            YPayButtonColorScheme.LIGHT -> false
            YPayButtonColorScheme.DARK -> true
            YPayButtonColorScheme.SYSTEM -> context.resources.isDarkMode()
        }
    }

    /**
     * Each non-null callback gets its own coroutine in buttonScope. These are the children
     * cancelled on detach and rebind.
     */
    private fun StoreHost<YPayButtonState, YPayButtonSideEffect>.observe(
        state: ((YPayButtonState) -> Unit)? = null,
        sideEffect: ((YPayButtonSideEffect) -> Unit)? = null,
    ) {
        state?.let { sf -> buttonScope.launch { store.stateFlow.collect { sf(it) } } }
        sideEffect?.let { sef -> buttonScope.launch { store.sideEffectFlow.collect { sef(it) } } }
    }

    /**
     * The view is updated first, then the host gets the state along with the scheme and size range
     * used.
     */
    private fun render(state: YPayButtonState) {
        setState(state)
        storeHost?.onPersonalizationFinished(
            colorScheme = colorScheme.toBaseButtonColorScheme(),
            sizeRange = sizeRange,
            state = state,
            isDarkMode = context.resources.isDarkMode()
        )
    }

    /**
     * Storing the state lets later scheme changes, size changes and configurator swaps repeat it.
     */
    internal fun setState(state: YPayButtonState) {
        lastState = state
        configurator.render(
            size = sizeRange,
            colorScheme = colorScheme.toBaseButtonColorScheme(),
            languageCode = currentPayLocale().getCode(),
            state = state
        )
        updateAccessibilityDescription()
    }

    /**
     * Joins the prompt with an optional card line using ". ". With no card in the user
     * information, only the prompt is used.
     */
    private fun updateAccessibilityDescription() {
        val parts = mutableListOf<String>().apply {
            add(resources.getString(StringsR.string.ypay_accessibility_pay_button_prompt))
            // takeLast(4) keeps at most four characters even if the stored value is longer; each
            // is spelled out for screen readers.
            lastState.userInformation.cardOrNull()?.let { card ->
                add(
                    resources.getString(
                        StringsR.string.ypay_accessibility_pay_button_card_format,
                        CardDetailsFormatter.getCardNetworkName(context, card.cardNetwork),
                        card.last4Digits.takeLast(4).spellOut()
                    )
                )
            }
        }
        binding.root.contentDescription = parts.joinToString(". ")
    }

    internal fun bindWithComponent(
        storeHostFactory: (CoroutineScope) -> ButtonStoreHost
    ) {
        // Cancels the previous host's collectors, so two hosts never render into the same view.
        buttonScope.coroutineContext.job.cancelChildren()
        hostFactory = storeHostFactory
        isScopeStopped = false
        val host = storeHostFactory(buttonScope.subScope())
        storeHost = host
        // Data loading is requested before the state flow is collected.
        host.loadPersonalizedData()
        host.observe(::render)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyBackground()
        // Coroutines were cancelled on detach, so the host is rebuilt from the saved factory.
        if (isScopeStopped) {
            isScopeStopped = false
            hostFactory?.let { bindWithComponent(it) }
        }
        // Runs on every attach, including right after a rebuild.
        storeHost?.onAttach(
            colorScheme = colorScheme.toBaseButtonColorScheme(),
            sizeRange = sizeRange,
            isDarkMode = context.resources.isDarkMode()
        )
    }

    override fun onDetachedFromWindow() {
        // Cancels only the children so buttonScope stays usable for a later bind.
        buttonScope.coroutineContext.job.cancelChildren()
        isScopeStopped = true
        super.onDetachedFromWindow()
    }

    @SuppressLint("LogNotTimber")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getSize ignores the spec mode. For example, with a 300px minimum, an AT_MOST 200px spec
        // is replaced by EXACTLY 300px, while the height spec passes through unchanged.
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)

        if (measuredWidth < minAllowedWidth) {
            val newWidth = minAllowedWidth
            val newHeightSpec = heightMeasureSpec

            // The message is posted to run after the measure pass, and it repeats on every
            // undersized measure.
            post {
                Log.e(TAG, "YPayButton has incorrect width. Min width must be ${newWidth.dp.roundToInt()} dp")
            }

            super.onMeasure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                newHeightSpec
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The range follows the laid-out width; the re-render of lastState waits until the next
        // pre-draw and runs once.
        sizeRange = YandexPayButtonSizeRange.calculate(w)
        doOnPreDraw { setState(lastState) }
    }

    private companion object {
        /**
         * Tag for both error logs.
         */
        private const val TAG = "YandexPayButton"
    }
}
