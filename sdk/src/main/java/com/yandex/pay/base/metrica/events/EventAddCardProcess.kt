/*
 * Defines the analytics events for the add-card flow: start, user challenge, waiting for status
 * after the 3DS result, and finish. Each subtype fixes an event name and a Russian description and
 * passes them with its parameters to PayEvent. The timed steps send elapsed milliseconds as
 * decimal text under time_from_begin, so 1500 becomes "1500".
 */
package com.yandex.pay.base.metrica.events

internal open class EventAddCardProcess(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String
) : PayEvent(name, additionalParams, description) {

    object Start : EventAddCardProcess(
        name = "add_card_start",
        description = "Начинаем добавление карты"
    )

    class Challenge(timeMillis: Long) : EventAddCardProcess(
        name = "add_card_challenge",
        additionalParams = mapOf(
            "time_from_begin" to timeMillis.toString()
        ),
        description = "Начинаем челлендж пользователя при добавлении карты"
    )

    class Loading(timeMillis: Long) : EventAddCardProcess(
        name = "add_card_loading",
        additionalParams = mapOf(
            "time_from_begin" to timeMillis.toString()
        ),
        description = "Получили success/fail по 3дс и ждем обновления статуса от поллинга"
    )

    /**
     * Unlike its siblings this is a data class, so two Finished events with the same outcome and
     * time compare equal.
     */
    data class Finished(val isSuccess: Boolean, val timeMillis: Long) : EventAddCardProcess(
        name = "add_card_finished",
        additionalParams = mapOf(
            "is_success" to isSuccess.toString(),
            "time_from_begin" to timeMillis.toString()
        ),
        description = "Завершаем добавление карты"
    )
}
