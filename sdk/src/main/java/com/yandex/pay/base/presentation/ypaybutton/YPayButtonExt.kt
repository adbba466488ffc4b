/*
 * Small helpers around the button: a cashback visibility check, avatar lookups on the user
 * information, and mappings of color scheme, size range and button state to the metrica model
 * types. The state mapping reports loading and message directly. For the personalized state it
 * defers to the mapping of the user information kind, so analytics tell the four personalization
 * variants apart.
 */
package com.yandex.pay.base.presentation.ypaybutton

import android.graphics.drawable.Drawable

import com.yandex.pay.base.api.YPayButtonColorScheme
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.base.metrica.models.MetricaYPayButtonTheme
import com.yandex.pay.base.metrica.models.MetricaYPayButtonType
import com.yandex.pay.base.metrica.models.MetricaYandexPayButtonSizeRange
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange

/**
 * Определяет, отображается ли cashback кнопки.
 */
fun YPayButtonState.isCashBackShown(): Boolean {
    // Copying the property into a local value lets the compiler smart-cast it to non-null for the
    // value check below.
    val cashback: ButtonCashback? = buttonCashback
    // Shown only when cashback is present and strictly positive; a value of 0 gives false, as does
    // a missing cashback.
    return cashback != null && cashback.value > 0
}

/**
 * Конвертирует цветовую схему [YPayButtonColorScheme] в [MetricaYPayButtonTheme].
 *
 * @param isDarkMode флаг ночной темы.
 */
internal fun YPayButtonColorScheme.toMetrica(isDarkMode: Boolean): MetricaYPayButtonTheme {
    return when (this) {
        // SYSTEM has no metrica counterpart, so it is resolved by the caller's dark-mode flag; for
        // example, SYSTEM with isDarkMode = true is reported as DARK.
        YPayButtonColorScheme.SYSTEM -> if (isDarkMode) {
            MetricaYPayButtonTheme.DARK
        } else {
            MetricaYPayButtonTheme.LIGHT
        }

        // Explicit schemes ignore isDarkMode.
        YPayButtonColorScheme.LIGHT -> MetricaYPayButtonTheme.LIGHT
        YPayButtonColorScheme.DARK -> MetricaYPayButtonTheme.DARK
    }
}

/**
 * Конвертирует размерность кнопки [YandexPayButtonSizeRange] в [MetricaYandexPayButtonSizeRange].
 */
internal fun YandexPayButtonSizeRange.toMetrica() = when (this) {
    // One-to-one mapping; every size is named, so the when expression needs no else.
    YandexPayButtonSizeRange.MIN -> MetricaYandexPayButtonSizeRange.MIN
    YandexPayButtonSizeRange.SMALL -> MetricaYandexPayButtonSizeRange.SMALL
    YandexPayButtonSizeRange.MEDIUM -> MetricaYandexPayButtonSizeRange.MEDIUM
    YandexPayButtonSizeRange.LARGE -> MetricaYandexPayButtonSizeRange.LARGE
    YandexPayButtonSizeRange.MAX -> MetricaYandexPayButtonSizeRange.MAX
}

/**
 * True for the two variants that carry an avatar, OnlyAvatar and Personalized.
 */
internal val ButtonUserInformation.hasAvatar: Boolean
    get() = when (this) {
        is ButtonUserInformation.OnlyAvatar -> true
        is ButtonUserInformation.Personalized -> true
        is ButtonUserInformation.OnlyCard -> false
        is ButtonUserInformation.NoPersonalized -> false
    }

/**
 * Inside each branch the receiver is smart-cast, so avatar resolves to the subtype's own member,
 * because members win over extensions, rather than to this property again. The card-only and
 * non-personalized variants give null.
 */
internal val ButtonUserInformation.avatar: Drawable?
    get() = when (this) {
        is ButtonUserInformation.OnlyAvatar -> avatar
        is ButtonUserInformation.Personalized -> avatar
        is ButtonUserInformation.OnlyCard -> null
        is ButtonUserInformation.NoPersonalized -> null
    }

/**
 * Конвертирует из типа, описывающего состояние кнопки [YPayButtonState]
 * в [MetricaYPayButtonType].
 */
internal fun YPayButtonState.toMetrica() = when (buttonState) {
    YPayButtonState.ButtonState.LOADING -> MetricaYPayButtonType.LOADING
    // The message state is reported to analytics as an error.
    YPayButtonState.ButtonState.MESSAGE -> MetricaYPayButtonType.ERROR
    // The personalized state is split further by the kind of user information, through the
    // ButtonUserInformation mapping below.
    YPayButtonState.ButtonState.PERSONALIZED -> userInformation.toMetrica()
}

/**
 * Конвертирует из типа, описывающего состояние пользовательской информации на кнопке
 * [ButtonUserInformation] в [MetricaYPayButtonType].
 */
internal fun ButtonUserInformation.toMetrica() = when (this) {
    is ButtonUserInformation.NoPersonalized -> MetricaYPayButtonType.NO_PERSONALIZED
    is ButtonUserInformation.OnlyAvatar -> MetricaYPayButtonType.ONLY_AVATAR
    is ButtonUserInformation.OnlyCard -> MetricaYPayButtonType.ONLY_CARD
    is ButtonUserInformation.Personalized -> MetricaYPayButtonType.PERSONALIZED
}
