/*
 * Two repository states: nothing loaded yet, or loaded with a card that may be null.
 */
package com.yandex.pay.base.data.repositories.cards

import com.yandex.pay.base.core.models.cards.UserCard

sealed interface DefaultCardRepositoryState {

    object Initial : DefaultCardRepositoryState
    data class Data(val card: UserCard?) : DefaultCardRepositoryState
}
