package com.yandex.pay.base.core.models.common

object DateConstants {

    /**
     * This pattern has no zone offset or fractional seconds, so text with either fails to parse.
     */
    const val BACKEND_FULL_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    // LLLL gives the standalone month name, unlike MMMM
    const val MONTH_IN_YEAR_STANDALONE_FORM = "LLLL"
}
