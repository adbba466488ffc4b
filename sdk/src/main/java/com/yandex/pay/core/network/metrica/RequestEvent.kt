/*
 * Request metrics event whose parameters default to empty and whose description defaults to fixed
 * text.
 */
package com.yandex.pay.core.network.metrica

internal class RequestEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = mapOf(),
    override val description: String = "Отправлен запрос"
) : Event
