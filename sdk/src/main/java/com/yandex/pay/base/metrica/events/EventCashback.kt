/*
 * Defines the parameterless analytics events for the cashback screen being shown and closed. Each
 * is a singleton object that passes a fixed event name and a Russian description to PayEvent.
 */
package com.yandex.pay.base.metrica.events

internal open class EventCashback(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String
) : PayEvent(name, additionalParams, description) {

    object ShowScreen : EventCashback(
        name = "casdhback_show_screen",
        description = "Пользователь открыл экран корзины"
    )

    object CloseScreen : EventCashback(
        name = "cashback_close_screen",
        description = "Пользователь закрыл экран корзины"
    )
}
