/*
 * Sealed set of default-card outcomes, where only FoundCard carries a UserCard.
 */
package com.yandex.pay.base.core.models.cards

public sealed interface DefaultCardState {

    public object NoData : DefaultCardState
    public object NoCards : DefaultCardState
    public data class FoundCard(val card: UserCard) : DefaultCardState
    public object NoDefaultCard : DefaultCardState
}
