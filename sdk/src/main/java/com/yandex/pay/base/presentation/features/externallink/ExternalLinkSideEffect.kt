package com.yandex.pay.base.presentation.features.externallink

/**
 * One-off events of the external link screen; it sends none.
 */
sealed interface ExternalLinkSideEffect
