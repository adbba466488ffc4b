package com.yandex.pay.core.widgets.payments.contracts

/**
 * Add a new card contract.
 * Represents additional state if card added to carousel by [UserCardContract]
 */
internal data class AddNewCardContract(
    val isSelected: Boolean
) : CarouselContract
