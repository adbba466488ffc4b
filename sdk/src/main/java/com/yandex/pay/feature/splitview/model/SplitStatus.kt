package com.yandex.pay.feature.splitview.model

/**
 * State of one payment of a split plan; each has its own colour in the progress bar.
 */
enum class SplitStatus {
    COMING,
    PAID,
    EXPECTED,
    CANCELED,
    FAILED,
}
