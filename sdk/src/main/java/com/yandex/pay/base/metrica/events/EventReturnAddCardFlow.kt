/*
 * Groups the events for the shortened route in which a user adds a card at the start and then
 * returns to the main payment screen. The events cover choosing the route, the 3-D Secure step and
 * the loading shown after it. Each event is a singleton without parameters.
 */
package com.yandex.pay.base.metrica.events

object EventReturnAddCardFlow {
    /**
     * Kept inside the object, so it only prefixes these events, e.g. Show3Ds is logged as
     * "return_add_card_screen_3ds_shown".
     */
    private const val EVENT_TAG = "return_add_card_screen"

    object ExperimentEnable : PayEvent(
        name = "${EVENT_TAG}_select_flow",
        description = "Выбран короткий путь по эксперементу",
    )

    /**
     * Records the case where the shortened route is not used: the default payment screen is chosen
     * because the user already has a card.
     */
    object SelectDefaultFlowByDataAvailable : PayEvent(
        name = "${EVENT_TAG}_select_default_flow_by_reach_data",
        description = "Короткий путь - выбран стандартный экран оплаты, так как у пользователя есть карта",
    )

    object AddCardScreenShown : PayEvent(
        name = "${EVENT_TAG}_at_start_shown",
        description = "Короткий путь - На старте выбран путь с добавлением карты и возвращением на главный экран",
    )

    object Loading : PayEvent(
        name = "${EVENT_TAG}_loading_after_3ds",
        description = "Короткий путь - показываем экран загрузки после 3дса",
    )

    object Cancel3ds : PayEvent(
        name = "${EVENT_TAG}_cancel_3ds",
        description = "Короткий путь с добавления карты на старте, отмена 3ds (навигация назад)",
    )

    object Show3Ds : PayEvent(
        name = "${EVENT_TAG}_3ds_shown",
        description = "Короткий путь с добавления карты на старте, показ 3ds",
    )

    object Error3ds : PayEvent(
        name = "${EVENT_TAG}_error_3ds",
        description = "Короткий путь с добавления карты на старте, ошибка 3ds",
    )

    object Success3Ds : PayEvent(
        name = "${EVENT_TAG}_success_3ds",
        description = "Короткий путь с добавления карты на старте, успех 3ds",
    )
}
