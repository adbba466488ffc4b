/*
 * Separates the Initial state from Data, which holds the user's card list.
 */
package com.yandex.pay.base.core.models.cards

public sealed interface UserCardState {

    @JvmInline
    public value class Data(public val cards: List<UserCard>) : UserCardState

    public object Initial : UserCardState
}
