package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * Card data as it is encrypted for the Trust backend.
 */
@Serializable
public class NewCardDto(
    public val number: String,
    public val month: String,
    public val year: String,
    public val cvv: String,
)
