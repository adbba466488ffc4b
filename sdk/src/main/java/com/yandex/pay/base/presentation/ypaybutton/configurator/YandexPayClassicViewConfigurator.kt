/*
 * Lays out the classic-style pay button for each of five sizes (large, max, medium, min, small)
 * and each button state, by choosing which child views of the shared binding are visible and
 * styling them through helpers inherited from YandexPayViewConfigurator. Each render override
 * switches on state.buttonState: LOADING shows only the loader, MESSAGE shows only the error text,
 * and PERSONALIZED draws the logo, title, avatar or card row. For large, max, medium and small,
 * PERSONALIZED hands off to a private renderXUserInfo that switches on the ButtonUserInformation
 * subtype. Every branch first chooses visible views through the private show extension at the end
 * of the class, then fills them with the base helpers.
 */
package com.yandex.pay.base.presentation.ypaybutton.configurator

import com.yandex.pay.base.databinding.YpayViewPayButtonBinding
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.cardOrNull
import com.yandex.pay.strings.R
import com.yandex.pay.core.design.R as DesignR

/**
 * Holds no state of its own; all view access goes through the binding passed to the base class, so
 * one instance stays tied to one inflated button view.
 */
internal class YandexPayClassicViewConfigurator(
    binding: YpayViewPayButtonBinding,
) : YandexPayViewConfigurator(binding) {

    /**
     * Title string the base class uses for personalized text when no separate icon accompanies it.
     */
    override fun getPersonalizedTextRes(): Int = R.string.ypay_classic_button_title
    /**
     * Title string variant with an inline icon; which of the two the base picks is decided there,
     * not here.
     */
    override fun getPersonalizedTextWithIconRes(): Int = R.string.ypay_classic_button_title_with_icon

    /**
     * Large size. Its error text uses Text_L_Medium, the same appearance as max, while medium
     * drops to Text_S and min and small to Text_XXS.
     */
    override fun renderLarge(state: YPayButtonState) {
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> binding.show(loadingIndicator = true, animate = false)
            YPayButtonState.ButtonState.MESSAGE -> {
                binding.show(message = true, animate = false)
                setErrorMessage(
                    viewBinding = binding,
                    text = R.string.ypay_button_error_message,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_L_Medium,
                )
            }
            // Only PERSONALIZED reads state.userInformation; the LOADING and MESSAGE branches
            // ignore it entirely.
            YPayButtonState.ButtonState.PERSONALIZED -> renderLargeUserInfo(state.userInformation)
        }
    }

    /**
     * Max size mirrors large in the loader and error branches; it differs only in the personalized
     * layout, through renderMaxUserInfo.
     */
    override fun renderMax(state: YPayButtonState) {
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> binding.show(loadingIndicator = true, animate = false)
            YPayButtonState.ButtonState.MESSAGE -> {
                binding.show(message = true, animate = false)
                setErrorMessage(
                    viewBinding = binding,
                    text = R.string.ypay_button_error_message,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_L_Medium,
                )
            }
            YPayButtonState.ButtonState.PERSONALIZED -> renderMaxUserInfo(state.userInformation)
        }
    }

    /**
     * Medium size, whose error text uses Text_S, the plain rather than the Medium weight that
     * every personalized title in this class uses.
     */
    override fun renderMedium(state: YPayButtonState) {
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> binding.show(loadingIndicator = true, animate = false)
            YPayButtonState.ButtonState.MESSAGE -> {
                binding.show(message = true, animate = false)
                setErrorMessage(
                    viewBinding = binding,
                    text = R.string.ypay_button_error_message,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_S,
                )
            }
            YPayButtonState.ButtonState.PERSONALIZED -> renderMediumUserInfo(state.userInformation)
        }
    }

    /**
     * Min size is the only size that never consults the user information; its PERSONALIZED branch
     * draws the logo alone, whatever subtype arrives.
     */
    override fun renderMin(state: YPayButtonState) {
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> binding.show(loadingIndicator = true, animate = false)
            YPayButtonState.ButtonState.MESSAGE -> {
                binding.show(message = true, animate = false)
                setErrorMessage(
                    viewBinding = binding,
                    text = R.string.ypay_button_error_message_short,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XXS,
                )
            }
            // customLogo maps to the base's ypayLogo flag, so title, card number, avatar, loader
            // and error text all stay hidden here.
            YPayButtonState.ButtonState.PERSONALIZED -> {
                binding.show(customLogo = true)
                // marginStartRes is null here, unlike the grid_12 or grid_16 start margins that
                // the personalized layouts of the other sizes pass.
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = null,
                    yPayLogoSize = YPayLogoSize.MIN,
                )
            }
        }
    }

    /**
     * Small size. Its error text uses Text_XXS like min, but with the full-length string rather
     * than the short one.
     */
    override fun renderSmall(state: YPayButtonState) {
        when (state.buttonState) {
            YPayButtonState.ButtonState.LOADING -> binding.show(loadingIndicator = true, animate = false)
            YPayButtonState.ButtonState.MESSAGE -> {
                binding.show(message = true, animate = false)
                setErrorMessage(
                    viewBinding = binding,
                    text = R.string.ypay_button_error_message,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XXS,
                )
            }
            YPayButtonState.ButtonState.PERSONALIZED -> {
                renderSmallUserInfo(state.userInformation)
            }
        }
    }

    /**
     * Builds the large personalized layout. The four branches share one pattern: NoPersonalized
     * shows only the title; OnlyAvatar adds logo, title and avatar; OnlyCard and Personalized add
     * logo, title and card number. All of them use ypay_grid_12 for the outer margins.
     */
    private fun renderLargeUserInfo(
        userInformation: ButtonUserInformation,
    ) {
        // The suppression lets each branch keep the full ButtonUserInformation prefix without an
        // IDE warning; no branch here has an else, so it lists the four subtypes explicitly.
        @Suppress("RemoveRedundantQualifierName")
        when (userInformation) {
            is ButtonUserInformation.NoPersonalized -> {
                // With only the title visible, setPersonalizedText receives a logo size, here
                // LARGE. The other branches pass null because setYPayLogo draws the logo in its
                // own view.
                binding.show(title = true)
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = YPayLogoSize.LARGE,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_M_Medium,
                )
            }
            is ButtonUserInformation.OnlyAvatar -> {
                // The separator flag maps to the base's ypayAvatar view, so this shows the logo,
                // the title and the avatar.
                binding.show(customLogo = true, title = true, separator = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_12,
                    yPayLogoSize = YPayLogoSize.LARGE,
                )
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = null,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_M_Medium,
                )
                // The start margin given to setYPayLogo and the end margin here are both
                // ypay_grid_12, which keeps the row's padding even on both sides.
                setAvatar(
                    viewBinding = binding,
                    avatar = userInformation.avatar,
                    sizeRes = DesignR.dimen.ypay_avatar_size_large,
                    marginEndRes = DesignR.dimen.ypay_grid_12,
                )
            }
            is ButtonUserInformation.OnlyCard -> {
                // bankIcon maps to the base's ypayCardNumber flag; the card row then gets
                // BankIconSize.MEDIUM and Text_S_Medium, one step below the title's Text_M_Medium.
                binding.show(customLogo = true, title = true, bankIcon = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_12,
                    yPayLogoSize = YPayLogoSize.LARGE,
                )
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = null,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_M_Medium,
                )
                // The card is taken through cardOrNull(), so the value passed may be null; how a
                // null card is drawn is decided by setCardNumber.
                setCardNumber(
                    viewBinding = binding,
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_S_Medium,
                    marginEnd = DesignR.dimen.ypay_grid_12,
                    bankIconSize = BankIconSize.MEDIUM,
                )
            }
            is ButtonUserInformation.Personalized -> {
                // Personalized uses exactly the same views, sizes and margins as OnlyCard; the two
                // differ only in the subtype that cardOrNull() reads from.
                binding.show(customLogo = true, title = true, bankIcon = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_12,
                    yPayLogoSize = YPayLogoSize.LARGE,
                )
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = null,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_M_Medium,
                )
                setCardNumber(
                    viewBinding = binding,
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_S_Medium,
                    marginEnd = DesignR.dimen.ypay_grid_12,
                    bankIconSize = BankIconSize.MEDIUM,
                )
            }
        }
    }

    /**
     * Max personalized layout. It has the same branch structure as large, but everything is one
     * step larger: grid_16 margins, the MAX logo, Text_L_Medium titles, Text_M_Medium card text,
     * and LARGE bank icons.
     */
    private fun renderMaxUserInfo(
        userInformation: ButtonUserInformation,
    ) {
        @Suppress("RemoveRedundantQualifierName")
        when (userInformation) {
            is ButtonUserInformation.NoPersonalized -> {
                // With no user data, the title carries the MAX logo size, matching the
                // Text_L_Medium appearance used for the max error text.
                binding.show(title = true)
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = YPayLogoSize.MAX,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_L_Medium,
                )
            }
            is ButtonUserInformation.OnlyAvatar -> {
                // The avatar for max uses ypay_avatar_size_max with a grid_16 end margin, paired
                // with the grid_16 start margin on the logo.
                binding.show(customLogo = true, title = true, separator = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_16,
                    yPayLogoSize = YPayLogoSize.MAX,
                )
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = null,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_L_Medium,
                )
                setAvatar(
                    viewBinding = binding,
                    avatar = userInformation.avatar,
                    sizeRes = DesignR.dimen.ypay_avatar_size_max,
                    marginEndRes = DesignR.dimen.ypay_grid_16,
                )
            }
            is ButtonUserInformation.OnlyCard -> {
                binding.show(customLogo = true, title = true, bankIcon = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_16,
                    yPayLogoSize = YPayLogoSize.MAX,
                )
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = null,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_L_Medium,
                )
                // The card text for max is Text_M_Medium, the same appearance the large title
                // uses, so text sizes step down from title to card within each size.
                setCardNumber(
                    viewBinding = binding,
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_M_Medium,
                    marginEnd = DesignR.dimen.ypay_grid_16,
                    bankIconSize = BankIconSize.LARGE,
                )
            }
            is ButtonUserInformation.Personalized -> {
                binding.show(customLogo = true, title = true, bankIcon = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_16,
                    yPayLogoSize = YPayLogoSize.MAX,
                )
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = null,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_L_Medium,
                )
                setCardNumber(
                    viewBinding = binding,
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_M_Medium,
                    marginEnd = DesignR.dimen.ypay_grid_16,
                    bankIconSize = BankIconSize.LARGE,
                )
            }
        }
    }

    /**
     * Medium personalized layout. It keeps grid_12 margins like large but uses the MEDIUM logo,
     * smaller text, and the SMALL bank icon.
     */
    private fun renderMediumUserInfo(
        userInformation: ButtonUserInformation,
    ) {
        @Suppress("RemoveRedundantQualifierName")
        when (userInformation) {
            is ButtonUserInformation.NoPersonalized -> {
                binding.show(title = true)
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = YPayLogoSize.MEDIUM,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_M_Medium,
                )
            }
            is ButtonUserInformation.OnlyAvatar -> {
                binding.show(customLogo = true, title = true, separator = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_12,
                    yPayLogoSize = YPayLogoSize.MEDIUM,
                )
                // Only the medium OnlyAvatar title uses Text_S_Medium; the medium card branches
                // shrink the title further, to Text_XS_Medium.
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = null,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_S_Medium,
                )
                // Medium passes ypay_avatar_size_small, while renderSmallUserInfo passes
                // ypay_avatar_size_medium; the avatar dimension names do not follow the button
                // size names.
                setAvatar(
                    viewBinding = binding,
                    avatar = userInformation.avatar,
                    sizeRes = DesignR.dimen.ypay_avatar_size_small,
                    marginEndRes = DesignR.dimen.ypay_grid_12,
                )
            }
            is ButtonUserInformation.OnlyCard -> {
                binding.show(customLogo = true, title = true, bankIcon = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_12,
                    yPayLogoSize = YPayLogoSize.MEDIUM,
                )
                // In the medium card branches, the title and the card number share Text_XS_Medium,
                // so the two text runs read at one size.
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = null,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium,
                )
                setCardNumber(
                    viewBinding = binding,
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium,
                    marginEnd = DesignR.dimen.ypay_grid_12,
                    bankIconSize = BankIconSize.SMALL,
                )
            }
            is ButtonUserInformation.Personalized -> {
                binding.show(customLogo = true, title = true, bankIcon = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_12,
                    yPayLogoSize = YPayLogoSize.MEDIUM,
                )
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = null,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium,
                )
                setCardNumber(
                    viewBinding = binding,
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium,
                    marginEnd = DesignR.dimen.ypay_grid_12,
                    bankIconSize = BankIconSize.SMALL,
                )
            }
        }
    }

    /**
     * Small personalized layout. Unlike the other sizes, its OnlyAvatar, OnlyCard and Personalized
     * branches never show the title, leaving only the logo plus an avatar or a card row; only
     * NoPersonalized shows text.
     */
    private fun renderSmallUserInfo(
        userInformation: ButtonUserInformation,
    ) {
        @Suppress("RemoveRedundantQualifierName")
        when (userInformation) {
            is ButtonUserInformation.NoPersonalized -> {
                binding.show(title = true)
                setPersonalizedText(
                    viewBinding = binding,
                    yPayLogoSize = YPayLogoSize.SMALL,
                    textAppearance = DesignR.style.YPayTextAppearance_Text_S_Medium,
                )
            }
            is ButtonUserInformation.OnlyAvatar -> {
                // No title flag here, so setPersonalizedText is not called; the row is just the
                // SMALL logo and the avatar, with grid_12 margins on both ends.
                binding.show(customLogo = true, separator = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_12,
                    yPayLogoSize = YPayLogoSize.SMALL,
                )
                setAvatar(
                    viewBinding = binding,
                    avatar = userInformation.avatar,
                    sizeRes = DesignR.dimen.ypay_avatar_size_medium,
                    marginEndRes = DesignR.dimen.ypay_grid_12,
                )
            }
            is ButtonUserInformation.OnlyCard -> {
                // Shows only the logo and the card number; the card uses Text_XS_Medium and the
                // SMALL bank icon, the same as the medium card branches.
                binding.show(customLogo = true, bankIcon = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_12,
                    yPayLogoSize = YPayLogoSize.SMALL,
                )
                setCardNumber(
                    viewBinding = binding,
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium,
                    marginEnd = DesignR.dimen.ypay_grid_12,
                    bankIconSize = BankIconSize.SMALL,
                )
            }
            is ButtonUserInformation.Personalized -> {
                // Identical to the small OnlyCard branch, with the card again read through
                // cardOrNull() from the Personalized subtype.
                binding.show(customLogo = true, bankIcon = true)
                setYPayLogo(
                    viewBinding = binding,
                    marginStartRes = DesignR.dimen.ypay_grid_12,
                    yPayLogoSize = YPayLogoSize.SMALL,
                )
                setCardNumber(
                    viewBinding = binding,
                    card = userInformation.cardOrNull(),
                    textAppearance = DesignR.style.YPayTextAppearance_Text_XS_Medium,
                    marginEnd = DesignR.dimen.ypay_grid_12,
                    bankIconSize = BankIconSize.SMALL,
                )
            }
        }
    }

    /** Names the views each branch shows in this style's terms; the base's show sets them. */
    @Suppress("UNUSED_PARAMETER")
    @JvmName("showViews")
    private fun YpayViewPayButtonBinding.show(
        loadingIndicator: Boolean = false,
        message: Boolean = false,
        customLogo: Boolean = false,
        title: Boolean = false,
        bankIcon: Boolean = false,
        separator: Boolean = false,
        animate: Boolean = true,
    ) = show(
        viewBinding = this,
        ypayLogo = customLogo,
        ypayText = title,
        ypayCardNumber = bankIcon,
        ypayAvatar = separator,
        ypayLoader = loadingIndicator,
        ypayErrorText = message,
    )
}
