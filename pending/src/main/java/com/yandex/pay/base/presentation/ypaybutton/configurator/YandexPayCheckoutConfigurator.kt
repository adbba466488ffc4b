/*
 * Chooses which parts of the payment button are visible, and how they are styled, for each of the
 * five size ranges of the checkout variant. Each render override first switches on the button
 * state. Loading and error-message states differ between sizes only in the error text style. The
 * personalized state is passed to a private helper for that size, which switches again on the kind
 * of user information. Drawing goes through the inherited show call, which sets which views are
 * visible, followed by setters for the logo, text, card number and avatar that take spacing
 * dimensions, logo or bank-icon sizes and text appearances. The two text-resource getters give the
 * base configurator the labels for the current size.
 */
package com.yandex.pay.base.presentation.ypaybutton.configurator

import androidx.annotation.StyleRes

import com.yandex.pay.base.databinding.YpayViewPayButtonBinding
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.base.presentation.ypaybutton.contract.cardOrNull
import com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_L_Medium
import com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_M_Medium
import com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_S
import com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_S_Medium
import com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_XS_Medium
import com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_XXS
import com.yandex.pay.strings.R

/**
 * Конфигуратор кнопки для Checkout.
 *
 * @param binding биндинг View кнопки.
 */
internal class YandexPayCheckoutConfigurator(
    binding: YpayViewPayButtonBinding,
) : YandexPayViewConfigurator(binding) {

    /**
     * Отображение состояния кнопки размера [YandexPayButtonSizeRange.MAX].
     *
     * @param state состояние кнопки.
     */
    override fun renderMax(state: YPayButtonState) {
        // The maximum size uses the full error text in the L_Medium style, the same as the large
        // size; only the personalized layouts differ between them.
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> {
                // Only the loading flag is raised and the logo badge is explicitly hidden; views
                // whose flags are not passed are left to show's defaults.
                show(binding, loading = true, ypayLogoBadge = false)
            }

            YPayButtonState.ButtonState.MESSAGE -> {
                show(binding, errorMessage = true, ypayLogoBadge = false)
                // The error view is made visible first and then filled. Its style depends on size:
                // L_Medium for max and large, S for medium, and XXS for small and min.
                setErrorMessage(
                    binding,
                    R.string.ypay_button_error_message,
                    YPayTextAppearance_Text_L_Medium
                )
            }

            YPayButtonState.ButtonState.PERSONALIZED -> {
                // The personalized state is drawn by renderMaxUserInfo, which picks views by
                // whether a card, only an avatar or nothing personal is known.
                renderMaxUserInfo(state.userInformation)
            }
        }
    }

    /**
     * Отображение состояния кнопки размера [YandexPayButtonSizeRange.LARGE].
     *
     * @param state состояние кнопки.
     */
    override fun renderLarge(state: YPayButtonState) {

        // Same three state branches as renderMax; the large size shares its error style, and
        // personalization goes through renderLargeUserInfo.
        when (state.buttonState) {
            YPayButtonState.ButtonState.MESSAGE -> {
                show(binding, errorMessage = true, ypayLogoBadge = false)
                setErrorMessage(
                    binding,
                    R.string.ypay_button_error_message,
                    YPayTextAppearance_Text_L_Medium
                )
            }

            YPayButtonState.ButtonState.LOADING -> {
                show(binding, loading = true, ypayLogoBadge = false)
            }

            YPayButtonState.ButtonState.PERSONALIZED -> {
                renderLargeUserInfo(state.userInformation)
            }

            else -> Unit
        }
    }

    /**
     * Отображение состояния кнопки размера [YandexPayButtonSizeRange.MEDIUM].
     *
     * @param state состояние кнопки.
     */

    override fun renderMedium(state: YPayButtonState) {

        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> {
                show(binding, loading = true, ypayLogoBadge = false)
            }

            YPayButtonState.ButtonState.MESSAGE -> {
                show(binding, errorMessage = true, ypayLogoBadge = false)
                // Medium keeps the full error string but uses the smaller S text appearance.
                setErrorMessage(
                    binding,
                    R.string.ypay_button_error_message,
                    YPayTextAppearance_Text_S
                )
            }

            YPayButtonState.ButtonState.PERSONALIZED -> {
                renderMediumUserInfo(state.userInformation)
            }

            else -> Unit
        }
    }

    /**
     * Отображение состояния кнопки размера [YandexPayButtonSizeRange.SMALL].
     *
     * @param state состояние кнопки.
     */

    override fun renderSmall(state: YPayButtonState) {

        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> {
                show(binding, loading = true, ypayLogoBadge = false)
            }

            YPayButtonState.ButtonState.MESSAGE -> {
                show(binding, errorMessage = true, ypayLogoBadge = false)
                // Small keeps the full error string and drops to the XXS style.
                setErrorMessage(
                    binding,
                    R.string.ypay_button_error_message,
                    YPayTextAppearance_Text_XXS
                )
            }

            YPayButtonState.ButtonState.PERSONALIZED -> {
                renderSmallUserInfo(state.userInformation)
            }

            else -> Unit
        }
    }

    /**
     * Отображение состояния кнопки размера [YandexPayButtonSizeRange.MIN].
     *
     * @param state состояние кнопки.
     */

    override fun renderMin(state: YPayButtonState) {

        // The minimum size never personalizes. The button state has exactly three values (loading,
        // message and personalized), so the else branch below is reached only for the personalized
        // state.
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> {
                show(binding, loading = true, ypayLogoBadge = false)
            }

            YPayButtonState.ButtonState.MESSAGE -> {
                show(binding, errorMessage = true, ypayLogoBadge = false)
                // The minimum size is the only one that switches to the short error string, with
                // the same XXS style as the small size.
                setErrorMessage(
                    binding,
                    R.string.ypay_button_error_message_short,
                    YPayTextAppearance_Text_XXS
                )
            }

            else -> {
                // Only the Yandex Pay logo is shown, at MIN size and with null as the spacing
                // dimension, whatever the user information holds.
                show(binding, ypayLogo = true)
                setYPayLogo(binding, null, YPayLogoSize.MIN)
            }
        }
    }

    /**
     * String resource for the label combined with the Yandex Pay logo; unlike
     * getPersonalizedTextRes, it does not vary with size.
     */
    private val personalizedTextWithIconRes: Int = R.string.ypay_button_text_with_ypay

    override fun getPersonalizedTextWithIconRes(): Int {
        return personalizedTextWithIconRes
    }

    @StyleRes
    override fun getPersonalizedTextRes(): Int {
        // Short label for medium, small and min, and the full label for large and max; for
        // example, a MEDIUM button gets ypay_button_text_short. Every size value is listed, so no
        // else is needed.
        return when (size) {
            YandexPayButtonSizeRange.MEDIUM -> R.string.ypay_button_text_short
            YandexPayButtonSizeRange.SMALL -> R.string.ypay_button_text_short
            YandexPayButtonSizeRange.MIN -> R.string.ypay_button_text_short
            YandexPayButtonSizeRange.LARGE -> R.string.ypay_button_text
            YandexPayButtonSizeRange.MAX -> R.string.ypay_button_text
        }
    }

    private fun renderLargeUserInfo(
        userInformation: ButtonUserInformation
    ) {
        // Personalized and OnlyCard share one layout, with cardOrNull supplying the card; no
        // avatar flag is raised, so a Personalized user's avatar is not requested at this size.
        when (userInformation) {
            is ButtonUserInformation.Personalized,
            is ButtonUserInformation.OnlyCard,
            -> {
                // Visibility is set first, then each shown view is filled by the setters below.
                show(
                    binding, personalizationText = true, ypayLogo = true, bankIcon = true,
                )

                // The logo uses LARGE size with the 16 grid dimension as spacing; the medium and
                // small sizes use the 12 grid instead.
                setYPayLogo(
                    binding, com.yandex.pay.core.design.R.dimen.ypay_grid_16, YPayLogoSize.LARGE
                )

                // The logo size argument is null here because the logo has its own view. The
                // NoPersonalized branch, which does not raise that view, passes LARGE instead.
                setPersonalizedText(
                    binding, null, YPayTextAppearance_Text_XS_Medium
                )

                // Card text uses XS_Medium with a SMALL bank icon at this size, while the max size
                // uses M_Medium with a LARGE icon.
                setCardNumber(
                    binding,
                    userInformation.cardOrNull(),
                    YPayTextAppearance_Text_XS_Medium,
                    com.yandex.pay.core.design.R.dimen.ypay_grid_16,
                    BankIconSize.SMALL,
                )
            }

            is ButtonUserInformation.OnlyAvatar -> {
                // Avatar, label and logo are shown, but no bank icon, since this variant carries
                // no card.
                show(
                    binding, userAvatar = true, personalizationText = true,
                    ypayLogo = true
                )

                setYPayLogo(
                    binding, com.yandex.pay.core.design.R.dimen.ypay_grid_16, YPayLogoSize.LARGE
                )

                // With an avatar, the label gets the bigger S_Medium style, compared with
                // XS_Medium in the card layout at the same size.
                setPersonalizedText(
                    binding, null, YPayTextAppearance_Text_S_Medium
                )

                // The avatar uses the small avatar dimension with 16 grid spacing; the max size
                // uses ypay_avatar_size_max, and the small size uses ypay_avatar_size_medium.
                setAvatar(
                    binding, userInformation.avatar,
                    com.yandex.pay.core.design.R.dimen.ypay_avatar_size_small,
                    com.yandex.pay.core.design.R.dimen.ypay_grid_16
                )
            }

            is ButtonUserInformation.NoPersonalized -> {
                // Without personal data only the text view is raised; the separate logo view is
                // not requested.
                show(
                    binding, personalizationText = true
                )

                // The logo size goes to setPersonalizedText here rather than to setYPayLogo, and
                // the text takes the M_Medium style.
                setPersonalizedText(
                    binding, YPayLogoSize.LARGE, YPayTextAppearance_Text_M_Medium
                )
            }
        }
    }

    /**
     * Same three layouts as renderLargeUserInfo, but with MAX logo size, L_Medium label text,
     * M_Medium card text, a LARGE bank icon and the max avatar dimension; spacing stays at the 16
     * grid.
     */
    private fun renderMaxUserInfo(
        userInformation: ButtonUserInformation
    ) {
        when (userInformation) {
            is ButtonUserInformation.Personalized,
            is ButtonUserInformation.OnlyCard,
            -> {
                show(
                    binding, personalizationText = true, ypayLogo = true, bankIcon = true
                )

                setYPayLogo(
                    binding, com.yandex.pay.core.design.R.dimen.ypay_grid_16, YPayLogoSize.MAX
                )

                setPersonalizedText(
                    binding, null, YPayTextAppearance_Text_L_Medium
                )

                // Card text uses M_Medium, one step below the label's L_Medium, with the LARGE
                // bank icon.
                setCardNumber(
                    binding,
                    userInformation.cardOrNull(),
                    YPayTextAppearance_Text_M_Medium,
                    com.yandex.pay.core.design.R.dimen.ypay_grid_16, BankIconSize.LARGE
                )
            }

            is ButtonUserInformation.OnlyAvatar -> {
                show(
                    binding, userAvatar = true, personalizationText = true,
                    ypayLogo = true
                )

                setYPayLogo(
                    binding, com.yandex.pay.core.design.R.dimen.ypay_grid_16, YPayLogoSize.MAX
                )

                setPersonalizedText(
                    binding, null, YPayTextAppearance_Text_L_Medium
                )

                setAvatar(
                    binding, userInformation.avatar,
                    com.yandex.pay.core.design.R.dimen.ypay_avatar_size_max,
                    com.yandex.pay.core.design.R.dimen.ypay_grid_16
                )
            }

            is ButtonUserInformation.NoPersonalized -> {
                show(
                    binding, personalizationText = true
                )

                // As at the large size, the MAX logo size is handed to the text setter instead of
                // a separate logo view.
                setPersonalizedText(
                    binding, YPayLogoSize.MAX, YPayTextAppearance_Text_L_Medium
                )
            }
        }
    }

    /**
     * Medium mirrors the large layouts with 12 grid spacing and the MEDIUM logo, and uses
     * XS_Medium for every text, including the avatar label.
     */
    private fun renderMediumUserInfo(
        userInformation: ButtonUserInformation
    ) {
        when (userInformation) {
            is ButtonUserInformation.Personalized,
            is ButtonUserInformation.OnlyCard -> {
                show(
                    binding, personalizationText = true, ypayLogo = true, bankIcon = true
                )

                setYPayLogo(binding, com.yandex.pay.core.design.R.dimen.ypay_grid_12, YPayLogoSize.MEDIUM)

                setPersonalizedText(
                    binding, null, YPayTextAppearance_Text_XS_Medium
                )

                setCardNumber(
                    binding,
                    userInformation.cardOrNull(),
                    YPayTextAppearance_Text_XS_Medium,
                    com.yandex.pay.core.design.R.dimen.ypay_grid_12, BankIconSize.SMALL
                )
            }

            is ButtonUserInformation.OnlyAvatar -> {
                show(
                    binding, userAvatar = true, personalizationText = true,
                    ypayLogo = true
                )

                setYPayLogo(
                    binding, com.yandex.pay.core.design.R.dimen.ypay_grid_12, YPayLogoSize.MEDIUM
                )

                setPersonalizedText(
                    binding, null, YPayTextAppearance_Text_XS_Medium
                )

                // The medium avatar keeps the same small avatar dimension as the large size, with
                // 12 grid spacing.
                setAvatar(
                    binding, userInformation.avatar,
                    com.yandex.pay.core.design.R.dimen.ypay_avatar_size_small,
                    com.yandex.pay.core.design.R.dimen.ypay_grid_12
                )
            }

            is ButtonUserInformation.NoPersonalized -> {
                show(
                    binding, personalizationText = true
                )

                setPersonalizedText(
                    binding, YPayLogoSize.MEDIUM, YPayTextAppearance_Text_XS_Medium
                )
            }
        }
    }

    /**
     * Small drops the personalization label from every layout, leaving only the logo plus a card
     * or an avatar.
     */
    private fun renderSmallUserInfo(
        userInformation: ButtonUserInformation
    ) {
        when (userInformation) {
            is ButtonUserInformation.Personalized,
            is ButtonUserInformation.OnlyCard -> {
                // No personalizationText flag is passed, so only the logo and the bank icon with
                // the card number are requested.
                show(
                    binding, ypayLogo = true, bankIcon = true
                )

                setYPayLogo(binding, com.yandex.pay.core.design.R.dimen.ypay_grid_12, YPayLogoSize.SMALL)

                setCardNumber(
                    binding,
                    userInformation.cardOrNull(),
                    YPayTextAppearance_Text_XS_Medium,
                    com.yandex.pay.core.design.R.dimen.ypay_grid_12,
                    BankIconSize.SMALL,
                )
            }

            is ButtonUserInformation.OnlyAvatar -> {
                show(binding, userAvatar = true, ypayLogo = true)

                setYPayLogo(binding, com.yandex.pay.core.design.R.dimen.ypay_grid_12, YPayLogoSize.SMALL)

                // Uses ypay_avatar_size_medium, unlike the large and medium button sizes, which
                // use ypay_avatar_size_small.
                setAvatar(
                    binding, userInformation.avatar,
                    com.yandex.pay.core.design.R.dimen.ypay_avatar_size_medium,
                    com.yandex.pay.core.design.R.dimen.ypay_grid_12,
                )
            }

            is ButtonUserInformation.NoPersonalized -> {
                // With no personal data, the small button shows only the logo, with null spacing
                // as at the min size.
                show(binding, ypayLogo = true)

                setYPayLogo(binding, null, YPayLogoSize.SMALL)
            }
        }
    }
}
