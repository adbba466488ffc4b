/*
 * Groups the analytics events for opening and closing the user settings screen. The open base
 * class passes its name, parameters and description to PayEvent, but ShowScreen and CloseScreen
 * inherit from EventCart rather than EventUserSettings.
 */
package com.yandex.pay.base.metrica.events

public open class EventUserSettings(
    public override val name: String,
    public override val additionalParams: Map<String, String> = emptyMap(),
    public override val description: String,
) : PayEvent(
    name = name,
    additionalParams = additionalParams,
    description = description,
) {

    public object ShowScreen : EventCart(
        name = "user_settings_show_screen",
        description = "Пользователь открыл экран настроек",
    )

    public object CloseScreen : EventCart(
        name = "user_settings_close_screen",
        description = "Пользователь закрыл экран настроек",
    )
}
