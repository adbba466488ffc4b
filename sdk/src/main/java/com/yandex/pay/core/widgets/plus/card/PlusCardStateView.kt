/*
 * Pairs a PlusCardInfo with its selection flag. The default is an unselected placeholder card in
 * the Error state.
 */
package com.yandex.pay.core.widgets.plus.card

data class PlusCardStateView(
    val isSelected: Boolean,
    val info: PlusCardInfo,
) {
    companion object {
        val DEFAULT_STATE = PlusCardStateView(
            isSelected = false,
            info = PlusCardInfo.DEFAULT_STATE
        )
    }
}
