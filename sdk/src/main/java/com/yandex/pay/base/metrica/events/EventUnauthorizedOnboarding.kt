/*
 * Defines the three events for the onboarding shown to a user who is not signed in: shown, swiped
 * away, and the sign-in-and-pay button pressed. None of them carries parameters.
 */
package com.yandex.pay.base.metrica.events

private const val EVENT_TAG = "unauthorized_onboarding"

/**
 * additionalParams defaults to an empty map, so a subclass may pass only a name and description;
 * the nested objects, though, extend PayEvent directly.
 */
open class EventUnauthorizedOnboarding(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : PayEvent(name, additionalParams, description) {

    object Shown : PayEvent(
        name = "${EVENT_TAG}_shown",
        description = "Показали онбординг для неавторизованного пользователя",
    )

    object Cancelled : PayEvent(
        name = "${EVENT_TAG}_cancelled",
        description = "Пользователь смахнул онбординг",
    )

    object Success : PayEvent(
        name = "${EVENT_TAG}_success",
        description = "Пользователь нажал 'Войти и Оплатиить' на экране онбоардинга",
    )
}
