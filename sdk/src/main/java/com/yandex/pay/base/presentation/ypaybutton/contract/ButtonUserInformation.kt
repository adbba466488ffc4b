package com.yandex.pay.base.presentation.ypaybutton.contract

import android.graphics.drawable.Drawable
import com.yandex.pay.base.core.models.cards.UserCard

/**
 * Представляет всю информацию о пользователе, необходимую для отображения кнопки Yandex Pay.
 *
 * Определяет различные состояния отображения на основе доступных пользовательских данных:
 * - Отсутствие информации
 * - Только аватар
 * - Только данные карты
 * - Полная кастомизация (аватар и карта)
 */
sealed interface ButtonUserInformation {

    /** Состояние без пользовательской информации. */
    object NoPersonalized : ButtonUserInformation

    /**
     * Данные карты
     * [card] данные карты
     */
    data class OnlyCard(
        val card: UserCard,
    ) : ButtonUserInformation

    /**
     * Только изображение аватара без данных карты.
     * [avatar] изображение аватара пользователя.
     */
    data class OnlyAvatar(
        val avatar: Drawable,
    ) : ButtonUserInformation

    /**
     * Полные данные пользователя
     * [card] данные карты.
     * [avatar] изображение аватара пользователя.
     */
    data class Personalized(
        val card: UserCard,
        val avatar: Drawable,
    ) : ButtonUserInformation
}
