package com.yandex.pay.base.presentation.ypaybutton.contract

import com.yandex.pay.core.design.extensions.dp

/**
 * Определяет размеры кнопки Yandex Pay.
 *
 * Размеры варьируются от [MIN] (наименьший) до [MAX] (наибольший).
 */
enum class YandexPayButtonSizeRange {
    MIN, SMALL, MEDIUM, LARGE, MAX;

    companion object {
        // Подбирает размер по ширине кнопки в dp
        fun calculate(widthInPx: Int): YandexPayButtonSizeRange {
            val dp = widthInPx.dp
            // The ranges share endpoints and the first match wins, so exactly 199 dp gives SMALL
            // and 259 dp gives MEDIUM.
            return when {
                dp < 149f -> MIN
                dp in 149f..199f -> SMALL
                dp in 199f..259f -> MEDIUM
                dp in 259f..359f -> LARGE
                else -> MAX
            }
        }
    }
}
