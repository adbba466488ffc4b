package com.yandex.pay.base.core.models.contacts

/**
 * An item of a list that one item can be chosen in.
 */
interface Selectable {
    val isSelected: Boolean
}
