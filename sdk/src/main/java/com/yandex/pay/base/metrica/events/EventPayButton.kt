/*
 * Defines the analytics events for the pay button: being shown, finishing personalization, being
 * clicked, and the wait for payment data from the host app that follows a click. Each event is a
 * PayEvent with a name, a map of string parameters and a Russian description. Events with
 * parameters are classes built per occurrence, and events without parameters are singletons.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.metrica.models.MetricaYPayButtonTheme
import com.yandex.pay.base.metrica.models.MetricaYPayButtonType
import com.yandex.pay.base.metrica.models.MetricaYandexPayButtonSizeRange

/**
 * Being file-private, this constant can share its name with constants in other event files of this
 * package without clashing; it prefixes the button event names, e.g. "pay_button_shown".
 */
private const val EVENT_TAG = "pay_button"

open class EventPayButton constructor(
    override val name: String,
    override val additionalParams: Map<String, String>,
    override val description: String,
) : PayEvent(name, additionalParams, description) {

    /**
     * Extends PayEvent directly rather than EventPayButton, so it is not a subtype of the outer
     * class.
     */
    class Shown(
        theme: MetricaYPayButtonTheme,
        size: MetricaYandexPayButtonSizeRange,
    ) : PayEvent(
        name = "${EVENT_TAG}_shown",
        additionalParams = mapOf(
            "theme" to theme.value,
            "size" to size.value,
        ),
        description = "Кнопка показана пользователю",
    )

    /**
     * Every argument is flattened to a string; a null cashBackAmount is sent as "no_cashback",
     * while 150 becomes "150".
     */
    class PersonalizationFinished(
        theme: MetricaYPayButtonTheme,
        size: MetricaYandexPayButtonSizeRange,
        type: MetricaYPayButtonType,
        hasAvatar: Boolean,
        isCashBackShown: Boolean,
        cashBackAmount: Int?
    ) : PayEvent(
        name = "${EVENT_TAG}_personalization_finished",
        additionalParams = mapOf(
            "theme" to theme.value,
            "size" to size.value,
            "type" to type.value,
            "has_avatar" to hasAvatar.toString(),
            "cash_back_shown" to isCashBackShown.toString(),
            "cash_back_amount" to (cashBackAmount?.toString() ?: "no_cashback")
        ),
        description = "Кнопка завершила персонализацию",
    )

    object Click : PayEvent(
        name = "${EVENT_TAG}_click",
        description = "Клик по кнопке 'Yandex Pay'. Начато ожидание данных от хост-приложения",
    )

    object DataReceiving {

        /**
         * Unlike the button events above, the names in this group are not built from EVENT_TAG.
         */
        object DataReceiveTimeout : PayEvent(
            name = "pay_data_receive_error",
            description = "Таймаут на получение данных от хост-приложения",
        )

        object DataValidationError : PayEvent(
            name = "pay_data_validation_error",
            description = "Данные хост-приложения не прошли валидацию"
        )

        /**
         * data_type records the runtime class name of the PaymentData; an anonymous subclass has
         * no simple name, so the value becomes the string "null".
         */
        class DataReceived(
            private val data: PaymentData,
            private val time: Long,
        ) : PayEvent(
            name = "pay_data_received",
            additionalParams = mapOf(
                "data_type" to data::class.simpleName.toString(),
                "time" to time.toString(),
            ),
            description = "Хост предоставил данные",
        )
    }
}
