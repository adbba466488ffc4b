package com.yandex.pay.base.core.models.experiments

/**
 * Whether the add-card screen offers reading the card by NFC.
 */
enum class NfcExperiment {
    ENABLED,
    DISABLED,
}
