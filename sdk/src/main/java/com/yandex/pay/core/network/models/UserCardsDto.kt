/*
 * Wraps a JSON object whose cards array is decoded element by element into UserCardDto.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * The cards key has no default, so it must be present.
 */
@Serializable
class UserCardsDto(
    val cards: List<UserCardDto>
)
