@file:JvmName("BankLogoKt")

package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

// Only a light logo variant exists, so both themes use it.
internal fun BankLogo.getAvailableUrl(isDarkMode: Boolean): String? =
    if (isDarkMode) shortLogo?.light else shortLogo?.light

/**
 * Copies the light URL into the contract model, giving null when shortLogo is missing.
 */
internal fun BankLogo.toUserCardContractBankLogo(): UserCardInfo.BankLogo =
    UserCardInfo.BankLogo(
        shortLogo?.light,
    )
