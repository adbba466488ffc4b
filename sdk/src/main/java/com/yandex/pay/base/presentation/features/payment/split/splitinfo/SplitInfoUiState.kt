package com.yandex.pay.base.presentation.features.payment.split.splitinfo

/**
 * The split info screen shows fixed content, so its state carries nothing.
 */
class SplitInfoUiState
