package ru.quasavia.sdk.analytics.models

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming a field changes the encoded event format.
 */
@Serializable
data class AnalyticsEventMeta(
    /*
     Время на устройстве в момент события.
     */
    val clientEventTimestamp: Long,
    /*
       Время отправки события из приложения.
       */
    val clientUploadTimestamp: Long,
    /*
     Порядковый номер события.
     */
    val sequence: Int,
    /*
       Уникальный идентификатор (UUID).
     */
    val uuid: String
)
