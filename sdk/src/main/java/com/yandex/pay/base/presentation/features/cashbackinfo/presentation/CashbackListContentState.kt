/*
 * Screen-level state: a view mode plus the ordered entries. The default state, LOADING with an
 * empty list, lasts until loading replaces it.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation

internal data class CashbackListContentState(
    val stateView: StateView,
    val listCashbackContentState: List<CashbackContentState>
) {

    companion object {

        val DEFAULT_STATE = CashbackListContentState(
            stateView = StateView.LOADING,
            listCashbackContentState = listOf()
        )
    }

    enum class StateView {
        CONTENT, LOADING
    }
}
