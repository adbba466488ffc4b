package com.yandex.pay.base.presentation.ypaybutton.contract

import com.yandex.pay.base.api.YPayButtonColorScheme
import com.yandex.pay.core.mvi.components.StoreHost

/**
 * Хост стора кнопки оплаты.
 * Предоставляет методы управления жизненным циклом и интеракции с кнопкой оплаты.
 */
interface ButtonStoreHost :
    StoreHost<YPayButtonState, YPayButtonSideEffect> {
    // При присоединении к окну нужно передать такие данные как colorScheme
    fun onAttach(
        colorScheme: YPayButtonColorScheme,
        sizeRange: YandexPayButtonSizeRange,
        isDarkMode: Boolean,
    )

    // Загрузка иконки и карты
    fun loadPersonalizedData()

    // Завершение персонализации с итоговым состоянием кнопки
    fun onPersonalizationFinished(
        colorScheme: YPayButtonColorScheme,
        sizeRange: YandexPayButtonSizeRange,
        state: YPayButtonState,
        isDarkMode: Boolean,
    )

    // метод для клика на кнопку
    fun onButtonClick()
}
