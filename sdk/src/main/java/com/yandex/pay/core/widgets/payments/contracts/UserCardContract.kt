package com.yandex.pay.core.widgets.payments.contracts

/**
 * Represents the state of User card item
 */
internal data class UserCardContract(
    val stateView: UserCardInfo,
    val accessoryState: UserCardInfo.AccessoryState = UserCardInfo.AccessoryState.UNSELECTED
) : BasePaymentContract, CarouselContract
