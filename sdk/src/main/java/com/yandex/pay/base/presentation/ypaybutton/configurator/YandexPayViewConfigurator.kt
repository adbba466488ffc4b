/*
 * Configures the pay button's bound views for one render pass. `render` stores the size, color
 * scheme and language, then shows or hides the plus points. It then dispatches to one of five
 * abstract size-specific render methods that subclasses implement, and finally recolors the main
 * text, error text and loader. Subclasses build each size from the protected helpers, which edit
 * ConstraintLayout params, text appearances, strings and drawables. The private resource pickers
 * read the stored language and color scheme, so the helpers pick the logo, strings and colors from
 * whatever values the last `render` call stored.
 */
package com.yandex.pay.base.presentation.ypaybutton.configurator

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.yandex.pay.base.api.YPayButtonColorScheme
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayViewPayButtonBinding
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.base.presentation.ypaybutton.plus.YandexPlusPointsView
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.design.extensions.getResizedDrawable
import com.yandex.pay.core.design.extensions.getStringWithLocale
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.strings.LanguageCode

@Suppress("SpreadOperator")
internal abstract class YandexPayViewConfigurator(protected val binding: YpayViewPayButtonBinding) {

    /**
     * Read from the binding root on each access rather than cached.
     */
    protected val context: Context get() = binding.root.context

    /**
     * These defaults apply until the first `render` call overwrites them.
     */
    private var languageCode: LanguageCode = LanguageCode.EN
    private var colorScheme: YPayButtonColorScheme = YPayButtonColorScheme.SYSTEM
    /**
     * Kept protected so subclasses can read the size of the current render pass.
     */
    protected var size: YandexPayButtonSizeRange = YandexPayButtonSizeRange.MIN

    /**
     * Must implement smallest configuration of YandexPayView
     */
    protected abstract fun renderMin(state: YPayButtonState)

    /**
     * Must implement small configuration of YandexPayView
     */
    protected abstract fun renderSmall(state: YPayButtonState)

    /**
     * Must implement medium configuration of YandexPayView
     */
    protected abstract fun renderMedium(state: YPayButtonState)

    /**
     * Must implement large configuration of YandexPayView
     */
    protected abstract fun renderLarge(state: YPayButtonState)

    /**
     * Must implement max configuration of YandexPayView
     */
    protected abstract fun renderMax(state: YPayButtonState)

    /**
     * Main render method that should be called from YandexPayView
     */
    fun render(
        size: YandexPayButtonSizeRange,
        colorScheme: YPayButtonColorScheme,
        languageCode: LanguageCode,
        state: YPayButtonState
    ) {
        // The fields are assigned before the size dispatch because the helpers that subclasses
        // call resolve the logo, strings and colors from them.
        this.size = size
        this.colorScheme = colorScheme
        this.languageCode = languageCode
        // Plus points are bound for every size before the size-specific render runs.
        bindPlusPoints(size, state)
        when (size) {
            YandexPayButtonSizeRange.MIN -> renderMin(state)
            YandexPayButtonSizeRange.SMALL -> renderSmall(state)
            YandexPayButtonSizeRange.MEDIUM -> renderMedium(state)
            YandexPayButtonSizeRange.LARGE -> renderLarge(state)
            YandexPayButtonSizeRange.MAX -> renderMax(state)
        }
        // Runs after the size render because `TextViewCompat.setTextAppearance` in the helpers can
        // apply a text color from the style; coloring last keeps the scheme color.
        applyColorScheme()
    }

    /**
     * In the dark scheme the texts and loader are white, otherwise black. SRC_IN tints only the
     * opaque pixels of the loader's background.
     */
    private fun applyColorScheme() {
        binding.ypayText.setTextColor(ResourcesCompat.getColor(context.resources, getTextColorRes(), context.theme))
        binding.ypayErrorText.setTextColor(ResourcesCompat.getColor(context.resources, getTextColorRes(), context.theme))
        binding.ypayLoader.backgroundTintMode = PorterDuff.Mode.SRC_IN
        binding.ypayLoader.backgroundTintList = ColorStateList
            .valueOf(ResourcesCompat.getColor(context.resources, getLoaderColorRes(), context.theme))
    }

    /**
     * Shown only for the PERSONALIZED state with non-null cashback; PERSONALIZED without cashback,
     * and every other state, hides the view.
     */
    private fun bindPlusPoints(size: YandexPayButtonSizeRange, state: YPayButtonState) {
        if (state.buttonCashback != null && state.buttonState == YPayButtonState.ButtonState.PERSONALIZED) {
            binding.ypayPlusText.setPlusPoints(state.buttonCashback.value, YandexPlusPointsView.Size.from(size))
        } else {
            binding.ypayPlusText.hide()
        }
    }

    /**
     * String resource ids supplied by subclasses: the first is used when the personalized text has
     * no logo, the second when a logo is drawn after the text.
     */
    protected abstract fun getPersonalizedTextRes(): Int
    protected abstract fun getPersonalizedTextWithIconRes(): Int

    /**
     * Method for setting up Yandex Pay logo, that should remain at button in all states
     * Use marginStartRes = null, if you assume to center it at parent
     */
    protected fun setYPayLogo(
        viewBinding: YpayViewPayButtonBinding,
        @DimenRes marginStartRes: Int?,
        yPayLogoSize: YPayLogoSize
    ) {
        viewBinding.ypayLogo.apply {
            // This cast does not copy, so edits apply to the view's own LayoutParams. A null
            // margin constrains both sides to the root, centering the logo. Otherwise `endToEnd`
            // is cleared, because a view constrained on both sides is placed between them and the
            // margin would not anchor it to the start.
            val layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    if (marginStartRes == null) {
                        startToStart = binding.root.id
                        endToEnd = binding.root.id
                        marginStart = 0
                    } else {
                        startToStart = binding.root.id
                        endToEnd = ConstraintSet.UNSET
                        marginStart = context.getDimension(marginStartRes).toInt()
                    }
                }
            // The icon depends on both the stored language and whether the button uses the dark
            // scheme.
            setImageDrawable(context.getCompatDrawable(getYPayIcon()))
            // Sets percent sizing on the same LayoutParams instance; the next line re-applies it
            // so the view lays out with both the constraint and size changes.
            setYPayLogoWidth(this, yPayLogoSize)
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Method for setting up Personalization Text, that should remain at button for
     * PERSONALIZED and PERSONALIZED_LOGIN state
     * if text with logo size isn't set, than default text pay with is used
     */

    protected fun setPersonalizedText(
        viewBinding: YpayViewPayButtonBinding,
        yPayLogoSize: YPayLogoSize?,
        @StyleRes textAppearance: Int
    ) {
        viewBinding.ypayText.apply {
            val layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.apply {
                // Centers the text on the root and clears `startToEnd`/`endToStart`, so links to
                // sibling views left by an earlier render do not pull it off center.
                startToStart = binding.root.id
                endToEnd = binding.root.id
                startToEnd = ConstraintSet.UNSET
                endToStart = ConstraintSet.UNSET
            }
            setLayoutParams(layoutParams)
            // The appearance is set before the text and drawables; its color is later replaced in
            // `applyColorScheme`.
            TextViewCompat.setTextAppearance(this, textAppearance)
            // With a logo size, the icon is resized to that size's dimens and placed at the end of
            // the text. `setCompoundDrawables` draws with the drawable's own bounds, not its
            // intrinsic size.
            yPayLogoSize?.also { ypayLogoSize ->
                val resizedLogo = context.getResizedDrawable(
                    resId = getYPayIcon(),
                    widthRes = ypayLogoSize.widthRes,
                    heightRes = ypayLogoSize.heightRes
                )
                text = context.getStringWithLocale(languageCode, getPersonalizedTextWithIconRes())
                setCompoundDrawables(null, null, resizedLogo, null)
            } ?: run {
                text = context.getStringWithLocale(languageCode, getPersonalizedTextRes())
                setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * Method for setting up correct view of error message
     */
    protected fun setErrorMessage(
        viewBinding: YpayViewPayButtonBinding,
        @StringRes text: Int,
        @StyleRes textAppearance: Int
    ) {
        // The error text color comes from `applyColorScheme`, which runs after the size render.
        TextViewCompat.setTextAppearance(viewBinding.ypayErrorText, textAppearance)
        viewBinding.ypayErrorText.text = context.getStringWithLocale(languageCode, text)
    }

    /**
     * Method for setting up correct view of Card Number:
     * last four digits of the card with the card network image.
     * Does nothing if card is null
     */
    protected fun setCardNumber(
        viewBinding: YpayViewPayButtonBinding,
        card: UserCard?,
        @StyleRes textAppearance: Int,
        @DimenRes marginEnd: Int,
        bankIconSize: BankIconSize,
    ) {
        // A null card leaves `ypayCardNumber` as it was; its visibility is set separately through
        // `show`.
        card?.let {
            // Keeps at most the last four characters: "123456" becomes "3456", while a shorter
            // value such as "12" stays whole.
            val cardLastFourNumber = card.last4Digits.takeLast(4)
            // The network image variant follows the same dark/light decision as the text colors.
            val imageRes = CardDetailsFormatter.getCardNetworkImage(card.cardNetwork, isButtonDarkColorScheme())
            val cardImage = context
                .getResizedDrawable(
                    resId = imageRes,
                    widthRes = bankIconSize.widthRes,
                    heightRes = bankIconSize.heightRes
                )
            viewBinding.ypayCardNumber.apply {
                val layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                layoutParams.apply {
                    // `this.` is needed because the `marginEnd` parameter, a dimension resource
                    // id, shadows the LayoutParams field inside `apply`.
                    this.marginEnd = context.getDimension(marginEnd).toInt()
                }
                setLayoutParams(layoutParams)
                text = cardLastFourNumber
                setCompoundDrawables(cardImage, null, null, null)
                TextViewCompat.setTextAppearance(this, textAppearance)
                // Set after the text appearance so the scheme color wins. `applyColorScheme` does
                // not recolor this view, so this is the only place its color is set.
                setTextColor(
                    ResourcesCompat.getColor(context.resources, getTextColorRes(), context.theme)
                )
                // The background drawable also switches with the dark/light scheme.
                background = context.getCompatDrawable(getSubTitleBackgroundRes())
            }
        }
    }

    /**
     * Method for setting up correct view of Avatar on right side of button
     */
    protected fun setAvatar(
        viewBinding: YpayViewPayButtonBinding,
        avatar: Drawable,
        @DimenRes sizeRes: Int,
        @DimenRes marginEndRes: Int
    ) {
        viewBinding.ypayAvatar.apply {
            val layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    // Width and height use the same dimension, so the avatar is laid out square.
                    height = context.getDimension(sizeRes).toInt()
                    width = context.getDimension(sizeRes).toInt()
                    marginEnd = context.getDimension(marginEndRes).toInt()
                }
            setLayoutParams(layoutParams)
            setImageDrawable(avatar)
        }
    }

    /**
     * Set visibility for all views
     */
    protected fun show(
        viewBinding: YpayViewPayButtonBinding,
        ypayLogo: Boolean = false,
        ypayText: Boolean = false,
        ypayCardNumber: Boolean = false,
        ypayAvatar: Boolean = false,
        ypayLoader: Boolean = false,
        ypayErrorText: Boolean = false,
        isClickable: Boolean = true
    ) {
        // Every flag except `isClickable` defaults to false, so each call hides any view it does
        // not name; callers must pass every view they want visible.
        viewBinding.ypayLogo.isVisible = ypayLogo
        viewBinding.ypayText.isVisible = ypayText
        viewBinding.ypayCardNumber.isVisible = ypayCardNumber
        viewBinding.ypayAvatar.isVisible = ypayAvatar
        processLoaderVisibility(viewBinding, ypayLoader)
        viewBinding.ypayErrorText.isVisible = ypayErrorText
        // Lets a state such as loading make the whole button non-clickable by passing false.
        viewBinding.root.isClickable = isClickable
    }

    private fun processLoaderVisibility(viewBinding: YpayViewPayButtonBinding, isVisible: Boolean) {
        viewBinding.ypayLoader.isVisible = isVisible
    }

    /**
     * Maps each button size range to the logo size of the same name, one to one.
     */
    protected fun YandexPayButtonSizeRange.toYPayLogoSize(): YPayLogoSize {
        return when (this) {
            YandexPayButtonSizeRange.MIN -> YPayLogoSize.MIN
            YandexPayButtonSizeRange.SMALL -> YPayLogoSize.SMALL
            YandexPayButtonSizeRange.MEDIUM -> YPayLogoSize.MEDIUM
            YandexPayButtonSizeRange.LARGE -> YPayLogoSize.LARGE
            YandexPayButtonSizeRange.MAX -> YPayLogoSize.MAX
        }
    }

    @DrawableRes
    private fun getYPayIcon(): Int {
        // The `when` covers RU and EN; each picks a dark or light variant of the logo.
        return when (languageCode) {
            LanguageCode.RU -> getYPayIconRu()
            LanguageCode.EN -> getYPayIconEn()
        }
    }

    @DrawableRes
    private fun getYPayIconEn(): Int {
        return if (isButtonDarkColorScheme()) {
            R.drawable.ypay_ic_logo_dark_theme_en
        } else {
            R.drawable.ypay_ic_logo_light_theme_en
        }
    }

    @DrawableRes
    private fun getYPayIconRu(): Int {
        return if (isButtonDarkColorScheme()) {
            R.drawable.ypay_ic_logo_dark_theme_ru
        } else {
            R.drawable.ypay_ic_logo_light_theme_ru
        }
    }

    @ColorRes
    private fun getTextColorRes(): Int {
        // The same white/black choice as `getLoaderColorRes`, kept as a separate method so the two
        // can diverge independently.
        return if (isButtonDarkColorScheme()) {
            R.color.ypay_static_white
        } else {
            R.color.ypay_static_black
        }
    }

    @DrawableRes
    private fun getSubTitleBackgroundRes(): Int {
        return if (isButtonDarkColorScheme()) {
            R.drawable.ypay_pay_button_card_number_background_dark
        } else {
            R.drawable.ypay_pay_button_card_number_background_light
        }
    }

    @ColorRes
    private fun getLoaderColorRes(): Int {
        return if (isButtonDarkColorScheme()) {
            R.color.ypay_static_white
        } else {
            R.color.ypay_static_black
        }
    }

    /**
     * SYSTEM asks the resources for dark mode on every call, so a theme change shows up on the
     * next render or helper call.
     */
    private fun isButtonDarkColorScheme(): Boolean {
        return when (colorScheme) {
            YPayButtonColorScheme.LIGHT -> false
            YPayButtonColorScheme.DARK -> true
            YPayButtonColorScheme.SYSTEM -> context.resources.isDarkMode()
        }
    }

    /**
     * The percents are fractions of the parent's size, and the width is capped by a fixed max
     * dimension. For MEDIUM, the logo takes 25% of the width and 38% of the height, but is never
     * wider than that max.
     */
    private fun setYPayLogoWidth(logo: ImageView, sizeRange: YPayLogoSize) {
        val layoutParams = (logo.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                matchConstraintPercentWidth = sizeRange.logoPercentWidth
                matchConstraintPercentHeight = sizeRange.logoPercentHeight
                matchConstraintMaxWidth = context.resources
                    .getDimension(R.dimen.ypay_logo_width_max_width_with_percent).toInt()
            }
        logo.layoutParams = layoutParams
    }

    /**
     * Dimensions used to resize the card network image in `setCardNumber`. Only three sizes exist,
     * so subclasses must choose one of them for each of the five button size ranges.
     */
    protected enum class BankIconSize(
        @DimenRes internal val heightRes: Int,
        @DimenRes internal val widthRes: Int
    ) {
        SMALL(
            heightRes = R.dimen.ypay_bank_icon_height_small,
            widthRes = R.dimen.ypay_bank_icon_width_small
        ),
        MEDIUM(
            heightRes = R.dimen.ypay_bank_icon_height_medium,
            widthRes = R.dimen.ypay_bank_icon_width_medium
        ),
        LARGE(
            heightRes = R.dimen.ypay_bank_icon_height_large,
            widthRes = R.dimen.ypay_bank_icon_width_large
        )
    }

    /**
     * `heightRes`/`widthRes` size the logo when it is a compound drawable in the personalized
     * text. The percent values size the standalone `ypayLogo` through `setYPayLogoWidth`.
     */
    protected enum class YPayLogoSize(
        @DimenRes internal val heightRes: Int,
        @DimenRes internal val widthRes: Int,
        internal val logoPercentWidth: Float,
        internal val logoPercentHeight: Float
    ) {
        MIN(
            heightRes = R.dimen.ypay_logo_height_min,
            widthRes = R.dimen.ypay_logo_width_min,
            logoPercentWidth = 0.52f,
            logoPercentHeight = 0.75f
        ),
        SMALL(
            heightRes = R.dimen.ypay_logo_height_small,
            widthRes = R.dimen.ypay_logo_width_small,
            logoPercentWidth = 0.35f,
            logoPercentHeight = 0.53f
        ),
        MEDIUM(
            heightRes = R.dimen.ypay_logo_height_medium,
            widthRes = R.dimen.ypay_logo_width_medium,
            logoPercentWidth = 0.25f,
            logoPercentHeight = 0.38f
        ),
        LARGE(
            heightRes = R.dimen.ypay_logo_height_large,
            widthRes = R.dimen.ypay_logo_width_large,
            logoPercentWidth = 0.23f,
            logoPercentHeight = 0.43f
        ),
        MAX(
            heightRes = R.dimen.ypay_logo_height_max,
            widthRes = R.dimen.ypay_logo_width_max,
            logoPercentWidth = 0.28f,
            logoPercentHeight = 0.5f
        )
    }

    protected enum class Constraints { PARENT, CARD_NUMBER }
}
